package com.renteto.parents.x.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.x.widget.banner.Banner;
import com.renteto.parents.x.widget.banner.listener.OnBannerListener;
import com.renteto.parents.x.widget.banner.loader.ImageLoader;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;
import com.renteto.parents.x.widget.flowlayout.TagAdapter;
import com.renteto.parents.x.widget.flowlayout.TagFlowLayout;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarCellView;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarRowView;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarView;
import com.renteto.parents.x.widget.squareup.timessquare.MonthCellDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private CalendarCellView cell(CalendarView view, int row, int column) {
        return (CalendarCellView) ((CalendarRowView) view.getGrid().getChildAt(row)).getChildAt(column);
    }

    @Test
    public void calendarStartsOnTheWeekOfTheFirstAndTogglesOneSelection() {
        CalendarView view = new CalendarView(context);
        Calendar march2024 = Calendar.getInstance();
        march2024.setFirstDayOfWeek(Calendar.SUNDAY);
        march2024.set(2024, Calendar.MARCH, 15);
        view.setMonthCalendar(march2024);
        // 1 March 2024 is a Friday: the first row starts with 25 February, the first of March sits
        // in column 5 (Sunday first) or 4 (Monday first), depending on the locale's first day.
        int firstColumn = (Calendar.FRIDAY - Calendar.getInstance().getFirstDayOfWeek() + 7) % 7;
        MonthCellDescriptor first = (MonthCellDescriptor) cell(view, 0, firstColumn).getTag();
        assertEquals("1", cell(view, 0, firstColumn).getText().toString());
        assertTrue(first.isCurrentMonth());
        assertEquals(0, first.getRow());
        if (firstColumn > 0) assertFalse(((MonthCellDescriptor) cell(view, 0, 0).getTag()).isCurrentMonth());

        final List<String> events = new ArrayList<>();
        view.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            public void onDateSelected(View v, Date date) { events.add("on"); }
            public void onDateUnselected(Date date) { events.add("off"); }
        });
        cell(view, 0, firstColumn).performClick();
        cell(view, 1, 0).performClick();
        assertFalse(cell(view, 0, firstColumn).isSelected());
        assertTrue(cell(view, 1, 0).isSelected());
        cell(view, 1, 0).performClick();
        if (firstColumn > 0) cell(view, 0, 0).performClick();   // February: not selectable
        assertEquals(Arrays.asList("on", "on", "off"), events);
    }

    @Test
    public void tagFlowLayoutKeepsOneTagAndReportsDeselection() {
        TagFlowLayout layout = new TagFlowLayout(context);
        layout.setAdapter(new TagAdapter<String>(Arrays.asList("4", "8", "12")) {
            public View getView(FlowLayout parent, int position, String s) { return new TextView(context); }
            public boolean setSelected(int position, String s) { return position == 0; }
        });
        final List<Set<Integer>> selections = new ArrayList<>();
        layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            public void onSelected(Set<Integer> selectPosSet) { selections.add(selectPosSet); }
        });
        assertTrue(layout.getChildAt(0).isSelected());
        layout.getChildAt(2).performClick();
        assertFalse(layout.getChildAt(0).isSelected());
        layout.getChildAt(2).performClick();
        assertEquals(Collections.singleton(2), selections.get(0));
        assertTrue(selections.get(1).isEmpty());
    }

    @Test
    public void bannerReportsOnlyServerBanners() {
        Banner banner = new Banner(context);
        final List<HomePageImgResponse.ResultBean.BannerBean> clicked = new ArrayList<>();
        final List<Object> loaded = new ArrayList<>();
        banner.setImages(Collections.singletonList(1)).setImageLoader(new ImageLoader() {
            public void displayImage(Context c, Object path, android.widget.ImageView imageView) { loaded.add(path); }
        }).setOnBannerListener(new OnBannerListener() {
            public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean b) { clicked.add(b); }
        }).start();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) banner.getChildAt(0);
        pager.getAdapter().instantiateItem(pager, 0);
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(clicked.isEmpty());

        HomePageImgResponse.ResultBean.BannerBean bean = new HomePageImgResponse.ResultBean.BannerBean();
        bean.img = "http://127.0.0.1/b.png";
        banner.update(Collections.singletonList(bean));
        pager.getAdapter().instantiateItem(pager, 0);
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertEquals(Collections.singletonList(bean), clicked);
        assertEquals(bean.img, loaded.get(loaded.size() - 1));
        banner.stopAutoPlay();
    }
}
