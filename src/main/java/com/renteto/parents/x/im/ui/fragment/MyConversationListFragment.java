package com.renteto.parents.x.im.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.im.ui.activity.ContactActivity;
import com.renteto.parents.x.im.ui.presenter.MyConversationListPresenter;
import com.renteto.parents.x.im.ui.view.IMyConversationListView;
import com.renteto.parents.x.ui.homepage.activity.MessageWebActivity;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import rx.functions.Action1;

/**
 * Description：消息列表
 */
public class MyConversationListFragment extends BaseMvpFragment<IMyConversationListView, MyConversationListPresenter> implements IMyConversationListView {
    @Bind(R.id.tv_message_time)
    TextView tv_message_time;
    @Bind(R.id.tv_message_content)
    TextView tv_message_content;
    @Bind(R.id.fl_unread_view_left)
    FrameLayout fl_unread_view_left;
    @Bind(R.id.tv_unread_message)
    TextView tv_unread_message;
    @Bind(R.id.ll_app_helper)
    LinearLayout ll_app_helper;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.tv_conversation_title)
    TextView tv_conversation_title;
    /**
     * Child list fragment, built anew each time the view is created and placed in
     * fragment_container.
     */
    private ConversationListFragment conversationListFragment;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews reads the bound views, so it runs only once the view exists.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Falls back to the app name when no merchant name is stored. Runs on every resume, so a
        // merchant changed elsewhere shows on return, e.g. "X" gives "X小助手".
        String merchantName = TextUtils.isEmpty(SpsActions.getMerchantName()) ?
                getString(R.string.app_name) : SpsActions.getMerchantName();
        tv_conversation_title.setText(merchantName + "小助手");

    }

    private void initViews() {
        conversationListFragment = initConversationListFm();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, conversationListFragment)
                .show(conversationListFragment).commit();
        // Badge shows only for a positive pushNum; null or 0 leaves the layout's own visibility.
        if (MessageEvent.pushNum != null && MessageEvent.pushNum > 0) {
            tv_unread_message.setText(MessageEvent.pushNum+"");
            fl_unread_view_left.setVisibility(View.VISIBLE);
        }
        toolbar.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactActivity.startFrom(visitActivity());
            }
        });
        _presenter.loadMessage();
        // Held by the presenter rather than the view, and handled on whatever thread RxBus posts
        // on.
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent messageEvent) {
                // Events are ignored entirely while num is null.
                if(MessageEvent.num!=null){
                    if (MessageEvent.pushNum != null && MessageEvent.pushNum > 0) {
                        tv_unread_message.setText(MessageEvent.pushNum+"");
                        fl_unread_view_left.setVisibility(View.VISIBLE);
                    }
                    // The preview is refreshed only while this fragment's view is visible (see
                    // setUserVisibleHint) and both stored strings are non-empty. The views are
                    // null-checked because unbind clears them.
                    if (MessageEvent.num > 0 && getView() != null && getView().getVisibility() == View.VISIBLE &&
                            tv_message_content != null && tv_message_time != null &&
                            !TextUtils.isEmpty(SpsActions.getPushMessageContent())
                            && !TextUtils.isEmpty(SpsActions.getPushMessageTime())) {
                        tv_message_content.setText(SpsActions.getPushMessageContent());
                        tv_message_time.setText(SpsActions.getPushMessageTime());
                    }
                }

            }
        }));
        // A merchant switch reloads the helper message.
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
            @Override
            public void call(ChangeMerchantEvent changeMerchantEvent) {
                _presenter.loadMessage();
            }
        }));
        // Throttled click. Opening the helper clears the badge and the count, then posts
        // MessageEvent so other subscribers re-read the cleared count.
        addViewSubscription(RxView.clicks(viewBy(R.id.rl_app_helper)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MessageWebActivity.startFrom(getActivity());
                fl_unread_view_left.setVisibility(View.GONE);
                MessageEvent.clearPushNum();
                RxBus.post(new MessageEvent());
            }
        }));
    }

    private ConversationListFragment initConversationListFm() {
        conversationListFragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//公共服务号
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")   //系统
                .build();

        conversationListFragment.setUri(uri);
        return conversationListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_conversation_list;
    }

    @Override
    public void fillMessage(String content, String time) {
        // Null or empty values show as blank, but are saved exactly as given, since later
        // refreshes read them back.
        tv_message_content.setText(TextUtils.isEmpty(content) ? "" : content);
        tv_message_time.setText(TextUtils.isEmpty(time) ? "" : time);
        SpsActions.savePushMessageContent(content);
        SpsActions.savePushMessageTime(time);
    }

    @Override
    protected MyConversationListPresenter createPresenter() {
        return new MyConversationListPresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            // A hidden page is set to GONE, and this is what stops MessageEvent from updating the
            // preview.
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
        // This can run before the views are bound or after unbind, hence the null checks. On
        // becoming visible the preview is restored from the stored push values.
        if (isVisibleToUser && tv_message_content != null && tv_message_time != null) {
            tv_message_content.setText(TextUtils.isEmpty(SpsActions.getPushMessageContent()) ? "" : SpsActions.getPushMessageContent());
            tv_message_time.setText(TextUtils.isEmpty(SpsActions.getPushMessageTime()) ? "" : SpsActions.getPushMessageTime());
        }
    }

}
