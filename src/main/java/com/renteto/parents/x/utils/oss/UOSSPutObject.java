/*
 * Uploads one local file to an OSS bucket under a given object name, attaching a Base64 MD5 of the
 * file so the upload's content can be checked against it. The constructor fixes the target and
 * path, and each call builds a fresh request that hands progress and completion reporting to the
 * supplied callbacks.
 */
package com.renteto.parents.x.utils.oss;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.IOException;

public class UOSSPutObject {
    private OSS oss;
    private String bucket;
    private String objectName;
    private String uploadFilePath;

    public UOSSPutObject(OSS oss, String bucket, String objectName, String uploadFilePath) {
        this.oss = oss;
        this.bucket = bucket;
        this.objectName = objectName;
        this.uploadFilePath = uploadFilePath;
    }

    public void asyncPutObjectWithMD5Verify(MyOSSProgressCallback<PutObjectRequest> callback, MyOSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {

        PutObjectRequest put = new PutObjectRequest(bucket, objectName, uploadFilePath);

        ObjectMetadata metadata = new ObjectMetadata();

        metadata.setContentType("application/octet-stream");

        // If the file can't be read for hashing, the error is only printed and the upload still
        // goes ahead without a Content-MD5 value.
        try {
            String md5=BinaryUtil.calculateBase64Md5(uploadFilePath);
            metadata.setContentMD5(md5);
        } catch (IOException e) {
            e.printStackTrace();
        }

        put.setMetadata(metadata);

        put.setProgressCallback(callback);

        oss.asyncPutObject(put, completedCallback);
    }
}
