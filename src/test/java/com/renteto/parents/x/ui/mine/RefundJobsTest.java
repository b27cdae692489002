/*
 * Walks the quit-class flow against the session's fake server. The flow goes from the list of quit
 * applications to a paid order, then the refund form, the success page, the details page and
 * finally the application record list. setUp seeds one paid order, opens the list, taps that
 * order's quit button and waits for the form's submit button to become enabled. Each test
 * therefore begins on a ready form. Checks read the server's refunds table directly through
 * MineSession.server.state, and MineOrders.next follows each screen to the one it starts.
 */
package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.confirm;
import static com.renteto.parents.x.StartScreens.popup;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.ui.mine.MineSession.holds;
import static com.renteto.parents.x.ui.mine.MineSession.idle;
import static com.renteto.parents.x.ui.mine.MineSession.shows;
import static com.renteto.parents.x.ui.mine.MineSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.ApplyRefundActivity;
import com.renteto.parents.x.ui.mine.activity.ApplyRefundDetailActivity;
import com.renteto.parents.x.ui.mine.activity.ApplyRefundSuccessActivity;
import com.renteto.parents.x.ui.mine.activity.QuitApplyActivity;
import com.renteto.parents.x.ui.mine.activity.QuitApplyRecordActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Leaving a class: a paid order chosen, a reason picked and the refund applied for; its success
 * page and details, where it is cancelled; the applications listed; none sent without a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundJobsTest {
    /**
     * setUp leaves the refund form here, already showing the seeded order and with submit enabled.
     */
    private ApplyRefundActivity form;

    @Rule
    public final TestRule session = MineSession.rule();

    @Before
    public void setUp() {
        // Order 501 is the only order seeded, so the list holds exactly its row plus the header
        // row.
        MineOrders.paidOrder("501");
        QuitApplyActivity orders = Robolectric.buildActivity(QuitApplyActivity.class).setup().get();
        ListView list = orders.findViewById(R.id.swipe_target);
        // the head of the list and the one paid order
        until(holds(list, 2));
        // Row 0 is the list header, so the paid order sits at index 1.
        click(row(list, 1).findViewById(R.id.quitApply));
        form = MineOrders.next(orders, ApplyRefundActivity.class);
        // Submit becomes enabled only once the form has loaded its order. Tapping it earlier would
        // test nothing.
        until(() -> form.findViewById(R.id.tvSubmit).isEnabled());
    }

    @Test
    public void aRefundIsAppliedForShownAndCancelled() {
        click(form.findViewById(R.id.rlChooseReason));
        View reasons = popup().getContentView();
        click(reasons.findViewById(R.id.farAway));
        click(reasons.findViewById(R.id.ok));
        click(form.findViewById(R.id.tvSubmit));

        ApplyRefundSuccessActivity success = MineOrders.next(form, ApplyRefundSuccessActivity.class);
        // Index 0 is safe because this test submits exactly one refund.
        JsonObject refund = MineSession.server.state.table("refunds").get(0).getAsJsonObject();
        // Picking the farAway option stores 离家太远 as the first entry of the quit_reason array.
        assertEquals("离家太远", refund.getAsJsonArray("quit_reason").get(0).getAsString());
        click(success.findViewById(R.id.browseRefundDetails));
        ApplyRefundDetailActivity details = MineOrders.next(success, ApplyRefundDetailActivity.class);
        final String number = refund.get("service_number").getAsString();
        until(shows((TextView) details.findViewById(R.id.orderNumber), number));
        // The details screen shows the server's money value with a ¥ prefix and no other
        // formatting.
        assertEquals("¥" + refund.get("money").getAsString(), ((TextView) details.findViewById(R.id.refundMoney)).getText().toString());

        click(details.findViewById(R.id.cancelApply));
        confirm();
        // Cancelling is checked on the server, where the refund's quit_status becomes "4". The
        // refund is found by its service number, not by its position.
        until(() -> "4".equals(MineSession.server.state.find("refunds", "service_number", number).get("quit_status").getAsString()));

        QuitApplyRecordActivity records = Robolectric.buildActivity(QuitApplyRecordActivity.class).setup().get();
        final ListView list = records.findViewById(R.id.swipe_target);
        until(holds(list, 1));
        // The record list labels the cancelled refund 已取消.
        assertEquals("已取消", ((TextView) row(list, 0).findViewById(R.id.serviceStatus)).getText().toString());
    }

    @Test
    public void withoutAReasonNothingIsSent() {
        // performClick is called directly so the missing-reason toast can be read right away.
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择退班原因", ShadowToast.getTextOfLatestToast());
        // After 300 ms idle, the refunds table is still empty and no next screen has started,
        // which shows that validation stopped the submit before any request.
        idle(300);
        assertEquals(0, MineSession.server.state.table("refunds").size());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
