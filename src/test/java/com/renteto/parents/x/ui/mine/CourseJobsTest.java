/*
 * Covers the children's courses pager, a course's attendance list, and the exam speciality and
 * level pickers, all against the session's server tables. Because the course pages live inside a
 * ViewPager, the waits lay it out on every check before looking up the page's list or empty view.
 * One test empties the enrollments table so the page starts out empty, then enrolls the child
 * through a paid order and presses refresh to make the course appear. The exam test picks through
 * two screens and reads the choices from static fields on ArtExamActivity, clearing them again at
 * the end.
 */
package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.ui.mine.MineSession.finishing;
import static com.renteto.parents.x.ui.mine.MineSession.holds;
import static com.renteto.parents.x.ui.mine.MineSession.layOut;
import static com.renteto.parents.x.ui.mine.MineSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.ArtExamActivity;
import com.renteto.parents.x.ui.mine.activity.AttendanceDetailsActivity;
import com.renteto.parents.x.ui.mine.activity.ChildrenCoursesActivity;
import com.renteto.parents.x.ui.mine.activity.ExamFirstLevelActivity;
import com.renteto.parents.x.ui.mine.activity.SelectExamLevelActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The children's courses, a course's attendance and the exam level chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    @Rule
    public final TestRule session = MineSession.rule();

    @Test
    public void theChildsCoursesAreShownOnItsPage() {
        ChildrenCoursesActivity screen = Robolectric.buildActivity(ChildrenCoursesActivity.class,
                new Intent().putExtra("PARCELABLE_ARGUMENTS", new ChildrenCoursesActivity.Arguments(null))).setup().get();
        final ViewPager pages = screen.findViewById(R.id.childrenCourses);
        until(() -> {
            // The pager is laid out on every check so that the page's views can be found by id
            // before the list's size is tested.
            layOut(pages);
            return pages.findViewById(R.id.swipe_target) != null && holds(pages.findViewById(R.id.swipe_target), 2).call();
        });
        View row = row((ListView) pages.findViewById(R.id.swipe_target), 0);
        assertEquals("少儿美术基础班", ((TextView) row.findViewById(R.id.lessonName)).getText().toString());
        assertEquals("正常开课", ((TextView) row.findViewById(R.id.lessonStatus)).getText().toString());
    }

    @Test
    public void aCourseBoughtWhileTheListWasEmptyIsShownOnRefresh() {
        JsonArray enrollments = MineSession.server.state.table("enrollments");
        // The table is emptied in place by removing from its head until nothing remains, so the
        // array held by the server state itself is the one that ends up empty.
        while (enrollments.size() > 0) {
            enrollments.remove(0);
        }
        ChildrenCoursesActivity screen = Robolectric.buildActivity(ChildrenCoursesActivity.class,
                new Intent().putExtra("PARCELABLE_ARGUMENTS", new ChildrenCoursesActivity.Arguments(null))).setup().get();
        final ViewPager pages = screen.findViewById(R.id.childrenCourses);
        until(() -> {
            layOut(pages);
            return pages.findViewById(R.id.emptyPage) != null && pages.findViewById(R.id.emptyPage).getVisibility() == View.VISIBLE;
        });
        // Later lookups go through the empty view's parent, the page itself, which keeps them on
        // this one page of the pager.
        View page = (View) pages.findViewById(R.id.emptyPage).getParent();

        // The enrollment is added only once the empty page is already showing, so the page can
        // learn of it only by refreshing.
        MineOrders.paidOrder("501");
        click(page.findViewById(R.id.refresh));

        until(holds(page.findViewById(R.id.swipe_target), 1));
        // After the refresh the list's layout is shown again and the empty view is hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.swipeToLoadLayout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.emptyPage).getVisibility());
    }

    @Test
    public void aCoursesAttendanceIsListedUpToTheNextLesson() {
        AttendanceDetailsActivity screen = Robolectric.buildActivity(AttendanceDetailsActivity.class, new Intent()
                .putExtra("COURSE_NAME", "少儿美术基础班").putExtra("GOODS_ID", "101").putExtra("STUDENT_ID", "1")
                .putExtra("MERCHANT_ID", "1001")).setup().get();
        final RecyclerView lessons = screen.findViewById(R.id.rcyAttendance);
        // More than one entry is needed so that the first and the last rows belong to different
        // lessons.
        until(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() > 1);
        assertEquals("出勤", status(lessons, 0));
        // The last row, the upcoming lesson, carries a different status text than the first,
        // attended one.
        assertEquals("未考勤", status(lessons, lessons.getAdapter().getItemCount() - 1));
    }

    @Test
    public void anExamLevelIsChosenForTheChosenSpeciality() {
        final ExamFirstLevelActivity specialities = Robolectric.buildActivity(ExamFirstLevelActivity.class).setup().get();
        final RecyclerView list = specialities.findViewById(R.id.swipe_target);
        until(holds(list, 3));
        row(list, 0).performClick();
        // Picking a speciality sets the static speciality id on ArtExamActivity at once, and row 0
        // gives "1".
        assertEquals("1", ArtExamActivity.exam_speciality_id);

        SelectExamLevelActivity levels = MineOrders.next(specialities, SelectExamLevelActivity.class);
        row((RecyclerView) levels.findViewById(R.id.recyclerView), 1).performClick();
        // Row 1 of the level list gives "12"; since static fields outlive the test, both are
        // cleared at its end.
        assertEquals("12", ArtExamActivity.exam_level_ids);
        assertTrue(levels.isFinishing());
        // the speciality screen closes with it
        until(finishing(specialities));
        // the exam screen forgets the filters when it closes; none was open here
        ArtExamActivity.exam_level_ids = null;
        ArtExamActivity.exam_speciality_id = null;
    }

    /**
     * The list is scrolled to the position first so that the row can be bound as a child view
     * before its status text is read.
     */
    private static String status(RecyclerView lessons, int position) {
        lessons.scrollToPosition(position);
        return ((TextView) row(lessons, position).findViewById(R.id.tvAttendanceStatus)).getText().toString();
    }
}
