/*
 * Runs a search results screen around one mutable SearchFilter, which the tab strip, a type
 * spinner, a text box and a row of drop-down filter popups all edit. Every change ends in
 * startFilter, which hands the filter to SearchListPresenter. The view methods then do the rest:
 * the fill methods build or refresh popups once their data arrives, and the refresh*SearchList
 * methods swap the matching fragment into the container and pass it the filter. The fragment in
 * front is kept in callback and is cast to the filter interfaces declared at the end. A change of
 * search type runs clearSearchFilter, then switchFilterGoodType, then startFilter, so old criteria
 * are dropped before the labels and visible filters are rebuilt.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.fragment.CampusSearchListFragment;
import com.renteto.parents.x.ui.homepage.fragment.CourseSearchListFragment;
import com.renteto.parents.x.ui.homepage.fragment.OneToOneListFragment;
import com.renteto.parents.x.ui.homepage.fragment.TeacherSearchListFragment;
import com.renteto.parents.x.ui.homepage.presenter.SearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.SearchListView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterVerticalPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchNianJiPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchOtoModelPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchRegionPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchTeacherPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchTeacherRegionNewPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchTeacherRegionPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SortRulesPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DateUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.pinyinutils.CharacterParser;
import com.renteto.parents.x.utils.pinyinutils.PinyinComparator;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Members used here but not declared here, such as _presenter, toolbar, addViewSubscription and
 * visitActivity, come from the superclass chain. This activity is itself the SearchListView its
 * presenter reports to.
 */
public class SearchListActivity extends BaseMvpActivity<SearchListView, SearchListPresenter> implements SearchListView {
    private static final String TAG = "SearchListActivity";
    /**
     * Filled in by the matching ViewBinder, which needs each of these ids in activity_searchlist.
     * search is the live text box, while searchButton is an EditText used as a tap target that
     * opens SearchActivity.
     */
    @Bind(R.id.search) XEditText search;
    @Bind(R.id.searchButton) EditText searchButton;
    @Bind(R.id.filterGoodType) XCDropDownListView filterGoodType;
    @Bind(R.id.locationFilter) TextView locationFilter;
    @Bind(R.id.locationFilterHolder) LinearLayout locationFilterHolder;
    @Bind(R.id.categoryFilter) TextView categoryFilter;
    @Bind(R.id.categoryFilterHolder) LinearLayout categoryFilterHolder;
    @Bind(R.id.sortFilter) TextView sortFilter;
    @Bind(R.id.sortFilterHolder) LinearLayout sortFilterHolder;
    @Bind(R.id.otherFilter) TextView otherFilter;
    @Bind(R.id.otherFilterHolder) LinearLayout otherFilterHolder;
    @Bind(R.id.container) FrameLayout container;
    @Bind(R.id.tabIndicator) TabLayout tabIndicator;
    /**
     * filterDivider is the anchor that the drop-down popups are shown under. covering is made
     * visible whenever a popup opens and hidden again by that popup's dismiss listener.
     */
    @Bind(R.id.filterDivider) View filterDivider;
    @Bind(R.id.covering)
    View covering;
    @Bind(R.id.tvClassDate)
    TextView tvClassDate;
    @Bind(R.id.nianJiFilterHolder)
    LinearLayout nianJiFilterHolder;
    @Bind(R.id.nianjiFilter)
    TextView nianjiFilter;
    // 搜索类型: 0 课程, 1 老师, 2 校区, 3 一对一
    public static int currentSearchType;
    /**
     * Static, so it is shared by every instance and outlives this activity. switchFilterGoodType
     * is its only writer; the sort click handler and the grade popup callbacks read it.
     */
    private SortRulesPopupWindow sortRulesPopupWindow;
    private CourseFilterVerticalPopupWindow courseFilterPopupWindow;
    private SearchTeacherPopupWindow searchTeacherPopupWindow;
    private SearchTeacherRegionPopupWindow searchTeacherRegionPopupWindow;
    private SearchTeacherRegionNewPopupWindow teacherRegionNewPopupWindow;
    private SearchOtoModelPopupWindow searchOtoModelPopupWindow;
    private CategoriesPopupWindow categoriesPopupWindow;
    private TeacherFilterPopupWindow teacherFilterPopupWindow;
    private SearchRegionPopupWindow searchRegionPopupWindow;
    /**
     * Optional course filter taken from the launching intent. refreshSearchListImpl applies it
     * once to the fragment and then sets it to null.
     */
    private CourseFilterPopupWindow.CourseFilter courseFilter;

    /**
     * The one filter that all controls edit. It is read from the intent, replaced as a whole in
     * onActivityResult, and passed to the presenter by startFilter.
     */
    private SearchFilter searchFilter;

    /**
     * Puts only the filter in the intent, so onViewCreated reads a null COURSE_FILTER and the
     * category-not-found tip stays off.
     */
    public static void startFrom(AppCompatActivity source, SearchFilter searchFilter) {
        BundleBuilder bundleBuilder = new BundleBuilder().addParcelable("SEARCH_FILTER", searchFilter);
        Intent intent = new Intent(source, SearchListActivity.class);
        bundleBuilder.wrapperTo(intent);

        LauncherManager.launcher.launch(source, intent);
    }

    /**
     * Also passes a course filter that refreshSearchListImpl applies on the first list refresh.
     * The category extras are set to null and false, so no tip dialog appears.
     */
    public static void startFrom(Activity source, SearchFilter searchFilter , CourseFilterPopupWindow.CourseFilter courseFilter) {
        BundleBuilder bundleBuilder = new BundleBuilder().addParcelable("SEARCH_FILTER", searchFilter).addParcelable("COURSE_FILTER", courseFilter)
                .addString("CATEGORY_NAME" , null)
                .addBoolean("FIX_CATEGORY_NOT_FOUND" , false);
        Intent intent = new Intent(source, SearchListActivity.class);
        bundleBuilder.wrapperTo(intent);

        LauncherManager.launcher.launch(source, intent);
    }

    /**
     * When fixedCategoryNotFound is true, onViewCreated shows a dialog naming fixedCategoryName.
     * The intent is built from the fragment's activity but launched through the fragment itself.
     */
    public static void startFrom(Fragment source, SearchFilter searchFilter , String fixedCategoryName, boolean fixedCategoryNotFound) {
        BundleBuilder bundleBuilder = new BundleBuilder().addParcelable("SEARCH_FILTER", searchFilter)
                .addString("CATEGORY_NAME" , fixedCategoryName)
                .addBoolean("FIX_CATEGORY_NOT_FOUND" , fixedCategoryNotFound);
        Intent intent = new Intent(source.getActivity(), SearchListActivity.class);
        bundleBuilder.wrapperTo(intent);

        LauncherManager.launcher.launch(source, intent);
    }

    /**
     * Delegates with no category name and false, so no tip dialog is shown.
     */
    public static void startFrom(Fragment source, SearchFilter searchFilter) {
        startFrom(source , searchFilter , null , false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchlist;
    }

    @Override
    protected SearchListPresenter createPresenter() {
        return new SearchListPresenter();
    }

    /**
     * Stays true unless a date was just picked in the time picker. The picker's dismiss handler
     * uses it to tell a cancel from a pick, then sets it back to true for the next opening.
     */
    private boolean isCleanDate = true;

    @Override
    protected void onViewCreated() {
        // These hints are only a starting point: switchFilterGoodType later gives searchButton a
        // hint specific to the good type.
        search.setHint(URenteTo.getSearchString());
        searchButton.setHint(URenteTo.getSearchString());
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        courseFilter = getIntent().getParcelableExtra("COURSE_FILTER");
        // A missing extra falls back to a default SearchFilter, so the code below can read it
        // without null checks.
        if (searchFilter == null) {
            searchFilter = new SearchFilter();
        }

        // Spinner positions are later compared with goodType, so the order of FILTER_GOOD_TYPES
        // has to follow the good type codes.
        filterGoodType.setItemsData(Constants.FILTER_GOOD_TYPES);


        // The listener is attached before any tab is added. A selection reported while adding a
        // tab matches goodType, so the listener's guard ignores it.
        tabIndicator.addOnTabSelectedListener(listener);

        // Tab positions 0 to 3 are compared directly with the good type codes in onTabSelected,
        // and are passed to setScrollPosition and getTabAt, so this order must match the
        // GOOD_FILTER constants. A tab is selected on insertion only if it matches the incoming
        // good type.
        TabLayout.Tab courseTab = tabIndicator.newTab();
        courseTab.setText(R.string.text_courses);
        tabIndicator.addTab(courseTab, 0, searchFilter.getGoodType() == Constants.GOOD_FILTER_COURSE);


        TabLayout.Tab teacherTab = tabIndicator.newTab();
        teacherTab.setText(R.string.text_teachers);
        tabIndicator.addTab(teacherTab, 1, searchFilter.getGoodType() == Constants.GOOD_FILTER_TEACHER);

         /*校区*/
        TabLayout.Tab campusTab = tabIndicator.newTab();
        campusTab.setText(R.string.text_campus);
        tabIndicator.addTab(campusTab, 2, searchFilter.getGoodType() == Constants.GOOD_FILTER_CAMPUS);

         /*一对一*/
        if (AppConfig.getOneToOne()) {
            TabLayout.Tab oneToOneTab = tabIndicator.newTab();
            oneToOneTab.setText(R.string.text_one_to_one);
            tabIndicator.addTab(oneToOneTab, 3, searchFilter.getGoodType() == Constants.GOOD_FILTER_ONETOONE);
        }

        // A course-only filter hides both ways of changing the type: the tab strip and the
        // spinner.
        if (searchFilter.isCourseListOnly()) {
            tabIndicator.setVisibility(View.GONE);
            filterGoodType.setVisibility(View.GONE);
        }
        // attachViewsActions runs before switchFilterGoodType, so the text listener already exists
        // when switchFilterGoodType calls search.setText.
        reflectFieldToReLayout();
        attachViewsActions();
        switchFilterGoodType();
        startFilter();
        // Posted to the toolbar's message queue, so the tip dialog is created after onViewCreated
        // has returned rather than during it.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                boolean isCategoryNotFound = getIntent().getBooleanExtra("FIX_CATEGORY_NOT_FOUND" , false);
                if(isCategoryNotFound){
                    displayCategoryNotFoundInCustomizedCategoriesTip(getIntent().getStringExtra("CATEGORY_NAME"));
                }
            }
        });
    }

    private void attachViewsActions() {
        /*切换搜索目标*/
        filterGoodType.setSpinnerItemListener(new XCDropDownListView.OnSpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClicked(int position, String value) {
                if (position != searchFilter.getGoodType()) {
                    searchFilter.setGoodName(value);
                    searchFilter.setGoodType(position);
                    clearSearchFilter();
                    switchFilterGoodType();
                    startFilter();
                }
            }
        });
        /*搜索过滤*/
        addViewSubscription(RxTextView.afterTextChangeEvents(search)
                .subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {

                        // RxBinding emits the current text as soon as the subscription starts.
                        // isInit swallows that first event, so attaching the listener does not
                        // start a query by itself.
                        if (isInit) {
                            isInit = false;
                        } else {
                            // Empty text swaps the text box back for the searchButton placeholder;
                            // any text keeps the box visible.
                            if (TextUtils.isEmpty(textViewAfterTextChangeEvent.editable().toString())) {
                                searchButton.setVisibility(View.VISIBLE);
                                search.setVisibility(View.GONE);
                            } else {
                                searchButton.setVisibility(View.GONE);
                                search.setVisibility(View.VISIBLE);
                            }
                            // Every later text change stores the condition and runs a query. This
                            // includes the setText calls in clearSearchFilter and
                            // switchFilterGoodType.
                            searchFilter.setCondition(textViewAfterTextChangeEvent.editable().toString());
                            startFilter();
                        }
                    }
                })
        );
        // Both the placeholder and the text box open SearchActivity for a result with the current
        // filter. The answer is handled in onActivityResult.
        addViewSubscription(RxView.clicks(searchButton).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(SearchListActivity.this, searchFilter);
                    }
                }));
        addViewSubscription(RxView.clicks(search).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(SearchListActivity.this, searchFilter);
                    }
                }));
        // Each filter holder first toggles its label through remarkFilterSelected and then opens
        // the popup that fits the current type. For the location holder, teachers get the teacher
        // region popup, one-to-one gets the grade popup, and course and campus get the shared
        // region popup.
        addViewSubscription(RxView.clicks(locationFilterHolder).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(locationFilter);
                        if (searchFilter.getGoodType() == Constants.GOOD_FILTER_TEACHER) {
                            displaySearchTeacherRegionPopupWindow();
                        // 判断是否一对一
                        } else if (searchFilter.getGoodType() == Constants.GOOD_FILTER_ONETOONE){
                            displaySearchNianJiRegionPopupWindow();
                        } else {
                            displaySearchRegionPopupWindow();
                        }
                    }
                }));

        // Categories are the same for every type, so this holder does not check goodType.
        addViewSubscription(RxView.clicks(categoryFilterHolder).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(categoryFilter);
                        displayCategoriesPopupWindow();
                    }
                }));
        // The grade holder is shown only for the course and teacher types. It asks the presenter
        // for course grade data, and fillNianJiWindow shows the popup.
        addViewSubscription(RxView.clicks(nianJiFilterHolder).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(nianjiFilter);
                        displayNianJiRegionPopupWindow();
                    }
                }));

        addViewSubscription(RxView.clicks(sortFilterHolder).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(sortFilter);
                        // Branches on the static currentSearchType rather than on searchFilter.
                        // Course and one-to-one load a teacher list, and campus shows sort rules.
                        // Teacher has no case, since switchFilterGoodType hides this holder for
                        // teachers.
                        switch (currentSearchType) {
                            case Constants.GOOD_FILTER_COURSE:
                                displaySearchTeacherWindow();
                                break;
                            case Constants.GOOD_FILTER_CAMPUS:
                                displaySortRulesWindow();
                                break;
                            case Constants.GOOD_FILTER_ONETOONE:
                                displaySearchTeacherWindow();
                                break;
                        }
                    }
                }));
        addViewSubscription(RxView.clicks(otherFilterHolder).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(otherFilter);
                        // Course opens the course filter, one-to-one opens teaching modes, and
                        // every other type opens the teacher filter. switchFilterGoodType shows
                        // this holder only for one-to-one and teacher.
                        if (searchFilter.getGoodType() == Constants.GOOD_FILTER_COURSE) {//筛选
                            displayCourseFilterPopupWindow();
                        } else if (searchFilter.getGoodType() == Constants.GOOD_FILTER_ONETOONE) {//授课模式
                            displayOneToOneFilterPopupWindow();
                        } else {
                            displayTeacherFilterPopupWindow();
                        }
                    }
                }));
        // The class date label opens the same course filter popup, but it does not mark a label
        // through remarkFilterSelected.
        addViewSubscription(RxView.clicks(tvClassDate).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        displayCourseFilterPopupWindow();
                    }
                }));
    }

    /**
     * Deferred through the TabLayout's message queue, so the indicator width is remeasured after
     * the tabs added in onViewCreated are in place.
     */
    private void reflectFieldToReLayout() {
        // 重新测量标签指示器宽度
        tabIndicator.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.remeasureTabLayoutIndicatorWidth(tabIndicator);
            }
        });
    }
    /**
     * Single-button dialog whose message is the format string filled in with the category name.
     */
    private void displayCategoryNotFoundInCustomizedCategoriesTip(String categoryName){
        new SimpleTipDialog.Builder().attach(this).singleActionButton(true)
                .tipMsg(getString(R.string.dialog_no_fixed_category_content,categoryName))
                .rightButtonText(getString(R.string.dialog_button_i_known)).create().show();
    }

    /**
     * Set to false by the first text event, which is the one RxBinding sends on subscription.
     */
    private boolean isInit = true;
    /**
     * Drops nearby, region, category, teaching mode and grade from the current filter and resets
     * the matching labels; goodType, goodName and condition are left as they are. The teacher and
     * course filter popups are discarded, so the next opening builds fresh ones without their
     * earlier selections. The last lines write goodName back to the spinner and the condition back
     * to the search box.
     */
    private void clearSearchFilter() {
        locationFilter.setText(R.string.text_position);
        searchFilter.setNearby(null);
        searchFilter.setRegionId(null);
        searchFilter.setCategory(null);
        searchFilter.setTeaching_mode(null);
        searchFilter.setNianji(null);
        // The one-to-one mode popup is kept, but its selection is cleared to match the null
        // teaching mode.
        if (searchOtoModelPopupWindow != null) {
            searchOtoModelPopupWindow.clearData();
        }
        categoryFilter.setText(R.string.text_categories);

        // Written as a literal, while switchFilterGoodType sets the sort label from resources
        // right after this call.
        sortFilter.setText("全部老师");

        teacherFilterPopupWindow = null;
        courseFilterPopupWindow = null;

        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }
        filterGoodType.setItemsText(searchFilter.getGoodName());
        search.setText(searchFilter.getCondition());
    }

    /**
     * Sets currentSearchType and lays out the filter row for the good type. Course shows grade,
     * sort (used as a teacher choice) and class date. Campus shows sort rules only. One-to-one
     * reuses the location slot for grade and the other slot for teaching mode. Any other value is
     * handled as teacher, with grade and the other filter. It ends by bringing the tab indicator,
     * category label, spinner and search text in line with searchFilter.
     */
    private void switchFilterGoodType() {
        if (searchFilter.getGoodType() == Constants.GOOD_FILTER_COURSE) {
            currentSearchType = Constants.GOOD_FILTER_COURSE;
            locationFilter.setText(R.string.text_position);
            nianJiFilterHolder.setVisibility(View.VISIBLE);
            otherFilterHolder.setVisibility(View.GONE);
            sortFilterHolder.setVisibility(View.VISIBLE);
            sortFilter.setText(R.string.text_all_teacher);
            nianjiFilter.setText(R.string.text_nianji);
            searchButton.setHint(R.string.hint_search_course);
            categoryFilter.setText(R.string.text_categories);
            tvClassDate.setVisibility(View.VISIBLE);
            otherFilter.setText(R.string.text_filter);
        } else if (searchFilter.getGoodType() == Constants.GOOD_FILTER_CAMPUS) {
            locationFilter.setText(R.string.text_position);
            nianJiFilterHolder.setVisibility(View.GONE);
            tvClassDate.setVisibility(View.GONE);
            currentSearchType = Constants.GOOD_FILTER_CAMPUS;
            otherFilterHolder.setVisibility(View.GONE);
            sortFilterHolder.setVisibility(View.VISIBLE);
            categoryFilter.setText(R.string.text_categories);
            sortFilter.setText(R.string.text_smart_sorting);
            searchButton.setHint(R.string.hint_search_campus);
            otherFilter.setText(R.string.text_filter);
        } else if (searchFilter.getGoodType() == Constants.GOOD_FILTER_ONETOONE) {
            locationFilter.setText(R.string.text_nianji);
            tvClassDate.setVisibility(View.GONE);
            nianJiFilterHolder.setVisibility(View.GONE);
            currentSearchType = Constants.GOOD_FILTER_ONETOONE;
            otherFilterHolder.setVisibility(View.VISIBLE);
            sortFilterHolder.setVisibility(View.GONE);
            categoryFilter.setText(R.string.text_categories);
            searchButton.setHint(R.string.hint_search_one_to_one);
            otherFilter.setText(R.string.text_shoukemoshi);
        } else {
            locationFilter.setText(R.string.text_position);
            nianJiFilterHolder.setVisibility(View.VISIBLE);
            tvClassDate.setVisibility(View.GONE);
            currentSearchType = Constants.GOOD_FILTER_TEACHER;
            otherFilterHolder.setVisibility(View.VISIBLE);
            sortFilterHolder.setVisibility(View.GONE);
            nianjiFilter.setText(R.string.text_nianji);
            categoryFilter.setText(R.string.text_categories);
            searchButton.setHint(R.string.hint_search_teacher);
            otherFilter.setText(R.string.text_filter);
        }
        // setScrollPosition only moves the indicator. It does not select a tab, so the tab
        // listener does not fire.
        tabIndicator.setScrollPosition(searchFilter.getGoodType(), 0f, true);
        // A category still held in the filter overrides the default category label set above. For
        // example, this happens after onActivityResult returns the same type.
        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }
        filterGoodType.setItemsText(searchFilter.getGoodName());
        search.setText(searchFilter.getCondition());
    }

    /**
     * goodName and the class date label change at once. goodType and the rest of the switch run 50
     * ms later, so in between searchFilter still reports the old type, and the guard compares
     * against that old type.
     */
    TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            if (tab.getPosition() != searchFilter.getGoodType()) {
                switch (tab.getPosition()) {
                    case Constants.GOOD_FILTER_COURSE:
                        searchFilter.setGoodName(getString(R.string.text_courses));
                        tvClassDate.setVisibility(View.VISIBLE);
                        break;
                    case Constants.GOOD_FILTER_TEACHER:
                        searchFilter.setGoodName(getString(R.string.text_teachers));
                        tvClassDate.setVisibility(View.GONE);
                        break;
                    case Constants.GOOD_FILTER_CAMPUS:
                        searchFilter.setGoodName(getString(R.string.text_campus));
                        tvClassDate.setVisibility(View.GONE);
                        break;
                    case Constants.GOOD_FILTER_ONETOONE:
                        searchFilter.setGoodName(getString(R.string.text_one_to_one));
                        tvClassDate.setVisibility(View.GONE);
                        break;
                }
                // 延迟50毫秒后切换搜索类型
                tabIndicator.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchFilter.setGoodType(tab.getPosition());
                        clearSearchFilter();
                        switchFilterGoodType();
                        startFilter();
                    }
                }, 50);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * The filter label currently disabled to mark an open popup, or null when no label is marked.
     */
    private View lastSelectedFilter = null;

    /**
     * Toggles the mark. With nothing marked, tapping location disables it. Tapping location again
     * re-enables it and clears the mark. Tapping category while location is marked re-enables
     * location and disables category. Dismiss listeners call this with the same label to undo the
     * mark.
     */
    private void remarkFilterSelected(View filter) {
        if (lastSelectedFilter == null) {
            filter.setEnabled(false);
            lastSelectedFilter = filter;
        } else {
            if (lastSelectedFilter == filter) {
                lastSelectedFilter.setEnabled(true);
                lastSelectedFilter = null;
            } else {
                lastSelectedFilter.setEnabled(true);
                filter.setEnabled(false);
                lastSelectedFilter = filter;
            }
        }
    }

    /**
     * Does not open a window itself. It requests teachers for the current campus, region and
     * category, and fillAllTeacherListWindow builds and shows the popup from the reply.
     */
    private void displaySearchTeacherWindow() {
        SearchListPresenter presenter = _presenter;
        presenter.getGoodsTeacherList(searchFilter.getCampusId(),
                searchFilter.getRegionId(),
                searchFilter.getCategoryId());

    }
    /*排序规则*/
    private void displaySortRulesWindow() {
        // Built once. Later openings reload the rules from Constants.SORT_FILTERS, keyed by the
        // current good type code.
        if (sortRulesPopupWindow == null) {
            sortRulesPopupWindow = new SortRulesPopupWindow(visitActivity(), Constants.SORT_FILTERS.get(searchFilter.getGoodType()));
            sortRulesPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(sortFilter);
                    covering.setVisibility(View.GONE);
                }
            });
            // A chosen rule updates the label and sort id, then queries again.
            sortRulesPopupWindow.setSortRuleCallback(new SortRulesPopupWindow.OnSortRuleCallback() {
                @Override
                public void sortBy(String id, String name) {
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

    // 筛选
    private CourseFilterVerticalPopupWindow.Callback windowCallback = new CourseFilterVerticalPopupWindow.Callback(){
        @Override
        public void filter(CourseFilterPopupWindow.CourseFilter courseFilter) {
            ((CourseFilter) callback).refresh(searchFilter, courseFilter);
        }

        @Override
        public void resetImpl() {
            // Clears the start date and the picker title only if a picker has been created.
            if (timePickerView != null) {
                searchFilter.setStart_date("");
                timePickerView.setTitle("选择上课日期");
            }
        }

        @Override
        public void selectTime() {
            // Hides the course filter popup while the picker is open; a cancel or a pick both
            // bring it back at the same spot.
            courseFilterPopupWindow.dismiss();
            // The picker and its listeners are created once and reused for later openings.
            if (timePickerView == null) {
                timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setCyclic(false);
                timePickerView.setCancelable(true);
                timePickerView.setTitle("选择上课时间");
                timePickerView.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(Object o) {
                            // isCleanDate is still true unless onTimeSelect ran, so this branch
                            // handles a cancel: it clears the date in the filter and the popup,
                            // then shows the popup again. After a pick it skips the reset, and in
                            // both cases the flag goes back to true.
                            if (isCleanDate) {
                                timePickerView.setTitle("选择上课日期");
                                searchFilter.setStart_date("");
                                courseFilterPopupWindow.setSelectData("");
                                courseFilterPopupWindow.showAtLocation(sortFilter, Gravity.RIGHT, 0, 0);
                                covering.setVisibility(View.VISIBLE);
                            }
                            isCleanDate = true;
                        }
                    });
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            isCleanDate = false;
                            // The date is stored as a four-digit year, a two-digit month and a
                            // two-digit day joined by hyphens. The same text becomes the picker
                            // title, the popup's selected date and start_date.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy" + "-" + "MM" + "-" + "dd");
                            timePickerView.setTitle(simpleDateFormat.format(date));
                            courseFilterPopupWindow.setSelectData(simpleDateFormat.format(date));
                            searchFilter.setStart_date(simpleDateFormat.format(date));
                            courseFilterPopupWindow.showAtLocation(sortFilter, Gravity.RIGHT, 0, 0);
                            covering.setVisibility(View.VISIBLE);
                        }
                    });
                }
            // Range and starting time are reset on every opening: from one year before the current
            // year to one year after, starting at now.
            timePickerView.setRange(DateUtil.getCurrentYear() - 1, DateUtil.getCurrentYear() + 1);
            timePickerView.setTime(new Date());
            timePickerView.show();
        }
    };
    /**
     * Created on the first selectTime call and reused afterwards.
     */
    private TimePickerView timePickerView;

    // 筛选
    private void displayCourseFilterPopupWindow() {
        // Built lazily, here or in refreshSearchListImpl, and set back to null by
        // clearSearchFilter, so a change of type starts it over.
        if (courseFilterPopupWindow == null) {
            courseFilterPopupWindow = new CourseFilterVerticalPopupWindow(this);
            courseFilterPopupWindow.setCallback(windowCallback);
            courseFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    covering.setVisibility(View.GONE);
                }
            });
        }
        // The count shown in the popup comes from the fragment in front, which has to be a
        // CourseFilter.
        courseFilterPopupWindow.refreshCourseCounter(((CourseFilter) callback).courseCounter());
        // Shown at the right edge with showAtLocation. sortFilter serves only as the parent view
        // that supplies the window, unlike the drop-downs anchored under filterDivider.
        courseFilterPopupWindow.showAtLocation(sortFilter, Gravity.RIGHT, 0, 0);
        covering.setVisibility(View.VISIBLE);
    }
    /*筛选老师*/
    private void displayTeacherFilterPopupWindow() {
        if (teacherFilterPopupWindow == null) {
            // Same lazy pattern, built against the TeacherFilter interface. clearSearchFilter sets
            // it to null when the type changes.
            teacherFilterPopupWindow = new TeacherFilterPopupWindow(visitActivity());
            teacherFilterPopupWindow.setCallback(new TeacherFilterPopupWindow.Callback() {
                @Override
                public void filter(TeacherFilterPopupWindow.TeacherFilter teacherFilter) {
                    ((TeacherFilter) callback).refresh(searchFilter, teacherFilter);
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
        // The counter comes from the fragment in front, which has to implement TeacherFilter.
        teacherFilterPopupWindow.refreshTeacherCounter(((TeacherFilter) callback).teacherCounter());
        teacherFilterPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    // 授课模式
    private void displayOneToOneFilterPopupWindow(){
        // Requests the teaching mode data; fillAllOneToOneListWindow shows the popup.
        SearchListPresenter presenter = _presenter;
        presenter.getOtoBaseData(SearchListPresenter.Type.ShouModel);
    }
    /*类目菜单*/
    private void displayCategoriesPopupWindow() {
        // Categories are fetched again until a non-null list has arrived. After that, the existing
        // popup opens straight away.
        if (!categoriesLoaded) {
            SearchListPresenter presenter = _presenter;
            presenter.loadCategories();
        } else {
            displayCategoriesPopupWindowImpl();
        }
    }

    /**
     * Set only by fillCategoriesWindow, and only on a non-null result.
     */
    private boolean categoriesLoaded = false;

    private void displayCategoriesPopupWindowImpl() {
        // The popup receives the filter's current category along with the anchor.
        categoriesPopupWindow.showAsDropDown(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    //所有教师
    @Override
    public void fillAllTeacherListWindow(GoodsTeacherListResponse sortRules) {
        // Tags each teacher with an index letter and sorts the list with PinyinComparator before
        // display. The window is built on the first reply and refreshed with later lists.
        List<GoodsTeacherListResponse.ResultBean.DataBean> reusltData = sortRules.result.data;
        List<GoodsTeacherListResponse.ResultBean.DataBean> data = filledData(reusltData);

        //对list进行排序，排序的规则是按照A~Z
        Collections.sort(data, new PinyinComparator());
        if (searchTeacherPopupWindow == null) {
            searchTeacherPopupWindow = new SearchTeacherPopupWindow(this, data);
            // Choosing a teacher filters by that id. The all-teachers entry stores an empty id
            // rather than null.
            searchTeacherPopupWindow.setOnSelectTeacherCallback(new SearchTeacherPopupWindow.OnSelectTeacherCallback() {
                @Override
                public void onTeacherSelect(String teacherId, String teacherName) {
                    sortFilter.setText(teacherName);
                    searchFilter.setTeacherId(teacherId);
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
            searchTeacherPopupWindow.refreshSortRules(data);
        }
        searchTeacherPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Works in place: it writes character on each element of the given list and returns that same
     * list. The letter is the upper-cased first character of the name's pinyin; for example,
     * pinyin starting with z gives Z. A first character outside A to Z, such as a digit, gives #.
     */
    private List<GoodsTeacherListResponse.ResultBean.DataBean> filledData(List<GoodsTeacherListResponse.ResultBean.DataBean> date) {

        CharacterParser characterParser = CharacterParser.getInstance();

        for (int i = 0; i < date.size(); i++) {
            GoodsTeacherListResponse.ResultBean.DataBean sortModel = new GoodsTeacherListResponse.ResultBean.DataBean();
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

    /**
     * categoriesLoaded becomes true only on a non-null result, so a null result makes the next
     * click load again. The first result builds the window and shows it. Later results refresh the
     * existing window and show it again.
     */
    @Override
    public void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories) {
        if (categories != null) {
            categoriesLoaded = true;
        }

        if (categoriesPopupWindow == null) {
            // The selection callback treats a null category as all categories: the label shows the
            // all-categories text and the filter's category becomes null.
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
            // Later results refresh the window with the current category before it is shown again.
            categoriesPopupWindow.refresh(categories, searchFilter.getCategory());
            displayCategoriesPopupWindowImpl();
        }

    }

    /*地址选择*/
    private Map<Integer, SearchRegionResponse.Result> regionsRecords = new HashMap<>();
    /**
     * Teacher counterpart, filled only by fillTeacherRegionWindow, which also creates
     * teacherRegionNewPopupWindow.
     */
    private Map<Integer, SearchRegionResponse.Result> teacherRegionsRecords = new HashMap<>();

    /*搜索地区课程*/
    private void displaySearchRegionPopupWindow() {
        // A cache miss asks the presenter for regions, and fillRegionWindow then caches the reply
        // and opens the popup.
        if (regionsRecords.get(searchFilter.getGoodType()) != null) {//地址信息已经有了
            displaySearchRegionPopupWindowImpl();
        } else {
            SearchListPresenter presenter = _presenter;
            presenter.loadSearchRegion(searchFilter);
        }
    }
    //搜索地区年级
    private void displaySearchNianJiRegionPopupWindow() {
        // In one-to-one mode the location slot shows grades, so this loads the one-to-one grade
        // data instead of regions.
        SearchListPresenter presenter = _presenter;
        presenter.getOtoBaseData(SearchListPresenter.Type.NianJi);
    }
    /*搜索课程年级*/
    private void displayNianJiRegionPopupWindow() {
        SearchListPresenter presenter = _presenter;
        presenter.getGoodsGrade();
    }
    /*搜索地区老师*/
    private void displaySearchTeacherRegionPopupWindow() {
        // A cache miss sends the same presenter request as the course path;
        // fillTeacherRegionWindow caches the reply and opens the teacher popup.
        if (teacherRegionsRecords.get(searchFilter.getGoodType()) != null) {//地址信息已经有了
            displayTeacherRegionNewPopupWindowImpl();
        } else {
            SearchListPresenter presenter = _presenter;
            presenter.loadSearchRegion(searchFilter);
        }
    }

    private void displaySearchRegionPopupWindowImpl() {
        // A single popup serves course and campus. Before each showing it is refilled with the
        // regions cached for the current type.
        searchRegionPopupWindow.refresh(regionsRecords.get(searchFilter.getGoodType()));
        searchRegionPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    private void displayTeacherRegionNewPopupWindowImpl() {
        teacherRegionNewPopupWindow.refresh(teacherRegionsRecords.get(searchFilter.getGoodType()));
        teacherRegionNewPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }
    /*附近校区*/
    //课程附近校区
    @Override
    public void fillCampusCourseListEasy(SearchRegionResponse.Result sortRules) {

        // Second step after a district is chosen in the region popup: the campus list for that
        // district is loaded into it, and its level one column is shown. The request comes from
        // that popup's own region callback, so the popup exists by then.
        searchRegionPopupWindow.refreshCampus(sortRules);
        searchRegionPopupWindow.displayLevel1Regions(1);
    }

    //老师附近校区
    @Override
    public void fillTeacherCourseListEasy(SearchRegionResponse.Result sortRules) {
        // Teacher counterpart, reached from the teacher region popup's district callback.
        teacherRegionNewPopupWindow.refreshCampus(sortRules);
        teacherRegionNewPopupWindow.displayLevel1Regions(1);
    }

    /*所有课程年级*/
    SearchNianJiPopupWindow searchNianJiPopupWindow = null;

    @Override
    public void fillNianJiWindow(final List<GetOtoBaseDataResponse.Result.Grade> data) {
        // 搜索课程条件 年级列表
        if (searchNianJiPopupWindow == null) {
            searchNianJiPopupWindow = new SearchNianJiPopupWindow(visitActivity(), data);
            searchNianJiPopupWindow.setOnLevelCallback(new SearchNianJiPopupWindow.OnLevelCallback() {
                @Override
                public void levelGrade(GetOtoBaseDataResponse.Result.Grade id) {
                    // Course and teacher show the grade in the grade slot. One-to-one, the only
                    // other type that opens this popup, shows it in the location slot. A null
                    // grade leaves the label unchanged but clears the grade from the filter.
                    if (id != null ) {
                        switch (currentSearchType) {
                            case Constants.GOOD_FILTER_COURSE:
                            case Constants.GOOD_FILTER_TEACHER:
                                nianjiFilter.setText(id.grade_name);
                                break;
                            default:
                                locationFilter.setText(id.grade_name);
                                break;
                        }

                    }
                    searchFilter.setNianji(id == null ? null : id.id);
                    startFilter();
                }
            });
            searchNianJiPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    switch (currentSearchType) {
                        case Constants.GOOD_FILTER_COURSE:
                        case Constants.GOOD_FILTER_TEACHER:
                            remarkFilterSelected(nianjiFilter);
                            break;
                        default:
                            remarkFilterSelected(locationFilter);
                            break;
                    }
                    covering.setVisibility(View.GONE);
                }
            });
        }
        // Every call shows the popup under the divider, whether it was just built or reused.
        searchNianJiPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillRegionWindow(SearchRegionResponse.Result regions) {
        // A null result is not cached, so the next tap requests regions again.
        if (regions != null) {
            regionsRecords.put(searchFilter.getGoodType(), regions);
        }

        if (searchRegionPopupWindow == null) {
            searchRegionPopupWindow = new SearchRegionPopupWindow(this, regions, new SearchRegionPopupWindow.RegionChangedCallback() {
                @Override
                public void onRegionsChanged(SearchRegionResponse.Result.Region region) {
                    // For campus results, or when the region is cleared, the query runs at once.
                    // Otherwise it first fetches the campuses of that district with type "1",
                    // whose reply fills the same popup through fillCampusCourseListEasy; this
                    // branch itself runs no query.
                    if (region != null) {
                        locationFilter.setText(region.district_name);
                    }
                    searchFilter.setRegionId(region == null ? null : region.district_id);
                    if (currentSearchType == Constants.GOOD_FILTER_CAMPUS || region == null){
                        startFilter();
                    } else {

                        _presenter.getCampusListEasy("", SpsActions.cityId("100"), region.district_id, "", "1");
                    }
                }

                @Override
                public void onDistanceChanged(SearchRegionResponse.Result.Distance distance) {
                    // A null distance stands for the whole city and clears nearby.
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setNearby(distance == null ? null : distance.id);
                    startFilter();
                }

                @Override
                public void onCampusChanged(SearchRegionResponse.Result.Distance distance) {
                    // Choosing a campus stores its id and queries again.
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

    private void displayTeacherSearchRegionWindow() {
        if (searchTeacherRegionPopupWindow == null) {
            SearchListPresenter presenter = _presenter;
            presenter.loadSearchRegion(searchFilter);
        } else {
            displayTeacherSearchRegionPopupWindowImpl();
        }
    }

    private void displayTeacherSearchRegionPopupWindowImpl() {
        searchTeacherRegionPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillAllOneToOneListWindow(final List<String> oto) {
        // Built once; every call refreshes it with the new mode list before showing it.
        if (searchOtoModelPopupWindow == null) {
            searchOtoModelPopupWindow = new SearchOtoModelPopupWindow(this);
            searchOtoModelPopupWindow.setOtoCallback(new SearchOtoModelPopupWindow.OnOtoCallback() {
                @Override
                public void otoModelPos(int pos, String name) {
                    if (name != null) {
                        otherFilter.setText(name);
                    }
                    // The mode is stored as the text of the chosen position, so position 2 becomes
                    // "2". A null name keeps the current label.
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

    @Override
    public void fillTeacherRegionWindow(SearchRegionResponse.Result regions) {
        // As with regions, a null result is not cached, so the next tap asks again.
        if (regions != null) {
            teacherRegionsRecords.put(searchFilter.getGoodType(), regions);
        }
        if (teacherRegionNewPopupWindow == null) {
            teacherRegionNewPopupWindow = new SearchTeacherRegionNewPopupWindow(this, regions, new SearchTeacherRegionNewPopupWindow.RegionChangedCallback() {
                @Override
                public void onTeacherRegionsChanged(SearchRegionResponse.Result.Region region) {
                    if (region != null) {
                        locationFilter.setText(region.district_name);
                    }
                searchFilter.setRegionId(region == null ? null : region.district_id);
                if (region == null) {
                    startFilter();
                } else {
                    _presenter.getCampusListEasy("", SpsActions.cityId("100"), region.district_id, "", "2");
                }
                }

                @Override
                public void onTeacherDistanceChanged(SearchRegionResponse.Result.Distance distance) {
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
        // Set on every call, outside the null check, so each showing replaces the previous dismiss
        // listener with an identical one.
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
    public void fillKeChengFenLeiWindow(List<Object> data) {
    }


    /**
     * Every filter change ends here; results reach a fragment through the refresh*SearchList
     * methods below.
     */
    private void startFilter() {
        _presenter.filter(searchFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only SearchActivity's condition result replaces the filter. The returned filter becomes
        // the current one, and clearSearchFilter runs only if its type differs, wiping the region,
        // category and grade it carried. The tab is selected after goodType is already set, so
        // onTabSelected's guard skips it and no delayed switch is queued.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter newSearchFilter = data.getParcelableExtra("SEARCH_FILTER");
            int lastGoodType = searchFilter.getGoodType();
            searchFilter = newSearchFilter;

            if (searchFilter.getGoodType() != lastGoodType) {
                clearSearchFilter();
            }
            tabIndicator.getTabAt(searchFilter.getGoodType()).select();
            switchFilterGoodType();
            startFilter();
        }
    }

    @Override
    public void refreshCampusSearchList(SearchFilter searchFilter) {
        // Each refresh brings the type's fragment to the front before passing the filter, so
        // callback points at the fragment that matches the latest result.
        displayFragment(SearchListAdapter.CAMPUS);
        refreshSearchListImpl(searchFilter);
    }

    @Override
    public void refreshCourseSearchList(SearchFilter searchFilter) {
        displayFragment(SearchListAdapter.COURSE);
        refreshSearchListImpl(searchFilter);
    }

    @Override
    public void refreshTeacherSearchList(SearchFilter searchFilter) {
        displayFragment(SearchListAdapter.TEACHER);
        refreshSearchListImpl(searchFilter);
    }

    @Override
    public void refreshOneToOneSearchList(SearchFilter searchFilter) {
        displayFragment(SearchListAdapter.ONETOONE);
        refreshSearchListImpl(searchFilter);
    }

    /**
     * The fragment shown last. The casts to CourseFilter and TeacherFilter rely on it implementing
     * those interfaces.
     */
    private FilterFactorsChangedCallback callback;

    /**
     * Uses the pager adapter without a ViewPager. instantiateItem finds or creates the fragment
     * for the position and attaches it to container, setPrimaryItem marks it as current, and
     * finishUpdate commits the pending transaction. Positions are SearchListAdapter's constants,
     * not good type codes.
     */
    private void displayFragment(int position) {
        Fragment fragment = (Fragment) searchListAdapter.instantiateItem(container, position);
        searchListAdapter.setPrimaryItem(container, position, fragment);
        searchListAdapter.finishUpdate(container);
        callback = (FilterFactorsChangedCallback) fragment;
    }

    /**
     * The parameter shadows the field. A course filter from the launching intent is used only
     * once: the popup is built if needed and shown as selected, the fragment receives both
     * filters, and the field is set to null so later refreshes take the plain path.
     */
    private void refreshSearchListImpl(SearchFilter searchFilter) {
        if (callback != null) {
            if(courseFilter != null){

                if (courseFilterPopupWindow == null) {
                    courseFilterPopupWindow = new CourseFilterVerticalPopupWindow(this);
                    courseFilterPopupWindow.setCallback(windowCallback);
                    courseFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            covering.setVisibility(View.GONE);
                        }
                    });
                }
                /*向需要展示已选过滤条件的筛选界面传值*/
                courseFilterPopupWindow.refreshSelectedStatus(courseFilter);
                ((CourseFilter) callback).refresh(searchFilter, courseFilter);
                courseFilter = null;
            }else{
                callback.refresh(searchFilter);
            }
        }
    }

    /**
     * Created during field initialisation with the one-argument constructor, so every fragment
     * gets CAMPUS_SEARCH_RESULT as false.
     */
    private final SearchListAdapter searchListAdapter = new SearchListAdapter(getSupportFragmentManager());

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before views are bound; otherwise the
        // TabLayout stops holding the listener.
        if (tabIndicator != null) {
            tabIndicator.removeOnTabSelectedListener(listener);
        }
    }

    /**
     * Maps the constants 0 to 3 to fragment classes by array index. Each getItem call creates a
     * new instance by reflection and gives it the CAMPUS_SEARCH_RESULT argument.
     */
    public static class SearchListAdapter extends FragmentPagerAdapter {
        public static final int CAMPUS = 0;
        public static final int COURSE = 1;
        public static final int TEACHER = 2;
        public static final int ONETOONE = 3;

        public SearchListAdapter(FragmentManager fm) {
            super(fm);
        }

        @SuppressWarnings("unchecked")
        final Class<? extends Fragment>[] fragments = new Class[]{
                CampusSearchListFragment.class,
                CourseSearchListFragment.class,
                TeacherSearchListFragment.class,
                OneToOneListFragment.class

        };

        private boolean campusSearchResult = false;

        public SearchListAdapter(FragmentManager fm, boolean campusSearchResult) {
            super(fm);
            this.campusSearchResult = campusSearchResult;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            try {
                // newInstance needs a public no-argument constructor; if it fails for any reason,
                // a CourseSearchListFragment is used instead.
                fragment = fragments[position].newInstance();
            } catch (Exception e) {
                fragment = new CourseSearchListFragment();
            }
            Bundle bundle = new BundleBuilder().addBoolean("CAMPUS_SEARCH_RESULT", campusSearchResult).build();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }

    /**
     * Contract that every result fragment has to meet, since displayFragment casts the fragment to
     * it.
     */
    public interface FilterFactorsChangedCallback {
        void refresh(SearchFilter searchFilter);
    }

    /**
     * Extra contract for the fragment behind the course filter popup: a refresh that also takes
     * the popup's course filter, and the count that popup displays.
     */
    public interface CourseFilter extends FilterFactorsChangedCallback {
        void refresh(SearchFilter searchFilter, CourseFilterPopupWindow.CourseFilter filter);

        int courseCounter();
    }

    /**
     * Teacher counterpart, used by the teacher filter popup for its refresh and count.
     */
    public interface TeacherFilter extends FilterFactorsChangedCallback {
        void refresh(SearchFilter searchFilter, TeacherFilterPopupWindow.TeacherFilter filter);
        int teacherCounter();
    }
}
