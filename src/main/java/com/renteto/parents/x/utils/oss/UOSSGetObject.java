/*
 * Keeps an OSS client, a bucket and an object key, and starts one asynchronous download of that
 * object that reports progress and the saved file through the given callbacks.
 */
package com.renteto.parents.x.utils.oss;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

public class UOSSGetObject {
    private OSS oss;
    private String bucket;
    private String tObject;

    public UOSSGetObject(OSS client, String bucket, String object) {
        this.oss = client;
        this.bucket = bucket;
        this.tObject = object;
    }

    /**
     * 下载一个对象,能够支持下载进度监听
     */
    public void asyncGetObject(MyOSSProgressCallback<GetObjectRequest> myOSSProgressCallback, MyOSSGetFileCallback<GetObjectRequest, GetObjectResult> myOSSGetFileCallback) {
        GetObjectRequest get = new GetObjectRequest(bucket, tObject);
        // The progress callback becomes the request's listener, and the file callback receives the
        // completed result.
        get.setProgressListener(myOSSProgressCallback);
        oss.asyncGetObject(get, myOSSGetFileCallback);
    }
}
