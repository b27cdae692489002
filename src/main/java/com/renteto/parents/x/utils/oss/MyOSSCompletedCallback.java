/*
 * Adapts the OSS SDK completion callback to two abstract hooks. onSuccess forwards unchanged to
 * success, and onFailure turns either kind of SDK exception into a MyOSSException passed to
 * failure, so subclasses implement only success and failure.
 */
package com.renteto.parents.x.utils.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

/**
 * OSS 异步请求的结果:成功交给 success,本地异常与服务异常都包成 MyOSSException 交给 failure
 */
public abstract class MyOSSCompletedCallback<T1 extends OSSRequest, T2 extends OSSResult> implements OSSCompletedCallback<T1, T2> {

    @Override
    public void onSuccess(T1 request, T2 result) {
        success(request, result);
    }

    @Override
    public void onFailure(T1 request, ClientException clientException, ServiceException serviceException) {
        // The client error is checked first, so when both exceptions are non-null the service
        // details are not logged.
        if (clientException != null) {
            clientException.printStackTrace();
            failure(request, new MyOSSException("本地异常如网络异常"));
        } else {
            if (serviceException != null) {
                Log.d("ServiceException", "RequestId:" + serviceException.getRequestId() + ",ErrorCode:" + serviceException.getErrorCode()
                        + ",HostId:" + serviceException.getHostId() + ",RawMessage:" + serviceException.getRawMessage());
            }
            // Also reached when both exceptions are null, so failure runs on every onFailure call.
            failure(request, new MyOSSException("服务异常"));
        }
    }

    public abstract void success(T1 request, T2 result);

    public abstract void failure(T1 request, MyOSSException exception);
}
