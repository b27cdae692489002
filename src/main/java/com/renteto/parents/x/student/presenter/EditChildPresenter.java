/*
 * Edits one field of a child record at a time. Each public method builds an EditStudentParams with
 * the current parent id, the student id and the one changed field, then sends it through
 * RequestClient.editStudent. Most of them go through the shared update helper, which shows a
 * committing dialog, then a success toast, then calls setSuccessResult on the view. Avatar changes
 * first turn the image file into a Base64 string in an Rx chain before reaching update. Area picks
 * arrive as AreaChangeEvent on RxBus and are passed to the view only while it is attached.
 */
package com.renteto.parents.x.student.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.AreaChangeEvent;
import com.renteto.parents.x.student.view.EditChildView;
import com.renteto.parents.x.utils.PhotoFormatter;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

public class EditChildPresenter extends BasePresenter<EditChildView> {

    @Override
    protected void registerObservers() {
        super.registerObservers();
        // The bus subscription is kept through addSubscription like every request here. An event
        // that arrives while no view is attached is dropped rather than forwarded.
        addSubscription(RxBus.toObservable(AreaChangeEvent.class).subscribe(new Action1<AreaChangeEvent>() {
            @Override
            public void call(AreaChangeEvent areaChangeEvent) {
                if (isViewAttaching()) {
                    getView().providerArea(areaChangeEvent.province, areaChangeEvent.city, areaChangeEvent.county);
                }
            }
        }));
    }

    /**
     * 修改孩子头像
     */
    public void updateAvatar(final String id, String avatarPath) {
        // The path is wrapped in an Observable so the decode and Base64 encode run inside the
        // chain. An exception thrown there skips onNext and reaches onError, which shows the
        // upload error toast instead of sending any request.
        addSubscription(Observable.just(avatarPath)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        String result;
                        Bitmap bitmap = BitmapFactory.decodeFile(s);
                        result = PhotoFormatter.bitmapToBase64(bitmap);
                        return result;
                    }
                })
                .compose(RxTransformer.<String>ioToUI())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttaching()) {
                          getView().toastMsg(R.string.toast_error_upload_avatar);
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // The encoded string becomes the avatar field. id is final so the
                        // anonymous observer can still read it when the encode finishes.
                        EditStudentParams params = new EditStudentParams.Builder()
                                .avatar(s)
                                .parentId(RenteToParent.getParentId())
                                .studentId(id)
                                .build();
                        update(params);
                    }
                }));
    }

    /**
     * 修改孩子性别
     */
    public void updateSex(final String id, String sex) {
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(id)
                .sex(sex)
                .build();
        update(params);
    }

    /**
     * 修改孩子生日
     */
    public void updateBirthday(final String id, String birth) {
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(id)
                .birthday(birth)
                .build();
        update(params);
    }

    /**
     * 修改与孩子关系
     */
    public void updateRelationShip(final String id, String relation) {
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(id)
                .relation(relation)
                .build();
        update(params);
    }

    /**
     * 设置默认
     */
    public void setDefault(final String id) {
        // Sends the setDefault flag as "1" for this student. This screen only gets the generic
        // success toast and result, unlike MyChildrenPresenter.setDefault, which also marks the
        // item it was given.
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(id)
                .setDefault("1")
                .build();
        update(params);
    }

    public void updateChildGrade(String id, String grade) {
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(id)
                .grade(grade)
                .build();
        update(params);
    }

    /**
     * 修改孩子省市区
     */
    public void editChildArea(String studentId, String province, String city, String county) {
        // Unlike the other edits, this sends all three area ids in one request and does not use
        // update. No committing dialog or success toast is shown; only setSuccessResult runs on
        // success.
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(studentId)
                .province_id(province)
                .city_id(city)
                .county_id(county)
                .build();
        addSubscription(RequestClient.editStudent(params).subscribe(new SimpleResponseObserver<EditStudentResponse>() {
            @Override
            public void onResponse(EditStudentResponse result) {
                getView().setSuccessResult();
            }
        }));
    }

    /**
     * Shared by every single-field edit except the area change. The dialog is raised before
     * subscribing, and the success toast is issued before setSuccessResult so it appears before
     * the view reacts to the success.
     */
    private void update(EditStudentParams params) {
        getView().processingDialog(R.string.toast_committing);
        addSubscription(RequestClient.editStudent(params).subscribe(new SimpleResponseObserver<EditStudentResponse>() {
            @Override
            public void onResponse(EditStudentResponse result) {
                getView().toastMsg(R.string.toast_modify_success);
                getView().setSuccessResult();
            }
        }));
    }
}
