/*
 * Shows a campus search list with location, category and sort filters, a search box and an
 * optional header banner, as the view half of an MVP pair with CampusListPresenter. A SearchFilter
 * arrives in the launch intent, is changed by each popup choice or search-text edit, and is handed
 * to the presenter through startFilter. The CampusListView callbacks below fill the popups,
 * replace or append list pages, or swap in the empty or error page. Category and region data are
 * requested on first use, and their popups are built in the callbacks that receive them. A result
 * from the search screen replaces the whole filter and resets the filter bar.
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
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.ui.homepage.adapter.SearchCampusesAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CampusListPresenter;
import com.renteto.parents.x.ui.homepage.view.CampusListView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchRegionPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SortRulesPopupWindow;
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

public class CampusSearchListFirstTempletActivity extends BaseMvpActivity<CampusListView, CampusListPresenter> implements CampusListView,
        SearchListActivity.FilterFactorsChangedCallback {
    public static final String TAG = "CampusSearchListFirstTempletActivity";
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
    @Bind(R.id.tvClassDate)
    TextView tvClassDate;
    @Bind(R.id.filterGoodType)
    XCDropDownListView filterGoodType;
    @Bind(R.id.categoryFilterHolder)
    LinearLayout categoryFilterHolder;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    /**
     * True until the first text-change event from search arrives; that event is dropped so it does
     * not start a filter, and only later events update the search views and re-run the filter.
     */
    private boolean isInit = true;
    private SearchRegionPopupWindow searchRegionPopupWindow;
    private SortRulesPopupWindow sortRulesPopupWindow;
    private CategoriesPopupWindow categoriesPopupWindow;
    /**
     * Becomes true only when fillCategoriesWindow receives a non-null list; until then every
     * category tap asks the presenter to load categories again.
     */
    private boolean categoriesLoaded = false;
    private SearchCampusesAdapter searchCampusesAdapter;
    private SearchFilter searchFilter;
    /**
     * Region data cached per good type, keyed by searchFilter.getGoodType(), so a type switched to
     * from the search screen fetches its own regions once while types already seen open straight
     * away.
     */
    private Map<Integer, SearchRegionResponse.Result> regionsRecords = new HashMap<>();
    /**
     * The filter label currently marked as selected by being disabled, or null when none is;
     * changed only by remarkFilterSelected.
     */
    private View lastSelectedFilter = null;
    /**
     * Link of the first banner from disPlayBanner; header taps open it only when it is non-empty.
     */
    private String linkUrl;


    /**
     * Stores the filter under the SEARCH_FILTER key, the same key onViewCreated and
     * onActivityResult read back.
     */
    public static void startFrom(Activity activity, SearchFilter searchFilter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        BundleBuilder builder = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", searchFilter);
        Intent target = new Intent(activity, CampusSearchListFirstTempletActivity.class);
        builder.wrapperTo(target);
        LauncherManager.launcher.launch(activity, target);
    }

    @Override
    protected void onViewCreated() {
        // Writes the campus type into a static field of SearchListActivity, so the value is shared
        // with every reader of that field rather than owned by this instance.
        SearchListActivity.currentSearchType = Constants.GOOD_FILTER_CAMPUS;
        //是否显示头部
        ViewUtils.setVisible(ivRrecommend, AppInitialize.initCampusSearchHeadViewVisible());

        search.setHint(URenteTo.getSearchString());
        searchButton.setHint(URenteTo.getSearchString());
        search.setHint(URenteTo.getSearchString());
        searchButton.setHint(URenteTo.getSearchString());
        // Callers must supply SEARCH_FILTER: switchFilterGoodType below dereferences searchFilter
        // right away.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        // Listeners are registered before switchFilterGoodType sets the search text, so that
        // setText goes through the text-change subscription.
        setListener();
        switchFilterGoodType();
    }

    /**
     * Wires every user action to the shared searchFilter and the presenter; each click stream
     * passes through RxExt.clickThrottle and is added with addViewSubscription.
     */
    public void setListener() {
        //排序
        addViewSubscription(RxView.clicks(sortFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The mark is set before the popup opens; the popup's dismiss listener
                        // passes the same view to remarkFilterSelected again, which clears the
                        // mark.
                        remarkFilterSelected(sortFilter);
                        displaySortRulesWindow();
                    }
                }));
        //头部点击查看详情
        addViewSubscription(RxView.clicks(ivRrecommend)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!TextUtils.isEmpty(linkUrl)){
                            WebClientActivity.startFrom(visitActivity(), "", linkUrl, false);
                        }
                    }
                }));
        //分类
        addViewSubscription(RxView.clicks(categoryFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(categoryFilter);
                        displayCategoriesPopupWindow();
                    }
                }));
        //搜索文字变化监听
        addViewSubscription(RxTextView.afterTextChangeEvents(search)
                .subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(TextViewAfterTextChangeEvent event) {
                        // Empty text shows searchButton in place of search, non-empty text the
                        // reverse; either way the text becomes the filter condition and a filter
                        // runs, so clearing the box re-runs the search with an empty condition.
                        if (isInit) {
                            isInit = false;
                        } else {
                            if (TextUtils.isEmpty(event.editable().toString())) {
                                searchButton.setVisibility(View.VISIBLE);
                                search.setVisibility(View.GONE);
                            } else {
                                searchButton.setVisibility(View.GONE);
                                search.setVisibility(View.VISIBLE);
                            }
                            searchFilter.setCondition(event.editable().toString());
                            startFilter();
                        }
                    }
                }));
        //点击搜索,跳转到搜索activity
        addViewSubscription(RxView.clicks(searchButton)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(CampusSearchListFirstTempletActivity.this, searchFilter, true);
                    }
                }));
        //点击搜索跳转到搜索activity
        addViewSubscription(RxView.clicks(search)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(CampusSearchListFirstTempletActivity.this, searchFilter, true);
                    }
                }));
        //地址筛选
        addViewSubscription(RxView.clicks(locationFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(locationFilter);
                        displaySearchRegionPopupWindow();
                    }
                }));
        //点击列表条目
        addViewSubscription(RxAdapterView.itemClickEvents(swipeTarget)
                .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                        // The click position is used directly as the adapter index; no header
                        // views are added to this list here.
                        SearchCampusResponse.Result.Campus campus = searchCampusesAdapter.getItem(adapterViewItemClickEvent.position());
                        CampusDetailActivity.startFrom(visitActivity(), campus.id);
                    }
                }));
        //自动加载
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnAbsImpl(10) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        //点击空页面重新加载
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike pull-to-refresh, a retry from the empty page also shows the processing
                // dialog, because displayEmptyPage and displayErrorPage hide the refresh layout
                // and its indicator.
                processingDialog();
                _presenter.refresh();
            }
        });
        //刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });
        //加载更多
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });

    }

    //显示排序筛选窗口
    private void displaySortRulesWindow() {
        // Built once; later opens reload the rules from Constants.SORT_FILTERS for the current
        // good type, because onActivityResult can change that type between opens.
        if (sortRulesPopupWindow == null) {
            sortRulesPopupWindow = new SortRulesPopupWindow(visitActivity(), Constants.SORT_FILTERS.get(searchFilter.getGoodType()));
            sortRulesPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissal clears the selection mark set on open and hides the covering view
                    // shown with the popup.
                    remarkFilterSelected(sortFilter);
                    covering.setVisibility(View.GONE);
                }
            });
            sortRulesPopupWindow.setSortRuleCallback(new SortRulesPopupWindow.OnSortRuleCallback() {
                @Override
                public void sortBy(String id, String name) {
                    // The label and sort id are updated before filtering, so the presenter gets
                    // the new sort.
                    sortFilter.setText(name);
                    searchFilter.setSortId(id);
                    startFilter();
                }
            });
        } else {
            sortRulesPopupWindow.refreshSortRules(Constants.SORT_FILTERS.get(searchFilter.getGoodType()));
        }
        sortRulesPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    //显示分类筛选窗口
    private void displayCategoriesPopupWindow() {
        // Until categories are loaded, nothing is shown here; the window appears from
        // fillCategoriesWindow once the data is delivered.
        if (!categoriesLoaded) {
            _presenter.loadCategories();
        } else {
            displayCategoriesPopupWindowImpl();
        }
    }

    //显示分类筛选窗口
    private void displayCategoriesPopupWindowImpl() {
        // Requires categoriesPopupWindow to exist, which holds only after fillCategoriesWindow has
        // run; the current category is passed along with the anchor.
        categoriesPopupWindow.showAsDropDown(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    //显示地址筛选窗口
    private void displaySearchRegionPopupWindow() {
        // A cached entry for the current good type opens the window at once; otherwise the
        // presenter is asked for regions and fillRegionWindow opens it.
        if (regionsRecords.get(searchFilter.getGoodType()) != null) {
            displaySearchRegionPopupWindowImpl();
        } else {
            _presenter.loadSearchRegion(searchFilter);
        }
    }

    //显示地址筛选窗口
    private void displaySearchRegionPopupWindowImpl() {
        // Reloads the window from the cache for the current good type on every open, so one window
        // serves every type.
        searchRegionPopupWindow.refresh(regionsRecords.get(searchFilter.getGoodType()));
        searchRegionPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campuslist;
    }

    @Override
    protected CampusListPresenter createPresenter() {
        return new CampusListPresenter();
    }

    @Override
    public void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories) {
        // A null list still builds or refreshes the window below but leaves categoriesLoaded
        // false, so the next tap requests categories again.
        if (categories != null)
            categoriesLoaded = true;
        if (categoriesPopupWindow == null) {
            categoriesPopupWindow = new CategoriesPopupWindow(this, categories, new OnCategorySelectedCallback() {
                @Override
                public void onCategory(Category category) {
                    // A null category means all categories: it is logged and shown with the
                    // all-categories strings and stored in the filter as null.
                    Logger.BnhLogger.logger.i(TAG, category == null ? getString(R.string.text_all_level0_categories) : category.getName());
                    categoryFilter.setText(category == null ? getString(R.string.text_all_categories) : category.getName());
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
            // Shown here when the window is first created. Later calls update the existing
            // window's contents and show it again.
            displayCategoriesPopupWindowImpl();
        } else {
            categoriesPopupWindow.refresh(categories, searchFilter.getCategory());
            displayCategoriesPopupWindowImpl();
        }
    }

    //显示头部图片
    @Override
    public void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> response) {
        // Only the first banner is used; an empty list keeps the current image and leaves linkUrl
        // unchanged.
        if(!response.isEmpty()) {
            GlideUtil.load(ParentApplication.getContext(),response.get(0).img, ivRrecommend, new RequestOptions().error(R.mipmap.campus_banner_default));
            linkUrl = response.get(0).link;
        }
    }

    @Override
    public void fillRegionWindow(SearchRegionResponse.Result regions) {
        // Only non-null results are cached; the window is still created and shown, reading
        // whatever the cache holds for the current type.
        if (regions != null)
            regionsRecords.put(searchFilter.getGoodType(), regions);
        if (searchRegionPopupWindow == null) {
            searchRegionPopupWindow = new SearchRegionPopupWindow(this, regions, new SearchRegionPopupWindow.RegionChangedCallback() {
                @Override
                public void onRegionsChanged(SearchRegionResponse.Result.Region region) {
                    // A null region clears the region id but leaves the previous label text.
                    if (region != null) {
                        locationFilter.setText(region.district_name);
                    }
                    searchFilter.setRegionId(region == null ? null : region.district_id);
                    startFilter();
                }

                @Override
                public void onDistanceChanged(SearchRegionResponse.Result.Distance distance) {
                    // A null distance means the whole city: the label says so and the nearby value
                    // is cleared.
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setNearby(distance == null ? null : distance.id);
                    startFilter();
                }

                @Override
                public void onCampusChanged(SearchRegionResponse.Result.Distance campus) {
                    // Only the campus id changes; the location label is left as it was.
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
     * Every filter change in this class ends here after updating searchFilter, so the presenter
     * always gets the current filter object.
     */
    private void startFilter() {
        _presenter.filter(searchFilter);
    }

    @Override
    public void refreshCampus(List<SearchCampusResponse.Result.Campus> campuses, boolean firstPage) {
        // Any delivered page first brings the list back over the empty page. Example: the first
        // call creates the adapter whatever firstPage is; after that, firstPage true replaces the
        // rows and scrolls to the top, while false appends them.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (searchCampusesAdapter == null) {
            searchCampusesAdapter = new SearchCampusesAdapter(campuses);
            swipeTarget.setAdapter(searchCampusesAdapter);
        } else if (firstPage) {
            searchCampusesAdapter.refresh(campuses);
            swipeTarget.setSelection(0);
        } else {
            searchCampusesAdapter.appendRefresh(campuses);
        }
    }

    @Override
    public void refreshCampusSearchList(SearchFilter filter) {
        refreshSearchListImpl(filter);
    }

    /**
     * Delegates to refresh, so a filter sent by the presenter also clears the list before
     * reloading.
     */
    private void refreshSearchListImpl(SearchFilter filter) {
        refresh(filter);
    }

    @Override
    public void refreshCompleted() {
        // Stops both indicators, since this callback does not say whether a refresh or a load-more
        // has finished.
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
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_campuses, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void refresh(SearchFilter filter) {
        // The adapter is emptied before loading so old campuses do not stay under the new filter;
        // before the first page there is no adapter to clear.
        if (searchCampusesAdapter != null) {
            searchCampusesAdapter.refresh(null);
        }
        _presenter.loadCampuses(filter);
    }

    /**
     * Keeps at most one filter label disabled as the selected mark. Example: tapping sort with
     * none marked disables sort; dismissing its popup passes sort again and re-enables it; tapping
     * category while sort is marked re-enables sort and disables category.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the condition-filter request with its matching result code is handled; the returned
        // filter replaces the current one outright, then the bar is reset from it and a filter
        // runs.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            this.searchFilter = searchFilter;
            switchFilterGoodType();
            startFilter();
        }
    }

    private void switchFilterGoodType() {
        // Resets every filter label to its default, then restores only the category name and good
        // name from searchFilter; location and sort labels are not taken from the filter.
        locationFilter.setText(R.string.text_position);
        tvClassDate.setVisibility(View.GONE);
        otherFilterHolder.setVisibility(View.GONE);
        sortFilterHolder.setVisibility(View.VISIBLE);

        categoryFilter.setText(R.string.text_categories);
        sortFilter.setText(R.string.text_smart_sorting);
        searchButton.setHint(R.string.hint_search_campus);
        otherFilter.setText(R.string.text_filter);
        if (searchFilter.getCategory() != null)
            categoryFilter.setText(searchFilter.getCategory().getName());
        filterGoodType.setItemsText(searchFilter.getGoodName());
        // With no condition the presenter refreshes here; a non-empty condition is left to the
        // text-change listener, which runs startFilter for every event after its first.
        if (TextUtils.isEmpty(searchFilter.getCondition())) {
            _presenter.refresh();
        }
        search.setText(searchFilter.getCondition());
    }
}
