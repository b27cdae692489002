/*
 * Shows a searchable, filterable list of courses with pull-to-refresh, paging, a banner image and
 * a row of drop-down filters for location, category, teacher and grade, plus a side panel for
 * dates and course options. Every filter change writes into the shared SearchFilter in
 * searchFilter and then calls startFilter, which hands it to the presenter. The presenter answers
 * through the CourseListView callbacks such as refreshGoods, fillRegionWindow and
 * fillCategoriesWindow, which fill the list or a popup. Most popups are built on the first
 * presenter reply and then reused; opening one shows the covering overlay and marks its header
 * tab, and dismissing it undoes both.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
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
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DateUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.utils.pinyinutils.CharacterParser;
import com.renteto.parents.x.utils.pinyinutils.PinyinComparator;
import com.renteto.parents.x.widget.FixedScrollView;
import com.renteto.parents.x.widget.SpaceItemDecoration;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class CourseSearchListTempletFitstActivity extends BaseMvpActivity<CourseListView, CourseListPresenter> implements CourseListView, SearchListActivity.CourseFilter, SearchCourseExtrasPopupWindow.Callback {
    public static final String TAG = "CourseSearchListTempletFitstActivity";
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.swipe_target)
    FixedScrollView swipeTarget;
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
    @Bind(R.id.coveringVercital)
    View coveringVercital;

    @Bind(R.id.filterDivider)
    View filterDivider;
    @Bind(R.id.searchButton)
    EditText searchButton;
    @Bind(R.id.search)
    XEditText search;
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
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.nianJiFilterHolder)
    LinearLayout nianJiFilterHolder;
    @Bind(R.id.nianjiFilter)
    TextView nianjiFilter;
    /**
     * Built on the first grade reply in fillNianJiWindow and reused afterwards.
     */
    SearchNianJiPopupWindow searchNianJiPopupWindow = null;

    private FilterFactorsChangedCallback callback;
    /**
     * Stays true until a date is picked. The time picker's dismiss handler clears the start date
     * only while this is true, and then sets it back to true.
     */
    private boolean isCleanDate = true;
    /**
     * Lets the text-change subscription skip its first event. Every later edit updates the search
     * condition and reruns the filter.
     */
    private boolean isInit = true;
    private SearchFilter searchFilter;
    private SearchCoursesAdapter searchCoursesAdapter;
    private TimePickerView timePickerView;

    /**
     * Course count pushed by the presenter through refreshGoodsCounter and returned by
     * courseCounter.
     */
    private int total = 0;
    /**
     * Link of the first banner. A tap on the banner opens it only when this is non-empty.
     */
    private String linkUrl;
    /**
     * Passed to the adapter when it is built; nothing in this class changes it from false.
     */
    private boolean isCampusSearchResult = false;

    /**
     * Region data cached per goods-type key. Only non-null replies are stored, so after a null
     * reply the next tap on the location tab asks the presenter again.
     */
    private Map<Integer, SearchRegionResponse.Result> regionsRecords = new HashMap<Integer, SearchRegionResponse.Result>();
    /**
     * The header label that is currently marked by being disabled, or null when no tab is marked.
     */
    private View lastSelectedFilter = null;

    private SearchRegionPopupWindow searchRegionPopupWindow;
    private CategoriesPopupWindow categoriesPopupWindow;
    private SearchTeacherPopupWindow searchTeacherPopupWindow;
    /**
     * Course filter taken from the Intent. refreshSearchListImpl applies it on the first refresh
     * and then sets it to null.
     */
    private CourseFilterPopupWindow.CourseFilter courseFilter;
    private CourseFilterVerticalPopupWindow courseFilterPopupWindow;
    private SearchCourseExtrasPopupWindow searchCourseExtrasPopupWindow;

    /**
     * Set by fillCategoriesWindow; it decides whether a category tap asks the presenter for data
     * or reopens the popup that already exists.
     */
    private boolean categoriesLoaded = false;

    /**
     * The filter travels under "SEARCH_FILTER" and the course filter under "COURSE_FILTER", the
     * keys onViewCreated reads back; the course filter is applied once by refreshSearchListImpl.
     */
    public static void startFrom(Activity source, SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        BundleBuilder builder = new BundleBuilder().addParcelable("SEARCH_FILTER", filter).addParcelable("COURSE_FILTER", courseFilter);
        Intent intent = new Intent(source, CourseSearchListTempletFitstActivity.class);
        builder.wrapperTo(intent);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected void onViewCreated() {
        // Sets the shared static search type to course before any other screen code reads it.
        SearchListActivity.currentSearchType = Constants.GOOD_FILTER_COURSE;
        search.setHint(URenteTo.getSearchString());
        searchButton.setHint(URenteTo.getSearchString());
        // Both filters must be read before setListener and switchFilterGoodType run, because those
        // dereference searchFilter. A missing course filter leaves courseFilter null, and
        // refreshSearchListImpl then does a plain refresh.
        this.searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        this.courseFilter = getIntent().getParcelableExtra("COURSE_FILTER");
        LinearLayoutManager manager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        // Nested scrolling is off because the list sits inside swipeTarget, the FixedScrollView
        // that the swipe layout scrolls.
        recycleView.setNestedScrollingEnabled(false);
        recycleView.addItemDecoration(new SpaceItemDecoration(20));

        /*顶部排序条*/
        attachViewsActions();
        /*头部图片*/
        initHeadImg();
        /*初始化事件监听*/
        setListener();
        // Runs after the listeners are attached, so its search.setText reaches the text-change
        // subscription, which has by then used up its first skipped event.
        switchFilterGoodType();
    }

    public void initHeadImg() {
        ViewGroup.LayoutParams bannerParams = ivRrecommend.getLayoutParams();
        // The banner spans the screen width and keeps a 75:28 shape. For example, a width of 1080
        // gives 1080 * 28 / 75 = 30240 / 75 = 403, since integer division drops the .2.
        bannerParams.width = Utils.getWidth(visitActivity());
        bannerParams.height = bannerParams.width * 28 / 75;
        ivRrecommend.setLayoutParams(bannerParams);
        // Whether the banner shows at all comes from app configuration, not from whether banner
        // data arrived.
        boolean isVisible = AppInitialize.initCourseSearchListHeadViewVisible();
        ViewUtils.setVisible(ivRrecommend, isVisible);
    }

    /*设置子视图事件*/
    public void attachViewsActions() {
        addViewSubscription(RxView.clicks(locationFilterHolder).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The tab is marked first; the region popup's dismiss listener calls
                        // remarkFilterSelected with the same view, which unmarks it.
                        remarkFilterSelected(locationFilter);
                        displaySearchRegionPopupWindow();
                    }
                }));
    }

    private void displaySearchRegionPopupWindow() {
        // Regions are cached by goods type. On a cache hit the popup opens at once; otherwise the
        // presenter loads the regions and fillRegionWindow opens the popup when the reply arrives.
        if (regionsRecords.get(searchFilter.getGoodType()) != null) {
            displaySearchRegionPopupWindowImpl();
        } else {
            /*获取城市区域*/
            _presenter.loadSearchRegion(searchFilter);
        }
    }

    private void displaySearchRegionPopupWindowImpl() {
        // The popup always exists here: the cache entry and the popup are both created in
        // fillRegionWindow, and that method calls this one itself.
        searchRegionPopupWindow.refresh(regionsRecords.get(searchFilter.getGoodType()));
        searchRegionPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Acts as a toggle in which disabled means marked. With nothing marked, the tapped view is
     * marked. Tapping the marked view again unmarks it. Tapping another view unmarks the old one
     * and marks the new one. Example: a tap on location marks it, and the location popup's
     * dismissal calls this with location again, which clears the mark.
     */
    private void remarkFilterSelected(View selectedFilter) {
        if (null == lastSelectedFilter) {
            selectedFilter.setEnabled(false);
            lastSelectedFilter = selectedFilter;
        } else {
            if (lastSelectedFilter == selectedFilter) {
                lastSelectedFilter.setEnabled(true);
                lastSelectedFilter = null;
            } else {
                lastSelectedFilter.setEnabled(true);
                selectedFilter.setEnabled(false);
                lastSelectedFilter = selectedFilter;
            }
        }
    }

    public void setListener() {
        /*列表事件*/
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The empty or error page's retry shows a processing dialog before refreshing; the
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

        // Reaching the end of the list puts the swipe layout into its loading-more state;
        // refreshCompleted clears that state after the presenter answers.
        recycleView.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        addViewSubscription(RxView.clicks(ivRrecommend).compose(RxExt.clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // An empty or unset link means the banner tap does nothing.
                if (!TextUtils.isEmpty(linkUrl)) {
                    WebClientActivity.startFrom(CourseSearchListTempletFitstActivity.this.visitActivity(), "", linkUrl, false);
                }
            }
        }));
        addViewSubscription(RxView.clicks(tvClassDate).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The date and course panel opens only when the filter's goods type is
                        // course.
                        if (searchFilter.getGoodType() == Constants.GOOD_FILTER_COURSE) {
                            displayCourseFilterPopupWindow();
                        }
                    }
                }));
        addViewSubscription(RxView.clicks(searchButton).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Both search views open SearchActivity for a result; the edited filter
                        // comes back through onActivityResult.
                        SearchActivity.forResultFrom(CourseSearchListTempletFitstActivity.this, searchFilter, true);
                    }
                }));

        addViewSubscription(RxView.clicks(search).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(CourseSearchListTempletFitstActivity.this, searchFilter, true);
                    }
                }));

        addViewSubscription(RxTextView.afterTextChangeEvents(search).
                subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        // The first event after subscribing is skipped. Every later change swaps
                        // which search view is visible, with the button shown for empty text and
                        // the edit field for text, then stores the text as the condition and
                        // refilters, even when the text is empty.
                        if (isInit) {
                            isInit = false;
                        } else {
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
        addViewSubscription(RxView.clicks(categoryFilterHolder).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Each header tab follows the same pattern: mark the tab, then show or
                        // request its popup. The popup's dismiss listener unmarks the tab.
                        remarkFilterSelected(categoryFilter);
                        displayCategoriesPopupWindow();
                    }
                }));
        addViewSubscription(RxView.clicks(sortFilterHolder).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(sortFilter);
                        displaySearchTeacherWindow();
                    }
                }));
        addViewSubscription(RxView.clicks(nianJiFilterHolder).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(nianjiFilter);
                        displayNianJiRegionPopupWindow();
                    }
                }));
    }

    private void displayNianJiRegionPopupWindow() {
        // Grades are requested on every tap; the popup is shown from fillNianJiWindow when the
        // reply arrives.
        _presenter.getGoodsGrade();
    }

    /**
     * Shared by the side panel whether it is built in displayCourseFilterPopupWindow or in
     * refreshSearchListImpl, so both paths behave the same.
     */
    private CourseFilterVerticalPopupWindow.Callback windowCallback = new CourseFilterVerticalPopupWindow.Callback() {
        @Override
        public void filter(CourseFilterPopupWindow.CourseFilter courseFilter) {
            // Applying the panel reloads the list with the current search filter plus the panel's
            // course filter.
            CourseSearchListTempletFitstActivity.this.refresh(searchFilter, courseFilter);
        }

        @Override
        public void resetImpl() {
            // Resetting clears the start date and the picker title only once the picker has been
            // created.
            if (null != timePickerView) {
                searchFilter.setStart_date("");
                timePickerView.setTitle("选择上课日期");
            }
        }

        @Override
        public void selectTime() {
            // The panel is hidden while the picker is showing; both picker handlers below show the
            // panel again at the same place.
            courseFilterPopupWindow.dismiss();
            // The picker and its listeners are created once, on the first date request. Later
            // requests reuse the same picker.
            if (null == timePickerView) {
                timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setCyclic(false);
                timePickerView.setCancelable(true);
                timePickerView.setTitle("选择上课时间");
                timePickerView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        // The dismiss handler clears the date and reopens the panel with an empty
                        // date only while isCleanDate is true. onTimeSelect sets the flag to false
                        // so that a picked date survives the dismissal after it, and every
                        // dismissal sets the flag back to true.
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
                        // The picked day is formatted as a four-digit year, a two-digit month and
                        // a two-digit day joined by hyphens. The same string goes to the title,
                        // the panel and the filter's start date.
                        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
                        timePickerView.setTitle(simpledateformat.format(date));
                        courseFilterPopupWindow.setSelectData(simpledateformat.format(date));
                        searchFilter.setStart_date(simpledateformat.format(date));
                        courseFilterPopupWindow.showAtLocation(sortFilter, Gravity.RIGHT, 0, 0);
                        covering.setVisibility(View.VISIBLE);
                        coveringVercital.setVisibility(View.VISIBLE);
                    }
                });
            }

            // The range is recomputed on each open as one year before through one year after the
            // current year, and the picker starts at today.
            timePickerView.setRange(DateUtil.getCurrentYear() - 1, DateUtil.getCurrentYear() + 1);
            timePickerView.setTime(new Date());
            timePickerView.show();
        }
    };

    private void displayCourseFilterPopupWindow() {
        // The panel may already exist from refreshSearchListImpl. Either path leaves a single
        // panel that has windowCallback and a dismiss listener that hides both overlays.
        if (courseFilterPopupWindow == null) {
            courseFilterPopupWindow = new CourseFilterVerticalPopupWindow(this);
            courseFilterPopupWindow.setCallback(windowCallback);
            courseFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    covering.setVisibility(View.GONE);
                    coveringVercital.setVisibility(View.GONE);
                }
            });
        }
        // The panel is anchored to sortFilter with right gravity, and both overlays are shown
        // together with it.
        courseFilterPopupWindow.showAtLocation(sortFilter, Gravity.RIGHT, 0, 0);
        covering.setVisibility(View.VISIBLE);
        coveringVercital.setVisibility(View.VISIBLE);
    }

    private void displaySearchTeacherWindow() {
        // The teacher list is limited to the campus, region and category ids currently in the
        // filter; the reply arrives in fillAllTeacherListWindow.
        _presenter.getGoodsTeacherList(searchFilter.getCampusId(), searchFilter.getRegionId(), searchFilter.getCategoryId());
    }

    @Override
    public void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> grades) {
        // The popup is built with the grades of the first reply only. Later calls show the
        // existing popup and do not pass it the new grades.
        if (null == searchNianJiPopupWindow) {
            searchNianJiPopupWindow = new SearchNianJiPopupWindow(visitActivity(), grades);
            searchNianJiPopupWindow.setOnLevelCallback(new SearchNianJiPopupWindow.OnLevelCallback() {
                @Override
                public void levelGrade(GetOtoBaseDataResponse.Result.Grade grade) {
                    // A null grade clears the grade filter but leaves the label text as it was.
                    if (null != grade) {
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
        searchNianJiPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }


    @Override
    public void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> response) {
        // Only the first banner is used. An empty list leaves the image and linkUrl unchanged, and
        // a failed image load shows the default banner.
        if (!response.isEmpty()) {
            GlideUtil.load(ParentApplication.getContext(), response.get(0).img, ivRrecommend, new RequestOptions().error(R.mipmap.campus_banner_default));
            linkUrl = response.get(0).link;
        }
    }

    @Override
    public void fillAllTeacherListWindow(GoodsTeacherListResponse response) {
        List<GoodsTeacherListResponse.ResultBean.DataBean> sourceDateList = response.result.data;
        // Teachers are tagged with an index letter and sorted before display. The first reply
        // creates the popup; later replies refresh its list through refreshSortRules.
        List<GoodsTeacherListResponse.ResultBean.DataBean> dateList = filledData(sourceDateList);

        //根据a-z进行排序源数据
        PinyinComparator pinyinComparator = new PinyinComparator();
        Collections.sort(dateList, pinyinComparator);
        if (null == searchTeacherPopupWindow) {
            searchTeacherPopupWindow = new SearchTeacherPopupWindow(this, dateList);
            searchTeacherPopupWindow.setOnSelectTeacherCallback(new SearchTeacherPopupWindow.OnSelectTeacherCallback() {
                @Override
                public void onTeacherSelect(String id, String name) {
                    // Picking a teacher shows the name and filters by its id. Picking all teachers
                    // sets the id to an empty string.
                    sortFilter.setText(name);
                    searchFilter.setTeacherId(id);
                    startFilter();
                }

                @Override
                public void onAllTeacherSelect() {
                    sortFilter.setText("全部老师");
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
            searchTeacherPopupWindow.refreshSortRules(dateList);
        }
        searchTeacherPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Changes the given list in place and returns that same list. Each teacher's name is turned
     * into pinyin and its first character is uppercased; a letter from A to Z becomes the index
     * character and anything else becomes "#". For example, pinyin starting with "li" gives "L",
     * and a name starting with a digit gives "#".
     */
    private List<GoodsTeacherListResponse.ResultBean.DataBean> filledData(List<GoodsTeacherListResponse.ResultBean.DataBean> date) {
        CharacterParser characterParser = CharacterParser.getInstance();
        for (int i = 0; i < date.size(); i++) {
            GoodsTeacherListResponse.ResultBean.DataBean sortModel = new GoodsTeacherListResponse.ResultBean.DataBean();
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).teacher_name);
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                date.get(i).character = sortString.toUpperCase();
            } else {
                date.get(i).character = "#";
            }
        }

        return date;
    }

    private void displayCategoriesPopupWindow() {
        // Categories are requested again on each tap until a non-null list has arrived.
        if (!categoriesLoaded) {
            _presenter.loadCategories();
        } else {
            displayCategoriesPopupWindowImpl();
        }
    }

    private void displayCategoriesPopupWindowImpl() {
        // The popup is opened with the filter's current category passed in, under the shared
        // divider.
        categoriesPopupWindow.showAsDropDown(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the matching request-code and result-code pair is handled. The returned filter
        // replaces the current one as a whole, the labels are rebuilt from it, and the list is
        // refiltered.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter newSearchFilter = data.getParcelableExtra("SEARCH_FILTER");
            searchFilter = newSearchFilter;
            switchFilterGoodType();
            startFilter();
        }
    }

    private void switchFilterGoodType() {
        // Resets every header label to its default first, then replaces the category label when
        // the filter carries a category. Setting the search text can fire the text-change
        // subscription.
        locationFilter.setText(R.string.text_position);
        sortFilterHolder.setVisibility(View.VISIBLE);
        sortFilter.setText(R.string.text_all_teacher);
        searchButton.setHint(R.string.hint_search_course);
        categoryFilter.setText(R.string.text_categories);
        tvClassDate.setVisibility(View.VISIBLE);
        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }
        filterGoodType.setItemsText(searchFilter.getGoodName());
        search.setText(searchFilter.getCondition());
    }

    private void clearSearchFilter() {
        // Clears nearby, region and category from the filter and resets their labels. Setting
        // courseFilterPopupWindow to null makes the next panel open build a new panel.
        locationFilter.setText(R.string.text_position);
        searchFilter.setNearby(null);
        searchFilter.setRegionId(null);
        searchFilter.setCategory(null);
        categoryFilter.setText(R.string.text_categories);
        sortFilter.setText("全部老师");
        courseFilterPopupWindow = null;
        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }
        filterGoodType.setItemsText(searchFilter.getGoodName());
        search.setText(searchFilter.getCondition());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_courselist;
    }

    @Override
    protected CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public void refreshCompleted() {
        // Stops both spinners whichever one started, so one call covers the end of a refresh and
        // the end of a page load.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        // The empty and error pages both hide the list; refreshGoods swaps the list back in when
        // goods arrive.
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
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_courses, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void refreshGoodsCounter(int total) {
        // Stored only so that courseCounter can return it.
        this.total = total;
    }

    @Override
    public int courseCounter() {
        return total;
    }

    @Override
    public void refreshCourseSearchList(SearchFilter filter) {
        refreshSearchListImpl(filter);
    }

    private void refreshSearchListImpl(SearchFilter filter) {
        // The course filter from the Intent is applied on the first refresh only. The panel is
        // built if needed and its selection set, the list loads with it, and the field is cleared
        // so later refreshes take the plain path.
        if (courseFilter != null) {
            if (courseFilterPopupWindow == null) {
                courseFilterPopupWindow = new CourseFilterVerticalPopupWindow(this);
                courseFilterPopupWindow.setCallback(windowCallback);
                courseFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        covering.setVisibility(View.GONE);
                        coveringVercital.setVisibility(View.GONE);
                    }
                });
            }
            courseFilterPopupWindow.refreshSelectedStatus(courseFilter);
            refresh(filter, courseFilter);
            courseFilter = null;
        } else {
            refresh(filter);
        }
    }


    @Override
    public void refreshGoods(List<GoodsResponse.Result.Goods> goods, boolean clear) {
        // Any goods reply replaces an empty or error page with the list.
        recycleView.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // The adapter is created with the first goods list. Later replies replace the list when
        // clear is true, as on a new filter, or append to it, as when paging.
        if (null == searchCoursesAdapter) {
            searchCoursesAdapter = new SearchCoursesAdapter(goods, new SearchCoursesAdapter.Callback() {
                @Override
                public void onDisplayExtrasPad(GoodsResponse.Result.Goods goods, View anchor) {
                    if (null == searchCourseExtrasPopupWindow) {
                        // The extras popup is built once and sized to the first anchor; for
                        // example, an anchor from left 0 to right 720 gives width 720. On every
                        // call it is placed at the current anchor's screen position.
                        searchCourseExtrasPopupWindow = new SearchCourseExtrasPopupWindow(visitActivity(), anchor.getRight() - anchor.getLeft(), anchor.getBottom() - anchor.getTop());
                        searchCourseExtrasPopupWindow.setCallback(CourseSearchListTempletFitstActivity.this);
                    }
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
                public void onItemClicked(GoodsResponse.Result.Goods goods, int i) {
                    // Clicks on null items are ignored.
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

    @Override
    public void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories) {
        // Categories count as loaded only when a non-null list arrives; until then every tap
        // requests them again. The popup is created on the first call, refreshed on later calls,
        // and shown every time.
        if (categories != null) {
            categoriesLoaded = true;
        }
        if (categoriesPopupWindow == null) {
            categoriesPopupWindow = new CategoriesPopupWindow(this, categories, new OnCategorySelectedCallback() {
                @Override
                public void onCategory(final Category category) {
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
            categoriesPopupWindow.refresh(categories, searchFilter.getCategory());
            displayCategoriesPopupWindowImpl();
        }
    }

    @Override
    public void fillRegionWindow(SearchRegionResponse.Result regions) {

        // Only non-null regions are cached under the current goods type. The popup is created
        // once, and later replies only reach it through the cache that
        // displaySearchRegionPopupWindowImpl reads.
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

                    // Picking a district does not refilter yet. It stores the district id and asks
                    // for that district's campuses, and the reply arrives in
                    // fillCampusCourseListEasy. Picking no district sends an empty district id.
                    searchFilter.setRegionId(region == null ? null : region.district_id);
                    _presenter.getCampusListEasy("", SpsActions.cityId("100"), region == null ? "" : region.district_id, "", "1");
                }

                @Override
                public void onDistanceChanged(SearchRegionResponse.Result.Distance distance) {
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    // A distance choice refilters at once; a null distance shows the whole-city
                    // label and clears nearby.
                    searchFilter.setNearby(distance == null ? null : distance.id);
                    startFilter();
                }

                @Override
                public void onCampusChanged(SearchRegionResponse.Result.Distance distance) {
                    // Choosing a campus sets the campus id that displaySearchTeacherWindow later
                    // uses, then refilters.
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

        // The popup is shown on every region reply, including the first one.
        displaySearchRegionPopupWindowImpl();
    }

    @Override
    public void fillCampusCourseListEasy(SearchRegionResponse.Result response) {
        // The campus reply is loaded into the existing region popup, which then shows its next
        // level of entries.
        searchRegionPopupWindow.refreshCampus(response);
        searchRegionPopupWindow.displayLevel1Regions(1);
    }

    private void startFilter() {
        // The single place where filter changes reach the presenter; every label and popup handler
        // that changes the filter goes through here.
        _presenter.filter(searchFilter);
    }

    @Override
    public void onAudition(GoodsResponse.Result.Goods goods) {
        AddAuditionActivity.startFrom(this, goods.goods_id, goods.name);
    }

    @Override
    public void onSign(GoodsResponse.Result.Goods goods) {
        // Signing up requires login. A logged-in parent goes to the order screen with a one-item
        // list holding this course's id; otherwise the login screen opens.
        if (RenteToParent.hasLogined()) {
            List<String> goodsIds = new ArrayList<>();
            goodsIds.add(goods.goods_id);
            SubOrderActivity.startFrom(visitActivity(), RenteToParent.getParentId(), goodsIds, "2");
        } else {
            LoginActivity.startFrom(this, null);
        }
    }

    @Override
    public void refresh(SearchFilter filter) {
        // The plain refresh always empties the list before it loads.
        if (null != this.searchCoursesAdapter) {
            searchCoursesAdapter.refresh(null);
        }
        _presenter.loadCourse(filter);
    }

    @Override
    public void refresh(SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        // With a course filter, the list is emptied only when the presenter accepts the load and
        // returns true.
        if (_presenter.loadCourse(filter, courseFilter)) {
            if (null != this.searchCoursesAdapter) {
                searchCoursesAdapter.refresh(null);
            }
        }
    }

    /**
     * The refresh contract used together with the filter screens: refresh with a course filter,
     * plus the course count.
     */
    public interface CourseFilter extends FilterFactorsChangedCallback {
        void refresh(SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter);

        int courseCounter();
    }

    /**
     * Base callback for reloading the list with a new search filter.
     */
    public interface FilterFactorsChangedCallback {
        void refresh(SearchFilter filter);
    }
}
