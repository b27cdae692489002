/*
 * Renders one home page layout of a parent app as the view half of an MVP pair. The presenter
 * loads merchant settings and lists, then calls back into the display methods. Those methods fill
 * the banner, slogan, article ticker, three function tiles plus a grid of extra functions, and one
 * list that shows either teachers or campuses. A two-state tab, shown by a visible and a hidden
 * row of buttons kept in step, chooses the list, and currentTabIndex is the shared state that
 * switchContent, refreshData, refreshNetWork and the view-all link all read. Pull-to-refresh, a
 * merchant change event and a city change all lead back to presenter requests, and
 * refreshCompleted ends the refresh spinner.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.api.response.ExcellentTeacherResponse.ResultBean.ExcellentTeacher;
import com.renteto.parents.api.response.FunctionSetResponse.ResultBean.PageFunction;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HotCampusResponse;
import com.renteto.parents.api.response.HotCampusResponse.ResultBean.HotCampus;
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
import com.renteto.parents.x.ui.homepage.activity.CampusDetailWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusSearchWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageWebActivity;
import com.renteto.parents.x.ui.homepage.activity.NewsListActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailWebActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherSearchWebActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HomeFunctionAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HotCampusAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HotTeacherAdapter;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.GradationScrollView;
import com.renteto.parents.x.widget.banner.Banner;
import com.renteto.parents.x.widget.banner.listener.OnBannerListener;
import com.renteto.parents.x.widget.banner.loader.GlideImageLoader;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class HomePageTempleteThirdFragment extends BaseMvpFragment<HomePageView,HomePagePresenter> implements HomePageView, OnBannerListener {
    private final static String TAG = HomePageTempleteThirdFragment.class.getSimpleName();
    @Bind(R.id.city) TextView city;
    @Bind(R.id.search) EditText search;
    @Bind(R.id.homeMessage) FrameLayout homeMessage;
    @Bind(R.id.homeMessageNum) TextView homeMessageNum;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.statusBarPlaceHolder) View statusBarPlaceHolder;
    @Bind(R.id.searchIcon) ImageView searchIcon;
    @Bind(R.id.searchContainer) LinearLayout searchContainer;
    @Bind(R.id.titlebarNormal) RelativeLayout titlebarNormal;
    @Bind(R.id.convenientBanner) Banner convenientBanner;
    @Bind(R.id.selectTeacher) Button selectTeacher;
    @Bind(R.id.selectCampus) Button selectCampus;
    @Bind(R.id.selectTeacherHiden) Button selectTeacherHiden;
    @Bind(R.id.selectCampusHiden) Button selectCampusHiden;
    @Bind(R.id.courseActionLayout) LinearLayout courseActionLayout;
    @Bind(R.id.swipe_target) GradationScrollView swipe_target;
    @Bind(R.id.courseClassify) ImageView courseClassify;
    @Bind(R.id.otoCourse) ImageView otoCourse;
    @Bind(R.id.rollingCourse) ImageView rollingCourse;
    @Bind(R.id.actionLayout) LinearLayout actionLayout;
    @Bind(R.id.actionLayoutOut) LinearLayout actionLayoutOut;
    @Bind(R.id.actionLayoutContainer) LinearLayout actionLayoutContainer;
    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.sloganView) ImageView sloganView;
    @Bind(R.id.viewFlipper) ViewFlipper viewFlipper;
    @Bind(R.id.featuredCategories) FixedGridView featuredCategories;
    @Bind(R.id.marqueeLayout) LinearLayout marqueeLayout;
    /**
     * Index 0 holds the teacher tab and index 1 the campus tab in both the visible and hidden
     * rows, matching the values used by index and currentTabIndex.
     */
    private Button[] mTabs;
    private Button[] mHiddenTabs;
    /**
     * The tab the user just asked for; switchContent copies it into currentTabIndex after moving
     * the selection.
     */
    private int index;
    /**
     * The tab currently shown, 0 for teachers and 1 for campuses. Every list reload and the
     * view-all link switch on it, and any other value makes them do nothing.
     */
    private int currentTabIndex;
    /**
     * List header inflated once in initView and given to both the teacher and campus adapters, so
     * its allCourse and tvTab texts are shared by both lists.
     */
    private View header;
    private PageRedirectCallback pageRedirectCallback;
    private HomeFunctionAdapter homeFunctionAdapter;
    /**
     * Functions behind the three image tiles, taken from the first three server entries; null
     * until provideFunctionInfo has supplied them.
     */
    private PageFunction fun1;
    private PageFunction fun2;
    private PageFunction fun3;
    private List<PageFunction> functions;
    private int screenWidth;
    /**
     * Pixel height of the banner, derived in initBannerWidget from the screen width and the
     * banner's aspect ratio.
     */
    private int bannerHeight;
    private int height;
    private TextView allCourse;
    private TextView tvTab;
    private HotTeacherAdapter hotTeacherAdapter;
    /**
     * The last lists received from the presenter; refreshData clears both before deciding whether
     * to request again.
     */
    private List<ExcellentTeacher> hotTeacherList;
    private HotCampusAdapter hotCampusAdapter;
    private List<HotCampus> hotCampusList;


    /**
     * The host context is cast to MainActivity, so attaching this fragment to any other activity
     * throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    /**
     * Order matters here. initView sets screenWidth and finds allCourse in the header,
     * initBannerWidget divides using screenWidth, and setListener registers a click on allCourse,
     * which would still be null if setListener ran first.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initBannerWidget(Constants.BannerWidthDefault, Constants.BannerHeightDefault);
        setListener();
        // The same call with the same three flags is repeated on pull-to-refresh and on a merchant
        // change.
        _presenter.loadMerchantDefaultInfo(false, true, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_homepage_third_templete;
    }

    /**
     * A banner without a link is ignored; otherwise its title and link open in the in-app web
     * screen.
     */
    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean banner) {
        if (!TextUtils.isEmpty(banner.link)) {
            WebClientActivity.startFrom(this, banner.title, banner.link, false);
        }
    }

    /**
     * Click handlers go through RxView streams throttled by RxExt.clickThrottle and are kept as
     * view subscriptions, while the two bus subscriptions are handed to the presenter instead.
     */
    public void setListener() {
        // The chosen city comes back through onActivityResult under REQUEST_CODE_CHANGE_CITY.
        addViewSubscription(RxView.clicks(city).compose(RxExt.clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                LauncherManager.launcher.launchForResult(HomePageTempleteThirdFragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
            }
        }));
        //切换商家，重新刷新数据
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
            @Override
            public void call(ChangeMerchantEvent changeMerchantEvent) {
                // A merchant change reloads the merchant defaults and the current tab's list but
                // leaves the header captions as they are.
                _presenter.loadMerchantDefaultInfo(false, true, true);
                refreshNetWork();
            }
        }));
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent messageEvent) {
                // The badge is recomputed from the shared static count whenever a message event
                // arrives; the event object itself is not read.
                setNum();
            }
        }));
        addViewSubscription(RxView.clicks(viewBy(R.id.homeMessage)).compose(RxExt.clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The message screen opens only for a logged-in user; otherwise the login screen
                // opens instead.
                if (RenteToParent.hasLogined()) {
                    MessageWebActivity.startFrom(visitActivity());
                } else {
                    LoginActivity.startFrom(getActivity(), null);
                }
            }
        }));
        addViewSubscription(RxView.clicks(viewBy(R.id.marqueeLayout)).compose(RxExt.clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                boolean hasLogin = RenteToParent.hasLogined();
                // Without a login both token values are empty strings, so the article list URL
                // still carries the token_key and token_val keys, just with no values.
                String key = hasLogin ? ApiConfig.tokenVisitor.key() : "";
                String value = hasLogin ? ApiConfig.tokenVisitor.value() : "";
                NewsListActivity.startFrom(visitActivity(), Api.DOMAIN_NEWLIST + "view/Article/articleList.html?" + "token_key=" + key + "&token_val=" + value + "&merchant_id=" + ApiConfig.getMerchantId());
            }
        }));

        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories).compose(RxExt.clickThrottle()).subscribe(new Action1<AdapterViewItemClickEvent>() {
            @Override
            public void call(AdapterViewItemClickEvent event) {
                int position = event.position();
                // The grid's adapter is the HomeFunctionAdapter from provideFunctionInfo, whose
                // items are the PageFunction entries after the first three, and position indexes
                // that list directly.
                PageFunction function = (PageFunction) featuredCategories.getAdapter().getItem(position);
                Actions.doAction(getActivity(), function);
            }
        }));

        allCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab 0 opens the teacher search and tab 1 the campus search, each with a default
                // filter; any other value does nothing.
                switch (currentTabIndex){
                    case 0:
                        TeacherSearchWebActivity.startFrom(visitActivity() , new SearchFilter.Builder().buildToTeacher());
                        break;
                    case 1:
                        CampusSearchWebViewActivity.startFrom(visitActivity() , new SearchFilter.Builder().buildToCampus());
                        break;
                    default:
                        return;
                }
            }
        });
        // Pull-to-refresh repeats the startup load and refetches the current tab; the spinner
        // stops when the presenter calls refreshCompleted.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.loadMerchantDefaultInfo(false, true, true); //刷新数据的地方
                refreshNetWork();
            }
        });
    }

    /**
     * Reads the shared MessageEvent.num. Null, zero or a negative count hides the badge, 1 to 9
     * shows the number itself, and anything larger shows 9+, so 5 renders as 5 and 12 as 9+.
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

    /**
     * Callers set index first. The old tab is deselected in both rows before the new one is
     * selected, so the two rows always show the same single selection; the list content is then
     * reloaded.
     */
    public void switchContent() {
        mTabs[currentTabIndex].setSelected(false);
        mHiddenTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        mHiddenTabs[index].setSelected(true);
        currentTabIndex = index;

        refreshData(); //刷新数据
    }

    @OnClick({
            R.id.search, R.id.selectTeacher, R.id.selectCampus,R.id.courseClassify, R.id.otoCourse,
            R.id.rollingCourse, R.id.selectTeacherHiden, R.id.selectCampusHiden})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                SearchActivity.startFrom(this, new SearchFilter.Builder().buildToCourse());
                break;
            case R.id.selectTeacher:
            case R.id.selectTeacherHiden:
                index = 0;
                // Tapping the tab that is already shown does nothing, so it triggers no reload.
                if (currentTabIndex != index) {
                    switchContent();
                }
                break;
            case R.id.selectCampus:
            case R.id.selectCampusHiden:
                index = 1;
                if (currentTabIndex != index) {
                    switchContent();
                }
                break;
            case R.id.courseClassify:
                // Each tile runs the PageFunction that provideFunctionInfo stored for it.
                Actions.doAction(getActivity(), fun1);
                break;
            case R.id.otoCourse:
                Actions.doAction(getActivity(), fun2);
                break;
            case R.id.rollingCourse:
                Actions.doAction(getActivity(), fun3);
                break;

        }
    }

    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // Shows the city name from SpsActions, given the default city's name as its argument.
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        screenWidth = Utils.getWidth(visitActivity());
        // Integer arithmetic truncates here: a 1080 px wide screen gives 1080 * 28 / 75 = 403.
        height = screenWidth * 28 / 75;
        // Inflated against recyclerView without attaching it, so the header gets layout params for
        // that parent while the adapters decide where it is shown.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.hotgoods_courses_head_templete_third, recyclerView, false);
        allCourse = (TextView) header.findViewById(R.id.allCourse);
        tvTab = (TextView) header.findViewById(R.id.tvTab);

        mTabs = new Button[2];
        mHiddenTabs = new Button[2];
        mTabs[0] = selectTeacher;
        mTabs[1] = selectCampus;

        mHiddenTabs[0] = selectTeacherHiden;
        mHiddenTabs[1] = selectCampusHiden;
        // The teacher tab is selected at start, which matches the teacher request issued just
        // below.
        currentTabIndex = 0;//初始化选中
        mTabs[currentTabIndex].setSelected(true);
        mHiddenTabs[currentTabIndex].setSelected(true);
        _presenter.getExcellentTeacher();

        // The banner starts with locally provided images; fillBanner later replaces them with the
        // server's images.
        convenientBanner.setImages(AppInitialize.initHomePageBannerResource())
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();

    }

    @Override
    public void hideTempleteView() {

    }

    /**
     * Scales the banner to full screen width while keeping the given aspect ratio. With
     * screenWidth 1080, width 750 and height 300, bannerHeight becomes 1080 * 300 / 750 = 432.
     * Non-positive sizes leave the layout untouched, which also avoids a division by zero.
     */
    private void initBannerWidget(int width, int height) {
        if (height <= 0 || width <= 0) return;
        bannerHeight = screenWidth * height / width;
        ViewGroup.LayoutParams params = convenientBanner.getLayoutParams();
        params.width = screenWidth;
        params.height = bannerHeight;
        convenientBanner.setLayoutParams(params);
    }

    /**
     * Only the search flag is applied; the category and message flags are accepted without effect.
     */
    @Override
    public void refreshAppConfig(boolean showFeaturedCategory, boolean showSearch, boolean showHomeMessage) {
        ViewUtils.setVisible(searchContainer, showSearch);
    }


    /**
     * Splits the server list. With more than three entries, the first three go to the image tiles
     * and the rest to the grid, so five entries give three tiles and a two-item grid. With one to
     * three entries the switch falls through from the highest matching case: three entries show
     * all tiles, two show the second and first, and the grid gets an empty list. With zero entries
     * all tiles stay hidden.
     */
    @Override
    public void provideFunctionInfo(List<PageFunction> list) {
        new ArrayList<>();
        courseClassify.setVisibility(View.GONE);
        otoCourse.setVisibility(View.GONE);
        rollingCourse.setVisibility(View.GONE);
        List<PageFunction> list2 = new ArrayList<>();
        if (!list.isEmpty() && list.size() > 3) {
            fun1 = list.get(0);
            fun2 = list.get(1);
            fun3 = list.get(2);
            courseClassify.setVisibility(View.VISIBLE);
            otoCourse.setVisibility(View.VISIBLE);
            rollingCourse.setVisibility(View.VISIBLE);
            GlideUtil.load(ParentApplication.getContext(), fun1.img_path, courseClassify);
            GlideUtil.load(ParentApplication.getContext(), fun2.img_path, otoCourse);
            GlideUtil.load(ParentApplication.getContext(), fun3.img_path, rollingCourse);
            // subList is a view backed by list, so the grid shows the entries from index 3 onward
            // without a copy.
            list2 = list.subList(3, list.size());
        } else {
            switch (list.size()) {
                case 3:
                    fun3 = list.get(2);
                    rollingCourse.setVisibility(View.VISIBLE);
                    GlideUtil.load(ParentApplication.getContext(), fun3.img_path, rollingCourse);
                case 2:
                    fun2 = list.get(1);
                    otoCourse.setVisibility(View.VISIBLE);
                    GlideUtil.load(ParentApplication.getContext(), fun2.img_path, otoCourse);
                case 1:
                    fun1 = list.get(0);
                    courseClassify.setVisibility(View.VISIBLE);
                    GlideUtil.load(ParentApplication.getContext(), fun1.img_path, courseClassify);
            }
        }
        // The adapter is created once and afterwards only refreshed, so later calls swap its data
        // rather than the grid's adapter.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new HomeFunctionAdapter(list2);
            featuredCategories.setAdapter(homeFunctionAdapter);
        }
        homeFunctionAdapter.refresh(list2);
    }


    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> images, int width, int height) {
        // The banner is resized before updating, so the new images are laid out at the
        // server-given ratio.
        initBannerWidget(width, height);
        convenientBanner.update(images);
    }

    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> data) {

    }


    /**
     * The adapter and its click listener are created once and reused. setAdapter is repeated on
     * every call because the same RecyclerView also shows the campus adapter. Null data clears an
     * existing adapter and is ignored when none exists yet.
     */
    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse data) {
        if (data != null) {
            hotTeacherList = data.result.data;
            if (hotTeacherAdapter == null) {
                hotTeacherAdapter = new HotTeacherAdapter();
                hotTeacherAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object data) {
                        ExcellentTeacherResponse.ResultBean.ExcellentTeacher teacher = (ExcellentTeacherResponse.ResultBean.ExcellentTeacher) data;
                        // The teacher id reaches the detail screen as a JSON string under the key
                        // teacher_id; a JSON error is only printed.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("teacher_id",teacher.id);
                            TeacherDetailWebActivity.startFrom(visitActivity() , (json.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Both adapters share this one header view, so the tab captions in it apply to
                // whichever list is shown.
                hotTeacherAdapter.setHeaderView(header);
            }
            recyclerView.setAdapter(hotTeacherAdapter);
            hotTeacherAdapter.refresh(data.result.data);
        } else if (hotTeacherAdapter != null) {
            recyclerView.setAdapter(hotTeacherAdapter);
            hotTeacherAdapter.refresh(null);
        }
    }

    /**
     * Same flow as the teacher list, with campus_id as the JSON key passed to the campus detail
     * screen.
     */
    @Override
    public void displayHotCampus(HotCampusResponse data) {
        if (data != null) {
            hotCampusList = data.result.data;
            if (hotCampusAdapter == null) {
                hotCampusAdapter = new HotCampusAdapter();
                hotCampusAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object data) {
                        HotCampusResponse.ResultBean.HotCampus campus = (HotCampusResponse.ResultBean.HotCampus) data;
                        JSONObject json = new JSONObject();
                        try {
                            json.put("campus_id",campus.campus_id);
                            CampusDetailWebViewActivity.startFrom(visitActivity() , json.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                hotCampusAdapter.setHeaderView(header);
            }
            recyclerView.setAdapter(hotCampusAdapter);
            hotCampusAdapter.refresh(data.result.data);

        } else if (hotCampusAdapter != null) {
            recyclerView.setAdapter(hotCampusAdapter);
            hotCampusAdapter.refresh(null);
        }
    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean data) {

    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> data) {
    }

    /**
     * The slogan image stays hidden unless at least one URL arrives. Every URL is loaded into the
     * same single ImageView, with the default slogan image shown on a load error.
     */
    @Override
    public void fillSlogan(List<String> images) {
        //一页口号
        sloganView.setVisibility(View.GONE);
        if (images != null && !images.isEmpty()) {
            sloganView.setVisibility(View.VISIBLE);
            for (String slogan : images) {
                GlideUtil.load(ParentApplication.getContext(), slogan, sloganView, new RequestOptions().error(R.mipmap.default_slogan));
            }
        }
    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfos) {

        // Old entries are removed first, so repeated calls do not stack items up in the flipper.
        viewFlipper.removeAllViews();
        // Each article becomes one flipper child showing its name. When there are none, a single
        // placeholder child with a fixed notice is added, so the flipper is never left empty.
        boolean hasInfos = DataUtils.getSize(articleInfos) > 0;
        if (hasInfos) {
            for (ArticleInfoResponse.ArticleInfo info : articleInfos) {
                View iteam = View.inflate(visitActivity(), R.layout.view_kaoqin_tips, null);
                TextView tvInfos = (TextView) iteam.findViewById(R.id.tvInfos);
                tvInfos.setText(info.name);
                viewFlipper.addView(iteam);
            }
        } else {
            View iteam = View.inflate(visitActivity(), R.layout.view_kaoqin_tips, null);
            TextView tvInfos = (TextView) iteam.findViewById(R.id.tvInfos);
            tvInfos.setText("暂时还无资讯信息哟~");
            viewFlipper.addView(iteam);
        }
    }


    private void initScrollerWidget() {
        swipe_target.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y <= 0) {
                    titlebarNormal.setVisibility(View.VISIBLE);
                } else if (y > 0 && y <= height) {
                    float scale = (float) y / height;
                    float alpha = 255 * scale;
                    titlebarNormal.setVisibility(View.VISIBLE);
                } else {
                    titlebarNormal.setVisibility(View.GONE);
                }
                if (y >= bannerHeight) {//悬浮
                    actionLayoutOut.setVisibility(View.INVISIBLE);
                    actionLayoutContainer.setVisibility(View.VISIBLE);
                } else {
                    actionLayoutContainer.setVisibility(View.GONE);
                    actionLayoutOut.setVisibility(View.VISIBLE);
                }
            }

        });
    }


    /**
     * Only a change-city request that returns the city-changed code has an effect: the label is
     * read again from storage and the current tab's list is reloaded along with its header
     * captions.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            refreshData();//切换城市刷新数据
        }
    }

    /**
     * Requests the current tab's list again without resetting the header captions or the cached
     * lists, unlike refreshData.
     */
    public void refreshNetWork() {
        switch (currentTabIndex) {
            case 0:
                _presenter.getExcellentTeacher();
                break;
            case 1:
                _presenter.getHotCampus();
                break;
        }
    }

    /**
     * Sets the header captions for the current tab and shows its list. Both cached lists are
     * cleared first, so the null checks below lead to a fresh presenter request each time.
     */
    public void refreshData() {
        hotTeacherList = null;
        hotCampusList = null;
        switch (currentTabIndex) {
            case 0:
                tvTab.setText("优秀老师");
                allCourse.setText("查看全部老师");
                if (hotTeacherList != null) {
                    recyclerView.setAdapter(hotTeacherAdapter);
                    hotTeacherAdapter.refresh(hotTeacherList);
                } else {
                    _presenter.getExcellentTeacher();
                }
                break;
            case 1:
                tvTab.setText("热门校区");
                allCourse.setText("查看全部校区");
                if (hotCampusList != null) {
                    recyclerView.setAdapter(hotCampusAdapter);
                    hotCampusAdapter.refresh(hotCampusList);
                } else {
                    _presenter.getHotCampus();
                }
        }
    }

    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FeaturedGoodsAdapter.clearBuffer();//清理当切换页时候清理缓存
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay is paired with onStop: it starts on each resume and stops on each stop, so the
        // banner does not cycle while the fragment is stopped.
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
        // getView() is null before the view is created or after it is destroyed; in that case only
        // the hint recorded by super changes.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }


}
