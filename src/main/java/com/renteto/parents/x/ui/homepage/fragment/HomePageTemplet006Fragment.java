/*
 * Runs a home page screen: an image carousel with a card overlapping its lower edge, a city
 * picker, a search box, a message badge, three fixed shortcut rows and a grid of further
 * functions, all inside a pull-to-refresh layout. onViewCreated wires click and bus listeners,
 * sizes and starts the carousel with default dimensions, shows the saved city, hooks the refresh
 * header and asks the presenter to load data. The presenter answers through the HomePageView
 * callbacks; fillBanner, provideFunctionInfo, refreshAppConfig and refreshCompleted change the
 * screen, and most of the others are empty here. View click subscriptions go through
 * addViewSubscription and event-bus subscriptions through the presenter's addSubscription.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.banner.Banner;
import com.renteto.parents.x.widget.banner.listener.OnBannerListener;
import com.renteto.parents.x.widget.banner.loader.GlideImageLoader;
import com.renteto.parents.x.widget.pulltorefresh.RefreshHeaderView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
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
 * 我的主页Fragment
 */
public class HomePageTemplet006Fragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView, OnBannerListener {
    private static final String TAG = "HomePageTemplet006Fragment";
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.homeMessageNum)
    TextView homeMessageNum;
    @Bind(R.id.homeMessage)
    FrameLayout homeMessage;
    @Bind(R.id.search)
    EditText search;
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
    /**
     * Created on the first provideFunctionInfo call and reused afterwards, so the grid keeps one
     * adapter instance.
     */
    private HomeFunctionAdapter homeFunctionAdapter;
    private PageRedirectCallback pageRedirectCallback;

    /**
     * Both are filled in by initBannerWidget. bannerHeight also decides where the overlapping card
     * starts.
     */
    private int screenWidth;
    private int bannerHeight;

    @Bind(R.id.convenientBanner)
    Banner convenientBanner;//顶部广告栏控件
    @Bind(R.id.marqueeCardView)
    CardView marqueeCardView;

    //3个常规按钮
    @Bind(R.id.img_01)
    ImageView img_01;
    @Bind(R.id.img_02)
    ImageView img_02;
    @Bind(R.id.img_03)
    ImageView img_03;
    @Bind(R.id.tv_01)
    TextView tv_01;
    @Bind(R.id.tv_02)
    TextView tv_02;
    @Bind(R.id.tv_03)
    TextView tv_03;
    @Bind(R.id.linearLayout_01)
    LinearLayout linearLayout_01;
    @Bind(R.id.linearLayout_02)
    LinearLayout linearLayout_02;
    @Bind(R.id.linearLayout_03)
    LinearLayout linearLayout_03;
    /**
     * The entries behind the three shortcut rows, set in provideFunctionInfo and read in onClick.
     * They stay null until data arrives. A shorter later list leaves the unused ones holding
     * earlier values while their rows are hidden.
     */
    private FunctionSetResponse.ResultBean.PageFunction fun1;
    private FunctionSetResponse.ResultBean.PageFunction fun2;
    private FunctionSetResponse.ResultBean.PageFunction fun3;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means attaching this fragment to any activity other than MainActivity throws
        // ClassCastException.
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_templete_006;
    }

    /**
     * 初始化资源宽高，控制图片等比适配
     */
    private void initBannerWidget(int width, int height) {
        // The product is positive only when both sizes share a sign. A zero width or height skips
        // resizing entirely and keeps the previous layout.
        if (width * height > 0) {
            screenWidth = Utils.getWidth(visitActivity());
            // Height keeps the source aspect ratio with integer division. For example, width 750,
            // height 300 and a 1080 px screen give 1080*300/750 = 432.
            bannerHeight = screenWidth * height / width;
            ViewGroup.LayoutParams bannerParams = convenientBanner.getLayoutParams();
            // This cast needs marqueeCardView's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams marqueeParams = (RelativeLayout.LayoutParams) marqueeCardView.getLayoutParams();
            bannerParams.width = screenWidth;
            bannerParams.height = bannerHeight;
            // Margins are in pixels. With bannerHeight 432 the card's top sits at 387, overlapping
            // the bottom 45 px of the carousel.
            marqueeParams.setMargins(0, bannerHeight - 45, 0, 0);
            convenientBanner.setLayoutParams(bannerParams);
            marqueeCardView.setLayoutParams(marqueeParams);
        }
    }

    //广告栏图片点击事件
    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean banner) {
        /**
         * 下面可进行点击逻辑
         */
        if (!TextUtils.isEmpty(banner.link))
            WebClientActivity.startFrom(this, banner.title, banner.link, false);
    }

    /**
     * Called once from onViewCreated, so each listener is registered a single time per view
     * creation.
     */
    public void setListener() {
        //选择城市
        addViewSubscription(
                RxView.clicks(city)
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // The chosen city comes back through onActivityResult under
                                // REQUEST_CODE_CHANGE_CITY.
                                LauncherManager.launcher.launchForResult(HomePageTemplet006Fragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
                            }
                        })
        );
        //商户改变重新加载数据
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class)
                .subscribe(new Action1<ChangeMerchantEvent>() {
                    @Override
                    public void call(ChangeMerchantEvent changeMerchantEvent) {
                        // A merchant change reloads only the app config and slogan through the
                        // presenter. The banner and functions are not requested here.
                        _presenter.getAppConfig();
                        _presenter.getHomeSlogan();
                    }
                }));
        //搜索
        addViewSubscription(
                RxView.clicks(search)
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                SearchActivity.startFrom(HomePageTemplet006Fragment.this, new SearchFilter.Builder().buildToCourse());
                            }
                        })
        );
        //消息
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class)
                .subscribe(new Action1<MessageEvent>() {
                    @Override
                    public void call(MessageEvent messageEvent) {
                        // setNum reads the static MessageEvent.num rather than the event instance,
                        // so any MessageEvent just triggers a redraw of the badge.
                        setNum();
                    }
                }));
        addViewSubscription(
                RxView.clicks(viewBy(R.id.homeMessage))
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // Signed-out users are sent to login instead of the message list.
                                if (RenteToParent.hasLogined())
                                    MessageActivity.startFrom(HomePageTemplet006Fragment.this);
                                else
                                    LoginActivity.startFrom(getActivity(), null);
                            }
                        })
        );

        //精选分类
        addViewSubscription(
                RxAdapterView.itemClickEvents(featuredCategories)
                        .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                        .subscribe(new Action1<AdapterViewItemClickEvent>() {
                            @Override
                            public void call(AdapterViewItemClickEvent event) {
                                int position = event.position();
                                // The position indexes the grid adapter, which holds only the
                                // entries after the first three (see provideFunctionInfo). It is
                                // not an index into the full function list.
                                FunctionSetResponse.ResultBean.PageFunction pageFunction = (FunctionSetResponse.ResultBean.PageFunction) featuredCategories.getAdapter().getItem(position);
                                Actions.doAction(getActivity(), pageFunction);
                            }
                        })
        );

        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner keeps running until the presenter calls refreshCompleted.
                _presenter.pullToRefresh(false, false);
            }
        });
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.linearLayout_01, R.id.linearLayout_02, R.id.linearLayout_03})
    public void onClick(View view) {
        // Rows are made visible only in provideFunctionInfo, and only for entries it assigned, so
        // a click normally finds the matching fun field set.
        switch (view.getId()) {
            case R.id.linearLayout_01:
                Actions.doAction(getActivity(), fun1);
                break;
            case R.id.linearLayout_02:
                Actions.doAction(getActivity(), fun2);
                break;
            case R.id.linearLayout_03:
                Actions.doAction(getActivity(), fun3);
                break;
        }
    }

    /**
     * Null or non-positive counts hide the badge. Counts 1 to 9 show as digits, and anything above
     * shows "9+". For example, 12 shows "9+" and 0 hides the badge.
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
        // Uses default dimensions until fillBanner supplies real ones from the server.
        initBannerWidget(Constants.BannerWidthDefault, Constants.BannerHeightDefault);//设置广告栏规格
        convenientBanner.setImages(AppInitialize.initHomePageBannerResource()).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();//为广告栏插入图片资源
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        // Must follow view binding, since it reads the header out of the bound swipeToLoadLayout.
        reflectSwipeToLoadHeaderActions();
        // Starts the data load, whose results arrive through the HomePageView callbacks below.
        _presenter.loadMerchantDefaultInfo(false, false, false);
    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean response) {

    }

    /**
     * False only between onRelease and complete of a refresh. onReset checks it so the toolbar is
     * not shown again while a release-triggered refresh is still running.
     */
    boolean isCompleted = true;

    /**
     * 通过反射获取到SwipeToLoadLayout真实的header，然后设置其TriggerDelegate实现隐藏自定义toolbar
     */
    private void reflectSwipeToLoadHeaderActions() {
        // 通过反射获取到SwipeToLoadLayout中的真实头部
        try {
            // Reads the library's private field by name. If that field is absent or not a
            // RefreshHeaderView, the exception is swallowed or the branch skipped, and the toolbar
            // is simply never hidden during pulls.
            Field mHeaderViewField = swipeToLoadLayout.getClass().getDeclaredField("mHeaderView");
            if (!mHeaderViewField.isAccessible()) {
                mHeaderViewField.setAccessible(true);
            }
            View headerView = (View) mHeaderViewField.get(swipeToLoadLayout);

            // 给真实的头部设置TriggerDelegate用于完成隐藏自定义的toolbar
            if (headerView instanceof RefreshHeaderView) {
                ((RefreshHeaderView) headerView).setTriggerDelegate(new SwipeTrigger() {
                    @Override
                    public void onPrepare() {
                        // Hides the toolbar as a pull begins. INVISIBLE keeps its layout space, so
                        // the content does not jump.
                        isCompleted = true;
                        toolbar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSwipe(int y, boolean isComplete) {
                    }

                    @Override
                    public void onRelease() {
                        // From here the toolbar stays hidden through onReset until complete sets
                        // the flag back.
                        isCompleted = false;
                    }


                    @Override
                    public void complete() {
                        // Once the refresh completes, the next onReset may show the toolbar again.
                        isCompleted = true;
                    }

                    @Override
                    public void onReset() {
                        //确保用户在下拉过程中不会唤醒toolbar
                        if (isCompleted)
                            toolbar.setVisibility(View.VISIBLE);
                    }


                });
            }

        } catch (Exception e) {

        }
    }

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
        // Only a result from the city picker that reports a change updates the label and
        // refreshes. Other results are ignored here.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            // Re-reads the city from saved preferences, falling back to the default city name,
            // which matches the value shown in onViewCreated.
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            _presenter.refreshAfterSwitchCity(true, false);
        }
    }

    @Override
    public void refreshCompleted() {
        // Ends the spinner started by a pull or a refresh.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Resizes first so the new images load into a frame with the server's aspect ratio. Zero
     * dimensions keep the current size, as guarded in initBannerWidget.
     */
    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> urlList, int width, int height) {
        //重置广告栏大小
        initBannerWidget(width, height);
        //重载广告栏
        convenientBanner.update(urlList);
    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfos) {

    }

    /**
     * Only searchSwitch affects this screen. The message and college switches are accepted but not
     * used here.
     */
    @Override
    public void refreshAppConfig(boolean messageSwitch, boolean searchSwitch, boolean college_button) {
        //显示或隐藏搜索按钮
        ViewUtils.setVisible(searchContainer, searchSwitch);
    }

    /**
     * Hides all three rows first, so any row not filled below stays hidden. More than three
     * entries fill the rows and send the rest to the grid. For example, five entries show rows 0
     * to 2 and put entries 3 and 4 in the grid. One to three entries fill that many rows and leave
     * the grid empty. Zero shows nothing.
     */
    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> pageFunctions) {
        linearLayout_01.setVisibility(View.GONE);
        linearLayout_02.setVisibility(View.GONE);
        linearLayout_03.setVisibility(View.GONE);
        List<FunctionSetResponse.ResultBean.PageFunction> pageFunctionGrids = new ArrayList<>();
        if (!pageFunctions.isEmpty() && pageFunctions.size() > 3) {
            fun1 = pageFunctions.get(0);
            fun2 = pageFunctions.get(1);
            fun3 = pageFunctions.get(2);
            tv_01.setText(fun1.name);
            tv_02.setText(fun2.name);
            tv_03.setText(fun3.name);
            linearLayout_01.setVisibility(View.VISIBLE);
            linearLayout_02.setVisibility(View.VISIBLE);
            linearLayout_03.setVisibility(View.VISIBLE);
            GlideUtil.load(ParentApplication.getContext(), fun1.img_path, img_01);
            GlideUtil.load(ParentApplication.getContext(), fun2.img_path, img_02);
            GlideUtil.load(ParentApplication.getContext(), fun3.img_path, img_03);
            // subList is a view backed by pageFunctions, so the grid list reflects that source
            // list.
            pageFunctionGrids = pageFunctions.subList(3, pageFunctions.size());
        } else {
            switch (pageFunctions.size()) {
                case 1:
                    fun1 = pageFunctions.get(0);
                    tv_01.setText(fun1.name);
                    linearLayout_01.setVisibility(View.VISIBLE);
                    GlideUtil.load(ParentApplication.getContext(), fun1.img_path, img_01);
                    break;
                case 2:
                    fun2 = pageFunctions.get(1);
                    tv_02.setText(fun2.name);
                    linearLayout_02.setVisibility(View.VISIBLE);
                    GlideUtil.load(ParentApplication.getContext(), fun2.img_path, img_02);
                    fun1 = pageFunctions.get(0);
                    tv_01.setText(fun1.name);
                    linearLayout_01.setVisibility(View.VISIBLE);
                    GlideUtil.load(ParentApplication.getContext(), fun1.img_path, img_01);
                    break;
                case 3:
                    fun3 = pageFunctions.get(2);
                    tv_03.setText(fun3.name);
                    linearLayout_03.setVisibility(View.VISIBLE);
                    GlideUtil.load(ParentApplication.getContext(), fun3.img_path, img_03);
                    fun2 = pageFunctions.get(1);
                    tv_02.setText(fun2.name);
                    linearLayout_02.setVisibility(View.VISIBLE);
                    GlideUtil.load(ParentApplication.getContext(), fun2.img_path, img_02);
                    fun1 = pageFunctions.get(0);
                    tv_01.setText(fun1.name);
                    linearLayout_01.setVisibility(View.VISIBLE);
                    GlideUtil.load(ParentApplication.getContext(), fun1.img_path, img_01);
                    break;
            }
        }
        // On the first call the adapter is built and then immediately refreshed with the same
        // list. Later calls only refresh.
        if (null == homeFunctionAdapter) {
            homeFunctionAdapter = new HomeFunctionAdapter(pageFunctionGrids);
            featuredCategories.setAdapter(homeFunctionAdapter);
        }
        homeFunctionAdapter.refresh(pageFunctionGrids);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        convenientBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止轮播
        convenientBanner.stopAutoPlay();
    }

    /**
     * Becomes true the first time the fragment is shown with a view, and nothing shown here resets
     * it.
     */
    private boolean isInited = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            // Hides the whole view when the fragment is not the one visible to the user. Calls
            // made before a view exists only update the hint in super.
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            //设置初始化状态
            if (isVisibleToUser && !isInited) {
                isInited = true;
            }
        }
    }
}
