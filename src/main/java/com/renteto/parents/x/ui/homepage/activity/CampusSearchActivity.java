/*
 * Shows a search result list for one campus, switching between a course list and a teacher list
 * according to the SearchFilter it receives. onViewCreated reads the filter and campus name from
 * the intent. It then wires each filter-bar control so that it edits the single shared
 * searchFilter and calls startFilter, which hands that filter to the presenter. The view callbacks
 * refreshCourseSearchList and refreshTeacherSearchList choose the matching fragment in container
 * and pass the filter to it through callback. Text entry happens in SearchActivity, and its result
 * replaces searchFilter in onActivityResult.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CampusSearchPresenter;
import com.renteto.parents.x.ui.homepage.view.CampusSearchView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchTeacherPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DateUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.pinyinutils.CharacterParser;
import com.renteto.parents.x.utils.pinyinutils.PinyinComparator;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * desc  :校区搜索
 */
public class CampusSearchActivity extends BaseMvpActivity<CampusSearchView, CampusSearchPresenter> implements CampusSearchView {

    @Bind(R.id.search)
    XEditText search;
    @Bind(R.id.searchButton)
    EditText searchButton;
    @Bind(R.id.sortByDate)
    TextView sortByDate;
    @Bind(R.id.sortFilter)
    TextView sortFilter;
    @Bind(R.id.sortByBrowseCounter)
    TextView sortByBrowseCounter;
    @Bind(R.id.sortByBrowseCounterHolder)
    LinearLayout sortByBrowseCounterHolder;
    @Bind(R.id.sortByClassDate)
    LinearLayout sortByClassDate;
    @Bind(R.id.sortFilterHolder)
    LinearLayout sortFilterHolder;
    @Bind(R.id.sortByPrice)
    TextView sortByPrice;
    @Bind(R.id.sortByPriceHolder)
    LinearLayout sortByPriceHolder;
    @Bind(R.id.otherFilterHolder)
    LinearLayout otherFilterHolder;
    @Bind(R.id.otherFilter)
    TextView otherFilter;
    @Bind(R.id.courseFilterBar)
    LinearLayout courseFilterBar;
    @Bind(R.id.container)
    FrameLayout container;
    @Bind(R.id.filterDivider)
    View filterDivider;
    @Bind(R.id.covering)
    View covering;
    private TimePickerView timePickerView;
    private boolean isCleanDate = true;//关闭日期选择器时是否清除日期
    /**
     * Swallows the first after-text event, which RxTextView emits for the current text as soon as
     * the subscription starts. Without it, subscribing alone would overwrite the condition and
     * start a search.
     */
    private boolean isInit = true;
    private SearchTeacherPopupWindow searchTeacherPopupWindow;
    private CourseFilterPopupWindow courseFilterPopupWindow;
    /**
     * At most one filter label is marked at a time; remarkFilterSelected keeps this field in step
     * with which label is disabled.
     */
    private View lastSelectedFilter = null;//最后选中的筛选器
    /**
     * Used only by displayFragment, which asks it for the fragment at position 1 or 2 and attaches
     * that fragment to container.
     */
    private final SearchListActivity.SearchListAdapter searchListAdapter = new SearchListActivity.SearchListAdapter(getSupportFragmentManager(), true);
    /**
     * Holds the fragment last attached by displayFragment. It stays null until the first refresh
     * callback, and the other-filter popup casts it to SearchListActivity.CourseFilter.
     */
    private SearchListActivity.FilterFactorsChangedCallback callback;
    /**
     * The single filter state that every control edits in place. Only onActivityResult replaces it
     * outright.
     */
    private SearchFilter searchFilter;
    private String campusName;

    /**
     * These extra keys are the ones onViewCreated reads back. Either may be absent, and defaults
     * are then applied there.
     */
    public static void startFrom(Activity from, SearchFilter searchFilter, String campusName) {
        Intent intent = new Intent(from, CampusSearchActivity.class);
        intent.putExtra("SEARCH_FILTER", searchFilter);
        intent.putExtra("CAMPUS_NAME", campusName);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campus_searchlist;
    }

    @Override
    protected CampusSearchPresenter createPresenter() {
        return new CampusSearchPresenter();
    }

    @Override
    protected void onViewCreated() {
        campusName = getIntent().getStringExtra("CAMPUS_NAME");
        // A missing name becomes an empty string, so the hints formatted in switchFilterGoodType
        // never receive null.
        campusName = campusName == null ? "" : campusName;
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        // With no filter in the intent, the screen falls back to a course search built from the
        // builder's defaults.
        if (searchFilter == null) {
            searchFilter = new SearchFilter.Builder().buildToCourse();
        }
        // Hides the course bar at once for a teacher filter; switchFilterGoodType later applies
        // the same rule for both types.
        if (searchFilter.getGoodType() == Constants.GOOD_FILTER_TEACHER) {
            courseFilterBar.setVisibility(View.GONE);
        }
        //输入搜索
        addViewSubscription(RxTextView.afterTextChangeEvents(search).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
            @Override
            public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                if (isInit) {
                    isInit = false;
                    return;
                }
                // An empty condition shows searchButton, whose hint names the campus, and hides
                // search. Any text shows search with that text instead. For example, clearing the
                // text brings the hint back.
                if (TextUtils.isEmpty(textViewAfterTextChangeEvent.editable().toString())) {
                    searchButton.setVisibility(View.VISIBLE);
                    search.setVisibility(View.GONE);
                } else {
                    searchButton.setVisibility(View.GONE);
                    search.setVisibility(View.VISIBLE);
                }
                // The text is stored even when empty, so an emptied box searches with an empty
                // condition.
                searchFilter.setCondition(textViewAfterTextChangeEvent.editable().toString());
                startFilter();
            }
        }));
        // Both the hint view and the text view open SearchActivity for a result with the current
        // filter, each throttled by RxExt.clickThrottle. The edited filter comes back through
        // onActivityResult.
        addViewSubscription(RxView.clicks(searchButton).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchActivity.startForCampusSearchForResult(CampusSearchActivity.this, searchFilter, campusName);
            }
        }));
        addViewSubscription(RxView.clicks(search).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchActivity.startForCampusSearchForResult(CampusSearchActivity.this, searchFilter, campusName);
            }
        }));
        //热度排序
        addViewSubscription(RxView.clicks(sortByBrowseCounterHolder).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A tap toggles the heat sort, whose id is SORT_FILTERS_COURSE[2][0]. A second tap
                // while that id is current clears sortId. Choosing heat replaces a price sort,
                // because both share the one sortId.
                String currentId = searchFilter.getSortId();
                //当前正在排序，则取消排序，否则使用热度排序
                if (Constants.SORT_FILTERS_COURSE[2][0].equals(currentId)) {
                    searchFilter.setSortId(null);
                    resetOrderStatus(null);
                } else {
                    searchFilter.setSortId(Constants.SORT_FILTERS_COURSE[2][0]);
                    // resetOrderStatus re-enables both sort labels and disables only the chosen
                    // one, so at most one sort label looks selected.
                    resetOrderStatus(sortByBrowseCounter);
                }
                startFilter();
            }
        }));
        //搜索老师
        addViewSubscription(RxView.clicks(sortFilterHolder).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Marks the teacher label before the list request. The popup's dismiss listener
                // calls remarkFilterSelected again with the same view, which unmarks it.
                remarkFilterSelected(sortFilter);
                displaySearchTeacherWindow();
            }
        }));
        //上课日期
        addViewSubscription(RxView.clicks(sortByClassDate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                remarkFilterSelected(sortByDate);
                // The picker and its listeners are built on the first tap only and then reused.
                // The range and the initial time are reset on every tap.
                if (timePickerView == null) {
                    timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
                    timePickerView.setCyclic(false);
                    timePickerView.setCancelable(true);
                    timePickerView.setTitle("选择上课时间");
                    //关闭选择器时
                    timePickerView.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(Object o) {
                            // isCleanDate stays true unless onTimeSelect ran since the last
                            // dismiss. Closing without choosing therefore clears start_date,
                            // restores the label and searches again, while after a choice the date
                            // is kept.
                            if (isCleanDate) {
                                timePickerView.setTitle("选择上课日期");
                                sortByDate.setText("上课日期");
                                searchFilter.setStart_date("");
                                startFilter();
                            }
                            // This call matches the one made when the picker opened, so the date
                            // label is unmarked again.
                            remarkFilterSelected(sortByDate);
                            // Reset so that the next opening clears by default until a date is
                            // chosen again.
                            isCleanDate = true;
                        }
                    });
                    //保存选择的时间
                    timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            // Cleared here so that the dismiss that follows the choice keeps the
                            // date.
                            isCleanDate = false;
                            // The same zero-padded year-month-day string is used for the title,
                            // the label and start_date.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            timePickerView.setTitle(format.format(date));
                            sortByDate.setText(format.format(date));
                            searchFilter.setStart_date(format.format(date));
                            startFilter();
                        }
                    });
                }
                // With current year Y, the picker allows years Y-1 through Y+1 and preselects
                // today each time it opens.
                timePickerView.setRange(DateUtil.getCurrentYear() - 1, DateUtil.getCurrentYear() + 1);
                timePickerView.setTime(new Date());
                timePickerView.show();
            }
        }));
        //价格排序
        addViewSubscription(RxView.clicks(sortByPriceHolder).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Same toggle as the heat sort, using SORT_FILTERS_COURSE[5][0] as the price sort
                // id. Choosing price drops a heat sort through the shared sortId.
                String currentId = searchFilter.getSortId();
                //当前正在排序，则取消排序，否则使用价格排序
                if (Constants.SORT_FILTERS_COURSE[5][0].equals(currentId)) {
                    searchFilter.setSortId(null);
                    resetOrderStatus(null);
                } else {
                    searchFilter.setSortId(Constants.SORT_FILTERS_COURSE[5][0]);
                    resetOrderStatus(sortByPrice);
                }
                startFilter();
            }
        }));
        //其它
        addViewSubscription(RxView.clicks(otherFilterHolder).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Marks the "other" label; the popup's dismiss listener unmarks it by calling
                // remarkFilterSelected again with the same view.
                remarkFilterSelected(otherFilter);
                displayCourseFilterPopupWindow();
            }
        }));
        // Applies the good type to the bar and hint, and copies the condition into search, which
        // fires the text listener. startFilter then runs a search as well.
        switchFilterGoodType();
        startFilter();
    }

    /**
     * 显示老师列表窗口
     */
    private void displaySearchTeacherWindow() {
        // Only requests the teachers for the filter's campus, region and category. The popup is
        // built and shown in fillAllTeacherListWindow once that response reaches the view.
        _presenter.getGoodsTeacherList(searchFilter.getCampusId(), searchFilter.getRegionId(), searchFilter.getCategoryId());
    }

    //老师列表
    @Override
    public void fillAllTeacherListWindow(GoodsTeacherListResponse response) {
        // Each response gives every teacher an index letter and sorts the list with
        // PinyinComparator. The popup is created on the first response and only refreshed with the
        // sorted list afterwards.
        List<GoodsTeacherListResponse.ResultBean.DataBean> list = response.result.data;
        //重新排序
        List<GoodsTeacherListResponse.ResultBean.DataBean> courselist = filledData(list);
        PinyinComparator pinyinComparator = new PinyinComparator();
        Collections.sort(courselist, pinyinComparator);
        // Listeners are registered once, at creation. Picking a teacher stores its id and shows
        // its name, while the all-teachers choice stores an empty id; both start a new search.
        if (searchTeacherPopupWindow == null) {
            searchTeacherPopupWindow = new SearchTeacherPopupWindow(this, courselist);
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
            searchTeacherPopupWindow.refreshSortRules(courselist);
        }
        // Shows the window below filterDivider together with covering; the dismiss listener hides
        // covering again.
        searchTeacherPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    //设置老师姓名的首字母
    private List<GoodsTeacherListResponse.ResultBean.DataBean> filledData(List<GoodsTeacherListResponse.ResultBean.DataBean> list) {
        //实例化汉字转拼音类
        CharacterParser characterParser = CharacterParser.getInstance();
        // Changes the given list in place and returns the same instance. Each character is the
        // upper-cased first pinyin letter of teacher_name when that letter is A to Z, and "#"
        // otherwise. For example, pinyin starting with "z" gives "Z", and a leading digit gives
        // "#".
        for (int i = 0; i < list.size(); i++) {
            GoodsTeacherListResponse.ResultBean.DataBean teacherBean = new GoodsTeacherListResponse.ResultBean.DataBean();
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(list.get(i).teacher_name);
            // substring(0, 1) needs a pinyin of at least one character; an empty string throws
            // StringIndexOutOfBoundsException.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                list.get(i).character = sortString.toUpperCase();
            } else {
                list.get(i).character = "#";
            }
        }
        return list;
    }

    //筛选器状态标记
    private void remarkFilterSelected(View selected) {
        // A selected filter is shown as a disabled view. Example: tapping teacher while nothing is
        // selected disables sortFilter. Tapping date then re-enables sortFilter and disables
        // sortByDate. Calling again with sortByDate re-enables it and clears the selection.
        if (lastSelectedFilter == null) {
            selected.setEnabled(false);
            lastSelectedFilter = selected;
        } else if (lastSelectedFilter == selected) {
            lastSelectedFilter.setEnabled(true);
            lastSelectedFilter = null;
        } else {
            lastSelectedFilter.setEnabled(true);
            selected.setEnabled(false);
            lastSelectedFilter = selected;
        }
    }

    //重置排序状态
    private void resetOrderStatus(View selectFilter) {
        // Both sort labels are enabled first and then only selectFilter is disabled; passing null
        // leaves no sort marked.
        sortByBrowseCounter.setEnabled(true);
        sortByPrice.setEnabled(true);
        if (selectFilter != null) {
            selectFilter.setEnabled(false);
        }
    }

    //其它条件过滤窗口
    private void displayCourseFilterPopupWindow() {
        // Created once. Later openings reuse the window but refresh its course count from the
        // current fragment.
        if (courseFilterPopupWindow == null) {
            courseFilterPopupWindow = new CourseFilterPopupWindow(this);
            // The chosen course filter goes to the current fragment together with searchFilter,
            // instead of going through startFilter and the presenter.
            courseFilterPopupWindow.setCallback(new CourseFilterPopupWindow.Callback() {
                @Override
                public void filter(CourseFilterPopupWindow.CourseFilter courseFilter) {
                    ((SearchListActivity.CourseFilter) callback).refresh(searchFilter, courseFilter);
                }
            });
            courseFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    covering.setVisibility(View.GONE);
                }
            });
            courseFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(otherFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        // For this cast and the one in the filter callback, callback must already hold a fragment
        // attached by displayFragment that implements SearchListActivity.CourseFilter.
        courseFilterPopupWindow.refreshCourseCounter(((SearchListActivity.CourseFilter) callback).courseCounter());
        courseFilterPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    private void startFilter() {
        // Every control change ends here. Because this is Java, the presenter gets the shared
        // filter object itself rather than a copy.
        _presenter.filter(searchFilter);
    }

    //刷新课程列表
    @Override
    public void refreshCourseSearchList(SearchFilter searchFilter) {
        // Position 1 of the adapter is the course list, and the filter is forwarded to it
        // unchanged.
        displayFragment(1);
        refreshSearchListImpl(searchFilter);
    }

    //刷新老师列表
    @Override
    public void refreshTeacherSearchList(SearchFilter searchFilter) {
        // Position 2 of the adapter is the teacher list.
        displayFragment(2);
        refreshSearchListImpl(searchFilter);
    }

    //切换fragment
    private void displayFragment(int selected) {
        // Runs the adapter's pager-style steps by hand, in the order a ViewPager uses.
        // instantiateItem supplies the fragment for the position in container, setPrimaryItem
        // marks it current, and finishUpdate closes the update. The fragment then becomes
        // callback, so later refreshes and the other-filter popup use it.
        Fragment fragment = (Fragment) searchListAdapter.instantiateItem(container, selected);
        searchListAdapter.setPrimaryItem(container, selected, fragment);
        searchListAdapter.finishUpdate(container);
        callback = (SearchListActivity.FilterFactorsChangedCallback) fragment;
    }

    //刷新fragment
    private void refreshSearchListImpl(SearchFilter searchFilter) {
        // Before any fragment has been shown, callback is null and this does nothing.
        if (callback != null) {
            callback.refresh(searchFilter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result from the condition filter with both matching codes is accepted. The
        // returned filter replaces the current one entirely, including its good type, so the bar
        // and hint are switched before the search runs again.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            switchFilterGoodType();
            startFilter();
        }
    }

    private void switchFilterGoodType() {
        // Any good type other than course is handled as teacher: the bar is hidden and the teacher
        // hint is used. Both hints are formatted with campusName.
        if (searchFilter.getGoodType() == Constants.GOOD_FILTER_COURSE) {
            courseFilterBar.setVisibility(View.VISIBLE);
            searchButton.setHint(getString(R.string.hint_search_course_extend, campusName));
        } else {
            courseFilterBar.setVisibility(View.GONE);
            searchButton.setHint(getString(R.string.hint_search_teacher_extend, campusName));
        }
        // Writing the condition into search fires the text listener. That listener stores the text
        // back into the filter, toggles search and searchButton, and calls startFilter.
        search.setText(searchFilter.getCondition());
    }
}
