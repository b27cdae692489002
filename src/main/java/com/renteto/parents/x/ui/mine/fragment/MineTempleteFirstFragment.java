/*
 * Shows the account page: a visitor layout or a signed-in layout with name and avatar, a grid of
 * configurable function entries and shortcuts into the order list. On view creation it asks the
 * presenter for the page config. refreshConfig fills the grid's adapter and, for allied-school
 * builds, requests merchant info; showAlliedSchool then appends a merchant entry to that same
 * list. onResume and fillParentInfo switch between the two layouts, and the avatar view's tag
 * records which avatar URL has been loaded, so an unchanged avatar is not fetched twice.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.adapter.MineFunctionAdapter;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.PersonInfoActivity;
import com.renteto.parents.x.ui.mine.presenter.MinePresenter;
import com.renteto.parents.x.ui.mine.view.MineView;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.ToolbarWrapper;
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

public class MineTempleteFirstFragment extends BaseMvpFragment<MineView, MinePresenter> implements MineView {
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
    @Bind(R.id.userArea)
    LinearLayout userArea;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.mineBgColor)
    RelativeLayout mineBgColor;
    @Bind(R.id.tv_wait_pay)
    TextView tv_wait_pay;
    @Bind(R.id.tv_wait_paid)
    TextView tv_wait_paid;
    @Bind(R.id.tv_evaluate)
    TextView tv_evaluate;
    @Bind(R.id.tv_cancle)
    TextView tv_cancle;

    @Bind(R.id.featuredCategories)
    FixedGridView featuredCategories;

    /**
     * Read from the fragment arguments in onAttach; defaults to 0 when the key is absent.
     */
    private int navBarHeight;
    private MineFunctionAdapter homeFunctionAdapter;
    private int titleBarHeight = 0;
    private int scrollerHeight = 0;
    private int scrollAbleHeight = 0;
    /**
     * Null until refreshConfig first runs, and then it is the caller's own list, not a copy.
     */
    private List<FunctionSetResponse.ResultBean.PageFunction> functions;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle.
        navBarHeight = getArguments().getInt("navBarHeight", 0);
    }

    public void initView() {
        mineBgColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.themeColor));
        toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.themeColor));
        // Posting to the decor view defers the measurement until after layout, when the toolbar
        // has a real height; read synchronously here, getHeight would still be 0.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                titleBarHeight = toolbar.getHeight();
                int[] titleBarLocation = new int[2];
                toolbar.getLocationInWindow(titleBarLocation);
                Rect outRect = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
                // outRect.top is the top of the visible window frame, i.e. the height taken by the
                // status bar above the content.
                scrollAbleHeight = scrollerHeight - Utils.getHeight(getActivity()) + navBarHeight + outRect.top;
            }
        });
        _presenter.getPersonalPageConfig();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after super.onViewCreated, where the base class is expected to have bound
        // the view fields it uses.
        initView();
        // Each subscription is handed to addViewSubscription and throttled with clickThrottle, so
        // repeated taps within the throttle window start only one activity.
        addViewSubscription(RxView.clicks(login).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                LoginActivity.startFrom(MineTempleteFirstFragment.this, null);
            }
        }));
        addViewSubscription(RxView.clicks(head).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                PersonInfoActivity.startFrom(visitActivity());
            }
        }));

        addViewSubscription(//Item点击
                RxAdapterView.itemClickEvents(featuredCategories)
                        .compose(RxExt.clickThrottle())
                        .subscribe(new Action1<AdapterViewItemClickEvent>() {
                            @Override
                            public void call(AdapterViewItemClickEvent itemClickEvent) {
                                int position = itemClickEvent.position();
                                // The clicked position is mapped back to the adapter's item, which
                                // must be a PageFunction; the adapter is the one set in
                                // refreshConfig.
                                FunctionSetResponse.ResultBean.PageFunction function = (FunctionSetResponse.ResultBean.PageFunction)
                                        featuredCategories.getAdapter().getItem(position);
                                Actions.doAction(getActivity(), function);
                            }
                        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so signing in or out elsewhere is reflected when the user returns.
        if (RenteToParent.hasLogined()) {
            fillParentInfo();
        } else {
            visitorHead.setVisibility(View.VISIBLE);
            visitorArea.setVisibility(View.VISIBLE);
            userArea.setVisibility(View.GONE);
            head.setVisibility(View.GONE);
            head.setImageResource(R.mipmap.user_avatar);
            // Resetting the tag to "" makes the next fillParentInfo reload the avatar instead of
            // trusting a cached match.
            head.setTag("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_templete_first;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void showAlliedSchool() {
        // Needs refreshConfig to have run first: functions and homeFunctionAdapter are used
        // without null checks.
        LoginResponse.Result.Merchant merchant = SpsActions.getMerchant();
        if (merchant != null) {
            FunctionSetResponse.ResultBean.PageFunction myAudition =
                    new FunctionSetResponse.ResultBean.PageFunction(merchant.merchant_name, "allied_school004",
                            97, "1");
            // Appends to the list passed into refreshConfig, so a second call adds a second
            // merchant entry.
            functions.add(myAudition);
            homeFunctionAdapter.refresh(functions);
        }
    }

    @Override
    public void setBalances(String balances) {

    }

    @Override
    public void refreshConfig(List<FunctionSetResponse.ResultBean.PageFunction> function) {
        functions = new ArrayList<>();
        functions = function;
        // The adapter is created once and attached to each new grid view; later configs refresh it.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new MineFunctionAdapter(functions);
        }
        if (featuredCategories.getAdapter() != homeFunctionAdapter) {
            featuredCategories.setAdapter(homeFunctionAdapter);
        }
        homeFunctionAdapter.refresh(functions);
        // Merchant info is requested only once the list and adapter exist, which showAlliedSchool
        // relies on when it appends and refreshes.
        if (PropertiesUtil.IsAlliedSchool()) {
            _presenter.getMerchantInfo();
        }
    }

    @Override
    public void fillParentInfo() {
        visitorHead.setVisibility(View.GONE);
        visitorArea.setVisibility(View.GONE);
        userArea.setVisibility(View.VISIBLE);
        head.setVisibility(View.VISIBLE);
        // Falls back to the phone number when the user name is null or empty.
        if (!TextUtils.isEmpty(RenteToParent.userName())) {
            userName.setText(RenteToParent.userName());
        } else {
            userName.setText(RenteToParent.phone());
        }
        // Skips the reload when the tag already equals the current avatar URL. For example, after
        // "a.png" has loaded, the tag is "a.png" and the next resume returns here; if the avatar
        // changes to "b.png", the check fails and the image is fetched again.
        if (head.getTag() != null && !"".equals(head.getTag()) && head.getTag().equals(RenteToParent.avatar())) {
            return;
        }
        // The placeholder is shown while the new image loads, so a stale avatar never remains on
        // screen.
        head.setImageResource(R.mipmap.user_avatar);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide is tied to the application context, so a callback can arrive after the fragment's
        // view is gone; each callback therefore checks head, which unbind sets to null.
        Glide.with(ParentApplication.getContext()).
                asBitmap()
                .load(RenteToParent.avatar())
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (head != null) {
                            // Clearing the tag on failure makes the next fillParentInfo try the
                            // load again.
                            head.setTag("");
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (head != null) {
                            head.setImageBitmap(resource);
                            // The tag is set only after a successful load, and that is what lets
                            // the early return above fire.
                            head.setTag(RenteToParent.avatar());
                        }
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the view exists, so this returns until
        // onCreateView has produced one.
        if (getView() == null) return;
        // Hides the whole view while the fragment is not the visible page.
        getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        if (isVisibleToUser) {
            if (RenteToParent.hasLogined()) {
                // Detail loading is requested only for a signed-in user, and again on each time
                // the page becomes visible.
                _presenter.loadDetail();
            }
        }
    }


    /**
     * Reached through the debounced listeners that the binder attaches to these five ids.
     */
    @OnClick({R.id.tv_evaluate, R.id.tv_wait_pay, R.id.tv_wait_paid, R.id.rl_all_order, R.id.tv_cancle})
    public void onClick(View view) {
        // Each order shortcut passes its own pair of ints to MyOrdersActivity.startFrom; the
        // all-orders row passes 0 and 0.
        switch (view.getId()) {
            case R.id.tv_evaluate:
                //评价
                MyOrdersActivity.startFrom(visitActivity(), 2, 7);
                break;
            case R.id.tv_wait_pay:
                MyOrdersActivity.startFrom(visitActivity(), 1, 2);
                break;
            case R.id.tv_wait_paid:
                MyOrdersActivity.startFrom(visitActivity(), 3, 1);
                break;
            case R.id.rl_all_order:
                //全部订单
                MyOrdersActivity.startFrom(visitActivity(), 0, 0);
                break;
            case R.id.tv_cancle:
                //取消订单 - 已关闭
                MyOrdersActivity.startFrom(visitActivity(), 4, 4);
                break;
            // Only the five bound ids can reach this method, so the default branch is not taken in
            // practice.
            default:
                break;
        }
    }
}
