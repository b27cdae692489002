/*
 * Shows a paged list of one-to-one course results for a search filter, with a search box, a banner
 * image and filter drop-downs for grade, category and teaching mode. The filter comes from the
 * launch intent. It is changed in place by the text listener, the popups and the search screen's
 * result, and is handed to the presenter through startFilter or refresh. Results arrive through
 * the OneToOneListView methods implemented here, which fill the adapter, the banner, the popups or
 * the empty and error page. A filter click first marks its label and asks the presenter for data;
 * the matching fill callback then builds or reuses the popup and shows it under filterDivider with
 * covering visible. Dismissing any of the three popups hides covering and clears the mark.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.ui.homepage.adapter.OneToOneAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.OneToOneListPresenter;
import com.renteto.parents.x.ui.homepage.presenter.SearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.OneToOneListView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchNianJiPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchOtoModelPopupWindow;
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
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 1对1列表页面
 */


public class OtoSearchListFirstTempletActivity extends BaseMvpActivity<OneToOneListView, OneToOneListPresenter> implements OneToOneListView, SearchListActivity.FilterFactorsChangedCallback {
    /**
     * Used as the log tag when a category is picked.
     */
    public static final String TAG = "OtoSearchListFirstTempletActivity";

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.ivRrecommend)
    ImageView ivRrecommend;
    @Bind(R.id.locationFilter)
    TextView locationFilter;
    @Bind(R.id.locationFilterHolder)
    LinearLayout locationFilterHolder;
    /**
     * Shown whenever a filter popup is open and hidden again by each popup's dismiss listener.
     */
    @Bind(R.id.covering)
    View covering;
    /**
     * Anchor below which all three filter popups drop down.
     */
    @Bind(R.id.filterDivider)
    View filterDivider;
    @Bind(R.id.otherFilter)
    TextView otherFilter;
    /**
     * search and searchButton share one slot; the text listener keeps only one of them visible,
     * depending on whether the text is empty.
     */
    @Bind(R.id.search)
    XEditText search;
    @Bind(R.id.searchButton)
    EditText searchButton;
    @Bind(R.id.otherFilterHolder)
    LinearLayout otherFilterHolder;
    @Bind(R.id.sortFilterHolder)
    LinearLayout sortFilterHolder;
    @Bind(R.id.sortFilter)
    TextView sortFilter;
    @Bind(R.id.categoryFilter)
    TextView categoryFilter;
    @Bind(R.id.filterGoodType)
    XCDropDownListView filterGoodType;
    @Bind(R.id.categoryFilterHolder)
    LinearLayout categoryFilterHolder;

    /**
     * Read from the intent in onViewCreated and replaced in onActivityResult; all filter changes
     * write into this one object before startFilter sends it to the presenter.
     */
    private SearchFilter searchFilter;
    private OneToOneAdapter oneToOneAdapter;
    private boolean isCampusSearchResult;
    /**
     * Becomes true once a non-null category list arrives, after which category clicks reuse the
     * built popup instead of asking the presenter again.
     */
    private boolean categoriesLoaded = false;
    private CategoriesPopupWindow categoriesPopupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_otolist;
    }

    @Override
    protected OneToOneListPresenter createPresenter() {
        return new OneToOneListPresenter();
    }

    /**
     * Stores the filter under the "SEARCH_FILTER" key, the same key onViewCreated and
     * onActivityResult read back.
     */
    public static void startFrom(Activity from, SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        BundleBuilder bundle = new BundleBuilder().addParcelable("SEARCH_FILTER", filter);
        Intent intent = new Intent(from, OtoSearchListFirstTempletActivity.class);
        bundle.wrapperTo(intent);
        LauncherManager.launcher.launch(from, intent);
    }

    @Override
    protected void onViewCreated() {
        // Writes a static field on SearchListActivity, so that class sees one-to-one as the
        // current search type while this screen is open.
        SearchListActivity.currentSearchType = Constants.GOOD_FILTER_ONETOONE;
        ViewUtils.setVisible(ivRrecommend, AppInitialize.initOtoSearchListHeadViewVisible());
        search.setHint(URenteTo.getSearchString());
        searchButton.setHint(URenteTo.getSearchString());
        // The launch intent must carry this extra, as startFrom provides, because the condition
        // check below dereferences it without a null check.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        oneToOneAdapter = new OneToOneAdapter(visitActivity());
        swipeTarget.setLayoutManager(new LinearLayoutManager(visitActivity()));
        swipeTarget.setHasFixedSize(true);
        swipeTarget.setAdapter(oneToOneAdapter);
        // Listeners are attached before the first load so refresh and load-more events from the
        // list are already handled.
        setListener();
        // With no condition the list is loaded directly. Otherwise switchFilterGoodType copies the
        // condition into the search box, and that setText reaches the text listener, which stores
        // the condition and starts filtering.
        if (TextUtils.isEmpty(searchFilter.getCondition())) {
            refresh(searchFilter);
        } else {
            switchFilterGoodType();
        }
    }

    /**
     * RxBinding's afterTextChangeEvents emits the current text as soon as it is subscribed; this
     * flag swallows that first event so subscribing alone does not start a filter.
     */
    private boolean isInit = true;

    public void setListener() {
        addViewSubscription(RxTextView.afterTextChangeEvents(search)
                .subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        if (isInit) {
                            isInit = false;
                        } else {
                            // Empty text shows searchButton and hides search, while any text does
                            // the reverse. The condition is saved in both cases, so clearing the
                            // box re-filters with an empty condition.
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
                })
        );
        // Both search widgets open SearchActivity for a result with the current filter; the edited
        // filter comes back in onActivityResult, and clickThrottle drops rapid repeat taps.
        addViewSubscription(RxView.clicks(searchButton)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(OtoSearchListFirstTempletActivity.this, searchFilter, true);
                    }
                }));


        addViewSubscription(RxView.clicks(search)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(OtoSearchListFirstTempletActivity.this, searchFilter, true);
                    }
                }));

        addViewSubscription(RxView.clicks(ivRrecommend)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // linkUrl stays null until disPlayBanner receives a non-empty list, so
                        // taps before that do nothing.
                        if (!TextUtils.isEmpty(linkUrl)) {
                            WebClientActivity.startFrom(visitActivity(), "", linkUrl, false);
                        }
                    }
                }));

        addViewSubscription(RxView.clicks(otherFilterHolder)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The label is marked before the data request; the popup's dismiss
                        // listener calls remarkFilterSelected with the same view, which removes
                        // the mark again.
                        remarkFilterSelected(otherFilter);
                        displayOneToOneFilterPopupWindow();
                    }
                }));
        addViewSubscription(RxView.clicks(categoryFilterHolder)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(categoryFilter);
                        displayCategoriesPopupWindow();
                    }
                }));
        addViewSubscription(RxView.clicks(locationFilterHolder)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(locationFilter);
                        //弹窗
                        displaySearchNianJiRegionPopupWindow();
                    }
                }));
        // Near the end of the list this only switches the swipe layout into loading-more state;
        // the OnLoadMoreListener set below is what asks the presenter for the next page.
        swipeTarget.addOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the progress dialog only for retries from the empty or error page; a pull
                // refresh relies on the swipe layout's own indicator.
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
     * Built on the first fillNianJiWindow call with that call's grades and then reused for every
     * later grade click.
     */
    SearchNianJiPopupWindow searchNianJiPopupWindow = null;

    //年级弹窗
    private void displaySearchNianJiRegionPopupWindow() {
        // The popup is not shown here; it is shown only from fillNianJiWindow, when grade data is
        // delivered.
        _presenter.getOtoBaseData(SearchListPresenter.Type.NianJi);

    }

    /**
     * 1对1筛选浮窗
     */
    private SearchOtoModelPopupWindow searchOtoModelPopupWindow;

    private void displayOneToOneFilterPopupWindow() {
        _presenter.getOtoBaseData(SearchListPresenter.Type.ShouModel);
    }

    /**
     * Clears both indicators, so the same call ends either a pull refresh or a page load.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * The empty and error pages replace the list; refreshOneToOne makes the list visible again and
     * hides the page.
     */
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
        Snackbar snackbar = Snackbar.make(swipeToLoadLayout, R.string.text_no_more_one_to_one, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    /**
     * The first click, and any click after a null category list, requests categories and leaves
     * showing the popup to fillCategoriesWindow; later clicks show the existing popup at once.
     */
    private void displayCategoriesPopupWindow() {
        if (!categoriesLoaded) {
            _presenter.loadCategories();
        } else {
            displayCategoriesPopupWindowImpl();
        }
    }

    private void displayCategoriesPopupWindowImpl() {
        // The current category is passed along so the popup can show which one is selected.
        categoriesPopupWindow.showAsDropDown(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * clear is true for a new first page, which replaces the rows; false appends a further page to
     * the existing rows.
     */
    @Override
    public void refreshOneToOne(List<GetOtoGoodsListResponse.Result.GetOtoGoods> onetoone, boolean clear) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (oneToOneAdapter == null) {
            oneToOneAdapter = new OneToOneAdapter(visitActivity());
            swipeTarget.setAdapter(oneToOneAdapter);
        } else if (clear) {
            oneToOneAdapter.refresh(onetoone);
        } else {
            oneToOneAdapter.addData(onetoone);
        }
    }

    private String linkUrl;

    @Override
    public void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> response) {
        // An empty list keeps the previous image and link; only the first banner entry is used.
        if (!response.isEmpty()) {
            GlideUtil.load(ParentApplication.getContext(), response.get(0).img, ivRrecommend, new RequestOptions()
                    .placeholder(R.mipmap.oto_banner_default)
                    .error(R.mipmap.oto_banner_default));
            linkUrl = response.get(0).link;
        }
    }

    @Override
    public void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories) {
        // A null list leaves categoriesLoaded false, so the next category click asks the presenter
        // again.
        if (categories != null) {
            categoriesLoaded = true;
        }
        if (categoriesPopupWindow == null) {
            // A null category stands for all categories: the label shows the all-categories text
            // and the filter's category is set to null. Dismissing the popup here also fires its
            // dismiss listener, which clears the mark and hides covering before the filter runs.
            categoriesPopupWindow = new CategoriesPopupWindow(this, categories, new OnCategorySelectedCallback() {
                @Override
                public void onCategory(Category category) {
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
            displayCategoriesPopupWindowImpl();
        } else {
            // An existing popup gets the newly delivered list and the current selection before it
            // is shown again.
            categoriesPopupWindow.refresh(categories, searchFilter.getCategory());
            displayCategoriesPopupWindowImpl();
        }
    }


    @Override
    public void refreshOto() {
        _presenter.refresh();
    }

    /**
     * Empties the visible list at once, so stale rows are not shown while loadCampuses runs with
     * the given filter.
     */
    @Override
    public void refresh(SearchFilter searchFilter) {
        if (oneToOneAdapter != null) {
            oneToOneAdapter.refresh(new ArrayList<GetOtoGoodsListResponse.Result.GetOtoGoods>());
        }
        _presenter.loadCampuses(searchFilter);
    }

    /**
     * Always sends the field, so every filter change must be written into searchFilter before this
     * is called.
     */
    private void startFilter() {
        _presenter.filter(searchFilter);
    }

    /**
     * 授课模式筛选框实现接口回调 结果回调
     */
    @Override
    public void fillAllOneToOneListWindow(List<String> oto) {
        // The popup and its listeners are created once. The chosen mode number is stored as a
        // string, and the label changes only when a mode name is given.
        if (searchOtoModelPopupWindow == null) {
            searchOtoModelPopupWindow = new SearchOtoModelPopupWindow(this);
            searchOtoModelPopupWindow.setOtoCallback(new SearchOtoModelPopupWindow.OnOtoCallback() {
                @Override
                public void otoModelPos(int model, String shoukeMoshi) {
                    if (shoukeMoshi != null) {
                        otherFilter.setText(shoukeMoshi);
                    }
                    searchFilter.setTeaching_mode(String.valueOf(model));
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
        // Unlike the grade popup, this one is refilled with the delivered list on every call
        // before it is shown.
        searchOtoModelPopupWindow.refresh(oto);
        searchOtoModelPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }
    /**
     * 年级筛选框实现接口回调 结果回调
     */
    @Override
    public void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> grades) {
        if (searchNianJiPopupWindow == null) {
            searchNianJiPopupWindow = new SearchNianJiPopupWindow(visitActivity(), grades);
            searchNianJiPopupWindow.setOnLevelCallback(new SearchNianJiPopupWindow.OnLevelCallback() {
                @Override
                public void levelGrade(GetOtoBaseDataResponse.Result.Grade grade) {
                    // A null grade leaves both the label and the grade filter unchanged, but the
                    // filter still runs again.
                    if (grade != null) {
                        locationFilter.setText(grade.grade_name);
                        searchFilter.setNianji(grade.id);
                    }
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
    public void fillKeChengFenLeiWindow(List<Object> o) {

    }

    /**
     * Clears the list and reloads through refresh using the filter passed in, not the field.
     */
    @Override
    public void refreshOneToOneSearchList(SearchFilter searchFilter) {
        refreshSearchListImpl(searchFilter);
    }

    private void refreshSearchListImpl(SearchFilter searchFilter) {
        refresh(searchFilter);
    }

    /**
     * The filter label currently marked as selected by being disabled, or null when none is
     * marked.
     */
    private View lastSelectedFilter = null;

    /**
     * Toggles the mark. For example, clicking category disables categoryFilter; the category
     * popup's dismiss then calls this with the same view, which enables it and resets the mark to
     * null. If location is clicked while category is still marked, category is enabled again and
     * location becomes the marked one.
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
        // Only a result from the search screen with the matching request and result codes is
        // handled; that result's data must carry the "SEARCH_FILTER" extra.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            this.searchFilter = searchFilter;
            // The returned filter replaces the field before the labels are rebuilt, so the labels
            // and search text show the returned values.
            switchFilterGoodType();
            startFilter();
        }
    }

    /**
     * Resets every filter label to its default text first, then overrides the category label when
     * the filter already has a category.
     */
    private void switchFilterGoodType() {
        locationFilter.setText(R.string.text_nianji);
        otherFilterHolder.setVisibility(View.VISIBLE);
        sortFilterHolder.setVisibility(View.GONE);
        categoryFilter.setText(R.string.text_categories);
        searchButton.setHint(R.string.hint_search_one_to_one);
        otherFilter.setText(R.string.text_shoukemoshi);

        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }

        filterGoodType.setItemsText(searchFilter.getGoodName());
        // Setting the text last lets the text listener store the condition and toggle the
        // visibility of search and searchButton after the labels are in place.
        search.setText(searchFilter.getCondition());
    }
}
