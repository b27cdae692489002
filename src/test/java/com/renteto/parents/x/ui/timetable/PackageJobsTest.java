/*
 * Drives the package list of course 501, reached through the course page's package dialog and
 * started directly, then the order screen and the pay screen. Each package fills four list rows,
 * so list sizes are multiples of four. The first test follows the chosen package's buy row to the
 * order screen, waits for the signature setting to come off and checks the orders row written. The
 * others add packages or change a start date in the seeded goods_packages table before the screen
 * loads, then page or refresh the list.
 */
package com.renteto.parents.x.ui.timetable;

import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.ui.timetable.TimetableSession.holds;
import static com.renteto.parents.x.ui.timetable.TimetableSession.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.CoursePackageActivity;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.ui.timetable.activity.SubOrderActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The packages of a course, opened from the course's page, one chosen and ordered for the child,
 * and the order handed to the pay screen; the packages of a second page loaded below the first.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageJobsTest {

    @Rule
    public final TestRule session = TimetableSession.rule();

    @Test
    public void aChosenPackageIsOrderedForTheChild() {
        CourseDetailsActivity course = TimetableSession.start(CourseDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra(CourseDetailsActivity.GOODSID, "501"));
        // the package row shows the course's second package; its dialog leads to the packages
        until(TimetableSession.shows((TextView) course.findViewById(R.id.tvDiscountMsg), "书画双修套餐立减500.00元"));
        // The package row opens a dialog; its package entry is awaited as visible before it is
        // clicked.
        course.findViewById(R.id.rlPackage).performClick();
        View packageEntry = ShadowDialog.getLatestDialog().findViewById(R.id.llPackage);
        until(TimetableSession.visible(packageEntry));
        packageEntry.performClick();
        CoursePackageActivity screen = TimetableSession.next(course, CoursePackageActivity.class);
        final RecyclerView packages = screen.findViewById(R.id.swipe_target);
        // two packages, each a head, its two courses and a buy row
        until(holds(packages, 8));
        // Row 0 is the first package's head, row 1 its first course and row 3 its buy row.
        assertEquals("美术进阶套餐", text(packages, 0, R.id.tv_course_package_name));
        assertEquals("¥2603.08", text(packages, 1, R.id.tv_course_price_item));
        assertEquals("3760.00", text(packages, 3, R.id.tv_package_cost));

        // The buy row of the first package goes straight to ordering.
        row(packages, 3).findViewById(R.id.btn_add_shoppingcar).performClick();

        SubOrderActivity orderScreen = TimetableSession.next(screen, SubOrderActivity.class);
        // The order screen receives the chosen package's id as a single-item list under
        // SHOPCARIDS.
        assertEquals(Collections.singletonList("701"), orderScreen.getIntent().getSerializableExtra(SubOrderActivity.SHOPCARIDS));
        // The total is awaited because the order lines load after the screen opens.
        until(TimetableSession.shows(orderScreen, R.id.tv_real_cost, "¥3760.00"));
        RecyclerView lines = orderScreen.findViewById(R.id.rcv_sub_order);
        assertEquals("王小明", text(lines, 0, R.id.tv_nick_name));
        // Row 0 is the child and row 2 holds the package's title.
        assertEquals("美术进阶套餐", text(lines, 2, R.id.tv_order_title));

        // the campus asks no signature once its setting has come (until then the screen asks one)
        until(() -> !SpsActions.getSignatureModel());
        // Submitting before the signature setting turns off would ask for a signature instead of
        // opening the pay screen.
        orderScreen.findViewById(R.id.tv_sub_order).performClick();

        PayOrderConfirmActivity payScreen = TimetableSession.next(orderScreen, PayOrderConfirmActivity.class);
        assertEquals("¥3760.00", ((TextView) payScreen.findViewById(R.id.tv_pay_cost)).getText().toString());
        JsonObject placed = TimetableSession.table("orders").get(0).getAsJsonObject();
        // goods_ids is a JSON array, so toString compares both courses of the package at once.
        assertEquals("[\"501\",\"502\"]", placed.get("goods_ids").toString());
        assertEquals("0", placed.get("status").getAsString());
    }

    @Test
    public void morePackagesLoadOnTheNextPage() {
        // six packages of the course: five on the first page of the list, one on the second
        for (int i = 0; i < 4; i++) {
            // deepCopy gives each new package its own object; adding properties to the row itself
            // would rename package 702.
            JsonObject pack = TimetableSession.record("goods_packages", "package_id", "702").deepCopy();
            // Ids 790 to 793 and names 书画套餐0 to 书画套餐3 come from the loop index.
            pack.addProperty("package_id", "79" + i);
            pack.addProperty("package_name", "书画套餐" + i);
            TimetableSession.table("goods_packages").add(pack);
        }
        // The package screen is started directly here, with the course id under the plain key
        // goodsID.
        CoursePackageActivity screen = TimetableSession.start(CoursePackageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoursePackageActivity.class).putExtra("goodsID", "501"));
        final RecyclerView packages = screen.findViewById(R.id.swipe_target);
        // each package a head, its two courses and a buy row
        until(holds(packages, 20));

        ((SwipeToLoadLayout) screen.findViewById(R.id.stl_load_more)).setLoadingMore(true);

        // One more package adds four rows: 24.
        until(holds(packages, 24));
        assertEquals("美术进阶套餐", text(packages, 0, R.id.tv_course_package_name));
        // Row 20 is the head of the sixth package, the last one added, 书画套餐3.
        assertEquals("书画套餐3", text(packages, 20, R.id.tv_course_package_name));
        assertEquals("报名时间:2026-01-03至2030-12-28", text(packages, 20, R.id.tv_course_package_time));
        // Row 23 is that package's buy row, open for sign-up.
        assertEquals("立即报名", text(packages, 23, R.id.btn_add_shoppingcar));
    }

    @Test
    public void theBuyButtonsShowTheThemeColourOnceASaleOpens() {
        // The second package is given a start date in the future before the screen loads.
        JsonObject later = TimetableSession.record("goods_packages", "package_id", "702");
        later.addProperty("start_date", "2030-12-01");
        CoursePackageActivity screen = TimetableSession.start(CoursePackageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoursePackageActivity.class).putExtra("goodsID", "501"));
        RecyclerView packages = screen.findViewById(R.id.swipe_target);
        until(holds(packages, 8));
        // Row 7 is the second package's buy row, which reads as not yet open while its start date
        // is still ahead.
        assertEquals("报名未开始", text(packages, 7, R.id.btn_add_shoppingcar));

        // the second package's sale opens and the parent pulls the list down
        later.addProperty("start_date", "2026-01-03");
        ((SwipeToLoadLayout) screen.findViewById(R.id.stl_load_more)).setRefreshing(true);

        until(() -> "立即报名".equals(text(packages, 7, R.id.btn_add_shoppingcar)));
        // Positions 3 and 7 are the two packages' buy rows; once both are open, each background
        // must be the theme colour, read through a ColorDrawable.
        for (int position : new int[]{3, 7}) {
            assertEquals(ContextCompat.getColor(screen, R.color.themeColor),
                    ((ColorDrawable) row(packages, position).findViewById(R.id.btn_add_shoppingcar).getBackground()).getColor());
        }
    }

    /**
     * Reads the text of the view with the given id in the list row at the given position, built
     * through StartScreens.row.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
