/*
 * Drives the child's works, the picture collection, the courses to renew and the wishes received
 * under Robolectric, checking the text each screen shows and the intent each tap starts. The
 * collection screen is started through collection(), which passes the collection type in PARAMS;
 * the works screen's toolbar opens that screen with type 1. One test clears the stored student
 * before starting the collection, to see the error page and toast that follow.
 */
package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.start;
import static com.renteto.parents.x.StartScreens.texts;
import static com.renteto.parents.x.StartScreens.toasted;
import static com.renteto.parents.x.StartScreens.until;
import static com.renteto.parents.x.StartScreens.untilShown;
import static com.renteto.parents.x.StartScreens.waitForStart;
import static com.renteto.parents.x.ui.homepage.CoursesScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.homework.ui.activity.WorkPhotoViewActivity;
import com.renteto.parents.x.ui.homepage.activity.ArtCollectionActivity;
import com.renteto.parents.x.ui.homepage.activity.ArtCommentActivity;
import com.renteto.parents.x.ui.homepage.activity.HopeArtAHandActivity;
import com.renteto.parents.x.ui.homepage.activity.HopeArtBenedictionActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailWebActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The child's art: its works with the teachers' comments, the collection of its pictures, the
 * courses it can renew (with the coupons it is given), and the wishes it received.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildArtJobsTest {

    /**
     * Every test in the class runs inside this rule, and the child, works, dates and coupons
     * asserted below come from the session it sets up.
     */
    @Rule
    public final TestRule session = StartScreens.rule();

    /**
     * The screen shows the collection named by the type in the PARAMS extra. The tests use type 2,
     * the pictures grouped by day.
     */
    private static ArtCollectionActivity collection(String type) {
        return start(ArtCollectionActivity.class, new Intent().putExtra("PARAMS", type));
    }

    @Test
    public void theWorksShowWithTheirCommentsPictureByPicture() {
        ArtCommentActivity works = Robolectric.buildActivity(ArtCommentActivity.class).setup().get();
        // The first work's comment shows first, along with its date, 2026-11-28.
        untilShown(works.findViewById(R.id.recyclerView), "李老师：色彩搭配大胆，构图完整。");
        assertTrue(texts(works.findViewById(R.id.tvDate)).contains("2026-11-28"));

        // the third picture belongs to the second work
        ((ViewPager) works.findViewById(R.id.banner)).setCurrentItem(2);
        // The comment list follows the banner, so moving to picture index 2 brings in the second
        // work's comment and date.
        untilShown(works.findViewById(R.id.recyclerView), "李老师：线条更流畅了，继续加油。");
        assertTrue(texts(works.findViewById(R.id.tvDate)).contains("2026-11-14"));

        ((ToolbarWrapper) works.findViewById(R.id.toolbar)).getRightTextButton().performClick();
        // The toolbar's right button opens the collection screen with type 1.
        Intent more = waitForStart(works);
        assertEquals(ArtCollectionActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("1", more.getStringExtra("PARAMS"));
    }

    @Test
    public void aPictureOfTheCollectionOpensWithTheOthersOfItsDay() {
        ArtCollectionActivity moments = collection("2");
        // the day's header and its three pictures
        RecyclerView grid = rows(moments, R.id.swipe_target, 4);
        // Row 0 is the day's header, carrying the date, and rows 1 to 3 are its pictures.
        assertTrue(texts(row(grid, 0)).contains("2026-10-31"));

        // Row 2 is the second picture of the day.
        row(grid, 2).performClick();
        Intent photos = waitForStart(moments);
        assertEquals(WorkPhotoViewActivity.class.getName(), photos.getComponent().getClassName());
        // All three pictures of the day are passed in PHOTOES, and CURRENTPAGE 1 opens the viewer
        // at the tapped one, the second.
        List<?> paths = (List<?>) photos.getSerializableExtra("PHOTOES");
        assertEquals(3, paths.size());
        assertTrue(paths.get(1).toString().endsWith("img/moment_1305.png"));
        assertEquals(1, photos.getIntExtra("CURRENTPAGE", -1));
    }

    @Test
    public void withNoChildChosenTheWorksCanNotLoad() {
        // Saving empty strings clears the stored child before the screen starts.
        SpsActions.saveStudent("", "", "", "", "");
        ArtCollectionActivity moments = collection("2");
        // With no child, the collection shows the network error page, and a toast asks for a child
        // to be added.
        untilShown(moments.findViewById(R.id.statusPage), "网络不给力，请检查网络后重试");
        assertEquals("请先添加您的孩子", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCoursesToRenewComeWithTheCouponsGiven() {
        HopeArtAHandActivity renew = Robolectric.buildActivity(HopeArtAHandActivity.class).setup().get();
        // Two courses can be renewed, and the first is 少儿美术基础班.
        RecyclerView list = rows(renew, R.id.swipe_target, 2);
        assertTrue(texts(row(list, 0)).contains("少儿美术基础班"));
        // The coupon toast may appear after the list has loaded, so the test waits for it.
        until(toasted("成功领取2张优惠券"));

        // The row's button with id login opens the course detail with goods id 101, and ISREBEWAL
        // 1 marks the visit as a renewal.
        row(list, 0).findViewById(R.id.login).performClick();
        Intent course = waitForStart(renew);
        assertEquals(CourseDetailWebActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("101", course.getStringExtra("GOODS_ID"));
        assertEquals("1", course.getStringExtra("ISREBEWAL"));
    }

    @Test
    public void theWishesReceivedAreListed() {
        HopeArtBenedictionActivity wishes = Robolectric.buildActivity(HopeArtBenedictionActivity.class).setup().get();
        // Two wishes are listed, and the first row reads 生日快乐.
        RecyclerView list = rows(wishes, R.id.swipe_target, 2);
        assertTrue(texts(row(list, 0)).contains("生日快乐"));
        assertTrue(texts(row(list, 1)).contains("新的一年，李老师祝你学业进步。"));
    }
}
