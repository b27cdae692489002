/*
 * Hosts the course collection screen: a tab indicator over a view pager filled by the collection
 * adapter, two search inputs that open the search screen, and a right-side filter popup with a
 * date picker. The SearchFilter from the launching intent is shared state. Text edits write its
 * condition, the date picker writes its start date, and the whole filter is passed to the search
 * screen. The popup opens from the date row only when the filter's good type is the course type.
 * The popup and the picker are created on first use and then reused, and a covering overlay is
 * shown while the popup is open and hidden when it dismisses.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.CourseCollectionAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CourseCollectionPresenter;
import com.renteto.parents.x.ui.homepage.view.CourseCollectionView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterVerticalPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DateUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.functions.Action1;

/**
 * 课程合集
 */
public class CourseCollectionActivity extends BaseMvpActivity<CourseCollectionView, CourseCollectionPresenter> implements CourseCollectionView {
    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;//顶部切换类型
    @Bind(R.id.myChildWorkPager)
    ViewPager myChildWorkPager;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.searchButton)
    EditText searchButton;
    @Bind(R.id.search)
    XEditText search;
    @Bind(R.id.coveringVercital)
    View coveringVercital;//蒙层
    /**
     * Links the indicator to the pager; its adapter is set in initViews.
     */
    private IndicatorViewPager indicatorViewPager;

    private CourseCollectionAdapter adapter;
    private CourseFilterVerticalPopupWindow courseFilterPopupWindow;//课程筛选
    private CourseFilterPopupWindow.CourseFilter courseFilter;//筛选条件；
    private SearchFilter searchFilter;
    private int currentPage;//当前页
    private static final String TAG = "CourseCollectionActivity";

    /**
     * Stores the filter under SEARCH_FILTER for onViewCreated; the click and text listeners
     * dereference it, so it must not be null.
     */
    public static void startFrom(Activity activity, SearchFilter searchFilter) {
        BundleBuilder builder = new BundleBuilder().addParcelable("SEARCH_FILTER", searchFilter);
        Intent intent = new Intent(activity, CourseCollectionActivity.class);
        builder.wrapperTo(intent);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void onViewCreated() {
        // Both inputs get the same hint, so swapping their visibility keeps the same prompt on
        // screen.
        search.setHint(URenteTo.getSearchString());
        searchButton.setHint(URenteTo.getSearchString());
        // Read before setListener runs, because every listener uses it.
        searchFilter= getIntent().getParcelableExtra("SEARCH_FILTER");
        initViews();
        setListener();
    }

    public void setListener() {
        //选择时间
        addViewSubscription(RxView.clicks(findViewById(R.id.tvClassDate)).compose(RxExt.clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // For any good type other than the course type, a click on the date row does
                // nothing.
                if (searchFilter.getGoodType() == Constants.GOOD_FILTER_COURSE) {
                    displayCourseFilterPopupWindow();
                }
            }
        }));
        addViewSubscription(RxView.clicks(searchButton).compose(RxExt.clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Both search inputs open the same search screen for a result and pass the shared
                // filter.
                SearchActivity.forResultFrom(CourseCollectionActivity.this,searchFilter,true);
            }
        }));
        addViewSubscription(RxView.clicks(search).compose(RxExt.clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchActivity.forResultFrom(CourseCollectionActivity.this,searchFilter,true);
            }
        }));
        addViewSubscription(RxTextView.afterTextChangeEvents(search).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
            @Override
            public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                // afterTextChangeEvents emits once for the current text on subscription; isInit
                // swallows that first event, so the initial state neither swaps the inputs nor
                // overwrites the condition.
                if (isInit) {
                    isInit = false;
                } else {
                    // Empty text shows searchButton and hides search; any text does the reverse,
                    // so typing one letter hides searchButton and shows search.
                    if (TextUtils.isEmpty(textViewAfterTextChangeEvent.editable().toString())) {
                        searchButton.setVisibility(View.VISIBLE);
                        search.setVisibility(View.GONE);
                    } else {
                        searchButton.setVisibility(View.GONE);
                        search.setVisibility(View.VISIBLE);
                    }
                    // The condition is updated on every later change, including a change to empty
                    // text.
                    searchFilter.setCondition(textViewAfterTextChangeEvent.editable().toString());
                }
            }
        }));
    }

    private void initViews() {
        // The sliding bar under the tabs uses the theme colour, with a height of 5.
        indicator.setScrollBar(new ColorBar(visitActivity(), ContextCompat.getColor(visitActivity(), R.color.themeColor), 5));
        // Keeps two pages on each side of the current one alive, so nearby tabs are not rebuilt
        // while swiping.
        myChildWorkPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(indicator, myChildWorkPager);
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {
        }.setColorId(visitActivity(), R.color.themeColor, R.color.color_333333));//设置颜色
        adapter = new CourseCollectionAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(adapter);
        myChildWorkPager.setCurrentItem(currentPage);
    }

    /**
     * Starts true and turns false on the first text event only.
     */
    private boolean isInit = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_collection;
    }

    @Override
    protected CourseCollectionPresenter createPresenter() {
        return new CourseCollectionPresenter();
    }

    /**
     * Created once and handed to the popup when the popup is first built; its filter method does
     * nothing.
     */
    private CourseFilterVerticalPopupWindow.Callback windowCallback = new CourseFilterVerticalPopupWindow.Callback() {
        @Override
        public void filter(CourseFilterPopupWindow.CourseFilter courseFilter) {
        }

        @Override
        public void resetImpl() {
            // Before the picker exists no date can have been chosen, so a reset only clears the
            // start date and title after the picker has been built.
            if (timePickerView != null) {
                searchFilter.setStart_date("");
                timePickerView.setTitle("选择上课日期");
            }
        }

        @Override
        public void selectTime() {//显示时间选择器
            // Dismissing the popup first also hides the overlay through the popup's dismiss
            // listener.
            courseFilterPopupWindow.dismiss();
            // Built on the first call only, so its listeners are attached once and reused by every
            // later show.
            if (timePickerView == null) {
                timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setCyclic(false);
                timePickerView.setCancelable(true);
                timePickerView.setTitle("选择上课时间");
                timePickerView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        // isCleanDate stays true unless a date was picked, so closing without
                        // picking clears the start date and reopens the popup with an empty date.
                        if (isCleanDate) {//未选择时间即关闭，清空日期
                            timePickerView.setTitle("选择上课日期");
                            //默认全部
                            searchFilter.setStart_date("");
                            courseFilterPopupWindow.setSelectData("");//选择时间
                            courseFilterPopupWindow.showAtLocation(toolbar, Gravity.RIGHT, 0, 0);
                            coveringVercital.setVisibility(View.VISIBLE);
                        }
                        // Reset after every dismissal, so the next opening starts out assuming no
                        // date was picked.
                        isCleanDate=true;
                    }
                });
                //时间选择后回调
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Flags the pick so that the dismiss listener, which runs afterwards,
                        // keeps the date instead of clearing it.
                        isCleanDate=false;
                        // The same yyyy-MM-dd string is used for the picker title, the popup's
                        // date and the filter's start date.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        timePickerView.setTitle(sdf.format(date));
                        courseFilterPopupWindow.setSelectData(sdf.format(date));//选择时间
                        searchFilter.setStart_date(sdf.format(date));
                        courseFilterPopupWindow.showAtLocation(toolbar, Gravity.RIGHT, 0, 0);
                        coveringVercital.setVisibility(View.VISIBLE);
                    }
                });
            }
            // Recomputed on every show: the picker spans the previous, current and next year.
            timePickerView.setRange(DateUtil.getCurrentYear() - 1, DateUtil.getCurrentYear() + 1);
            // Each show starts at today's date, not at the last date picked.
            timePickerView.setTime(new Date());
            timePickerView.show();
        }

    };
    private TimePickerView timePickerView;
/**
 * Defaults to true, so any dismissal without a pick is treated as clearing the date.
 */
private boolean isCleanDate=true;
    private void displayCourseFilterPopupWindow() {

        // The callback and dismiss listener are attached only when the popup is first created.
        if (courseFilterPopupWindow == null) {
            courseFilterPopupWindow = new CourseFilterVerticalPopupWindow(this);
            courseFilterPopupWindow.setCallback(windowCallback);
            courseFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {//弹窗消失时隐藏蒙层
                    coveringVercital.setVisibility(View.GONE);
                }
            });
        }
        // Shown against the toolbar with right gravity; the overlay is shown with it and hidden
        // again by the popup's dismiss listener.
        courseFilterPopupWindow.showAtLocation(toolbar, Gravity.RIGHT, 0, 0);
        coveringVercital.setVisibility(View.VISIBLE);
    }
}
