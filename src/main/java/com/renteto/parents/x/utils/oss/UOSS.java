/*
 * Holds one configured Aliyun OSS client and offers batch and single uploads, downloads and video
 * snapshot URLs built on it. The endpoint and the public URL come from App_OSS_SERVER in the app
 * config when it is set, otherwise from the Beijing host; the bucket name comes from ApiConfig.
 * Credentials come from an STS script on Api.DOMAIN_NEW. The static fields are set when the class
 * loads, so ParentApplication's context must already exist then. Each call wraps the client in its
 * own helper object, and destory drops the instance so the next getInstance builds a new client.
 */
package com.renteto.parents.x.utils.oss;

import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.Map;

public class UOSS {

    /**
     * Query marker that getVideoImage puts after "?" to request a frame of a video.
     */
    public static final String SPLITSTRING = "x-oss-process=video/snapshot";
    /**
     * The object storage's address: App_OSS_SERVER in the app's settings when it names one (the
     * bucket is then the first part of the path), else Aliyun's Beijing host.
     */
    private static final String ossServer = PropertiesUtil.loadAppHomeConfig(ParentApplication.getContext()).getProperty("App_OSS_SERVER");
    private static final String endpoint = ossServer != null ? ossServer : "http://oss-cn-beijing.aliyuncs.com";
    /**
     * Token server address; OSSAuthCredentialsProvider gets temporary credentials from it instead
     * of using fixed keys.
     */
    private static final String stsServer = Api.DOMAIN_NEW +"ali_index.php";
    public static String BUCKER_XIAOHE_ONLINE = ApiConfig.getOssBucker();
    public static final String ossUrl = ossServer != null ? ossServer + BUCKER_XIAOHE_ONLINE + "/" : "http://"+BUCKER_XIAOHE_ONLINE+".oss-cn-beijing.aliyuncs.com/";
    /**
     * volatile so that the double-checked lock in getInstance never exposes a half-built client.
     */
    public static volatile UOSS instance;
    public OSS oss;
    /**
     * dcl单例模式
     */
    public static UOSS getInstance() {
        if (instance == null) {
            synchronized (UOSS.class) {
                if (instance == null)
                    instance = new UOSS();
            }

        }
        return instance;
    }

    public UOSS() {
        OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider(stsServer);
        ClientConfiguration conf = new ClientConfiguration();
        // The SDK retries a failed request at most twice and runs at most five requests at once.
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        // An endpoint given as an address sends the bucket's own domain in the Host header.
        conf.setIpWithHeader(BUCKER_XIAOHE_ONLINE + ".oss-cn-beijing.aliyuncs.com");
        //初始化
        oss = new OSSClient(ParentApplication.getContext(), endpoint, credentialProvider, conf);
    }

    /**
     * 批量上传
     *
     * @param bucket           服务器上对应的文件夹名称
     * @param uploadFilePaths  key和文件本地路径
     * @param handler          回调函数
     */
    public void putBatchObject(String bucket, Map<String, String> uploadFilePaths, Handler handler) {
        // Non-blocking: results come back as UPLOAD_BATCH_TAG and UPLOAD_BATCH_TAG_ERROR messages,
        // and a null handler throws NullPointerException before any upload starts.
        UOSSBatchUpload uossBatchUpload = new UOSSBatchUpload(oss, bucket, uploadFilePaths, handler);
        uossBatchUpload.uploadForThread();
    }

    /**
     * 批量上传
     *  @param bucket           服务器上对应的文件夹名称
     * @param uploadFilePaths  key和文件本地路径
     */
    public void putBatchObject(String bucket, Map<String, String> uploadFilePaths) throws MyOSSException {
        // Blocking: the network I/O runs on the calling thread, and the first failed file stops
        // the batch with MyOSSException.
        UOSSBatchUpload uossBatchUpload = new UOSSBatchUpload(oss, bucket, uploadFilePaths,null);
        uossBatchUpload.upload();
    }
    /**
     * 单个上传,根据路径的img地址或音频地址等异步上传对象,并且md5检测
     */
    public void putObject(String bucket, String key, String uplodFilePath, MyOSSProgressCallback<PutObjectRequest> myOSSProgressCallback, MyOSSCompletedCallback<PutObjectRequest, PutObjectResult> myOSSCompletedCallback) {
        // Single asynchronous upload; UOSSPutObject attaches the file MD5 and reports through the
        // two callbacks.
        UOSSPutObject uossPutObject = new UOSSPutObject(oss, bucket,key,uplodFilePath);
        uossPutObject.asyncPutObjectWithMD5Verify(myOSSProgressCallback, myOSSCompletedCallback);
    }

    /**
     * 下载一个对象,能够支持下载进度监听
     */
    public void getObject(String bucket, String key, MyOSSProgressCallback<GetObjectRequest> myOSSProgressCallback, MyOSSGetFileCallback<GetObjectRequest, GetObjectResult> myOSSGetFileCallback) {
        // The result goes to MyOSSGetFileCallback, which saves it to a temporary file before
        // calling onfile.
        UOSSGetObject uossGetObject = new UOSSGetObject(oss, bucket,key);
        uossGetObject.asyncGetObject(myOSSProgressCallback,myOSSGetFileCallback);
    }


    /**
     * 通过oss视频url地址转获得视频截图
     */
    public String getVideoImage(String videoUrl){
     return   videoUrl + "?" + SPLITSTRING + ",t_1000,f_jpg,w_0,h_0,m_fast";
    }

    /**
     * Only clears the reference; the next getInstance builds a new client with the current static
     * settings.
     */
    public static void destory(){
        instance = null;
    }
}
