/*
 * Shows a "mine" page that switches between a visitor layout and a logged-in layout and lists page
 * functions fetched through MinePresenter. onViewCreated asks the presenter for the page config
 * and subscribes to throttled clicks; the presenter answers through MineView callbacks, where
 * refreshConfig builds the list with two fixed entries first and, for allied-school builds, asks
 * for merchant info so showAlliedSchool can append one more entry. onResume and setUserVisibleHint
 * use the login state to fill the user area or load details. The functions list backs both the
 * adapter and the item-click handler, so a clicked position is an index into it.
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

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.entity.Actions;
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

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

@SuppressWarnings("ALL")
public class MineTemplete007Fragment extends BaseMvpFragment<MineView, MinePresenter> implements MineView {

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
    @Bind(R.id.functions)
    FixedListView functionListView;

    /**
     * Rebuilt on every refreshConfig; showAlliedSchool calls refresh on it, so refreshConfig must
     * have run before that callback.
     */
    private MineFunctionFourthAdapter adapter;
    /**
     * Null until refreshConfig runs; item clicks and showAlliedSchool both index or append into
     * it, so they depend on the config having arrived first.
     */
    private List<FunctionSetResponse.ResultBean.PageFunction> functions;
    /**
     * Read from the fragment arguments in onAttach, and 0 when the key is absent.
     */
    private int navBarHeight;

    private int titleBarHeight = 0;

    /* 头部的高度 */
    private int scrollerHeight = 0;
    /* 滑动的最大距离 */
    private int scrollAbleHeight = 0;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments must return a bundle here, so the fragment has to be created with arguments
        // set.
        navBarHeight = getArguments().getInt("navBarHeight", 0);
    }

    /**
     * Only sends the config request; the list is filled later, when the presenter calls
     * refreshConfig.
     */
    public void initView() {
        _presenter.getPersonalPageConfig();
    }
	
	 /**
	  * setCompoundDrawables draws a drawable only with bounds already set, so the drawable is
	  * first sized to its own minimum width and height and then placed above the text.
	  */
	 public void setIconView(TextView view, int icon){
        Drawable iconColor = getResources().getDrawable(icon);
        iconColor.setBounds(0, 0, iconColor.getMinimumWidth(), iconColor.getMinimumHeight());
        view.setCompoundDrawables(null, iconColor, null, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Tapping login opens LoginActivity from this fragment with a null second argument, after
        // the click passes through RxExt.clickThrottle.
        addViewSubscription(
                RxView.clicks(login)
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                LoginActivity.startFrom(MineTemplete007Fragment.this, null);
                            }
                        })
        );

        // This subscription is held by the presenter, not the view. Each ChangeMerchantEvent
        // posted on RxBus re-requests the page config, which rebuilds the whole list through
        // refreshConfig.
        _presenter.addSubscription(
                RxBus.toObservable(ChangeMerchantEvent.class)
                        .subscribe(new Action1<ChangeMerchantEvent>() {
                            @Override
                            public void call(ChangeMerchantEvent changeMerchantEvent) {
                                _presenter.getPersonalPageConfig();
                            }
                        })
        );

        // The avatar is visible only in the logged-in layout (see fillParentInfo), so this opens
        // PersonInfoActivity only for a logged-in user.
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

        addViewSubscription(
                RxAdapterView.itemClickEvents(functionListView)
                        .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                        .subscribe(new Action1<AdapterViewItemClickEvent>() {
                            @Override
                            public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                                // The position maps straight onto functions because the adapter is
                                // built from that same list. For example, position 0 is always the
                                // fixed waitpay007 entry and position 1 the myordder007 entry.
                                int position = adapterViewItemClickEvent.position();
                                FunctionSetResponse.ResultBean.PageFunction pageFunction = functions.get(position);
                                Actions.doAction(getActivity(), pageFunction);
                            }
                        })
        );

    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state is checked again on every resume, so coming back from LoginActivity after
        // logging in switches the page to the user layout.
        if (RenteToParent.hasLogined()) {
            //已登录
            fillParentInfo();
        } else {
            // Visitor layout. Resetting head to the default image with an empty tag means the next
            // fillParentInfo finds no cached avatar and downloads it again.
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
        return R.layout.fragment_mine_templete_007;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }



    //region 对接接口区域

    @Override
    public void refreshConfig(List<FunctionSetResponse.ResultBean.PageFunction> function) {
        // A new list on each call, so repeated config refreshes do not pile up entries.
        functions = new ArrayList<FunctionSetResponse.ResultBean.PageFunction>();
        // The two fixed entries are added before the server functions. With three server functions
        // the list holds five: waitPay, myOrders, then the three in server order.
        FunctionSetResponse.ResultBean.PageFunction waitPay=new FunctionSetResponse.ResultBean.PageFunction("待付款","waitpay007",99,"1");
        FunctionSetResponse.ResultBean.PageFunction myOrders=new FunctionSetResponse.ResultBean.PageFunction("我的订单","myordder007",98,"1");
        functions.add(waitPay);
        functions.add(myOrders);
        functions.addAll(function);
        // A new adapter replaces the old one, so the list view always shows the list built just
        // above.
        adapter = new MineFunctionFourthAdapter(functions);
        functionListView.setAdapter(adapter);

        // Merchant info is requested only when PropertiesUtil.IsAlliedSchool is true; the merchant
        // entry itself is added in showAlliedSchool.
        if (PropertiesUtil.IsAlliedSchool()) {
            _presenter.getMerchantInfo();
        }
    }

    @Override
    public void showAlliedSchool() {
        // The merchant is read from SpsActions storage; when none is stored, the list and adapter
        // stay unchanged.
        LoginResponse.Result.Merchant merchant = SpsActions.getMerchant();
        if (merchant != null) {
            //allied_school004：显示为学校名称
            FunctionSetResponse.ResultBean.PageFunction myAudition = new FunctionSetResponse.ResultBean.PageFunction(merchant.merchant_name, "allied_school004", 97,"1");
            functions.add(myAudition);
            adapter.refresh(functions);
        }
    }

    @Override
    public void setBalances(String balances) {
        // The string is shown as given, with no formatting here.
        balance.setText(balances);
    }


    @Override
    public void fillParentInfo() {
        // Logged-in layout, the reverse of the visitor branch in onResume.
        visitorHead.setVisibility(View.GONE);
        visitorArea.setVisibility(View.GONE);
        userArea.setVisibility(View.VISIBLE);
        head.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty is true for both null and "", so in either case the phone number is
        // shown instead of the name.
        if (!TextUtils.isEmpty(RenteToParent.userName())) {
            userName.setText(RenteToParent.userName());
        } else {
            userName.setText(RenteToParent.phone());
        }

        // The tag holds the avatar URL of the image now shown. When the tag is non-empty and
        // equals the current avatar URL, nothing is reloaded; otherwise the default image is shown
        // while the new one downloads.
        if (head.getTag() != null && !"".equals(head.getTag()) && head.getTag().equals(RenteToParent.avatar())) {

        } else {
            head.setImageResource(R.mipmap.user_avatar);
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Loads through the application context, with every disk cache strategy, into a plain
            // target rather than into the view, so the callbacks below set the image and tag by
            // hand.
            Glide.with(ParentApplication.getContext())
                    .asBitmap()
                    .load(RenteToParent.avatar())
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // head is null once the views are unbound, so a late callback does
                            // nothing. A failure clears the tag, so the next fillParentInfo tries
                            // again.
                            if (head != null) {
                                head.setTag("");
                            }
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (head != null) {
                                head.setImageBitmap(resource);
                                // Recording the URL in the tag lets later calls skip the download
                                // for the same avatar.
                                head.setTag(RenteToParent.avatar());
                            }
                        }
                    });
        }
    }

    //endregion


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // getView is null before the view exists, and then only the base class sees the hint. Once
        // the view exists, its root is shown or hidden to match, and becoming visible while logged
        // in asks the presenter to load details.
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser && RenteToParent.hasLogined()) {
                _presenter.loadDetail();
            }
        }
    }
}
