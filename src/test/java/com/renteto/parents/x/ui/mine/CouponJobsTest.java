/*
 * Checks the coupon screen and the coupon picker's presenter against the coupons held in the
 * session's server state. The screen shows usable coupons in one list and invalid ones in another,
 * and its edit mode lets rows of the invalid list be chosen and deleted. A deletion marks the
 * chosen coupon on the server with deleted "1" and leaves the other coupons unmarked. The
 * presenter test drives SelectCouponPresenter through a proxy view that keeps whatever fillCoupon
 * receives. The last test makes sure that leaving edit mode and entering it again drops the
 * earlier choice.
 */
package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.ui.mine.MineSession.holds;
import static com.renteto.parents.x.ui.mine.MineSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renteto.parents.api.response.HopeSubListResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.MyCouponActivity;
import com.renteto.parents.x.ui.mine.presenter.SelectCouponPresenter;
import com.renteto.parents.x.ui.mine.view.SelectCouponView;

import java.lang.reflect.Proxy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My coupons: the child's usable coupons apart from the used and expired ones, and expired ones
 * chosen in edit mode and deleted on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    @Rule
    public final TestRule session = MineSession.rule();

    @Test
    public void usableAndInvalidCouponsAreShownApartAndInvalidOnesDeleted() {
        MyCouponActivity screen = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        // Going by what each list is asserted to hold, the usable coupons sit in the view with id
        // homeworkPhoto and the invalid ones in recycleViewWork.
        final RecyclerView usable = screen.findViewById(R.id.homeworkPhoto);
        final RecyclerView invalid = screen.findViewById(R.id.recycleViewWork);
        // The usable list's count and first value are only read after the invalid list has loaded
        // both of its coupons.
        until(holds(invalid, 2));
        assertEquals(1, usable.getAdapter().getItemCount());
        assertEquals("¥50", ((TextView) row(usable, 0).findViewById(R.id.tvValue)).getText().toString());

        click(screen.findViewById(R.id.btn_editor));
        // Row 1 of the invalid list is coupon 9, as the server check below shows, while coupon 8
        // must end up with no deleted flag.
        row(invalid, 1).performClick();
        screen.findViewById(R.id.btn_delete).performClick();

        // The invalid list shrinks to one row once the deletion has gone through.
        until(holds(invalid, 1));
        assertEquals("1", MineSession.server.state.find("coupons", "coupon_id", "9").get("deleted").getAsString());
        assertFalse(MineSession.server.state.find("coupons", "coupon_id", "8").has("deleted"));
    }

    @Test
    public void theUsableCouponsOfASubOrderReachThePicker() {
        final MyCouponResponse.Coupons[] filled = new MyCouponResponse.Coupons[1];
        SelectCouponPresenter presenter = new SelectCouponPresenter();
        presenter.attachView((SelectCouponView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SelectCouponView.class}, (view, method, args) -> {
                    if ("fillCoupon".equals(method.getName())) filled[0] = (MyCouponResponse.Coupons) args[0];
                    return null;
                }));
        // An empty SubOrder is enough for the server's answer to reach the view with coupon 7 as
        // its first effective coupon.
        presenter.loadCoupon(new HopeSubListResponse.ResultBean.SubOrder());
        until(() -> filled[0] != null);
        assertEquals("7", filled[0].effective.get(0).coupon_id);
    }

    @Test
    public void aSelectionCancelledWithEditModeIsNotDeletedWithTheNextOne() {
        MyCouponActivity screen = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        final RecyclerView invalid = screen.findViewById(R.id.recycleViewWork);
        until(holds(invalid, 2));

        click(screen.findViewById(R.id.btn_editor));
        row(invalid, 0).performClick();
        // Two clicks leave edit mode and then enter it again; the earlier choice of row 0 must not
        // survive this, so only the row chosen next is deleted.
        click(screen.findViewById(R.id.btn_editor));
        click(screen.findViewById(R.id.btn_editor));
        row(invalid, 1).performClick();
        click(screen.findViewById(R.id.btn_delete));

        // The server is checked first because the list dropping to one row would not show which of
        // the two coupons was removed.
        until(() -> MineSession.server.state.find("coupons", "coupon_id", "9").has("deleted"));
        assertFalse(MineSession.server.state.find("coupons", "coupon_id", "8").has("deleted"));
        until(holds(invalid, 1));
    }
}
