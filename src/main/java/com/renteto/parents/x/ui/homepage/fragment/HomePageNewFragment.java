/*
 * Builds the home page tab: a city picker, a search bar, a message badge, a banner, shortcut
 * tiles, a discount pager and a recommended-course list. In onViewCreated it wires click streams
 * and sizes the widgets, then asks the presenter for the first data. The presenter answers through
 * HomePageView callbacks such as displayGrabDiscount, fillBanner and refreshCompleted. A scroll
 * listener fades the toolbar in using heights that are measured after layout. A hook on the
 * pull-to-refresh header hides the toolbar while the user pulls. View-bound state, such as the
 * adapter and the inflated stub, belongs to one created view and is reset in onDestroyView.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.CategoryDao;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.CarouselResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HotCampusResponse;
import com.renteto.parents.api.response.NearestCampusResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.common.utils.StatusBarUtil;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.MainAdapter;
import com.renteto.parents.x.ui.callback.PageRedirectCallback;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedCategoriesAdapter;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HomePageDiscountAdapter;
import com.renteto.parents.x.ui.homepage.adapter.RecommendedCoursesAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.transformer.ScaleInTransformer;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;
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
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the passive view for HomePagePresenter: the presenter loads data and calls back into the
 * HomePageView methods here. Banner taps arrive through OnBannerListener.
 */
public class HomePageNewFragment extends BaseMvpFragment<HomePageView, HomePagePresenter>
        implements HomePageView, OnBannerListener {
    /**
     * Log tag used by the category click timing and name logs.
     */
    private static final String TAG = "HomePageFragment";
    @Bind(R.id.city)                TextView            city;
    @Bind(R.id.homeMessage)         FrameLayout         homeMessage;
    @Bind(R.id.homeMessageNum)      TextView            homeMessageNum;
    @Bind(R.id.featuredCategories)  FixedGridView       featuredCategories;
    @Bind(R.id.featuredGoods)       FixedListView       featuredGoods;
    @Bind(R.id.swipeToLoadLayout)   SwipeToLoadLayout   swipeToLoadLayout;
    @Bind(R.id.swipe_target)        CallbackableScrollView scroller;
    @Bind(R.id.toolbar)             Toolbar toolbar;
    @Bind(R.id.statusBarPlaceHolder) View statusBarPlaceHolder;
    @Bind(R.id.search)                  EditText        search;
    @Bind(R.id.searchIcon)              ImageView       searchIcon;
    @Bind(R.id.searchContainer)         LinearLayout    searchContainer;
    @Bind(R.id.convenientBanner)    Banner              convenientBanner;
    @Bind(R.id.llMultiple)          LinearLayout        llMultiple;
    @Bind(R.id.ivQueryCourse)       ImageView           ivQueryCourse;
    @Bind(R.id.ivQueryCampus)       ImageView           ivQueryCampus;
    /**
     * Only one of the two stubs is inflated, and which one depends on AppConfig.getOneToOne in
     * initMultipleView.
     */
    @Bind(R.id.one)                 ViewStub            one;
    @Bind(R.id.two)                 ViewStub            two;
    @Bind(R.id.llGroupBuy)          LinearLayout        llGroupBuy;
    /**
     * These tiles are not bound at creation. They live inside whichever stub gets inflated and are
     * looked up after that.
     */
    ImageView                       ivQueryTeacher;
    ImageView                       ivQueryOneToOne;
    /**
     * Both are taken from a freshly inflated discount layout on each initGrabDiscount call, so
     * they always refer to the latest pager.
     */
    private LinearLayout llGrabDiscount;
    private ViewPager vpGrabDiscount;


    private FeaturedCategoriesAdapter featuredCategoriesAdapter;
    private RecommendedCoursesAdapter recommendedCoursesAdapter;

    private List<CarouselResponse.Result.Carousel> localImages = new ArrayList<>();
    private List<AdInfo> advList = null;

    private NearestCampusResponse.Result nearestCampus;

    /**
     * Set in onAttach by casting the host to MainActivity, so the host must be a MainActivity or
     * attaching fails.
     */
    private PageRedirectCallback pageRedirectCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_homepage;
    }


    /**
     * Makes the banner full screen width and keeps the width:height ratio passed in. Multiplying
     * before dividing keeps integer precision: for a 1080 px screen and a 750:300 ratio, the
     * height is 1080*300/750 = 432.
     */
    private void initBannerWidget(int width, int height) {
        ViewGroup.LayoutParams bannerParams = convenientBanner.getLayoutParams();
        bannerParams.width = Utils.getWidth(visitActivity());
        bannerParams.height = bannerParams.width * height / width;
        convenientBanner.setLayoutParams(bannerParams);
    }

    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean banner) {
        if (!TextUtils.isEmpty(banner.link)) {
            WebClientActivity.startFrom(HomePageNewFragment.this,banner.title,banner.link,false);
        }
    }

    /**
     * Each click stream goes through clickThrottle and is registered with addViewSubscription,
     * which ties it to this view's subscriptions. The RxBus event subscription is registered with
     * the presenter instead.
     */
    public void setListener(){
       addViewSubscription(RxView.clicks(city)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LauncherManager.launcher.launchForResult(HomePageNewFragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
                    }
                }));
        addViewSubscription(RxView.clicks(search)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                           SearchActivity.startFrom(HomePageNewFragment.this,new SearchFilter.Builder().buildToCourse());
                    }
                }));
        // Every MessageEvent on the bus redraws the unread badge from the static MessageEvent.num.
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent messageEvent) {
                setNum();
            }
        }));
        /**
         * 消息的点击监听
         */

        addViewSubscription(RxView.clicks(viewBy(R.id.homeMessage))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Guests are sent to login, not to the message list.
                        if (RenteToParent.hasLogined()) {
                            MessageActivity.startFrom(HomePageNewFragment.this);
                        } else {
                            LoginActivity.startFrom(getActivity(), null);
                        }
                    }
                }));


        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories)
                .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                        int position = adapterViewItemClickEvent.position();
                        // The start time lets the log at the end report how long the category
                        // lookup took.
                        long start = System.currentTimeMillis();
                        String name = featuredCategoriesAdapter.getItem(position).name;
                        String level = featuredCategoriesAdapter.getItem(position).level;
                        // A category with no level switches the main screen to its category tab
                        // rather than searching. If no redirect callback is set, the tap does
                        // nothing.
                        if (TextUtils.isEmpty(level)) {
                            if (pageRedirectCallback != null)
                                pageRedirectCallback.to(MainAdapter.CATEGORY);
                        } else {
                            Logger.BnhLogger.logger.i(TAG, name);
                            List<Category> categories = DbTools.getCategoryHelper().queryBuilder().where(CategoryDao.Properties.Level.eq(level)).build().list();
                            SearchFilter filter;
                            boolean fixCategoryNotFound = false;
                            // Only the first category with a matching level is used. When none
                            // matches, the search runs unfiltered and fixCategoryNotFound tells
                            // the list screen so.
                            if (categories.size() >= 1) {
                                filter = new SearchFilter.Builder().category(categories.get(0)).buildToCourse();
                            } else {
                                filter = new SearchFilter.Builder().buildToCourse();
                                fixCategoryNotFound = true;
                            }
                            SearchListActivity.startFrom(HomePageNewFragment.this, filter, name, fixCategoryNotFound);
                            Logger.BnhLogger.logger.i(TAG, "Search category cost %sms", System.currentTimeMillis() - start);
                        }
                    }
                }));
        // A pull asks the presenter for a refresh. The spinner stops when the presenter calls
        // refreshCompleted.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.pullToRefresh(true, false);
            }
        });
    }

    /**
     * Hides the badge when the count is null or at most zero, shows the number from 1 to 9, and
     * caps larger counts: 12 shows "9+".
     */
    public  void setNum(){
        if (MessageEvent.num!=null){
            if (MessageEvent.num >0){
                if (MessageEvent.num>9)
                {
                    homeMessageNum.setText("9+");
                }else{
                    homeMessageNum.setText(MessageEvent.num.toString());
                }
                homeMessageNum.setVisibility(View.VISIBLE);
            }else{
                homeMessageNum.setVisibility(View.GONE);
            }
        }else{
            homeMessageNum.setVisibility(View.GONE);
        }
    }

    /**
     * The order matters here. Listeners are wired first, then the banner is sized before it is
     * given images and started. The stub is inflated, the scroll fade and the header hook are
     * installed, and only then is the first data requested, so every callback finds its widgets
     * ready.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        search.setHint(URenteTo.getSearchString());
        setListener();
        initBannerWidget(Constants.BannerWidthDefault, Constants.BannerHeightDefault);
        convenientBanner.setImages(AppInitialize.initHomePageBannerResource())
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
        initMultipleView();
        // Shows the saved city, or the default city's name when none is stored.
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        initScrollerWidget();
        // Must run after the layout exists, because it reads the header view the SwipeToLoadLayout
        // already holds.
        reflectSwipeToLoadHeaderActions();
        //请求初始数据
        _presenter.loadMerchantDefaultInfo(true, false,false);
    }
    /**
     * 渲染优惠团购和精彩推荐
     * @param response
     */
    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean response) {
        // Both sections are drawn from the same response: the discount pager first, then the
        // recommended list.
        initGrabDiscount(response);
        initFeaturedGoods(response);
    }
    /**
     * Two tiles share a row, so cellWidth is half of the screen minus 14dp. A short tile is
     * (cellWidth-6dp)*176/348+6dp tall, and a tall tile uses 366 in place of 176. At 1080 px and 3
     * px per dp: cellWidth = (1080-42)/2 = 519, short = 501*176/348+18 = 271, tall =
     * 501*366/348+18 = 544, which is about two short tiles.
     */
    public void initMultipleView() {
        int cellWidth = (Utils.getWidth(visitActivity()) - Utils.dp2px(visitActivity(), 14)) / 2;
        //普通两张
        int puTongHeight = (cellWidth - Utils.dp2px(visitActivity(), 6)) * 176 / 348 + Utils.dp2px(visitActivity(), 6);
        ViewUtils.setViewWH(ivQueryCampus, cellWidth, puTongHeight);
        ViewUtils.setViewWH(ivQueryCourse, cellWidth, puTongHeight);
        // A ViewStub inflates only once, so this method must run once per created view. The tile
        // views exist only after inflate, which is why viewBy comes after it.
        if (AppConfig.getOneToOne()) {
            two.inflate();
            ivQueryTeacher = (ImageView) viewBy(R.id.ivQueryTeacher);
            ivQueryOneToOne = (ImageView) viewBy(R.id.ivQueryOneToOne);
            ViewUtils.setViewWH(ivQueryTeacher, cellWidth, puTongHeight);
            ViewUtils.setViewWH(ivQueryOneToOne, cellWidth, puTongHeight);
            ivQueryTeacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchListActivity.startFrom(HomePageNewFragment.this, new SearchFilter.Builder().buildToTeacher());

                }
            });
            ivQueryOneToOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     SearchListActivity.startFrom(HomePageNewFragment.this,new SearchFilter.Builder().buildToOneToOne());
                }
            });

        } else {
            one.inflate();
            ivQueryTeacher = (ImageView) viewBy(R.id.ivQueryTeacher);
            int gaoHeight = (cellWidth - Utils.dp2px(visitActivity(), 6)) * 366 / 348 + Utils.dp2px(visitActivity(), 6);
            ViewUtils.setViewWH(ivQueryTeacher, cellWidth, gaoHeight);
            ivQueryTeacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchListActivity.startFrom(HomePageNewFragment.this,new SearchFilter.Builder().buildToTeacher());
                }
            });
        }
        ivQueryCampus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchListActivity.startFrom(HomePageNewFragment.this,new SearchFilter.Builder().buildToCampus());
            }
        });
        ivQueryCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 SearchListActivity.startFrom(HomePageNewFragment.this,new SearchFilter.Builder().buildToCourse());
            }
        });
    }

    /**
     * The root of the latest inflated discount layout. It is the only child added to llGroupBuy.
     */
    private View discountView;

    /**
     * llGroupBuy is emptied first, so each call replaces the section rather than stacking copies.
     * A null response or an empty discount list hides the section and stops there.
     */
    public void initGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean response) {
        llGroupBuy.removeAllViews();
        if(response==null||response.discount_goods.isEmpty()) {
            llGroupBuy.setVisibility(View.GONE);
            return;
        }else{
            llGroupBuy.setVisibility(View.VISIBLE);
        }
        discountView = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_discount, null, false);
        llGrabDiscount = (LinearLayout) discountView.findViewById(R.id.llGrabDiscount);
        vpGrabDiscount = (ViewPager) discountView.findViewById(R.id.vpGrabDiscount);
        vpGrabDiscount.setPageMargin(40);
        // The offscreen limit equals the item count, so every discount page stays built while the
        // user swipes.
        vpGrabDiscount.setOffscreenPageLimit(response.discount_goods.size());
        vpGrabDiscount.setPageTransformer(true, new ScaleInTransformer());
        vpGrabDiscount.setAdapter(new HomePageDiscountAdapter(response.discount_goods, getActivity()));
        // With more than one item the pager opens on index 1 with its matching background. A
        // single item stays on index 0.
        if (response.discount_goods.size()>1) {
            vpGrabDiscount.setCurrentItem(1);
            llGrabDiscount.setBackgroundResource(R.mipmap.grab_discount_bg1);
        } else {
            llGrabDiscount.setBackgroundResource(R.mipmap.grab_discount_bg0);
        }
        discountView.findViewById(R.id.tvMoreLesson).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more link opens the course search with the privileges filter preset, using
                // the fixed value given below.
                CourseFilterPopupWindow.CourseFilter filter = new CourseFilterPopupWindow.CourseFilter();
                filter.privileges = "3";
                SearchListActivity.startFrom(getActivity(), new SearchFilter.Builder().buildToCourse(),filter);
            }
        });
        vpGrabDiscount.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The background drawable is looked up by name from the selected index: selecting
                // page 2 asks for grab_discount_bg2.
                llGrabDiscount.setBackgroundResource(ViewUtils.getResource(getActivity(), "grab_discount_bg" + position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        llGroupBuy.addView(discountView);
    }



    /**
     * The three heights below stay 0 until getScrollAbleHeight runs after layout, so scroll
     * changes before then change nothing.
     */
    private int titleBarHeight = 0;
    private int scrollerHeight = 0;
    private int scrollAbleHeight = 0;

    /**
     * Gives how far the content can scroll: content height minus screen height plus the top of the
     * visible frame. With 3000 px of content, a 1920 px screen and a top of 72, the result is
     * 3000-1920+72 = 1152.
     */
    public void getScrollAbleHeight() {
        titleBarHeight = toolbar.getHeight();
        int[] titleBarLocation = new int[2];
        toolbar.getLocationInWindow(titleBarLocation);
        scrollerHeight = scroller.getChildAt(0).getHeight();

        Rect outRect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        scrollAbleHeight = scrollerHeight - Utils.getHeight(getActivity()) + outRect.top;
    }


    private void initScrollerWidget() {
        // Posting to the decor view defers the measurement until after layout, when the toolbar
        // and scroll content have real heights.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                getScrollAbleHeight();
            }
        });
        scroller.addOnScrollChangedListener(new CallbackableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The fade runs only when the content can scroll farther than the toolbar is tall.
                // This also keeps the divisor below above zero.
                if (scrollAbleHeight > titleBarHeight) {
                    // Integer steps run left to right: t*255/scrollAbleHeight first, then times 4.
                    // So the toolbar is fully opaque after about a quarter of the scroll range.
                    // With a range of 1152, t=100 gives 22*4 = 88, and t=290 gives 64*4 = 256,
                    // which is clamped to 255. The lower clamp handles negative offsets.
                    int alpha = t * 255 / scrollAbleHeight * 4;
                    if (alpha > 255) alpha = 255;
                    if (alpha < 0) alpha = 0;
                    // The toolbar colour follows the app config. The status bar placeholder uses
                    // the same colour only in dark mode; otherwise it turns black at the same
                    // alpha.
                    switch (AppConfig.appConfigStatus){
                        case Mec:
                            toolbar.setBackgroundColor(Color.argb(alpha, 244, 129, 32));
                            if (StatusBarUtil.isDarkMode) {
                                statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha, 244, 129, 32));
                            } else {
                                statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
                            }
                            break;
                        case YiXueTang:
                            toolbar.setBackgroundColor(Color.argb(alpha, 52, 165, 53));
                            if (StatusBarUtil.isDarkMode) {
                                statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha, 52, 165, 53));
                            } else {
                                statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
                            }
                            break;
                        default:
                            toolbar.setBackgroundColor(Color.argb(alpha, 202, 39, 41));
                            if (StatusBarUtil.isDarkMode) {
                                statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha, 202, 39, 41));
                            } else {
                                statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
                            }
                            break;
                    }
                    // Above half opacity (127.5) the search area switches to its selected state.
                    // An alpha of 88 keeps it in the light state.
                    if (alpha > 255 / 2.0f){
                        searchAreaToDarkMode();
                    }else{
                        searchAreaToLightMode();
                    }
                }
            }
        });
    }

    /**
     * Sets the selected state on all three search views together, so any state-dependent styling
     * on them changes at the same moment.
     */
    private void searchAreaToDarkMode() {
        search.setSelected(true);
        searchIcon.setSelected(true);
        searchContainer.setSelected(true);
    }

    private void searchAreaToLightMode() {
        search.setSelected(false);
        searchIcon.setSelected(false);
        searchContainer.setSelected(false);
    }

    /**
     * Tracks whether the current refresh has finished. It decides whether onReset may show the
     * toolbar again.
     */
    boolean isCompleted = true;

    /**
     * Uses reflection to read SwipeToLoadLayout's private mHeaderView and attaches a trigger
     * delegate only when that header is a RefreshHeaderView. Any exception is swallowed, which
     * leaves refresh working but without hiding the toolbar.
     */
    private void reflectSwipeToLoadHeaderActions() {
        Field mHeaderViewField;
        try {
            mHeaderViewField = swipeToLoadLayout.getClass().getDeclaredField("mHeaderView");
            if (!mHeaderViewField.isAccessible()) {
                mHeaderViewField.setAccessible(true);
            }
            View headerView = (View) mHeaderViewField.get(swipeToLoadLayout);
            if (headerView != null) {
                if (headerView instanceof RefreshHeaderView) {
                    ((RefreshHeaderView) headerView).setTriggerDelegate(new SwipeTrigger() {
                        @Override
                        public void onPrepare() {
                            // The toolbar is hidden when a pull starts, so the refresh header is
                            // not covered.
                            isCompleted = true;
                            toolbar.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onSwipe(int y, boolean isComplete) {

                        }

                        @Override
                        public void onRelease() {
                            // After release a refresh is in progress, so a reset before complete()
                            // must not bring the toolbar back.
                            isCompleted = false;
                        }

                        @Override
                        public void complete() {
                            isCompleted = true;

                        }

                        @Override
                        public void onReset() {
                            // The toolbar is shown again only after complete() or after a pull
                            // that was never released.
                            if (isCompleted) {
                                toolbar.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }



    private void initFeaturedGoods(final DiscountHotRecommendGoodsResponse.ResultBean response) {
        if(response==null) return;
        // Header and adapter are created once per view, with the header added before setAdapter as older
        // ListView versions require. Later calls only refresh the data.
        if (recommendedCoursesAdapter == null) {
            View viewHead = View.inflate(visitActivity(),R.layout.recommended_courses_head,null);
            recommendedCoursesAdapter = new RecommendedCoursesAdapter(visitActivity());
            featuredGoods.addHeaderView(viewHead);
            featuredGoods.setAdapter(recommendedCoursesAdapter);
        }
        // An empty hot_goods list hides the list and its header, but the adapter is still
        // refreshed with it.
        ViewUtils.setVisible(featuredGoods, !response.hot_goods.isEmpty());
        recommendedCoursesAdapter.refresh(response.hot_goods);
        // The listener is replaced on every call, so its index always points into the latest
        // response.
        featuredGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list header
                if (position != 0) {
                    // Subtracting one skips the header: list position 1 opens hot_goods[0].
                    CourseDetailsActivity.startFrom(getActivity(), response.hot_goods.get(position - 1).id);
                }
            }
        });
        //在列表渲染完后再次计算列表实际高度
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                getScrollAbleHeight();
            }
        });
    }

    /**
     * Presenter callbacks that this page leaves empty, so calls to them change nothing here.
     */
    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> response) {

    }


    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> response) { }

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

    /**
     * Acts only on the change-city request when the result reports a changed city. It then rereads
     * the stored city name and reloads the page data for it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            _presenter.refreshAfterSwitchCity(true, false);
        }

    }

    @Override
    public void refreshCompleted() {
        // Ends the spinner that the pull-to-refresh listener started.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // Nulling the adapter makes the next view's initFeaturedGoods add the header and adapter
        // again, because ListView and adapter belong to the destroyed view.
        super.onDestroyView();
        FeaturedGoodsAdapter.clearBuffer();
        recommendedCoursesAdapter = null;
    }

    /**
     * width and height are not used here. The banner keeps the size set from the default ratio in
     * onViewCreated, and only its images change.
     */
    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> urlList, int width, int height) {
        convenientBanner.update(urlList);
    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfos) {
    }

    @Override
    public void refreshAppConfig(boolean category, boolean search, boolean message) {


    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> functions) {


    }

    /**
     * Autoplay starts in onResume and stops in onStop, so the banner does not rotate while the
     * fragment is not visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        convenientBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        convenientBanner.stopAutoPlay();
    }

    /**
     * False until the view has been made visible once. Later visibility then counts as a return to
     * the tab.
     */
    private boolean isInited = false;

    /**
     * When a view exists, it is shown or hidden to match visibility. The first visible call only
     * sets isInited, and each later visible call asks the presenter to retry requests that failed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser) {
                if (isInited) {
                    _presenter.refreshLastFailRequests();
                } else {
                    isInited = true;
                }
            }
        }
    }
}
