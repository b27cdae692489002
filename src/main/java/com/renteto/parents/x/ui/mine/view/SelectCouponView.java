/*
 * Callbacks for a coupon picker: it is filled with one coupon group, or it shows an empty or error
 * page.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 选择优惠券
 */
public interface SelectCouponView extends BaseView {

    void fillCoupon(MyCouponResponse.Coupons coupons);

    void displayEmptyPage();

    void displayErrorPage();
}
