/*
 * Exercises the course search screens under Robolectric. It covers the city's class-course list
 * with its teacher filter, paging and name search; a course filter handed in by the opener; the
 * teacher popup's letter bar; and a teacher choice after a free-trial filter, followed by a
 * refresh. It also covers the course collection, name search grouped by kind, one-to-one teaching
 * modes, class-order lessons and the child's comments. Screens start with a SearchFilter built for
 * courses or for one-to-one. Each test waits for a row count before acting, because the data
 * arrives asynchronously. pullAfterATeacherChoice runs the same steps on two screens that keep
 * their list under different ids.
 */
package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.StartScreens.holds;
import static com.renteto.parents.x.StartScreens.idle;
import static com.renteto.parents.x.StartScreens.next;
import static com.renteto.parents.x.StartScreens.popup;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.start;
import static com.renteto.parents.x.StartScreens.toasted;
import static com.renteto.parents.x.StartScreens.until;
import static com.renteto.parents.x.StartScreens.untilRows;
import static com.renteto.parents.x.StartScreens.untilShown;
import static com.renteto.parents.x.StartScreens.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.ui.homepage.activity.CourseCollectionActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseSearchListTempletFitstActivity;
import com.renteto.parents.x.ui.homepage.activity.ElsonClassDetailsActivity;
import com.renteto.parents.x.ui.homepage.activity.HopeArtCourseListActivity;
import com.renteto.parents.x.ui.homepage.activity.LessonAndCommentActivity;
import com.renteto.parents.x.ui.homepage.activity.OtoSearchListFirstTempletActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.adapter.SearchCoursesAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.fragment.CourseSearchFragment;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.mine.activity.ParentCommentsActivity;
import com.renteto.parents.x.ui.mine.fragment.TeacherCommentsFragment;
import com.renteto.parents.x.widget.ToolbarWrapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Courses: class courses of the city searched by teacher and name, paged; courses found by
 * name, grouped by kind; the course collection; one-to-one courses filtered by teaching mode; a
 * class order's lessons; the child's courses and the comments received; the child's course
 * packages.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseSearchJobsTest {

    @Rule
    public final TestRule session = StartScreens.rule();

    @Test
    public void theCitysCoursesAreFilteredByTeacherAndNameAndPaged() {
        CourseSearchListTempletFitstActivity screen = start(CourseSearchListTempletFitstActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToCourse()));
        RecyclerView courses = (RecyclerView) screen.findViewById(R.id.recycleView);
        // Five rows is the whole city list for the plain course filter, which later tests compare
        // against.
        until(holds(courses, 5));
        // a short first page is the last one
        ((SwipeToLoadLayout) screen.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Gives the load-more request time to come back; the count must still be 5, so the short
        // first page ends paging and nothing further is appended.
        idle(300);
        assertEquals(5, courses.getAdapter().getItemCount());

        // the teacher filter of the bar: 全部老师, then the teachers of the city's courses by letter
        screen.findViewById(R.id.sortFilterHolder).performClick();
        // The teacher list lives in the popup window's content view, not in the activity, so it is
        // looked up there.
        ListView teachers = (ListView) popup().getContentView().findViewById(R.id.lvlist);
        // Four entries: 全部老师 at position 0 plus three teachers.
        until(holds(teachers, 4));
        // 王老师, after 李老师
        teachers.performItemClick(null, 2, 2);
        until(holds(courses, 1));
        // The single remaining course is checked through the adapter's item rather than through
        // row text.
        assertEquals("暑期素描短期班", ((SearchCoursesAdapter) courses.getAdapter()).getItem(0).name);

        ((EditText) screen.findViewById(R.id.search)).setText("无此课程");
        // A name with no match empties the list, and the wait ends only once the empty page is
        // visible.
        until(visible(screen.findViewById(R.id.emptyPage)));
    }

    @Test
    public void aCourseFilterTheOpenerGivesIsApplied() {
        // A bare Activity acts as the opener, so startFrom has a real context and its started
        // intent can be followed with next().
        Activity source = Robolectric.buildActivity(Activity.class).setup().get();
        CourseFilterPopupWindow.CourseFilter freeTrial = new CourseFilterPopupWindow.CourseFilter();
        // mFreeTrail set to "1" asks for free-trial courses only.
        freeTrial.mFreeTrail = "1";
        CourseSearchListTempletFitstActivity.startFrom(source, new SearchFilter.Builder().buildToCourse(), freeTrial);
        CourseSearchListTempletFitstActivity screen = next(source, CourseSearchListTempletFitstActivity.class);
        RecyclerView courses = (RecyclerView) screen.findViewById(R.id.recycleView);
        // only the 4 of the city's 5 courses with a free trial
        until(holds(courses, 4));
        idle(300);
        // Settling and recounting shows the 4 are final, not a list still filling toward 5.
        assertEquals(4, courses.getAdapter().getItemCount());

        // the filter panel, opened and closed, takes its shade away with it
        screen.findViewById(R.id.tvClassDate).performClick();
        // The window itself is dismissed, without any button of the panel, and the shade must
        // still go with it.
        popup().dismiss();
        assertEquals(View.GONE, screen.findViewById(R.id.coveringVercital).getVisibility());
    }

    @Test
    public void aLetterTouchedOnTheTeachersBarShowsOverTheScreen() throws Exception {
        CourseSearchListTempletFitstActivity screen = start(CourseSearchListTempletFitstActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToCourse()));
        until(holds(screen.findViewById(R.id.recycleView), 5));
        screen.findViewById(R.id.sortFilterHolder).performClick();
        PopupWindow teachers = popup();
        until(holds(teachers.getContentView().findViewById(R.id.lvlist), 4));
        // L, the twelfth of the bar's 27 letters: 李老师
        View bar = teachers.getContentView().findViewById(R.id.ltlvlist);
        // The touch y is 11.5/27 of the bar's height, the middle of slot 11 when 27 letters share
        // the bar evenly: slots 0 to 10 end at 11/27, so the touch lands on L.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 11.5f / 27, 0));
        // The overlay is read from the popup's field named "overlay" through CampusJobsTest.field.
        TextView overlay = (TextView) CampusJobsTest.field(teachers, "overlay");
        assertEquals("L", overlay.getText().toString());
        // Being attached shows the letter is put on screen, not only set as text.
        assertTrue(overlay.isAttachedToWindow());
    }

    @Test
    public void aPullAfterATeacherChoiceListsTheTeachersCourses() {
        // This screen keeps its course list under recycleView.
        pullAfterATeacherChoice(start(CourseSearchListTempletFitstActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToCourse())), R.id.recycleView);
    }

    @Test
    public void aPullAfterATeacherChoiceInTheSearchListListsTheTeachersCourses() {
        // SearchListActivity keeps the same list under swipe_target, which is why the helper takes
        // the id.
        pullAfterATeacherChoice(start(SearchListActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToCourse())), R.id.swipe_target);
    }

    private void pullAfterATeacherChoice(Activity screen, int listId) {
        RecyclerView courses = (RecyclerView) screen.findViewById(listId);
        until(holds(courses, 5));
        // only the courses with a free trial
        screen.findViewById(R.id.tvClassDate).performClick();
        PopupWindow filters = popup();
        // Ticking freeTrail and then pressing sure applies the filter, leaving 4 of the 5 courses.
        filters.getContentView().findViewById(R.id.freeTrail).performClick();
        filters.getContentView().findViewById(R.id.sure).performClick();
        until(holds(courses, 4));
        // a teacher chosen then searches anew, without the course filter: 张老师's piano course
        screen.findViewById(R.id.sortFilterHolder).performClick();
        ListView teachers = (ListView) popup().getContentView().findViewById(R.id.lvlist);
        until(holds(teachers, 4));
        // Position 3 is the third teacher, counting 全部老师 at 0.
        teachers.performItemClick(null, 3, 3);
        until(holds(courses, 1));
        final SearchCoursesAdapter found = (SearchCoursesAdapter) courses.getAdapter();
        // The item object is kept so the wait below can recognise a reloaded list by identity,
        // even when the reload brings back the same course.
        final Object shown = found.getItem(0);
        assertEquals("钢琴一对一", found.getItem(0).name);

        ((SwipeToLoadLayout) screen.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        final View emptyPage = screen.findViewById(R.id.emptyPage);
        // Ends when the empty page shows or the adapter holds a new item object; waiting on the
        // name alone would pass before the refresh returns.
        until(() -> emptyPage.getVisibility() == View.VISIBLE || found.getItem(0) != shown);
        // After the refresh the teacher choice still holds: one piano course, not the empty page.
        assertEquals(View.GONE, emptyPage.getVisibility());
        assertEquals(1, found.getItemCount());
        assertEquals("钢琴一对一", found.getItem(0).name);
    }

    @Test
    public void theCourseCollectionOpensOnTheCitysClassCourses() {
        CourseCollectionActivity screen = start(CourseCollectionActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToCourse()));
        // The collection's CourseSearchFragment list fills to 5 rows, as the plain city search
        // does.
        untilRows(screen, CourseSearchFragment.class, R.id.recycleView, 5);
    }

    @Test
    public void coursesFoundByNameAreGroupedByKind() {
        HopeArtCourseListActivity screen = start(HopeArtCourseListActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().condition("美术").buildToCourse()));
        ListView kinds = (ListView) screen.findViewById(R.id.swipe_target);
        until(holds(kinds, 1));
        // The single group is item 0; it has type 1, holds 3 classes, and its header shows 常年课程.
        SearchCourseResponse.ResultBean.CourseList allYear = (SearchCourseResponse.ResultBean.CourseList) kinds.getAdapter().getItem(0);
        assertEquals(1, allYear.type);
        assertEquals(3, allYear.class_list.size());
        untilShown(kinds, "常年课程");
    }

    @Test
    public void oneToOneCoursesAreFilteredByTeachingMode() {
        OtoSearchListFirstTempletActivity screen = start(OtoSearchListFirstTempletActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToOneToOne()));
        RecyclerView courses = (RecyclerView) screen.findViewById(R.id.swipe_target);
        // Four one-to-one courses appear before any mode is chosen.
        until(holds(courses, 4));

        screen.findViewById(R.id.otherFilterHolder).performClick();
        // The mode list sits in the popup under otoModelRecycle, not in the activity.
        RecyclerView modes = (RecyclerView) popup().getContentView().findViewById(R.id.otoModelRecycle);
        // 一对二
        row(modes, 2).performClick();
        // Choosing that mode narrows the list to one course.
        until(holds(courses, 1));
    }

    @Test
    public void aClassOrdersLessonsShowWhichWereAttended() {
        // Order 9102 is the class order whose lessons are listed.
        ElsonClassDetailsActivity screen = start(ElsonClassDetailsActivity.class, new Intent().putExtra("orderID", "9102"));
        RecyclerView lessons = (RecyclerView) screen.findViewById(R.id.swipe_target);
        // the header and 24 lessons, 8 of them attended
        until(holds(lessons, 25));
        untilShown(lessons, "少儿水彩周日班");
        // 已上课 is searched in the whole content view rather than only in the list.
        untilShown(screen.findViewById(android.R.id.content), "已上课");
    }

    @Test
    public void aClassOrderThatIsNotThereIsTold() {
        start(ElsonClassDetailsActivity.class, new Intent().putExtra("orderID", "1"));
        // Order id 1 is not on the server, so a toast reports it instead of a list.
        until(toasted("订单不存在"));
    }

    @Test
    public void theChildsCoursesOpenOnTheCommentsTheMessageNames() {
        // CURRENTPAGE 1 opens the pager on its second page, the comments tab, without a swipe.
        LessonAndCommentActivity screen = start(LessonAndCommentActivity.class, new Intent().putExtra("CURRENTPAGE", 1));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.myChildWorkPager)).getCurrentItem());
        // The TeacherCommentsFragment list fills with two comments.
        untilRows(screen, TeacherCommentsFragment.class, R.id.swipe_target, 2);
        ((ToolbarWrapper) screen.findViewById(R.id.toolbar)).getRightImageButton().performClick();
        // The intent of the toolbar's right button is read from the shadow, so
        // ParentCommentsActivity is checked without being run.
        assertEquals(ParentCommentsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

}
