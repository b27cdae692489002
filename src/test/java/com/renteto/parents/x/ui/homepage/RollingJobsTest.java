/*
 * Follows a rolling course from its list to a submitted order, on both the web and the native
 * screens. Each next screen is picked up with `next` or `waitForStart`, and the orders list is
 * compared before and after each submit. The prices asserted follow from a lesson price of 120.00:
 * 10 lessons give 1200.00, 20 give 2400.00 and 25 give 3000.00. Other tests check that typed
 * counts are pulled into 1 to 999 and that an unknown course closes its page from a tip. The last
 * checks that a second submit of the same draft first offers the unpaid order.
 */
package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.StartScreens.idle;
import static com.renteto.parents.x.StartScreens.next;
import static com.renteto.parents.x.StartScreens.page;
import static com.renteto.parents.x.StartScreens.pageCalls;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.start;
import static com.renteto.parents.x.StartScreens.texts;
import static com.renteto.parents.x.StartScreens.untilShown;
import static com.renteto.parents.x.StartScreens.url;
import static com.renteto.parents.x.StartScreens.waitForStart;
import static com.renteto.parents.x.ui.homepage.CoursesScreens.orders;
import static com.renteto.parents.x.ui.homepage.CoursesScreens.rows;
import static com.renteto.parents.x.ui.homepage.CoursesScreens.tip;
import static com.renteto.parents.x.ui.homepage.CoursesScreens.tipText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renteto.parents.api.response.RollingSubmitResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.ui.homepage.activity.RollingCourseActivity;
import com.renteto.parents.x.ui.homepage.activity.RollingCourseDetailsActivity;
import com.renteto.parents.x.ui.homepage.activity.RollingDetailsWebActivity;
import com.renteto.parents.x.ui.homepage.activity.RollingSearchWebActivity;
import com.renteto.parents.x.ui.homepage.activity.RollingSubOrderActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.widget.flowlayout.TagFlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Rolling courses: the city's courses browsed (as a web list, or the native list), a course's
 * lessons chosen, and the order submitted for the child.
 */
@RunWith(RobolectricTestRunner.class)
public class RollingJobsTest {

    @Rule
    public final TestRule session = StartScreens.rule();

    /**
     * Builds a rolling filter from a default builder. The web list started with it loads a URL
     * carrying `city_id=1`.
     */
    private static Intent withFilter() {
        return new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToRolling());
    }

    @Test
    public void aCourseChosenOnTheWebListIsOrderedForTheChild() {
        RollingSearchWebActivity list = start(RollingSearchWebActivity.class, withFilter());
        assertTrue(url(list).contains("city_id=1"));

        // The details page receives the call's JSON unchanged, as its "PARAMS" extra.
        pageCalls(page(list), "toScrollClassDetail", "{\"course_id\":\"801\"}");
        RollingDetailsWebActivity details = next(list, RollingDetailsWebActivity.class);
        assertEquals("{\"course_id\":\"801\"}", details.getIntent().getStringExtra("PARAMS"));

        // `purchase_number` 20 becomes the lesson count on the order page, and 20 × 120.00 =
        // 2400.00 is both the total shown and the money ordered.
        pageCalls(page(details), "toCourseRollPurchaseDetails", "{\"course_id\":\"801\",\"purchase_number\":\"20\"}");
        RollingSubOrderActivity order = next(details, RollingSubOrderActivity.class);
        View screen = order.findViewById(android.R.id.content);
        // The order page fills in after loading; waiting for the child's name makes the lines
        // below read a filled page.
        untilShown(screen, "王小明");
        assertTrue(texts(screen).contains("购买课时：20/课时"));
        assertTrue(texts(screen).contains("¥2400.00"));

        int before = orders().size();
        order.findViewById(R.id.tvSubOrder).performClick();
        Intent pay = next(order, PayOrderConfirmActivity.class).getIntent();
        // The payment screen is told the order type as the string "3".
        assertEquals("3", pay.getStringExtra("ORDERTYPE"));
        List<JsonObject> orders = orders();
        assertEquals(before + 1, orders.size());
        JsonObject placed = orders.get(orders.size() - 1);
        assertEquals("2400.00", placed.get("money").getAsString());
        // The new order must belong to student "1" and name the course title followed by the
        // lesson count.
        assertEquals("1", placed.get("student_id").getAsString());
        assertEquals("结构素描随到随学 20课时", placed.getAsJsonArray("goods_names").get(0).getAsString());
    }

    @Test
    public void aTypedLessonCountIsKeptInRangeAndOrdered() {
        RollingCourseActivity list = start(RollingCourseActivity.class, withFilter());
        // the three courses of Shenzhen's campuses
        RecyclerView courses = rows(list, R.id.swipe_target, 3);
        // Row 0 must be the course whose details and prices the rest of this test uses.
        assertTrue(texts(row(courses, 0)).contains("结构素描随到随学"));
        row(courses, 0).performClick();

        RollingCourseDetailsActivity details = next(list, RollingCourseDetailsActivity.class);
        View screen = details.findViewById(android.R.id.content);
        // the first lesson count is chosen: 10 lessons of 120.00
        untilShown(screen, "¥1200.00");

        // The one-to-one item is clicked before the count is typed. The total then follows the
        // typed count: 25 × 120.00 = 3000.00.
        details.findViewById(R.id.itemOneToOne).performClick();
        EditText count = (EditText) details.findViewById(R.id.num);
        count.setText("25");
        assertTrue(texts(screen).contains("¥3000.00"));
        // Out-of-range counts are rewritten in the field itself: 0 becomes 1 and 1200 becomes 999.
        // These are the two bounds this test expects.
        count.setText("0");
        assertEquals("1", count.getText().toString());
        count.setText("1200");
        assertEquals("999", count.getText().toString());
        // Set back to 25 so the order page opened by enter shows 25 lessons.
        count.setText("25");

        details.findViewById(R.id.enter).performClick();
        RollingSubOrderActivity order = next(details, RollingSubOrderActivity.class);
        untilShown(order.findViewById(android.R.id.content), "购买课时：25/课时");
    }

    @Test
    public void theFirstLessonCountIsOrderedUntilUnchosen() {
        // Started straight from course id "801", without the list.
        RollingCourseDetailsActivity details = start(RollingCourseDetailsActivity.class,
                new Intent().putExtra(RollingCourseDetailsActivity.ROLLINGID, "801"));
        untilShown(details.findViewById(android.R.id.content), "¥1200.00");

        // the count shown chosen is the one ordered
        details.findViewById(R.id.enter).performClick();
        // The draft travels as a parcelable extra. Its `purchase_number` is the preselected first
        // count, 10.
        RollingSubmitResponse.RollingOrder draft = waitForStart(details)
                .getParcelableExtra(RollingSubOrderActivity.ROLLINGSUBBEAN);
        assertEquals("10", draft.purchase_number);
        // The pause comes between the first start and tapping the tag, so the next click is not
        // mixed with the first.
        idle(600);

        // the chosen count tapped again is unchosen
        ((TagFlowLayout) details.findViewById(R.id.flowLayout)).getChildAt(0).performClick();
        details.findViewById(R.id.enter).performClick();

        // With no count chosen, enter shows only the toast. After a short idle, no activity must
        // have been started.
        assertEquals("请您先选择要购买的课时", ShadowToast.getTextOfLatestToast());
        idle(100);
        assertEquals(null, shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void aCourseNoLongerSoldClosesItsPage() {
        // Course "999" is unknown. The page shows a tip whose right button finishes it.
        RollingCourseDetailsActivity details = start(RollingCourseDetailsActivity.class,
                new Intent().putExtra(RollingCourseDetailsActivity.ROLLINGID, "999"));
        Dialog tip = tip();
        assertEquals("课程有误请返回重新选择!", tipText(tip));
        tip.findViewById(R.id.rightButton).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void anUnpaidOrderOfTheSameCourseIsOfferedFirst() {
        RollingDetailsWebActivity details = start(RollingDetailsWebActivity.class,
                new Intent().putExtra("PARAMS", "{\"course_id\":\"803\"}"));
        // Course 803 is passed in as the details page's "PARAMS", the way the web list passes it.
        pageCalls(page(details), "toCourseRollPurchaseDetails", "{\"course_id\":\"803\",\"purchase_number\":\"10\"}");
        // The same draft intent builds both order pages below, so both submits are for the same
        // course, child and count.
        Intent draft = waitForStart(details);

        RollingSubOrderActivity first = Robolectric.buildActivity(RollingSubOrderActivity.class, draft).setup().get();
        untilShown(first.findViewById(android.R.id.content), "王小明");
        first.findViewById(R.id.tvSubOrder).performClick();
        next(first, PayOrderConfirmActivity.class);
        // The count after the first order, which is still unpaid; the second submit must not add
        // to it before the user chooses.
        int placed = orders().size();

        RollingSubOrderActivity again = Robolectric.buildActivity(RollingSubOrderActivity.class, draft).setup().get();
        untilShown(again.findViewById(android.R.id.content), "王小明");
        // This submit shows the tip naming the child instead of placing an order. The count stays
        // at `placed`.
        again.findViewById(R.id.tvSubOrder).performClick();
        Dialog tip = tip();
        assertEquals(placed, orders().size());
        assertEquals("王小明已有该课程待支付的订单，是否支付原单？", tipText(tip));

        // "继续支付" orders once more without the check
        tip.findViewById(R.id.rightButton).performClick();
        next(again, PayOrderConfirmActivity.class);
        // Only after the choice does the second order land, one more than before.
        assertEquals(placed + 1, orders().size());
    }
}
