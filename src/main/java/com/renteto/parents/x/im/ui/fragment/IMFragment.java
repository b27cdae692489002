package com.renteto.parents.x.im.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.BenedictionListResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.im.ui.activity.AddGroupMembersActivity;
import com.renteto.parents.x.im.ui.presenter.IMPresenter;
import com.renteto.parents.x.im.ui.view.IMView;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.HopeArtBenedictionActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageWebActivity;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import rx.functions.Action1;

public class IMFragment extends BaseMvpFragment<IMView, IMPresenter> implements IMView {
    @Bind(R.id.tv_message_time)
    TextView tv_message_time;
    @Bind(R.id.tv_message_content)
    TextView tv_message_content;
    @Bind(R.id.fl_unread_view_left)
    FrameLayout fl_unread_view_left;
    @Bind(R.id.tv_unread_message)
    TextView tv_unread_message;
    @Bind(R.id.tl_tab)
    TabLayout tl_tab;
    @Bind(R.id.ll_app_helper)
    LinearLayout ll_app_helper;
    @Bind(R.id.tv_create_group)
    TextView tv_create_group;
    @Bind(R.id.tv_top_title)
    TextView tv_top_title;
    @Bind(R.id.rc_conversation_title)
    TextView rc_conversation_title;
    @Bind(R.id.loginPanel)
    LinearLayout loginPanel;
    @Bind(R.id.ll_im_content)
    LinearLayout ll_im_content;
    @Bind(R.id.benediction_view)
    RelativeLayout benediction_view;
    @Bind(R.id.benediction_text)
    TextView benediction_text;
    @Bind(R.id.benediction_data)
    TextView benediction_data;

    private ConversationListFragment conversationlist;
    private ContactsFragment contactsList;
    private TabLayout initedTab;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (RenteToParent.hasLogined()) {
            loginPanel.setVisibility(View.GONE);
            ll_im_content.setVisibility(View.VISIBLE);
            if (initedTab != tl_tab) {
                initTab();
            }
            String merchantName;
            if (TextUtils.isEmpty(SpsActions.getMerchantName())) {
                merchantName = getString(R.string.app_name);
            } else {
                merchantName = SpsActions.getMerchantName();
            }
            rc_conversation_title.setText(merchantName + "小助手");
            tv_top_title.setText(merchantName);
        } else {
            loginPanel.setVisibility(View.VISIBLE);
            ll_im_content.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        tl_tab.addTab(tl_tab.newTab().setText("消息"));
        tl_tab.addTab(tl_tab.newTab().setText("通讯录"));
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent messageEvent) {
                if (MessageEvent.msgnum == null) return;
                if (MessageEvent.pushNum != null && MessageEvent.pushNum > 0) {
                    tv_unread_message.setText(MessageEvent.pushNum.toString());
                    fl_unread_view_left.setVisibility(View.VISIBLE);
                }
                if (MessageEvent.msgnum > 0 && getView() != null && getView().getVisibility() == View.VISIBLE) {
                    if (tv_message_content == null || tv_message_time == null)
                        return;
                    if (!TextUtils.isEmpty(SpsActions.getPushMessageContent()) && !TextUtils.isEmpty(SpsActions.getPushMessageTime())) {
                        tv_message_content.setText(SpsActions.getPushMessageContent());
                        tv_message_time.setText(SpsActions.getPushMessageTime());
                    }
                }
            }
        }));
        addViewSubscription(RxView.clicks(viewBy(R.id.tv_create_group))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        AddGroupMembersActivity.startFrom(visitActivity());
                    }
                }));
        addViewSubscription(RxView.clicks(viewBy(R.id.benediction_view))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        HopeArtBenedictionActivity.startFrom(visitActivity());
                    }
                }));
        addViewSubscription(RxView.clicks(viewBy(R.id.rl_app_helper))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        MessageWebActivity.startFrom(getActivity());
                        fl_unread_view_left.setVisibility(View.GONE);
                        MessageEvent.clearPushNum();
                        RxBus.post(new MessageEvent());
                    }
                }));

    }

    private void initTab() {
        initedTab = tl_tab;
        if (contactsList == null) {
            conversationlist = (ConversationListFragment) initConversationListFm();
            contactsList = new ContactsFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction
                    .add(R.id.fragment_container, conversationlist)
                    .add(R.id.fragment_container, contactsList)
                    .show(conversationlist)
                    .hide(contactsList)
                    .commit();
        } else {
            fragmentController(0);
        }
        tl_tab.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.remeasureTabLayoutIndicatorWidth(tl_tab);
            }
        });
        tl_tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fragmentController(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        if (MessageEvent.pushNum != null && MessageEvent.pushNum > 0) {
            tv_unread_message.setText(MessageEvent.pushNum.toString());
            fl_unread_view_left.setVisibility(View.VISIBLE);
        }
        if (RenteToParent.hasLogined()) {
            _presenter.loadMessage();
            _presenter.loadBenediction();
        }
    }

    /**
     * 创建消息列表界面
     */
    private Fragment initConversationListFm() {
        conversationlist = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私人消息为非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号为非聚合显示
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//公共服务号为非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//系统会话为聚合显示
                .build();
        conversationlist.setUri(uri);
        return conversationlist;
    }

    private void fragmentController(int n) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (n == 0) {
            ll_app_helper.setVisibility(View.VISIBLE);
            transaction.show(conversationlist);
            transaction.hide(contactsList);
        } else if (n == 1) {
            ll_app_helper.setVisibility(View.GONE);
            transaction.show(contactsList);
            transaction.hide(conversationlist);
        }
        transaction.commit();
    }


    @Override
    public void fillMessage(String msg, String time) {
        tv_message_content.setText(TextUtils.isEmpty(msg) ? "" : msg);
        tv_message_time.setText(TextUtils.isEmpty(time) ? "" : time);
        SpsActions.savePushMessageContent(msg);
        SpsActions.savePushMessageTime(time);
    }

    @Override
    public void fillBenediction(BenedictionListResponse.ResultBean.DataBean response) {
        benediction_text.setText(response.title);
    }

    @Override
    protected IMPresenter createPresenter() {
        return new IMPresenter();
    }

    @OnClick(R.id.login)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                LoginActivity.startFrom(this, null);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
        if (isVisibleToUser) {
            if (tv_message_content == null || tv_message_time == null)
                return;
            tv_message_content.setText(TextUtils.isEmpty(SpsActions.getPushMessageContent()) ? "" : SpsActions.getPushMessageContent());
            tv_message_time.setText(TextUtils.isEmpty(SpsActions.getPushMessageTime()) ? "" : SpsActions.getPushMessageTime());
        }
    }
}
