package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

public interface MyCouponView extends BaseRefreshableView {

    void fillCoupon(MyCouponResponse.Coupons coupons);

    /**
     * The selected coupons were deleted on the server.
     */
    void deleteSuccess();
}
