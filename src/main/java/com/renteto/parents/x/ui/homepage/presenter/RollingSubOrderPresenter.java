/*
 * Backs the screen where a parent places an order for a rolling course. It loads the parent's
 * default child, submits the order with the chosen student, count and price, and closes its
 * activity when a matching FinishEvent arrives on the RxBus. Requests open the view's processing
 * dialog first and close it in the pre-response hook. Results and error codes go straight to
 * RollingSubOrderView. The bus subscription is created in registerObservers and kept with
 * addSubscription alongside the request subscriptions.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddRollingOrderParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.ui.homepage.view.RollingSubOrderView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class RollingSubOrderPresenter extends BasePresenter<RollingSubOrderView> {
    @Override
    protected void registerObservers() {
        // Calling super keeps whatever the base class registers, and the FinishEvent subscription
        // is added after it.
        super.registerObservers();
        addSubscription(RxBus.toObservable(FinishEvent.class)
                .subscribe(new Action1<FinishEvent>() {
                    @Override
                    public void call(FinishEvent finishEvent) {
                        // An event finishes this screen only when a view is still attached and the
                        // event's host equals the view's host, so finish events meant for other
                        // screens are ignored. isViewAttaching is tested first, so getView() is
                        // reached only while attached.
                        if (isViewAttaching() && finishEvent.host.equals(getView().host())) {
                            getView().visitActivity().finish();
                        }
                    }
                }));
    }

    public void loadChildren() {
        getView().processingDialog();
        StudentsParams params = new StudentsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .defaultOnly()
                .build();
        // The student list is requested with the parent id from RenteToParent, and the result goes
        // to fillChildren unchanged.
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

                    // A status failure and a transport failure both end on the error page. The
                    // transport path also closes the dialog itself after the base handling.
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
     * isVerification comes from validateMode, and the whole AddOrderResponse is handed to the view
     * rather than only its result.
     */
    public void addRollingOrder(String course_id, String purchase_number, String total_price, String student_name, String student_id, Constants.ValidateOrderMode validateMode) {
        getView().processingDialog();
        // Parent id, course, student name and id, purchase count and total price are sent exactly
        // as passed, all as strings.
        AddRollingOrderParams params = new AddRollingOrderParams.Builder()
                .parentId(RenteToParent.getParentId())
                .courseId(course_id)
                .studentName(student_name)
                .purchaseNumber(purchase_number)
                .totalPrice(total_price)
                .studentId(student_id)
                .isVerification(validateMode.getValidate())
                .build();
        addSubscription(RequestClient.addRollingOrder(params)
                .subscribe(new SimpleResponseObserver<AddOrderResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(AddOrderResponse response) {
                        getView().refreshAddOrderState(response);
                    }


                    // The code and the full response go to the view so it can react per error
                    // code. The string-only overload below has an empty body, so that path calls
                    // nothing on the view beyond the pre-response hook.
                    public void onResponseStatusFail(String msgCode, AddOrderResponse response) {
                        super.onResponseStatusFail(msgCode, response);
                        getView().addOrderErrorCode(msgCode,response);
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {

                    }

                    // Transport failures get only the base handling, and this observer makes no
                    // further call on the view here.
                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                    }
                }));
    }
}
