/*
 * Completion callback for OSS downloads that saves the object's content stream to a temporary file
 * and then passes its path to onfile. Subclasses implement only onfile; success() does the saving.
 */
package com.renteto.parents.x.utils.oss;

import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.renteto.parents.x.homework.util.AttachmentStore;
import com.renteto.parents.x.homework.util.StorageType;
import com.renteto.parents.x.homework.util.UStorage;
import com.renteto.parents.x.utils.MD5Util;

import java.io.InputStream;
import java.util.Date;

public abstract class MyOSSGetFileCallback<T1 extends OSSRequest, T2 extends GetObjectResult> extends MyOSSCompletedCallback<T1, T2> {

    @Override
    public void success(T1 request, T2 result) {
        InputStream inputStream = result.getObjectContent();
        String time = String.valueOf(new Date().getTime());
        // The name is the MD5 of the request ID plus the current milliseconds, so two downloads of
        // the same object land in separate TYPE_TEMP files.
        String file = UStorage.getWritePath(MD5Util.MD5Encode(result.getRequestId() + time, "utf-8"), StorageType.TYPE_TEMP);
        // onfile is called after save returns, on the same callback thread.
        AttachmentStore.save(inputStream, file);
        onfile(request, result, file);
    }

    public abstract void onfile(T1 request, T2 result, String file);

}
