/*
 * Exercises the leave form opened for goods 101, starting each test once the form shows the course
 * name loaded from the server. chooseFirstLesson opens the lesson picker, ticks its first lesson,
 * confirms it and hands the result back to the form. A leave with both a lesson and a reason is
 * stored as leave 2, and the records screen that opens next lists it first. Without a lesson a
 * toast refuses the leave; without a reason nothing new is stored, the form stays open and no
 * other screen starts. Each check on the leaves table counts from one because the server already
 * holds one leave.
 */
package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.x.StartScreens.answer;
import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.ui.mine.MineSession.holds;
import static com.renteto.parents.x.ui.mine.MineSession.idle;
import static com.renteto.parents.x.ui.mine.MineSession.shows;
import static com.renteto.parents.x.ui.mine.MineSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.AskForLeaveActivity;
import com.renteto.parents.x.ui.mine.activity.AskForLeaveRecordActivity;
import com.renteto.parents.x.ui.mine.activity.SelectLeaveCourseActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Leave: a lesson of the child's course chosen, the reason typed and the leave sent; the leave
 * records; a leave without a lesson or without a reason goes nowhere.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveJobsTest {
    /**
     * The form built in setUp, which every test drives after the course name has appeared on it.
     */
    private AskForLeaveActivity form;

    @Rule
    public final TestRule session = MineSession.rule();

    @Before
    public void setUp() {
        form = Robolectric.buildActivity(AskForLeaveActivity.class,
                new Intent().putExtra("GOODS_ID", "101")).setup().get();
        // Waiting for the course name makes sure the form's data has come back from the server
        // before any test touches it.
        until(shows((TextView) form.findViewById(R.id.tvCourseName), "少儿美术基础班"));
    }

    @Test
    public void leaveIsAskedForALessonWithAReasonAndShowsInTheRecords() {
        chooseFirstLesson();
        ((EditText) form.findViewById(R.id.commentContentBox)).setText("发烧在家休息");
        form.findViewById(R.id.tvSubmit).performClick();

        RecyclerView list = MineOrders.next(form, AskForLeaveRecordActivity.class).findViewById(R.id.swipe_target);
        // The new leave is stored with id "2", next to the one leave the table already held.
        assertEquals("发烧在家休息", MineSession.server.state.find("leaves", "id", "2").get("reason").getAsString());
        // The records list holds the earlier leave and the new one, with the new leave at row 0.
        until(holds(list, 2));
        assertEquals("发烧在家休息", ((TextView) row(list, 0).findViewById(R.id.tvLeaveReason)).getText().toString());
    }

    @Test
    public void withoutALessonNothingIsSent() {
        ((EditText) form.findViewById(R.id.commentContentBox)).setText("发烧在家休息");
        form.findViewById(R.id.tvSubmit).performClick();
        // The lesson check comes before anything is sent, so a typed reason alone is not enough to
        // pass.
        assertEquals("你还没有选择要请假的课次", ShadowToast.getTextOfLatestToast());
        // Idling before counting gives any request time to land, so a count of one shows that no
        // leave was added.
        idle(300);
        assertEquals(1, MineSession.server.state.table("leaves").size());
    }

    @Test
    public void withoutAReasonTheLeaveIsRefusedAndTheFormStays() {
        chooseFirstLesson();
        form.findViewById(R.id.tvSubmit).performClick();
        idle(500);
        assertEquals(1, MineSession.server.state.table("leaves").size());
        assertFalse(form.isFinishing());
        // nothing opened after the lesson picker
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** The lesson picker opened from the form, its first lesson ticked and confirmed. */
    private void chooseFirstLesson() {
        // The picker opens from the course row, and its result reaches the form only after answer
        // hands it over, which is why the lesson count is checked afterwards.
        click(form.findViewById(R.id.rlSelectCourse));
        SelectLeaveCourseActivity picker = MineOrders.next(form, SelectLeaveCourseActivity.class);
        row((RecyclerView) picker.findViewById(R.id.recyclerView), 0).performClick();
        click(((ToolbarWrapper) picker.findViewById(R.id.toolbar)).getRightTextButton());
        answer(form, picker);
        // The count text on the form confirms that exactly one lesson came back from the picker.
        assertEquals("已选1节", ((TextView) form.findViewById(R.id.tvSelectCourse)).getText().toString());
    }
}
