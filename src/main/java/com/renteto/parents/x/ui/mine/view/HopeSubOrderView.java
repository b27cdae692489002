/*
 * View contract for submitting an order. Its callbacks deliver the coupon, the chosen courses, the
 * signature requirement and image, the added order or its error, and the children list, and ask
 * for error or empty pages.
 */
package com.renteto.parents.x.ui.mine.view;

import android.graphics.Bitmap;

import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.HopeSubListResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface HopeSubOrderView extends BaseView {

    void fillCoupon(MyCouponResponse.Coupons coupon);

    /**
     * 提交订单返回
     */
    void refreshAddOrderState(HopeAddOrderResponse response);

    /**
     * 得到选择的课程
     */
    void refreshGoodsOrderList(HopeSubListResponse response);

    /**
     * 得到是否需要签名的状态
     */
    void provideSignatureConfig(boolean status);

    /**
     * 签名
     */
    void provideSignatrue(Bitmap bm);

    /**
     * 提交订单返回错误码
     */
    void addOrderErrorCode(String action,HopeAddOrderResponse response);

    /**
     * 显示错误页
     */
    void displayErrorPage();
    /**
     * 课程冲突需要重新选课程
     */
    void courseRepeat(String action,HopeSubListResponse response);

    /**
     * Receives children as StudentsResponse.Student, the same type RequestOrderStatusHolder keeps
     * as the selected child.
     */
    void fillChildren(List<StudentsResponse.Student> data);

    void displayEmptyPage();
}
