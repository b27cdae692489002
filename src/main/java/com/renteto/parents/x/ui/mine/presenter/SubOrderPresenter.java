/*
 * Drives the order-confirmation screen. It closes the screen or passes in a drawn signature when
 * bus events arrive, fetches the campus signature setting, the parent's students and the goods to
 * order, and submits the order with an optional signature image. Each request shows the processing
 * dialog, then subscribes a SimpleResponseObserver whose onBeforeResponseOperation hides it, and
 * hands the results to SubOrderView. Every subscription goes through the inherited
 * addSubscription. Outside the bus handlers, getView() is called without an attachment check, so
 * the request methods expect an attached view.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.graphics.Bitmap;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.params.GoodsOrderListParams;
import com.renteto.parents.api.params.SignatureConfigParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.SignatureConfigResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.event.rx.SignatrueEvent;
import com.renteto.parents.x.ui.mine.view.SubOrderView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.PhotoFormatter;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SubOrderPresenter extends BasePresenter<SubOrderView> {
    @Override
    protected void registerObservers() {
        // The base class registrations are kept; this override only adds the two bus listeners
        // below.
        super.registerObservers();
        addSubscription(
                RxBus.toObservable(FinishEvent.class).subscribe(new Action1<FinishEvent>() {
                    @Override
                    public void call(FinishEvent finishEvent) {
                        // The && order matters: getView().host() is evaluated only once a view is
                        // attached, and the check closes only the screen whose host matches the
                        // event, so other open screens ignore it.
                        if (isViewAttaching() && finishEvent.host.equals(getView().host())) {
                            getView().visitActivity().finish();
                        }
                    }
                })
        );
        addSubscription(
                RxBus.toObservable(SignatrueEvent.class).subscribe(new Action1<SignatrueEvent>() {
                    @Override
                    public void call(SignatrueEvent event) {
                        if (isViewAttaching()){
                           // Events without a bitmap are dropped, so the view only ever receives a
                           // non-null signature.
                           if (event.bitmap!=null){
                               getView().provideSignatrue(event.bitmap);
                           }
                        }
                    }
                })
        );
    }

    /**
     * Reads whether the campus requires a signature and both stores that flag and pushes it to the
     * view.
     */
    public void getSignatureConfig(String campus_id) {
        getView().processingDialog();
        SignatureConfigParams signatureConfigParams = new SignatureConfigParams.Builder()
                .campus_id(campus_id)
                .build();
        addSubscription(RequestClient.getSignatureConfig(signatureConfigParams)
                .subscribe(new SimpleResponseObserver<SignatureConfigResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(SignatureConfigResponse response) {
                        // Only a value of exactly 1 turns signing on; 0 or any other number turns
                        // it off, and the stored flag and the view always get the same boolean.
                        SpsActions.setSignatureModel(1 == response.result.is_open_signatur);
                        getView().provideSignatureConfig(1 == response.result.is_open_signatur);
                    }

                    // Both failure overrides are empty and do not call super, so a failed lookup
                    // changes neither the stored flag nor the view.
                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                    }

                    @Override
                    public void onResponseFail(String msg) {
                    }
                }));
    }

    /**
     * Loads the parent's students, using the builder's defaultOnly option, to fill the child
     * picker; any failure replaces the content with the error page.
     */
    public void loadChildren() {
        getView().processingDialog();
        StudentsParams params = new StudentsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .defaultOnly()
                .build();
        addSubscription(
                RequestClient.getStudentList(params).subscribe(new SimpleResponseObserver<StudentsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(StudentsResponse studentsResponse) {
                        getView().fillChildren(studentsResponse.result);
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                        super.onResponseStatusFail(msgCode, msg);
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // The dialog is dismissed here as well as in onBeforeResponseOperation
                        // before the error page is shown.
                        super.onResponseFail(msg);
                        getView().dismissProcessingDialog();
                        getView().displayErrorPage();
                    }
                })
        );
    }

    /**
     * Builds the order preview from the given cart ids for the given parent and student, then
     * passes the whole response to the view.
     */
    public void getGoodsOrderList(List<String> subOrderList, String parentId, String studentID) {
        getView().processingDialog();
        GoodsOrderListParams goodsOrderListParams = new GoodsOrderListParams.Builder()
                .shopping_cart_ids(subOrderList)
                .parentId(parentId)
                .studentId(studentID)
                .build();
        addSubscription(
                RequestClient.getGoodsOrderList(goodsOrderListParams)
                        .subscribe(new SimpleResponseObserver<SubOrderListResponse>() {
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
                            public void onResponse(SubOrderListResponse subOrderListResponse) {
                                getView().refreshGoodsOrderList(subOrderListResponse);
                            }

                            // The message-only status-failure overload does nothing; the view is
                            // told of a rejected preview only through the overload below, which
                            // carries the parsed body.
                            @Override
                            public void onResponseStatusFail(String msgCode, String msg) {

                            }

                            @Override
                            public void onResponseStatusFail(String msgCode, SubOrderListResponse subOrderListResponse) {
                                super.onResponseStatusFail(msgCode, subOrderListResponse);
                                // The view gets the status code together with the full response
                                // body, so it can inspect the returned data alongside the code.
                                getView().courseRepeat(msgCode, subOrderListResponse);
                            }
                        })
        );
    }

    public void transfromSignatrueToBase64(Bitmap bitmap){
        addSubscription(
                Observable.just(bitmap).map(new Func1<Bitmap, String>() {
                    @Override
                    public String call(Bitmap bitmap) {
                        return null;
                    }
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {

                            }
                        })
        );
    }

    /**
     * Submits the order with price, class type, selected goods, verification mode and signature,
     * then reports the result or the server's error code to the view.
     */
    public void addOrder(String parentId, String studentID, String stdentName, String real_amount,
                         List<String> subOrderList, String type, Constants.ValidateOrderMode validateOrderMode,Bitmap bitmap) {
        getView().processingDialog();

        // Encoding runs synchronously on the caller's thread before the request is built; with no
        // signature, autograph_img_url is sent as an empty string rather than null.
        String signatureBase64_bitmap = bitmap==null? "":PhotoFormatter.bitmapToBase64(bitmap);
        AddOrderParams params = new AddOrderParams.Builder()
                .parentId(parentId)
                .studentId(studentID)
                .studentName(stdentName)
                .isVerification(validateOrderMode.getValidate())
                .autograph_img_url(signatureBase64_bitmap)
                .classType(type)
                .totalPrice(real_amount)
                .goodsId(subOrderList)
                .build();
        addSubscription(
                RequestClient.addOrder(params)
                        .subscribe(new SimpleResponseObserver<AddOrderResponse>() {
                            // Transport failures go to the base handler, which tells the user.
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
                            public void onResponse(AddOrderResponse addOrderResponse) {
                                getView().refreshAddOrderState(addOrderResponse);
                            }

                            // As in getGoodsOrderList, only the body-carrying status-failure
                            // overload below informs the view.
                            @Override
                            public void onResponseStatusFail(String msgCode, String msg) {

                            }

                            @Override
                            public void onResponseStatusFail(String msgCode, AddOrderResponse addOrderResponse) {
                                super.onResponseStatusFail(msgCode, addOrderResponse);
                                // The error code and parsed response go to the view so it can
                                // react to each rejection reason.
                                getView().addOrderErrorCode(msgCode, addOrderResponse);
                            }
                        })
        );
    }
}
