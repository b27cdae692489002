/*
 * Shows a profile screen in one of two states: a visitor state with login and register controls,
 * or a logged-in state with name, balance, avatar and a list of configurable functions.
 * MinePresenter drives it through the MineView callbacks. initView asks for the page config,
 * refreshConfig installs the function list and may also ask for merchant info, and
 * showAlliedSchool appends one entry built from the stored merchant. onResume picks the state from
 * RenteToParent.hasLogined. fillParentInfo loads the avatar with Glide and uses the view tag to
 * remember which avatar address is already shown.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.PersonInfoActivity;
import com.renteto.parents.x.ui.mine.adapter.MineFunctionFourthAdapter;
import com.renteto.parents.x.ui.mine.presenter.MinePresenter;
import com.renteto.parents.x.ui.mine.view.MineView;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.functions.Action1;

public class MineTempleteFourthFragment extends BaseMvpFragment<MineView, MinePresenter> implements MineView {
    @Bind(R.id.head)
    CircleImageView head;
    @Bind(R.id.visitorHead)
    ImageView visitorHead;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.register)
    Button register;
    @Bind(R.id.visitorArea)
    LinearLayout visitorArea;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.balance)
    TextView balance;
    @Bind(R.id.userArea)
    LinearLayout userArea;
    @Bind(R.id.tv_wait_pay)
    TextView tv_wait_pay;
    @Bind(R.id.tv_wait_paid)
    TextView tv_wait_paid;
    @Bind(R.id.functions)
    FixedListView functionListView;
    private int titleBarHeight = 0;
    private int scrollerHeight = 0;
    private int scrollAbleHeight = 0;
    private int navBarHeight;

    /**
     * Null until refreshConfig runs; item clicks index into it and showAlliedSchool appends to it,
     * so both rely on a config having arrived first.
     */
    private List<FunctionSetResponse.ResultBean.PageFunction> functions;
    /**
     * Built anew on every refreshConfig; showAlliedSchool refreshes it in place with the same
     * list.
     */
    private MineFunctionFourthAdapter adapter;

    public MineTempleteFourthFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * Only requests the config; the list is filled later when the presenter calls refreshConfig.
     */
    public void initView() {
        _presenter.getPersonalPageConfig();
    }

    /**
     * setBounds with the drawable's minimum size is required because setCompoundDrawables uses the
     * bounds as given; without them the top icon would draw with empty bounds.
     */
    public void setIconView(TextView textView, int drawable) {
        Drawable drawable1 = getResources().getDrawable(drawable);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable1, null, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        //点击登录
        addViewSubscription(
                RxView.clicks(login)
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // The throttle from RxExt sits before the subscriber, so rapid
                                // taps do not open LoginActivity several times.
                                LoginActivity.startFrom(MineTempleteFourthFragment.this, null);
                            }
                        })
        );
        //切换机构
        _presenter.addSubscription(
                RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
                    // This subscription is held by the presenter rather than by
                    // addViewSubscription, and it fetches the config again after a merchant
                    // change.
                    @Override
                    public void call(ChangeMerchantEvent changeMerchantEvent) {
                        _presenter.getPersonalPageConfig();
                    }
                })
        );


        /**
         * 头像点击
         */
        addViewSubscription(
                RxView.clicks(head)
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                PersonInfoActivity.startFrom(visitActivity());
                            }
                        })
        );

        // The clicked position maps straight into functions, so the list and the adapter's data
        // must keep the same order. showAlliedSchool keeps that order by adding to functions and
        // handing the same list to the adapter.
        addViewSubscription(
                RxAdapterView.itemClickEvents(functionListView)
                        .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                        .subscribe(new Action1<AdapterViewItemClickEvent>() {
                            @Override
                            public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                                int position = adapterViewItemClickEvent.position();
                                Actions.doAction(getActivity(), functions.get(position));
                            }
                        })

        );
    }

    /**
     * The state is chosen on every resume, so a login or logout made in another screen shows on
     * return. The visitor branch resets the tag to an empty string, so fillParentInfo loads the
     * avatar again after the next login.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (RenteToParent.hasLogined()) {
            fillParentInfo();
        } else {
            visitorHead.setVisibility(View.VISIBLE);
            visitorArea.setVisibility(View.VISIBLE);
            userArea.setVisibility(View.GONE);
            head.setVisibility(View.GONE);
            head.setImageResource(R.mipmap.user_avatar);
            head.setTag("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_templete_fourth;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    /**
     * The two order views open MyOrdersActivity with different argument pairs (1, 2 versus 0, 0).
     * Any other id does nothing.
     */
    @OnClick({R.id.tv_wait_pay, R.id.tv_wait_paid})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wait_pay:
                MyOrdersActivity.startFrom(visitActivity(), 1, 2);
                break;
            case R.id.tv_wait_paid:
                MyOrdersActivity.startFrom(visitActivity(), 0, 0);
                break;
        }
    }


    /**
     * Replaces both the list and the adapter outright instead of refreshing the old adapter.
     * Merchant info is requested only when PropertiesUtil.IsAlliedSchool() is true.
     */
    @Override
    public void refreshConfig(List<FunctionSetResponse.ResultBean.PageFunction> function) {
        functions = function;
        adapter = new MineFunctionFourthAdapter(functions);
        functionListView.setAdapter(adapter);
        if (PropertiesUtil.IsAlliedSchool()) {
            _presenter.getMerchantInfo();
        }
    }

    /**
     * Does nothing when no merchant is stored; otherwise each call appends one more entry named
     * after the merchant and refreshes the adapter.
     */
    @Override
    public void showAlliedSchool() {
        LoginResponse.Result.Merchant merchant = SpsActions.getMerchant();
        if (merchant != null) {
            FunctionSetResponse.ResultBean.PageFunction myAudition = new FunctionSetResponse.ResultBean.PageFunction(merchant.merchant_name, "allied_school004", 97, "1");
            functions.add(myAudition);
            adapter.refresh(functions);
        }
    }

    @Override
    public void setBalances(String balances) {
        balance.setText(balances);
    }

    /**
     * Falls back to the phone number when the user name is null or empty, since TextUtils.isEmpty
     * covers both cases.
     */
    @Override
    public void fillParentInfo() {
        visitorHead.setVisibility(View.GONE);
        visitorArea.setVisibility(View.GONE);
        userArea.setVisibility(View.VISIBLE);
        head.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(RenteToParent.userName())) {
            userName.setText(RenteToParent.userName());
        } else {
            userName.setText(RenteToParent.phone());
        }
        // The tag holds the avatar address last loaded successfully. A reload starts when the tag
        // is null, empty or differs from the current avatar. On first display the tag is null, so
        // the placeholder is shown and Glide loads; a later resume with the same address skips the
        // request.
        if (head.getTag() == null || "".equals(head.getTag()) || !head.getTag().equals(RenteToParent.avatar())) {
            head.setImageResource(R.mipmap.user_avatar);
            // DiskCacheStrategy.ALL keeps both the source data and the decoded image on disk.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            // The request uses the application context, so it is not bound to this fragment's
            // lifecycle. The callbacks therefore check head for null, because unbind may have
            // cleared it by the time they run.
            Glide.with(ParentApplication.getContext())
                    .asBitmap()
                    .load(RenteToParent.avatar())
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // Clearing the tag on failure makes the next fillParentInfo try again.
                            if (head != null) {
                                head.setTag("");
                            }
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (head != null) {
                                head.setImageBitmap(resource);
                                // The tag records the avatar address as read when the load
                                // completes, which is what the check above compares against.
                                head.setTag(RenteToParent.avatar());
                            }
                        }
                    });
        }
    }

    /**
     * Hides the root view while the fragment is not the visible page. When the page is shown to a
     * logged-in user, it asks the presenter for details. Before the view exists, only the
     * superclass records the hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser && RenteToParent.hasLogined()) {
                _presenter.loadDetail();
            }
        }
    }
}
