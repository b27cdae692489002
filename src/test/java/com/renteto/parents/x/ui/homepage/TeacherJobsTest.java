/*
 * Checks the teacher list and a teacher's detail screen against the session's data. The list test
 * waits for four teachers, then opens the filter popup, picks female and confirms, and expects two
 * left in a set order. The detail test waits for the header texts, then moves the `ViewPager` to
 * the course tab and to the comment tab and waits for each fragment's rows. In the comments it
 * checks the grade and the bad-comment count, and that tapping that count narrows the list to the
 * one bad comment.
 */
package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.StartScreens.fragmentView;
import static com.renteto.parents.x.StartScreens.holds;
import static com.renteto.parents.x.StartScreens.idle;
import static com.renteto.parents.x.StartScreens.popup;
import static com.renteto.parents.x.StartScreens.start;
import static com.renteto.parents.x.StartScreens.until;
import static com.renteto.parents.x.StartScreens.untilRows;
import static com.renteto.parents.x.StartScreens.untilShown;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherSearchListFirstTempletActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.fragment.TeacherCommentPageFragment;
import com.renteto.parents.x.ui.homepage.fragment.TeacherCoursePageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Teachers: the city's teachers listed and filtered by sex; a teacher's page with the
 * introduction, courses and parents' comments.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherJobsTest {

    @Rule
    public final TestRule session = StartScreens.rule();

    @Test
    public void theCitysTeachersAreListedAndFilteredBySex() {
        // A default teacher filter. The list loads on start with no further input.
        TeacherSearchListFirstTempletActivity screen = start(TeacherSearchListFirstTempletActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToTeacher()));
        ListView teachers = (ListView) screen.findViewById(R.id.swipe_target);
        until(holds(teachers, 4));

        // The filter opens as a popup; its content view holds the sex choices and the confirm
        // button.
        screen.findViewById(R.id.otherFilterHolder).performClick();
        View filter = popup().getContentView();
        filter.findViewById(R.id.female).performClick();
        // The short idle between picking female and pressing sure lets the choice register first.
        idle(50);
        filter.findViewById(R.id.sure).performClick();
        until(holds(teachers, 2));
        // Both remaining teachers are read from the adapter by position, so the order of the
        // filtered result is checked too.
        assertEquals("李老师", ((TeachersResponse.Result.Teacher) teachers.getAdapter().getItem(0)).realname);
        assertEquals("刘老师", ((TeachersResponse.Result.Teacher) teachers.getAdapter().getItem(1)).realname);
    }

    @Test
    public void aTeachersPageShowsTheIntroductionAndTheCourses() {
        // Teacher 301 at campus 1. The counter string formatted with "3" matches the three rows
        // the course tab lists below.
        TeacherDetailActivity screen = start(TeacherDetailActivity.class,
                new Intent().putExtra("TEACHER_ID", "301").putExtra("CAMPUS_ID", "1"));
        untilShown(screen.findViewById(R.id.name), "李老师");
        assertEquals(screen.getString(R.string.text_teacher_detail_course_counter, "3"),
                ((TextView) screen.findViewById(R.id.courseCounter)).getText().toString());
        untilShown(screen.findViewById(R.id.introduce), "美术教育专业毕业,擅长儿童创意画教学。");

        ViewPager tabs = (ViewPager) screen.findViewById(R.id.contents);
        // Tab 1 holds the course fragment, whose list must reach three rows.
        tabs.setCurrentItem(1);
        untilRows(screen, TeacherCoursePageFragment.class, R.id.swipe_target, 3);

        // the comments of the parents, five of them, one bad
        tabs.setCurrentItem(2);
        // The comment fragment's view is looked up only after the pager has moved to tab 2.
        View comments = fragmentView(screen, TeacherCommentPageFragment.class);
        ListView list = (ListView) comments.findViewById(R.id.swipe_target);
        until(holds(list, 5));
        // The grade is shown with one decimal and the unit suffix. The bad count is the string
        // resource formatted with "1".
        assertEquals("3.6分", ((TextView) comments.findViewById(R.id.gradeCounter)).getText().toString());
        assertEquals(screen.getString(R.string.text_comment_level_violent, "1"),
                ((TextView) comments.findViewById(R.id.violentAppraiseCounter)).getText().toString());
        // Tapping the bad count filters the five comments down to the one bad comment.
        comments.findViewById(R.id.violentAppraiseCounter).performClick();
        until(holds(list, 1));
    }

}
