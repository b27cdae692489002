/*
 * Drives the sign-up path from the course web page to the order screen and on to the pay screen.
 * The helper signUp starts the web page, calls its lgSignClass bridge method and waits on the
 * order screen's coupon count. Each test then types a count into etCount and reads the realCost
 * total it produces. Submitting writes to the session's orders and coupons tables, and
 * HopePayOrderConfirmActivity is followed with TimetableSession.next.
 */
package com.renteto.parents.x.ui.timetable;

import static com.renteto.parents.x.StartScreens.page;
import static com.renteto.parents.x.StartScreens.pageCalls;
import static com.renteto.parents.x.ui.timetable.TimetableSession.record;
import static com.renteto.parents.x.ui.timetable.TimetableSession.shows;
import static com.renteto.parents.x.ui.timetable.TimetableSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailWebActivity;
import com.renteto.parents.x.ui.timetable.activity.HopePayOrderConfirmActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A course signed up for from its web page: the order for the child with a coupon and a count,
 * placed and handed to the pay screen; the total of a changed count; and a count the screen
 * refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Rule
    public final TestRule session = TimetableSession.rule();

    @Test
    public void anOrderIsPlacedForTheChildWithACouponAndACount() {
        final HopeSubOrderActivity screen = signUp();

        ((EditText) screen.findViewById(R.id.etCount)).setText("2");
        // The coupon row opens a chooser, and chooseItem(0) picks its first entry, the one coupon
        // counted as usable.
        screen.findViewById(R.id.rlCoupon).performClick();
        TimetableSession.chooseItem(0);
        // Two at 2880 is 5760, and the coupon brings it to 5710, so the coupon is worth 50.
        assertEquals("¥5710.00", ((TextView) screen.findViewById(R.id.realCost)).getText().toString());
        screen.findViewById(R.id.tvSubOrder).performClick();

        HopePayOrderConfirmActivity payScreen = TimetableSession.next(screen, HopePayOrderConfirmActivity.class);
        // The pay screen shows the order id that the orders row is looked up by.
        String orderId = ((TextView) payScreen.findViewById(R.id.tv_order_num)).getText().toString();
        JsonObject order = record("orders", "id", orderId);
        assertEquals("5710.00", order.get("money").getAsString());
        assertEquals("1", order.get("student_id").getAsString());
        assertEquals("2", order.get("purchase_number").getAsString());
        assertEquals("0", order.get("status").getAsString());
        // Coupon 7 is marked used once the order is placed.
        assertEquals("1", record("coupons", "coupon_id", "7").get("used").getAsString());
        assertEquals("¥5710.00", ((TextView) payScreen.findViewById(R.id.tv_pay_cost)).getText().toString());
    }

    @Test
    public void aCountOfNoneIsRefused() {
        HopeSubOrderActivity screen = signUp();

        ((EditText) screen.findViewById(R.id.etCount)).setText("0");
        // A count of 0 is refused at submit with a toast, before any order is sent.
        screen.findViewById(R.id.tvSubOrder).performClick();

        assertEquals("请输入购买数量", ShadowToast.getTextOfLatestToast());
        // idle(300) lets any delayed request run, so an order written late would still fail the
        // empty-table check.
        TimetableSession.idle(300);
        assertEquals(0, TimetableSession.table("orders").size());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aChangedCountShowsItsTotal() {
        HopeSubOrderActivity screen = signUp();
        // With the count at its start of 1, the total is one course at 2880.
        assertEquals("¥2880.00", ((TextView) screen.findViewById(R.id.realCost)).getText().toString());

        ((EditText) screen.findViewById(R.id.etCount)).setText("3");

        // 3 × 2880 = 8640, recomputed as soon as the text changes.
        assertEquals("¥8640.00", ((TextView) screen.findViewById(R.id.realCost)).getText().toString());
    }

    /** The course page's sign-up button (its bridge call) opens the order screen, loaded. */
    private static HopeSubOrderActivity signUp() {
        // The extras are keyed by plain strings and name goods 501.
        CourseDetailWebActivity page = TimetableSession.start(CourseDetailWebActivity.class,
                new Intent().putExtra("GOODS_ID", "501").putExtra("PARAMS", "1").putExtra("ISREBEWAL", ""));
        // pageCalls invokes the page's lgSignClass bridge method with this JSON, as the page's
        // sign-up button would; the key calss_type is written as the page sends it.
        pageCalls(page(page), "lgSignClass", "{\"goods_id\":\"501\",\"calss_type\":\"1\",\"end_date\":\"\",\"start_date\":\"\","
                + "\"current_time\":\"\",\"course_order_id\":\"\"}");
        final HopeSubOrderActivity screen = TimetableSession.next(page, HopeSubOrderActivity.class);
        // The coupon count loads after the screen opens, so it is awaited before the child and
        // course rows are checked.
        until(shows((TextView) screen.findViewById(R.id.tvCoupon), "1张可用"));
        assertEquals("王小明", ((TextView) screen.findViewById(R.id.tvChildName)).getText().toString());
        // One course row, for goods 501.
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.llCourses)).getChildCount());
        return screen;
    }
}
