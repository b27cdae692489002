/*
 * Runs the live-course screens under Robolectric: LiveStreamActivity's live and finished tabs,
 * LookCoursePlanActivity's lesson list, and classroom entry. tab() finds a fragment's view and
 * waits for its rows. alert() waits for the AlertDialog raised by the classroom's answer, skipping
 * the ProgressDialog shown while entering. One test adds nine lessons to the server's live_lessons
 * table before opening a course, so its list must page from 10 rows to 12.
 */
package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.StartScreens.fragmentView;
import static com.renteto.parents.x.StartScreens.holds;
import static com.renteto.parents.x.StartScreens.idle;
import static com.renteto.parents.x.StartScreens.next;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.start;
import static com.renteto.parents.x.StartScreens.texts;
import static com.renteto.parents.x.StartScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.ui.homepage.activity.LiveStreamActivity;
import com.renteto.parents.x.ui.homepage.activity.LookCoursePlanActivity;
import com.renteto.parents.x.ui.homepage.fragment.FinishLiveStreamFragment;
import com.renteto.parents.x.ui.homepage.fragment.OnLineLiveStreamFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Live courses: the child's live and finished courses listed, a course's lessons, and a classroom
 * entered through the live-classroom stand-in (whose service answers that it can't be reached).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    @Rule
    public final TestRule session = StartScreens.rule();

    private static LiveStreamActivity live() {
        // CURRENTPAGE 0 opens the live tab first.
        return start(LiveStreamActivity.class, new Intent().putExtra("CURRENTPAGE", 0));
    }

    /** The list of the tab's fragment, once it holds the rows. */
    private static RecyclerView tab(LiveStreamActivity live, Class<? extends Fragment> type, int count) {
        return CoursesScreens.rows(fragmentView(live, type), R.id.swipe_target, count);
    }

    /** Waits for the alert the classroom's answer brings up, and gives its words. */
    private static String alert() {
        // ProgressDialog is a subclass of AlertDialog, so it is excluded explicitly; otherwise the
        // entering dialog would be taken for the answer.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String words = shadowOf(dialog).getMessage().toString();
        // Dismissed after reading, so a later wait cannot find the same dialog again.
        dialog.dismiss();
        return words;
    }

    @Test
    public void aLiveCourseIsOpenedAndItsClassroomEntered() {
        LiveStreamActivity live = live();
        RecyclerView courses = tab(live, OnLineLiveStreamFragment.class, 2);
        assertTrue(texts(row(courses, 0)).contains("线上创意画直播课"));
        assertTrue(texts(row(courses, 0)).contains("每周六 19:00-20:00"));

        // the course not started yet can't be entered
        row(courses, 1).findViewById(R.id.tv_goto_classroom).performClick();
        assertEquals("直播课程暂未开始", ShadowToast.getTextOfLatestToast());

        row(courses, 0).findViewById(R.id.tv_see_course).performClick();
        LookCoursePlanActivity plan = next(live, LookCoursePlanActivity.class);
        // The serial extra is what the plan screen receives for the first course.
        assertEquals("806120001", plan.getIntent().getStringExtra("serial"));
        // Three lessons: one with playback, one to enter, and one not yet started.
        RecyclerView lessons = CoursesScreens.rows(plan, R.id.swipe_target, 3);
        assertTrue(texts(row(lessons, 0)).contains("课程回放"));
        assertTrue(texts(row(lessons, 1)).contains("进入教室"));

        row(lessons, 2).findViewById(R.id.tv_course_playback).performClick();
        assertEquals("课程暂未开始", ShadowToast.getTextOfLatestToast());

        row(lessons, 1).findViewById(R.id.tv_course_playback).performClick();
        // Entering first shows this progress text; the alert read next carries the
        // WaitingForNetwork string.
        assertEquals("正在进入教室...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals(plan.getString(R.string.WaitingForNetwork), alert());
    }

    @Test
    public void aCourseOfTwelveLessonsShowsThemPageByPageWithoutRepeats() {
        // Lessons 4 to 12, nine in all, bring course 1501 to twelve, more than one page of 10.
        for (int i = 4; i <= 12; i++) {
            JsonObject lesson = new JsonObject();
            lesson.addProperty("goods_id", "1501");
            lesson.addProperty("unit_name", "第" + i + "单元");
            lesson.addProperty("live_status", "2");
            StartScreens.server.state.table("live_lessons").add(lesson);
        }
        LookCoursePlanActivity plan = start(LookCoursePlanActivity.class,
                new Intent().putExtra("GOODS_ID", "1501").putExtra("STUDENT_ID", "1"));
        // The first page stops at 10 rows, and loading more brings in the last 2.
        RecyclerView lessons = CoursesScreens.rows(plan, R.id.swipe_target, 10);
        ((SwipeToLoadLayout) plan.findViewById(R.id.swipToLoadLayout)).setLoadingMore(true);
        until(holds(lessons, 12));
        idle(300);
        // Settling and recounting would catch a page appended twice, which would give more than
        // 12.
        assertEquals(12, lessons.getAdapter().getItemCount());
    }

    @Test
    public void finishedCoursesShowTheirRefundAndCanNotBeWatched() {
        LiveStreamActivity live = live();
        ((ViewPager) live.findViewById(R.id.myChildWorkPager)).setCurrentItem(1);
        RecyclerView courses = tab(live, FinishLiveStreamFragment.class, 2);
        // The second finished course shows its refund time.
        assertTrue(texts(row(courses, 1)).contains("退费时间：2026-05-20 10:00:00"));

        row(courses, 1).findViewById(R.id.tv_see_course).performClick();
        LookCoursePlanActivity plan = next(live, LookCoursePlanActivity.class);
        RecyclerView lessons = CoursesScreens.rows(plan, R.id.swipe_target, 1);
        assertTrue(texts(row(lessons, 0)).contains("已退费"));
        row(lessons, 0).findViewById(R.id.tv_course_playback).performClick();
        // Playback of a refunded lesson answers with this toast.
        assertEquals("您的课程已退费,无法查看", ShadowToast.getTextOfLatestToast());
    }
}
