/*
 * Edits the parent's own profile: avatar, sex and birthday. Each public update method checks or
 * prepares the new value, records the field being changed in modifyType (and in newSex or
 * newBirthday), and calls request. request sends the edit together with the parent's phone and id.
 * When the server reports success, the cached parent is updated and written to the database, and
 * for an avatar the RongIM user info is also updated. The view is then told to toast and refresh.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.student.ui.SexSelectorPopupWindow;
import com.renteto.parents.x.ui.mine.view.PersonInfoView;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.utils.PhotoFormatter;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Date;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PersonInfoPresenter extends BasePresenter<PersonInfoView> {
    /**
     * Values of modifyType. request switches on them to decide which cached field to update.
     */
    public static final int AVATAR = 0;
    public static final int SEX = 1;
    public static final int BIRTHDAY = 3;

    /**
     * These are copied when each request starts, so each response uses the values of its own edit.
     */
    private int modifyType;
    private String newSex;
    private String newBirthday;

    /**
     * 修改家长头像
     */
    public void updateUserHead(final String photoPath) {
        modifyType = AVATAR;
        // The file is decoded and Base64-encoded on a new thread. The upload then starts on the
        // main thread with the encoded string.
        addSubscription(Observable.just(photoPath)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                        return PhotoFormatter.bitmapToBase64(bitmap);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String bitmapString) {
                        uploadUserHead(bitmapString);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The photo could not be read, so nothing is uploaded.
                    }
                }));
    }

    /**
     * Every edit request carries the parent's phone and id; callers add the one field that
     * changed.
     */
    private EditParentParams.Builder baseParams() {
        return new EditParentParams.Builder()
                .phone(RenteToParent.phone())
                .parentId(RenteToParent.getParentId());
    }

    private void uploadUserHead(String photoStr) {
        modifyType = AVATAR;
        EditParentParams params = baseParams()
                .avatar(photoStr)
                .build();
        request(params);
    }

    /**
     * 修改家长性别
     */
    public void updateUserSex(SexSelectorPopupWindow.Sex sex) {
        // Returns without sending a request when the chosen sex equals the stored code (1 for
        // Male, 2 for Female). Others is never sent.
        switch (sex) {
            case Male:
                if (RenteToParent.sex() == 1) return;
                break;
            case Female:
                if (RenteToParent.sex() == 2) return;
                break;
            case Others:
                return;
        }
        modifyType = SEX;
        // The enum's code is turned into its decimal string, which is used both in the request and
        // later in the cached parent.
        newSex = sex.getCode() + "";
        EditParentParams params = baseParams()
                .sex(newSex)
                .build();
        request(params);
    }


    /**
     * 修改家长生日
     */
    public void updateUserBirthday(Date birthDate) {
        // The date is formatted as year-month-day and compared with the stored birthday string, so
        // choosing the same day sends nothing.
        newBirthday = DateFormatter.format(birthDate, DateFormatter.Formatter.yyyy_MM_dd);
        if (!newBirthday.equals(RenteToParent.birthday())) {
            modifyType = BIRTHDAY;
            EditParentParams params = baseParams()
                    .birthday(newBirthday)
                    .build();
            request(params);
        }
    }

    private void request(EditParentParams params) {
        final int type = modifyType;
        final String sex = newSex;
        final String birthday = newBirthday;
        getView().processingDialog(R.string.toast_uploading);
        addSubscription(RequestClient.editParent(params)
                .doOnNext(new Action1<EditParentResponse>() {
                    @Override
                    public void call(EditParentResponse editParentResponse) {
                        if (editParentResponse.status) {
                            switch (type) {
                                case AVATAR:
                                    // For an avatar edit, the server's result is stored as the new
                                    // avatar. The chat SDK's current user info is then rebuilt
                                    // from the parent id, a default name derived from userName and
                                    // phone, and the default avatar URI.
                                    RenteToParent.getParent().setAvatar(editParentResponse.result);
                                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(
                                            RenteToParent.getParentId(),
                                            RongUtils.getDefaultName(RenteToParent.userName(), RenteToParent.phone(), "1"),
                                            Uri.parse(RongUtils.getDefaultAvatar(RenteToParent.avatar()))));
                                    break;
                                case SEX:
                                    RenteToParent.getParent().setSex(sex);
                                    break;
                                case BIRTHDAY:
                                    RenteToParent.getParent().setBirthday(birthday);
                                    break;
                            }
                            // Persists the updated parent once per successful edit, whichever
                            // field changed.
                            DbTools.getParentHelper().update(RenteToParent.getParent());
                        }
                    }
                })
                .compose(RxTransformer.<EditParentResponse>ioToUI())
                .subscribe(new SimpleResponseObserver<EditParentResponse>() {
                    @Override
                    public void onResponse(EditParentResponse response) {
                        getView().toastMsg(R.string.toast_modify_success);
                        getView().refreshPerson();
                    }
                }));
    }

}
