/*
 * Presenter for the order payment confirmation screen. It requests a payment order, settles
 * zero-amount orders, checks a payment's status by serial number, loads the parent's pay cards and
 * confirms a quick payment with an SMS code, handing each outcome to the attached view. Each of
 * the five request methods opens the view's processing dialog, subscribes through addSubscription,
 * and closes the dialog in the observer's onBeforeResponseOperation hook. registerObservers also
 * listens on RxBus, so a successful WeChat pay callback asks the view to run its status check, and
 * a card refresh event asks the view to reload its cards.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CheckPayStatusParams;
import com.renteto.parents.api.params.PayCardParams;
import com.renteto.parents.api.params.YLPayConfirmParams;
import com.renteto.parents.api.params.YLPaymentParams;
import com.renteto.parents.api.params.ZeroPayParams;
import com.renteto.parents.api.response.CheckPayStatusResponse;
import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.api.response.PayConfirmResponse;
import com.renteto.parents.api.response.YLPayOrderResponse;
import com.renteto.parents.api.response.ZeroPayResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.WeChatPayResponseEvent;
import com.renteto.parents.x.event.rx.RefreshCardEvent;
import com.renteto.parents.x.ui.timetable.view.HopePayOrderConfirmView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.ArrayList;

import rx.functions.Action1;

public class HopePayOrderConfirmPresenter extends BasePresenter<HopePayOrderConfirmView> {
    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Only a WeChat response with errCode 0 triggers the status check; any other code is
        // ignored. The isViewAttaching guard skips events that arrive while no view is attached.
        addSubscription(RxBus.toObservable(WeChatPayResponseEvent.class)
                .subscribe(new Action1<WeChatPayResponseEvent>() {
                    @Override
                    public void call(WeChatPayResponseEvent event) {
                        if (isViewAttaching() && event.getResp().errCode == 0) {
                            getView().checkPayStatus();
                        }
                    }
                }));
        // Card refresh events are forwarded to the view only while it is attached, like the pay
        // events above.
        addSubscription(RxBus.toObservable(RefreshCardEvent.class).subscribe(new Action1<RefreshCardEvent>() {
            @Override
            public void call(RefreshCardEvent refreshCardEvent) {
                if (isViewAttaching()) {
                    getView().refreshCard();
                }
            }
        }));
    }

    /**
     * 获取支付单号
     *
     * @param order_id
     * @param parentID
     * @param studentId
     */
    public void getPayment(String order_id, String parentID, String studentId, String agree_no) {
        // The dialog opened here is closed by the onBeforeResponseOperation hook. The transport
        // failure branch also closes it before showing the error page.
        getView().processingDialog();
        // user_id is always the logged-in parent id from RenteToParent, while parentId is whatever
        // the caller passes, so the two can differ.
        YLPaymentParams params = new YLPaymentParams.Builder()
                .orderId(order_id)
                .parentId(parentID)
                .student_id(studentId)
                .agreeNo(agree_no)
                .user_id(RenteToParent.getParentId())
                .build();
        addSubscription(RequestClient.getHopeOrderPayment(params)
                .subscribe(new SimpleResponseObserver<YLPayOrderResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(YLPayOrderResponse response) {
                        // The payment order response goes to the view unchanged as the parameters
                        // for the WeChat payment.
                        getView().provideWeChatParams(response);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().dismissProcessingDialog();
                        getView().displayErrorPage();
                    }
                }));
    }


    /**
     * 免支付
     *
     * @param sub_order_id
     * @param parent_id
     */
    public void orderZeroPay(String sub_order_id, String parent_id) {
        getView().processingDialog();
        // The student id is read from the stored student in SpsActions rather than passed in, so a
        // student must already be stored before this call.
        ZeroPayParams params = new ZeroPayParams
                .Builder()
                .orderID(sub_order_id)
                .parentId(parent_id)
                .studentId(SpsActions.getStudent().student_id)
                .build();
        addSubscription(RequestClient.zeroPay(params)
                .subscribe(new SimpleResponseObserver<ZeroPayResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(ZeroPayResponse response) {
                        // The server's status flag is passed straight to the view as the paid or
                        // unpaid result.
                        getView().refreshOrderPayStatus(response.status);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().dismissProcessingDialog();
                        // Transport failures and status failures both end the same way here: the
                        // dialog closes and the same retry message is shown.
                        getView().getpayMentError("支付失败,请重试");
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                        getView().dismissProcessingDialog();
                        getView().getpayMentError("支付失败,请重试");
                    }
                }));
    }


    /**
     * 微信支付状态检查
     *
     * @param serial_number
     */
    public void checkPayStatus(String serial_number) {
        getView().processingDialog();
        // The serial number is the only key sent, so the caller must keep the serial number from
        // the payment step.
        CheckPayStatusParams params = new CheckPayStatusParams
                .Builder()
                .serialNumber(serial_number)
                .build();
        addSubscription(RequestClient.checkPayStatusByKeywordField(params)
                .subscribe(new SimpleResponseObserver<CheckPayStatusResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(CheckPayStatusResponse response) {
                        // Only a result of exactly "1" counts as paid. Any other value, including
                        // null, which TextUtils.equals accepts, reports unpaid.
                        getView().refreshOrderPayStatus(TextUtils.equals("1", response.result));
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, CheckPayStatusResponse response) {
                        super.onResponseStatusFail(msgCode, response);
                        getView().dismissProcessingDialog();
                        // The code is read from the response body, not from msgCode.
                        // "API_COMM_014" is treated as paid; any other code falls back to the
                        // response's own status flag.
                        if ("API_COMM_014".equals(response.code))
                            getView().refreshOrderPayStatus(true);
                        else
                            getView().refreshOrderPayStatus(response.status);

                    }

                    // This empty override means a status failure that carries only a message
                    // string does nothing, and the base handling is skipped.
                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {

                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // A transport failure reports unpaid, so the view shows the order as not
                        // paid rather than leaving it unresolved.
                        getView().refreshOrderPayStatus(false);
                    }
                }));

    }

    public void getPayCard() {
        getView().processingDialog();
        // Both parent_id and user_id are set to the logged-in parent id.
        PayCardParams payCardParams = new PayCardParams.Builder().parent_id(RenteToParent.getParentId()).user_id(RenteToParent.getParentId()).build();
        addSubscription(RequestClient.getPayCard(payCardParams)
                .subscribe(new SimpleResponseObserver<PayCardResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(PayCardResponse response) {
                        getView().providePayCard(response.result.data);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // On transport failure the view still receives a list, but an empty one,
                        // so it renders no cards.
                        getView().providePayCard(new ArrayList<>());
                    }

                    // Empty override: a status failure sends nothing to the view, so no card list
                    // is provided in that case.
                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {

                    }
                }));
    }

    /**
     * Confirms a quick card payment. The agreement number, order number, SMS code and thp_info
     * from the earlier payment step are sent together with the parent id.
     */
    public void payQuickConfirm(String order_no, String sms_code, String thp_info, String agree_no) {
        getView().processingDialog();
        YLPayConfirmParams payConfirmParams = new YLPayConfirmParams.Builder()
                .agree_no(agree_no)
                .order_no(order_no)
                .sms_code(sms_code)
                .thp_info(thp_info)
                .parent_id(RenteToParent.getParentId())
                .user_id(RenteToParent.getParentId())
                .build();
        addSubscription(RequestClient.payConfirm(payConfirmParams)
                .subscribe(new SimpleResponseObserver<PayConfirmResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(PayConfirmResponse response) {
                        getView().refreshOrderPayStatus(response.status);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                        // A transport failure runs the base handling and then replaces the screen
                        // with the error page.
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                        super.onResponseStatusFail(msgCode, msg);
                        // A status failure only runs the base handling and closes the dialog. No
                        // pay status is reported, so the user can stay on the screen.
                        getView().dismissProcessingDialog();
                    }
                }));

    }
}
