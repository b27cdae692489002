/*
 * Uploads a map of object keys to local file paths into one OSS bucket, one file at a time, each
 * with a blocking putObject call that carries a Content-MD5. upload() runs the loop on the
 * caller's thread and stops at the first failure. uploadForThread() runs the same work on
 * ThreadExecutor and reports through Handler messages. The Handler is held weakly, so messages are
 * dropped once it has been collected.
 */
package com.renteto.parents.x.utils.oss;

import android.os.Handler;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.renteto.parents.x.homework.util.ThreadExecutor;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

public class UOSSBatchUpload {
    /**
     * 返回参数,表示返回有误
     */
    public static final int UPLOAD_BATCH_TAG_ERROR = -12;
    /**
     * 返回参数,表示返回成功
     */
    public static final int UPLOAD_BATCH_TAG = 12;
    private OSS oss;
    private String bucket;
    /**
     * Weak reference, so a pending batch does not keep the handler or its owner in memory.
     */
    private WeakReference<Handler> handler;
    private Map<String, String> uploadFilePaths;

    public UOSSBatchUpload(OSS client, String bucket, Map<String, String> uploadFilePaths, Handler handler) {
        this.oss = client;
        this.bucket = bucket;
        this.uploadFilePaths = uploadFilePaths;
        this.handler = new WeakReference<>(handler);
    }

    /**
     * 上传
     */
    public void uploadForThread() {
        // Checked only before submitting; if the handler is collected during the run, its messages
        // are silently skipped.
        if (handler.get() == null) throw new NullPointerException("handler is null");
        ThreadExecutor.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                // A failed entry sends UPLOAD_BATCH_TAG_ERROR and the loop goes on, and
                // UPLOAD_BATCH_TAG is always sent at the end. For three files where the second
                // fails, the handler gets ERROR and then TAG.
                for (Map.Entry<String, String> entry : uploadFilePaths.entrySet()) {
                    try {
                        syncPutObject(bucket, entry.getKey(), entry.getValue());
                    } catch (MyOSSException e) {
                        e.printStackTrace();
                        if (handler.get() != null) {
                            handler.get().sendEmptyMessage(UPLOAD_BATCH_TAG_ERROR);
                        }
                    }
                }
                if (handler.get() != null) {
                    handler.get().sendEmptyMessage(UPLOAD_BATCH_TAG);
                }
            }
        });
    }

    /**
     * 上传
     */
    public void upload() throws MyOSSException {
        // The first MyOSSException ends the loop; files already sent stay in the bucket.
        for (Map.Entry<String, String> entry : uploadFilePaths.entrySet()) {
            syncPutObject(bucket, entry.getKey(), entry.getValue());
        }
    }

    /**
     * 同步上传对象,并设置MD5校验
     */
    public void syncPutObject(String bucket, String obj, String uplodFilePath) throws MyOSSException {

        Log.d("syncPutObject", "filePath : " + uplodFilePath + "object : " + obj);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucket, obj, uplodFilePath);

        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream"); // 设置content-type
        // If the MD5 cannot be computed, the error is only printed and the upload goes ahead
        // without Content-MD5.
        try {
            String md5 = BinaryUtil.calculateBase64Md5(uplodFilePath);
            metadata.setContentMD5(md5); // 校验MD5
        } catch (IOException e) {
            e.printStackTrace();
        }

        put.setMetadata(metadata);

        try {
            // Blocking network call, so this method must run off the main thread.
            PutObjectResult putResult = oss.putObject(put);

            Log.d("PutObject", "ETag:" + putResult.getETag() + ",RequestId:" + putResult.getRequestId());

        } catch (ClientException e) {
            e.printStackTrace();
            // ClientException covers local failures such as network errors, and ServiceException
            // covers errors returned by the server. Each becomes a MyOSSException with its own
            // message, and the original cause is not kept.
            throw new MyOSSException("本地异常如网络异常");
        } catch (ServiceException e) {
            Log.d("ServiceException", "RequestId:" + e.getRequestId() + ",ErrorCode:" + e.getErrorCode()
                    + ",HostId:" + e.getHostId() + ",RawMessage:" + e.getRawMessage());
            throw new MyOSSException("服务异常");
        }
    }

}
