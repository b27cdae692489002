/*
 * Drives the course-details screen against the session's seeded goods. Course 501 is shown and
 * added to the shop car, course 502 is already in it, and course 501 with status 6 still shows its
 * details. Each test starts the screen through TimetableSession.start with an intent built by
 * details. It polls for the course name before reading the other fields. The first test then scans
 * the shopping_carts table the session exposes to confirm the write.
 */
package com.renteto.parents.x.ui.timetable;

import static com.renteto.parents.x.StartScreens.text;
import static com.renteto.parents.x.ui.timetable.TimetableSession.shows;
import static com.renteto.parents.x.ui.timetable.TimetableSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A course's details with its two newest comments, and the course put into the shop car.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsJobsTest {

    @Rule
    public final TestRule session = TimetableSession.rule();

    @Test
    public void theDetailsAreShownAndTheCourseGoesIntoTheShopCar() {
        // Goods 501 is the seeded course with four comments; tv_comment_count shows 2, the number
        // of comment rows this screen fills.
        CourseDetailsActivity screen = TimetableSession.start(CourseDetailsActivity.class, details("501"));
        until(shows((TextView) screen.findViewById(R.id.tv_course_name), "少儿创意美术长期班"));
        assertEquals("¥2880.00", text(screen, R.id.tv_course_price));
        assertEquals("剩余18个名额", text(screen, R.id.tv_signup_count));
        assertEquals("李老师", text(screen, R.id.tv_teacher_name));
        // The comment counts may come after the details, so the watch link is awaited on its own
        // before the comment fields are read.
        until(shows((TextView) screen.findViewById(R.id.tv_watch_comment), "查看全部4条评论"));
        assertEquals("共2条评价", text(screen, R.id.tv_comment_count));
        // the reviewers of both comments are named alike, by their phone
        assertEquals("138****8000", text(screen, R.id.reviewerName));
        assertEquals("139****1234", text(screen, R.id.reviewerName2));

        // The click must lead to both a changed button text and a new shopping_carts row; the text
        // is awaited before the table is read.
        screen.findViewById(R.id.rl_add_shoppingcar).performClick();

        until(shows((TextView) screen.findViewById(R.id.tv_add_shopcar), "已加入购物车"));
        // After adding, the row is disabled so a second click cannot add the course twice.
        assertFalse(screen.findViewById(R.id.rl_add_shoppingcar).isEnabled());
        // The flag is ORed over every cart row, so an entry for goods 501 passes wherever it sits,
        // whatever rows were seeded before.
        boolean inCar = false;
        for (JsonElement item : TimetableSession.table("shopping_carts")) {
            inCar |= "501".equals(item.getAsJsonObject().get("goods_id").getAsString());
        }
        assertEquals(true, inCar);
    }

    @Test
    public void aCourseAlreadyInTheShopCarCantBeAddedAgain() {
        CourseDetailsActivity screen = TimetableSession.start(CourseDetailsActivity.class, details("502"));
        until(shows((TextView) screen.findViewById(R.id.tv_course_name), "暑期素描短期班"));
        assertEquals("已加入购物车", text(screen, R.id.tv_add_shopcar));
        assertFalse(screen.findViewById(R.id.rl_add_shoppingcar).isEnabled());
    }

    @Test
    public void aCourseWithAStatusWithoutButtonsStillShowsItsDetails() {
        // The goods row for 501 returned by record is edited before the screen is started, so the
        // screen loads the course with status 6.
        TimetableSession.record("goods", "id", "501").addProperty("status", 6);
        CourseDetailsActivity screen = TimetableSession.start(CourseDetailsActivity.class, details("501"));
        until(shows((TextView) screen.findViewById(R.id.tv_course_name), "少儿创意美术长期班"));
        // Only the sign-up row's disabled state is checked here; the details themselves are
        // covered by the awaited name.
        assertFalse(screen.findViewById(R.id.rl_sign_up).isEnabled());
    }

    /**
     * Puts the goods id under the activity's own GOODSID constant, so the key always matches the
     * screen's.
     */
    private static Intent details(String goodsId) {
        return new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra(CourseDetailsActivity.GOODSID, goodsId);
    }
}
