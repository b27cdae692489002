/*
 * Shows a two-column list of one-to-one goods with a search box and three clickable header filters
 * (grade, teaching mode, category), and hands every search or filter change to a
 * OneToOneListPresenter. Start-up reads a SearchFilter from the intent, builds the list and its
 * inflated header, and wires the click and text listeners. It then either loads the list directly
 * or first copies the filter into the header labels and search box. The SearchFilter is the shared
 * state: the popup callbacks, the text watcher and onActivityResult all change it and then call
 * startFilter. The presenter calls back through the overridden view methods to fill popups, show
 * the banner, and replace or append list data.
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
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.ui.homepage.adapter.OneToOneTempleteAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.OneToOneListPresenter;
import com.renteto.parents.x.ui.homepage.presenter.SearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.OneToOneListView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchNianJiPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchOtoModelPopupWindow;
import com.renteto.parents.x.ui.timetable.activity.OneToOneDetailsActivity;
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

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the presenter's view, and the overridden view methods below are the presenter's
 * callbacks into the screen.
 */
public class OtoSearchListFirstTempletNewActivity extends BaseMvpActivity<OneToOneListView, OneToOneListPresenter> implements OneToOneListView, SearchListActivity.FilterFactorsChangedCallback {
    public static final String TAG = "OtoSearchListFirstTempletActivity";

    /**
     * Fields from here through errorPage are filled by the generated ViewBinder's bind and set to
     * null by its unbind.
     */
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.searchButton)
    EditText searchButton;
    @Bind(R.id.search)
    XEditText search;
    @Bind(R.id.covering)
    View covering;
    @Bind(R.id.filterGoodType)
    XCDropDownListView filterGoodType;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.errorPage)
    EmptyPageLayout errorPage;


    private CategoriesPopupWindow categoriesPopupWindow;//分类筛选框
    private boolean categoriesLoaded = false;
    private boolean isInit = true;//限制输入框出现回调问题
    private OneToOneTempleteAdapter oneToOneAdapter;
    /**
     * Current search criteria: text condition, category, grade and teaching mode. It is read from
     * the intent, replaced in onActivityResult, and changed by each filter callback before being
     * passed to the presenter.
     */
    private SearchFilter searchFilter;//筛选
    private boolean isCampusSearchResult;

    //头部view
    private View header;

    /**
     * Views in the list header, found in setHeader rather than bound, so they stay null until
     * setHeader runs.
     */
    EmptyPageLayout emptyPage;
    ImageView ivRrecommend;

    LinearLayout locationFilterHolder;
    LinearLayout otherFilterHolder;
    LinearLayout sortFilterHolder;
    LinearLayout categoryFilterHolder;
    TextView locationFilter;
    TextView otherFilter;
    TextView sortFilter;
    TextView categoryFilter;
    View filterDivider;
    //end


    SearchNianJiPopupWindow searchNianJiPopupWindow = null;
    private SearchOtoModelPopupWindow searchOtoModelPopupWindow;
    /**
     * The filter label currently shown as selected (disabled), or null when none is; only
     * remarkFilterSelected changes it.
     */
    private View lastSelectedFilter = null;
    /**
     * Link of the first banner; tapping the header image opens it only when it is non-empty.
     */
    private String linkUrl;

    /**
     * Stores the filter under the SEARCH_FILTER key, which onViewCreated reads back from the
     * intent.
     */
    public static void startFrom(Activity activity, SearchFilter searchFilter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        BundleBuilder builder = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", searchFilter);
        Intent intent = new Intent(activity, OtoSearchListFirstTempletNewActivity.class);
        builder.wrapperTo(intent);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void onViewCreated() {
        // Records the one-to-one search type in a static field of SearchListActivity.
        SearchListActivity.currentSearchType = Constants.GOOD_FILTER_ONETOONE;
        search.setHint(URenteTo.getSearchString());
        searchButton.setHint(URenteTo.getSearchString());
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        // Two columns with vertical scrolling.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(staggeredGridLayoutManager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        oneToOneAdapter = new OneToOneTempleteAdapter();
        swipeTarget.setAdapter(oneToOneAdapter);
        // setHeader must run before initHeadImg and setListener, because both use ivRrecommend and
        // the filter holders it finds in the header.
        setHeader(swipeTarget);
        initHeadImg();
        setListener();
        // With no search text the list loads at once. Otherwise the header and search box are
        // first filled from the filter, and the search text set there passes through the text
        // listener registered just above.
        if (TextUtils.isEmpty(searchFilter.getCondition())) {
            refresh(searchFilter);
        } else {
            switchFilterGoodType();
        }


    }

    public void initHeadImg() {
        // Sizes the header image to the screen width at a 75:28 ratio. For a width of 750 px the
        // height is 750 * 28 / 75 = 280 px, with integer division truncating any remainder.
        ViewGroup.LayoutParams params = ivRrecommend.getLayoutParams();
        params.width = Utils.getWidth(visitActivity());
        params.height = params.width * 28 / 75;
        ivRrecommend.setLayoutParams(params);

        // Whether the image shows at all is decided by AppInitialize.
        ViewUtils.setVisible(ivRrecommend, AppInitialize.initOtoSearchListHeadViewVisible());
    }

    private void setHeader(RecyclerView pvContacts) {
        // The RecyclerView is given as parent only for layout params and the view is not attached
        // to it (false), because the adapter places it as its header.
        header = LayoutInflater.from(OtoSearchListFirstTempletNewActivity.this).inflate(R.layout.oto_list_head, pvContacts, false);
        oneToOneAdapter.setHeaderView(header);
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



    public void setListener() {
        // After the first event, an empty box shows searchButton in place of search and a
        // non-empty box does the reverse. Each such change is written into the filter as its
        // condition and starts a filter run.
        addViewSubscription(RxTextView.afterTextChangeEvents(search).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
            @Override
            public void call(TextViewAfterTextChangeEvent event) {
                //限制输入框出现回调问题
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


        // Both search views open SearchActivity for a result with the current filter, and the
        // answer comes back through onActivityResult.
        addViewSubscription(RxView.clicks(searchButton)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(OtoSearchListFirstTempletNewActivity.this, searchFilter, true);
                    }
                }));

        addViewSubscription(RxView.clicks(search)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(OtoSearchListFirstTempletNewActivity.this, searchFilter, true);
                    }
                }));


        addViewSubscription(RxView.clicks(ivRrecommend)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!TextUtils.isEmpty(linkUrl)) {
                            WebClientActivity.startFrom(visitActivity(), "", linkUrl, false);
                        }
                    }
                }));

        // Each filter tab toggles its selected look and asks the presenter for data. The popup
        // appears later, when the presenter calls the matching fill method.
        addViewSubscription(RxView.clicks(otherFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(otherFilter);
                        displayOneToOneFilterPopupWindow();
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

        addViewSubscription(RxView.clicks(locationFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(locationFilter);
                        displaySearchNianJiRegionPopupWindow();
                    }
                }));


        // Opens the details screen for the tapped item's oto_id. The item is cast to GetOtoGoods,
        // so the adapter's data must be of that type.
        oneToOneAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, Object item) {
                GetOtoGoodsListResponse.Result.GetOtoGoods record = (GetOtoGoodsListResponse.Result.GetOtoGoods) item;
                OneToOneDetailsActivity.startFrom(OtoSearchListFirstTempletNewActivity.this.visitActivity(),record.oto_id);
            }
        });
        // Retrying from the error page shows the processing dialog before refreshing;
        // pull-to-refresh below refreshes without it.
        errorPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
     * Asks the presenter for grade data; fillNianJiWindow then shows the popup.
     */
    private void displaySearchNianJiRegionPopupWindow() {
        this._presenter.getOtoBaseData(SearchListPresenter.Type.NianJi);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oto_new_list;
    }

    @Override
    protected OneToOneListPresenter createPresenter() {
        return new OneToOneListPresenter();
    }


    /**
     * Asks for teaching-mode data; fillAllOneToOneListWindow then shows the popup.
     */
    private void displayOneToOneFilterPopupWindow() {
        this._presenter.getOtoBaseData(SearchListPresenter.Type.ShouModel);
    }


    //终止下拉或上拉
    @Override
    public void refreshCompleted() {
        // Stops both the refresh and the load-more animation, whichever one was running.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }


    @Override
    public void displayEmptyPage() {
        // The empty page lives in the list header, so it shows inside the list. errorPage instead
        // hides the whole swipe layout.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        errorPage.setVisibility(View.VISIBLE);
        errorPage.openErrorPage();
    }


    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_one_to_one, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> banners) {
        // Only the first banner is used; an empty list leaves the image and linkUrl unchanged.
        if (!banners.isEmpty()) {
            GlideUtil.load(ParentApplication.getContext(), banners.get(0).img, ivRrecommend, new RequestOptions()
                    .placeholder(R.mipmap.oto_banner_default)
                    .error(R.mipmap.oto_banner_default));
            linkUrl = banners.get(0).link;
        }

    }

    private void displayCategoriesPopupWindow() {
        // Until categories have arrived as a non-null list, a tap asks the presenter and the
        // window opens from fillCategoriesWindow. After that, taps open the existing window
        // directly.
        if (!categoriesLoaded) {
            this._presenter.loadCategories();
        } else {
            displayCategoriesPopupWindowImpl();
        }
    }

    private void displayCategoriesPopupWindowImpl() {
        // Anchored under the filter divider with the current category preselected. covering is
        // shown behind it and hidden again by the dismiss listener.
        categoriesPopupWindow.showAsDropDown(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }


    @Override
    public void refreshOneToOne(List<GetOtoGoodsListResponse.Result.GetOtoGoods> list, boolean isRefresh) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        errorPage.setVisibility(View.GONE);
        // A refresh replaces the adapter's data; otherwise the new page is appended.
        if (isRefresh) {
            oneToOneAdapter.refresh(list);
        } else {
            oneToOneAdapter.addDatas(list);
        }
    }


    @Override
    public void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories) {
        // A null list still builds or refreshes the window but leaves categoriesLoaded false, so
        // the next tap asks the presenter again.
        if (null != categories) {
            categoriesLoaded = true;
        }
        // The window is built only once. Later calls refresh its contents and selection, and
        // every call shows it.
        if (null == categoriesPopupWindow) {
            /**
             * 分类popupWindow
             */
            categoriesPopupWindow = new CategoriesPopupWindow(this, categories, new OnCategorySelectedCallback() {
                @Override
                public void onCategory(Category category) {
                    // A null category means all categories and is stored in the filter as null.
                    Logger.BnhLogger.logger.i(TAG, (null == category ? getString(R.string.text_all_level0_categories) : category.getName()));
                    categoryFilter.setText(null == category ? getString(R.string.text_all_categories) : category.getName());
                    searchFilter.setCategory(category);
                    // Dismissing first runs the dismiss listener, which resets the tab and hides
                    // covering, before the filter starts.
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

    @Override
    public void refreshOto() {
        _presenter.refresh();
    }


    @Override
    public void refresh(SearchFilter filter) {
        // Guards against a call before onViewCreated creates the adapter. The list is emptied so
        // old items are not shown while the presenter loads.
        if (null != oneToOneAdapter) {
            oneToOneAdapter.refresh(new ArrayList<GetOtoGoodsListResponse.Result.GetOtoGoods>());
        }
        this._presenter.loadCampuses(filter);
    }

    private void startFilter() {
        this._presenter.filter(searchFilter);
    }

    @Override
    public void fillAllOneToOneListWindow(List<String> model) {
        // The popup and its listeners are created once; every call refreshes its mode list and
        // shows it.
        if (searchOtoModelPopupWindow == null) {
            searchOtoModelPopupWindow = new SearchOtoModelPopupWindow(this);
            searchOtoModelPopupWindow.setOtoCallback(new SearchOtoModelPopupWindow.OnOtoCallback() {
                @Override
                public void otoModelPos(int pos, String item) {
                    if (item != null) {
                        otherFilter.setText(item);
                    }
                    // The chosen position, not the label, is stored as the teaching mode, so
                    // position 2 becomes "2". A null item leaves the label unchanged but still
                    // filters.
                    searchFilter.setTeaching_mode(String.valueOf(pos));
                    startFilter();

                }
            });
            searchOtoModelPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(otherFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        searchOtoModelPopupWindow.refresh(model);
        searchOtoModelPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);

    }

    @Override
    public void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> nianji) {
        // Created once with the grade list from the first call. Later calls show that same window
        // and do not pass it the new list.
        if (searchNianJiPopupWindow == null) {
            searchNianJiPopupWindow = new SearchNianJiPopupWindow(visitActivity(), nianji);
            searchNianJiPopupWindow.setOnLevelCallback(new SearchNianJiPopupWindow.OnLevelCallback() {
                @Override
                public void levelGrade(GetOtoBaseDataResponse.Result.Grade grade) {
                    if (grade != null) {
                        locationFilter.setText(grade.grade_name);
                        searchFilter.setNianji(grade.id);
                    }
                    // Filtering runs even when grade is null.
                    startFilter();
                }
            });
            searchNianJiPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(locationFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        searchNianJiPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillKeChengFenLeiWindow(List<Object> kechengfenlei) {


    }

    @Override
    public void refreshOneToOneSearchList(SearchFilter searchFilter) {
        // Reloads the list for the given filter without changing the activity's own searchFilter
        // field.
        refreshSearchListImpl(searchFilter);
    }

    private void refreshSearchListImpl(SearchFilter searchFilter) {
        refresh(searchFilter);
    }

    /**
     * Toggles which filter label looks selected, where selected means disabled. With none
     * selected, tapping otherFilter disables it; its popup's dismiss calls this again with the
     * same view, which re-enables it and clears lastSelectedFilter. Passing a different view
     * re-enables the old one first.
     */
    private void remarkFilterSelected(View v) {
        if (null == lastSelectedFilter) {
            v.setEnabled(false);
            lastSelectedFilter = v;
        } else if (lastSelectedFilter == v) {
            lastSelectedFilter.setEnabled(true);
            lastSelectedFilter = null;
        } else {
            lastSelectedFilter.setEnabled(true);
            v.setEnabled(false);
            lastSelectedFilter = v;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the condition-filter request with its matching result code is handled, and the
        // returned filter replaces the current one entirely.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            this.searchFilter = searchFilter;

            // The header labels and search text are updated before filtering so that they match
            // the new filter.
            switchFilterGoodType();
            startFilter();
        }
    }


    /**
     * Resets the header to the one-to-one layout, with grade, teaching-mode and category tabs and
     * the sort tab hidden. It then applies the filter's category name, good type and search text.
     */
    private void switchFilterGoodType() {
        //改变筛选菜单
        locationFilter.setText(R.string.text_nianji);
        otherFilterHolder.setVisibility(View.VISIBLE);
        sortFilterHolder.setVisibility(View.GONE);
        categoryFilter.setText(R.string.text_categories);
        searchButton.setHint(R.string.hint_search_one_to_one);

        otherFilter.setText(R.string.text_shoukemoshi);
        if (null != searchFilter.getCategory()) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }
        filterGoodType.setItemsText(searchFilter.getGoodName());
        // Setting the text fires the search listener, which, once past its first event, also
        // writes the condition and starts a filter run.
        search.setText(searchFilter.getCondition());
    }

}
