/*
 * Drives the one-to-many order screen. It loads the campuses for a course and student, loads the
 * parent's default child, and places the order, passing each result to the
 * SubOrderForOneToManyView. Every request opens a processing dialog that the response hook closes.
 * A FinishEvent on RxBus closes the screen only when its host matches this view's host, so events
 * meant for other screens are ignored.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddOtoOrderParams;
import com.renteto.parents.api.params.OtoCampusParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.ui.mine.view.SubOrderForOneToManyView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class SubOrderForOneToManyPresenter extends BasePresenter<SubOrderForOneToManyView>{
    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(FinishEvent.class).subscribe(new Action1<FinishEvent>() {
            @Override
            public void call(FinishEvent finishEvent) {
                // The attachment check comes first, so getView is only called for the host
                // comparison while a view is attached.
                if (isViewAttaching() && finishEvent.host.equals(getView().host())) {
                    getView().visitActivity().finish();
                }
            }
        }));
    }

    /**
     * 获取校区
     */
    public void getOtoCampus(String oto_id, String student_id) {
        getView().processingDialog();
        OtoCampusParams params = new OtoCampusParams.Builder()
                .parentId(RenteToParent.getParentId())
                .otoId(oto_id)
                .studentId(student_id)
                .build();
        // Only the success path is overridden here, so failures get the base observer's handling
        // and no error page.
        addSubscription(RequestClient.getOtoCampus(params).subscribe(new SimpleResponseObserver<OtoCampusResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }


            @Override
            public void onResponse(OtoCampusResponse response) {
                getView().fillCampus(response.result);
            }
        }));
    }


    /**
     * 获取当前登录用户默认孩子
     */
    public void loadChildren(){
        getView().processingDialog();
        // defaultOnly limits the request to the default child of the logged-in parent.
        StudentsParams params=new StudentsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .defaultOnly()
                .build();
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

            @Override
            public void onResponseStatusFail(String msgCode, String msg) {
                super.onResponseStatusFail(msgCode, msg);
                getView().displayErrorPage();
            }

            @Override
            public void onResponseFail(String message) {
                super.onResponseFail(message);
                // The dialog is dismissed again here as well as in the response hook. Status
                // failures and transport failures both show the error page.
                getView().dismissProcessingDialog();
                getView().displayErrorPage();
            }
        }));
    }

    /**
     * 下单
     */
    public void addOtoOrder(String oto_id, String oto_son_id, String teaching_mode, String class_hour, String student_id, String real_amount,String student_name, String campus_id) {
        getView().processingDialog();
        // Every value is passed through as the given string; only the parent id comes from
        // RenteToParent.
        AddOtoOrderParams params = new AddOtoOrderParams.Builder().parentId(RenteToParent.getParentId()).studentId(student_id).studentName(student_name).campusId(campus_id).otoId(oto_id).otoSonId(oto_son_id).teachingMode(teaching_mode).classHour(class_hour).money(real_amount).build();
        addSubscription(RequestClient.addOtoOrder(params).subscribe(new SimpleResponseObserver<AddOrderResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(AddOrderResponse response) {
                // The whole response goes to the view unchecked.
                getView().refreshAddOrderState(response);
            }

            // The base failure handling reports this failure.
            @Override
            public void onResponseFail(String message) {
                super.onResponseFail(message);
            }

            // Left empty, so this variant skips the base handling. Order status failures are
            // reported through the overload that also receives the response.
            @Override
            public void onResponseStatusFail(String msgCode, String msg) {
            }

            @Override
            public void onResponseStatusFail(String msgCode, AddOrderResponse response) {
                super.onResponseStatusFail(msgCode, response);
                // The view gets the error code together with the full response.
                getView().addOrderErrorCode(msgCode, response);
            }
        }));
    }
}
