/*
 * Drives the one-to-one course screen for course 801 through its custom-hours tier, the order
 * screen it opens and the pay screen after it. The helper view starts the course screen, waits for
 * the title and lays out the mode and tier containers before any test clicks them.
 * TimetableSession.next follows each started activity. The orders table the session exposes is
 * read to check what was written. A child with an empty campus_id is refused at submit, and course
 * id 899 gets a dialog whose confirm button finishes the screen.
 */
package com.renteto.parents.x.ui.timetable;

import static com.renteto.parents.x.StartScreens.dialogWith;
import static com.renteto.parents.x.StartScreens.layOut;
import static com.renteto.parents.x.StartScreens.withText;
import static com.renteto.parents.x.ui.timetable.TimetableSession.click;
import static com.renteto.parents.x.ui.timetable.TimetableSession.shows;
import static com.renteto.parents.x.ui.timetable.TimetableSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.OneToOneDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.OtoSubOrderActivity;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A one-to-one course viewed, its class hours priced by their tier, and its order placed for the
 * child at the child's campus; an order refused while no campus is chosen, and a course no longer
 * offered.
 */
@RunWith(RobolectricTestRunner.class)
public class OneToOneJobsTest {

    @Rule
    public final TestRule session = TimetableSession.rule();

    @Test
    public void aCourseIsPricedByItsHoursAndOrderedForTheChild() {
        OneToOneDetailsActivity details = view();
        // the cheapest tier is chosen first: 40 lessons at 200
        TextView cost = details.findViewById(R.id.count);
        assertEquals("¥8000.00", cost.getText().toString());

        // The item inside the zidingyi view switches to a free count typed into num.
        click(details.findViewById(R.id.zidingyi).findViewById(R.id.itemOneToOne));
        EditText count = details.findViewById(R.id.num);
        // 1500 is above the field's cap, so the field is rewritten to 999 and the cost follows the
        // capped count: 999 × 200 = 199800.
        count.setText("1500");
        assertEquals("999", count.getText().toString());
        assertEquals("¥199800.00", cost.getText().toString());
        // The hourly rate depends on the count: 15 hours cost 3150, that is 210 each, against 200
        // each at 999.
        count.setText("15");
        assertEquals("¥3150.00", cost.getText().toString());
        click(details.findViewById(R.id.enter));

        // next returns the activity the details screen started; the campus is awaited because the
        // child's data can arrive after start.
        OtoSubOrderActivity order = TimetableSession.next(details, OtoSubOrderActivity.class);
        until(shows(order, R.id.textCampus, "南山校区"));
        assertEquals("王小明", ((TextView) order.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("授课模式：一对一", ((TextView) order.findViewById(R.id.courseModel)).getText().toString());
        // The order screen carries the 15 hours and the ¥3150.00 chosen on the course screen.
        assertEquals("购买课时：15", ((TextView) order.findViewById(R.id.courseHour)).getText().toString());
        assertEquals("¥3150.00", ((TextView) order.findViewById(R.id.realCost)).getText().toString());
        click(order.findViewById(R.id.tvSubOrder));

        PayOrderConfirmActivity pay = TimetableSession.next(order, PayOrderConfirmActivity.class);
        assertEquals("¥3150.00", ((TextView) pay.findViewById(R.id.tv_pay_cost)).getText().toString());
        // The single order is the first row of orders: campus_id 1 is the child's campus shown
        // above, and status 0 is the order before payment.
        JsonObject placed = TimetableSession.table("orders").get(0).getAsJsonObject();
        assertEquals("8012", placed.get("oto_son_id").getAsString());
        assertEquals("1", placed.get("campus_id").getAsString());
        assertEquals("0", placed.get("status").getAsString());
    }

    @Test
    public void noOrderIsPlacedBeforeACampusIsChosen() {
        // a child bound to no campus chooses one of the school's
        TimetableSession.record("students", "id", "1").addProperty("campus_id", "");
        OneToOneDetailsActivity details = view();
        click(details.findViewById(R.id.enter));
        OtoSubOrderActivity order = TimetableSession.next(details, OtoSubOrderActivity.class);
        until(shows(order, R.id.textCampus, "校区选择"));

        // Submitting with the campus prompt still shown must toast, and must neither write an
        // order nor start the pay screen.
        click(order.findViewById(R.id.tvSubOrder));
        assertEquals("您尚未给孩子选择合适的校区，请选择校区", ShadowToast.getTextOfLatestToast());
        // idle(300) lets delayed work run before the checks, so an order sent late would still
        // show up in the table.
        TimetableSession.idle(300);
        assertEquals(0, TimetableSession.table("orders").size());
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void aCourseNoLongerOfferedClosesItsPage() {
        // Id 899 names a course no longer offered, so instead of the details the screen shows an
        // error dialog.
        OneToOneDetailsActivity details = TimetableSession.start(OneToOneDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OneToOneDetailsActivity.class)
                        .putExtra(OneToOneDetailsActivity.ONETOONEID, "899"));
        // The dialog only appears after the screen's request returns, so it is polled for before
        // dialogWith fetches it again for the click.
        until(() -> dialogWith("课程有误请返回重新选择!") != null);
        click(withText(dialogWith("课程有误请返回重新选择!").getWindow().getDecorView(), "确定"));
        // Confirming the dialog finishes the course screen.
        assertTrue(details.isFinishing());
    }

    /** The course page of the piano lessons, loaded with its modes and tiers laid out. */
    private static OneToOneDetailsActivity view() {
        OneToOneDetailsActivity details = TimetableSession.start(OneToOneDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OneToOneDetailsActivity.class)
                        .putExtra(OneToOneDetailsActivity.ONETOONEID, "801"));
        // The title is awaited so the modes and tiers are filled before their containers are laid
        // out.
        until(shows((TextView) details.findViewById(R.id.title), "钢琴一对一精品课"));
        // Both containers are laid out so their rows are measured and placed before the tests read
        // or click them.
        layOut(details.findViewById(R.id.showKeModel));
        layOut(details.findViewById(R.id.selectKeShi));
        return details;
    }
}
