/*
 * Shows a month calendar as a swipeable pager spanning 41 years. The pages come from a fixed list
 * of 492 Calendar entries built once around the current month. The adapter does not create a view
 * per page: it cycles four CalendarView instances by position and registers each attached page in
 * a map of soft references keyed by its formatted year-month. That map lets markDatesOfMonth and
 * getTodayRow reach the view for a given month. A second map remembers the last clicked cell so
 * its selection can be restored when its month is selected again. Page changes go to the optional
 * PageChangeListener and the month delegate, and date clicks go to the date delegate.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarCellView;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarGridView;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarRowView;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarView;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarContainer extends LinearLayout {
    static final String TAG = CalendarContainer.class.getSimpleName();
    /**
     * Year-month format used as the key of both view maps and as the display text; static, so
     * shared by every instance.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
    /**
     * Second year-month form, passed as the second argument of onDisplayInfo.
     */
    public static final SimpleDateFormat sdfNT = new SimpleDateFormat("yyyy-MM");
    public static final int PREV_YEARS = 20;
    public static final int NEXT_YEARS = 20;
    public static final int MONTHS_OF_YEAR = 12;
    /**
     * 41 years, so the pager has 41 × 12 = 492 pages.
     */
    public static final int MAX_DISPLAY_YEARS = (PREV_YEARS + 1 + NEXT_YEARS);

    @Bind(R.id.calendar)ViewPager calendar;//面板
    private DateSelectedDelegate dateSelectedDelegate;//日期选中的回调
    private MonthSelectedDelegate monthSelectedDelegate;//月份选中的回调
    /**
     * Entries are added in instantiateItem and removed in destroyItem, so lookups succeed only for
     * months the pager currently has attached.
     */
    private Map<String, SoftReference<CalendarView>> activeViewHolder = new HashMap<>();//CalendarView实例的持有者
    private PageChangeListener onPageChangeListener = null;//页面切换回调监听
    /**
     * Filled once by generateCalendarInstance; a page index is the list index, and its size must
     * equal getCount.
     */
    private List<Calendar> displayCalendars = new ArrayList<>();//显示的日历集合
    /**
     * Pages map to instances by position % 4, so neighbouring pages such as 240, 241 and 242 use
     * slots 0, 1 and 2.
     */
    final int MAX_BUFFER_SIZE = 4;//CalendarView实例最大的缓存个数
    private List<CalendarView> instanceBuffer = new ArrayList<>(MAX_BUFFER_SIZE);//CalendarView实例缓存
    /**
     * Holds at most one entry: the clicked cell keyed by the year-month of its date, cleared on
     * unselect and by clearMarked.
     */
    private Map<String, View> clickedViewHolder = new HashMap<>();//记录单击的日期
    private PagerAdapter adapter=new PagerAdapter() {
        @Override public int getCount() {
            // Fixed count that does not read displayCalendars; the two must agree, or
            // instantiateItem indexes past the list.
            return MAX_DISPLAY_YEARS *MONTHS_OF_YEAR;
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            // Pages are the CalendarView objects themselves, as returned by instantiateItem.
            return view==object;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((CalendarView)object);
            // Dropping and clearing the month's reference means markDatesOfMonth and getTodayRow
            // no longer find this page.
            String key=key(position);
            if(activeViewHolder.containsKey(key)){
                activeViewHolder.remove(key).clear();
            }
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            final CalendarView calendarView = instanceBuffer.get(position % MAX_BUFFER_SIZE);
            // A reused instance may still show another month's selection, so it is cleared before
            // the new month is set.
            calendarView.clearOldSelections();
            Calendar c = displayCalendars.get(position);
            calendarView.setMonthCalendar(c);//设置显示的日期集合
            // The listener is replaced on every reuse so that clicks report for the month this
            // instance now shows.
            calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
                @Override public void onDateSelected(View v,Date date) {
                    clickedViewHolder.clear();
                    // Keyed by the clicked date's year-month, the same text onPageSelected
                    // formats, so the cell is reselected when this month is selected again.
                    clickedViewHolder.put(sdf.format(date),v);
                    dateSelectedDelegate.onDateSelected(v,date);
                }

                @Override
                public void onDateUnselected(Date date) {
                    clickedViewHolder.clear();
                }
            });

            if(activeViewHolder.containsKey(position)){
                activeViewHolder.remove(position).clear();
            }
            activeViewHolder.put(key(position), new SoftReference<>(calendarView));
            container.addView(calendarView);
            // The tag lets clearMarked re-mark each buffered instance for the month it last
            // showed.
            calendarView.setTag(displayCalendars.get(position));
            return calendarView;
        }


    };

    public CalendarContainer(Context context) {
        super(context);
        attachView();
    }

    public CalendarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachView();
    }

    public CalendarContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attachView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CalendarContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        attachView();
    }

    /**
     * Every constructor calls this, so calendar is bound before onFinishInflate uses it.
     */
    private void attachView(){
        LayoutInflater.from(getContext()).inflate(R.layout.widget_calendar_container,this,true);
        ButterKnife.bind(this);
    }

    /**
     * 翻页
     */
    public void nextPage(){
        // ViewPager clamps the index, so at the first or last page the pager stays where it is.
        calendar.setCurrentItem(calendar.getCurrentItem() + 1, true);
    }
    public void prevPage(){
        calendar.setCurrentItem(calendar.getCurrentItem() - 1, true);
    }

    public void setOnPageChangeListener(PageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * This class calls only onDisplayInfo; the pager callbacks default to empty and are not
     * invoked from here, because the listener is never registered with the pager.
     */
    public static abstract class PageChangeListener implements ViewPager.OnPageChangeListener{

        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override public void onPageSelected(int position) {}

        @Override public void onPageScrollStateChanged(int state) {}

        public abstract void onDisplayInfo(String displayInfo,String netPlayInfo);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The list and the four instances must exist before setAdapter, because instantiateItem
        // reads both; the jump to the current month follows setAdapter so the pager knows its page
        // count.
        generateCalendarInstance();
        initInstanceBuffer();
        calendar.setAdapter(adapter);
        displayCurrentMonth();
        // Added after displayCurrentMonth, so the initial jump to the current month is not
        // reported to this listener.
        calendar.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override public void onPageSelected(int position) {
                Calendar currentCalendar = displayCalendars.get(position);
                final String displayInfo = sdf.format(currentCalendar.getTime());
                String netPlayInfo=sdfNT.format(currentCalendar.getTime());
                if(onPageChangeListener!=null){
                    onPageChangeListener.onDisplayInfo(displayInfo,netPlayInfo);
                }
                // Posted to the instance that shows this position so it runs after the current
                // message, once the page is set up; it reselects the remembered cell only if the
                // clicked date lies in this month.
                instanceBuffer.get(position%MAX_BUFFER_SIZE).post(new Runnable() {
                    @Override public void run() {
                        if(clickedViewHolder.containsKey(displayInfo)){
                            clickedViewHolder.get(displayInfo).setSelected(true);
                        }
                    }
                });
                monthSelectedDelegate.onMonthSelected(currentCalendar.getTime());
            }
        });

        //由于这个View 默认 填充parent，在没有确定高度前默认填充的是整个屏幕的高度。
        //取heightAnchor的高度作为本View的高度，然后移除该锚点

        post(new Runnable() {
            @Override
            public void run() {
                int height = findViewById(R.id.heightAnchor).getHeight();
                // The cast requires the parent to supply LinearLayout.LayoutParams, the type this
                // class's LayoutParams resolves to.
                LayoutParams params = (LayoutParams) getLayoutParams();
                params.height=height;
                setLayoutParams(params);
                removeView(findViewById(R.id.heightAnchor));
            }
        });
    }

    /**
     * 生产所有的日历实例
     */
    private void generateCalendarInstance(){
        Calendar current=Calendar.getInstance();
        Calendar currentPrevCounter=(Calendar)current.clone();//以当前日期为基准
        Calendar currentNextCounter=(Calendar)current.clone();//以当前日期为基准
        int currentMonth=current.get(Calendar.MONTH);//当前月份
        int index;
        //向前推移PREV_YEARS
        for (index = 0; index < MONTHS_OF_YEAR*PREV_YEARS+currentMonth; index++) {
            currentPrevCounter.add(Calendar.MONTH, -1);
            // Each entry is a clone because the counter keeps moving.
            Calendar calendar=(Calendar)currentPrevCounter.clone();
            displayCalendars.add(0,calendar);
        }
        // The current month lands at index 240 + m, the page displayCurrentMonth selects.
        displayCalendars.add((Calendar)current.clone());
        //向后推移NEXT_YEARS
        for (index = 0; index < (NEXT_YEARS+1)*MONTHS_OF_YEAR-currentMonth-1; index++) {
            currentNextCounter.add(Calendar.MONTH, +1);
            Calendar calendar=(Calendar)currentNextCounter.clone();
            displayCalendars.add(calendar);
        }
    }

    private void displayCurrentMonth(){
        //定位到当前时间的月份
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(new Date());
        int month=calendar.get(Calendar.MONTH);
        // Same index generateCalendarInstance gave the current month, e.g. 245 for June.
        int currentPage=(PREV_YEARS*MONTHS_OF_YEAR+month);
        this.calendar.setCurrentItem(currentPage,false);
    }

    public void setDateSelectedDelegate(DateSelectedDelegate dateSelectedDelegate) {
        this.dateSelectedDelegate = dateSelectedDelegate;
    }

    public void setMonthSelectedDelegate(MonthSelectedDelegate monthSelectedDelegate) {
        this.monthSelectedDelegate = monthSelectedDelegate;
    }

    /**
     * 每次都拿4个实例循环利用
     */
    private void initInstanceBuffer(){
        // Four instances built with the pager's context; they serve every page.
        for (int i = 0; i < MAX_BUFFER_SIZE; i++) {
            instanceBuffer.add(new CalendarView(calendar.getContext()));
        }
    }

    /**
     * Key for a page index: the year-month text of its Calendar, the same form key(Date) gives for
     * any date in that month.
     */
    private String key(int index){
        Date date=displayCalendars.get(index).getTime();
        return key(date);
    }
    private String key(Date date){
        return sdf.format(date);
    }

    public void markDatesOfMonth(Date monthTime,ArrayList<Calendar> recentLessons) {
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(monthTime);
        // A view is found only while that month's page is attached; otherwise nothing is marked.
        SoftReference<CalendarView> calendarViewRef = activeViewHolder.get(key(monthTime));
        if(calendarViewRef!=null){
            // Exceptions while marking are printed and ignored, including the case where the soft
            // reference no longer holds a view.
            try {
                CalendarView calendarView = calendarViewRef
                        .get();
                calendarView.markDatesOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), true, false, recentLessons);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void clearMarked() {
        // Forgets the remembered click and re-marks all four buffered instances with an empty
        // list; an instance never shown has no tag and is only cleared.
        clickedViewHolder.clear();
        for (CalendarView calendarView : instanceBuffer) {
            Calendar calendar=(Calendar)calendarView.getTag();
            calendarView.clearOldSelections();
            if(calendar!=null){
                calendarView.markDatesOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), true, false, new ArrayList<Calendar>());
            }
        }
    }

    /**
     * Returns the index of the first grid row on the current page that holds today's cell. It
     * returns 1 when the page is not registered, its view is gone, the grid is missing, no cell is
     * today, or a child is not the expected row or cell type.
     */
    public int getTodayRow() {
        int currP=calendar.getCurrentItem();
        if (!activeViewHolder.isEmpty()) {
            SoftReference<CalendarView> calendarViewHolder = activeViewHolder.get(key(currP));
            if(calendarViewHolder!=null&&calendarViewHolder.get()!=null){
                CalendarView calendarView=calendarViewHolder.get();
                CalendarGridView gridView=calendarView.getGrid();
                if(gridView!=null){
                    try {
                        int childCounter=gridView.getChildCount();
                        for (int i=0;i<childCounter;i++){
                            CalendarRowView rowView=(CalendarRowView)gridView.getChildAt(i);
                            int rowViewChildCounter=rowView.getChildCount();
                            for (int i1=0;i1<rowViewChildCounter;i1++){
                                CalendarCellView cellView=(CalendarCellView) rowView.getChildAt(i1);
                                if(cellView.isToday()){
                                    return i;
                                }
                            }
                        }
                    }catch (Exception e){}

                }
            }
        }
        return 1;
    }
    /**
     * Receives the clicked cell view and its date for each date click.
     */
    public interface DateSelectedDelegate {
        void onDateSelected(View v, Date date);
    }

    /**
     * Receives the month of each page selected after the initial jump.
     */
    public interface MonthSelectedDelegate{
        void onMonthSelected(Date date);
    }
}
