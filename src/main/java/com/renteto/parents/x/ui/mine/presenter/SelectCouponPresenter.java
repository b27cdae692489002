/*
 * Requests the stored student's coupons that match one sub-order's course type, category, campus
 * and goods type, then shows either the coupons or an empty page.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.MyCouponParams;
import com.renteto.parents.api.response.HopeSubListResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.x.ui.mine.view.SelectCouponView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

//选择优惠券

public class SelectCouponPresenter extends BasePresenter<SelectCouponView>{

    public void loadCoupon(HopeSubListResponse.ResultBean.SubOrder order){
        MyCouponParams.Builder builder=new MyCouponParams.Builder();
        // The student id comes from SpsActions, so a student must be stored before this runs.
        String stuId = SpsActions.getStudent().student_id;
        // status and usage are fixed at "2" and "1" for every request; only the order fields vary.
        builder.studentId(stuId).courseTypeId(order.course_type_id)
                .categoryId(order.category_id)
                .campusId(order.campus_id)
                .goodsType(order.goods_type)
                .status("2")
                .usage("1").build();
        addSubscription(RequestClient.getMyCoupon(builder.build()).subscribe(new SimpleResponseObserver<MyCouponResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
            }

            @Override
            public void onResponseFail(String message) {
                // A transport failure shows the error page, while a status failure gets only the
                // base handling and no error page.
                getView().displayErrorPage();
            }

            @Override
            public void onResponse(MyCouponResponse response) {
                // An empty effective list shows the empty page; otherwise the coupons go to the view.
                if(response.result.effective.size()==0){
                    getView().displayEmptyPage();
                }else{
                    // The view receives the full result, not just the effective list checked
                    // above.
                    getView().fillCoupon(response.result);
                }
            }

            @Override
            public void onResponseStatusFail(String msgCode, String msg) {
                super.onResponseStatusFail(msgCode, msg);
            }
        }));
    }
}
