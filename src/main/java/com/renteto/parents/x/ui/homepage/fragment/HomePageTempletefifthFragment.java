/*
 * Renders a home page with a banner carousel and its dot indicators, a grid of function entries, a
 * hot-goods list with a header, a city picker, search entries, a message badge and a category
 * popup. onViewCreated first builds the views and listeners, then asks the presenter for banners,
 * app config, page config and merchant defaults. The presenter answers through the view-interface
 * methods, which fill the adapters or ask for location permission. Pull-to-refresh, a
 * merchant-change event and a confirmed city change all reload through pullToRefresh. The banner
 * adapter field decides whether the banner methods build or refresh, and searchView gates the
 * scroll-driven title bar.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.callback.PageRedirectCallback;
import com.renteto.parents.x.ui.category.adapter.CourseCategoryAdapter;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseListWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageWebActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.AutoScrollViewPagerAdapter;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HomeFunctionAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HotGoodsAdapter;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HomePageTemFifthPresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageTemFifthView;
import com.renteto.parents.x.ui.homepage.widget.CategoryPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.widget.autoscrollviewpager.AutoScrollViewPager;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.BaiDuMapSdk;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * title: 模板五
 */

public class HomePageTempletefifthFragment extends BaseMvpFragment<HomePageTemFifthView, HomePageTemFifthPresenter> implements HomePageTemFifthView {
    /**
     * Serves both as the log tag and as the value returned by host().
     */
    public static final String TAG = "HomePageTempletefifthFragment";
    /**
     * Used doubled as the banner interval, so slides advance every 8000 ms.
     */
    static final int AUTO_SCROLL_DELAY_TIME_IN_MS = 4000;

    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.coveringVercital)
    View coveringVercital;
    @Bind(R.id.search)
    EditText search;

    @Bind(R.id.titleArea)
    LinearLayout titleArea;
    @Bind(R.id.swipe_target)
    CallbackableScrollView scroller;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    @Bind(R.id.banner)
    AutoScrollViewPager banner;
    @Bind(R.id.autoScrollDotsContainer)
    LinearLayout autoScrollDotsContainer;
    @Bind(R.id.featuredCategories)
    FixedGridView featuredCategories;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.searchOutContainer)
    LinearLayout searchOutContainer;
    @Bind(R.id.titleAreaOut)
    LinearLayout titleAreaOut;
    @Bind(R.id.searchHead)
    RelativeLayout searchHead;
    @Bind(R.id.homeMessage)
    FrameLayout homeMessage;
    @Bind(R.id.homeMessageNum)
    TextView homeMessageNum;
    /**
     * Set in initViews; it is made transparent while the category popup shows and restored when
     * the popup is dismissed.
     */
    private MainActivity activity;
    @Bind(R.id.menu)
    ImageView menu;
    /**
     * Inflated once in initViews and attached to the hot-goods adapter when that adapter is first
     * built; it is hidden when the list is empty.
     */
    private View header;

    private AutoScrollViewPagerAdapter autoScrollViewPagerAdapter;
    private HomeFunctionAdapter homeFunctionAdapter;
    private HotGoodsAdapter hotGoodsAdapter;
    private List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> hotGoodsBeen;
    private Drawable drawable;
    /**
     * Height of searchHead, taken in onViewCreated; it is the scroll offset at which the outer
     * title bar appears.
     */
    private int fadingHeight;
    /**
     * These indicator sizes are in dp and go through dip2px. The full width of 25 applies only up
     * to 4 dots; with 5 or more dots, integer division gives 12 dp each.
     */
    final int INDICATOR_HEIGHT = 3;
    final int INDICATOR_MAX_WIDTH = 25;
    final int INDICATOR_MAX_WIDTH_USEFUL_SIZE = 4;
    final int INDICATOR_MARGIN = 5;
    private List<FunctionSetResponse.ResultBean.PageFunction> functions;
    private PageRedirectCallback pageRedirectCallback;
    CategoryPopupWindow categoryPopupWindow;
    double offset;
    @Bind(R.id.searchContainer)
    LinearLayout searchContainer;
    /**
     * Set by refreshAppConfig; the scroll listener changes titleAreaOut only while this is true.
     */
    private boolean searchView = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not a MainActivity.
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    protected HomePageTemFifthPresenter createPresenter() {
        return new HomePageTemFifthPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_fifth_templete;
    }


    /**
     * Must run after the views are bound, because it reads search, city, searchOutContainer and
     * featuredCategories. Each click stream passes through RxExt.clickThrottle before it acts.
     */
    public void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner keeps running until the presenter calls refreshCompleted.
                _presenter.pullToRefresh();
            }
        });

        // A merchant change reloads the page just as a manual pull does.
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
            @Override
            public void call(ChangeMerchantEvent event) {
                _presenter.pullToRefresh();
            }
        }));

        // The search field and searchOutContainer both open the same course search.
        addViewSubscription(RxView.clicks(search).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.startFrom(HomePageTempletefifthFragment.this, new SearchFilter.Builder()
                                .buildToCourse());
                    }
                }));
        addViewSubscription(RxView.clicks(searchOutContainer).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchActivity.startFrom(HomePageTempletefifthFragment.this, new SearchFilter.Builder()
                        .buildToCourse());
            }
        }));
        // Users who are not logged in are sent to login, with null passed as the second argument,
        // instead of to the message page.
        addViewSubscription(RxView.clicks(viewBy(R.id.homeMessage)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (RenteToParent.hasLogined()) {
                    MessageWebActivity.startFrom(getActivity());
                } else {
                    LoginActivity.startFrom(getActivity(), null);
                }
            }
        }));

        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent event) {
                // Reads the static MessageEvent.num, so the event's own fields are not used.
                setNum();
            }
        }));

        addViewSubscription(RxView.clicks(city).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The result comes back in onActivityResult under
                        // REQUEST_CODE_CHANGE_CITY.
                        LauncherManager.launcher.launchForResult(HomePageTempletefifthFragment.this,
                                ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
                    }
                }));
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent event) {
            }
        }));
        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories).compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent event) {
                        // The item is cast to PageFunction, which matches the list given to
                        // HomeFunctionAdapter in provideFunctionInfo.
                        int position = event.position();
                        FunctionSetResponse.ResultBean.PageFunction function =
                                (FunctionSetResponse.ResultBean.PageFunction) featuredCategories.getAdapter().getItem(position);
                        Actions.doAction(getActivity(), function);
                    }
                }));
    }

    @OnClick({R.id.menu})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Reached through the debounced listener that the generated binder sets on menu.
            case R.id.menu: //弹出分类
                displayCategoryPopupWindow();
                break;
        }
    }

    // 消息中心，计数
    public void setNum() {
        // A null or non-positive count hides the badge. Counts from 1 to 9 are shown as they are,
        // and anything above 9 shows "9+", so 12 shows "9+".
        if (MessageEvent.num != null) {
            if (MessageEvent.num > 0) {
                if (MessageEvent.num > 9)
                    homeMessageNum.setText("9+");
                else
                    homeMessageNum.setText(MessageEvent.num.toString());
                homeMessageNum.setVisibility(View.VISIBLE);
            } else
                homeMessageNum.setVisibility(View.GONE);
        } else {
            homeMessageNum.setVisibility(View.GONE);
        }
    }

    //分类完毕
    @Override
    public void fillCategories(ArrayList<MultiItemEntity> categoriesList) {
        // Relies on initViews having created categoryPopupWindow.
        categoryPopupWindow.setData(categoriesList);
    }

    //精品推荐 填充
    @Override
    public void displayRecommed(List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> response) {
        // The adapter and its header are set up only on the first call; later calls just refresh
        // the data.
        hotGoodsBeen = response;
        if (hotGoodsAdapter == null) {
            hotGoodsAdapter = new HotGoodsAdapter();
            hotGoodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean hotGoodsBean = (DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean) data;
                    HybridUtils.toCourseDetailsWeb(visitActivity(), hotGoodsBean.id);
                }
            });
            hotGoodsAdapter.setHeaderView(header);
        }
        // The header shows only when the list has at least one item.
        ViewUtils.setVisible(header, DataUtils.getSize(hotGoodsBeen) > 0);
        recyclerView.setAdapter(hotGoodsAdapter);
        hotGoodsAdapter.refresh(hotGoodsBeen);
    }

    //展示所有分类
    private void displayCategoryPopupWindow() {
        // Shown over the banner with left gravity; the transparency set next is undone by the
        // dismiss listener set in initViews.
        categoryPopupWindow.showAtLocation(banner, Gravity.LEFT, 0, 0);
        activity.setTransparent(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come first because setListener and the presenter callbacks use the views
        // and the popup it creates. The presenter requests come last so their answers find
        // everything in place.
        initViews();
        setListener();
        fadingHeight = ViewUtils.getViewHeight(searchHead);
        drawable = getResources().getDrawable(R.color.themeColor);
        titleArea.setBackgroundDrawable(drawable);
        scroller.addOnScrollChangedListener(scrollChangedListener);
        // The same expression is used again in onActivityResult after the city changes.
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        //  banner
        _presenter.getHomeImg(); //请求轮播图
        _presenter.getAppConfig();
        _presenter.getMainPageConfig();
        _presenter.loadMerchantDefaultInfo();
    }

    //首页（追加功能模块）
    @Override
    public void refreshAppConfig(boolean category, boolean search, boolean message) {
        // Stored so that the scroll listener knows whether to show the outer title bar.
        searchView = search;
        ViewUtils.setVisible(menu, category);
        ViewUtils.setVisible(searchContainer, searchView);
    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> functions) {
        // The first list both builds and sets the adapter; every later call only refreshes it.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new HomeFunctionAdapter(functions);
            featuredCategories.setAdapter(homeFunctionAdapter);
        }
        homeFunctionAdapter.refresh(functions);
    }

    public void initViews() {
        activity = (MainActivity) getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // recyclerView is passed for layout params but the header is not attached; the adapter
        // takes it as its header.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.hotgoods_courses_head_templete_fifth, recyclerView, false);
        banner.setDirection(AutoScrollViewPager.RIGHT);
        // 4000 × 2 = 8000 ms between slides.
        banner.setInterval(AUTO_SCROLL_DELAY_TIME_IN_MS * 2);
        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The looping pager's position goes through the adapter's getPosition to get a dot
                // index. The adapter is always set on the pager after it is created, so it is
                // non-null by the time a page changes.
                resetAutoScrollDots(autoScrollViewPagerAdapter.getPosition(position));
            }
        });
        categoryPopupWindow = new CategoryPopupWindow(getActivity(),
                new CourseCategoryAdapter.OnCourseSearchListener() {
                    @Override
                    public void onCourseSearch(SearchFilter filter, String courseName, boolean isFind) {
                        CourseListWebViewActivity.startFrom(visitActivity(), filter);
                    }
                });
        // Must follow the popup's creation, since it writes into categoryPopupWindow.
        fitPopupWindowOverStatusBar(true);
        categoryPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                activity.setTransparent(false);
            }
        });

    }

    /**
     * Does nothing when there are no dots or the index is past the last dot. For example, with 3
     * dots an index of 3 is ignored and the current selection stays.
     */
    private void resetAutoScrollDots(int currentDotPosition) {
        if (autoScrollDotsContainer != null) {
            int dotSize = autoScrollDotsContainer.getChildCount();
            if (dotSize != 0) {
                int lastDotPosition = dotSize - 1;
                if (currentDotPosition <= lastDotPosition) {
                    for (int i = 0; i < dotSize; i++) {
                        autoScrollDotsContainer.getChildAt(i).setSelected(false);
                    }
                    autoScrollDotsContainer.getChildAt(currentDotPosition).setSelected(true);
                }
            }
        }
    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> banners) {
        // Scrolling stops first and restarts at the end of each branch. The first call builds the
        // adapter from these banners. Later calls apply new banners only if isLoopWithDefault is
        // true; otherwise they just restart scrolling.
        stopAutoScroll();
        if (autoScrollViewPagerAdapter == null) {
            autoScrollViewPagerAdapter = new AutoScrollViewPagerAdapter(banners);
            autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
            autoScrollViewPagerAdapter.setInfiniteLoop(true);
            banner.setAdapter(autoScrollViewPagerAdapter);
            initAutoScrollDots(DataUtils.getSize(banners));
            startAutoScroll();
        } else {
            if (autoScrollViewPagerAdapter.isLoopWithDefault()) {
                autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
                autoScrollViewPagerAdapter.refreshBanner(banners);
                initAutoScrollDots(DataUtils.getSize(banners));
            }
            startAutoScroll();
        }
    }

    @Override
    public void displayDefaultBanner() {
        // Uses the adapter's local images, built from a null list. If an adapter already exists
        // and isLoopWithDefault is true, it only restarts scrolling and returns. Otherwise it sets
        // looping on the adapter, sets it on the pager and sizes the dots by getLocalImgSize.
        stopAutoScroll();
        if (autoScrollViewPagerAdapter == null) {
            autoScrollViewPagerAdapter = new AutoScrollViewPagerAdapter(null);
            autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
        } else {
            if (autoScrollViewPagerAdapter.isLoopWithDefault()) {
                startAutoScroll();
                return;
            }
        }
        autoScrollViewPagerAdapter.setInfiniteLoop(true);
        banner.setAdapter(autoScrollViewPagerAdapter);
        initAutoScrollDots(autoScrollViewPagerAdapter.getLocalImgSize());
        startAutoScroll();
    }

    public void fitPopupWindowOverStatusBar(boolean needFullScreen) {
        // Applies only on Lollipop and later. It sets PopupWindow's private mLayoutInScreen field
        // by reflection; if the field is missing or not accessible, the stack trace is printed and
        // the popup is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Field mLayoutInScreen = null;
            try {
                mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(categoryPopupWindow, needFullScreen);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFeaturedCampus() {
        // Location is started only after the permission flow grants it.
        requestLocationPermissions();
    }


    private void requestLocationPermissions() {
        // Request code 3 must match the requestCode on the @PermissionGranted and
        // @PermissionDenied methods below.
        PermissionRequester.build()
                .attach(HomePageTempletefifthFragment.this)
                .permissions(PermissionChecker.Permissions.LOCATION)
                .requestCode(3)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The dispatcher routes the result to the method annotated for this request code.
        PermissionDispatcher.onRequestPermissionsResult(HomePageTempletefifthFragment.this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 3)
    public void onLocationPermissionGranted() {
        // Starts locating with bdLocationListener, which saves the coordinates.
        BaiDuMapSdk.startLocating(bdLocationListener);
    }

    @Override
    public void switchLocationStatus(boolean open) {
        if (open) {
            requestLocationPermissions();
        } else {
            // Turning location off only removes the listener; the coordinates saved earlier stay.
            BaiDuMapSdk.removeLocatingListener(bdLocationListener);
        }
    }

    @PermissionDenied(requestCode = 3)
    public void onLocationPermissionDenied(String info) {
        toastMsg(R.string.toast_error_location_permission_denied);
        // On denial, 0.0, 0.0 is stored in place of real coordinates.
        SpsActions.saveLngLat(0.0, 0.0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city label is updated and the page reloaded only when both the request code and the
        // result code match.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            _presenter.pullToRefresh();
        }
    }

    /**
     * 使用本地图片地址作为轮播图
     */
    public void displayDefaultBanner(List<HomePageImgResponse.ResultBean.BannerBean> banners) {
        // Works like the no-argument displayDefaultBanner, except that it sets the click delegate
        // each time the adapter is set on the pager rather than only when the adapter is created.
        stopAutoScroll();
        if (autoScrollViewPagerAdapter == null) {
            autoScrollViewPagerAdapter = new AutoScrollViewPagerAdapter(null);
        } else {
            if (autoScrollViewPagerAdapter.isLoopWithDefault()) {
                startAutoScroll();
                return;
            }
        }
        autoScrollViewPagerAdapter.setInfiniteLoop(true);
        autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
        banner.setAdapter(autoScrollViewPagerAdapter);
        initAutoScrollDots(autoScrollViewPagerAdapter.getLocalImgSize());
        startAutoScroll();
    }

    private void initAutoScrollDots(int indicatorCount) {
        if (autoScrollDotsContainer != null) {
            // Old dots are cleared so the count always equals indicatorCount.
            autoScrollDotsContainer.removeAllViews();
            // With 3 banners each dot is dip2px(25) wide; with 6 banners it is dip2px(12).
            int indicatorWidth = indicatorCount > INDICATOR_MAX_WIDTH_USEFUL_SIZE ? DisplayUtil.dip2px(getActivity(), INDICATOR_MAX_WIDTH / 2) : DisplayUtil.dip2px(getActivity(), INDICATOR_MAX_WIDTH);
            for (int i = 0; i < indicatorCount; i++) {
                // Inflated without a parent, so the LinearLayout params below are set explicitly.
                View view = LayoutInflater.from(autoScrollDotsContainer.getContext()).inflate(R.layout.widget_homepage_banner_indicator_dot, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.height = DisplayUtil.dip2px(getActivity(), INDICATOR_HEIGHT);
                params.width = indicatorWidth;
                params.rightMargin = DisplayUtil.dip2px(getActivity(), INDICATOR_MARGIN);
                params.leftMargin = DisplayUtil.dip2px(getActivity(), INDICATOR_MARGIN);
                view.setLayoutParams(params);
                // The first dot is selected to match the pager's first page.
                if (i == 0) {
                    view.setSelected(true);
                }
                autoScrollDotsContainer.addView(view);
            }
        }
    }

    //界面刷新完毕
    @Override
    public void refreshCompleted() {
        // Stops the refresh spinner that a pull or pullToRefresh started.
        swipeToLoadLayout.setRefreshing(false);
    }

    //轮播图点击回调
    private AutoScrollViewPagerAdapter.BannerPageActionDelegate bannerPageActionDelegate = new AutoScrollViewPagerAdapter.BannerPageActionDelegate() {
        @Override
        public void onClick(String url, String title) {
            // Banners with an empty or null url do nothing when clicked.
            if (!TextUtils.isEmpty(url)) {
                WebClientActivity.startFrom(HomePageTempletefifthFragment.this, title, url, false);
            }
        }
    };

    /**
     * Does nothing until an adapter exists, so it is safe to call early.
     */
    private void startAutoScroll() {
        if (autoScrollViewPagerAdapter != null) {
            banner.startAutoScroll();
        }
    }

    private void stopAutoScroll() {
        if (autoScrollViewPagerAdapter != null) {
            banner.stopAutoScroll();
        }
    }

    @Override
    public void onDestroyView() {
        // The location listener is removed before the view is torn down, and then the shared
        // FeaturedGoodsAdapter buffer is cleared.
        BaiDuMapSdk.removeLocatingListener(bdLocationListener);
        super.onDestroyView();
        FeaturedGoodsAdapter.clearBuffer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //系统定位返回
    private BDLocationListener bdLocationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null location is ignored. Otherwise it is logged and its longitude and latitude
            // are saved, in that order.
            if (bdLocation != null) {
                Logger.BnhLogger.logger.i(TAG, "name:%s,code:%s,lng:%s,lat:%s", bdLocation.getCity(), bdLocation.getCityCode(), bdLocation.getLongitude(), bdLocation.getLatitude());
                SpsActions.saveLngLat(bdLocation.getLongitude(), bdLocation.getLatitude());
            }
        }
    };

    private CallbackableScrollView.OnScrollChangedListener scrollChangedListener = new CallbackableScrollView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged(int x, int y, int oldx, int oldy) {

            if (searchView) {
                // At or below fadingHeight of scroll, the outer title bar shows and the status-bar
                // placeholder takes the theme colour; above it, the outer bar is hidden.
                if (y >= fadingHeight) {
                    titleAreaOut.setVisibility(View.VISIBLE);
                    statusBarPlaceHolder.setBackgroundColor(getResources().getColor(R.color.themeColor));
                } else {
                    titleAreaOut.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public String host() {
        return TAG;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null before the view is created. Otherwise the whole view is hidden while
        // the fragment is not visible to the user.
        if (getView() != null)
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
    }
}
