/*
 * Presenter for the order-payment confirmation screen. It loads the merchant's pay methods,
 * fetches order confirmation details from one of three endpoints picked by order type, and starts
 * an online or zero-amount payment. It then asks the server whether the payment went through.
 * Every request opens the view's processing dialog first and is registered through
 * addSubscription. The serial number returned by orderPayment is handed to the view, so the view
 * can later pass it to checkPayStatus. WeChat results arrive on RxBus events rather than through a
 * callback, so the view re-checks the payment status when a successful one arrives.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.BaseParams;
import com.renteto.parents.api.params.CheckPayStatusParams;
import com.renteto.parents.api.params.ConfirmPaymentParams;
import com.renteto.parents.api.params.OrderPaymentParams;
import com.renteto.parents.api.params.ZeroPayParams;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.CheckPayStatusResponse;
import com.renteto.parents.api.response.GetPayMethodResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.api.response.ZeroPayResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.api.paymethod.alipay.AliPay;
import com.renteto.parents.x.config.PayConfig;
import com.renteto.parents.x.event.WeChatPayResponseEvent;
import com.renteto.parents.x.event.WxMiniProgramEvent;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.ui.timetable.view.PayOrderConfirmView;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.Map;

import rx.functions.Action1;

public class PayOrderConfirmPresenter extends BasePresenter<PayOrderConfirmView> {

    /**
     * Adds two RxBus listeners to the base subscriptions. Both do nothing while no view is
     * attached, so an event that arrives after the screen detaches is dropped.
     */
    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(WeChatPayResponseEvent.class).subscribe(new Action1<WeChatPayResponseEvent>() {
            @Override
            public void call(WeChatPayResponseEvent event) {
                // In the WeChat SDK an errCode of 0 means success. Only then is the server asked
                // for the real status; cancelled or failed WeChat payments are ignored here.
                if (isViewAttaching() && event.getResp().errCode == 0) {
                    getView().checkPayStatus();
                }
            }
        }));

        addSubscription(RxBus.toObservable(WxMiniProgramEvent.class).subscribe(new Action1<WxMiniProgramEvent>() {
            @Override
            public void call(WxMiniProgramEvent wxMiniProgramEvent) {
                // Mini-program events are forwarded to the view with their status, without any
                // filtering.
                if (isViewAttaching()) {
                    getView().intentEvent(wxMiniProgramEvent.getEventStatus());
                }
            }
        }));
    }

    /**
     * The payType argument is not read; the request is sent with empty base params.
     */
    public void getPayMode(PayOrderConfirmActivity.PayType payType) {
        getView().processingDialog();
        BaseParams params = new BaseParams();
        addSubscription(RequestClient
                .getMerchantPayMode(params)
                .subscribe(new SimpleResponseObserver<GetPayMethodResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(GetPayMethodResponse response) {
                        // A response with a null result leaves the view unchanged, with the dialog
                        // already closed.
                        if (response.result != null) {
                            getView().payMethod(response.result);
                        }
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().dismissProcessingDialog();
                        getView().displayErrorPage();
                    }
                }));
    }

    /**
     * Confirmation lookup for order types "1" and "2". The type is sent through, so the one
     * endpoint can tell the two apart.
     */
    public void getOrdinaryPayment(String order_id, String parentID, String orderType) {
        getView().processingDialog();
        ConfirmPaymentParams params
                = new ConfirmPaymentParams.Builder()
                .orderId(order_id)
                .parentId(parentID)
                .type(orderType)
                .build();
        addSubscription(RequestClient
                .getMyOrderConfirmPayment(params)
                .subscribe(new SimpleResponseObserver<AddOrderResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(AddOrderResponse response) {
                        // The whole response is passed on, and the view reads what it needs from
                        // it.
                        getView().getPayOrderConfirm(response);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().dismissProcessingDialog();
                        getView().displayErrorPage();
                    }
                }));
    }

    /**
     * Confirmation lookup for order type "3". It has the same request shape and view handling as
     * getOrdinaryPayment, but goes to the rolling endpoint.
     */
    public void getRollingPayment(String order_id, String parentID, String orderType) {
        getView().processingDialog();
        ConfirmPaymentParams params
                = new ConfirmPaymentParams.Builder()
                .orderId(order_id)
                .parentId(parentID)
                .type(orderType)
                .build();
        addSubscription(RequestClient
                .getRollingConfirmPayment(params)
                .subscribe(new SimpleResponseObserver<AddOrderResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(AddOrderResponse response) {
                        getView().getPayOrderConfirm(response);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().dismissProcessingDialog();
                        getView().displayErrorPage();
                    }
                }));
    }

    /**
     * Confirmation lookup for order type "4". This endpoint is given no type, only the order and
     * parent ids.
     */
    public void getFullTimePayment(String order_id, String parentID) {
        getView().processingDialog();
        ConfirmPaymentParams params
                = new ConfirmPaymentParams.Builder()
                .orderId(order_id)
                .parentId(parentID)
                .build();
        addSubscription(RequestClient
                .getFullTimeConfirmPayment(params)
                .subscribe(new SimpleResponseObserver<AddOrderResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(AddOrderResponse response) {
                        getView().getPayOrderConfirm(response);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().dismissProcessingDialog();
                        getView().displayErrorPage();

                    }
                }));
    }

    /**
     * Chooses the confirmation endpoint by orderType. For example, "2" goes to getOrdinaryPayment
     * with "2" kept as the type, while "4" goes to getFullTimePayment with the type dropped. Any
     * other value sends no request and opens no dialog. A null orderType throws
     * NullPointerException, because Java switches on a String by calling its hashCode.
     */
    public void getMyOrderConfirmPayment(String order_id, String parentID, String orderType) {
        switch (orderType) {
            case "1":
            case "2":
                getOrdinaryPayment(order_id, parentID, orderType);
                break;
            case "3":
                getRollingPayment(order_id, parentID, orderType);
                break;
            case "4":
                getFullTimePayment(order_id, parentID);
                break;
        }
    }

    /**
     * 发起线上支付
     */
    public void orderPayment(final String pay_type, String sub_order_id, String parent_id) {
        // pay_type is final so the response observer below can read it to choose the payment
        // channel.
        getView().processingDialog();
        OrderPaymentParams params = new OrderPaymentParams.Builder()
                .orderID(sub_order_id)
                .parentId(parent_id)
                .pay_type(pay_type)
                .build();
        addSubscription(RequestClient
                .orderPayment(params)
                .subscribe(new SimpleResponseObserver<OrderPaymentResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(final OrderPaymentResponse response) {
                        // The serial number is stored on the view before any channel starts, so a
                        // later checkPayStatus call can use it whatever the channel does.
                        getView().provideSerialNumber(response.result.serial_number);
                        // Alipay runs on the current activity with the server-signed data string.
                        // Its result map is read by the keys "resultStatus" and "result", and the
                        // view interprets them. That subscription is also registered so it is
                        // tracked with the rest.
                        if (PayConfig.ALI_PAY.equals(pay_type)) {
                            addSubscription(AliPay
                                    .pay(getView().visitActivity(), response.result.data)
                                    .subscribe(new ObjectObserver<Map<String, String>>() {
                                        @Override
                                        public void onNext(Map<String, String> value) {
                                            getView().aLiPayResult(value.get("resultStatus"), value.get("result"));
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            getView().aliPayError();
                                        }
                                    }));
                        } else if (PayConfig.WECHAT_PAY.equals(pay_type)) {
                            // WeChat gets its own weixin_data object from the view. The outcome
                            // comes back later as a WeChatPayResponseEvent (see
                            // registerObservers).
                            getView().provideWeChatParams(response.result.weixin_data);
                        } else if (PayConfig.CODE_PAY.equals(pay_type)) {
                            // For code payment an empty or null data string is not forwarded, so
                            // the view gets nothing to show.
                            if (!TextUtils.isEmpty(response.result.data))
                                getView().codePayParams(response.result.data);
                        }
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, OrderPaymentResponse response) {
                        getView().toastMsg(response.code_user_msg);
                    }
                }));
    }


    /**
     * 零元课支付
     */
    public void orderZeroPay(String sub_order_id, String parent_id) {
        getView().processingDialog();
        ZeroPayParams params = new ZeroPayParams.Builder()
                .orderID(sub_order_id)
                .parentId(parent_id)
                .build();
        addSubscription(RequestClient
                .zeroPay(params)
                .subscribe(new SimpleResponseObserver<ZeroPayResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(ZeroPayResponse response) {
                        // The server's status field is passed straight to the same refresh hook
                        // that checkPayStatus uses.
                        getView().refreshOrderPayStatus(response.status);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().dismissProcessingDialog();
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
     * 检查支付状态
     */
    public void checkPayStatus(String serial_number) {
        getView().processingDialog();
        CheckPayStatusParams params = new CheckPayStatusParams.Builder()
                .serialNumber(serial_number)
                .build();
        addSubscription(
                RequestClient
                        .checkPayStatusByKeywordField(params)
                        .subscribe(new SimpleResponseObserver<CheckPayStatusResponse>() {
                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                getView().dismissProcessingDialog();
                            }

                            @Override
                            public void onResponse(CheckPayStatusResponse response) {
                                // Only a result of exactly "1" counts as paid. TextUtils.equals
                                // gives false for a null result, so that case reads as unpaid.
                                getView().refreshOrderPayStatus(TextUtils.equals("1", response.result));
                            }

                            @Override
                            public void onResponseStatusFail(String msgCode, CheckPayStatusResponse response) {
                                super.onResponseStatusFail(msgCode, response);
                                getView().dismissProcessingDialog();
                                if ("API_COMM_014".equals(response.code)) {
                                    getView().refreshOrderPayStatus(true);
                                } else {
                                    getView().refreshOrderPayStatus(response.status);
                                }
                            }

                            @Override
                            public void onResponseStatusFail(String msgCode, String msg) {

                            }

                            @Override
                            public void onResponseFail(String msg) {
                                getView().refreshOrderPayStatus(false);
                            }
                        }));
    }

}
