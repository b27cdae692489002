/*
 * Shows a paged, pull-to-refresh list of teachers under a filter bar with location, category and
 * other-filter tabs, plus a search box and a banner image. A SearchFilter read from the launching
 * intent holds every criterion. Each UI event changes that filter and passes it to the MVP
 * presenter, and the presenter answers through the TeacherListView callbacks to fill the list, the
 * popups or the empty or error page. Region and category data are fetched only on the first tab
 * click and then kept. Region data is held per good type, so later clicks open the popup without
 * another request. Two pieces of state are shared by every popup: lastSelectedFilter marks the
 * open tab, and covering is shown while a popup is open and hidden when it is dismissed.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.ui.homepage.adapter.SearchTeachersAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.TeacherListPresenter;
import com.renteto.parents.x.ui.homepage.view.TeacherListView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchRegionPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchTeacherRegionNewPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Acts as the presenter's TeacherListView and as SearchListActivity's TeacherFilter, which is why
 * the two refresh overloads are public.
 */
public class TeacherSearchListFirstTempletActivity extends BaseMvpActivity<TeacherListView, TeacherListPresenter> implements TeacherListView, SearchListActivity.TeacherFilter {

    public static final String TAG = TeacherSearchListFirstTempletActivity.class.getSimpleName();
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.ivRrecommend)
    ImageView ivRrecommend;
    @Bind(R.id.locationFilterHolder)
    LinearLayout locationFilterHolder;
    @Bind(R.id.locationFilter)
    TextView locationFilter;
    @Bind(R.id.covering)
    View covering;
    @Bind(R.id.filterDivider)
    View filterDivider;
    @Bind(R.id.otherFilter)
    TextView otherFilter;
    @Bind(R.id.searchButton)
    EditText searchButton;
    @Bind(R.id.search)
    XEditText search;
    @Bind(R.id.otherFilterHolder)
    LinearLayout otherFilterHolder;
    @Bind(R.id.sortFilterHolder)
    LinearLayout sortFilterHolder;
    @Bind(R.id.sortFilter)
    TextView sortFilter;
    @Bind(R.id.categoryFilter)
    TextView categoryFilter;
    @Bind(R.id.categoryFilterHolder)
    LinearLayout categoryFilterHolder;

    @Bind(R.id.filterGoodType)
    XCDropDownListView filterGoodType;
    @Bind(R.id.tvClassDate)
    TextView tvClassDate;

    /**
     * Holds the current query, category, region, nearby distance, campus and good type. It is
     * mutated in place by the popups and the search box, and replaced as a whole by
     * onActivityResult.
     */
    private SearchFilter searchFilter;
    private SearchRegionPopupWindow searchRegionPopupWindow;
    private TeacherFilterPopupWindow teacherFilterPopupWindow;
    private CategoriesPopupWindow categoriesPopupWindow;
    private SearchTeacherRegionNewPopupWindow teacherRegionNewPopupWindow;
    /**
     * Set only when the presenter delivers a non-null category list, so a failed load is retried
     * on the next tab click.
     */
    private boolean categoriesLoaded = false;


    /**
     * Lets the first text event after subscribing pass without toggling the search views or
     * starting a filter.
     */
    private boolean isInit = true;
    /**
     * The tab view currently disabled to show it as selected, or null when no tab is marked.
     */
    private View lastSelectedFilter = null;
    /**
     * Link of the first banner, filled by disPlayBanner. While it is empty, a tap on the banner
     * does nothing.
     */
    private String linkUrl;
    /**
     * Packs the filter under the key SEARCH_FILTER, which onViewCreated reads back with the same
     * key.
     */
    public static void startFrom(Activity from, SearchFilter searchFilter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        BundleBuilder builder = new BundleBuilder().addParcelable("SEARCH_FILTER", searchFilter);
        Intent intent = new Intent(from, TeacherSearchListFirstTempletActivity.class);
        builder.wrapperTo(intent);
        LauncherManager.launcher.launch(from, intent);
    }

    /**
     * Handed to SearchTeachersAdapter only when the adapter is first created.
     */
    private boolean isCampusSearchResult;
    private SearchTeachersAdapter searchTeachersAdapter;

    @Override
    protected void onViewCreated() {
        // Writes a static on SearchListActivity, so other screens reading currentSearchType see
        // the teacher search type while this screen is up.
        SearchListActivity.currentSearchType = Constants.GOOD_FILTER_TEACHER;
        search.setHint(URenteTo.getSearchString());
        searchButton.setHint(URenteTo.getSearchString());
        // Must run before setListener and switchFilterGoodType, because both dereference
        // searchFilter.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        ViewUtils.setVisible(ivRrecommend, AppInitialize.initTeacherSearchListHeadViewVisible());
        // Listeners are attached before the filter bar and search text are filled from
        // searchFilter.
        setListener();
        switchFilterGoodType();
    }

    /**
     * Toggles the marked tab, with three cases. With nothing marked, tapping location disables it.
     * Tapping location again, or the popup's dismiss listener calling this with locationFilter,
     * re-enables it and clears the mark. With location marked, a call for category re-enables
     * location and disables category. Each popup calls this once when it opens and once when it is
     * dismissed, so every show must be paired with a dismiss for the marks to stay in step.
     */
    private void remarkFilterSelected(View filter) {
        if (lastSelectedFilter == null) {
            filter.setEnabled(false);
            lastSelectedFilter = filter;
        } else if (lastSelectedFilter == filter) {
            lastSelectedFilter.setEnabled(true);
            lastSelectedFilter = null;
        } else {
            lastSelectedFilter.setEnabled(true);
            filter.setEnabled(false);
            lastSelectedFilter = filter;
        }
    }

    public void setListener() {
        // Each later edit of the search text swaps which search view is visible, stores the text
        // as the filter condition and runs the filter.
        addViewSubscription(RxTextView.afterTextChangeEvents(search)
                .subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        if (isInit) {
                            isInit = false;
                        } else {
                            // Empty text brings back the EditText placeholder and hides the
                            // editable box. Non-empty text does the reverse.
                            if (TextUtils.isEmpty(textViewAfterTextChangeEvent.editable().toString())) {
                                searchButton.setVisibility(View.VISIBLE);
                                search.setVisibility(View.GONE);
                            } else {
                                searchButton.setVisibility(View.GONE);
                                search.setVisibility(View.VISIBLE);
                            }
                            searchFilter.setCondition(textViewAfterTextChangeEvent.editable().toString());
                            startFilter();
                        }
                    }
                }));

        // Both search views open SearchActivity for a result with the current filter. The edited
        // filter comes back through onActivityResult.
        addViewSubscription(RxView.clicks(searchButton)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(TeacherSearchListFirstTempletActivity.this, searchFilter, true);
                    }
                }));

        addViewSubscription(RxView.clicks(search)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(TeacherSearchListFirstTempletActivity.this, searchFilter, true);
                    }
                }));

        addViewSubscription(RxView.clicks(ivRrecommend)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // Only a non-empty link opens the web page. The first argument is the
                        // title, passed as empty.
                        if (!TextUtils.isEmpty(linkUrl)) {
                            WebClientActivity.startFrom(visitActivity(), "", linkUrl, false);
                        }
                    }
                }));

        addViewSubscription(RxView.clicks(otherFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The tab is marked before the popup appears, and the dismiss listener
                        // unmarks it.
                        remarkFilterSelected(otherFilter);
                        displayTeacherFilterPopupWindow();
                    }
                }));

        addViewSubscription(RxView.clicks(locationFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(locationFilter);
                        displaySearchTeacherRegionPopupWindow();
                    }
                }));

        addViewSubscription(RxView.clicks(categoryFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(categoryFilter);
                        displayCategoriesPopupWindow();
                    }
                }));

        // Opens the detail screen for the tapped row, passing the teacher id for both id
        // arguments. The position is used directly as the adapter index.
        addViewSubscription(RxAdapterView.itemClickEvents(swipeTarget)
                .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent itemClickEvent) {
                        TeacherDetailActivity.startFrom(visitActivity(),
                                searchTeachersAdapter.getItem(itemClickEvent.position()).id,
                                searchTeachersAdapter.getItem(itemClickEvent.position()).id);
                    }
                }));

        // Near the end of the list this sets the load-more state on the layout instead of calling
        // the presenter. The presenter's next page is requested from the layout's
        // OnLoadMoreListener below.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnAbsImpl(10) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The empty or error page's retry shows a processing dialog before refreshing. The
                // swipe refresh below does not.
                processingDialog();
                _presenter.refresh();
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });
    }

    /**
     * Built once and reused. Its filter callback goes through refresh(searchFilter,
     * teacherFilter), which lets the presenter decide whether the list is cleared.
     */
    private void displayTeacherFilterPopupWindow() {
        if (null == teacherFilterPopupWindow) {
            teacherFilterPopupWindow = new TeacherFilterPopupWindow(visitActivity());
            teacherFilterPopupWindow.setCallback(new TeacherFilterPopupWindow.Callback() {
                @Override
                public void filter(TeacherFilterPopupWindow.TeacherFilter teacherFilter) {
                    refresh(searchFilter, teacherFilter);
                }
            });
            teacherFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(otherFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        // Anchored under filterDivider, and the covering view is shown until the dismiss listener
        // hides it.
        teacherFilterPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    private void displayCategoriesPopupWindow() {
        // On the first click the presenter loads the categories and fillCategoriesWindow shows the
        // popup. Later clicks show the popup already built.
        if (!categoriesLoaded) {
            _presenter.loadCategories();
        } else {
            displayCategoriesPopupWindowImpl();
        }
    }

    private void displaySearchTeacherRegionPopupWindow() {
        // The cache is keyed by good type, so changing type through the search screen triggers a
        // new load. fillTeacherRegionWindow fills the cache and shows the popup.
        if (null == teacherRegionsRecords.get(searchFilter.getGoodType())) {
            _presenter.loadSearchRegion(searchFilter);
        } else {
            displayTeacherRegionNewPopupWindowImpl();
        }
    }

    /**
     * Relies on teacherRegionNewPopupWindow existing. The only path here with a cache entry
     * follows fillTeacherRegionWindow, which creates the popup before it calls this method.
     */
    private void displayTeacherRegionNewPopupWindowImpl() {
        teacherRegionNewPopupWindow
                .refresh(teacherRegionsRecords.get(searchFilter.getGoodType()));
        teacherRegionNewPopupWindow
                .showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacherlist;
    }

    @Override
    protected TeacherListPresenter createPresenter() {
        return new TeacherListPresenter();
    }

    /**
     * Last count reported by the presenter through refreshTeacherCounter, read back through
     * teacherCounter.
     */
    private int total = 0;

    @Override
    public void refreshTeacherCounter(int total) {
        this.total = total;
    }

    @Override
    public int teacherCounter() {
        return total;
    }

    @Override
    public void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> level0Category) {
        // Only a non-null list marks categories as loaded; otherwise the next tab click asks the
        // presenter again. The first result creates the popup and shows it. Later results
        // refresh its contents with the current category and show it again.
        if (null != level0Category) categoriesLoaded = true;
        if (null == categoriesPopupWindow) {
            categoriesPopupWindow = new CategoriesPopupWindow(this, level0Category, new OnCategorySelectedCallback() {
                @Override
                public void onCategory(Category category) {
                    // A null category means no category filter, so it is logged and shown under
                    // the all-categories strings.
                    Logger.BnhLogger.logger.i(TAG, null == category ? getString(R.string.text_all_level0_categories) : category.getName());
                    categoryFilter.setText(null == category ? getString(R.string.text_all_categories) : category.getName());
                    // The category is set before dismissing. The dismiss listener then unmarks the
                    // tab and hides the covering before the filter runs.
                    searchFilter.setCategory(category);
                    categoriesPopupWindow.dismiss();
                    startFilter();
                }
            });
            categoriesPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(categoryFilter);
                    covering.setVisibility(View.GONE);
                }
            });
            displayCategoriesPopupWindowImpl();
        } else {
            categoriesPopupWindow.refresh(level0Category, searchFilter.getCategory());
            displayCategoriesPopupWindowImpl();
        }
    }

    /**
     * Intentionally left empty; this screen shows no such popup.
     */
    @Override
    public void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> level0Category) {
    }


    private void displayCategoriesPopupWindowImpl() {
        categoriesPopupWindow
                .showAsDropDown(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * The isInit used here is the parameter, not the field. The first call creates the adapter
     * with the rows whatever the flag says. After that, true replaces the rows and scrolls to the
     * top, and false appends them as the next page.
     */
    @Override
    public void refreshTeachers(List<TeachersResponse.Result.Teacher> teachers, boolean isInit) {
        // Every delivery of rows switches back from the empty or error page to the list.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (null == searchTeachersAdapter) {
            searchTeachersAdapter = new SearchTeachersAdapter(teachers, isCampusSearchResult);
            swipeTarget.setAdapter(searchTeachersAdapter);
        } else {
            if (isInit) {
                searchTeachersAdapter.refresh(teachers);
                swipeTarget.setSelection(0);
            } else {
                searchTeachersAdapter.appendRefresh(teachers);
            }
        }
    }

    /**
     * 加载校区
     *
     * @param result
     */
    @Override
    public void fillTeacherCourseListEasy(SearchRegionResponse.Result result) {
        // Loads the campus list into the region popup and switches it to its campus level.
        teacherRegionNewPopupWindow.refreshCampus(result);
        teacherRegionNewPopupWindow.displayLevel1Regions(1);
    }

    /**
     * 加载区域
     *
     * @param regions
     */
    @Override
    public void fillTeacherRegionWindow(SearchRegionResponse.Result regions) {
        // A null result is not cached, so the next location click asks the presenter again. The
        // popup is still built from, or refreshed with, the cached entry.
        if (null != regions) {
            teacherRegionsRecords.put(searchFilter.getGoodType(), regions);
        }
        if (null == teacherRegionNewPopupWindow) {
            // Created once with the first result. Later results reach it only through refresh in
            // displayTeacherRegionNewPopupWindowImpl.
            teacherRegionNewPopupWindow = new SearchTeacherRegionNewPopupWindow(this, regions, new SearchTeacherRegionNewPopupWindow.RegionChangedCallback() {

                @Override
                public void onTeacherRegionsChanged(SearchRegionResponse.Result.Region region) {
                    // Choosing a district sets its name and region id, then asks for the
                    // district's campus list instead of filtering. The filter runs once a campus
                    // or distance is chosen. Clearing the district clears the region id and
                    // filters at once.
                    if (region != null) {
                        locationFilter.setText(region.district_name);
                    }
                    searchFilter.setRegionId(null == region ? null : region.district_id);
                    if (region != null) {
                        _presenter.getCampusListEasy("", SpsActions.cityId("100"), region.district_id, "", "2");
                    } else {
                        startFilter();
                    }
                }

                @Override
                public void onTeacherDistanceChanged(SearchRegionResponse.Result.Distance distance) {
                    // A null distance means the whole city, so nearby is cleared and the label
                    // shows the whole-city string.
                    locationFilter.setText(null == distance ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setNearby(null == distance ? null : distance.id);
                    startFilter();
                }

                @Override
                public void onTeacherCampusChanged(SearchRegionResponse.Result.Distance campus) {
                    // The campus choice works the same way, with null falling back to the
                    // whole-city label and no campus id.
                    locationFilter.setText(null == campus ? getString(R.string.text_whole_city) : campus.campus_name);
                    searchFilter.setCampusId(null == campus ? null : campus.campus_id);
                    startFilter();

                }

            });
        }
        // Set on every call, so each new listener replaces the one before.
        teacherRegionNewPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                remarkFilterSelected(locationFilter);
                covering.setVisibility(View.GONE);
            }
        });
        displayTeacherRegionNewPopupWindowImpl();
    }

    @Override
    public void refreshTeacherSearchList(SearchFilter searchFilter) {
        refreshSearchListImpl(searchFilter);
    }

    private void refreshSearchListImpl(SearchFilter searchFilter) {
        refresh(searchFilter);
    }

    /**
     * Both maps are keyed by SearchFilter good type. teacherRegionsRecords backs the popup this
     * screen opens. regionsRecords backs the older SearchRegionPopupWindow through
     * fillRegionWindow.
     */
    private Map<Integer, SearchRegionResponse.Result> teacherRegionsRecords = new HashMap<>();
    private Map<Integer, SearchRegionResponse.Result> regionsRecords = new HashMap<>();

    /**
     * Same caching and lazy-creation pattern as fillTeacherRegionWindow, but for
     * SearchRegionPopupWindow. Here the dismiss listener is attached only when the popup is
     * created.
     */
    @Override
    public void fillRegionWindow(SearchRegionResponse.Result regions) {
        if (null != regions) {
            regionsRecords.put(searchFilter.getGoodType(), regions);
        }
        if (null == searchRegionPopupWindow) {
            searchRegionPopupWindow = new SearchRegionPopupWindow(this, regions, new SearchRegionPopupWindow.RegionChangedCallback() {

                @Override
                public void onRegionsChanged(SearchRegionResponse.Result.Region region) {
                    if (region != null) {
                        locationFilter.setText(region.district_name);
                    }
                    searchFilter.setRegionId(null == region ? null : region.district_id);
                    if (region != null) {
                        _presenter.getCampusListEasy("", SpsActions.cityId("100"), region.district_id, "", "1");
                    } else {
                        startFilter();
                    }
                }

                @Override
                public void onDistanceChanged(SearchRegionResponse.Result.Distance distance) {
                    locationFilter.setText(null == distance ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setNearby(null == distance ? null : distance.id);
                    startFilter();
                }

                @Override
                public void onCampusChanged(SearchRegionResponse.Result.Distance campus) {
                    // Unlike the newer popup's campus callback, this one does not update the
                    // location label.
                    searchFilter.setCampusId(campus.campus_id);
                    startFilter();

                }

            });
            searchRegionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(locationFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        displaySearchRegionPopupWindowImpl();
    }

    /**
     * Every filter change funnels here, and the presenter reads the whole filter each time.
     */
    private void startFilter() {
        _presenter.filter(searchFilter);
    }

    private void displaySearchRegionPopupWindowImpl() {
        searchRegionPopupWindow
                .refresh(regionsRecords.get(searchFilter.getGoodType()));
        searchRegionPopupWindow
                .showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    public void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> banner) {
        // An empty banner list keeps the current image and leaves linkUrl unset. Only the first
        // banner's image and link are used, with a default image if loading fails.
        if (!banner.isEmpty()) {
            GlideUtil.load(ParentApplication.getContext(), banner.get(0).img, ivRrecommend, new RequestOptions().error(R.mipmap.teacher_banner_default));
            linkUrl = banner.get(0).link;
        }
    }

    @Override
    public void refresh(SearchFilter searchFilter) {
        // Clears the visible rows before the load, so the list is empty until the presenter
        // replies.
        if (searchTeachersAdapter != null) {
            searchTeachersAdapter.refresh(null);
        }
        _presenter.loadTeacher(searchFilter);
    }

    @Override
    public void refresh(SearchFilter searchFilter, TeacherFilterPopupWindow.TeacherFilter teacherFilter) {
        // Rows are cleared only when the presenter reports that a load started.
        boolean isFilter = _presenter.loadTeacher(searchFilter, teacherFilter);
        if (isFilter && searchTeachersAdapter != null) {
            searchTeachersAdapter.refresh(null);
        }
    }

    @Override
    public void refreshCompleted() {
        // Stops both spinners, since one callback serves refresh and load-more alike.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_teachers, Snackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request or result codes are ignored. A match replaces searchFilter with the
        // returned one, syncs the filter bar to it and filters again.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER
                && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            this.searchFilter = searchFilter;
            switchFilterGoodType();
            startFilter();
        }
    }

    /**
     * Resets the tab labels and search hint to their defaults, then applies the category name,
     * good type and query held in searchFilter. The other-filter tab is always shown here and the
     * sort tab always hidden.
     */
    private void switchFilterGoodType() {
        locationFilter.setText(R.string.text_position);
        otherFilterHolder.setVisibility(View.VISIBLE);
        sortFilterHolder.setVisibility(View.GONE);
        categoryFilter.setText(R.string.text_categories);
        searchButton.setHint(R.string.hint_search_teacher);
        otherFilter.setText(R.string.text_filter);
        if (null != searchFilter.getCategory()) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }
        filterGoodType.setItemsText(searchFilter.getGoodName());
        // Setting this text fires the text-change subscription from setListener, which may filter
        // again once isInit has been cleared.
        search.setText(searchFilter.getCondition());
    }
}
