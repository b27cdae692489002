/*
 * Runs one home-page layout: a city label, an auto-scrolling banner with dot indicators, a grid of
 * function icons with badges, a campus name and a category popup. onViewCreated builds the banner
 * and popup, wires listeners, fills the city and campus name from stored values, then asks the
 * presenter for app config, page config, banner images, notices and merchant info. The presenter
 * answers through the view callbacks here, such as fillBanner or displayDefaultBanner,
 * provideFunctionInfo, fillCategories and refreshAppConfig. A ChangeMerchantEvent on the RxBus
 * repeats those loads. Location is read only after permission request code 3 is granted, and a
 * denial stores 0,0.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.category.adapter.CourseCategoryAdapter;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseListWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.AutoScrollViewPagerAdapter;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HomeFunctionAdapter;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HomePageTemFourthPresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageTemFourthView;
import com.renteto.parents.x.ui.homepage.widget.CategoryPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.widget.autoscrollviewpager.AutoScrollViewPager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.BaiDuMapSdk;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HomePageTempleteFourthFragment extends BaseMvpFragment<HomePageTemFourthView, HomePageTemFourthPresenter>
        implements HomePageTemFourthView {
    static final int AUTO_SCROLL_DELAY_TIME_IN_MS = 2500;
    /**
     * Used as the log tag and as the value host returns.
     */
    public static final String TAG = HomePageTempleteFourthFragment.class.getSimpleName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected HomePageTemFourthPresenter createPresenter() {
        return new HomePageTemFourthPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_fourth_templete;
    }

    /**
     * These fields are package-private so the binder in the same package can assign them, and they
     * are nulled again on unbind.
     */
    @Bind(R.id.city) TextView city;
    @Bind(R.id.coveringVercital) View coveringVercital;
    @Bind(R.id.banner) AutoScrollViewPager banner;  //轮播图片

    @Bind(R.id.autoScrollDotsContainer) LinearLayout autoScrollDotsContainer; //下方自动滚动的小dot
    @Bind(R.id.menu) ImageView menu;   //分类icon
    @Bind(R.id.featuredCategories) FixedGridView featuredCategories;

    @Bind(R.id.tv_campus_name) TextView tv_campus_name; //联盟校园名

    private HomeFunctionAdapter homeFunctionAdapter;
    private AutoScrollViewPagerAdapter autoScrollViewPagerAdapter;
    /**
     * Shared by every banner adapter this fragment creates, and opens a web page only when the
     * clicked banner has a non-empty url.
     */
    private AutoScrollViewPagerAdapter.BannerPageActionDelegate bannerPageActionDelegate = new AutoScrollViewPagerAdapter.BannerPageActionDelegate() {
        @Override
        public void onClick(String url, String title) {
            if (!TextUtils.isEmpty(url)) {
                WebClientActivity.startFrom(HomePageTempleteFourthFragment.this, title, url, false);
            }
        }
    };

    /**
     * Called once from onViewCreated after initViews. View clicks go through addViewSubscription
     * and bus events through the presenter's subscriptions.
     */
    public void setListener() {
        // A throttled city tap opens the city picker for a result, which onActivityResult handles
        // under the same request code.
        addViewSubscription(RxView.clicks(city)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LauncherManager.launcher.launchForResult(HomePageTempleteFourthFragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
                    }
                }));

        // A merchant change reruns the same five loads as onViewCreated, so every section
        // refreshes for the new merchant, and the campus name is refreshed too.
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
            @Override
            public void call(ChangeMerchantEvent event) {
                _presenter.getAppConfig();
                _presenter.getMainPageConfig();
                _presenter.getHomeImg();
                _presenter.getNotice();
                _presenter.loadMerchantDefaultInfo();
                // 初始化校园名
                if (SpsActions.getMerchant() != null) {
                    tv_campus_name.setText(SpsActions.getMerchant().merchant_name);
                }
            }
        }));


        //功能Icon设置监听事件
        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories)
                .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent event) {
                        int position = event.position();
                        // The cast relies on the grid's adapter being the HomeFunctionAdapter of
                        // PageFunction items set in provideFunctionInfo.
                        FunctionSetResponse.ResultBean.PageFunction function = (FunctionSetResponse.ResultBean.PageFunction) featuredCategories.getAdapter().getItem(position);
                        //检测对应的module，清除对应的铃铛显示
                        switch (function.module_num) {
                            case Constants.TimeTableAction:
                                setCourseTabNum(false);
                                break;

                            case Constants.CommentAction:
                                showEvaluateRed(false);
                                break;

                            case Constants.HomeWorkAction:
                                showNewWorkRed(false);
                                break;

                            case Constants.AuditionAction:
                                showNotice(false);
                                break;
                        }

                        //执行相应动作
                        Actions.doAction(getActivity(), function);

                    }
                }));


        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent event) {

            }
        }));
    }

    /**
     * Like the badge setters below, this dereferences homeFunctionAdapter, which exists only after
     * provideFunctionInfo has run.
     */
    public void setCourseTabNum(boolean show) {
        homeFunctionAdapter.setTimeTableNotice(show);
    }

    @Override
    public void claerNotify() {
        homeFunctionAdapter.clearNotice();
    }

    @Override
    public void showEvaluateRed(boolean show) {
        homeFunctionAdapter.setCommentNotice(show);
    }

    @Override
    public void showNewWorkRed(boolean show) {
        homeFunctionAdapter.setHomeWorkNotice(show);
    }

    @Override
    public void showNotice(boolean show) {
        homeFunctionAdapter.setAuditionNotice(show);
    }

    @OnClick({R.id.menu,})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.menu:
                displayCategoryPopupWindow();
                break;
        }
    }

    /**
     * Created in initViews, so fillCategories and displayCategoryPopupWindow need onViewCreated to
     * have run first.
     */
    CategoryPopupWindow categoryPopupWindow;

    @Override
    public void fillCategories(ArrayList<MultiItemEntity> categoriesList) {
        categoryPopupWindow.setData(categoriesList);
    }

    private void displayCategoryPopupWindow() {
        // The banner serves only as a token to reach the window. setTransparent(true) here is
        // undone by the dismiss listener set in initViews.
        categoryPopupWindow.showAtLocation(banner, Gravity.LEFT, 0, 0);
        activity.setTransparent(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setListener();
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        // 初始化校园名
        ViewUtils.setVisible(tv_campus_name, PropertiesUtil.IsAlliedSchool());
        if (SpsActions.getMerchant() != null) {
            tv_campus_name.setText(SpsActions.getMerchant().merchant_name);
        }
        _presenter.getAppConfig();
        _presenter.getMainPageConfig();
        _presenter.getHomeImg();
        _presenter.getNotice();
        // 加载默认机构信息
        _presenter.loadMerchantDefaultInfo();
    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> banners) {
        // Scrolling stops before the adapter or its data changes and restarts in every branch.
        stopAutoScroll();
        if (autoScrollViewPagerAdapter == null) {
            autoScrollViewPagerAdapter = new AutoScrollViewPagerAdapter(banners);
            autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
            autoScrollViewPagerAdapter.setInfiniteLoop(true);
            banner.setAdapter(autoScrollViewPagerAdapter);
            initAutoScrollDots(DataUtils.getSize(banners));
            startAutoScroll();
        } else if (autoScrollViewPagerAdapter.isLoopWithDefault()) {
            autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
            autoScrollViewPagerAdapter.refreshBanner(banners);
            initAutoScrollDots(DataUtils.getSize(banners));
            startAutoScroll();
        } else {
            startAutoScroll();
        }
    }


    /**
     * Set in initViews by casting getActivity, so the fragment must be hosted by MainActivity or
     * that cast throws.
     */
    private MainActivity activity;

    public void initViews() {
        activity = (MainActivity) getActivity();
        //初始化横幅广告
        banner.setDirection(AutoScrollViewPager.RIGHT);
        // Pages advance to the right every 5000 ms.
        banner.setInterval(5000);
        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pager position is turned into a dot index by the adapter because looping is
                // on. The adapter is set before any page can be selected.
                resetAutoScrollDots(autoScrollViewPagerAdapter.getPosition(position));
            }
        });

        //创建弹出的 分类
        categoryPopupWindow = new CategoryPopupWindow(getActivity(), new CourseCategoryAdapter.OnCourseSearchListener() {
            @Override
            public void onCourseSearch(SearchFilter filter, String courseName, boolean isFind) {
                CourseListWebViewActivity.startFrom(visitActivity(), filter);
            }
        });
        //适配弹出的带有状态栏为 全屏
        fitPopupWindowOverStatusBar(true);

        categoryPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                activity.setTransparent(false);
            }
        });
    }


    /**
     * Out-of-range indexes are ignored. With 3 dots, index 1 deselects all and selects the second,
     * while index 3 leaves the dots unchanged. An empty container does nothing.
     */
    private void resetAutoScrollDots(int currentDotPosition) {
        if (autoScrollDotsContainer != null) {
            final int dotSize = autoScrollDotsContainer.getChildCount();
            if (dotSize != 0) {
                final int lastDotPosition = dotSize - 1;
                if (currentDotPosition <= lastDotPosition) {
                    for (int i = 0; i < dotSize; ++i) {
                        autoScrollDotsContainer.getChildAt(i).setSelected(false);
                    }
                    autoScrollDotsContainer.getChildAt(currentDotPosition).setSelected(true);
                }
            }
        }
    }

    /**
     * Sets PopupWindow's hidden mLayoutInScreen field by reflection so the popup can lay out over
     * the status bar, and only on API 21 and later. A missing field or denied access is printed
     * and otherwise ignored.
     */
    public void fitPopupWindowOverStatusBar(boolean needFullScreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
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
        // Only the permission is requested here; the location arrives later through the granted
        // callback.
        requestLocationPermissions();
    }

    private void requestLocationPermissions() {
        // Request code 3 ties this request to the @PermissionGranted and @PermissionDenied methods
        // with the same code.
        PermissionRequester.build().attach(this).permissions(PermissionChecker.Permissions.LOCATION).requestCode(3).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The dispatcher routes the result to this fragment's methods annotated with the matching
        // request code.
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 3)
    public void onLocationPermissionGranted() {
        BaiDuMapSdk.startLocating(bdLocationListener);
    }

    @Override
    public void switchLocationStatus(boolean open) {
        if (open) {
            requestLocationPermissions();
        } else {
            BaiDuMapSdk.removeLocatingListener(bdLocationListener);
        }
    }

    /**
     * Null fixes are ignored. Otherwise the city, city code and coordinates are logged, and
     * longitude and latitude are saved.
     */
    private BDLocationListener bdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                Logger.BnhLogger.logger.i(HomePageTempleteFourthFragment.TAG, "name:%s,code:%s,lng:%s,lat:%s",
                        bdLocation.getCity(), bdLocation.getCityCode(), bdLocation.getLongitude(), bdLocation.getLatitude());
                SpsActions.saveLngLat(bdLocation.getLongitude(), bdLocation.getLatitude());
            }
        }
    };

    @PermissionDenied(requestCode = 3)
    public void onLocationPermissionDenied(String info) {
        toastMsg(R.string.toast_error_location_permission_denied);
        // A denial still stores coordinates, 0.0 and 0.0.
        SpsActions.saveLngLat(0.0, 0.0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a city-change request that returns RESULT_CODE_CITY_CHANGED updates the label, and
        // every other result is ignored.
        switch (requestCode) {
            case Constants.REQUEST_CODE_CHANGE_CITY:
                switch (resultCode) {
                    case Constants.RESULT_CODE_CITY_CHANGED:
                        //切换城市成功
                        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
                        break;
                }
                break;
        }
    }

    @Override
    public void refreshAppConfig(boolean category, boolean search, boolean message) {
        // The menu icon's visibility follows the category flag.
        ViewUtils.setVisible(menu, category);
    }

    /**
     * The height is used as raw pixels, while the margins and widths are converted from dp.
     */
    final int INDICATOR_HEIGHT = 3;
    final int INDICATOR_MAX_WIDTH = 25;
    /**
     * Above this many dots each indicator narrows from 25dp to 12dp.
     */
    final int INDICATOR_MAX_WIDTH_USEFUL_SIZE = 4;
    final int INDICATOR_MARGIN = 5;

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> functions) {
        // The adapter is created once, and refresh runs on every call, the first one included.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new HomeFunctionAdapter(functions);
            featuredCategories.setAdapter(homeFunctionAdapter);
        }
        homeFunctionAdapter.refresh(functions);
    }

    @Override
    public void displayDefaultBanner() {
        stopAutoScroll();

        if (autoScrollViewPagerAdapter == null) {
            autoScrollViewPagerAdapter = new AutoScrollViewPagerAdapter(null);
        } else {
            //如果已经是本地加载图片，就不需要刷新
            if (autoScrollViewPagerAdapter.isLoopWithDefault()) {
                startAutoScroll();
                return;
            }
            autoScrollViewPagerAdapter = new AutoScrollViewPagerAdapter(null);
        }
        autoScrollViewPagerAdapter.setInfiniteLoop(true);
        autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
        banner.setAdapter(autoScrollViewPagerAdapter);
        initAutoScrollDots(autoScrollViewPagerAdapter.getLocalImgSize());
        startAutoScroll();
    }

    private void initAutoScrollDots(int indicatorCount) {
        if (autoScrollDotsContainer != null) {
            // Old dots are removed first, so repeated calls don't stack them.
            autoScrollDotsContainer.removeAllViews();
            // 指示点较多时使用较窄的宽度
            final int indicatorWidth = DisplayUtil.dip2px(getActivity(), indicatorCount > INDICATOR_MAX_WIDTH_USEFUL_SIZE ? 12.0F : 25.0F);
            for (int i = 0; i < indicatorCount; ++i) {
                final View view = LayoutInflater.from(autoScrollDotsContainer.getContext()).inflate(R.layout.widget_homepage_banner_indicator_dot, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.height = INDICATOR_HEIGHT;
                params.width = indicatorWidth;
                params.rightMargin = DisplayUtil.dip2px(getActivity(), INDICATOR_MARGIN);
                params.leftMargin = DisplayUtil.dip2px(getActivity(), INDICATOR_MARGIN);
                view.setLayoutParams(params);
                // The first dot starts selected to match the pager's first page.
                if (i == 0) {
                    view.setSelected(true);
                }
                autoScrollDotsContainer.addView(view);
            }
        }
    }

    private void startAutoScroll() {
        // Scrolling starts and stops only once an adapter exists, so calls made before the first
        // banner load do nothing.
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
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the whole root view while the fragment isn't visible to the user. Before the view
        // exists only the hint is recorded.
        if (getView() != null)
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onDestroyView() {
        // The location listener is detached before the view goes, so later fixes don't reach this
        // fragment. The static buffer on FeaturedGoodsAdapter is cleared after super.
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
}
