/*
 * Shows a home page with a city label, a search box, a message badge, a grid of function entries
 * and an image banner, and hands data loading to a HomePagePresenter through the HomePageView
 * callbacks. onViewCreated wires click and event-bus subscriptions, gives the banner a default
 * size and images, hooks the pull-to-refresh header, then asks the presenter for merchant info.
 * Results come back through fillBanner, provideFunctionInfo and refreshCompleted, while many other
 * view callbacks here are left empty. Banner autoplay runs from onResume to onStop, and
 * setUserVisibleHint retries failed requests each time the page becomes visible again.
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
 * 首页010
 */
public class HomePageTemplet010Fragment extends BaseMvpFragment<HomePageView, HomePagePresenter>
        implements HomePageView, OnBannerListener {
    private static final String TAG = "HomePageTemplet010Fragment";
    /**
     * Records whether the last pull-to-refresh gesture has finished. It becomes false on release
     * and true on prepare or complete, and onReset shows the toolbar again only when it is true.
     */
    boolean isCompleted = true;
    private PageRedirectCallback pageRedirectCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only attach to a MainActivity; any other host makes
        // onAttach throw ClassCastException.
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    /**
     * Fields are package-visible so the view binder can assign them. They are null before binding
     * and after unbind.
     */
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.search)
    EditText search;//搜索框占位符
    @Bind(R.id.homeMessage)
    FrameLayout homeMessage;
    @Bind(R.id.homeMessageNum)
    TextView homeMessageNum;

    @Bind(R.id.featuredCategories)
    FixedGridView featuredCategories;//推荐分类

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * This is the refresh layout's scrolling child, bound from the swipe_target id.
     */
    @Bind(R.id.swipe_target)
    CallbackableScrollView scroller;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    @Bind(R.id.searchIcon)
    ImageView searchIcon;

    /*设施功能*/
    private HomeFunctionAdapter homeFunctionAdapter;

    /*广告条*/
    @Bind(R.id.convenientBanner)
    Banner convenientBanner;
    /**
     * bannerHeight and screenWidth are set only by initBannerWidget and stay 0 until a size with a
     * positive product arrives.
     */
    private int bannerHeight;
    private int screenWidth;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_templete_010;
    }

    /**
     * 初始化banner宽高
     *
     * @param width  图片宽度
     * @param height 图片高度
     */
    private void initBannerWidget(int width, int height) {
        // The resize is skipped when either side is zero or the signs differ, which also keeps the
        // division below from ever dividing by zero.
        if (width * height > 0) {
            screenWidth = Utils.getWidth(visitActivity());
            // This keeps the image's aspect ratio at full screen width, using integer division.
            // For example, a 750x300 image on a 1080-pixel screen gives 1080*300/750 = 432.
            bannerHeight = screenWidth * height / width;

            // The existing params are changed in place and then set again so the banner lays out
            // at the new size.
            ViewGroup.LayoutParams bannerParams = convenientBanner.getLayoutParams();
            bannerParams.width = screenWidth;
            bannerParams.height = bannerHeight;
            convenientBanner.setLayoutParams(bannerParams);
        }
    }

    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean banner) {
        // A banner with an empty or null link does nothing on tap. Otherwise the link opens in
        // WebClientActivity under the banner title.
        if (!TextUtils.isEmpty(banner.link)) {
            WebClientActivity.startFrom(this, banner.title, banner.link, false);
        }
    }

    /**
     * 事件绑定
     */
    public void setListener() {
        //城市切换
        addViewSubscription(RxView.clicks(city).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Launched for a result so that onActivityResult can update the city label after a
                // change.
                LauncherManager.launcher.launchForResult(HomePageTemplet010Fragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
            }
        }));
        //切换商家后刷新页面配置
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
            @Override
            public void call(ChangeMerchantEvent event) {
                // A merchant change reloads the app config and home slogan, the same two requests
                // that pull-to-refresh makes.
                _presenter.getAppConfig();
                _presenter.getHomeSlogan();
            }
        }));
        //搜索
        addViewSubscription(RxView.clicks(search).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens search with a filter built for courses.
                SearchActivity.startFrom(HomePageTemplet010Fragment.this, new SearchFilter.Builder().buildToCourse());
            }
        }));
        //查看消息数量是否改变
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent event) {
                // The count comes from the static MessageEvent.num, not from the event object.
                setNum();
            }
        }));
        //消息
        addViewSubscription(RxView.clicks(viewBy(R.id.homeMessage)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A user who is not logged in is sent to LoginActivity instead of the message
                // list.
                if (RenteToParent.hasLogined())
                    MessageActivity.startFrom(HomePageTemplet010Fragment.this);
                else
                    LoginActivity.startFrom(getActivity(), null);
            }
        }));
        //分类项
        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories).compose(RxExt.<AdapterViewItemClickEvent>clickThrottle()).subscribe(new Action1<AdapterViewItemClickEvent>() {
            @Override
            public void call(AdapterViewItemClickEvent event) {
                int position = event.position();
                // The cast relies on the grid adapter holding PageFunction items, as
                // provideFunctionInfo sets up. The clicked position indexes that adapter.
                FunctionSetResponse.ResultBean.PageFunction function = (FunctionSetResponse.ResultBean.PageFunction) featuredCategories.getAdapter().getItem(position);
                Actions.doAction(getActivity(), function);
            }
        }));
        //刷新页面
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only refreshCompleted stops the spinner after these requests.
                _presenter.getAppConfig();
                _presenter.getHomeSlogan();
            }
        });
    }

    /**
     * Badge rule: a null or non-positive count hides the badge, 1 to 9 shows the number, and
     * anything above 9 shows "9+". For example, 0 hides it, 5 shows "5" and 12 shows "9+".
     */
    public void setNum() {

        if (MessageEvent.num != null) {
            if (MessageEvent.num > 0) {
                if (MessageEvent.num > 9) {
                    homeMessageNum.setText("9+");
                } else {
                    homeMessageNum.setText(MessageEvent.num.toString());
                }
                homeMessageNum.setVisibility(View.VISIBLE);
            } else {
                homeMessageNum.setVisibility(View.GONE);
            }
        } else {
            homeMessageNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        search.setHint(URenteTo.getSearchString());
        setListener();
        // Starts with the default banner size and local images until fillBanner supplies the
        // server list and its real size.
        initBannerWidget(Constants.BannerWidthDefault, Constants.BannerHeightDefault);
        convenientBanner.setImages(AppInitialize.initHomePageBannerResource())
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();

        //设置定位所在城市文字
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        //反射SwipeToLoad中添加上下拉事件执行动作
        reflectSwipeToLoadHeaderActions();
        //初始化商家
        _presenter.loadMerchantDefaultInfo(false, false, false);
    }

    /**
     * 反射上拉下拉刷新头部事件
     */
    private void reflectSwipeToLoadHeaderActions() {
        // Reads the refresh layout's private mHeaderView field by reflection. If the field is
        // absent or the header is not a RefreshHeaderView, nothing is hooked, and any exception is
        // swallowed so only the toolbar hiding is lost.
        try {
            Field mHeaderViewField = swipeToLoadLayout.getClass().getDeclaredField("mHeaderView");
            if (!mHeaderViewField.isAccessible()) {
                mHeaderViewField.setAccessible(true);
            }
            View headerView = (View) mHeaderViewField.get(swipeToLoadLayout);
            // The delegate hides the toolbar while the header is being pulled. It shows it again
            // on reset only if no release is still waiting for completion.
            if (headerView instanceof RefreshHeaderView) {
                ((RefreshHeaderView) headerView).setTriggerDelegate(new SwipeTrigger() {
                    @Override
                    public void onPrepare() {
                        isCompleted = true;
                        toolbar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSwipe(int swipeDistance, boolean isComplete) {
                    }

                    @Override
                    public void onRelease() {
                        // Released into a refresh; until complete runs, a reset leaves the toolbar
                        // hidden.
                        isCompleted = false;
                    }

                    @Override
                    public void complete() {
                        isCompleted = true;

                    }

                    @Override
                    public void onReset() {
                        if (isCompleted) {
                            toolbar.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * These HomePageView callbacks are empty, so slogans, messages, lessons, teachers, discounts,
     * campus data and articles are ignored by this page.
     */
    @Override
    public void fillSlogan(List<String> url) {
    }

    @Override
    public void hideTempleteView() {
    }

    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> response) {
    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> response) {
    }

    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse response) {
    }
    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean response) {
    }

    @Override
    public void displayHotCampus(HotCampusResponse response) {
    }

    /**
     * Stays false until the first time the page becomes visible with a view. After that, each new
     * visibility retries failed requests.
     */
    private boolean isInited = false;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed city change reloads the label from stored preferences and refreshes the
        // data. A cancelled picker leaves both unchanged.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            _presenter.refreshAfterSwitchCity(true, false);
        }
    }

    @Override
    public void refreshCompleted() {
        // Ends the pull-to-refresh spinner started by a swipe.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void refreshAppConfig(boolean hasHomeLayout, boolean hasSearch, boolean hasMessage) {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> bannerList, int width, int height) {
        // The banner is resized to the server image size before its images are swapped. A size
        // whose product is not positive keeps the previous size.
        initBannerWidget(width, height);
        convenientBanner.update(bannerList);
    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> responseResult) {
    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> functions) {
        // The adapter is created once, from the first list. Every call, including the first, then
        // refreshes its data, so the grid keeps the same adapter.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new HomeFunctionAdapter(functions);
            featuredCategories.setAdapter(homeFunctionAdapter);
        }
        homeFunctionAdapter.refresh(functions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only between onResume and onStop, so the banner does not rotate while the
        // page is stopped.
        convenientBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        convenientBanner.stopAutoPlay();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Without a view, before creation or after destruction, only the hint is recorded and
        // isInited is left unchanged.
        if (getView() != null) {
            // A hidden page's root is set to GONE so it takes no space.
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser) {
                // The first visible call only marks the page as started. Each later one asks the
                // presenter to retry the requests that failed.
                if(isInited){
                    _presenter.refreshLastFailRequests();
                }else {
                    isInited = true;
                }
            }
        }
    }
}
