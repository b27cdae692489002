/*
 * Drives the full-time programme order and the class-lesson attendance screens under Robolectric,
 * using the server data that StartScreens keeps. The order test calls the programme page's
 * subOrder handler with goods id 852 and follows the FullTimeSubOrderActivity that opens. It
 * checks the fees that screen shows, submits, and compares the server's orders table before and
 * after. The attendance tests open CourseSituationActivity either from the course-package list or
 * directly with a goods id, then read the first lesson row or the status page.
 */
package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.next;
import static com.renteto.parents.x.StartScreens.page;
import static com.renteto.parents.x.StartScreens.pageCalls;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.start;
import static com.renteto.parents.x.StartScreens.texts;
import static com.renteto.parents.x.StartScreens.untilShown;
import static com.renteto.parents.x.StartScreens.withText;
import static com.renteto.parents.x.ui.homepage.CoursesScreens.orders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.ui.homepage.activity.CourseSituationActivity;
import com.renteto.parents.x.ui.homepage.activity.FullTimeSubOrderActivity;
import com.renteto.parents.x.ui.homepage.activity.MyArtCourseActivity;
import com.renteto.parents.x.ui.timetable.activity.FullTimeDetailWebActivity;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A full-time programme ordered for the child from its page, and the lessons of a class of the
 * child's course packages with their attendance.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseOrderJobsTest {

    @Rule
    public final TestRule session = StartScreens.rule();

    private static FullTimeDetailWebActivity programmePage() {
        // The PARAMS extra carries the programme's goods id as a string; 852 is the same id the
        // subOrder call below passes in its JSON.
        return start(FullTimeDetailWebActivity.class, new Intent().putExtra("PARAMS", "852"));
    }

    @Test
    public void aFullTimeProgrammeIsOrderedWithItsFees() {
        FullTimeDetailWebActivity page = programmePage();
        // Invokes subOrder on the page's web view through pageCalls, with the goods id wrapped in
        // a JSON object string; next() then picks up the order screen this starts.
        pageCalls(page(page), "subOrder", "{\"goods_id\":\"852\"}");
        FullTimeSubOrderActivity order = next(page, FullTimeSubOrderActivity.class);
        View screen = order.findViewById(android.R.id.content);
        // The order details arrive after the screen starts, so the child's name is awaited before
        // texts() reads the view; reading earlier would catch an unfilled layout.
        untilShown(screen, "王小明");
        List<String> shown = texts(screen);
        assertTrue(shown.contains("所属校区:福田校区"));
        assertTrue(shown.contains("¥16000.00"));
        assertTrue(shown.contains("¥16800.00"));
        // no lodging in this programme
        assertEquals(View.GONE, order.findViewById(R.id.rl_lodge_amount).getVisibility());

        // The count is taken before submitting, so the assertion below proves exactly one new row,
        // whatever the table held at the start.
        int before = orders().size();
        order.findViewById(R.id.tvSubOrder).performClick();
        // Reaching PayOrderConfirmActivity marks the submit as done, and the orders table is read
        // only after that.
        next(order, PayOrderConfirmActivity.class);
        List<JsonObject> placed = orders();
        assertEquals(before + 1, placed.size());
        // orders() lists newest last, so the last element is the order just placed; its money is
        // the larger of the two amounts the screen showed.
        assertEquals("16800.00", placed.get(placed.size() - 1).get("money").getAsString());
        assertEquals("书法全日制研修", placed.get(placed.size() - 1).getAsJsonArray("goods_names").get(0).getAsString());
    }


    private static CourseSituationActivity situation(String goodsId) {
        // SUB_ORDER_ID is "1_" followed by the goods id, so goods 503 gives "1_503".
        return start(CourseSituationActivity.class,
                new Intent().putExtra("GOODS_ID", goodsId).putExtra("SUB_ORDER_ID", "1_" + goodsId));
    }

    @Test
    public void theLessonsOfAClassShowTheirAttendance() {
        // Built and set up directly, with no extras, because the package list needs none.
        MyArtCourseActivity courses = Robolectric.buildActivity(MyArtCourseActivity.class).setup().get();
        ListView packages = (ListView) courses.findViewById(R.id.swipe_target);
        // Waiting for a class name ensures the list rows exist before getChildAt(1) is used.
        untilShown(packages, "少儿水彩周六班");
        // the first class of 创意画（水彩）, the second package: a class of the course 101
        click(withText(packages.getChildAt(1), "查看"));
        CourseSituationActivity lessons = next(courses, CourseSituationActivity.class);
        // Row 0 of the lesson list is the first lesson; its texts carry the date, the lesson
        // number, the attendance mark and the teacher.
        List<String> first = texts(row((RecyclerView) lessons.findViewById(R.id.swipe_target), 0));
        assertTrue(first.contains("2026-01-03"));
        assertTrue(first.contains("第1节"));
        assertTrue(first.contains("出勤"));
        assertTrue(first.contains("李老师"));
    }

    @Test
    public void aCourseTheChildDoesNotTakeHasNoLessons() {
        CourseSituationActivity lessons = situation("503");
        // Goods 503 is a course the child does not take, so the status page shows the load-failure
        // text instead of rows.
        untilShown(lessons.findViewById(R.id.statusPage), "加载失败，请重试");
    }
}
