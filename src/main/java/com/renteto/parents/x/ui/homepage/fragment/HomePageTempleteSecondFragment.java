/*
 * Home page fragment that shows a city label, a message badge, an image banner, a grid of function
 * entries and a flipping list of article titles. HomePagePresenter fills it through the
 * HomePageView callbacks. onViewCreated first sizes the banner from the screen width, then wires
 * the click, event-bus and pull-to-refresh listeners, and finally asks the presenter to load
 * merchant data. The presenter answers through fillBanner, provideArticleInfo, provideFunctionInfo
 * and refreshCompleted; the other HomePageView callbacks do nothing in this template. A merchant
 * change, a pull-down or a changed city from the city picker each make the presenter reload.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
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
import com.renteto.parents.x.ui.homepage.activity.MessageWebActivity;
import com.renteto.parents.x.ui.homepage.activity.NewsListActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HomeFunctionAdapter;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.banner.Banner;
import com.renteto.parents.x.widget.banner.listener.OnBannerListener;
import com.renteto.parents.x.widget.banner.loader.GlideImageLoader;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.List;

import rx.functions.Action1;

/**
 * 主页模板二
 */

public class HomePageTempleteSecondFragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView, OnBannerListener {
    private static final String TAG = "HomePageTempleteSecondFragment";
    /**
     * Becomes true the first time setUserVisibleHint reports visible while the view exists, and
     * then stays true.
     */
    private boolean isInited = false;
    @Bind(R.id.city) TextView city;
    @Bind(R.id.homeMessage) FrameLayout homeMessage;
    @Bind(R.id.homeMessageNum) TextView homeMessageNum;
    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.statusBarPlaceHolder) View statusBarPlaceHolder;
    //Banner
    @Bind(R.id.convenientBanner) Banner convenientBanner;
    /**
     * These are filled in onViewCreated and must be set before initBannerWidget reads
     * bannerHeight.
     */
    private int screenWidth;
    private int height;
    private int bannerHeight;
    //FunctionSet
    @Bind(R.id.featuredCategories) FixedGridView featuredCategories;
    private HomeFunctionAdapter homeFunctionAdapter;
    private PageRedirectCallback pageRedirectCallback;
    private List<FunctionSetResponse.ResultBean.PageFunction> functions;
    @Bind(R.id.marqueeCardView) CardView marqueeCardView;
    @Bind(R.id.viewFlipper) ViewFlipper viewFlipper;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity; attaching to any other activity throws ClassCastException
        // here.
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_homepage_second_templete;
    }

    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean banner) {
        // A banner with a null or empty link does nothing when tapped; otherwise its title and
        // link open in WebClientActivity.
        if (!TextUtils.isEmpty(banner.link)) {
            WebClientActivity.startFrom(this, banner.title, banner.link, false);
        }
    }

    public void setListener() {
        // Click streams go through clickThrottle and are held by addViewSubscription, while the
        // RxBus streams below are held by the presenter; this is called once from onViewCreated,
        // after the views are bound.
        addViewSubscription(RxView.clicks(city).compose(RxExt.<Void>clickThrottle()).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The picker's answer comes back in onActivityResult under
                        // REQUEST_CODE_CHANGE_CITY.
                        LauncherManager.launcher.launchForResult(HomePageTempleteSecondFragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
                    }
                }));
        //点击公告
        addViewSubscription(RxView.clicks(viewBy(R.id.marqueeLayout)).compose(RxExt.<Void>clickThrottle()).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // When logged out, the tokens stay empty, so the URL still carries
                        // token_key= and token_val= with no values, followed by merchant_id.
                        String tokenKey = "";
                        String tokenVal = "";

                        if (RenteToParent.hasLogined()) {
                            tokenKey = ApiConfig.tokenVisitor.key();
                            tokenVal = ApiConfig.tokenVisitor.value();
                        }

                        NewsListActivity.startFrom(visitActivity(), Api.DOMAIN_NEWLIST + "view/Article/articleList.html?token_key=" + tokenKey + "&token_val=" + tokenVal + "&merchant_id=" + ApiConfig.getMerchantId());
                    }
                }));
        //功能gridView点击事件监听
        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories).compose(RxExt.<AdapterViewItemClickEvent>clickThrottle()).
                subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent event) {
                        int position = event.position();
                        // The item is read from the grid's current adapter at the clicked
                        // position, so it is whatever provideFunctionInfo last put there.
                        FunctionSetResponse.ResultBean.PageFunction function = (FunctionSetResponse.ResultBean.PageFunction) featuredCategories.getAdapter().getItem(position);
                        Actions.doAction(getActivity(), function);
                    }
                }));
        //商户切换监听
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class).
                subscribe(new Action1<ChangeMerchantEvent>() {
                    @Override
                    public void call(ChangeMerchantEvent event) {
                        // A merchant change reloads the same way as a pull-down.
                        _presenter.pullToRefresh(true, true);
                    }
                }));
        //消息
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).
                subscribe(new Action1<MessageEvent>() {
                    @Override
                    public void call(MessageEvent event) {
                        // setNum reads the static MessageEvent.num, not the event object, so any
                        // posted MessageEvent just re-renders the badge.
                        setNum();
                    }
                }));
        addViewSubscription(RxView.clicks(viewBy(R.id.homeMessage)).compose(RxExt.<Void>clickThrottle()).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Messages need a login; otherwise the login screen opens instead.
                        if (RenteToParent.hasLogined()) {
                            MessageWebActivity.startFrom(visitActivity());
                        } else {
                            LoginActivity.startFrom(getActivity(), null);
                        }
                    }
                }));

        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays up until the presenter calls refreshCompleted.
                _presenter.pullToRefresh(true, true);
            }
        });
    }

    /**
     * Hides the badge when the count is null or not positive, shows the number for 1 to 9, and
     * shows "9+" above that; for example 3 shows "3", 12 shows "9+", and 0 hides it.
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
        screenWidth = Utils.getWidth(visitActivity());
        // Integer math in pixels: a 750 px wide screen gives 750 * 28 / 75 = 280.
        height = screenWidth * 28 / 75;
        // Multiplying before dividing keeps the integer result from truncating to zero for ratios
        // below one.
        bannerHeight = screenWidth * Constants.BannerHeightDefault / Constants.BannerWidthDefault;
        // The city name comes from saved preferences, with the default city's name passed to
        // SpsActions.cityName.
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        // The banner must be sized before listeners and loading start, because the presenter's
        // results go straight into these views.
        initBannerWidget();
        setListener();
        _presenter.loadMerchantDefaultInfo(false, true, true);
    }

    private void initBannerWidget() {
        ViewGroup.LayoutParams bannerParams = convenientBanner.getLayoutParams();
        // This cast requires marqueeCardView's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams marqueeParams = (RelativeLayout.LayoutParams) marqueeCardView.getLayoutParams();
        bannerParams.width = screenWidth;
        bannerParams.height = bannerHeight;
        // The top margin is 80 px less than the banner height; for example a 400 px banner gives a
        // 320 px margin.
        marqueeParams.setMargins(0, bannerHeight - 80, 0, 0);
        convenientBanner.setLayoutParams(bannerParams);
        marqueeCardView.setLayoutParams(marqueeParams);


        // The banner starts with local images from AppInitialize until fillBanner replaces them
        // with the list from the server; taps go to OnBannerClick.
        convenientBanner.setImages(AppInitialize.initHomePageBannerResource()).
                setImageLoader(new GlideImageLoader()).
                setOnBannerListener(this).
                start();
    }

    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> response) {

    }

    @Override
    public void hideTempleteView() {

    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean response) {

    }

    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse response) {

    }

    @Override
    public void displayHotCampus(HotCampusResponse response) {

    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> response) {

    }

    @Override
    public void fillSlogan(List<String> images) {

    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> urlList, int width, int height) {
        // This swaps the banner's images only; the banner keeps the size set in initBannerWidget.
        convenientBanner.update(urlList);
    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfos) {
        // Old entries are removed first, so repeated calls replace the list instead of adding to
        // it.
        viewFlipper.removeAllViews();
        boolean hasMarquee = DataUtils.getSize(articleInfos) > 0 ? true : false;
        if (hasMarquee) {
            for (ArticleInfoResponse.ArticleInfo articleInfo : articleInfos) {
                // Each article gets its own inflated row showing its name, and the flipper cycles
                // through the rows.
                View marqueeView = View.inflate(visitActivity(), R.layout.view_kaoqin_tips, null);
                TextView tvInfos = (TextView) marqueeView.findViewById(R.id.tvInfos);
                tvInfos.setText(articleInfo.name);
                viewFlipper.addView(marqueeView);
            }
        } else {
            // An empty result still gives the flipper one row, showing a placeholder text.
            View marqueeView = View.inflate(visitActivity(), R.layout.view_kaoqin_tips, null);
            TextView tvInfos = (TextView) marqueeView.findViewById(R.id.tvInfos);
            tvInfos.setText("暂无资讯");
            viewFlipper.addView(marqueeView);
        }
    }

    @Override
    public void refreshAppConfig(boolean category, boolean search, boolean message) {

    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> homeFunctions) {
        // The adapter is created and attached only on the first call; later calls only refresh it,
        // and the first call also refreshes with the same list.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new HomeFunctionAdapter(homeFunctions);
            featuredCategories.setAdapter(homeFunctionAdapter);
        }
        homeFunctionAdapter.refresh(homeFunctions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with the changed-city code updates the label from preferences and
        // reloads for the new city; other results are ignored.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            _presenter.refreshAfterSwitchCity(true, true);
        }
    }

    @Override
    public void refreshCompleted() {
        // Ends the pull-to-refresh animation started by a pull-down or a reload.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FeaturedGoodsAdapter.clearBuffer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay is tied to onResume and onStop, so it keeps running while the fragment is
        // paused but still visible.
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
        // Before the view exists, only the super call runs; afterwards, the view is hidden
        // whenever the fragment is not visible to the user.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser && !isInited) {
                isInited = true;
            }
        }
    }
}
