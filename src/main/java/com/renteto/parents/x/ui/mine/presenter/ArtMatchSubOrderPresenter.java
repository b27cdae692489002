/*
 * Drives an order screen for a sub-order. It reads whether a signature is required for a campus,
 * loads the parent's default child, fetches the order data for one goods id, lists usable gift
 * coupons and finally submits the order. Every request except the coupon query shows the view's
 * processing dialog first and dismisses it in onBeforeResponseOperation, then hands the result or
 * an error state to the view. The order-list, coupon and order requests all take the student from
 * SpsActions.getStudent(), so a student must already be stored there. Two bus subscriptions let
 * other screens close this activity or hand it a signature bitmap.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.graphics.Bitmap;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.params.ArtOrderListParams;
import com.renteto.parents.api.params.MyCouponParams;
import com.renteto.parents.api.params.SignatureConfigParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.HopeMatchOrderResponse;
import com.renteto.parents.api.response.HopeSubListResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.api.response.SignatureConfigResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.event.rx.SignatrueEvent;
import com.renteto.parents.x.ui.mine.view.ArtMatchSubOrderView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.PhotoFormatter;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ArtMatchSubOrderPresenter extends BasePresenter<ArtMatchSubOrderView> {
    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Finishes the hosting activity only when the event's host equals the view's host value,
        // so a finish event aimed at another screen is ignored; nothing happens while the view is
        // detached.
        addSubscription(RxBus.toObservable(FinishEvent.class).subscribe(new Action1<FinishEvent>() {
            @Override
            public void call(FinishEvent finishEvent) {
                if (isViewAttaching()) {
                    if (finishEvent.host.equals(getView().host()))
                        getView().visitActivity().finish();
                }
            }
        }));
        // Passes a signature bitmap on to the view; events whose bitmap is null are dropped.
        addSubscription(RxBus.toObservable(SignatrueEvent.class).subscribe(new Action1<SignatrueEvent>() {
            @Override
            public void call(SignatrueEvent event) {
                if (isViewAttaching()) {
                    if (event.bitmap != null)
                        getView().provideSignatrue(event.bitmap);
                }
            }
        }));
    }


    /**
     * Asks whether signatures are enabled for the given campus. The flag is true only when
     * is_open_signatur equals 1, so 0 or any other value gives false. It is both saved through
     * SpsActions.setSignatureModel and passed to provideSignatureConfig. The two failure overrides
     * have empty bodies, so a failed request changes nothing in the view beyond the dismissed
     * dialog.
     */
    public void getSignatureConfig(String campus_id) {
        getView().processingDialog();
        SignatureConfigParams signatureConfigParams = new SignatureConfigParams
                .Builder()
                .campus_id(campus_id)
                .build();
        addSubscription(RequestClient.getSignatureConfig(signatureConfigParams).subscribe(new SimpleResponseObserver<SignatureConfigResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(SignatureConfigResponse response) {
                SpsActions.setSignatureModel(1 == response.result.is_open_signatur);
                getView().provideSignatureConfig(1 == response.result.is_open_signatur);
            }

            @Override
            public void onResponseStatusFail(String msg_en, String msg_sp) {

            }

            @Override
            public void onResponseFail(String msg) {
            }
        }));

    }

    //加载家长孩子
    public void loadChildren() {
        // Requests only the default student of the logged-in parent (defaultOnly) and passes the
        // result to fillChildren. Both a status failure and a transport failure switch the view to
        // its error page.
        getView().processingDialog();
        StudentsParams params = new StudentsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .defaultOnly()
                .build();
        addSubscription(RequestClient.getStudentList(params)
                .subscribe(new SimpleResponseObserver<StudentsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(StudentsResponse response) {
                        getView().fillChildren(response.result);
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                        super.onResponseStatusFail(msgCode, msg);
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                        getView().dismissProcessingDialog();
                        getView().displayErrorPage();
                    }

                }));

    }

    /**
     * 获取sub_order支付界面数据
     *
     * @param id 商品ID
     */
    public void getGoodsOrderList(final String id, final String classType) {
        // Loads the sub-order payment data for one goods id and class type for the stored student.
        // A normal response goes to refreshGoodsOrderList. A status failure that carries a parsed
        // response body is routed to courseRepeat with its code and body. The overload that
        // carries only a message does nothing. A transport failure shows the error page.
        getView().processingDialog();
        // getStudent() is dereferenced directly, so a student must have been stored before this
        // method is called.
        String student_id = SpsActions.getStudent().student_id;
        final ArtOrderListParams params = new ArtOrderListParams
                .Builder()
                .goodsId(id)
                .studentId(student_id)
                .class_type(classType)
                .build();
        addSubscription(RequestClient.getArtSubOrderList(params)
                .subscribe(new SimpleResponseObserver<HopeMatchOrderResponse>() {

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(HopeMatchOrderResponse response) {
                        getView().refreshGoodsOrderList(response);
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {

                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, HopeMatchOrderResponse subOrderListResponse) {
                        super.onResponseStatusFail(msgCode, subOrderListResponse);
                        getView().courseRepeat(msgCode, subOrderListResponse);
                    }
                }));
    }

    /**
     * 可用赠品券查询
     */
    public void loadCoupon(HopeSubListResponse.ResultBean.SubOrder subOrder) {
        // Queries the current student's coupons that match the sub-order's course type, category,
        // campus and goods type, with status fixed to "2" and usage fixed to "1". This request
        // shows no processing dialog. If the effective list is empty, the empty page is shown;
        // otherwise the whole result object goes to fillCoupon.
        MyCouponParams.Builder builder = new MyCouponParams.Builder();
        String stuId = SpsActions.getStudent().student_id;
        MyCouponParams params = builder.studentId(stuId)
                .courseTypeId(subOrder.course_type_id)
                .categoryId(subOrder.category_id)
                .campusId(subOrder.campus_id)
                .goodsType(subOrder.goods_type)
                .status("2")
                .usage("1")
                .build();
        addSubscription(RequestClient.getMyCoupon(params).subscribe(new SimpleResponseObserver<MyCouponResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();

            }

            @Override
            public void onResponseFail(String msg) {
                getView().displayErrorPage();
            }

            @Override
            public void onResponse(MyCouponResponse response) {
                if (response.result.effective.size() == 0) {
                    getView().displayEmptyPage();
                } else {
                    getView().fillCoupon(response.result);
                }
            }

            @Override
            public void onResponseStatusFail(String msgCode, String msg) {
                super.onResponseStatusFail(msgCode, msg);
            }
        }));
    }

    /**
     * Submits an order for a single goods id, wrapped in a one-element list because the builder's
     * goodsId takes a list. Student id and name come from SpsActions, the campus from the current
     * city, and validateOrderMode supplies the verification flag. A successful response goes to
     * refreshAddOrderState. A status failure with a parsed body goes to addOrderErrorCode with its
     * code.
     */
    public void addOrder(String real_amount, final String goodsId, final String purchaseNumber, String class_type, String endDate, Constants.ValidateOrderMode validateOrderMode, Bitmap bitmap, String couponIds) {
        getView().processingDialog();
        final List<String> ids = new ArrayList<>();
        ids.add(goodsId);
        // The signature travels as a Base64 string in autograph_img_url; with no bitmap an empty
        // string is sent instead of null.
        String autographBase64 = ((bitmap == null) ? "" : PhotoFormatter.bitmapToBase64(bitmap));
        String StudentId = SpsActions.getStudent().student_id;
        String StudentName = SpsActions.getStudent().student_name;
        String parentId = RenteToParent.getParentId();
        AddOrderParams params = new AddOrderParams
                .Builder()
                .parentId(parentId)
                .studentId(StudentId)
                .studentName(StudentName)
                .isVerification(validateOrderMode.getValidate())
                .autograph_img_url(autographBase64)
                .campus_id(SpsActions.getCurrentCity().getId())
                .purchaseNumber(purchaseNumber)
                .classType(class_type)
                .endDate(endDate)
                .couponId(couponIds)
                .totalPrice(real_amount)
                .goodsId(ids)
                .build();
        addSubscription(RequestClient.addHopeOrder(params)
                .subscribe(new SimpleResponseObserver<HopeAddOrderResponse>() {
                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(HopeAddOrderResponse response) {
                        getView().refreshAddOrderState(response);
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {

                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, HopeAddOrderResponse addOrderResponse) {
                        super.onResponseStatusFail(msgCode, addOrderResponse);
                        getView().addOrderErrorCode(msgCode, addOrderResponse);
                    }
                }));
    }
}
