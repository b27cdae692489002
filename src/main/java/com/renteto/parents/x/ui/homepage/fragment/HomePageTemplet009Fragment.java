/*
 * Drives a home page screen: it shows a city picker, a search entry, a message badge, a function
 * grid, an image banner and pull-to-refresh, and it delegates all data loading to a
 * HomePagePresenter. onViewCreated sizes and starts the banner, registers listeners through
 * setListener and asks the presenter for the initial data. The presenter answers through
 * HomePageView callbacks such as fillBanner, provideFunctionInfo, refreshAppConfig and
 * refreshCompleted. Results from the city screen come back through onActivityResult. Two flags
 * hold shared state: isCompleted couples the refresh header's swipe phases to toolbar visibility,
 * and isInited decides whether becoming visible retries failed requests.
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

public class HomePageTemplet009Fragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView, OnBannerListener {
    private static final String TAG = "HomePageTemplet009Fragment";

    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.search)
    EditText search;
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
    @Bind(R.id.searchIcon)
    ImageView searchIcon;
    @Bind(R.id.searchContainer)
    LinearLayout searchContainer;
    @Bind(R.id.convenientBanner)
    Banner convenientBanner;


    /**
     * Banner size in pixels, last computed by initBannerWidget.
     */
    private int screenWidth, bannerHeight;
    private PageRedirectCallback pageRedirectCallback;
    /**
     * True unless a pull has been released and the refresh has not yet completed; onReset reads it
     * to decide whether to show the toolbar again.
     */
    boolean isCompleted = true;
    private HomeFunctionAdapter homeFunctionAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity; attaching to any other Context throws
        // ClassCastException here.
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_templete_009;
    }

    /**
     * Keeps the given aspect ratio at full screen width. For example, width 750 and height 300 on
     * a 1080-pixel screen give 1080*300/750 = 432. The product check skips resizing when either
     * value is zero or exactly one is negative, leaving the previous size in place.
     */
    private void initBannerWidget(int width, int height) {
        if (width * height > 0) {
            screenWidth = Utils.getWidth(visitActivity());
            bannerHeight = screenWidth * height / width;
            ViewGroup.LayoutParams params = convenientBanner.getLayoutParams();
            params.width = screenWidth;
            params.height = bannerHeight;
            convenientBanner.setLayoutParams(params);
        }
    }

    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean banner) {
        // Banners with a null or empty link are ignored; the others open their link in
        // WebClientActivity under the banner title.
        if (!TextUtils.isEmpty(banner.link)) {
            WebClientActivity.startFrom(this, banner.title, banner.link, false);
        }

    }

    /**
     * Must run after the views are bound, as onViewCreated does. View clicks are handed to
     * addViewSubscription, while RxBus event subscriptions are handed to the presenter's
     * addSubscription.
     */
    public void setListener() {
        addViewSubscription(RxView.clicks(city).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The chosen city comes back through onActivityResult under
                // REQUEST_CODE_CHANGE_CITY.
                LauncherManager.launcher.launchForResult(HomePageTemplet009Fragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
            }
        }));


        // A merchant change reloads only the app config and the slogan, not the main page config
        // that refresh also requests.
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
            @Override
            public void call(ChangeMerchantEvent changeMerchantEvent) {
                _presenter.getAppConfig();
                _presenter.getHomeSlogan();
            }
        }));

        addViewSubscription(RxView.clicks(search).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clicking the search field opens SearchActivity with a course search filter.
                SearchActivity.startFrom(HomePageTemplet009Fragment.this, new SearchFilter.Builder().buildToCourse());
            }
        }));

        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent messageEvent) {
                // The unread count travels in the static MessageEvent.num, which setNum reads.
                setNum();
            }
        }));

        // Finds the message button through viewBy with the same id as the bound homeMessage field.
        // Users who are not logged in are sent to LoginActivity instead.
        addViewSubscription(RxView.clicks(viewBy(R.id.homeMessage)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (RenteToParent.hasLogined()) {
                    MessageActivity.startFrom(HomePageTemplet009Fragment.this);
                } else {
                    LoginActivity.startFrom(getActivity(), null);
                }
            }
        }));
        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories).compose(RxExt.<AdapterViewItemClickEvent>clickThrottle()).subscribe(new Action1<AdapterViewItemClickEvent>() {
            @Override
            public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                int position = adapterViewItemClickEvent.position();
                // The cast relies on the grid's adapter holding PageFunction items, which
                // provideFunctionInfo supplies.
                FunctionSetResponse.ResultBean.PageFunction pageFunction = (FunctionSetResponse.ResultBean.PageFunction) featuredCategories.getAdapter().getItem(position);
                Actions.doAction(getActivity(), pageFunction);
            }
        }));

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until the presenter calls refreshCompleted.
                refresh();
            }
        });
    }

    /**
     * Issues three independent presenter requests; each result arrives later through the matching
     * view callback.
     */
    public void refresh() {
        _presenter.getAppConfig();
        _presenter.getHomeSlogan();
        _presenter.getMainPageConfig();
    }


    /**
     * Sets the badge from the static count. For example, null, 0 or a negative count hides the
     * badge, 5 shows "5", and 12 shows "9+".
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
        // Applies the default ratio so the banner has a size before fillBanner delivers the
        // dimensions reported by the presenter.
        initBannerWidget(Constants.BannerWidthDefault, Constants.BannerHeightDefault);
        // Starts with the locally defined banner images, which fillBanner later replaces.
        convenientBanner.setImages(AppInitialize.initHomePageBannerResource())
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
        // Shows the stored city name, passing the default city's name to SpsActions.cityName.
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        reflectSwipeToLoadHeaderActions();
        _presenter.loadMerchantDefaultInfo(false, false, false);
    }

    /**
     * Reads SwipeToLoadLayout's private mHeaderView field by reflection to attach a trigger
     * delegate. If the field is absent, cannot be read, or holds something other than a
     * RefreshHeaderView, no delegate is attached, and any exception is swallowed. In that case the
     * swipe phases never hide the toolbar.
     */
    private void reflectSwipeToLoadHeaderActions() {
        try {
            Field mHeaderViewField = swipeToLoadLayout.getClass().getDeclaredField("mHeaderView");
            if (!mHeaderViewField.isAccessible()) {
                mHeaderViewField.setAccessible(true);
            }
            View headerView = (View) mHeaderViewField.get(swipeToLoadLayout);
            if (headerView instanceof RefreshHeaderView) {
                RefreshHeaderView mRefreshHeaderView = (RefreshHeaderView) headerView;
                // Hides the toolbar while the header is pulled and shows it again on reset only if
                // the refresh finished. Tracing prepare, release, complete, reset: the flag goes
                // true, false, true, and the toolbar reappears. If a reset follows a release with
                // no complete in between, the flag is still false and the toolbar stays hidden.
                mRefreshHeaderView.setTriggerDelegate(new SwipeTrigger() {
                    @Override
                    public void onPrepare() {
                        isCompleted = true;
                        toolbar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSwipe(int progress, boolean down) {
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
                        if (isCompleted) {
                            toolbar.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

        } catch (Exception ignore) {

        }
    }


    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> messages) {
    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean response) {

    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> response) {
    }

    @Override
    public void hideTempleteView() {

    }

    @Override
    public void fillSlogan(List<String> imgList) {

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
        // Acts only when the city screen reports a change. It then rereads the stored city name
        // and asks the presenter to reload for the new city.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            _presenter.refreshAfterSwitchCity(true, false);
        }
    }

    @Override
    public void refreshCompleted() {
        // Ends the pull-to-refresh indicator started by a swipe.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> list, int width, int height) {
        // Resizes the banner to the supplied dimensions before swapping in the new images.
        // Non-positive dimensions keep the current size.
        initBannerWidget(width, height);
        convenientBanner.update(list);
    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfoList) {
    }

    @Override
    public void refreshAppConfig(boolean showCategory, boolean showSearch, boolean showMessage) {
        // Only the search container's visibility follows the config in this layout.
        ViewUtils.setVisible(searchContainer, showSearch);
    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> pageFunctionList) {
        // The adapter is created and attached on the first call only; every later call reuses it
        // and refreshes its data in place.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new HomeFunctionAdapter(pageFunctionList);
            featuredCategories.setAdapter(homeFunctionAdapter);
        }
        homeFunctionAdapter.refresh(pageFunctionList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay starts on resume and stops in onStop, so it keeps running while the fragment is
        // paused but not yet stopped.
        convenientBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        convenientBanner.stopAutoPlay();
    }

    /**
     * Distinguishes the first time the fragment becomes visible after its view exists from later
     * times.
     */
    private boolean isInited = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, getView returns null, so a hint at that point changes nothing
        // and does not set isInited.
        if (getView() != null) {
            // Hides the entire root view while the fragment is not visible to the user.
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser) {
                // The first visible call only sets the flag; every later visible call asks the
                // presenter to retry requests that failed.
                if (isInited) {
                    _presenter.refreshLastFailRequests();
                } else {
                    isInited = true;
                }
            }
        }
    }
}
