/*
 * Drives the camp, art-exam and match screens under Robolectric, checking what each list shows and
 * which screen and extras a tap starts. Each test builds its own screen. The exam test clears the
 * two static filters of ArtExamActivity first and destroys its screen at the end, because those
 * statics outlive any one screen. The match test goes from the list, through the detail page's
 * submitSign call, to the order screen, and compares the orders of CoursesScreens before and after
 * the submit.
 */
package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.StartScreens.idle;
import static com.renteto.parents.x.StartScreens.next;
import static com.renteto.parents.x.StartScreens.page;
import static com.renteto.parents.x.StartScreens.pageCalls;
import static com.renteto.parents.x.StartScreens.popup;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.start;
import static com.renteto.parents.x.StartScreens.texts;
import static com.renteto.parents.x.StartScreens.untilShown;
import static com.renteto.parents.x.StartScreens.waitForStart;
import static com.renteto.parents.x.ui.homepage.CoursesScreens.orders;
import static com.renteto.parents.x.ui.homepage.CoursesScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.event.rx.SelectExamLevelEvent;
import com.renteto.parents.x.event.rx.SignatrueEvent;
import com.renteto.parents.x.ui.homepage.activity.ApplyGameActivity;
import com.renteto.parents.x.ui.homepage.activity.ArtExamActivity;
import com.renteto.parents.x.ui.homepage.activity.YanXueYingActivity;
import com.renteto.parents.x.ui.mine.activity.ExamFirstLevelActivity;
import com.renteto.parents.x.ui.timetable.activity.ArtExamDetailWebActivity;
import com.renteto.parents.x.ui.timetable.activity.ArtmatchSubOrderActivity;
import com.renteto.parents.x.ui.timetable.activity.HopePayOrderConfirmActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The city's camps, art exams and matches: listed, filtered, opened, and a match signed up for
 * with the child.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtJobsTest {

    /**
     * Every test in the class runs inside this rule, and the lists, child and prices asserted
     * below come from the session it sets up.
     */
    @Rule
    public final TestRule session = StartScreens.rule();

    @Test
    public void theCityCampsAreListedAndOneOpens() {
        // setup() takes the activity through create, start and resume, so the screen asks for its
        // list before the test reads it.
        YanXueYingActivity camps = Robolectric.buildActivity(YanXueYingActivity.class).setup().get();
        // The camp list is expected to hold two camps, and the first one is checked for its name,
        // deadline, places left and price.
        RecyclerView list = rows(camps, R.id.swipe_target, 2);
        List<String> first = texts(row(list, 0));
        assertTrue(first.contains("敦煌写生研学营"));
        assertTrue(first.contains("报名截止：2027-06-30"));
        assertTrue(first.contains("剩余名额：30"));
        assertTrue(first.contains("¥3980.00"));

        // Tapping the camp opens the same web detail screen that exams use, told apart only by the
        // PARAMS extra (YXY here, EXAM below) and identified by goods id 611.
        row(list, 0).performClick();
        Intent detail = waitForStart(camps);
        assertEquals(ArtExamDetailWebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("611", detail.getStringExtra("GOODS_ID"));
        assertEquals(ArtExamDetailWebActivity.YXY, detail.getStringExtra("PARAMS"));
    }

    @Test
    public void anExamPageIsSharedThroughThePopup() {
        // The exam page is started directly with goods id 601 and the EXAM parameter, without
        // going through the list.
        ArtExamDetailWebActivity exam = start(ArtExamDetailWebActivity.class,
                new Intent().putExtra("GOODS_ID", "601").putExtra("PARAMS", ArtExamDetailWebActivity.EXAM));
        // pageCalls invokes the page's lgShareActivityDetail bridge method with an empty argument,
        // as the web page would.
        pageCalls(page(exam), "lgShareActivityDetail", "");
        // The popup that the call opens must offer 微信好友 as a share target.
        assertTrue(texts(popup().getContentView()).contains("微信好友"));
    }

    @Test
    public void examsAreListedAndNarrowedByTheChosenSpeciality() {
        // as the last exam screen's onDestroy leaves the filters (screens of other tests may not)
        ArtExamActivity.exam_level_ids = null;
        ArtExamActivity.exam_speciality_id = null;
        // The controller is kept, not just the activity, so that destroy() can run at the end of
        // the test.
        ActivityController<ArtExamActivity> screen = Robolectric.buildActivity(ArtExamActivity.class).setup();
        ArtExamActivity exams = screen.get();
        RecyclerView list = rows(exams, R.id.swipe_target, 2);
        // With no filter, two exams are listed, and the first is at level 美术二级.
        assertTrue(texts(row(list, 0)).contains("考试级别：美术二级"));

        ((ToolbarWrapper) exams.findViewById(R.id.toolbar)).getRightTextButton().performClick();
        // The toolbar's right button opens the speciality picker. The test does not drive that
        // screen and sets the static it would set instead.
        assertEquals(ExamFirstLevelActivity.class.getName(), waitForStart(exams).getComponent().getClassName());
        // what the speciality and level screens leave when the piano is chosen
        ArtExamActivity.exam_speciality_id = "2";
        // Posting SelectExamLevelEvent makes the exam screen load again with the static filters.
        // Speciality 2 leaves one exam.
        RxBus.post(new SelectExamLevelEvent(null));
        list = rows(exams, R.id.swipe_target, 1);
        assertTrue(texts(row(list, 0)).contains("2027年夏季钢琴考级"));

        // a speciality with no exam in the city
        ArtExamActivity.exam_speciality_id = "3";
        RxBus.post(new SelectExamLevelEvent(null));
        // An empty answer shows the status page with 暂无数据 rather than an empty list.
        untilShown(exams.findViewById(R.id.statusPage), "暂无数据");
        // Destroying the screen ends its bus subscription along with the screen.
        screen.destroy();
    }

    @Test
    public void aMatchIsSignedUpForWithTheChild() {
        ApplyGameActivity matches = Robolectric.buildActivity(ApplyGameActivity.class).setup().get();
        // The city has one match, and its row names the organising body.
        RecyclerView list = rows(matches, R.id.swipe_target, 1);
        assertTrue(texts(row(list, 0)).contains("举办机构：深圳市少儿美术协会"));
        row(list, 0).performClick();

        // next returns the detail screen that the tap started, so the flow carries on inside it.
        ArtExamDetailWebActivity detail = next(matches, ArtExamDetailWebActivity.class);
        // submitSign is called with a null argument, as the page's sign-up button does, and it
        // must lead to the order screen.
        pageCalls(page(detail), "submitSign", null);
        ArtmatchSubOrderActivity order = next(detail, ArtmatchSubOrderActivity.class);
        View screen = order.findViewById(android.R.id.content);
        // The order screen fills in the match only after its request returns, so the test waits
        // for the title before checking the ¥120.00 price.
        untilShown(screen, "少儿创意绘画大赛");
        assertTrue(texts(screen).contains("¥120.00"));

        // not signed yet
        order.findViewById(R.id.tvSubOrder).performClick();
        // While the agreement is unsigned, the submit is refused with a toast and no order is
        // placed.
        assertEquals("请签署购买协议,才能提交哦~", ShadowToast.getTextOfLatestToast());

        // the agreement box is on screen and ticked as a user ticks it
        View sign = order.findViewById(R.id.cb_sign);
        assertTrue(sign.isShown());
        // Ticking the box starts a signature screen. Instead of drawing on it, the test posts the
        // SignatrueEvent that screen would send, with a 40 by 20 bitmap as the signature.
        sign.performClick();
        waitForStart(order);
        RxBus.post(new SignatrueEvent(null, Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)));
        // The order count is read after signing, so the check below counts only the one submit.
        int before = orders().size();
        // a second tap within half a second is taken for the same one
        idle(600);
        // The submit is tapped after 600 ms of idle time, past the half-second window in which a
        // second tap counts as the first.
        order.findViewById(R.id.tvSubOrder).performClick();
        next(order, HopePayOrderConfirmActivity.class);
        List<JsonObject> placed = orders();
        // Exactly one order was added. It carries goods id 621, student id 1 and money 120.00, the
        // price shown on screen.
        assertEquals(before + 1, placed.size());
        JsonObject match = placed.get(placed.size() - 1);
        assertEquals("621", match.getAsJsonArray("goods_ids").get(0).getAsString());
        assertEquals("1", match.get("student_id").getAsString());
        assertEquals("120.00", match.get("money").getAsString());
    }
}
