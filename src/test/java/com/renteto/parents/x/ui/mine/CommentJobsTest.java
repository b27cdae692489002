/*
 * Comments on a lesson through the lesson-select screen and the comment form, with the session's
 * server tables as both the source and the store of records. setUp places a paid order for goods
 * 501, opens the lesson list for its sub-order, picks the row for the first lesson and keeps the
 * comment form that opens from it. The first test sends four stars with text, then reads the
 * comment back from the server table, from the parent's comment list and from the counts in the
 * evaluation tabs. The second test sends only spaces and checks both the refusing toast and that
 * no row was added.
 */
package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.clickItem;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.untilRows;
import static com.renteto.parents.x.ui.mine.MineSession.holds;
import static com.renteto.parents.x.ui.mine.MineSession.idle;
import static com.renteto.parents.x.ui.mine.MineSession.shows;
import static com.renteto.parents.x.ui.mine.MineSession.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.CommentCourseSelectActivity;
import com.renteto.parents.x.ui.mine.activity.CommentOnLessonsActivity;
import com.renteto.parents.x.ui.mine.activity.CommentSuccessActivity;
import com.renteto.parents.x.ui.mine.activity.MyEvaluationsActivity;
import com.renteto.parents.x.ui.mine.activity.ParentCommentsActivity;
import com.renteto.parents.x.ui.mine.fragment.TeacherCommentsFragment;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Lesson comments: a given lesson of a paid course commented with stars and text (an empty text is
 * refused), the comment among the parent's comments, and my evaluations counting the comments
 * given and the teachers' comments received.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {
    /**
     * The comment form opened by setUp; JUnit builds a new instance of the class for each test, so
     * every test starts from a freshly opened form.
     */
    private CommentOnLessonsActivity form;

    @Rule
    public final TestRule session = MineSession.rule();

    @Before
    public void setUp() {
        // The lesson screen is given a sub-order id made of the order id, an underscore and the
        // goods id, for example an order id followed by "_501".
        String subOrderId = MineOrders.paidOrder("501") + "_501";
        CommentCourseSelectActivity lessons = Robolectric.buildActivity(CommentCourseSelectActivity.class,
                new Intent().putExtra("orderID", subOrderId)).setup().get();
        final ListView list = lessons.findViewById(R.id.lvCourse);
        // The list must hold more than one entry because the first lesson sits at position 1, not
        // 0, and the lesson-number check just below guards that choice of row.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        assertEquals("第1节", ((TextView) row(list, 1).findViewById(R.id.tvLessonNum)).getText().toString());
        clickItem(list, 1);
        form = MineOrders.next(lessons, CommentOnLessonsActivity.class);
    }

    @Test
    public void aLessonIsCommentedAndListedAmongMyComments() {
        click(form.findViewById(R.id.star4));
        ((EditText) form.findViewById(R.id.commentContentBox)).setText("老师讲得很细致");
        form.findViewById(R.id.commentOnLessons).performClick();

        MineOrders.opened(form, CommentSuccessActivity.class);
        JsonObject comment = MineSession.server.state.table("parent_comments").get(0).getAsJsonObject();
        // The stored lesson id joins the goods id and the lesson number with an underscore, so
        // lesson 1 of goods 501 gives "501_1", and the fourth star gives the score "4".
        assertEquals("501_1", comment.get("lessons_id").getAsString());
        assertEquals("4", comment.get("class_effect_score").getAsString());

        final RecyclerView mine = Robolectric.buildActivity(ParentCommentsActivity.class).setup().get()
                .findViewById(R.id.swipe_target);
        // The parent's comment list loads from the server, so its row is only read once the list
        // holds the one comment just sent.
        until(holds(mine, 1));
        assertEquals("老师讲得很细致", ((TextView) row(mine, 0).findViewById(R.id.lessonComment)).getText().toString());

        // given: this comment; received: the two teachers' comments on the child
        final MyEvaluationsActivity evaluations = Robolectric.buildActivity(MyEvaluationsActivity.class).setup().get();
        ScrollIndicatorView tabs = evaluations.findViewById(R.id.indicator);
        // The counts appear inside the tab titles, so whole titles are compared, and each is
        // awaited because the titles only fill in after loading.
        until(shows((TextView) tabs.getItemView(0), "给出的评价(1)"));
        until(shows((TextView) tabs.getItemView(1), "收到的评价(2)"));
        ((ViewPager) evaluations.findViewById(R.id.myEvaluationsPager)).setCurrentItem(1);
        // The second page is selected before its fragment's list is looked up and awaited to hold
        // the two received comments.
        untilRows(evaluations, TeacherCommentsFragment.class, R.id.swipe_target, 2);
    }

    @Test
    public void anEmptyCommentIsRefused() {
        ((EditText) form.findViewById(R.id.commentContentBox)).setText("   ");
        form.findViewById(R.id.commentOnLessons).performClick();
        // Text made only of spaces counts as empty, and the refusal shows as a toast.
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        // Idling first gives any request a chance to reach the server, so the empty table
        // afterwards shows that nothing was sent.
        idle(300);
        assertEquals(0, MineSession.server.state.table("parent_comments").size());
    }
}
