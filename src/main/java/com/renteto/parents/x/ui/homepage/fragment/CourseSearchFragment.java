/*
 * Shows a paged, pull-to-refresh list of courses with a row of filter tabs for location, category,
 * teacher and nianJi, acting as the view side of a CourseListPresenter. A tab click marks the tab
 * as selected and then either shows its popup from cached data or asks the presenter to load the
 * data. The presenter answers through the matching fill...Window method, which builds the popup
 * once, shows it under filterDivider and shows the covering view. A choice in a popup writes into
 * the shared searchFilter and usually calls startFilter, and the presenter replies through
 * refreshGoods, displayEmptyPage or displayErrorPage.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.adapter.SearchCoursesAdapter;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchCourseVH;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CourseListPresenter;
import com.renteto.parents.x.ui.homepage.view.CourseListView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterVerticalPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchCourseExtrasPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchNianJiPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchRegionPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchTeacherPopupWindow;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.SubOrderActivity;
import com.renteto.parents.x.utils.DateUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.pinyinutils.CharacterParser;
import com.renteto.parents.x.utils.pinyinutils.PinyinComparator;
import com.renteto.parents.x.widget.FixedScrollView;
import com.renteto.parents.x.widget.SpaceItemDecoration;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.jakewharton.rxbinding.view.RxView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Also answers the hosting search list activity (refresh, courseCounter, refreshCourseSearchList)
 * and the per-course extras popup (onAudition, onSign).
 */
public class CourseSearchFragment extends BaseMvpLazyFragment<CourseListView, CourseListPresenter> implements CourseListView, SearchListActivity.CourseFilter, SearchCourseExtrasPopupWindow.Callback {
    /**
     * Used only as the log tag in the category selection callback.
     */
    public static final String TAG = "CourseSearchListTempletFitstActivity";

    /***
     * 列表
     **/
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.swipe_target)
    FixedScrollView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    /**
     * Created on the first refreshGoods call and reused after that; later calls replace or append
     * its items.
     */
    private SearchCoursesAdapter searchCoursesAdapter;
    /**
     * 筛选view
     **/
    @Bind(R.id.locationFilterHolder)
    LinearLayout locationFilterHolder;
    @Bind(R.id.locationFilter)
    TextView locationFilter;
    @Bind(R.id.categoryFilterHolder)
    LinearLayout categoryFilterHolder;
    @Bind(R.id.covering)
    View covering;
    @Bind(R.id.filterDivider)
    View filterDivider;
    @Bind(R.id.sortFilterHolder)
    LinearLayout sortFilterHolder;
    @Bind(R.id.sortFilter)
    TextView sortFilter;
    @Bind(R.id.categoryFilter)
    TextView categoryFilter;
    @Bind(R.id.nianJiFilterHolder)
    LinearLayout nianJiFilterHolder;
    @Bind(R.id.nianjiFilter)
    TextView nianjiFilter;
    @Bind(R.id.coveringVercital)
    View coveringVercital;

    /**
     * 筛选状态缓存
     **/
    private SearchFilter searchFilter;
    /**
     * 筛选弹窗
     **/
    private SearchRegionPopupWindow searchRegionPopupWindow;
    /**
     * When non-null, refreshSearchListImpl applies it once to the vertical filter popup and the
     * reload, then resets it to null.
     */
    private CourseFilterPopupWindow.CourseFilter courseFilter;
    private CategoriesPopupWindow categoriesPopupWindow;
    private SearchTeacherPopupWindow searchTeacherPopupWindow;
    private SearchCourseExtrasPopupWindow searchCourseExtrasPopupWindow;
    /**
     * The vertical filter popup, built lazily in refreshSearchListImpl; the date picker in
     * windowCallback hides it and shows it again.
     */
    private CourseFilterVerticalPopupWindow courseFilterPopupWindow;
    private TimePickerView timePickerView;
    /**
     * Stays true unless a date has just been picked; the picker's dismiss listener reads it to
     * decide whether to clear the start date, then sets it back to true.
     */
    private boolean isCleanDate = true;
    /**
     * 页面状态缓存
     **/
    private boolean isInit = true;

    private String linkUrl;
    /**
     * Latest course count from the presenter, returned by courseCounter; it is 0 until
     * refreshGoodsCounter first runs.
     */
    private int total = 0;

    /**
     * Passed to SearchCoursesAdapter when the adapter is created.
     */
    private boolean isCampusSearchResult = false;


    /**
     * Stores the filter under the SEARCH_FILTER key that onViewCreatedLazily reads back; fragment
     * arguments are kept when Android re-creates the fragment, so the filter comes back with it.
     */
    public static CourseSearchFragment
    newInstance(SearchFilter filter) {
        CourseSearchFragment inst = new CourseSearchFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("SEARCH_FILTER", filter);
        inst.setArguments(arguments);
        return inst;
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        if (getArguments() != null) {

            searchFilter = getArguments().getParcelable("SEARCH_FILTER");
        }
        recycleView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        recycleView.setNestedScrollingEnabled(false);
        recycleView.addItemDecoration(new SpaceItemDecoration(20));
        // Listeners are attached before switchFilterGoodType, whose startFilter begins the first
        // load, so the refresh and load-more hooks already exist when results arrive.
        attachViewsActions();
        setListener();
        switchFilterGoodType();
    }

    /**
     * Connects three load paths to the presenter (retry from the empty or error page,
     * pull-to-refresh, and load-more), plus the click streams of three of the four filter tabs.
     */
    public void setListener() {
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only this retry path calls processingDialog; the swipe refresh below goes
                // straight to the presenter.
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

        // Reaching the list end does not load directly: setLoadingMore(true) starts
        // SwipeToLoadLayout's load-more flow, which calls the OnLoadMoreListener above and so
        // loadNextPage.
        recycleView.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        // clickThrottle drops rapid repeat taps. Each tab first toggles its selected mark and then
        // opens its popup; the popup's dismiss listener toggles the same tab again.
        addViewSubscription(RxView.clicks(categoryFilterHolder).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                remarkFilterSelected(categoryFilter);
                displayCategoriesPopupWindow();
            }
        }));
        addViewSubscription(RxView.clicks(sortFilterHolder).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                remarkFilterSelected(sortFilter);
                displaySearchTeacherWindow();
            }
        }));
        addViewSubscription(RxView.clicks(nianJiFilterHolder).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                remarkFilterSelected(nianjiFilter);
                displayNianJiRegionPopupWindow();
            }
        }));

    }

    /**
     * Only the location tab is wired here; the category, teacher and nianJi tabs are wired in
     * setListener.
     */
    public void attachViewsActions() {
        addViewSubscription(RxView.clicks(locationFilterHolder).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                remarkFilterSelected(locationFilter);
                displaySearchRegionPopupWindow();
            }
        }));

    }


    /**
     * Stops both indicators at once, so it ends either a pull refresh or a load-more.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * The empty page and the list are shown one at a time; refreshGoods switches them back.
     */
    @Override
    public void displayEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        recycleView.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        recycleView.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {

        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_courses, Snackbar.LENGTH_SHORT)
                .show();
    }

    /**
     * The host reads this value through courseCounter.
     */
    @Override
    public void refreshGoodsCounter(int total) {
        this.total = total;
    }

    /**
     * The first call builds the adapter from goods and ignores clear. Later calls replace the
     * items when clear is true and append them when it is false.
     */
    @Override
    public void refreshGoods(List<GoodsResponse.Result.Goods> goods, boolean clear) {
        recycleView.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (searchCoursesAdapter == null) {
            searchCoursesAdapter = new SearchCoursesAdapter(goods, new SearchCoursesAdapter.Callback() {
                @Override
                public void onDisplayExtrasPad(GoodsResponse.Result.Goods goods, View anchor) {
                    // The extras popup is built once and sized to the first anchor, for example
                    // left 40 and right 680 giving width 640; later anchors reuse that size.
                    if (searchCourseExtrasPopupWindow == null) {
                        searchCourseExtrasPopupWindow = new SearchCourseExtrasPopupWindow(visitActivity(), anchor.getRight() - anchor.getLeft(), anchor.getBottom() - anchor.getTop());
                        searchCourseExtrasPopupWindow.setCallback(CourseSearchFragment.this);
                    }
                    // getLocationOnScreen gives absolute coordinates, and NO_GRAVITY with those x
                    // and y places the popup's top-left corner on the anchor's top-left corner.
                    int[] location = new int[2];
                    anchor.getLocationOnScreen(location);
                    searchCourseExtrasPopupWindow.refreshExtras(goods);
                    searchCourseExtrasPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);
                }
            }, isCampusSearchResult, new SearchCourseVH.CourseSearchClickListener() {
                @Override
                public void onTeacherDetails(GoodsResponse.Result.Goods goods) {
                    TeacherDetailActivity.startFrom(visitActivity(), goods.teacher_id, goods.campus_id);
                }
            }, true);
            searchCoursesAdapter.setClickCallback(new SimpleRVAdapter.OnItemClickCallback<GoodsResponse.Result.Goods>() {
                @Override
                public void onItemClicked(GoodsResponse.Result.Goods goods, int position) {
                    if (goods != null) {
                        CourseDetailsActivity.startFrom(visitActivity(), goods.goods_id);
                    }
                }
            });
            recycleView.setAdapter(searchCoursesAdapter);
        } else {
            if (clear) {
                searchCoursesAdapter.refresh(goods);
            } else {
                searchCoursesAdapter.appendRefresh(goods);
            }
        }
    }

    /**
     * Called by the extras popup, whose callback is this fragment.
     */
    @Override
    public void onAudition(GoodsResponse.Result.Goods goods) {
        AddAuditionActivity.startFrom(this, goods.goods_id, goods.name);
    }

    @Override
    public void onSign(GoodsResponse.Result.Goods goods) {
        // Signing up needs a logged-in parent; otherwise the login screen opens. The order screen
        // receives a one-item list holding this course's goods id.
        if (RenteToParent.hasLogined()) {
            //已登录，跳转到下单列表
            List<String> goodsIds = new ArrayList<>();
            goodsIds.add(goods.goods_id);
            SubOrderActivity.startFrom(visitActivity(), RenteToParent.getParentId(), goodsIds, "2");
        } else {
            //跳转到登录
            LoginActivity.startFrom(this, null);
        }
    }

    /**
     * Clears the adapter with null before requesting the new filter, so the list is emptied
     * whatever the presenter then does.
     */
    @Override
    public void refresh(SearchFilter filter) {
        if (searchCoursesAdapter != null) {
            searchCoursesAdapter.refresh(null);
        }
        _presenter.loadCourse(filter);
    }

    /**
     * Unlike the one-argument form, the list is cleared only when loadCourse returns true, so a
     * request the presenter turns down leaves the current results in place.
     */
    @Override
    public void refresh(SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        if (_presenter.loadCourse(filter, courseFilter)) {
            if (searchCoursesAdapter != null) {
                searchCoursesAdapter.refresh(null);
            }
        }
    }

    @Override
    public int courseCounter() {
        return total;
    }

    /**
     * Region data cached per good type of searchFilter; the location tab shows the cached entry
     * and asks the presenter only when the current type has none.
     */
    private Map<Integer, SearchRegionResponse.Result> regionsRecords = new HashMap<>();

    /**
     * A null result is not cached. The popup is built on the first call, and every call then shows
     * it with the cache entry for the current good type.
     */
    @Override
    public void fillRegionWindow(SearchRegionResponse.Result regions) {

        if (regions != null) {
            regionsRecords.put(searchFilter.getGoodType(), regions);
        }

        if (searchRegionPopupWindow == null) {
            searchRegionPopupWindow = new SearchRegionPopupWindow(getActivity(), regions, new SearchRegionPopupWindow.RegionChangedCallback() {
                @Override
                public void onRegionsChanged(SearchRegionResponse.Result.Region region) {
                    // A null region means no district: the label keeps its text, the region id
                    // becomes null and campuses are requested without a district.
                    if (region != null) {
                        locationFilter.setText(region.district_name);
                    }
                    searchFilter.setRegionId(region == null ? null : region.district_id);
                    // The reply comes through fillCampusCourseListEasy; a region choice alone does
                    // not start a search, only a later campus or distance choice does.
                    _presenter.getCampusListEasy("", SpsActions.cityId("100"), region == null ? null : region.district_id, "", "1");
                }

                @Override
                public void onDistanceChanged(SearchRegionResponse.Result.Distance distance) {
                    // A null distance is the whole-city choice, labelled with text_whole_city and
                    // stored as a null nearby id.
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setNearby(distance == null ? null : distance.id);
                    startFilter();
                }

                @Override
                public void onCampusChanged(SearchRegionResponse.Result.Distance campus) {
                    searchFilter.setCampusId(campus.campus_id);
                    startFilter();
                }

            });
            // However the popup closes, this toggles the location tab back and hides covering,
            // undoing the remarkFilterSelected call made on the tap.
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

    @Override
    public void fillCampusCourseListEasy(SearchRegionResponse.Result response) {
        // searchRegionPopupWindow exists here, because getCampusListEasy is requested only from
        // that popup's region callback.
        searchRegionPopupWindow.refreshCampus(response);
        searchRegionPopupWindow.displayLevel1Regions(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_search;
    }

    @Override
    public void refreshCourseSearchList(SearchFilter searchFilter) {
        refreshSearchListImpl(searchFilter);
    }

    /**
     * Becomes true once a non-null category list arrives; after that, taps on the category tab
     * reuse the popup without asking the presenter again.
     */
    private boolean categoriesLoaded = false;

    @Override
    public void fillCategoriesWindow(final List<CategoryResponse.Result.Level0Category> categories) {
        //1.首次加载需要过滤在展示，后续则只需要更新筛选状态即可
        if (categories != null) {
            categoriesLoaded = true;
        }

        // The first delivery builds the popup. Later deliveries update its content and the
        // current selection, and every delivery shows it.
        if (categoriesPopupWindow == null) {
            // The callback dismisses the popup itself, which fires the dismiss listener below and
            // resets the tab's selected mark.
            categoriesPopupWindow = new CategoriesPopupWindow(getActivity(), categories, new OnCategorySelectedCallback() {
                @Override
                public void onCategory(Category selectedCategory) {
                    // A null selection means all categories: it is logged and labelled as such,
                    // and null is stored as the category.
                    Logger.BnhLogger.logger.i(TAG, selectedCategory == null ? getString(R.string.text_all_level0_categories) : selectedCategory.getName());

                    categoryFilter.setText(selectedCategory == null ? getString(R.string.text_all_categories) : selectedCategory.getName());
                    searchFilter.setCategory(selectedCategory);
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
            // Passes the new list together with the category already held in searchFilter.
            categoriesPopupWindow.refresh(categories, searchFilter.getCategory());
            displayCategoriesPopupWindowImpl();
        }
    }

    /**
     * Runs on every teacher tab tap, with no caching. Each reply gets an index letter per teacher,
     * is sorted with PinyinComparator, and is either used to build the popup or pushed into the
     * existing one before it is shown.
     */
    @Override
    public void fillAllTeacherListWindow(GoodsTeacherListResponse response) {
        List<GoodsTeacherListResponse.ResultBean.DataBean> data = response.result.data;
        List<GoodsTeacherListResponse.ResultBean.DataBean> newData = filledData(data);
        PinyinComparator pinyinComparator = new PinyinComparator();
        Collections.sort(newData, pinyinComparator);
        if (searchTeacherPopupWindow == null) {
            searchTeacherPopupWindow = new SearchTeacherPopupWindow(getActivity(), newData);
            searchTeacherPopupWindow.setOnSelectTeacherCallback(new SearchTeacherPopupWindow.OnSelectTeacherCallback() {
                @Override
                public void onTeacherSelect(String teacherId, String teacherName) {
                    // The teacher tab is the view named sortFilter, which shows the chosen
                    // teacher's name.
                    sortFilter.setText(teacherName);
                    searchFilter.setTeacherId(teacherId);
                    startFilter();
                }

                @Override
                public void onAllTeacherSelect() {
                    sortFilter.setText("全部老师");
                    // All teachers is stored as an empty teacher id, not null.
                    searchFilter.setTeacherId("");
                    startFilter();
                }
            });
            searchTeacherPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(sortFilter);
                    covering.setVisibility(View.GONE);
                }
            });

        } else {
            searchTeacherPopupWindow.refreshSortRules(newData);
        }
        searchTeacherPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    public void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> response) {
    }

    @Override
    protected CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }


    /**
     * Built on the first fillNianJiWindow call and reused after that.
     */
    SearchNianJiPopupWindow searchNianJiPopupWindow = null;

    @Override
    public void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> nianJi) {

        if (searchNianJiPopupWindow == null) {
            searchNianJiPopupWindow = new SearchNianJiPopupWindow(visitActivity(), nianJi);
            searchNianJiPopupWindow.setOnLevelCallback(new SearchNianJiPopupWindow.OnLevelCallback() {
                @Override
                public void levelGrade(GetOtoBaseDataResponse.Result.Grade regions) {
                    // A null grade keeps the label and stores a null nianji id before searching.
                    if (regions != null) {
                        nianjiFilter.setText(regions.grade_name);
                    }
                    searchFilter.setNianji(regions == null ? null : regions.id);
                    startFilter();
                }
            });
            searchNianJiPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(nianjiFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        searchNianJiPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);

    }

    private void displayNianJiRegionPopupWindow() {
        // Grade data is requested on every tap of the nianJi tab and comes back through
        // fillNianJiWindow.
        _presenter.getGoodsGrade();
    }

    /**
     * The first setup and every popup choice except a bare region change run their search through
     * here, using the shared searchFilter.
     */
    private void startFilter() {
        _presenter.filter(searchFilter);
    }

    /**
     * The parameter hides the field of the same name. With a pending courseFilter, it makes sure
     * the vertical popup exists, marks its selection, reloads with both filters and drops the
     * pending value; otherwise it reloads with the search filter alone.
     */
    private void refreshSearchListImpl(SearchFilter searchFilter) {
        //2.筛选项
        if (courseFilter != null) {
            if (courseFilterPopupWindow == null) {
                courseFilterPopupWindow = new CourseFilterVerticalPopupWindow(getActivity());
                courseFilterPopupWindow.setCallback(windowCallback);
                courseFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        covering.setVisibility(View.GONE);
                    }
                });
            }
            courseFilterPopupWindow.refreshSelectedStatus(courseFilter);
            refresh(searchFilter, courseFilter);
            courseFilter = null;
        } else {
            refresh(searchFilter);
        }
    }

    private void displaySearchTeacherWindow() {
        // The teacher list is scoped by the campus, region and category ids currently in
        // searchFilter.
        _presenter.getGoodsTeacherList(searchFilter.getCampusId(), searchFilter.getRegionId(), searchFilter.getCategoryId());
    }

    private void displaySearchRegionPopupWindow() {

        // On a cache miss, the presenter's reply goes to fillRegionWindow, which caches the data
        // and shows the popup.
        SearchRegionResponse.Result result = regionsRecords.get(searchFilter.getGoodType());

        if (result != null) {
            displaySearchRegionPopupWindowImpl();
        } else {
            _presenter.loadSearchRegion(searchFilter);
        }
    }

    /**
     * Must run only once searchRegionPopupWindow exists. Both callers meet this: fillRegionWindow
     * builds the popup first, and a cache hit means fillRegionWindow has already run.
     */
    private void displaySearchRegionPopupWindowImpl() {
        searchRegionPopupWindow.refresh(regionsRecords.get(searchFilter.getGoodType()));
        searchRegionPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    private void displayCategoriesPopupWindow() {

        // categoriesLoaded being true means fillCategoriesWindow has already built
        // categoriesPopupWindow, which the Impl method relies on.
        if (!categoriesLoaded) {
            _presenter.loadCategories();
        } else {
            displayCategoriesPopupWindowImpl();
        }
    }

    private void displayCategoriesPopupWindowImpl() {
        categoriesPopupWindow.showAsDropDown(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }


    /**
     * Handles the vertical filter popup: applying a filter, resetting the date and picking a date.
     * The date picker hides the popup while it is open and shows it again afterwards.
     */
    private CourseFilterVerticalPopupWindow.Callback windowCallback = new CourseFilterVerticalPopupWindow.Callback() {
        @Override
        public void filter(CourseFilterPopupWindow.CourseFilter courseFilter) {
            // Goes through the two-argument refresh, so the list is cleared only when the
            // presenter accepts the filter.
            CourseSearchFragment.this.refresh(searchFilter, courseFilter);
        }

        @Override
        public void resetImpl() {
            //重置日历
            if (timePickerView != null) {
                // A reset clears the start date and restores the picker title only if the picker
                // was ever built.
                searchFilter.setStart_date("");
                timePickerView.setTitle("选择上课日期");
            }
        }

        @Override
        public void selectTime() {
            // The filter popup is closed first; the picker listeners below show it again.
            courseFilterPopupWindow.dismiss();
            if (timePickerView == null) {
                timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setCyclic(false);
                timePickerView.setCancelable(true);
                timePickerView.setTitle("选择上课时间");
                timePickerView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        // Closing the picker without a pick clears the start date and shows the
                        // filter popup again with no date. After a pick, onTimeSelect has already
                        // set the flag to false, so the date stays. The flag then goes back to
                        // true for the next opening.
                        if (isCleanDate) {
                            timePickerView.setTitle("选择上课日期");
                            searchFilter.setStart_date("");
                            courseFilterPopupWindow.setSelectData("");
                            courseFilterPopupWindow.showAtLocation(sortFilter, Gravity.RIGHT, 0, 0);
                            covering.setVisibility(View.VISIBLE);
                            coveringVercital.setVisibility(View.VISIBLE);
                        }
                        isCleanDate = true;
                    }
                });
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        isCleanDate = false;
                        // The same yyyy-MM-dd text, formatted in the device's default locale, goes
                        // to the picker title, the popup and searchFilter.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        timePickerView.setTitle(sdf.format(date));
                        courseFilterPopupWindow.setSelectData(sdf.format(date));
                        searchFilter.setStart_date(sdf.format(date));
                        courseFilterPopupWindow.showAtLocation(sortFilter, Gravity.RIGHT, 0, 0);
                        covering.setVisibility(View.VISIBLE);
                        coveringVercital.setVisibility(View.VISIBLE);
                    }
                });
            }
            // The range runs from the year before the current one to the year after it, so for a
            // current year Y that is Y-1 to Y+1; the picker opens on today each time.
            timePickerView.setRange(DateUtil.getCurrentYear() - 1, DateUtil.getCurrentYear() + 1);
            timePickerView.setTime(new Date());
            timePickerView.show();
        }
    };


    /**
     * 过滤器状态控制
     */
    private View lastSelectedFilter = null;

    /**
     * Keeps at most one tab marked, shown by disabling it, and remembers it in lastSelectedFilter.
     * With no tab marked, the tapped tab is disabled. A second call with the same tab enables it
     * and clears the mark. Any other tab takes the mark over. Since each dismiss listener calls
     * this again with its own tab, a tap followed by a dismiss leaves no tab marked.
     */
    private void remarkFilterSelected(View selectedFilter) {
        if (lastSelectedFilter == null) {
            selectedFilter.setEnabled(false);
            lastSelectedFilter = selectedFilter;
        } else if (lastSelectedFilter == selectedFilter) {
            lastSelectedFilter.setEnabled(true);
            lastSelectedFilter = null;
        } else {
            lastSelectedFilter.setEnabled(true);
            selectedFilter.setEnabled(false);
            lastSelectedFilter = selectedFilter;
        }
    }

    /****
     * 切换课程类型，刷新过滤项
     */
    private void switchFilterGoodType() {
        // Sets every tab label to its default and shows the teacher tab. If the incoming filter
        // holds a category, its name is kept on the category tab, and the first search then runs.
        locationFilter.setText(R.string.text_position);
        sortFilterHolder.setVisibility(View.VISIBLE);
        sortFilter.setText(R.string.text_all_teacher);
        categoryFilter.setText(R.string.text_categories);

        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }

        startFilter();

    }

    /**
     * Works on the given list in place and returns that same list. For each teacher, the first
     * letter of the pinyin of the name is upper-cased and stored as the index character, and
     * anything outside A–Z becomes "#". For example, a pinyin starting with "z" gives "Z", so the
     * comparator can group names by letter.
     */
    private List<GoodsTeacherListResponse.ResultBean.DataBean> filledData(List<GoodsTeacherListResponse.ResultBean.DataBean> teacherList) {
        CharacterParser characterParser = CharacterParser.getInstance();
        for (int i = 0; i < teacherList.size(); i++) {
            GoodsTeacherListResponse.ResultBean.DataBean bean = new GoodsTeacherListResponse.ResultBean.DataBean();
            String pinyin = characterParser.getSelling(teacherList.get(i).teacher_name);
            String sort = pinyin.substring(0, 1).toUpperCase();
            if (sort.matches("[A-Z]")) {
                teacherList.get(i).character = sort.toUpperCase();
            } else {
                teacherList.get(i).character = "#";
            }
        }
        return teacherList;
    }


}
