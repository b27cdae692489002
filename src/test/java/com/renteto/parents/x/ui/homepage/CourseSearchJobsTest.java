package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.ui.homepage.CampusJobsTest.untilCount;
import static com.renteto.parents.x.ui.homepage.CampusJobsTest.untilVisible;
import static com.renteto.parents.x.ui.homepage.HomeSession.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Courses: class courses of the city searched by teacher and name, paged; courses found by
 * name, grouped by kind; the course collection; one-to-one courses filtered by teaching mode; a
 * class order's lessons; the child's courses and the comments received; the child's course
 * packages.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseSearchJobsTest {

    @Before
    public void setUp() {
        HomeSession.login();
    }

    @After
    public void tearDown() {
        HomeSession.end();
    }

    @Test
    public void theCitysCoursesAreFilteredByTeacherAndNameAndPaged() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseSearchListTempletFitstActivity.class)
                .putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToCourse());
        CourseSearchListTempletFitstActivity screen = Robolectric.buildActivity(CourseSearchListTempletFitstActivity.class, intent).setup().get();
        final RecyclerView courses = (RecyclerView) screen.findViewById(R.id.recycleView);
        untilItems(courses, 5);
        // a short first page is the last one
        ((SwipeToLoadLayout) screen.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        HomeSession.idle(300);
        assertEquals(5, courses.getAdapter().getItemCount());

        // the teacher filter of the bar: 全部老师, then the teachers of the city's courses by letter
        screen.findViewById(R.id.sortFilterHolder).performClick();
        final ListView teachers = (ListView) popup().getContentView().findViewById(R.id.lvlist);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return teachers.getAdapter() != null && teachers.getAdapter().getCount() == 4;
            }
        });
        // 王老师, after 李老师
        teachers.performItemClick(null, 2, 2);
        untilItems(courses, 1);
        assertEquals("暑期素描短期班", ((SearchCoursesAdapter) courses.getAdapter()).getItem(0).name);

        ((EditText) screen.findViewById(R.id.search)).setText("无此课程");
        untilVisible(screen.findViewById(R.id.emptyPage));
    }

    @Test
    public void theCourseCollectionOpensOnTheCitysClassCourses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseCollectionActivity.class)
                .putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToCourse());
        final CourseCollectionActivity screen = Robolectric.buildActivity(CourseCollectionActivity.class, intent).setup().get();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                    if (page instanceof CourseSearchFragment && page.getView() != null) {
                        RecyclerView courses = (RecyclerView) page.getView().findViewById(R.id.recycleView);
                        return courses.getAdapter() != null && courses.getAdapter().getItemCount() == 5;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void coursesFoundByNameAreGroupedByKind() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HopeArtCourseListActivity.class)
                .putExtra("SEARCH_FILTER", new SearchFilter.Builder().condition("美术").buildToCourse());
        HopeArtCourseListActivity screen = Robolectric.buildActivity(HopeArtCourseListActivity.class, intent).setup().get();
        ListView kinds = (ListView) screen.findViewById(R.id.swipe_target);
        untilCount(kinds, 1);
        SearchCourseResponse.ResultBean.CourseList allYear = (SearchCourseResponse.ResultBean.CourseList) kinds.getAdapter().getItem(0);
        assertEquals(1, allYear.type);
        assertEquals(3, allYear.class_list.size());
        HomeSession.untilShown(kinds, "常年课程");
    }

    @Test
    public void oneToOneCoursesAreFilteredByTeachingMode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtoSearchListFirstTempletActivity.class)
                .putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToOneToOne());
        OtoSearchListFirstTempletActivity screen = Robolectric.buildActivity(OtoSearchListFirstTempletActivity.class, intent).setup().get();
        RecyclerView courses = (RecyclerView) screen.findViewById(R.id.swipe_target);
        untilItems(courses, 4);

        screen.findViewById(R.id.otherFilterHolder).performClick();
        final RecyclerView modes = (RecyclerView) popup().getContentView().findViewById(R.id.otoModelRecycle);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return modes.findViewHolderForAdapterPosition(2) != null;
            }
        });
        // 一对二
        modes.findViewHolderForAdapterPosition(2).itemView.performClick();
        untilItems(courses, 1);
    }

    @Test
    public void aClassOrdersLessonsShowWhichWereAttended() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElsonClassDetailsActivity.class).putExtra("orderID", "9102");
        final ElsonClassDetailsActivity screen = Robolectric.buildActivity(ElsonClassDetailsActivity.class, intent).setup().get();
        RecyclerView lessons = (RecyclerView) screen.findViewById(R.id.swipe_target);
        // the header and 24 lessons, 8 of them attended
        untilItems(lessons, 25);
        HomeSession.untilShown(lessons, "少儿水彩周日班");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return HomeSession.texts(screen.findViewById(android.R.id.content)).contains("已上课");
            }
        });
    }

    @Test
    public void aClassOrderThatIsNotThereIsTold() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElsonClassDetailsActivity.class).putExtra("orderID", "1");
        Robolectric.buildActivity(ElsonClassDetailsActivity.class, intent).setup();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "订单不存在".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void theChildsCoursesOpenOnTheCommentsTheMessageNames() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonAndCommentActivity.class).putExtra("CURRENTPAGE", 1);
        final LessonAndCommentActivity screen = Robolectric.buildActivity(LessonAndCommentActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.myChildWorkPager)).getCurrentItem());
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                    if (page instanceof TeacherCommentsFragment && page.getView() != null) {
                        RecyclerView received = (RecyclerView) page.getView().findViewById(R.id.swipe_target);
                        return received.getAdapter() != null && received.getAdapter().getItemCount() == 2;
                    }
                }
                return false;
            }
        });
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
        HomeSession.untilShown(packages, "剩余课时：32");
        HomeSession.untilShown(packages, "素描入门班");
    }

    private static PopupWindow popup() {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return latest != null && latest.isShowing();
            }
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void untilItems(final RecyclerView list, final int count) {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
    }
}
