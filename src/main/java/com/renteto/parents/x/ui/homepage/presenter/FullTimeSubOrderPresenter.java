/*
 * Backs the full-time order form. loadChildren fetches the parent's student list to fill in, and
 * addFullTimeOrder submits the order and passes the response or the error code back to the view.
 * registerObservers listens for FinishEvent on RxBus and closes this screen when the event names
 * its host. Both requests show the processing dialog and close it in onBeforeResponseOperation.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddFullTimeOrderParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.ui.homepage.view.FullTimeSubOrderView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class FullTimeSubOrderPresenter extends BasePresenter<FullTimeSubOrderView> {
    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(FinishEvent.class).subscribe(new Action1<FinishEvent>() {
            @Override
            public void call(FinishEvent finishEvent) {
                // Only an event whose host equals this view's host finishes the activity, so other
                // screens listening for FinishEvent stay open; host must be non-null because
                // equals is called on it.
                if (isViewAttaching() && finishEvent.host.equals(getView().host())) {
                    getView().visitActivity().finish();
                }
            }
        }));

    }

    public void loadChildren() {
        getView().processingDialog();
        // The request is narrowed by parentId and defaultOnly(), and the whole result goes to
        // fillChildren.
        StudentsParams params = new StudentsParams.Builder().parentId(RenteToParent.getParentId()).defaultOnly().build();
        addSubscription(RequestClient.getStudentList(params).subscribe(new SimpleResponseObserver<StudentsResponse>() {

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(StudentsResponse response) {
                getView().fillChildren(response.result);
            }

            // Status and network failures both show the error page; the network path also closes
            // the dialog itself.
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
     * Places a full-time order for the current parent. Success goes to refreshAddOrderState, and
     * validateMode must be non-null since its getValidate() is sent as isVerification.
     */
    public void addFullTimeOrder(String course_id, String total_price, String student_name, String student_id, Constants.ValidateOrderMode validateMode) {
        getView().processingDialog();
        // Every argument goes to the builder as given; the parent id comes from RenteToParent, not
        // from the caller.
        AddFullTimeOrderParams params = new AddFullTimeOrderParams.Builder().parentId(RenteToParent.getParentId()).courseId(course_id).studentName(student_name).totalPrice(total_price).studentId(student_id).isVerification(validateMode.getValidate()).build();
        addSubscription(RequestClient.addFullTimeOrder(params).subscribe(new SimpleResponseObserver<AddOrderResponse>() {

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(AddOrderResponse response) {
                getView().refreshAddOrderState(response);
            }

            // Left empty so the String variant does nothing; status failures are reported through
            // the response variant, which gives the view both the code and the full response.
            @Override
            public void onResponseStatusFail(String msgCode, String msg) {
                
            }

            @Override
            public void onResponseStatusFail(String msgCode, AddOrderResponse response) {
                super.onResponseStatusFail(msgCode, response);
                getView().addOrderErrorCode(msgCode, response);
            }

            @Override
            public void onResponseFail(String msg) {
                super.onResponseFail(msg);
            }
        }));
    }
}
