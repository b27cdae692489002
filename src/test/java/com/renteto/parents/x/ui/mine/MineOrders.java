package com.renteto.parents.x.ui.mine;

import com.google.gson.JsonObject;
import com.renteto.parents.x.StartScreens;

/**
 * The orders tests' helpers: an order of the seed child placed as the order screen places it (and
 * paid as the pay service would report it).
 */
final class MineOrders extends StartScreens {

    private MineOrders() {
    }

    /** The order paid and the child enrolled in its course. */
    public static String paidOrder(String goodsId) {
        String orderId = StartScreens.paidOrder(goodsId);
        JsonObject order = server.state.find("orders", "id", orderId);
        order.addProperty("pay_type", "银行卡支付");
        JsonObject enrollment = new JsonObject();
        enrollment.addProperty("student_id", "1");
        enrollment.addProperty("goods_id", goodsId);
        server.state.table("enrollments").add(enrollment);
        return orderId;
    }
}
