package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.x.ui.mine.MineSession.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.x.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.Callable;

import rx.functions.Action1;

/**
 * The orders tests' helpers: an order of the seed child placed as the order screen places it (and
 * paid as the pay service would report it), the screen an activity opens next, and the confirm
 * button of the tip dialog.
 */
final class MineOrders {

    private MineOrders() {
    }

    /** An unpaid order of the seed child for one course; gives its id. */
    static String order(String goodsId) {
        final HopeAddOrderResponse[] order = new HopeAddOrderResponse[1];
        RequestClient.addHopeOrder(new AddOrderParams.Builder().parentId("1").studentId("1").studentName("王小明")
                .goodsId(Collections.singletonList(goodsId)).purchaseNumber("1").build())
                .subscribe(new Action1<HopeAddOrderResponse>() {
                    @Override
                    public void call(HopeAddOrderResponse response) {
                        order[0] = response;
                    }
                });
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return order[0] != null;
            }
        });
        return order[0].result.order_id;
    }

    /** The order paid and the child enrolled in its course. */
    static String paidOrder(String goodsId) {
        String orderId = order(goodsId);
        JsonObject order = MineSession.server.state.find("orders", "id", orderId);
        order.addProperty("status", "1");
        order.addProperty("pay_type", "银行卡支付");
        JsonObject enrollment = new JsonObject();
        enrollment.addProperty("student_id", "1");
        enrollment.addProperty("goods_id", goodsId);
        MineSession.server.state.table("enrollments").add(enrollment);
        return orderId;
    }

    /** Waits until the activity opens a screen of the class, and gives its intent. */
    static Intent opened(final Activity from, final Class<? extends Activity> screen) {
        final Intent[] next = new Intent[1];
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent;
                while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                    if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                        next[0] = intent;
                    }
                }
                return next[0] != null;
            }
        });
        return next[0];
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the view and lets the main looper run, as ButterKnife takes one click per frame. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the right (confirming) button of the tip dialog showing now. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rightButton).performClick();
    }
}
