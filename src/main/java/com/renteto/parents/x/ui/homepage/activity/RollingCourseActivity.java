/*
 * Shows a pageable list of rolling courses that match a SearchFilter taken from the launching
 * intent. Pull to refresh, load-more, region and category drop-downs and a search field are all
 * provided. The activity keeps one searchFilter that every control edits, and each edit goes to
 * the presenter's filter call. The presenter answers through the RollingCourseView methods here,
 * which fill the list, build or refresh the popups, or switch to the empty or error page. Each
 * popup window is built the first time the presenter delivers its data. Region data is then cached
 * per good type, and categories are marked as loaded once, so later clicks reuse them.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.RollingCourseListResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.ui.homepage.adapter.RollingCourseAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.RollingCoursePresenter;
import com.renteto.parents.x.ui.homepage.view.RollingCourseView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchRegionPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class RollingCourseActivity extends BaseMvpActivity<RollingCourseView, RollingCoursePresenter> implements
        RollingCourseView
        , SearchListActivity.FilterFactorsChangedCallback {
    /**
     * Used as the log tag when a category is picked.
     */
    public static final String TAG = "RollingCourseActivity";

    /**
     * These fields are filled by RollingCourseActivity$$ViewBinder, so they stay package-visible
     * and are null until binding has run.
     */
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.locationFilterHolder)
    LinearLayout locationFilterHolder;
    @Bind(R.id.locationFilter)
    TextView locationFilter;
    @Bind(R.id.covering)
    View covering;
    @Bind(R.id.filterDivider)
    View filterDivider;
    @Bind(R.id.searchButton)
    EditText searchButton;
    @Bind(R.id.search)
    XEditText search;
    @Bind(R.id.categoryFilter)
    TextView categoryFilter;
    @Bind(R.id.tvClassDate)
    TextView tvClassDate;
    @Bind(R.id.categoryFilterHolder)
    LinearLayout categoryFilterHolder;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The one filter every control reads and edits. onActivityResult swaps it for a new object.
     * The launching intent must carry it, because onViewCreated uses it without a null check.
     */
    private SearchFilter searchFilter;
    private RollingCourseAdapter rollingCourseAdapter;
    /**
     * Lets the first after-text event pass without filtering. RxBinding emits the current text as
     * soon as the subscription is made.
     */
    private boolean isInit = true;
    private SearchRegionPopupWindow searchRegionPopupWindow;
    private CategoriesPopupWindow categoriesPopupWindow;
    /**
     * Becomes true only after a non-null category list arrives; until then each category click
     * asks the presenter to load again.
     */
    private boolean categoriesLoaded = false;
    /**
     * Region data keyed by the filter's good type; a null response is not stored, so the next
     * location click reloads.
     */
    private Map<Integer, SearchRegionResponse.Result> regionsRecords = new HashMap<>();
    /**
     * The filter label that is currently disabled to mark it as open, or null when none is marked.
     */
    private View lastSelectedFilter = null;


    /**
     * Only searchFilter goes into the intent, under the SEARCH_FILTER key that onViewCreated and
     * onActivityResult read back.
     */
    public static void startFrom(Activity activity, SearchFilter searchFilter
            , CourseFilterPopupWindow.CourseFilter filter) {
        BundleBuilder bundleBuilder = new BundleBuilder().addParcelable("SEARCH_FILTER", searchFilter);
        Intent intent = new Intent(activity, RollingCourseActivity.class);
        bundleBuilder.wrapperTo(intent);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected RollingCoursePresenter createPresenter() {
        return new RollingCoursePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rolling_course;
    }

    @Override
    protected void onViewCreated() {
        search.setHint(URenteTo.getSearchString());
        searchButton.setHint(URenteTo.getSearchString());

        // Same key startFrom writes.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");

        // The adapter is created before setListener, because setListener attaches the item click
        // listener to it.
        swipeTarget.setLayoutManager(new LinearLayoutManager(visitActivity()));
        swipeTarget.setHasFixedSize(true);
        rollingCourseAdapter = new RollingCourseAdapter();
        swipeTarget.setAdapter(rollingCourseAdapter);

        attachViewsActions();
        setListener();

        // With no search text, the list is cleared and loaded through refresh. Otherwise
        // switchFilterGoodType puts the text into the search field, and that fires the text
        // watcher. The watcher has already consumed its initial event, so it sets the condition,
        // swaps the field's visibility and calls startFilter.
        if (TextUtils.isEmpty(searchFilter.getCondition())) {
            refresh(searchFilter);
        } else {
            switchFilterGoodType();
        }
    }


    /**
     * Wires the search field, paging, refresh and item clicks to the presenter and to
     * SearchActivity.
     */
    public void setListener() {
        addViewSubscription(
                RxTextView.afterTextChangeEvents(search).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        // The initial event fired on subscribe only clears the flag, so
                        // subscribing does not start a filter.
                        if (isInit) {
                            isInit = false;
                        } else {
                            // An empty field shows the searchButton and hides search, while text
                            // does the reverse. Both views open the same search screen when
                            // clicked.
                            if (TextUtils.isEmpty(textViewAfterTextChangeEvent.editable().toString())) {
                                searchButton.setVisibility(View.VISIBLE);
                                search.setVisibility(View.GONE);
                            } else {
                                searchButton.setVisibility(View.GONE);
                                search.setVisibility(View.VISIBLE);
                            }
                            // The condition is set even when it is empty, so clearing the text
                            // filters again without a condition.
                            searchFilter.setCondition(textViewAfterTextChangeEvent.editable().toString());
                            startFilter();
                        }
                    }
                })
        );

        addViewSubscription(
                RxView.clicks(searchButton).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(RollingCourseActivity.this, searchFilter, true);
                    }
                })
        );

        addViewSubscription(
                RxView.clicks(search).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(RollingCourseActivity.this, searchFilter, true);
                    }
                })
        );

        // Scrolling near the end sets the layout to loading-more, which calls the
        // OnLoadMoreListener below and so the presenter's loadNextPage.
        swipeTarget.addOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The empty/error page has no spinner of its own, so a processing dialog covers
                // the reload.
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

        // Items are cast to RollingCourse, so the adapter must hold only that type.
        rollingCourseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                RollingCourseListResponse.ResultBean.RollingCourse rollingCourse = (RollingCourseListResponse.ResultBean.RollingCourse) data;
                RollingCourseDetailsActivity.startFrom(visitActivity(), rollingCourse.course_id);
            }
        });
    }


    /**
     * Clears the list before reloading, so stale rows are not shown while the presenter's
     * loadCampuses runs. The null check skips clearing if this is called before onViewCreated has
     * created the adapter.
     */
    @Override
    public void refresh(SearchFilter searchFilter) {
        if (rollingCourseAdapter != null) {
            rollingCourseAdapter.refresh(new ArrayList<RollingCourseListResponse.ResultBean.RollingCourse>
                    ());
        }
        _presenter.loadCampuses(searchFilter);
    }

    /**
     * Every filter change ends here, sending the whole current searchFilter to the presenter.
     */
    private void startFilter() {
        _presenter.filter(searchFilter);
    }


    /**
     * Passes through refreshSearchListImpl to refresh, which clears the list and reloads.
     */
    @Override
    public void refreshRollingSearchList(SearchFilter searchFilter) {
        refreshSearchListImpl(searchFilter);
    }


    private void refreshSearchListImpl(SearchFilter searchFilter) {
        refresh(searchFilter);
    }


    /**
     * Each holder click toggles the label marker first and then opens its popup. The popup's
     * dismiss listener toggles the same label back.
     */
    public void attachViewsActions() {
        addViewSubscription(
                //区域选择
                RxView.clicks(locationFilterHolder).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(locationFilter);
                        displaySearchRegionPopupWindow();
                    }
                })
        );
        addViewSubscription(
                //分类选择
                RxView.clicks(categoryFilterHolder).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>
                        () {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(categoryFilter);
                        displayCategoriesPopupWindow();
                    }
                })
        );
    }

    /**
     * The first click only requests categories. The window appears when fillCategoriesWindow
     * receives the response.
     */
    private void displayCategoriesPopupWindow() {
        if (!categoriesLoaded) {
            _presenter.loadCategories();
        } else {
            displayCategoriesPopupWindowImpl();
        }
    }

    private void displayCategoriesPopupWindowImpl() {
        // The window drops below filterDivider with the current category preselected, and covering
        // is shown behind it until dismiss.
        categoriesPopupWindow.showAsDropDown(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }


    /**
     * Region data is looked up for the current good type, so a filter with another good type loads
     * its own regions.
     */
    private void displaySearchRegionPopupWindow() {
        if (regionsRecords.get(searchFilter.getGoodType()) != null) {
            displaySearchRegionPopupWindowImpl();
        } else {
            _presenter.loadSearchRegion(searchFilter);
        }
    }


    private void displaySearchRegionPopupWindowImpl() {
        searchRegionPopupWindow.refresh(regionsRecords.get(searchFilter.getGoodType()));
        searchRegionPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories) {
        // A null list leaves categoriesLoaded false, so the next click tries again.
        if (categories != null) {
            categoriesLoaded = true;
        }
        // The window is created once. Later responses refresh its content and selection, and
        // every response shows it.
        if (categoriesPopupWindow == null) {
            categoriesPopupWindow = new CategoriesPopupWindow(this, categories, new OnCategorySelectedCallback() {
                @Override
                public void onCategory(Category category) {
                    // A null category means all categories, for both the log line and the label.
                    Logger.BnhLogger.logger.i(TAG, category == null ? getString(R.string
                            .text_all_level0_categories) : category.getName());
                    categoryFilter.setText(category == null ? getString(R.string
                            .text_all_categories) : category.getName());
                    searchFilter.setCategory(category);
                    // Dismissing runs the dismiss listener, which re-enables categoryFilter and
                    // hides covering before the filter starts.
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
            categoriesPopupWindow.refresh(categories, searchFilter.getCategory());
            displayCategoriesPopupWindowImpl();
        }
    }

    /**
     * The campus list that onRegionsChanged requested from the presenter is handed to the already
     * open region popup.
     */
    @Override
    public void fillCampusCourseListEasy(SearchRegionResponse.Result response) {

        searchRegionPopupWindow.refreshCampus(response);
        searchRegionPopupWindow.displayLevel1Regions(1);

    }


    @Override
    public void fillRegionWindow(SearchRegionResponse.Result regions) {
        // The response is stored under the good type current when it arrives.
        if (regions != null) {
            regionsRecords.put(searchFilter.getGoodType(), regions);
        }
        // The window is built only once. Later calls reach displaySearchRegionPopupWindowImpl,
        // which refreshes it from regionsRecords.
        if (searchRegionPopupWindow == null) {
            searchRegionPopupWindow = new SearchRegionPopupWindow(this, regions, new
                    SearchRegionPopupWindow.RegionChangedCallback() {
                        @Override
                        public void onRegionsChanged(SearchRegionResponse.Result.Region region) {
                            // Picking a region sets the label and the region id and asks for that
                            // district's campuses, but it does not filter. Filtering waits for a
                            // campus or distance choice.
                            if (region != null) {
                                locationFilter.setText(region.district_name);
                            }
                            searchFilter.setRegionId(region == null ? null : region.district_id);
                            if (region != null) {
                                _presenter.getCampusListEasy(region.district_id, "5");
                            }
                        }

                        @Override
                        public void onDistanceChanged(SearchRegionResponse.Result.Distance distance) {
                            // A null distance shows the whole-city label and clears nearby before
                            // filtering.
                            locationFilter.setText(distance == null ? getString(R.string
                                    .text_whole_city) : distance.name);
                            searchFilter.setNearby(distance == null ? null : distance.id);
                            startFilter();
                        }

                        @Override
                        public void onCampusChanged(SearchRegionResponse.Result.Distance distance) {
                            // A campus choice sets only the campus id and filters with everything
                            // else unchanged.
                            searchFilter.setCampusId(distance.campus_id);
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
     * A disabled label marks the open filter. For example, a location click disables
     * locationFilter and sets last to it. Its dismiss calls this again with the same view, which
     * re-enables it and sets last to null. A category click while location is marked enables
     * location and disables category.
     */
    private void remarkFilterSelected(View selectedFilter) {
        if (lastSelectedFilter == null) {
            //之前没有选中的Filter
            selectedFilter.setEnabled(false);
            lastSelectedFilter = selectedFilter;
        } else if (lastSelectedFilter == selectedFilter) {
            //之前选中的Filter和现在选中的Filter是同一个
            lastSelectedFilter.setEnabled(true);
            lastSelectedFilter = null;
        } else {
            //之前选中的Filter和现在选中的Filter不是同一个
            lastSelectedFilter.setEnabled(true);
            selectedFilter.setEnabled(false);
            lastSelectedFilter = selectedFilter;
        }
    }


    /**
     * The flag picks the mode: true replaces the rows, as on a refresh, and false appends them as
     * the next page. With no adapter yet, a new one is filled with the rows either way.
     */
    @Override
    public void refreshRollingCourse(List<RollingCourseListResponse.ResultBean.RollingCourse> rollingCourses, boolean
            flag) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (rollingCourseAdapter == null) {
            rollingCourseAdapter = new RollingCourseAdapter();
            swipeTarget.setAdapter(rollingCourseAdapter);
            rollingCourseAdapter.refresh(rollingCourses);
        } else {
            if (flag)
                rollingCourseAdapter.refresh(rollingCourses);
            else
                rollingCourseAdapter.addDatas(rollingCourses);
        }
    }


    /**
     * Stops both indicators, because one callback serves both refresh and load-more.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }


    /**
     * The list is hidden and the shared page is shown in empty mode; its refresh listener reloads
     * through the presenter.
     */
    @Override
    public void displayEmptyPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }


    /**
     * Same page as displayEmptyPage, but in error mode.
     */
    @Override
    public void displayErrorPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }


    /**
     * Shown when there is no further page to load.
     */
    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_rolling, Snackbar.LENGTH_SHORT).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request 3 / result 4: a filter returned from the search screen
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            // The returned filter replaces the current one whole, including category, condition
            // and good type.
            SearchFilter searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            this.searchFilter = searchFilter;
            // Syncs the hint, category label and search text to the new filter before it is
            // applied.
            switchFilterGoodType();
            startFilter();
        }
    }


    /**
     * Sets the search hint and the views from searchFilter. The category label changes only when a
     * category is set. The search text is always replaced, and that change reaches the text
     * watcher.
     */
    private void switchFilterGoodType() {
        //滚动课程查询
        searchButton.setHint(R.string.hint_search_rolling);
        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }
        search.setText(searchFilter.getCondition());

    }
}
