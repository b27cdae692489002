/*
 * Shows a home page template: a city label, a search box, a message badge, an image banner, a grid
 * of feature shortcuts and a pull-to-refresh scroller, with the data pushed back by
 * HomePagePresenter through the HomePageView callbacks. onAttach stores the host activity, then
 * onViewCreated wires click and RxBus subscriptions, sizes and starts the banner with local
 * images, shows the city, hooks the refresh header and asks the presenter for merchant defaults.
 * Pull-to-refresh and ChangeMerchantEvent both call refresh, whose results return through
 * fillBanner, provideFunctionInfo, refreshAppConfig and refreshCompleted. Several HomePageView
 * callbacks have empty bodies in this template. The refresh-header delegate and the toolbar share
 * the isCompleted flag.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HotCampusResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.callback.PageRedirectCallback;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.HomeFunctionAdapter;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.banner.Banner;
import com.renteto.parents.x.widget.banner.listener.OnBannerListener;
import com.renteto.parents.x.widget.banner.loader.GlideImageLoader;
import com.renteto.parents.x.widget.pulltorefresh.RefreshHeaderView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.lang.reflect.Field;
import java.util.List;

import rx.functions.Action1;

/**
 * 模板 007
 */

public class HomePageTemplet007Fragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView, OnBannerListener {
    private static final String TAG = "HomePageTemplet007Fragment";
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.searchIcon)
    ImageView searchIcon;
    @Bind(R.id.homeMessage)
    FrameLayout homeMessage;
    @Bind(R.id.homeMessageNum)
    TextView homeMessageNum;
    @Bind(R.id.featuredCategories)
    FixedGridView featuredCategories;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    CallbackableScrollView scroller;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    @Bind(R.id.searchContainer)
    LinearLayout searchContainer;
    @Bind(R.id.convenientBanner)
    Banner convenientBanner;
    //位于MainActivity
    private PageRedirectCallback pageRedirectCallback;

    /**
     * 是否消失完成
     */
    boolean isCompleted = true;
    /**
     * Banner height in pixels, written only by initBannerWidget when both given dimensions pass
     * its guard.
     */
    private int bannerHeight;
    private int screenWidth;
    private HomeFunctionAdapter homeFunctionAdapter;
    /**
     * Set to true the first time setUserVisibleHint reports the fragment visible while its view
     * exists.
     */
    private boolean isInited = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other host makes onAttach throw
        // ClassCastException.
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_templete_007;
    }


    /**
     * Scales the banner to the full screen width and keeps the given aspect ratio. For example,
     * 750 by 300 on a 1080-pixel-wide screen gives 1080 * 300 / 750 = 432. The product check skips
     * resizing when either dimension is zero, which also avoids dividing by zero, and the banner
     * then keeps its previous size.
     */
    private void initBannerWidget(int bannerWidth, int bannerHeight) {
        if (bannerWidth * bannerHeight > 0) {
            screenWidth = Utils.getWidth(visitActivity());
            // Multiplying before dividing keeps precision under integer division; the remainder is
            // dropped.
            this.bannerHeight = screenWidth * bannerHeight / bannerWidth;
            ViewGroup.LayoutParams bannerParams = convenientBanner.getLayoutParams();
            bannerParams.width = screenWidth;
            bannerParams.height = this.bannerHeight;
            convenientBanner.setLayoutParams(bannerParams);
        }

    }

    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean banner) {
        // TextUtils.isEmpty is true for both null and "", so banners with no link ignore the
        // click.
        if (!TextUtils.isEmpty(banner.link))
            WebClientActivity.startFrom(this, banner.title, banner.link,false);
    }

    /**
     * Click streams are registered with addViewSubscription and the RxBus streams with the
     * presenter's subscriptions. Each click stream passes through RxExt.clickThrottle before
     * reaching its handler.
     */
    public void setListener() {
        addViewSubscription(RxView.clicks(city).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Started for a result with REQUEST_CODE_CHANGE_CITY, so that
                        // onActivityResult can update the city label when the chosen city changes.
                        LauncherManager.launcher.launchForResult(HomePageTemplet007Fragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
                    }
                }));
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class)
                .subscribe(new Action1<ChangeMerchantEvent>() {
                    @Override
                    public void call(ChangeMerchantEvent event) {
                        refresh();
                    }
                }));

        addViewSubscription(RxView.clicks(search).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.startFrom(HomePageTemplet007Fragment.this, new SearchFilter.Builder().buildToCourse());
                    }
                }));
        // The badge is read from the static MessageEvent.num, not from the event instance.
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent event) {
                setNum();
            }
        }));
        // Logged-in users open the message list; anyone else is sent to LoginActivity.
        addViewSubscription(RxView.clicks(viewBy(R.id.homeMessage)).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (RenteToParent.hasLogined()) {
                            MessageActivity.startFrom(HomePageTemplet007Fragment.this);
                        } else {
                            LoginActivity.startFrom(getActivity(),null);
                        }

                    }
                }));

        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent event) {
                        int position = event.position();
                        // The cast assumes the grid's adapter holds PageFunction items, as the one
                        // set in provideFunctionInfo does; clicking before that adapter exists
                        // would hit a null adapter.
                        FunctionSetResponse.ResultBean.PageFunction action = (FunctionSetResponse.ResultBean.PageFunction) featuredCategories.getAdapter().getItem(position);
                        Actions.doAction(getActivity(), action);
                    }
                }));
        // A pull gesture runs the same reload as a merchant change; the spinner stops only when
        // the presenter calls refreshCompleted.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Issues three presenter requests one after another without waiting; each result arrives later
     * through its own view callback.
     */
    public void refresh() {
        _presenter.getAppConfig();
        _presenter.getMainPageConfig();
        _presenter.getHomeSlogan();
    }

    /**
     * Null or non-positive counts hide the badge, 1 to 9 are shown as digits, and anything above 9
     * shows "9+". For example, 12 gives "9+", 4 gives "4" and 0 hides it.
     */
    public void setNum() {
        if (MessageEvent.num != null) {
            if (MessageEvent.num > 0) {
                if (MessageEvent.num > 9) {
                    homeMessageNum.setText("9+");
                } else {
                    homeMessageNum.setText(MessageEvent.num + "");
                }
                homeMessageNum.setVisibility(View.VISIBLE);
            } else
                homeMessageNum.setVisibility(View.GONE);
        } else
            homeMessageNum.setVisibility(View.GONE);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The bound views are used from here on, so these steps must follow the base class's view
        // setup.
        super.onViewCreated(view, savedInstanceState);

        search.setHint(URenteTo.getSearchString());

        setListener();
        //初始化banner的宽高
        initBannerWidget(Constants.BannerWidthDefault, Constants.BannerHeightDefault);
        // Local images from AppInitialize fill the banner until fillBanner replaces them through
        // update.
        convenientBanner.setImages(AppInitialize.initHomePageBannerResource())
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
        // The label shows whatever SpsActions.cityName returns when given the default city's name.
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));

        // Runs after the layout's views exist, because it reads the header out of
        // swipeToLoadLayout.
        reflectSwipeToLoadHeaderActions();
        //加载商家默认信息
        _presenter.loadMerchantDefaultInfo(false, false, false);
    }

    /**
     * Empty body: this template has no section for this data.
     */
    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean response) {

    }

    /**
     * 通过反射取得下拉刷新头部，下拉时隐藏toolbar，刷新结束后再显示
     */
    private void reflectSwipeToLoadHeaderActions() {
        // Reads the private mHeaderView field by reflection. If the field is absent or cannot be
        // read, the exception is swallowed and the toolbar is simply never hidden during a pull.
        try {
            // getDeclaredField searches only the runtime class itself, not its superclasses.
            Field mHeaderViewField = swipeToLoadLayout.getClass().getDeclaredField("mHeaderView");
            if (!mHeaderViewField.isAccessible()) {
                mHeaderViewField.setAccessible(true);
            }
            View headerView = (View) mHeaderViewField.get(swipeToLoadLayout);
            // Only a RefreshHeaderView gets the delegate; any other header type is left unchanged.
            if (headerView instanceof RefreshHeaderView) {
                RefreshHeaderView refreshHeaderView = (RefreshHeaderView) headerView;
                // The flag tracks the pull cycle. onPrepare sets it true and hides the toolbar,
                // onRelease sets it false, and complete sets it true. onReset shows the toolbar
                // only while the flag is true, so a reset arriving after a release but before
                // complete leaves the toolbar hidden.
                refreshHeaderView.setTriggerDelegate(new SwipeTrigger() {
                    @Override
                    public void onPrepare() {
                        isCompleted = true;
                        toolbar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSwipe(int i, boolean b) {

                    }

                    @Override
                    public void onRelease() {
                        isCompleted = false;
                    }

                    @Override
                    public void complete() {
                        isCompleted = true;
                    }

                    @Override
                    public void onReset() {
                        if (isCompleted)
                            toolbar.setVisibility(View.VISIBLE);
                    }
                });
            }
        } catch (Exception e) {
            //default do nothing
        }
    }

    /**
     * Empty body, like the other empty HomePageView callbacks here; this template shows none of
     * these sections.
     */
    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> response) {

    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> response) {
    }

    @Override
    public void hideTempleteView() {

    }

    @Override
    public void fillSlogan(List<String> images) {
    }

    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse response) {

    }

    @Override
    public void displayHotCampus(HotCampusResponse response) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result, including a cancelled picker, changes nothing.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            // The label is refreshed before the presenter reloads data for the new city.
            _presenter.refreshAfterSwitchCity(true, false);
        }
    }

    @Override
    public void refreshCompleted() {
        // Stops the pull-to-refresh indicator started by the gesture in setListener.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> urlList, int bannerWidth, int bannerHeight) {
        // Server dimensions resize the banner before the new list is shown; if their product is
        // not positive, the current size is kept.
        initBannerWidget(bannerWidth, bannerHeight);
        convenientBanner.update(urlList);
    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfos) {

    }

    @Override
    public void refreshAppConfig(boolean category, boolean search, boolean message) {
        // Only the search flag is used; the category and message flags are ignored by this
        // template.
        ViewUtils.setVisible(searchContainer, search);
    }


    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> functions) {
        // The adapter is created and attached on the first call only and reused after that.
        // refresh is still called on that first call, with the same list the constructor received.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new HomeFunctionAdapter(functions);
            featuredCategories.setAdapter(homeFunctionAdapter);
        }
        homeFunctionAdapter.refresh(functions);
    }

    /**
     * 开始轮播
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        convenientBanner.startAutoPlay();
    }

    /**
     * 停止轮播
     */
    @Override
    public void onStop() {
        // Autoplay stops in onStop rather than onPause, so it keeps running while the fragment is
        // paused but still visible.
        super.onStop();
        //停止轮播
        convenientBanner.stopAutoPlay();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null before the view exists, so a visibility hint given earlier changes
        // nothing. Once the view exists, a hidden fragment's view is set to GONE.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser && !isInited) {
                isInited = true;
            }
        }
    }
}
