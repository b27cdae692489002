/*
 * Exercises the three members web pages by calling the page's script handlers with `pageCalls` and
 * picking up the activity each call starts with `next`. The first test walks from the privileges
 * page to a level's details and to the purchase page. It then buys and checks that the order list
 * grows by one, with the package's price and name. The second test sends an unknown package id and
 * expects only a toast, with no activity started and no order placed.
 */
package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.StartScreens.next;
import static com.renteto.parents.x.StartScreens.page;
import static com.renteto.parents.x.StartScreens.pageCalls;
import static com.renteto.parents.x.StartScreens.start;
import static com.renteto.parents.x.StartScreens.toasted;
import static com.renteto.parents.x.StartScreens.until;
import static com.renteto.parents.x.StartScreens.url;
import static com.renteto.parents.x.StartScreens.waitForStart;
import static com.renteto.parents.x.ui.homepage.CoursesScreens.orders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.ui.homepage.activity.BuyMembersWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.MembersDetailWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.MembersWebViewActivity;
import com.renteto.parents.x.ui.timetable.activity.HopePayOrderConfirmActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The members pages: the member's privileges, a level's details, and an hour package bought for
 * the child.
 */
@RunWith(RobolectricTestRunner.class)
public class MembersJobsTest {

    @Rule
    public final TestRule session = StartScreens.rule();

    /**
     * The level and the two money amounts go in as extras. The test then expects the two amounts
     * to reappear as query parameters of the URL the page loads.
     */
    private static MembersWebViewActivity members() {
        return start(MembersWebViewActivity.class,
                new Intent().putExtra(MembersWebViewActivity.MEMBERLEVEL, "2")
                        .putExtra(MembersWebViewActivity.CURRENTMONEY, "1500")
                        .putExtra(MembersWebViewActivity.NEXTMONEY, "5000"));
    }

    @Test
    public void aPackageChosenOnTheMembersPageIsOrderedForTheChild() {
        MembersWebViewActivity members = members();
        assertTrue(url(members).contains("current_money=1500"));
        assertTrue(url(members).contains("next_money=5000"));

        // The JSON argument is what the page itself would send. The details page's URL must carry
        // `now_member_type_id` taken from it.
        pageCalls(page(members), "toMemberDetail", "{\"member_id\":\"901\",\"now_member_type_id\":\"2\"}");
        MembersDetailWebViewActivity detail = next(members, MembersDetailWebViewActivity.class);
        assertTrue(url(detail).contains("now_member_type_id=2"));

        // This call also goes to the members page, not to the details page, so the purchase page
        // is started from `members`. Its URL must carry the member id from the argument.
        pageCalls(page(members), "toBuyMember", "{\"member_id\":\"901\"}");
        BuyMembersWebViewActivity buy = next(members, BuyMembersWebViewActivity.class);
        assertTrue(url(buy).contains("member_id=901"));

        // The count is taken before buying, so the check below holds whatever orders the session
        // starts with.
        int before = orders().size();
        pageCalls(page(buy), "buyMember", "{\"member_id\":\"901\"}");
        Intent pay = waitForStart(buy);
        assertEquals(HopePayOrderConfirmActivity.class.getName(), pay.getComponent().getClassName());
        // Once the payment confirmation starts, the purchase page must be closing itself.
        assertTrue(buy.isFinishing());
        List<JsonObject> placed = orders();
        assertEquals(before + 1, placed.size());
        // The last order in the list is the new one. Its money and first goods name are those of
        // package 901 as served in this session.
        assertEquals("4320.00", placed.get(placed.size() - 1).get("money").getAsString());
        assertEquals("银卡48课时包", placed.get(placed.size() - 1).getAsJsonArray("goods_names").get(0).getAsString());
    }

    @Test
    public void aPackageNoLongerSoldIsNotOrdered() {
        // Package "999" is unknown to the server here, so no order can come of it.
        final BuyMembersWebViewActivity buy = start(BuyMembersWebViewActivity.class,
                new Intent().putExtra(BuyMembersWebViewActivity.MEMBERID, "999"));
        int before = orders().size();
        // a page that names no package asks for nothing
        pageCalls(page(buy), "buyMember", "{}");
        // Only this call, which names a package, reaches the server. The test waits for the toast,
        // then requires that nothing was started and that the order count is unchanged.
        pageCalls(page(buy), "buyMember", "{\"member_id\":\"999\"}");
        until(toasted("会员套餐不存在"));
        assertNull(shadowOf(buy).getNextStartedActivity());
        assertEquals(before, orders().size());
    }
}
