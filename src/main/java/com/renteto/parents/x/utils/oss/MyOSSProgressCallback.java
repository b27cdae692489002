package com.renteto.parents.x.utils.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

/**
 * 上传/下载进度回调,由调用方实现 onProgress(request, currentSize, totalSize)
 */
public abstract class MyOSSProgressCallback<T> implements OSSProgressCallback<T> {
}
