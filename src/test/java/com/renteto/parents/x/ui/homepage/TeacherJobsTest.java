package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.ui.homepage.CampusJobsTest.untilCount;
import static com.renteto.parents.x.ui.homepage.CampusJobsTest.untilRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherSearchListFirstTempletActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.fragment.TeacherCommentPageFragment;
import com.renteto.parents.x.ui.homepage.fragment.TeacherCoursePageFragment;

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
 * Teachers: the city's teachers listed and filtered by sex; a teacher's page with the
 * introduction, courses and parents' comments.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherJobsTest {

    @Before
    public void setUp() {
        HomeSession.login();
    }

    @After
    public void tearDown() {
        HomeSession.end();
    }

    @Test
    public void theCitysTeachersAreListedAndFilteredBySex() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherSearchListFirstTempletActivity.class)
                .putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToTeacher());
        TeacherSearchListFirstTempletActivity screen = Robolectric.buildActivity(TeacherSearchListFirstTempletActivity.class, intent).setup().get();
        ListView teachers = (ListView) screen.findViewById(R.id.swipe_target);
        untilCount(teachers, 4);

        screen.findViewById(R.id.otherFilterHolder).performClick();
        HomeSession.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return latest != null && latest.isShowing();
            }
        });
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.female).performClick();
        HomeSession.idle(50);
        filter.findViewById(R.id.sure).performClick();
        untilCount(teachers, 2);
        assertEquals("李老师", ((TeachersResponse.Result.Teacher) teachers.getAdapter().getItem(0)).realname);
        assertEquals("刘老师", ((TeachersResponse.Result.Teacher) teachers.getAdapter().getItem(1)).realname);
    }

    @Test
    public void aTeachersPageShowsTheIntroductionAndTheCourses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDetailActivity.class)
                .putExtra("TEACHER_ID", "301").putExtra("CAMPUS_ID", "1");
        TeacherDetailActivity screen = Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup().get();
        HomeSession.untilShown(screen.findViewById(R.id.name), "李老师");
        assertEquals(screen.getString(R.string.text_teacher_detail_course_counter, "3"),
                ((TextView) screen.findViewById(R.id.courseCounter)).getText().toString());
        HomeSession.untilShown(screen.findViewById(R.id.introduce), "美术教育专业毕业,擅长儿童创意画教学。");

        ViewPager tabs = (ViewPager) screen.findViewById(R.id.contents);
        tabs.setCurrentItem(1);
        untilRows(screen, TeacherCoursePageFragment.class, 3);

        // the comments of the parents, five of them, one bad
        tabs.setCurrentItem(2);
        View comments = page(screen, TeacherCommentPageFragment.class);
        ListView list = (ListView) comments.findViewById(R.id.swipe_target);
        untilCount(list, 5);
        assertEquals("3.6分", ((TextView) comments.findViewById(R.id.gradeCounter)).getText().toString());
        assertEquals(screen.getString(R.string.text_comment_level_violent, "1"),
                ((TextView) comments.findViewById(R.id.violentAppraiseCounter)).getText().toString());
        comments.findViewById(R.id.violentAppraiseCounter).performClick();
        untilCount(list, 1);
    }

    private static View page(final TeacherDetailActivity screen, final Class<? extends Fragment> type) {
        final View[] view = new View[1];
        HomeSession.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                    if (type.isInstance(fragment)) {
                        view[0] = fragment.getView();
                    }
                }
                return view[0] != null;
            }
        });
        return view[0];
    }

    @Test
    public void aTeacherWhoIsNotThereIsTold() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDetailActivity.class)
                .putExtra("TEACHER_ID", "999").putExtra("CAMPUS_ID", "1");
        Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup();
        HomeSession.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "老师不存在".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
