/*
 * Drives the app's home page as the view side of an MVP pair, with HopeArtMainPresenter pushing
 * results back through the HopeArtMainView callbacks: banners, recommended courses, city text and
 * refresh completion. onAttach takes the host as the redirect callback, then onViewCreated sets up
 * views, wires listeners, asks the presenter for the merchant's default info and may show a
 * one-time guide overlay. Pull-to-refresh, RxBus campus-change events and a city-change activity
 * result all lead to presenter.pullToRefresh. The banner pager auto-scrolls with a row of
 * indicator dots rebuilt on each fill. Scrolling past the search header reveals a second title
 * bar.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HopeRecommendResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.callback.PageRedirectCallback;
import com.renteto.parents.x.ui.homepage.activity.ApplyGameActivity;
import com.renteto.parents.x.ui.homepage.activity.ArtExamActivity;
import com.renteto.parents.x.ui.homepage.activity.BranchCampusActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseListWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.HopeArtCourseListActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.activity.YanXueYingActivity;
import com.renteto.parents.x.ui.homepage.adapter.AutoScrollViewPagerAdapter;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HopeArtCourseMainAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HopeArtMainPresenter;
import com.renteto.parents.x.ui.homepage.view.HopeArtMainView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.RoundImageView;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.widget.autoscrollviewpager.AutoScrollViewPager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.BaiDuMapSdk;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.utils.guidelayer.NewbieGuide;
import com.coding.qzy.baselibrary.utils.guidelayer.core.Controller;
import com.coding.qzy.baselibrary.utils.guidelayer.listener.OnGuideChangedListener;
import com.coding.qzy.baselibrary.utils.guidelayer.listener.OnLayoutInflatedListener;
import com.coding.qzy.baselibrary.utils.guidelayer.model.GuidePage;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

/**
 * Description: 首页
 */
public class HopeArtHomePageFragment extends BaseMvpFragment<HopeArtMainView, HopeArtMainPresenter>
        implements HopeArtMainView {
    /**
     * Also returned by host(), so the presenter side and this log output share one identifier.
     */
    public static final String TAG = "HopeArtHomePageFragment";
    /**
     * Indicator sizes in dp, converted to pixels in initAutoScrollDots.
     */
    final int INDICATOR_HEIGHT = 3;
    final int INDICATOR_MAX_WIDTH = 25;
    /**
     * Above this many banners, each dot's width halves: with 5 banners, 25 / 2 gives 12 dp by
     * integer division, while 4 or fewer banners get the full 25 dp.
     */
    final int INDICATOR_MAX_WIDTH_USEFUL_SIZE = 4;
    final int INDICATOR_MARGIN = 5;
    static final int AUTO_SCROLL_DELAY_TIME_IN_MS = 4000;
    @Bind(R.id.city)
    TextView city;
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

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Inflated in initViews and handed once to the recommend adapter as its header.
     * displayRecommed hides it when the list is empty.
     */
    private View header;

    @Bind(R.id.searchOutContainer)
    LinearLayout searchOutContainer;
    @Bind(R.id.titleAreaOut)
    LinearLayout titleAreaOut;
    @Bind(R.id.searchHead)
    RelativeLayout searchHead;

    @Bind(R.id.perennialClass)
    RoundImageView perennialClass;
    @Bind(R.id.shortClass)
    RoundImageView shortClass;
    @Bind(R.id.searchContainer)
    RelativeLayout searchContainer;
    /**
     * Shows the city passed to providerCity or setCityname. This is separate from the city field,
     * which shows the stored current city name.
     */
    @Bind(R.id.menu)
    TextView menu;
    /**
     * Built in initGuideLayer. The skip buttons call remove on this field rather than on the
     * controller passed to their callback.
     */
    private Controller guideController;
    private Animation exitAnimation;
    private MainActivity activity;
    private HopeArtCourseMainAdapter hotGoodsAdapter;
    private List<HopeRecommendResponse.Recommend> hotGoodsBeen;

    private AutoScrollViewPagerAdapter autoScrollViewPagerAdapter;
    /**
     * Opens a banner's link in WebClientActivity with its title. A banner whose jumpUrl is null or
     * empty does nothing on click.
     */
    private AutoScrollViewPagerAdapter.BannerPageActionDelegate bannerPageActionDelegate = new AutoScrollViewPagerAdapter.BannerPageActionDelegate() {
        @Override
        public void onClick(String jumpUrl, String title) {
            if (!TextUtils.isEmpty(jumpUrl)) {
                //跳转到图片详情
                WebClientActivity.startFrom(HopeArtHomePageFragment.this, title, jumpUrl, false);
            }
        }
    };

    /**
     * Height of searchHead read in initViews. A vertical scroll offset at or beyond this value
     * shows titleAreaOut.
     */
    private int fadingHeight;
    private Drawable drawable;
    private PageRedirectCallback pageRedirectCallback;
    private CallbackableScrollView.OnScrollChangedListener scrollChangedListener = new CallbackableScrollView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged(int sx, int sy, int ox, int oy) {
            // Worked case: with fadingHeight 120, offset 120 shows the outer title bar and offset
            // 119 hides it. The status bar placeholder is only ever set to the theme colour here;
            // the hidden branch leaves its colour as it was.
            if (sy >= fadingHeight) {
                titleAreaOut.setVisibility(View.VISIBLE);
                statusBarPlaceHolder.setBackgroundColor(getResources().getColor(R.color.themeColor));

            } else {

                titleAreaOut.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Saves longitude and latitude only when a non-null fix arrives. It is removed in
     * onDestroyView.
     */
    private BDLocationListener bdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                Logger.BnhLogger.logger.i(TAG, "name:%s,code:%s,lng:%s,lat:%s", bdLocation.getCity(), bdLocation.getCityCode(), bdLocation.getLongitude(), bdLocation.getLatitude());
                SpsActions.saveLngLat(bdLocation.getLongitude(), bdLocation.getLatitude());
            }
        }
    };


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity; any other context makes this cast throw
        // ClassCastException during attach.
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setListener uses city and swipeToLoadLayout, which initViews prepares.
        // initGuideLayer highlights perennialClass, shortClass and searchContainer, so it runs
        // after the views are bound. Presenter results come back later through the view callbacks.
        initViews();
        setListener();
        _presenter.loadMerchantDefaultInfo();
        initGuideLayer();
    }

    public void initGuideLayer() {
        // The guide appears only while the stored flag is true. The flag is cleared right after
        // show(), so later view creations skip the whole builder.
        if (SpsActions.getGuideLayer()) {
            // Fades from fully opaque to transparent over 600 ms. setFillAfter keeps the
            // transparent end state, and it is attached only to the third page.
            exitAnimation = new AlphaAnimation(1f, 0f);
            exitAnimation.setDuration(600);
            exitAnimation.setFillAfter(true);
            guideController = NewbieGuide.with(getActivity())
                    .setLabel("guide")//设置引导层标示
                    .setShowCounts(1)//设置引导层显示次数
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                        }

                        @Override
                        public void onRemoved(Controller controller) {
                        }
                    })
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(perennialClass)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_hopeart_guide1, R.id.ivNext)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(View view, final Controller controller) {
                                    // The first two pages each install a skip button that removes
                                    // the whole guide. The third page has no skip handler and ends
                                    // with the exit animation.
                                    ImageView ivSkip = (ImageView) view.findViewById(R.id.ivSkip);
                                    ivSkip.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            guideController.remove();
                                        }
                                    });
                                }
                            }))
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(shortClass)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_hopeart_guide2, R.id.ivNext)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(View view, final Controller controller) {
                                    ImageView ivSkip = (ImageView) view.findViewById(R.id.ivSkip);
                                    ivSkip.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            guideController.remove();
                                        }
                                    });
                                }
                            }))
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(searchContainer)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_hopeart_guide3, R.id.ivNext)
                            .setExitAnimation(exitAnimation))
                    .build();
            guideController.show();
            SpsActions.setGuideLayer(false);
        }
    }

    @Override
    protected HopeArtMainPresenter createPresenter() {
        return new HopeArtMainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hopeart_homepage;
    }

    @Override
    public void providerCity(String city) {
        menu.setText(city);
    }

    /**
     * 设置监听事件
     */
    public void setListener() {
        // Each pull asks the presenter to reload. The spinner stops only when the presenter calls
        // refreshCompleted.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.pullToRefresh();
            }
        });
        //切换校区
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class)
                .subscribe(new Action1<ChangeMerchantEvent>() {
                    @Override
                    public void call(ChangeMerchantEvent changeMerchantEvent) {
                        _presenter.pullToRefresh();
                    }
                }));
        //消息数发生变化
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class)
                .subscribe(new Action1<MessageEvent>() {
                    @Override
                    public void call(MessageEvent messageEvent) {
                        setNum();
                    }
                }));
        // Clicks are throttled through RxExt.clickThrottle before BranchCampusActivity is launched
        // for a result. The result is read in onActivityResult with REQUEST_CODE_CHANGE_CITY.
        addViewSubscription(RxView.clicks(city).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                LauncherManager.launcher.launchForResult(HopeArtHomePageFragment.this, BranchCampusActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
            }
        }));
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent event) {
            }
        }));
    }

    /**
     * Reached both through this annotation and the listeners the binder installs, always with the
     * clicked view. Ids not matched by a case fall through the switch and do nothing.
     */
    @OnClick({R.id.searchContainer, R.id.searchOutContainer, R.id.meishukaoji, R.id.tuijian, R.id.bisaibaoming, R.id.yanxueying, R.id.perennialClass, R.id.shortClass})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.searchContainer:
            // Both search containers open the same course search, so the inner and outer search
            // bars behave alike.
            case R.id.searchOutContainer:
                SearchActivity.startFrom(HopeArtHomePageFragment.this, new SearchFilter.Builder().buildToCourse());
                break;
            case R.id.meishukaoji:
                ArtExamActivity.startFrom(visitActivity());
                break;
            case R.id.bisaibaoming:
                ApplyGameActivity.startFrom(visitActivity());
                break;
            case R.id.yanxueying:
                YanXueYingActivity.startFrom(visitActivity());
                break;
            // perennialClass and shortClass build the same course filter and differ only in the
            // goods type, NORMALCLASS or SHORTCLASS.
            case R.id.perennialClass:
                SearchFilter searchFilter = new SearchFilter.Builder().buildToCourse();
                searchFilter.setGoodType(HopeArtCourseListActivity.NORMALCLASS);
                CourseListWebViewActivity.startFrom(visitActivity(), searchFilter);
                break;
            case R.id.shortClass:
                SearchFilter searchShortFilter = new SearchFilter.Builder().buildToCourse();
                searchShortFilter.setGoodType(HopeArtCourseListActivity.SHORTCLASS);
                CourseListWebViewActivity.startFrom(visitActivity(), searchShortFilter);
                break;
        }
    }

    public void setNum() {
        if (MessageEvent.num != null) {
            if (MessageEvent.num > 0) {
            }
        }
    }

    /**
     * 推荐课程
     *
     * @param response
     */
    @Override
    public void displayRecommed(List<HopeRecommendResponse.Recommend> response) {
        // The list is stored before any adapter work. The adapter, its click handler and its
        // header are created only on the first call. Later calls reuse them and just refresh the
        // data.
        hotGoodsBeen = response;
        if (hotGoodsAdapter == null) {
            hotGoodsAdapter = new HopeArtCourseMainAdapter();
            hotGoodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    HopeRecommendResponse.Recommend hotGoodsBean = (HopeRecommendResponse.Recommend) data;
                    // The click hands back the bound item as Object, so it is cast to Recommend to
                    // read goods_id and goods_type for the detail page.
                    HybridUtils.toCourseDetailsWeb(visitActivity(), hotGoodsBean.goods_id, hotGoodsBean.goods_type, "2", "", "");
                }
            });
            hotGoodsAdapter.setHeaderView(header);
        }
        // Worked case: an empty list hides the header and its "more" link, while a list of 3 shows
        // it above the items.
        ViewUtils.setVisible(header, DataUtils.getSize(hotGoodsBeen) > 0);
        // The adapter is set again on every call, then refreshed with the new list.
        recyclerView.setAdapter(hotGoodsAdapter);
        hotGoodsAdapter.refresh(hotGoodsBeen);
    }


    public void initViews() {
        GlideUtil.load(visitActivity(), R.mipmap.perennial_class, perennialClass, new RequestOptions());
        GlideUtil.load(visitActivity(), R.mipmap.short_class, shortClass, new RequestOptions());
        city.setText(SpsActions.getCurrentCity().getName());
        // Read once here, so fadingHeight depends on searchHead's height at the moment initViews
        // runs.
        fadingHeight = ViewUtils.getViewHeight(searchHead);
        drawable = getResources().getDrawable(R.color.color_f6f6f6);
        titleArea.setBackgroundDrawable(drawable);
        scroller.addOnScrollChangedListener(scrollChangedListener);
        // The host is cast again to MainActivity, which onAttach already required.
        activity = ((MainActivity) getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list scrolls with the outer scroller rather than
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // Inflated with recyclerView as parent only to resolve layout params, with attachToRoot
        // false; the adapter adds it.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.hopeart_hotcourses_head, recyclerView, false);
        // The "more" link opens the normal-class course list, the same target as a tap on
        // perennialClass.
        header.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchFilter filter = new SearchFilter.Builder().buildToCourse();
                filter.setGoodType(HopeArtCourseListActivity.NORMALCLASS);
                CourseListWebViewActivity.startFrom(visitActivity(), filter);
            }
        });
        banner.setDirection(AutoScrollViewPager.RIGHT);
        // Pages switch every 8000 ms toward the right.
        banner.setInterval(8000);
        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With infinite looping the pager position runs past the banner count, so the
                // adapter maps it back to a real banner index before a dot is selected.
                resetAutoScrollDots(autoScrollViewPagerAdapter.getPosition(position));
            }
        });
    }

    /**
     * 刷新autoDots的选中状态
     *
     * @param currentDotPosition 当前dot需要选中的索引
     */
    private void resetAutoScrollDots(int currentDotPosition) {
        // Does nothing when the container is unbound, has no dots, or the index is past the last
        // dot. With 3 dots, index 2 selects the third and index 3 is ignored.
        if (autoScrollDotsContainer != null) {
            int dotSize = autoScrollDotsContainer.getChildCount();
            if (dotSize != 0) {
                int lastDotPosition = dotSize - 1;
                if (currentDotPosition <= lastDotPosition) {
                    // Every dot is cleared before one is selected, so exactly one dot stays
                    // highlighted.
                    for (int i = 0; i < dotSize; i++) {
                        autoScrollDotsContainer.getChildAt(i).setSelected(false);
                    }
                    autoScrollDotsContainer.getChildAt(currentDotPosition).setSelected(true);
                }
            }
        }
    }


    /**
     * 设置banner
     *
     * @param banners
     */
    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> banners) {
        // Auto-scroll is paused before the adapter or its data change. The first fill creates the
        // adapter; later fills refresh its banners. Scrolling resumes afterwards.
        stopAutoScroll();
        if (autoScrollViewPagerAdapter == null) {
            autoScrollViewPagerAdapter = new AutoScrollViewPagerAdapter(banners);
            autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
            autoScrollViewPagerAdapter.setInfiniteLoop(true);
            banner.setAdapter(autoScrollViewPagerAdapter);
            // One dot per banner, rebuilt from scratch so a changed banner count is reflected.
            initAutoScrollDots(DataUtils.getSize(banners));
            startAutoScroll();
        } else {
            // The click delegate is set again on each refresh before the banners are replaced.
            autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
            autoScrollViewPagerAdapter.refreshBanner(banners);
            initAutoScrollDots(DataUtils.getSize(banners));
            startAutoScroll();
        }
    }


    @Override
    public void displayDefaultBanner() {
        // Shows the adapter's local images when no remote banners exist. A null list makes the
        // adapter fall back to them.
        stopAutoScroll();

        if (autoScrollViewPagerAdapter == null) {
            autoScrollViewPagerAdapter = new AutoScrollViewPagerAdapter(null);
            autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
        } else if (autoScrollViewPagerAdapter.isLoopWithDefault()) {
            startAutoScroll();
            return;
        }

        autoScrollViewPagerAdapter.setInfiniteLoop(true);
        banner.setAdapter(autoScrollViewPagerAdapter);
        // The dot count comes from the number of local images, not from any banner list.
        initAutoScrollDots(autoScrollViewPagerAdapter.getLocalImgSize());
        startAutoScroll();
    }

    @Override
    public void requestFeaturedCampus() {
    }

    private void requestLocationPermissions() {
        PermissionRequester.build()
                .attach(this)
                .permissions(PermissionChecker.Permissions.LOCATION)
                .requestCode(3)
                .request();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are forwarded to PermissionDispatcher, which matches them to annotated handlers
        // on this fragment by request code.
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void switchLocationStatus(boolean openLocationInOverSeas) {
    }


    @PermissionDenied(requestCode = 3)
    public void onLocationPermissionDenied(String permissionName) {
        toastMsg(R.string.toast_error_location_permission_denied);
        // A denied location permission stores 0.0, 0.0 as the saved coordinates.
        SpsActions.saveLngLat(0.0, 0.0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: a city-change request that returns any other result code leaves
        // the shown city and data unchanged.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY) {
            if (resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
                city.setText(SpsActions.getCurrentCity().getName());
                _presenter.pullToRefresh();
            }
        }
    }

    /**
     * Follows the same steps as displayDefaultBanner() and resumes early when defaults are already
     * looping. The click delegate is set here on every path that resets the pager.
     */
    public void displayDefaultBanner(List<HomePageImgResponse.ResultBean.BannerBean> otherBanner) {
        stopAutoScroll();
        if (autoScrollViewPagerAdapter == null) {
            //本地banner
            autoScrollViewPagerAdapter = new AutoScrollViewPagerAdapter(null);
        } else if (autoScrollViewPagerAdapter.isLoopWithDefault()) {
            startAutoScroll();
            return;
        }

        autoScrollViewPagerAdapter.setInfiniteLoop(true);
        autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
        banner.setAdapter(autoScrollViewPagerAdapter);
        initAutoScrollDots(autoScrollViewPagerAdapter.getLocalImgSize());
        startAutoScroll();
    }

    /**
     * divider is the number of dots to draw. Existing dots are removed first, so repeated fills
     * never stack extra dots.
     */
    private void initAutoScrollDots(int divider) {
        if (autoScrollDotsContainer != null) {
            autoScrollDotsContainer.removeAllViews();
            // The width is computed once for all dots: 5 or more get 12 dp each, 4 or fewer get 25
            // dp.
            int dotWidth = DisplayUtil.dip2px(getActivity(), divider > INDICATOR_MAX_WIDTH_USEFUL_SIZE ? INDICATOR_MAX_WIDTH / 2 : INDICATOR_MAX_WIDTH);
            for (int i = 0; i < divider; i++) {
                // Inflated without a parent, so the layout params below are set explicitly before
                // the view is added.
                View view = LayoutInflater.from(autoScrollDotsContainer.getContext()).inflate(R.layout.widget_homepage_banner_indicator_dot, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Height, width and margins are dp values converted through dip2px.
                params.height = DisplayUtil.dip2px(getActivity(), INDICATOR_HEIGHT);
                params.width = dotWidth;
                params.rightMargin = DisplayUtil.dip2px(getActivity(), INDICATOR_MARGIN);
                params.leftMargin = DisplayUtil.dip2px(getActivity(), INDICATOR_MARGIN);
                view.setLayoutParams(params);
                // The first dot starts selected, matching the pager's first page after a reset.
                if (i == 0) {
                    view.setSelected(true);
                }
                autoScrollDotsContainer.addView(view);
            }
        }
    }

    private void startAutoScroll() {
        // Guarded on the adapter, so the pager is never started or stopped before any banner
        // adapter exists.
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
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // The location listener is removed before the base class tears the view down.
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

    @Override
    public String host() {
        return TAG;
    }

    public void setCityname(String cityname) {
        menu.setText(cityname);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null before the view is created, so the visibility change is skipped then.
        // After that, the root view is hidden whenever the fragment is not visible to the user.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
