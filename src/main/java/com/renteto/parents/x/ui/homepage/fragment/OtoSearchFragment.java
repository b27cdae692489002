/*
 * Shows a paged, pull-to-refresh list of 1to1 goods for a SearchFilter passed in through
 * newInstance, with three drop-down filters: locationFilter, categoryFilter and otherFilter.
 * Clicking a filter bar only asks the presenter for data, and the matching fill*Window view
 * callback builds that popup and shows it under filterDivider together with the covering view. A
 * choice in a popup writes into the shared searchFilter, and startFilter hands it to the
 * presenter. Results come back through refreshOneToOne, refreshCompleted and the empty or error
 * page methods, which switch between the list and emptyPage.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.adapter.OneToOneAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.OneToOneListPresenter;
import com.renteto.parents.x.ui.homepage.presenter.SearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.OneToOneListView;
import com.renteto.parents.x.ui.homepage.widget.SearchNianJiPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchOtoModelPopupWindow;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/*
* 1to1搜索列表
*/
public class OtoSearchFragment extends BaseMvpLazyFragment<OneToOneListView, OneToOneListPresenter> implements OneToOneListView, SearchListActivity.FilterFactorsChangedCallback {

    /**
     * Used as the log tag when a category is picked.
     */
    public static final String TAG = "OtoSearchFragment";

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.locationFilter)
    TextView locationFilter;
    @Bind(R.id.locationFilterHolder)
    LinearLayout locationFilterHolder;
    @Bind(R.id.covering)
    View covering;
    @Bind(R.id.filterDivider)
    View filterDivider;
    @Bind(R.id.otherFilter)
    TextView otherFilter;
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
    /**
     * Created in onViewCreatedLazily; refresh and refreshOneToOne check for null in case they are
     * called before that.
     */
    private OneToOneAdapter oneToOneAdapter;
    private boolean isCampusSearchResult;
    private CategoriesPopupWindow categoriesPopupWindow;
    /**
     * Set once fillCategoriesWindow receives a non-null list; until then a category click asks the
     * presenter for categories instead of showing the window.
     */
    private boolean categoriesLoaded = false;
    private boolean isInit = true;
    private String linkUrl;
    /**
     * The single filter object that every popup writes into; startFilter and the first refresh
     * pass it to the presenter.
     */
    private SearchFilter searchFilter;
    /**
     * Built on the first fillNianJiWindow call and reused after that, so later calls only show it
     * again with the grades it was first built with.
     */
    SearchNianJiPopupWindow searchNianJiPopupWindow = null;

    /**
     * The filter is stored under "SEARCH_FILTER", and onViewCreatedLazily reads it back under the
     * same key, so both keys must change together.
     */
    public static OtoSearchFragment newInstance(
            SearchFilter searchFilter) {
        OtoSearchFragment inst = new OtoSearchFragment();
        Bundle b = new Bundle();
        b.putParcelable("SEARCH_FILTER", searchFilter);
        inst.setArguments(b);
        return inst;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oto_search;
    }

    @Override
    protected OneToOneListPresenter createPresenter() {
        return new OneToOneListPresenter();
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        // Without arguments searchFilter stays null, but switchFilterGoodType below dereferences
        // it, so the fragment must be created through newInstance.
        if (getArguments() != null) {
            searchFilter = getArguments().getParcelable("SEARCH_FILTER");
        }
        oneToOneAdapter = new OneToOneAdapter(visitActivity());
        swipeTarget.setLayoutManager(new LinearLayoutManager(visitActivity()));
        swipeTarget.setHasFixedSize(true);
        swipeTarget.setAdapter(oneToOneAdapter);
        // Order matters: the adapter is attached before switchFilterGoodType, whose refresh clears
        // it and starts the first load using searchFilter.
        setListener();
        switchFilterGoodType();
    }

    /**
     * The filter label currently disabled to mark its popup as open, or null when none is marked;
     * only remarkFilterSelected changes it.
     */
    private View lastSelectedFilter = null;

    /**
     * Each filter bar's click stream passes through RxExt.clickThrottle and is registered with
     * addViewSubscription; each handler marks its label before requesting the popup.
     */
    public void setListener() {
        addViewSubscription(RxView.clicks(otherFilterHolder).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(otherFilter);
                        displayOneToOneFilterPopupWindow();
                    }
                }));

        addViewSubscription(RxView.clicks(categoryFilterHolder).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(categoryFilter);
                        displayCategoriesPopupWindow();
                    }
                }));

        addViewSubscription(RxView.clicks(locationFilterHolder).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(locationFilter);
                        displaySearchNianJiRegionPopupWindow();
                    }
                }));

        // Near the end of the list this does not call the presenter itself; it puts the swipe
        // layout into its loading-more state, and the OnLoadMoreListener registered below is what
        // asks for the next page.
        swipeTarget.addOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        // Retry from the empty or error page, where swipeToLoadLayout is GONE, shows
        // processingDialog before running the same presenter refresh.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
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
     * The first category click only triggers loading, and the window then appears from
     * fillCategoriesWindow; once categoriesLoaded is true, later clicks show the existing window
     * directly.
     */
    private void displayCategoriesPopupWindow() {
        if (!categoriesLoaded) {
            _presenter.loadCategories();
        } else {
            displayCategoriesPopupWindowImpl();
        }
    }

    /**
     * Needs categoriesPopupWindow to be non-null, which holds only after fillCategoriesWindow has
     * run; the current category is passed along with the anchor view.
     */
    private void displayCategoriesPopupWindowImpl() {
        categoriesPopupWindow.showAsDropDown(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }
    /**
     * --------------------------------search for 1to1 nianJi---------------------------------------
     */
    private void displaySearchNianJiRegionPopupWindow() {
        // Nothing is shown here; the grade window appears only when fillNianJiWindow is called
        // with the data.
        _presenter.getOtoBaseData(SearchListPresenter.Type.NianJi);
    }

    /**
     * --------------------------------search for 1to1 teaching mode---------------------------------
     */
    private void displayOneToOneFilterPopupWindow() {
        // Same call as the grade filter with a different Type; the window appears only when
        // fillAllOneToOneListWindow is called.
        _presenter.getOtoBaseData(SearchListPresenter.Type.ShouModel);
    }

    /**
     * The same callback ends both a pull refresh and a load-more, so both spinners are cleared.
     */
    @Override
    public void refreshCompleted() {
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
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_one_to_one, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Undoes the visibility switch made by the empty and error pages. With refresh true the list
     * is replaced; with false the page is appended, so a second page of 10 after 10 shows 20 rows.
     */
    @Override
    public void refreshOneToOne(List<GetOtoGoodsListResponse.Result.GetOtoGoods> onetoone, boolean refresh) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (oneToOneAdapter == null) {
            oneToOneAdapter = new OneToOneAdapter(visitActivity());
            swipeTarget.setAdapter(oneToOneAdapter);
        } else if (refresh) {
            oneToOneAdapter.refresh(onetoone);
        } else {
            oneToOneAdapter.addData(onetoone);
        }
    }

    @Override
    public void refreshOto() {
        _presenter.refresh();
    }

    @Override
    public void fillKeChengFenLeiWindow(List<Object> gradCurrculumModel) {
        //不存在课程分类
    }

    @Override
    public void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> grades) {
        // The popup and its two listeners are set up only on the first call.
        if (searchNianJiPopupWindow == null) {
            searchNianJiPopupWindow = new SearchNianJiPopupWindow(visitActivity(), grades);
            searchNianJiPopupWindow.setOnLevelCallback(new SearchNianJiPopupWindow.OnLevelCallback() {
                @Override
                public void levelGrade(GetOtoBaseDataResponse.Result.Grade grade) {
                    // A null grade keeps the previous label and nianji value, but the filter still
                    // runs again.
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
                     // Called with the same view that was marked on click, so the label is enabled
                     // again and the mark is cleared.
                     remarkFilterSelected(locationFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        searchNianJiPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    private SearchOtoModelPopupWindow searchOtoModelPopupWindow;

    @Override
    public void fillAllOneToOneListWindow(List<String> oto) {

        // Built once; unlike the grade window, its contents are replaced on every call below.
        if (searchOtoModelPopupWindow == null) {
            searchOtoModelPopupWindow = new SearchOtoModelPopupWindow(getActivity());
            searchOtoModelPopupWindow.setOtoCallback(new SearchOtoModelPopupWindow.OnOtoCallback() {
                @Override
                public void otoModelPos(int pos, String s) {
                    if (s != null) {
                        otherFilter.setText(s);
                    }
                    // The position is stored as text, so position 2 becomes teaching_mode "2"; it
                    // is set even when the label s is null.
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
        searchOtoModelPopupWindow.refresh(oto);
        searchOtoModelPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    private void startFilter() {
        _presenter.filter(searchFilter);
    }

    /**
     * Reloads with the filter passed in rather than the field; refreshSearchListImpl only forwards
     * to refresh.
     */
    @Override
    public void refreshOneToOneSearchList(SearchFilter filter) {
        refreshSearchListImpl(filter);
    }

    private void refreshSearchListImpl(SearchFilter filter) {
        refresh(filter);
    }

    @Override
    public void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories) {
        // A null list leaves categoriesLoaded false, so the next category click asks the presenter
        // again.
        if (categories != null) categoriesLoaded = true;
        if (categoriesPopupWindow == null) {
            categoriesPopupWindow = new CategoriesPopupWindow(getActivity(), categories, new OnCategorySelectedCallback() {
                @Override
                public void onCategory(Category category) {
                    // A null category stands for all categories: it is logged and labelled with
                    // the "all" strings and stored as null in the filter.
                    Logger.BnhLogger.logger.i(TAG, category == null ? getString(R.string.text_all_level0_categories) : category.getName());
                    categoryFilter.setText((category == null) ? getString(R.string.text_all_categories) : category.getName());
                    //进行筛选
                    searchFilter.setCategory(category);
                    // Dismissing runs the OnDismissListener below, which enables categoryFilter
                    // again and hides covering, before the new filter is applied.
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
            // The window is shown here on first build. Later calls replace its contents and show it.
            displayCategoriesPopupWindowImpl();
        } else {
            // An existing window gets the new list plus the current selection before it is shown
            // again.
            categoriesPopupWindow.refresh(categories, searchFilter.getCategory());
            displayCategoriesPopupWindowImpl();
        }
    }

    /**
     * The list is emptied first so that old results are not visible while the presenter loads with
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
     * Toggles a single disabled filter label. Example: with nothing marked, clicking location
     * disables it and records it; when its popup is dismissed, the same view comes in again and is
     * enabled and cleared. If category is clicked while location is marked, location is enabled
     * and category is disabled and recorded.
     */
    private void remarkFilterSelected(View v) {
        if (lastSelectedFilter == null) {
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

    /**
     * Sets the default labels, shows the otherFilter bar and hides the sort bar. The category
     * label takes its name from the incoming filter when the filter holds a category, and then the
     * first load starts.
     */
    private void switchFilterGoodType() {
        locationFilter.setText(R.string.text_nianji);
        otherFilterHolder.setVisibility(View.VISIBLE);
        sortFilterHolder.setVisibility(View.GONE);

        categoryFilter.setText(R.string.text_categories);
        otherFilter.setText(R.string.text_shoukemoshi);
        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }
        refresh(searchFilter);

    }

    /**
     * Required by OneToOneListView; banners are ignored on this page.
     */
    @Override
    public void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> response) {
    }
}
