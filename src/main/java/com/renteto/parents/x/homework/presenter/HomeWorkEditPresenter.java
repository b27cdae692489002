/*
 * Drives the homework answer editor: it loads an existing homework, uploads the child's media to
 * object storage and posts the answer. uploadFile copies each image to a new local file and
 * collects remote keys for images, videos and an optional audio file. It batch-uploads them on an
 * IO thread and then, back on the main thread, passes the keys to commitHomeWork, which sends them
 * with the text. sendHomeWork is a separate route that posts local files and media maps directly
 * as one multipart request. The request methods close the view's progress dialog on reply or
 * failure.
 */
package com.renteto.parents.x.homework.presenter;

import android.graphics.Bitmap;
import android.util.Log;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ParamsFactory;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CommitWorkParams;
import com.renteto.parents.api.params.HomeWorkDetailsParams;
import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.api.response.HomeWorkUploadResponse;
import com.renteto.parents.x.homework.util.AttachmentStore;
import com.renteto.parents.x.homework.util.StorageType;
import com.renteto.parents.x.homework.util.UBitmap;
import com.renteto.parents.x.homework.util.UStorage;
import com.renteto.parents.x.homework.util.UUnicode;
import com.renteto.parents.x.homework.view.HomeWorkEditView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.UploadEntity;
import com.renteto.parents.x.utils.oss.MyOSSException;
import com.renteto.parents.x.utils.oss.UOSS;
import com.renteto.parents.x.utils.oss.UOSSFoldeType;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeWorkEditPresenter extends BasePresenter<HomeWorkEditView> {
    /**
     * Sends the same detail request as the detail screen, but with no status, and the view gets
     * only the data.
     */
    public void getHomeWorkDetail(String homeId, String studentId) {
        getView().processingDialog();
        HomeWorkDetailsParams homeWorkDetailsParams = new HomeWorkDetailsParams.Builder().homework_id(homeId).student_id(studentId).build();
        addSubscription(RequestClient.getHomeworkDetail(homeWorkDetailsParams)
                .subscribe(new SimpleResponseObserver<ChildWorkDetailsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(ChildWorkDetailsResponse homeWorkDetailModel) {
                        getView().refreshWorkDetails(homeWorkDetailModel.result.data);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        // A status failure closes the dialog without calling the base handler.
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                        // A network failure shows the error page after the base handling.
                        getView().displayErrorPage();
                    }
                }));
    }

    /**
     * Works in two stages. Media are saved and uploaded off the main thread, then commitHomeWork
     * posts the remote paths. With no image, no video and no existing audio file, nothing is
     * uploaded and commitHomeWork posts the text alone.
     */
    public void uploadFile(String content, String studentId, String homeworkID, List<LocalMedia> images, String audioPath, long audioLength) {
        getView().processingDialog();
        // The upload work runs on an IO scheduler and its results arrive on the Android main
        // thread, so the subscriber's view calls are made there.
        addSubscription(Observable.create(new Observable.OnSubscribe<UploadEntity>() {
            @Override
            public void call(Subscriber<? super UploadEntity> subscriber) {
                // The entity is built on the IO thread. Its lists are attached only when something
                // is uploaded, so a text-only answer reaches commitHomeWork with them unset.
                UploadEntity uploadEntity = new UploadEntity();
                List<String> imgPath = new ArrayList<>();
                List<String> videoPath = new ArrayList<>();
                List<String> audioPaths = new ArrayList<>();
                // flag counts every media item, videos included. It is appended to the timestamp
                // so that files written in the same millisecond get different names, for example
                // T1 and T2.
                int flag = 0;
                // Maps each remote object key to the local file to upload. A repeated key keeps
                // only the last local path.
                Map<String, String> aLiYunLoadMap = new HashMap<>();
                // media type 1 is an image, 2 is a video
                for (LocalMedia localMedia : images) {
                    flag++;
                    if (1 == localMedia.getMediaType()) {
                        Log.d("getCompressPath-->", localMedia.getCompressPath());
                        String path = localMedia.getCompressPath();
                        // The compressed image is decoded and written to a fresh image path, so
                        // the upload reads that copy and not the picker's file.
                        Bitmap bitmap = UBitmap.decodeBound(path);
                        String newFilePath = UStorage.getWritePath(System.currentTimeMillis() + String.valueOf(flag), StorageType.TYPE_IMAGE);
                        AttachmentStore.saveBitmap(bitmap, newFilePath, true);
                        // The bitmap is recycled after saving so its pixel memory is freed at
                        // once.
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        // The remote key reuses the original file's name, not the new local name,
                        // under the homework images folder.
                        String vp = UOSSFoldeType.getHomeWorkFolde("images")
                                + UOSSFoldeType.getFileName(localMedia.getPath());
                        aLiYunLoadMap.put(vp, newFilePath);
                        imgPath.add(vp);
                    } else if (2 == localMedia.getMediaType()) {
                        String vp = UOSSFoldeType.getHomeWorkFolde("videos")
                                + UOSSFoldeType.getFileName(localMedia.getPath());
                        // The cast binds before the division, and integer division truncates, so a
                        // duration of 65400 gives 65. Each video overwrites the entity's duration,
                        // so it holds the last video's value.
                        int duration = (int) localMedia.getDuration() / 1000;
                        // Videos are uploaded from their original path without being copied.
                        aLiYunLoadMap.put(vp, localMedia.getPath());
                        uploadEntity.setDuration(duration);
                        videoPath.add(vp);
                    }
                }
                // Audio is attached only if the recorded file still exists. A null or missing path
                // sends the text and pictures alone.
                if (audioPath != null && new File(audioPath).exists()) {
                    String ap_audio = UOSSFoldeType.getHomeWorkFolde("audios")
                            + UOSSFoldeType.getFileName(audioPath);
                    audioPaths.add(ap_audio);
                    uploadEntity.setAudioLength(audioLength);
                    aLiYunLoadMap.put(ap_audio, audioPath);
                }
                if (!aLiYunLoadMap.isEmpty()) {
                    try {
                        uploadEntity.setImgs(imgPath);
                        uploadEntity.setVideos(videoPath);
                        uploadEntity.setAudios(audioPaths);
                        // The batch upload blocks. A MyOSSException becomes onError, so the
                        // observer shows its message, closes the dialog and commitHomeWork is not
                        // reached.
                        UOSS.getInstance().putBatchObject(UOSS.BUCKER_XIAOHE_ONLINE, aLiYunLoadMap);
                        subscriber.onNext(uploadEntity);
                        subscriber.onCompleted();
                    } catch (MyOSSException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } else {
                    subscriber.onNext(uploadEntity);
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<UploadEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showToastMsg(e.getMessage());
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onNext(UploadEntity files) {
                        // The remote keys are posted only after the batch upload has returned.
                        commitHomeWork(content, studentId, homeworkID, files);
                    }
                }));
    }


    /**
     * Sends the answer text together with the remote keys from an UploadEntity. Only the first
     * audio key and the first video key are sent, while images go as the whole list.
     */
    public void commitHomeWork(String content, String studentId, String homeworkId, UploadEntity uploadEntity) {
        // Opens the dialog again, although uploadFile reaches this method with the dialog already
        // shown.
        getView().processingDialog();
        String audio_url = null;
        String audio_duration = null;
        String video_url = null;
        String video_duration = null;
        List<String> img_url = uploadEntity.getImgs();
        if (DataUtils.getSize(uploadEntity.getAudios()) > 0) {
            audio_url = uploadEntity.getAudios().get(0);
            // Durations become strings by concatenation, so an audio length of 12 becomes "12".
            // Without audio, both audio fields stay null.
            audio_duration = "" + uploadEntity.getAudioLength();
        }
        if (DataUtils.getSize(uploadEntity.getVideos()) > 0) {
            video_url = uploadEntity.getVideos().get(0);
            video_duration = "" + uploadEntity.getDuration();
        }
        CommitWorkParams answerParams = new CommitWorkParams.Builder()
                .homework_id(homeworkId).student_id(studentId).content(content).img(img_url)
                .video_url(video_url).video_duration(video_duration).audio_url(audio_url).audio_duration(audio_duration).build();
        addSubscription(RequestClient.commitWorkAnswer(answerParams)
                .subscribe(new SimpleResponseObserver<HomeWorkUploadResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().dismissProcessingDialog();
                        // Shows a fixed network-failure message; the server's msg is not used.
                        getView().showToastMsg("由于网络原因，提交作业失败！");
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        super.onResponseStatusFail(code, msg);
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(HomeWorkUploadResponse model) {
                        // A reply can arrive yet carry status false. In that case its code_msg is
                        // shown instead of reporting success.
                        if (model.status) {
                            getView().uploadSuccess();
                        } else {
                            getView().showToastMsg(model.code_msg);
                        }
                    }

                }));
    }

    /**
     * Posts the whole answer as one multipart request: local image files, a file name array, video
     * and audio maps, and the merchant, project, student, homework and encoded content values. A
     * null image map or a null array is skipped, and map() drops any null value.
     */
    public void sendHomeWork(String content, String studentId, String homeworkID, Map<String, File> uploadImage, String[] arrayList,
                             Map<String, String> uploadVideo, Map<String, String> uploadAudio) {
        // Starts from the version entry. The raw builder accepts File, String array and Map values
        // in one map.
        ParamsMapBuilder paramsMapBuilder = BaseParamsMapBuilder.getBaseParams();
        if (uploadImage != null) {
            paramsMapBuilder.mapAll(uploadImage);
        }
        if (arrayList != null) {
            paramsMapBuilder.map("file", arrayList);
        }
        addSubscription(RequestClient.updateHomeworkAnswer(ParamsFactory.getMultipartParamsMap(paramsMapBuilder
                .map("merchant_id", ApiConfig.getMerchantId())
                .map("project_id", ApiConfig.getProjectId())
                .map("student_id", studentId)
                .map("homework_id", homeworkID)
                .map("content", UUnicode.gbEncoding(content))
                .map("video", uploadVideo)
                .map("audio", uploadAudio)
                .build(), "YOUR_API_KEY_SECRET"))
                .subscribe(new SimpleResponseObserver<HomeWorkUploadResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        // No dialog is opened in this method, so this only closes one the caller
                        // may have shown.
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().dismissProcessingDialog();
                        getView().showToastMsg("由于网络原因，提交作业失败！");
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        super.onResponseStatusFail(code, msg);
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(HomeWorkUploadResponse model) {
                        if (model.status) {
                            getView().uploadSuccess();
                        } else {
                            getView().showToastMsg(model.code_msg);
                        }
                    }

                }));
    }
}
