package com.renteto.parents.x.ui.mine;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Leaving a class: a paid order chosen, a reason picked and the refund applied for; its success
 * page and details, where it is cancelled; the applications listed; none sent without a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundJobsTest {
    private ApplyRefundActivity form;

    @Rule
    public final TestRule session = MineSession.rule();

    @Before
    public void setUp() {
        MineOrders.paidOrder("501");
        QuitApplyActivity orders = Robolectric.buildActivity(QuitApplyActivity.class).setup().get();
        final ListView list = orders.findViewById(R.id.swipe_target);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the head of the list and the one paid order
                return list.getAdapter() != null && list.getAdapter().getCount() == 2;
            }
        });
        list.getAdapter().getView(1, null, list).findViewById(R.id.quitApply).performClick();
        form = MineOrders.start(ApplyRefundActivity.class, MineOrders.opened(orders, ApplyRefundActivity.class));
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.findViewById(R.id.tvSubmit).isEnabled();
            }
        });
    }

    @Test
    public void aRefundIsAppliedForShownAndCancelled() {
        MineOrders.click(form.findViewById(R.id.rlChooseReason));
        View reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        reasons.findViewById(R.id.farAway).performClick();
        MineOrders.click(reasons.findViewById(R.id.ok));
        MineOrders.click(form.findViewById(R.id.tvSubmit));

        ApplyRefundSuccessActivity success = MineOrders.start(ApplyRefundSuccessActivity.class,
                MineOrders.opened(form, ApplyRefundSuccessActivity.class));
        JsonObject refund = MineSession.server.state.table("refunds").get(0).getAsJsonObject();
        assertEquals("离家太远", refund.getAsJsonArray("quit_reason").get(0).getAsString());
        success.findViewById(R.id.browseRefundDetails).performClick();
        ApplyRefundDetailActivity details = MineOrders.start(ApplyRefundDetailActivity.class,
                MineOrders.opened(success, ApplyRefundDetailActivity.class));
        final String number = refund.get("service_number").getAsString();
        until(shows((TextView) details.findViewById(R.id.orderNumber), number));
        assertEquals("¥" + refund.get("money").getAsString(), ((TextView) details.findViewById(R.id.refundMoney)).getText().toString());

        details.findViewById(R.id.cancelApply).performClick();
        MineOrders.confirm();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "4".equals(MineSession.server.state.find("refunds", "service_number", number).get("quit_status").getAsString());
            }
        });

        QuitApplyRecordActivity records = Robolectric.buildActivity(QuitApplyRecordActivity.class).setup().get();
        final ListView list = records.findViewById(R.id.swipe_target);
        until(holds(list, 1));
        assertEquals("已取消", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.serviceStatus)).getText().toString());
    }

    @Test
    public void withoutAReasonNothingIsSent() {
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择退班原因", ShadowToast.getTextOfLatestToast());
        idle(300);
        assertEquals(0, MineSession.server.state.table("refunds").size());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
