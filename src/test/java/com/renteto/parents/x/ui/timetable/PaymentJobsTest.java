/*
 * Drives the pay screens for orders that TimetableSession.order places. One order is paid from a
 * bank card with an SMS code, a free order is paid in one click, and WeChat and Alipay payments
 * leave the order unpaid. Each check reads the order's status from the session's orders table: 0
 * before payment and 1 after. The helpers confirm, codeDialog and type open the pay screen as the
 * orders list does and drive the SMS dialog.
 */
package com.renteto.parents.x.ui.timetable;

import static com.renteto.parents.x.StartScreens.dialogWith;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.shows;
import static com.renteto.parents.x.StartScreens.views;
import static com.renteto.parents.x.StartScreens.withText;
import static com.renteto.parents.x.ui.timetable.TimetableSession.record;
import static com.renteto.parents.x.ui.timetable.TimetableSession.toasted;
import static com.renteto.parents.x.ui.timetable.TimetableSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.HopePayOrderConfirmActivity;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.ui.timetable.activity.PayOrderSuccessActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Paying an order: from the parent's card with the bank's SMS code, free of charge, and online
 * (WeChat, Alipay), where the pay app is a billing stand-in that never pays, so the order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    @Rule
    public final TestRule session = TimetableSession.rule();

    @Test
    public void anOrderIsPaidFromTheParentsCardWithTheSmsCode() {
        // order places an order for goods 501 and returns the server's response, whose result
        // carries the order id.
        HopeAddOrderResponse order = TimetableSession.order("501");
        // The card pay screen is opened as straight after ordering, for a class order.
        HopePayOrderConfirmActivity screen = TimetableSession.start(HopePayOrderConfirmActivity.class, new Intent()
                        .putExtra(HopePayOrderConfirmActivity.PAYMENT, order).putExtra(HopePayOrderConfirmActivity.FROM_SUBORDER, true)
                        .putExtra(HopePayOrderConfirmActivity.ORDERENUM, HopePayOrderConfirmActivity.OrderEnum.ClassOrder));
        // Row 0 of cardView is the parent's card, selected before paying.
        row((RecyclerView) screen.findViewById(R.id.cardView), 0).performClick();
        screen.findViewById(R.id.btn_pay).performClick();
        // Paying with a card asks for the SMS code in a dialog.
        Dialog codeDialog = codeDialog();

        // a wrong code is the bank's failure: nothing is paid
        String code = TimetableSession.server.sentCode("13800138000");
        // Picks a code sure to differ from the one sent: 111111 when the sent code is 000000,
        // otherwise 000000.
        type(codeDialog, "000000".equals(code) ? "111111" : "000000");
        // idle(1100) lets the failed payment finish before the status is read.
        TimetableSession.idle(1100);
        assertEquals("0", record("orders", "id", order.result.order_id).get("status").getAsString());

        screen.findViewById(R.id.btn_pay).performClick();
        // A new click opens a new dialog, and the code is read again from the server before it is
        // typed.
        type(codeDialog(), TimetableSession.server.sentCode("13800138000"));

        // opened returns the intent of the success screen started by the pay screen.
        Intent result = TimetableSession.opened(screen, PayOrderSuccessActivity.class);
        assertEquals(PayOrderSuccessActivity.PAYSUCCESS, result.getStringExtra("activityType"));
        assertEquals("1", record("orders", "id", order.result.order_id).get("status").getAsString());
        // Card account A0001 is debited, leaving a balance of 2120.00.
        assertEquals("2120.00", record("card_accounts", "agreeid", "A0001").get("balance").getAsString());
        boolean enrolled = false;
        // The enrollment is looked for in every row, so it passes wherever the row for 501 sits.
        for (JsonElement element : TimetableSession.table("enrollments")) {
            enrolled |= "501".equals(element.getAsJsonObject().get("goods_id").getAsString());
        }
        assertTrue(enrolled);
    }

    @Test
    public void aFreeOrderIsPaidAndThePaySuccessPageSaysSo() {
        // Order 504 costs nothing, so the screen shows its zero-pay view.
        HopeAddOrderResponse order = TimetableSession.order("504");
        PayOrderConfirmActivity screen = confirm(order);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.zeroPay).getVisibility());

        // With nothing to pay, one click opens the success screen without asking for a code.
        screen.findViewById(R.id.btn_pay).performClick();

        PayOrderSuccessActivity success = TimetableSession.next(screen, PayOrderSuccessActivity.class);
        assertEquals("支付成功!", ((TextView) success.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("实付金额 0.00", ((TextView) success.findViewById(R.id.payCoins)).getText().toString());
        assertEquals("1", record("orders", "id", order.result.order_id).get("status").getAsString());
    }

    @Test
    public void anOnlinePaymentLeavesTheOrderUnpaid() {
        HopeAddOrderResponse order = TimetableSession.order("501");
        PayOrderConfirmActivity screen = confirm(order);

        // With WeChat chosen, the screen toasts that the client must be installed, and no payment
        // is made.
        TimetableSession.click(screen.findViewById(R.id.weChatPay));
        screen.findViewById(R.id.btn_pay).performClick();

        until(toasted("请您先安装微信5.0以上客户端"));
        assertEquals("0", record("orders", "id", order.result.order_id).get("status").getAsString());
    }

    @Test
    public void anAlipayPaymentIsCancelledAndTheOrderStaysUnpaid() {
        HopeAddOrderResponse order = TimetableSession.order("501");
        PayOrderConfirmActivity screen = confirm(order);

        // Alipay sits behind the more-methods row, which must be opened first.
        TimetableSession.click(screen.findViewById(R.id.ll_more_paymethod));
        TimetableSession.click(screen.findViewById(R.id.aliPay));
        screen.findViewById(R.id.btn_pay).performClick();

        // The payment comes back cancelled, so the status stays 0.
        until(toasted("支付取消"));
        assertEquals("0", record("orders", "id", order.result.order_id).get("status").getAsString());
    }

    /** The pay screen as the orders list opens it for an unpaid order, once it shows the order. */
    private static PayOrderConfirmActivity confirm(HopeAddOrderResponse order) {
        // ORDERTYPE 1 and FROM_SUBORDER false open the screen as the orders list does, by order id
        // alone.
        PayOrderConfirmActivity screen = TimetableSession.start(PayOrderConfirmActivity.class, new Intent()
                .putExtra("orderID", order.result.order_id).putExtra("ORDERTYPE", "1").putExtra(PayOrderConfirmActivity.FROM_SUBORDER, false));
        // The screen is ready once it shows the trade_no from the order's row.
        until(shows(screen, R.id.tv_order_num, record("orders", "id", order.result.order_id).get("trade_no").getAsString()));
        return screen;
    }

    private static Dialog codeDialog() {
        // The dialog can appear after the click returns, so it is polled for and then fetched
        // again.
        until(() -> dialogWith("请输入短信验证码") != null);
        return dialogWith("请输入短信验证码");
    }

    private static void type(Dialog dialog, String code) {
        View root = dialog.getWindow().getDecorView();
        // The dialog's first EditText takes the code, then its button with the text 确定 is pressed.
        views(root, EditText.class).get(0).setText(code);
        withText(root, "确定").performClick();
    }
}
