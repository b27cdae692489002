/*
 * Base activity for screens that capture photos through the TakePhoto library. The activity is
 * both the host and the result listener of one lazily created TakePhoto, so subclasses start
 * captures through getTakePhoto or photo and mostly need to implement takeSuccess. Results reach
 * TakePhoto because onActivityResult forwards every request to it before the normal handling runs.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.renteto.parents.x.homework.util.StorageType;
import com.renteto.parents.x.homework.util.UStorage;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.io.File;

/**
 * 能拍照的页面:getTakePhoto() 给出本页的 TakePhoto,拍照结果经 onActivityResult 交给它,
 * 再回到 takeSuccess / takeFail / takeCancel。
 */
public abstract class BaseTakePhotoAvtivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P>
        implements TakePhoto.TakeResultListener {

    private static final String TAG = "BaseTakePhotoAvtivity";
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        // Created on first use and then kept, so the capture that starts and the result that comes
        // back go through the same TakePhoto instance.
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before super for every request code; without this, TakePhoto would not see the
        // camera result and no take callback would follow.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 拍一张照片,存在图片文件夹,结果到 takeSuccess
     */
    public void photo() {
        // The file name is the current time in milliseconds, so a time of 1234 ms gives 1234.jpg,
        // inside the image folder that UStorage creates on demand.
        File file = new File(UStorage.getWritePath(System.currentTimeMillis() + ".jpg", StorageType.TYPE_IMAGE));
        getTakePhoto().onPickFromCaptureWithCrop(Uri.fromFile(file), new CropOptions.Builder().create());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Empty or null messages are not shown.
        if (!TextUtils.isEmpty(msg)) {
            toastMsg(msg);
        }
    }

    @Override
    public void takeCancel() {
        Log.d(TAG, "take photo cancelled");
    }
}
