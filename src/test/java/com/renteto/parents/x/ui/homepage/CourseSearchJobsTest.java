package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.ui.homepage.CoursesScreens.open;
import static com.renteto.parents.x.ui.homepage.CoursesScreens.popup;
import static com.renteto.parents.x.ui.homepage.CoursesScreens.row;
import static com.renteto.parents.x.ui.homepage.CoursesScreens.untilCount;
import static com.renteto.parents.x.ui.homepage.CoursesScreens.untilRows;
import static com.renteto.parents.x.ui.homepage.HomeSession.untilShown;
import static com.renteto.parents.x.ui.homepage.HomeSession.untilVisible;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.MyArtCourseResponse;
import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.CourseCollectionActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseSearchListTempletFitstActivity;
import com.renteto.parents.x.ui.homepage.activity.ElsonClassDetailsActivity;
import com.renteto.parents.x.ui.homepage.activity.HopeArtCourseListActivity;
import com.renteto.parents.x.ui.homepage.activity.LessonAndCommentActivity;
import com.renteto.parents.x.ui.homepage.activity.MyArtCourseActivity;
import com.renteto.parents.x.ui.homepage.activity.OtoSearchListFirstTempletActivity;
import com.renteto.parents.x.ui.homepage.adapter.SearchCoursesAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.fragment.CourseSearchFragment;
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
    public final TestRule session = HomeSession.rule();

    @Test
    public void theCitysCoursesAreFilteredByTeacherAndNameAndPaged() {
        CourseSearchListTempletFitstActivity screen = open(CourseSearchListTempletFitstActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToCourse()));
        RecyclerView courses = (RecyclerView) screen.findViewById(R.id.recycleView);
        untilCount(courses, 5);
        // a short first page is the last one
        ((SwipeToLoadLayout) screen.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        HomeSession.idle(300);
        assertEquals(5, courses.getAdapter().getItemCount());

        // the teacher filter of the bar: 全部老师, then the teachers of the city's courses by letter
        screen.findViewById(R.id.sortFilterHolder).performClick();
        ListView teachers = (ListView) popup().getContentView().findViewById(R.id.lvlist);
        untilCount(teachers, 4);
        // 王老师, after 李老师
        teachers.performItemClick(null, 2, 2);
        untilCount(courses, 1);
        assertEquals("暑期素描短期班", ((SearchCoursesAdapter) courses.getAdapter()).getItem(0).name);

        ((EditText) screen.findViewById(R.id.search)).setText("无此课程");
        untilVisible(screen.findViewById(R.id.emptyPage));
    }

    @Test
    public void theCourseCollectionOpensOnTheCitysClassCourses() {
        CourseCollectionActivity screen = open(CourseCollectionActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToCourse()));
        untilRows(screen, CourseSearchFragment.class, R.id.recycleView, 5);
    }

    @Test
    public void coursesFoundByNameAreGroupedByKind() {
        HopeArtCourseListActivity screen = open(HopeArtCourseListActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().condition("美术").buildToCourse()));
        ListView kinds = (ListView) screen.findViewById(R.id.swipe_target);
        untilCount(kinds, 1);
        SearchCourseResponse.ResultBean.CourseList allYear = (SearchCourseResponse.ResultBean.CourseList) kinds.getAdapter().getItem(0);
        assertEquals(1, allYear.type);
        assertEquals(3, allYear.class_list.size());
        untilShown(kinds, "常年课程");
    }

    @Test
    public void oneToOneCoursesAreFilteredByTeachingMode() {
        OtoSearchListFirstTempletActivity screen = open(OtoSearchListFirstTempletActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToOneToOne()));
        RecyclerView courses = (RecyclerView) screen.findViewById(R.id.swipe_target);
        untilCount(courses, 4);

        screen.findViewById(R.id.otherFilterHolder).performClick();
        RecyclerView modes = (RecyclerView) popup().getContentView().findViewById(R.id.otoModelRecycle);
        // 一对二
        row(modes, 2).performClick();
        untilCount(courses, 1);
    }

    @Test
    public void aClassOrdersLessonsShowWhichWereAttended() {
        ElsonClassDetailsActivity screen = open(ElsonClassDetailsActivity.class, new Intent().putExtra("orderID", "9102"));
        RecyclerView lessons = (RecyclerView) screen.findViewById(R.id.swipe_target);
        // the header and 24 lessons, 8 of them attended
        untilCount(lessons, 25);
        untilShown(lessons, "少儿水彩周日班");
        untilShown(screen.findViewById(android.R.id.content), "已上课");
    }

    @Test
    public void aClassOrderThatIsNotThereIsTold() {
        open(ElsonClassDetailsActivity.class, new Intent().putExtra("orderID", "1"));
        HomeSession.untilToast("订单不存在");
    }

    @Test
    public void theChildsCoursesOpenOnTheCommentsTheMessageNames() {
        LessonAndCommentActivity screen = open(LessonAndCommentActivity.class, new Intent().putExtra("CURRENTPAGE", 1));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.myChildWorkPager)).getCurrentItem());
        untilRows(screen, TeacherCommentsFragment.class, R.id.swipe_target, 2);
        ((ToolbarWrapper) screen.findViewById(R.id.toolbar)).getRightImageButton().performClick();
        assertEquals(ParentCommentsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theChildsCoursePackagesShowTheirHoursAndClasses() {
        MyArtCourseActivity screen = Robolectric.buildActivity(MyArtCourseActivity.class).setup().get();
        ListView packages = (ListView) screen.findViewById(R.id.swipe_target);
        untilCount(packages, 3);
        // the latest bought first: 结构素描, whose class has not begun
        MyArtCourseResponse.ResultBean.ArtCourseBean latest = (MyArtCourseResponse.ResultBean.ArtCourseBean) packages.getAdapter().getItem(0);
        assertEquals("2026-12-01", latest.date);
        assertEquals("32", latest.enrolment_class_hour);
        untilShown(packages, "剩余课时：32");
        untilShown(packages, "素描入门班");
    }
}
