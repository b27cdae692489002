/*
 * Shows teachers in a two-column list under a scrolling header that holds a banner and the filter
 * tabs (category, sort, location, grade), and turns each choice into an edit of one shared
 * SearchFilter followed by a presenter query. A tab click marks the tab and either shows a cached
 * popup or asks the presenter for options; the presenter answers through a fill…Window method that
 * builds the popup once and shows it below filterDivider with the covering view visible. A pick in
 * a popup writes searchFilter and calls startFilter, and results come back through
 * refreshTeachers, displayEmptyPage or displayErrorPage. searchFilter arrives in the launch intent
 * and is replaced when the search screen returns a result.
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
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.ui.homepage.adapter.SearchTeacherTempleteNewAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.TeacherListPresenter;
import com.renteto.parents.x.ui.homepage.view.TeacherListView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchNianJiPopupWindow;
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
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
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

/**
 * 描述:老师搜索列表页
 */
public class TeacherSearchListFirstTempletNewActivity extends BaseMvpActivity<TeacherListView, TeacherListPresenter>
        implements TeacherListView, SearchListActivity.TeacherFilter {
    /**
     * Log tag used when a category is picked.
     */
    public static final String TAG = "TeacherSearchListFirstTempletActivity";
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.covering)
    View covering;
    @Bind(R.id.searchButton)
    EditText searchButton;
    @Bind(R.id.search)
    XEditText search;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.filterGoodType)
    XCDropDownListView filterGoodType;
    @Bind(R.id.errorPage)
    EmptyPageLayout errorPage;

    /**
     * The one mutable query: read from the intent in onViewCreated, edited by the text watcher and
     * every popup callback, and swapped out in onActivityResult.
     */
    private SearchFilter searchFilter;
    private SearchRegionPopupWindow searchRegionPopupWindow;
    private SearchTeacherRegionNewPopupWindow teacherRegionNewPopupWindow;
    private TeacherFilterPopupWindow teacherFilterPopupWindow;
    private CategoriesPopupWindow categoriesPopupWindow;
    private SearchTeacherTempleteNewAdapter searchTeachersAdapter;
    private View header;
    /**
     * Set only once the presenter returns a non-null category list; after that a category tab
     * click reuses the window without another load.
     */
    private boolean categoriesLoaded = false;
    private boolean isInit = true;
    private boolean isCampusSearchResult;
    /**
     * The filter label currently disabled to mark its popup as open, or null when none is marked.
     */
    private View lastSelectedFilter = null;
    /**
     * Built from the first grade list and kept; later calls to fillNianJiWindow only show it again
     * and do not pass the new list in.
     */
    SearchNianJiPopupWindow searchNianJiPopupWindow = null;

    /**
     * Region data for the teacher region popup, keyed by searchFilter.getGoodType(); whether a key
     * has an entry decides if a location tab click shows the popup directly or asks the presenter
     * first.
     */
    private Map<Integer, SearchRegionResponse.Result> teacherRegionsRecords = new HashMap<>();
    /**
     * Same per-good-type cache, used for the popup built in fillRegionWindow.
     */
    private Map<Integer, SearchRegionResponse.Result> regionsRecords = new HashMap<>();
    /**
     * Last teacher count handed in by refreshTeacherCounter and handed back by teacherCounter.
     */
    private int total=0;
    public static void startFrom(Activity activity, SearchFilter searchFilter, CourseFilterPopupWindow.CourseFilter currentFilter) {
        // Stores the filter under "SEARCH_FILTER", the key onViewCreated and onActivityResult read
        // back.
        BundleBuilder builder = new BundleBuilder().addParcelable("SEARCH_FILTER", searchFilter);
        Intent intent = new Intent(activity, TeacherSearchListFirstTempletNewActivity.class);
        builder.wrapperTo(intent);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_new_list;
    }

    @Override
    protected void onViewCreated() {
        // Records in the shared static SearchListActivity.currentSearchType that the teacher
        // filter is the active search type.
        SearchListActivity.currentSearchType = Constants.GOOD_FILTER_TEACHER;
        search.setHint(URenteTo.getSearchString());
        searchButton.setHint(URenteTo.getSearchString());
        // The filter must be present: switchFilterGoodType and every callback dereference it
        // without a null check.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(staggeredGridLayoutManager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        searchTeachersAdapter = new SearchTeacherTempleteNewAdapter();
        swipeTarget.setAdapter(searchTeachersAdapter);
        // setHeader must come before initHeadImg, setListener and switchFilterGoodType, because it
        // fills the header fields (ivRrecommend, the filter holders and labels) that they use.
        setHeader(swipeTarget);
        initHeadImg();
        setListener();
        switchFilterGoodType();
    }

    ImageView ivRrecommend;

    /**
     * Sizes the banner to the screen width at a 75:28 ratio and shows or hides it according to
     * AppInitialize.
     */
    public void initHeadImg() {
        ViewGroup.LayoutParams layoutParams = ivRrecommend.getLayoutParams();
        layoutParams.width = Utils.getWidth(visitActivity());
        // Multiplying before the integer division keeps precision: a width of 1080 gives 1080*28 =
        // 30240, and 30240/75 = 403.
        layoutParams.height = layoutParams.width*28/75;
        ivRrecommend.setLayoutParams(layoutParams);
        ViewUtils.setVisible(ivRrecommend, AppInitialize.initTeacherSearchListHeadViewVisible());
    }

    TextView categoryFilter;
    TextView sortFilter;
    LinearLayout categoryFilterHolder;
    LinearLayout sortFilterHolder;
    TextView otherFilter;
    LinearLayout otherFilterHolder;
    LinearLayout locationFilterHolder;
    TextView locationFilter;
    LinearLayout nianJiFilterHolder;
    TextView nianjiFilter;
    EmptyPageLayout emptyPage;
    View filterDivider;

    @Bind(R.id.tvClassDate)
    TextView tvClassDate;

    private void setHeader(RecyclerView view) {
        header = LayoutInflater.from(this).inflate(R.layout.teacher_list_head, view, false);
        searchTeachersAdapter.setHeaderView(header);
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
        nianJiFilterHolder = (LinearLayout) header.findViewById(R.id.nianJiFilterHolder);
        nianjiFilter = (TextView) header.findViewById(R.id.nianjiFilter);
    }

    /**
     * Disabled means marked as open. Each tab click calls this and each popup's dismiss listener
     * calls it again with the same label, so a click-then-dismiss pair toggles back: tapping
     * location disables locationFilter, and dismissing its popup hits the same-item branch and
     * re-enables it. A click on a different tab while one is marked moves the mark.
     */
    private void remarkFilterSelected(View item) {
        // 重置筛选项的样式
        if (lastSelectedFilter == null) {
            item.setEnabled(false);
            lastSelectedFilter = item;
        } else if (lastSelectedFilter == item) {
            lastSelectedFilter.setEnabled(true);
            lastSelectedFilter = null;
        } else {
            lastSelectedFilter.setEnabled(true);
            item.setEnabled(false);
            lastSelectedFilter = item;
        }
    }

    public void setListener() {
        // Each text change after the first writes the text into the filter's condition and runs a
        // query.
        addViewSubscription(RxTextView.afterTextChangeEvents(search).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
            @Override
            public void call(TextViewAfterTextChangeEvent event) {
                // 首次回调来自初始化时的 setText，忽略
                if (isInit) {
                    isInit = false;
                    return;
                }
                // Empty text shows the searchButton field in place of search; tapping either one
                // opens SearchActivity.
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
        }));
        addViewSubscription(RxView.clicks(searchButton).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The result of the search screen returns through onActivityResult with
                // REQUEST_CODE_CONDITION_FILTER.
                SearchActivity.forResultFrom(TeacherSearchListFirstTempletNewActivity.this, searchFilter, true);
            }
        }));
        addViewSubscription(RxView.clicks(search).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchActivity.forResultFrom(TeacherSearchListFirstTempletNewActivity.this, searchFilter, true);
            }
        }));
        addViewSubscription(RxView.clicks(ivRrecommend).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // linkUrl stays null until disPlayBanner stores one, so tapping the banner
                        // before that does nothing.
                        if (!TextUtils.isEmpty(linkUrl)) {
                            WebClientActivity.startFrom(visitActivity(), "", linkUrl, false);
                        }
                    }
                }));
        // Every tab handler marks its label before opening or requesting its popup, so the popup's
        // dismiss listener can clear that mark.
        addViewSubscription(RxView.clicks(sortFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(sortFilter);
                        displayTeacherFilterPopupWindow();
                    }
                }));
        addViewSubscription(RxView.clicks(locationFilterHolder).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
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

        addViewSubscription(RxView.clicks(nianJiFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(nianjiFilter);
                        displayNianJiRegionPopupWindow();
                    }
                }));

        searchTeachersAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                TeachersResponse.Result.Teacher searchTeacher = (TeachersResponse.Result.Teacher) o;
                // The clicked item is cast to a Teacher, whose id is passed as both arguments.
                TeacherDetailActivity.startFrom(visitActivity(), searchTeacher.id, searchTeacher.id);
            }
        });
        errorPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Retrying from the error page shows a progress dialog, since the swipe layout
                // with its own refresh indicator is hidden while the error page is up.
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
                // refreshCompleted ends both this loading state and the refreshing state.
                _presenter.loadNextPage();
            }
        });
    }

    /**
     * 显示辅导教师的年级分类
     */
    private void displayNianJiRegionPopupWindow() {
        // The grade popup appears only when the presenter answers through fillNianJiWindow.
        _presenter.getGoodsGrade();
    }

    /**
     * 用服务端返回的年级填充并显示年级筛选窗口
     *
     * @param listGrade
     */
    @Override
    public void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> listGrade) {
        if (searchNianJiPopupWindow == null) {
            searchNianJiPopupWindow = new SearchNianJiPopupWindow(visitActivity(), listGrade);
            searchNianJiPopupWindow.setOnLevelCallback(new SearchNianJiPopupWindow.OnLevelCallback() {
                @Override
                public void levelGrade(GetOtoBaseDataResponse.Result.Grade grade) {
                    // A null grade means no grade: the label keeps its text but the filter's grade
                    // id is cleared before the query.
                    if (grade != null) {
                        nianjiFilter.setText(grade.grade_name);
                    }
                    searchFilter.setNianji(grade == null ? null : grade.id);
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
        // covering stays visible until the dismiss listener hides it.
        searchNianJiPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    private void displayTeacherFilterPopupWindow() {
        if (teacherFilterPopupWindow == null) {
            teacherFilterPopupWindow = new TeacherFilterPopupWindow(visitActivity());
            teacherFilterPopupWindow.setCallback(new TeacherFilterPopupWindow.Callback() {
                @Override
                public void filter(TeacherFilterPopupWindow.TeacherFilter filter) {
                    // Sort choices take the two-argument refresh with the teacher filter instead
                    // of startFilter.
                    refresh(searchFilter, filter);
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
        teacherFilterPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    private void displayCategoriesPopupWindow() {
        // The first click only requests categories; the presenter's fillCategoriesWindow builds
        // and shows the window.
        if (!categoriesLoaded) {
            _presenter.loadCategories();
        } else {
            displayCategoriesPopupWindowImpl();
        }
    }

    private void displaySearchTeacherRegionPopupWindow() {
        // A cache entry for the current good type is only written by fillTeacherRegionWindow,
        // which creates the window in the same call, so a hit here means
        // teacherRegionNewPopupWindow already exists.
        if (teacherRegionsRecords.get(searchFilter.getGoodType()) != null) {
            displayTeacherRegionNewPopupWindowImpl();
        } else {
            // Otherwise the presenter loads regions for the current filter and a fill callback
            // builds and shows the window.
            _presenter.loadSearchRegion(searchFilter);
        }
    }

    private void displayTeacherRegionNewPopupWindowImpl() {
        // Refills the popup from the cache entry of the current good type each time it opens.
        teacherRegionNewPopupWindow.refresh(teacherRegionsRecords.get(searchFilter.getGoodType()));
        teacherRegionNewPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    protected TeacherListPresenter createPresenter() {
        return new TeacherListPresenter();
    }

    private String linkUrl;


    @Override
    public void refreshTeacherCounter(int counter) {
        total = counter;
    }

    @Override
    public int teacherCounter() {
        return total;
    }

    @Override
    public void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> data) {
        // Only the first banner is used; an empty list leaves the banner image and linkUrl as they
        // were.
        if (!data.isEmpty()) {
            GlideUtil.load(ParentApplication.getContext(), data.get(0).img, ivRrecommend,
                    new RequestOptions()
                            .placeholder(R.mipmap.teacher_banner_default)
                            .error(R.mipmap.teacher_banner_default));
            linkUrl = data.get(0).link;
        }
    }

    @Override
    public void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories) {
        // A null list leaves categoriesLoaded false, so the next tab click asks the presenter
        // again.
        if (categories != null) {
            categoriesLoaded = true;
        }
        // The first call creates and shows the window. Later calls refresh its contents with the
        // current selection and show it again.
        if (categoriesPopupWindow == null) {
            categoriesPopupWindow = new CategoriesPopupWindow(this, categories, new OnCategorySelectedCallback() {
                @Override
                public void onCategory(Category category) {
                    Logger.BnhLogger.logger.i(TAG,
                            category == null ? getString(R.string.text_all_level0_categories) : category.getName());
                    categoryFilter.setText(category == null ? getString(R.string.text_all_categories) : category.getName());
                    searchFilter.setCategory(category);
                    // Dismissing runs the dismiss listener, which clears the tab mark and hides
                    // covering, before the query starts.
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
            // Passing the filter's current category lets the reused window show the present
            // selection.
            this.categoriesPopupWindow.refresh(categories, searchFilter.getCategory());
            displayCategoriesPopupWindowImpl();
        }
    }

    private void displayCategoriesPopupWindowImpl() {
        categoriesPopupWindow.showAsDropDown(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshTeachers(List<TeachersResponse.Result.Teacher> datas, boolean isRefreshed) {
        // Showing the list also hides both the empty and the error page left from an earlier
        // result.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        errorPage.setVisibility(View.GONE);
        if (searchTeachersAdapter == null) {
            searchTeachersAdapter = new SearchTeacherTempleteNewAdapter();
        } else {
            // isRefreshed true replaces the adapter's data, false appends the page to it.
            if (isRefreshed) {
                searchTeachersAdapter.refresh(datas);
            } else {
                searchTeachersAdapter.addDatas(datas);
            }
        }
    }

    @Override
    public void fillTeacherCourseListEasy(SearchRegionResponse.Result easyData) {
        // Fills the teacher region popup's campus list with what the presenter returned for the
        // chosen district and redisplays its level-1 regions.
        teacherRegionNewPopupWindow.refreshCampus(easyData);
        teacherRegionNewPopupWindow.displayLevel1Regions(1);
    }

    @Override
    public void fillTeacherRegionWindow(SearchRegionResponse.Result regions) {
        if (regions != null) {
            // Non-null data is cached under the current good type, and
            // displayTeacherRegionNewPopupWindowImpl reads it back from there.
            teacherRegionsRecords.put(searchFilter.getGoodType(), regions);
        }
        if (teacherRegionNewPopupWindow == null) {
            teacherRegionNewPopupWindow = new SearchTeacherRegionNewPopupWindow(TeacherSearchListFirstTempletNewActivity.this, regions, new SearchTeacherRegionNewPopupWindow.RegionChangedCallback() {
                @Override
                public void onTeacherRegionsChanged(SearchRegionResponse.Result.Region region) {
                    // Picking a district only sets the region id and requests that district's
                    // campuses; the query waits for a distance or campus pick, which call
                    // startFilter. A null region clears the region id and requests nothing.
                    if (region != null) {
                        locationFilter.setText(region.district_name);
                    }
                    searchFilter.setRegionId(region == null ? null : region.district_id);
                    if (region != null) _presenter.getCampusListEasy("", SpsActions.cityId("100"), region.district_id, "", "2");
                }

                @Override
                public void onTeacherDistanceChanged(SearchRegionResponse.Result.Distance distance) {
                    // A null distance means the whole city: the label shows that text and the
                    // nearby filter is cleared.
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setNearby(distance == null ? null : distance.id);
                    startFilter();
                }

                @Override
                public void onTeacherCampusChanged(SearchRegionResponse.Result.Distance distance) {
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.campus_name);
                    searchFilter.setCampusId(distance == null ? null : distance.campus_id);
                    startFilter();
                }
            });
        }
        // Set on every call, replacing the previous listener, so one dismiss still makes a single
        // remarkFilterSelected call.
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
        // Hands the presenter's filter to refresh, which clears the adapter and then loads.
        refreshSearchListImpl(searchFilter);
    }

    private void refreshSearchListImpl(SearchFilter searchFilter) {
        refresh(searchFilter);
    }

    @Override
    public void fillRegionWindow(SearchRegionResponse.Result regions) {
        // Mirrors fillTeacherRegionWindow for the popup that uses the regionsRecords cache.
        if (regions != null) {
            regionsRecords.put(searchFilter.getGoodType(), regions);
        }
        if (searchRegionPopupWindow == null) {
            searchRegionPopupWindow = new SearchRegionPopupWindow(this, regions, new SearchRegionPopupWindow.RegionChangedCallback() {
                @Override
                public void onRegionsChanged(SearchRegionResponse.Result.Region region) {
                    if (region != null) {
                        locationFilter.setText(region.district_name);
                    }
                    searchFilter.setRegionId(region == null ? null : region.district_id);
                    // As in the teacher popup, a district pick requests campuses and sets the
                    // region id but does not query yet.
                    if (region != null) _presenter.getCampusListEasy("", SpsActions.cityId("100"), region.district_id, "", "1");
                }

                @Override
                public void onDistanceChanged(SearchRegionResponse.Result.Distance distance) {
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setNearby(distance == null ? null : distance.id);
                    startFilter();
                }

                @Override
                public void onCampusChanged(SearchRegionResponse.Result.Distance distance) {
                    searchFilter.setCampusId( distance.campus_id);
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
     * The single path from a filter change to a query: it hands the shared searchFilter, as it
     * stands now, to the presenter.
     */
    private void startFilter() {
        _presenter.filter(searchFilter);
    }

    private void displaySearchRegionPopupWindowImpl() {
        searchRegionPopupWindow.refresh(regionsRecords.get(searchFilter.getGoodType()));
        searchRegionPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    public void refresh(SearchFilter searchFilter) {
        // Passes null to the adapter's refresh before starting the load.
        if (searchTeachersAdapter != null) searchTeachersAdapter.refresh(null);
        _presenter.loadTeacher(searchFilter);
    }

    @Override
    public void refresh(SearchFilter searchFilter, TeacherFilterPopupWindow.TeacherFilter teacherFilter) {
        // Unlike the one-argument overload, this clears the adapter only when the presenter's
        // loadTeacher reports a reset, and only after the load has started.
        boolean shouldReset = _presenter.loadTeacher(searchFilter, teacherFilter);
        if (shouldReset && searchTeachersAdapter != null) {
            searchTeachersAdapter.refresh(null);
        }
    }

    @Override
    public void refreshCompleted() {
        // The same callback ends both pull-to-refresh and load-more, so both states are cleared.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        // The empty page sits in the list header, so the header and its filter tabs stay usable
        // while it shows.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        // The error page takes the place of the whole swipe layout, list and header included,
        // until refreshTeachers shows the layout again.
        swipeToLoadLayout.setVisibility(View.GONE);
        errorPage.setVisibility(View.VISIBLE);
        errorPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_teachers, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 搜索页返回新的筛选条件
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            // Replaces the shared filter, resets the tab labels from it and runs a query with it.
            SearchFilter searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            this.searchFilter = searchFilter;
            switchFilterGoodType();
            startFilter();
        }
    }

    private void switchFilterGoodType() {
        // Resets every tab label to its default, then restores the category label from the filter
        // if one is set.
        locationFilter.setText(R.string.text_position);
        otherFilterHolder.setVisibility(View.GONE);
        sortFilterHolder.setVisibility(View.VISIBLE);
        categoryFilter.setText(R.string.text_categories);
        // This hint replaces the one onViewCreated set from URenteTo.getSearchString, since
        // switchFilterGoodType runs after it.
        searchButton.setHint(R.string.hint_search_teacher);
        otherFilter.setText(R.string.text_filter);
        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }
        filterGoodType.setItemsText(searchFilter.getGoodName());
        // Runs last because it fires the text watcher registered in setListener.
        search.setText(searchFilter.getCondition());
    }
}
