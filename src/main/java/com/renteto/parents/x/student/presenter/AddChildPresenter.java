/*
 * Validates and submits a new child for the logged-in parent, and forwards area changes to the
 * view. addChild checks required fields, turns the chosen avatar file into Base64 in an Rx chain,
 * posts the student, and saves it locally when the view reports a first child. Area events come
 * over RxBus and reach the view only while one is attached.
 */
package com.renteto.parents.x.student.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddStudentParams;
import com.renteto.parents.api.response.AddStudentResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.AreaChangeEvent;
import com.renteto.parents.x.student.view.AddChildView;
import com.renteto.parents.x.utils.PhotoFormatter;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

public class AddChildPresenter extends BasePresenter<AddChildView> {

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(AreaChangeEvent.class).subscribe(new Action1<AreaChangeEvent>() {
            @Override
            public void call(AreaChangeEvent areaChangeEvent) {
                // Events arriving with no view attached are dropped, not queued.
                if (isViewAttaching()){
                    getView().providerArea(areaChangeEvent.province, areaChangeEvent.city, areaChangeEvent.county);
                }
            }
        }));
    }

    /**
     * 添加孩子
     *
     * @param builder
     */
    public void addChild(AddStudentParams.Builder builder) {
        // Every child added here carries the default flag "1" and the logged-in parent's id.
        final AddStudentParams params = builder
                .parentId(RenteToParent.getParentId())
                .setDefault("1")
                .build();
        // Checks run in the order avatar, name, sex, birthday; only the first empty field is
        // reported and nothing is sent, e.g. a missing name with a missing birthday shows only the
        // name toast.
        if (TextUtils.isEmpty(params.getAvatar())) {
            getView().toastMsg(R.string.toast_empty_child_avatar);
            return;
        }
        if (TextUtils.isEmpty(params.getName())) {
            getView().toastMsg(R.string.toast_empty_child_name);
            return;
        }
        if (TextUtils.isEmpty(params.getSex())) {
            getView().toastMsg(R.string.toast_empty_child_sex);
            return;
        }
        if (TextUtils.isEmpty(params.getBirthday())) {
            getView().toastMsg(R.string.toast_empty_child_birthday);
            return;
        }
        getView().processingDialog(R.string.toast_committing);
        // The avatar field holds a local file path at this point; the map decodes it to a Bitmap
        // and encodes that as Base64 before the request.
        addSubscription(Observable.just(params.getAvatar())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String filePath) {
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        return PhotoFormatter.bitmapToBase64(bitmap);
                    }

                })
                .compose(RxTransformer.<String>ioToUI())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().dismissProcessingDialog();
                        // Errors from decoding or encoding the avatar land here; the request's own
                        // failures go to SimpleResponseObserver.
                        getView().toastMsg("添加失败,请重试");
                    }

                    @Override
                    public void onNext(String url) {
                        // An empty encoding leaves the file path in the avatar field instead of
                        // replacing it.
                        if (!TextUtils.isEmpty(url)) {
                            params.setAvatar(url);
                        }
                        addSubscription(RequestClient.addStudent(params)
                                .subscribe(new SimpleResponseObserver<AddStudentResponse>() {
                                    @Override
                                    public void onResponse(AddStudentResponse response) {
                                        // Saves the new id and name with three empty strings for
                                        // the remaining values.
                                        if (getView().providerIsFirst()){
                                            SpsActions.saveStudent(response.result.student_id, params.getName(), "","","");
                                        }
                                        getView().setSuccessResult();
                                    }
                                }));
                    }
                }));
    }
}
