/*
 * Shows the parent app's home page as a pull-to-refresh list whose sections are drawn by a
 * HomePageTempleteAdapter, with a city label, a search box and a message badge in the toolbar.
 * onViewCreated builds the list and adapter, wires listeners in setListener, then asks
 * HomePagePresenter for the merchant's default info. The presenter answers through the
 * HomePageView callbacks, and most of them hand their data to the adapter. RxBus events reload the
 * page on a merchant change and update the badge on a message event. The banner is started in
 * onResume and stopped in onStop.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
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
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.callback.PageRedirectCallback;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HomePageTempleteAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.listener.OnHomePageTempleteClickListener;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

/**
 * 诠释：主页 Templete的方案
 */
public class HomePageTempletFragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView {

    private static final String TAG = "HomePageTempletFragment";

    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.homeMessage)
    FrameLayout homeMessage;
    @Bind(R.id.homeMessageNum)
    TextView homeMessageNum;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    @Bind(R.id.searchIcon)
    ImageView searchIcon;
    @Bind(R.id.searchContainer)
    LinearLayout searchContainer;
    private PageRedirectCallback pageRedirectCallback;
    /*adapter*/
    private HomePageTempleteAdapter templeteAdapter;
    /**
     * Scroll distance in pixels over which the toolbar fades in. It is set in onViewCreated to
     * 28/75 of the screen width, e.g. a width of 1080 gives 1080 * 28 / 75 = 403 after integer
     * division.
     */
    private int height;
    /**
     * Last toolbar alpha, from 0 to 255, worked out from the scroll fraction in
     * initScrollerWidget.
     */
    private float alpha;
    /**
     * Receives taps from adapter rows; each handler only opens another page and leaves the list
     * unchanged.
     */
    private OnHomePageTempleteClickListener pageTempleteClickListener = new OnHomePageTempleteClickListener() {
        @Override
        public void onBannerClick(HomePageImgResponse.ResultBean.BannerBean banner) {
            // A banner with a null or empty link is ignored, so tapping it does nothing.
            if (!TextUtils.isEmpty(banner.link)) {
                WebClientActivity.startFrom(HomePageTempletFragment.this, banner.title, banner.link, false);
            }
        }

        @Override
        public void onAttendClick(String goods_name, String student_id, String goods_id) {
            HybridUtils.toAttendanceDetailsWeb(getActivity(), goods_name, student_id, goods_id);
        }

        @Override
        public void onCourseClick(String goods_id) {
            HybridUtils.toCourseDetailsWeb(getActivity(), goods_id);
        }
    };
    /**
     * Running sum of vertical scroll deltas (dy, despite the name), used as the list's offset from
     * its top.
     */
    private int overallXScroll = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity; any other activity makes this cast throw
        // ClassCastException.
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_homepage_templete;
    }

    /**
     * Needs templeteAdapter and the bound views, so it runs from onViewCreated after the adapter
     * is made. View clicks are tracked through addViewSubscription and bus events through the
     * presenter's subscriptions.
     */
    public void setListener() {
        templeteAdapter.setHomePageTempleteClickListener(pageTempleteClickListener);
        // Clicks are throttled by RxExt.clickThrottle so a double tap opens one city picker. The
        // picker's result comes back in onActivityResult under REQUEST_CODE_CHANGE_CITY.
        addViewSubscription(RxView.clicks(city).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                LauncherManager.launcher.launchForResult(HomePageTempletFragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
            }
        }));

        // A merchant change reloads the whole page with the same call that a pull-to-refresh
        // makes.
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
            @Override
            public void call(ChangeMerchantEvent changeMerchantEvent) {
                _presenter.pullToRefresh(true, true);
            }
        }));

        // The search box acts as a button: a tap opens SearchActivity with a filter built by
        // buildToCourse.
        addViewSubscription(RxView.clicks(search).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchActivity.startFrom(HomePageTempletFragment.this, new SearchFilter.Builder().buildToCourse());
            }
        }));
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent messageEvent) {
                // Reads the shared static count in MessageEvent, not anything carried by the event
                // object.
                setNum();
            }
        }));
        addViewSubscription(RxView.clicks(viewBy(R.id.homeMessage)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Users who are not logged in are sent to the login page instead of the message
                // list.
                if (RenteToParent.hasLogined()) {
                    MessageActivity.startFrom(HomePageTempletFragment.this);
                } else {
                    LoginActivity.startFrom(getActivity(), null);
                }
            }
        }));
        //set SwipeToLoadLayout
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refreshCompleted turns off the spinner that this gesture starts.
                _presenter.pullToRefresh(true, true);
            }
        });
    }

    /**
     * Shows the unread count from the static MessageEvent.num as a badge. Null, zero or a negative
     * count hides it, 1 to 9 shows the digit, and anything above that, say 12, shows "9+".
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
        //init data
        height = Utils.getWidth(visitActivity()) * 28 / 75;
        //initView
        search.setHint(URenteTo.getSearchString());
        // The adapter has to exist before setListener runs, because setListener attaches the click
        // listener to it.
        templeteAdapter = new HomePageTempleteAdapter(getActivity());
        swipe_target.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        swipe_target.setAdapter(templeteAdapter);
        setListener();
        // Shows the city name from SpsActions.cityName, which is given the default city's name as
        // its argument.
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        // Starts the first load; the results come back through the HomePageView methods below.
        _presenter.loadMerchantDefaultInfo(true, true, false);
    }

    @Override
    public void refreshAppConfig(boolean category, boolean search, boolean message) {
        // Only the search flag is used: it shows or hides the whole search area.
        ViewUtils.setVisible(searchContainer, search);
    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfos) {

    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> functions) {
        templeteAdapter.updateActions(functions);
    }

    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> responseData) {
        templeteAdapter.setAttendMessage(responseData);
    }

    @Override
    public void hideTempleteView() {

    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean responseData) {
        // A null response leaves the hot goods section as it was; only hot_goods is passed to the
        // adapter.
        if (responseData != null) {
            templeteAdapter.setHotGoods(responseData.hot_goods);
        }
    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> responseData) {
        templeteAdapter.setStudentLesson(responseData);
    }

    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse responseData) {

    }

    @Override
    public void displayHotCampus(HotCampusResponse responseData) {

    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> bannerUrls, int width, int height) {
        // width and height come from the presenter and are passed on unchanged to size the banner.
        templeteAdapter.updatebanner(bannerUrls, width, height);
    }

    @Override
    public void fillSlogan(List<String> sloganUrls) {

    }

    /**
     * Fades the toolbar and the status bar placeholder in as the list scrolls. At an offset of 0
     * or less both are transparent. Between 0 and height the theme color's alpha grows linearly.
     * Past height both are opaque and the search area switches to its selected state.
     */
    private void initScrollerWidget() {
        swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                overallXScroll = overallXScroll + dy;
                if (overallXScroll <= 0) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.themeColor));
                    // mutate gives this drawable its own state, so the alpha change does not reach
                    // other users of the same drawable.
                    toolbar.getBackground().mutate().setAlpha(0);
                    // Fully transparent, so the placeholder shows whatever is under it.
                    statusBarPlaceHolder.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    searchAreaToLightMode();
                } else if (overallXScroll > 0 && overallXScroll <= height) {
                    // E.g. an offset of 201 with a height of 403 gives a scale of 0.499 and an
                    // alpha of 127.2, which is set as 127.
                    float scale = (float) overallXScroll / height;
                    alpha = (255 * scale);
                    toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.themeColor));
                    toolbar.getBackground().mutate().setAlpha((int) alpha);
                    statusBarPlaceHolder.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.themeColor));
                    statusBarPlaceHolder.getBackground().mutate().setAlpha((int) alpha);
                    searchAreaToLightMode();
                } else {
                    toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.themeColor));
                    toolbar.getBackground().mutate().setAlpha(255);
                    statusBarPlaceHolder.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.themeColor));
                    statusBarPlaceHolder.getBackground().mutate().setAlpha(255);
                    searchAreaToDarkMode();
                }
            }
        });
    }

    /**
     * Sets the selected state on the search box, icon and container; this is the state used while
     * the toolbar is opaque.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result flagged as a city change refreshes the page; any other result code, such
        // as leaving the picker without a change, leaves it as it was.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            _presenter.refreshAfterSwitchCity(true, true);
        }
    }

    @Override
    public void refreshCompleted() {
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
        // The adapter is made in onViewCreated, so it is null if this runs before the view exists.
        if (templeteAdapter != null) {
            templeteAdapter.startBanner();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (templeteAdapter != null) {
            // Stops the banner while the fragment is not shown; onResume starts it again.
            templeteAdapter.stopBanner();
        }
    }

    //懒加载
    private boolean isInited = false;

    /**
     * Hides the root view while the fragment is not the visible page and shows it again when it
     * is. getView is null before the view is created, so a call at that point only records the
     * hint. isInited turns true on the first visible call and stays true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser && !isInited) {
                isInited = true;
            }
        }
    }
}
