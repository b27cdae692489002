/*
 * Checks the shop car screen, started with Robolectric's buildActivity, against the single cart
 * row the session seeds. The test waits for the adapter to report one campus group and builds the
 * group and child row views through the adapter. It then enters edit mode and tries a delete with
 * nothing chosen, which is refused. Finally it selects all and deletes, after which both the
 * screen and the shopping_carts table are empty.
 */
package com.renteto.parents.x.ui.timetable;

import static com.renteto.parents.x.ui.timetable.TimetableSession.until;
import static com.renteto.parents.x.ui.timetable.TimetableSession.visible;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.ShopCarActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop car: its courses by campus, the count and total of those chosen, and chosen ones
 * removed; removing with none chosen is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCarJobsTest {

    @Rule
    public final TestRule session = TimetableSession.rule();

    @Test
    public void chosenCoursesAreCountedAndRemoved() {
        final ShopCarActivity screen = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        final ExpandableListView list = screen.findViewById(R.id.swipe_target);
        // The adapter is set after the cart loads, so both its presence and its one campus group
        // are polled.
        until(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        // Group and child views are built by calling the adapter directly rather than by reading
        // the list's children.
        View group = list.getExpandableListAdapter().getGroupView(0, true, null, list);
        assertEquals("福田校区", ((TextView) group.findViewById(R.id.tv_title_parent)).getText().toString());
        View course = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("暑期素描短期班", ((TextView) course.findViewById(R.id.tv_course_item_title)).getText().toString());

        // Delete is only reached in edit mode; with nothing chosen, the toast refuses it.
        TimetableSession.click(screen.findViewById(R.id.tv_shop_car_edit));
        TimetableSession.click(screen.findViewById(R.id.id_tv_delete_all));
        assertEquals("请先选择删除的课程", ShadowToast.getTextOfLatestToast());

        // Selecting all chooses the one seeded course: a count of 1 and a total of 1280.00.
        TimetableSession.click(screen.findViewById(R.id.id_cb_select_all));
        assertEquals("已选1门课程", ((TextView) screen.findViewById(R.id.tv_course_select_count)).getText().toString());
        assertEquals("合计：¥1280.00", ((TextView) screen.findViewById(R.id.id_tv_totalPrice)).getText().toString());
        TimetableSession.click(screen.findViewById(R.id.id_tv_delete_all));

        // The empty-car view is awaited, then the table must hold no rows, so the delete reached
        // the session's data.
        until(visible(screen.findViewById(R.id.id_rl_cart_is_empty)));
        assertEquals(0, TimetableSession.table("shopping_carts").size());
    }
}
