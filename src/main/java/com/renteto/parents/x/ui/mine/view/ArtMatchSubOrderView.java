/*
 * Contract of the art-contest order screen: order goods, children, coupons, the order result and
 * its errors, plus a signature image and whether signing is enabled. It has an error page and an
 * empty page.
 */
package com.renteto.parents.x.ui.mine.view;

import android.graphics.Bitmap;

import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.HopeMatchOrderResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 提交订单(艺术赛事)
 */
public interface ArtMatchSubOrderView extends BaseView {

    void refreshGoodsOrderList(HopeMatchOrderResponse response);

    void fillChildren(List<StudentsResponse.Student> students);

    void fillCoupon(MyCouponResponse.Coupons coupons);

    void refreshAddOrderState(HopeAddOrderResponse response);

    /**
     * The response comes along with the message, so the screen can still show the order.
     */
    void courseRepeat(String msg, HopeMatchOrderResponse response);

    void addOrderErrorCode(String msg, HopeAddOrderResponse response);

    /**
     * The signature arrives as a ready Bitmap. Whether signing applies at all comes separately, as
     * the boolean below.
     */
    void provideSignatrue(Bitmap signatrue);

    void provideSignatureConfig(boolean enabled);

    void displayErrorPage();

    void displayEmptyPage();
}
