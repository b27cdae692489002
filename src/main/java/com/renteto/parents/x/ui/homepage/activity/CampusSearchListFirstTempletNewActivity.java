/*
 * Shows campus search results in a two-column grid whose header holds a banner image and a bar of
 * location, sort and category filters. One SearchFilter object, taken from the launching intent,
 * is the shared state. Each filter popup, the search box and the result from SearchActivity change
 * it and pass it to the presenter through startFilter. The presenter answers through the
 * CampusListView methods: refreshCampus fills or extends the list, and the end-of-load, empty,
 * error and no-more-data methods update the page. The category and region windows are created only
 * after the presenter has delivered their data to fillCategoriesWindow or fillRegionWindow, which
 * then show them.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.ui.homepage.adapter.SearchCampusNewTempleteAdapter;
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
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class CampusSearchListFirstTempletNewActivity extends BaseMvpActivity<CampusListView,CampusListPresenter> implements CampusListView,
        SearchListActivity.FilterFactorsChangedCallback{
    public static final String TAG = "CampusSearchListFirstTempletActivity";
    @Bind(R.id.covering)View covering;
    @Bind(R.id.searchButton) EditText searchButton;
    @Bind(R.id.search)  XEditText search;
    @Bind(R.id.tvClassDate)  TextView tvClassDate;
    @Bind(R.id.filterGoodType)  XCDropDownListView filterGoodType;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.swipe_target) RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.errorPage)  EmptyPageLayout errorPage;
    private SortRulesPopupWindow sortRulesPopupWindow;
    private CategoriesPopupWindow categoriesPopupWindow;
    private SearchRegionPopupWindow searchRegionPopupWindow;
    private SearchCampusNewTempleteAdapter searchCampusesAdapter;
    /**
     * Shared filter state: onViewCreated reads it from the intent, onActivityResult replaces it,
     * and the popup callbacks change it before calling startFilter.
     */
    private SearchFilter searchFilter;
    /**
     * RxTextView.afterTextChangeEvents emits the current text as soon as it is subscribed, and
     * this flag makes the listener ignore that first event so subscribing alone does not start a
     * filter.
     */
    private boolean isInit=true;
    /**
     * This becomes true only after the presenter delivers a non-null category list, so a null
     * result makes the next click ask for the categories again.
     */
    private boolean categoriesLoaded = false;
    /**
     * Region data is cached per good type, so a change of good type through the search result
     * loads that type's regions again.
     */
    private Map<Integer, SearchRegionResponse.Result> regionsRecords = new HashMap<>();
    /**
     * The header and the views below it are looked up in setHeader and stay null until setHeader
     * has run.
     */
    private View header;
    EmptyPageLayout emptyPage;
    ImageView ivRrecommend;
    LinearLayout locationFilterHolder;
    LinearLayout otherFilterHolder;
    LinearLayout sortFilterHolder;
    LinearLayout categoryFilterHolder;
    TextView    locationFilter;
    TextView    otherFilter;
    TextView    sortFilter;
    TextView    categoryFilter;
    /**
     * This holds the link of the first banner; until disPlayBanner sets it, clicks on the banner
     * image do nothing.
     */
    private  String linkUrl;
    View filterDivider;


    /**
     * The filter is stored under the key SEARCH_FILTER, which onViewCreated reads back, so an
     * activity opened without this extra would fail when the condition is checked.
     */
    public static void startFrom(Activity source, SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        BundleBuilder builder = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", filter);
        Intent intent = new Intent(source, CampusSearchListFirstTempletNewActivity.class);
        builder.wrapperTo(intent);
        LauncherManager.launcher.launch(source, intent);
    }




    @Override
    protected void onViewCreated() {
        // Sets the static search type on SearchListActivity, which is shared by every user of that
        // field.
        SearchListActivity.currentSearchType=Constants.GOOD_FILTER_CAMPUS;
        search.setHint(URenteTo.getSearchString());
        searchButton.setHint(URenteTo.getSearchString());
        search.setHint(URenteTo.getSearchString());
        searchButton.setHint(URenteTo.getSearchString());
        // The filter must be present because the next steps call it without a null check.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        // The list uses two columns that scroll vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(staggeredGridLayoutManager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        searchCampusesAdapter = new SearchCampusNewTempleteAdapter();
        swipeTarget.setAdapter(searchCampusesAdapter);
        // setHeader must run before initHeadImg and setListener, because both of them use the
        // views it finds in the header.
        setHeader(swipeTarget);
        initHeadImg();
        setListener();
        // An empty condition loads the list at once; otherwise switchFilterGoodType writes the
        // condition into the search box, and the text listener then sets the condition and starts
        // the filter.
        if (TextUtils.isEmpty(searchFilter.getCondition())) {
            refresh(searchFilter);
        } else {
            switchFilterGoodType();
        }
    }

    /**
     * Sizes the banner to the full screen width at a 75:28 ratio; for example, a width of 750 px
     * gives a height of 750*28/75 = 280 px.
     */
    public void initHeadImg() {
        ViewGroup.LayoutParams lp=ivRrecommend.getLayoutParams();
        lp.width = Utils.getWidth(visitActivity());
        lp.height = lp.width*28/75;
        ivRrecommend.setLayoutParams(lp);
        //设置首页重磅推荐的可见性
        ViewUtils.setVisible(ivRrecommend,AppInitialize.initCampusSearchHeadViewVisible());
    }


    private void setHeader(RecyclerView swipeTarget) {
        // Passing swipeTarget as the parent with attach set to false gives the header layout
        // params suited to the RecyclerView, while the adapter decides where the header is placed.
        header = LayoutInflater.from(this).inflate(R.layout.campus_list_head, swipeTarget, false);
        searchCampusesAdapter.setHeaderView(header);
        emptyPage = (EmptyPageLayout) header.findViewById(R.id.emptyPage);
        ivRrecommend = (ImageView) header.findViewById(R.id.ivRrecommend);
        locationFilterHolder = (LinearLayout) header.findViewById(R.id.locationFilterHolder);
        otherFilterHolder = (LinearLayout) header.findViewById(R.id.otherFilterHolder);
        sortFilterHolder = (LinearLayout) header.findViewById(R.id.sortFilterHolder);
        categoryFilterHolder = (LinearLayout) header.findViewById(R.id.categoryFilterHolder);
        locationFilter = (TextView) header.findViewById(R.id.locationFilter);
        otherFilter = (TextView) header.findViewById(R.id.otherFilter);
        sortFilter = (TextView) header.findViewById(R.id.sortFilter);
        categoryFilter = (TextView) header.findViewById(R.id.categoryFilter);
        filterDivider = header.findViewById(R.id.filterDivider);
    }

    /**
     * Wires the search box, the banner, the filter holders and the refresh controls; apart from
     * the text listener and the item listener, each click stream is passed through
     * RxExt.clickThrottle before it is handled.
     */
    public void setListener() {
        addViewSubscription(RxTextView.afterTextChangeEvents(search).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
            @Override
            public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                if (isInit) {
                    isInit = false;
                } else {
                    // An empty text shows searchButton and hides search, while any other text does
                    // the reverse; in both cases the condition is updated and a filter is started
                    // on every change.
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
        searchCampusesAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object itemBean) {
                // The cast assumes that every item in the adapter is a Campus.
                SearchCampusResponse.Result.Campus campus = (SearchCampusResponse.Result.Campus) itemBean;
                //校区详情
                CampusDetailActivity.startFrom(visitActivity(), campus.id);
            }
        });
        addViewSubscription(RxView.clicks(ivRrecommend).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(!TextUtils.isEmpty(linkUrl)){
                    WebClientActivity.startFrom(visitActivity(), "",linkUrl,false);
                }

            }
        }));
        addViewSubscription(RxView.clicks(sortFilterHolder).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Marking the label before the window opens pairs with the window's dismiss
                // listener, which calls remarkFilterSelected again with the same label to unmark
                // it.
                remarkFilterSelected(sortFilter);
                displaySortRulesWindow();
            }
        }));
        addViewSubscription(RxView.clicks(categoryFilterHolder).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                remarkFilterSelected(categoryFilter);
                displayCategoriesPopupWindow();
            }
        }));
        addViewSubscription(RxView.clicks(searchButton).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The search button and the search box both open SearchActivity for a result, and
                // onActivityResult handles the filter it returns.
                SearchActivity.forResultFrom(CampusSearchListFirstTempletNewActivity.this, searchFilter,true);
            }
        }));
        addViewSubscription(RxView.clicks(search).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchActivity.forResultFrom(CampusSearchListFirstTempletNewActivity.this, searchFilter,true);
            }
        }));
        addViewSubscription(RxView.clicks(locationFilterHolder).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                remarkFilterSelected(locationFilter);
                displaySearchRegionPopupWindow();
            }
        }));

        errorPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The retry on the error page shows a processing dialog and asks the presenter to
                // refresh; the activity passes no filter here.
                processingDialog();
                _presenter.refresh();
            }
        });
        //刷新控件监听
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
     * This is the filter label that is currently disabled to mark its popup as open, or null when
     * no filter is marked.
     */
    private  View lastSelectedFilter=null;

    /**
     * 表记当前选中的筛选项
     *
     * @param filterView
     */
    private void remarkFilterSelected(View filterView) {
        // There are three cases: with nothing marked, the view is disabled and remembered; marking
        // the same view again re-enables it and clears the mark; marking a different view
        // re-enables the old one and disables the new one. For example, clicking sort disables
        // sort, and dismissing its window calls this again with sort, which re-enables it and
        // leaves the mark null.
        if (lastSelectedFilter == null) {
            filterView.setEnabled(false);
            lastSelectedFilter = filterView;
        } else if (lastSelectedFilter == filterView) {
            lastSelectedFilter.setEnabled(true);
            lastSelectedFilter = null;
        } else {
            lastSelectedFilter.setEnabled(true);
            filterView.setEnabled(false);
            lastSelectedFilter = filterView;
        }
    }


    /**
     * 显示校区搜索排序条件
     */
    private void displaySortRulesWindow() {
        if (sortRulesPopupWindow == null) {
            // The first call creates the window with the sort rules for the current good type;
            // later calls replace its rules, because the good type may have changed since the
            // window was created.
            sortRulesPopupWindow = new SortRulesPopupWindow(visitActivity(), Constants.SORT_FILTERS.get(searchFilter.getGoodType()));
            sortRulesPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(sortFilter);
                    covering.setVisibility(View.GONE);
                }
            });
            sortRulesPopupWindow.setSortRuleCallback(new SortRulesPopupWindow.OnSortRuleCallback() {
                @Override
                public void sortBy(String id, String ruleName) {
                    sortFilter.setText(ruleName);
                    searchFilter.setSortId(id);
                    startFilter();
                }
            });
        } else {
            sortRulesPopupWindow.refreshSortRules(Constants.SORT_FILTERS.get(searchFilter.getGoodType()));
        }
        // Each window opens below filterDivider, and covering is shown while it is open; the
        // window's dismiss listener hides covering again.
        sortRulesPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * 显示加载分类
     */
    private void displayCategoriesPopupWindow() {
        // On the first click the window is not opened directly: the presenter loads the categories
        // and calls fillCategoriesWindow, which creates the window and shows it.
        if (!categoriesLoaded) {
            _presenter.loadCategories();
        } else {
            displayCategoriesPopupWindowImpl();
        }
    }

    /**
     * 显示加载分类
     */
    private void displayCategoriesPopupWindowImpl() {
        // This is reached only after fillCategoriesWindow has created categoriesPopupWindow.
        categoriesPopupWindow.showAsDropDown(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * 显示地区搜索
     */
    private void displaySearchRegionPopupWindow() {
        // When the regions for the current good type are cached, the window opens at once;
        // otherwise the presenter loads them and fillRegionWindow opens it.
        if (regionsRecords.get(searchFilter.getGoodType()) != null) {
            displaySearchRegionPopupWindowImpl();
        } else {
            _presenter.loadSearchRegion(searchFilter);
        }
    }

    /**
     * 显示地区搜索
     */
    private void displaySearchRegionPopupWindowImpl() {
        // The window is created in fillRegionWindow, which always runs before this path can find
        // an entry in the cache.
        searchRegionPopupWindow.refresh(regionsRecords.get(searchFilter.getGoodType()));
        searchRegionPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_campuslist;
    }

    @Override
    protected CampusListPresenter createPresenter() {
        return new CampusListPresenter();
    }




    @Override
    public void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> response) {
        // Only the first banner is used; an empty list leaves the image and linkUrl unchanged.
        if(!response.isEmpty()){
            GlideUtil.load(ParentApplication.getContext(),response.get(0).img,ivRrecommend,new RequestOptions().error(R.mipmap.campus_banner_default));
            linkUrl= response.get(0).link;
        }
    }

    @Override
    public void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categorizations) {
        if (categorizations != null) {
            categoriesLoaded = true;
        }
        if (categoriesPopupWindow == null) {
            categoriesPopupWindow = new CategoriesPopupWindow(this, categorizations, new OnCategorySelectedCallback() {
                @Override
                public void onCategory(Category category) {
                    Logger.BnhLogger.logger.i("CampusSearchListFirstTempletActivity",category == null ? getString(R.string.text_all_level0_categories) : category.getName());
                    // A null category stands for all categories, both in the label and in the
                    // filter.
                    categoryFilter.setText(category == null ? getString(R.string.text_all_categories):category.getName());
                    searchFilter.setCategory(category);
                    // Dismissing the window runs its dismiss listener, which unmarks the category
                    // label and hides covering.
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
            categoriesPopupWindow.refresh(categorizations, searchFilter.getCategory());
            displayCategoriesPopupWindowImpl();
        }
    }

    @Override
    public void fillRegionWindow(SearchRegionResponse.Result result) {
        // A null result is not cached, so the next click loads the regions again, but a window is
        // still created and shown for it.
        if (result != null) {
            regionsRecords.put(searchFilter.getGoodType(), result);
        }
        if (searchRegionPopupWindow == null) {
            searchRegionPopupWindow = new SearchRegionPopupWindow(this, result, new SearchRegionPopupWindow.RegionChangedCallback() {
                @Override
                public void onRegionsChanged(SearchRegionResponse.Result.Region region) {
                    // A null region leaves the label unchanged and clears the region id from the
                    // filter.
                    if(region!=null)
                    locationFilter.setText(region.district_name);
                    searchFilter.setRegionId(region == null ? null : region.district_id);
                    startFilter();
                }

                @Override
                public void onDistanceChanged(SearchRegionResponse.Result.Distance distance) {
                    // A null distance resets the label to the whole-city text and clears the
                    // nearby value.
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setNearby(distance == null ? null : distance.id);
                    startFilter();
                }

                @Override
                public void onCampusChanged(SearchRegionResponse.Result.Distance campusBean) {
                    // Choosing a campus only sets its id in the filter and does not change the
                    // label.
                    searchFilter.setCampusId(campusBean.campus_id);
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

    private void startFilter() {
        // Every filter change goes through this method, and the shared searchFilter object is
        // passed as it stands.
        _presenter.filter(searchFilter);
    }

    @Override
    public void refreshCampus(List<SearchCampusResponse.Result.Campus> campuses, boolean clear) {
        // Any earlier error or empty page is hidden before the results are shown.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        errorPage.setVisibility(View.GONE);
        emptyPage.setVisibility(View.GONE);
        if (searchCampusesAdapter == null) {
            searchCampusesAdapter = new SearchCampusNewTempleteAdapter();
            swipeTarget.setAdapter(searchCampusesAdapter);
            searchCampusesAdapter.refresh(campuses);
        } else {
            // When clear is true, the list is replaced, as on a new query; when it is false, the
            // campuses are appended, as when the next page is loaded.
            if (clear) {
                searchCampusesAdapter.refresh(campuses);
            } else {
                searchCampusesAdapter.addDatas(campuses);
            }
        }
    }

    @Override
    public void refreshCampusSearchList(SearchFilter filter) {

        refreshSearchListImpl(filter);
    }


    private void refreshSearchListImpl(SearchFilter filter) {
        refresh(filter);
    }



    @Override
    public void refreshCompleted() {
        // Both indicators are stopped, because this one callback ends both a pull-to-refresh and a
        // load-more.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        // The empty page sits inside the header, so the header and its filter bar stay visible
        // above it.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        // The error page replaces the whole list area, including the header with its filter bar.
        swipeToLoadLayout.setVisibility(View.GONE);
        errorPage.setVisibility(View.VISIBLE);
        errorPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_campuses, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void refresh(SearchFilter filter) {
        // The old results are cleared first, so they do not stay on screen while the new load is
        // running.
        if (searchCampusesAdapter != null) {
            searchCampusesAdapter.refresh(null);
        }
        _presenter.loadCampuses(filter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the filter result from the condition-filter request is handled, and it is expected
        // to carry SEARCH_FILTER in its data; any other result is ignored.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter newSearchFilter = data.getParcelableExtra("SEARCH_FILTER");
            searchFilter  = newSearchFilter;
            switchFilterGoodType();
            startFilter();

        }
    }

    /**
     * Resets the header labels and hints to their defaults, then applies the category name and
     * condition from the current filter. Setting the search text here fires the text listener.
     */
    private void switchFilterGoodType() {
        locationFilter.setText(R.string.text_position);
        tvClassDate.setVisibility(View.GONE);
        otherFilterHolder.setVisibility(View.GONE);
        sortFilterHolder.setVisibility(View.VISIBLE);
        categoryFilter.setText(R.string.text_categories);
        sortFilter.setText(R.string.text_smart_sorting);
        searchButton.setHint(R.string.hint_search_campus);
        otherFilter.setText(R.string.text_filter);
        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }
        // The drop-down shows the good name taken from the current filter.
        filterGoodType.setItemsText(searchFilter.getGoodName());
        search.setText(searchFilter.getCondition());

    }
}
