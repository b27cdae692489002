/*
 * Submits parent feedback with optional pictures in two stages. uploadFile runs on an io thread:
 * it saves each image attachment as a local file, batch-uploads those files to OSS and emits an
 * UploadEntity holding the public URLs. Back on the main thread, onNext hands that entity to
 * commitFeedBack, which posts the text and URLs to the feedback endpoint. A failed upload ends the
 * chain before any request is sent, and both stages drive the same processing dialog on the view.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import android.graphics.Bitmap;
import android.util.Log;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddFeedbackParams;
import com.renteto.parents.api.response.AddFeedbackResponse;
import com.renteto.parents.x.homework.util.AttachmentStore;
import com.renteto.parents.x.homework.util.StorageType;
import com.renteto.parents.x.homework.util.UBitmap;
import com.renteto.parents.x.homework.util.UStorage;
import com.renteto.parents.x.ui.homepage.view.FeedBackView;
import com.renteto.parents.x.utils.UploadEntity;
import com.renteto.parents.x.utils.oss.MyOSSException;
import com.renteto.parents.x.utils.oss.UOSS;
import com.renteto.parents.x.utils.oss.UOSSFoldeType;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {


    public void uploadFile(final String content, final List<LocalMedia> model) {
        getView().processingDialog();
        addSubscription(Observable.create(new Observable.OnSubscribe<UploadEntity>() {
            @Override
            public void call(Subscriber<? super UploadEntity> subscriber) {
                UploadEntity entity = new UploadEntity();
                // count rises for every media item, skipped ones included, so it numbers items by
                // list position and keeps local file names apart when several are written in the
                // same millisecond.
                int count = 0;
                List<String>imgs = new ArrayList<>();
                Map<String, String> aLiYunLoadMap = new HashMap<>();
                for (LocalMedia media : model) {
                    count++;
                    // only image media (type 1) is uploaded
                    if (1 != media.getMediaType()) {
                        continue;
                    }
                    Log.d("getCompressPath-->", media.getCompressPath());
                    Bitmap bitmap = UBitmap.decodeBound(media.getCompressPath());
                    // The name is the millisecond clock followed by count as text, e.g. clock 1000
                    // and the second item give "10002".
                    String ysFile = UStorage.getWritePath(System.currentTimeMillis() + String.valueOf(count), StorageType.TYPE_IMAGE);
                    AttachmentStore.saveBitmap(bitmap, ysFile, true);
                    // Only the saved file is used from here on, so the bitmap is recycled right
                    // after it is written.
                    if (bitmap != null) bitmap.recycle();
                    // The key joins the homework images folder with the file name of the original
                    // path, not the compressed one; two items with the same file name share a key,
                    // so the map keeps only the later local file while imgs lists the URL twice.
                    String vpImg = UOSSFoldeType.getHomeWorkFolde("images") + UOSSFoldeType.getFileName(media.getPath());
                    aLiYunLoadMap.put(vpImg, ysFile);
                    imgs.add(UOSS.ossUrl+vpImg);
                }
                // When there are no images, the entity is emitted without setImgs being called and
                // no upload happens.
                if (!aLiYunLoadMap.isEmpty()) {
                    try {
                        entity.setImgs(imgs);
                        // putBatchObject runs on this io thread; a MyOSSException becomes onError,
                        // so commitFeedBack is never reached.
                        UOSS.getInstance().putBatchObject(UOSS.BUCKER_XIAOHE_ONLINE, aLiYunLoadMap);
                        subscriber.onNext(entity);
                        subscriber.onCompleted();
                    } catch (MyOSSException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } else {
                    subscriber.onNext(entity);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showToastMsg(e.getMessage());
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onNext(UploadEntity entity) {
                        commitFeedBack(content,entity);
                    }
                }));
    }

    /**
     * Sends the feedback text with entity.getImgs() for the current parent; it can also be called
     * directly, in which case entity must be non-null.
     */
    public void commitFeedBack(String content ,UploadEntity entity){
        getView().processingDialog();
        AddFeedbackParams params = new AddFeedbackParams.Builder()
                .platform_id("YOUR_PLATFORM_ID")
                .parent_id(RenteToParent.getParentId())
                .content(content)
                .image_urls(entity.getImgs())
                .build();
        addSubscription(RequestClient.addFeedback(params).subscribe(new SimpleResponseObserver<AddFeedbackResponse>() {
            // This request closes the dialog here and in both failure hooks below.
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponseFail(String msg) {
                getView().dismissProcessingDialog();
                // A transport failure shows a fixed network-error message instead of msg.
                getView().showToastMsg("由于网络原因，提交失败！");
            }

            @Override
            public void onResponseStatusFail(String msgCode, String msg) {
                super.onResponseStatusFail(msgCode, msg);
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(AddFeedbackResponse response) {
                // A delivered response can still carry status false; then its code_msg is toasted
                // and uploadSuccess is not called.
                if(response.status){
                    getView().uploadSuccess();
                }else{
                    getView().showToastMsg(response.code_msg);
                }
            }
        }));
    }
}
