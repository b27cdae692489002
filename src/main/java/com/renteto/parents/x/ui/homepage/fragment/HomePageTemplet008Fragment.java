/*
 * Renders one home-page layout variant: the presenter loads data and calls back into the display
 * methods, which fill the banner, the news marquee, the function grid and the search bar's
 * visibility. onViewCreated sets everything up in a fixed order: listeners, a default-sized banner
 * with local images, the saved city name and the refresh-header hook, then the first
 * loadMerchantDefaultInfo call. User actions either open other screens or ask the presenter to
 * reload, and a pull-to-refresh ends when the presenter calls refreshCompleted. Click streams are
 * kept as view subscriptions, while event-bus streams are kept by the presenter.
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
import android.widget.ViewFlipper;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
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
import com.renteto.parents.x.ui.homepage.activity.NewsListActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.HomeFunctionAdapter;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DataUtils;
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
 * Acts as the HomePageView for HomePagePresenter and as the banner's click listener, so the
 * presenter drives what is displayed and the banner reports taps back here.
 */
public class HomePageTemplet008Fragment extends BaseMvpFragment<HomePageView, HomePagePresenter>
        implements HomePageView, OnBannerListener {
    private static final String TAG = HomePageTemplet008Fragment.class.getSimpleName();
    /**
     * These package-visible fields are filled by the matching ViewBinder when the view is bound
     * and set to null again on unbind, so they are only usable while the view exists.
     */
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
    @Bind(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    /**
     * This is set in onAttach by casting the host context to MainActivity, so attaching this
     * fragment to any other host throws ClassCastException.
     */
    private PageRedirectCallback pageRedirectCallback;
    /**
     * This is created lazily by the first provideFunctionInfo call and reused after that.
     */
    private HomeFunctionAdapter homeFunctionAdapter;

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
        return R.layout.fragment_homepage_templete_008;
    }

    /**
     * These hold the last size computed by initBannerWidget: the screen width and a height scaled
     * to keep the banner's aspect ratio.
     */
    private int screenWidth;
    private int bannerHeight;

    /**
     * Stretches the banner to the full screen width and scales its height by height/width. For
     * example, a 750x300 banner on a 1080-pixel screen gives 1080*300/750 = 432, using integer
     * division. If width or height is zero, the product check fails and the banner keeps its
     * current layout params.
     */
    private void initBannerWidget(int width, int height) {
        if (width * height > 0) {
            screenWidth = Utils.getWidth(visitActivity());
            bannerHeight = screenWidth * height / width;
            ViewGroup.LayoutParams bannerParams = convenientBanner.getLayoutParams();
            bannerParams.width = screenWidth;
            bannerParams.height = bannerHeight;
            convenientBanner.setLayoutParams(bannerParams);
        }
    }

    /**
     * Banners with an empty or null link are not clickable; the others open in WebClientActivity
     * with the banner title.
     */
    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean banner) {
        if (!TextUtils.isEmpty(banner.link)) {
            WebClientActivity.startFrom(this, banner.title, banner.link, false);
        }
    }

    /**
     * Called once from onViewCreated, so it runs after the views are bound. Every click stream
     * goes through clickThrottle to drop rapid repeated taps. RxBus subscriptions are added to the
     * presenter, while view clicks are added as view subscriptions.
     */
    public void setListener() {

        addViewSubscription(RxView.clicks(city)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The result comes back in onActivityResult under
                        // REQUEST_CODE_CHANGE_CITY.
                        LauncherManager.launcher.launchForResult(HomePageTemplet008Fragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
                    }
                }));

        //切换商户
        _presenter.addSubscription(
                RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
                    @Override
                    public void call(ChangeMerchantEvent changeMerchantEvent) {
                        _presenter.getAppConfig();
                        _presenter.getHomeSlogan();
                    }
                })
        );
        //跳到搜索页面
        addViewSubscription(RxView.clicks(search)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.startFrom(HomePageTemplet008Fragment.this, new SearchFilter.Builder().buildToCourse());
                    }
                }));

        /**
         * 消息变化
         */
        _presenter.addSubscription(
                RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
                    // Any MessageEvent just re-reads the static MessageEvent.num through setNum,
                    // so the event's own contents are not used.
                    @Override
                    public void call(MessageEvent messageEvent) {
                        setNum();
                    }
                })
        );
        //消息入口，未登录时跳到登录页
        addViewSubscription(RxView.clicks(viewBy(R.id.homeMessage))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (RenteToParent.hasLogined()) {
                            MessageActivity.startFrom(HomePageTemplet008Fragment.this);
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
                        // The adapter's items are assumed to be PageFunction objects, as supplied
                        // by provideFunctionInfo; the chosen one is passed to Actions.doAction.
                        int position = adapterViewItemClickEvent.position();
                        FunctionSetResponse.ResultBean.PageFunction function =
                                (FunctionSetResponse.ResultBean.PageFunction) featuredCategories.getAdapter().getItem(position);
                        Actions.doAction(getActivity(), function);
                    }
                }));
        addViewSubscription(RxView.clicks(viewBy(R.id.marqueeLayout))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Token key and value go into the news-list URL only when logged in;
                        // otherwise both are empty strings, which still leaves the token_key= and
                        // token_val= parameters in the query. The merchant id is always appended.
                        boolean hasLogin = RenteToParent.hasLogined();
                        String tokenKey;
                        String tokenValue;
                        if (hasLogin) {
                            tokenKey = ApiConfig.tokenVisitor.key();
                        } else {
                            tokenKey = "";
                        }
                        if (hasLogin) {
                            tokenValue = ApiConfig.tokenVisitor.value();
                        } else {
                            tokenValue = "";

                        }
                        NewsListActivity.startFrom(visitActivity(), Api.DOMAIN_NEWLIST + "view/Article/articleList.html?token_key=" + tokenKey + "&token_val=" + tokenValue + "&merchant_id=" + ApiConfig.getMerchantId());
                    }
                }));

        // A pull-to-refresh makes the same loadMerchantDefaultInfo(false, false, true) call as the
        // first load, and the spinner stops when the presenter calls refreshCompleted.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.loadMerchantDefaultInfo(false, false, true);
            }
        });
    }


    /**
     * Updates the unread badge: a null or non-positive count hides it, 1 to 9 shows the digit, and
     * anything above 9 shows "9+". For example, 5 shows "5" and 12 shows "9+".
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
        // Everything below uses the bound views, so it must come after super.onViewCreated.
        super.onViewCreated(view, savedInstanceState);
        search.setHint(URenteTo.getSearchString());
        setListener();
        // The banner is first sized from the default constants and filled with local images;
        // fillBanner later resizes it and replaces the images with the server's list.
        initBannerWidget(Constants.BannerWidthDefault, Constants.BannerHeightDefault);
        convenientBanner.setImages(AppInitialize.initHomePageBannerResource())
                        .setImageLoader(new GlideImageLoader())
                        .setOnBannerListener(this)
                        .start();

        //设置默认的城市名
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        // The header hook has to be installed before the first load, so the toolbar behaves
        // correctly on the first refresh.
        reflectSwipeToLoadHeaderActions();
        _presenter.loadMerchantDefaultInfo(false, false, true);
    }

    /**
     * This layout has no section for the following presenter callbacks, so they accept their data
     * and ignore it.
     */
    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> response) {
    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> response) {
    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean response) {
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
        // Only a change-city request that returns RESULT_CODE_CITY_CHANGED updates the label and
        // refreshes; a cancelled or other result leaves the page as it is.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            _presenter.refreshAfterSwitchCity(true, false);
        }
    }


    /**
     * Shared by the refresh-header trigger callbacks to decide whether onReset may show the
     * toolbar again.
     */
    boolean isCompleted = true;

    /**
     * Reads SwipeToLoadLayout's private mHeaderView field by reflection and, if it is a
     * RefreshHeaderView, attaches a delegate that hides the toolbar while the header is pulled.
     * The field is looked up on the runtime class. Any exception, such as the field not being
     * found, is swallowed, so the page still works but the toolbar is never hidden.
     */
    private void reflectSwipeToLoadHeaderActions() {
        try {
            Field mHeaderViewField = swipeToLoadLayout.getClass().getDeclaredField("mHeaderView");
            if (!mHeaderViewField.isAccessible()) {
                mHeaderViewField.setAccessible(true);
            }
            View headerView = (View) mHeaderViewField.get(swipeToLoadLayout);
            if (headerView instanceof RefreshHeaderView) {
                ((RefreshHeaderView) headerView).setTriggerDelegate(new SwipeTrigger() {
                    @Override
                    public void onPrepare() {
                        isCompleted = true;
                        toolbar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSwipe(int yScrolled, boolean isComplete) {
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
        } catch (Exception ignored) {
        }
    }

    @Override
    public void refreshCompleted() {
        // Called by the presenter when loading ends; it stops the pull-to-refresh spinner.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> urlList, int width, int height) {
        // Resizes the banner for the server's image size before swapping in the new list; a zero
        // width or height keeps the previous size.
        initBannerWidget(width, height);
        convenientBanner.update(urlList);
    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfos) {
        // Clears the flipper first so that repeated calls replace the marquee items instead of
        // adding to them.
        viewFlipper.removeAllViews();
        // When DataUtils.getSize reports zero, a single placeholder item is shown so the flipper
        // is never empty.
        boolean hasMarquee = DataUtils.getSize(articleInfos) > 0;
        if (hasMarquee) {
            for (ArticleInfoResponse.ArticleInfo articleInfo : articleInfos) {
                View marqueeView = View.inflate(visitActivity(), R.layout.view_kaoqin_tips, null);
                TextView tvInfos = (TextView) marqueeView.findViewById(R.id.tvInfos);
                tvInfos.setText(articleInfo.name);
                viewFlipper.addView(marqueeView);
            }
        } else {
            View marqueeView = View.inflate(visitActivity(), R.layout.view_kaoqin_tips, null);
            TextView tvInfos = (TextView) marqueeView.findViewById(R.id.tvInfos);
            tvInfos.setText("暂无资讯");
            viewFlipper.addView(marqueeView);
        }
    }

    @Override
    public void refreshAppConfig(boolean category, boolean search, boolean message) {
        // Only the search flag is used here; the category and message flags are ignored by this
        // layout.
        ViewUtils.setVisible(searchContainer, search);
    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> functions) {
        // The first call creates the adapter from the list and then also passes the same list to
        // refresh; later calls only refresh the existing adapter.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new HomeFunctionAdapter(functions);
            featuredCategories.setAdapter(homeFunctionAdapter);
        }
        homeFunctionAdapter.refresh(functions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-play runs from onResume until onStop, so it keeps playing while the fragment
        // is paused but still visible.
        convenientBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        convenientBanner.stopAutoPlay();
    }

    /**
     * Tells the first visible call apart from later ones, so failed requests are not retried on
     * the first show.
     */
    private boolean isInited = false;

    /**
     * Hides the root view while the fragment is not visible to the user. Calls made before the
     * view exists change nothing, including isInited. Each later visible call, after the first,
     * asks the presenter to retry its last failed requests.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser) {
                if (isInited) {//刷新之前失败的请求
                    _presenter.refreshLastFailRequests();
                } else {
                    isInited = true;
                }
            }
        }
    }
}
