/*
 * Drives the main screen's background work: it listens on RxBus for logout, network-change and
 * net-type events, fires one-off RequestClient calls for statistics, signature settings, release
 * checks, ads and unread counts, and sets up the RongIM connection. Each RequestClient call is
 * wrapped in addSubscription, and results reach the screen only through MainView callbacks.
 * addStatistics stores the server id that updateStatistics later needs, so the two rely on that
 * order. getRongToken resets the userName and tokenRefetched state shared with getRongTokenFromNet
 * and connect, so it is the entry point of that path.
 */
package com.renteto.parents.x.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.api.dao.RongTokenDao;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.api.params.AddStatisticsParams;
import com.renteto.parents.api.params.AdvertParams;
import com.renteto.parents.api.params.GetMessageNumParams;
import com.renteto.parents.api.params.GetRongTokenParams;
import com.renteto.parents.api.params.HomeAdParams;
import com.renteto.parents.api.params.ReleaseVersionParams;
import com.renteto.parents.api.params.SignatureConfigParams;
import com.renteto.parents.api.params.StatisticsParams;
import com.renteto.parents.api.params.UpDateStatisticsParams;
import com.renteto.parents.api.response.AddStaticResponse;
import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.api.response.ApkReleaseResponse;
import com.renteto.parents.api.response.GetMessageNumResponse;
import com.renteto.parents.api.response.GetRongTokenResponse;
import com.renteto.parents.api.response.HomeAdResponse;
import com.renteto.parents.api.response.SignatureConfigResponse;
import com.renteto.parents.api.response.StatisticsResponse;
import com.renteto.parents.api.response.UpdateStaticResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.DateUtil;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.event.rx.ChangeNetTypeEvent;
import com.renteto.parents.x.event.rx.LoginOutEvent;
import com.renteto.parents.x.event.rx.NetworkChangedEvent;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.utils.ToolsApi;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.functions.Action1;

public class MainPresenter extends BasePresenter<MainView> {
    @Override
    protected void registerObservers() {
        super.registerObservers();
        // A logout finishes the hosting activity, but only while a view is attached.
        addSubscription(RxBus.toObservable(LoginOutEvent.class).subscribe(new Action1<LoginOutEvent>() {
            @Override
            public void call(LoginOutEvent event) {
                if (!isViewAttaching()) return;
                getView().visitActivity().finish();
            }
        }));
        // Every network change starts a new plugin download, whether or not a view is attached.
        addSubscription(RxBus.toObservable(NetworkChangedEvent.class).subscribe(new ObjectObserver<NetworkChangedEvent>() {
            @Override
            public void onNext(NetworkChangedEvent event) {
                if (isViewAttaching()) {}
                downPluginDex();
            }
        }));
        addSubscription(RxBus.toObservable(ChangeNetTypeEvent.class).subscribe(new Action1<ChangeNetTypeEvent>() {
            @Override
            public void call(ChangeNetTypeEvent event) {
                if (!isViewAttaching()) return;
                getView().changeNetType();
            }
        }));
    }


    /**
     * Read by the download callback when the body arrives, not when the request starts.
     */
    File apk;

    private void downPluginDex(){
        // The cache directory and Constants.PLUGINDEXPATH are joined by plain string
        // concatenation, so the constant must carry its own leading separator.
        apk = new File(ParentApplication.getContext().getCacheDir() + Constants.PLUGINDEXPATH);
            LogUtils.tag("XIAOHE_LOG").d("下载地址："+Constants.PLUGINDEXURL);
                            OkHttpClient client = new OkHttpClient();
                            final Request request = new Request.Builder().url(Constants.PLUGINDEXURL).get().build();
                            // enqueue runs these callbacks on an OkHttp worker thread, so they
                            // never touch the view.
                            client.newCall(request).enqueue(new Callback() {

                                @Override
                                public void onFailure(Call call, IOException e) {
                                    // A failed download is only logged and the file on disk is
                                    // left as it was.
                                    LogUtils.tag("XIAOHE_LOG").d("下载出错啦");
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    try {
                                        // Overwrites the file with the whole body, which is read
                                        // into memory first; finally closes the stream even if the
                                        // write throws, and errors are printed, not rethrown.
                                        FileOutputStream fos = new FileOutputStream(apk);
                                        try {
                                            fos.write(response.body().bytes());
                                        } finally {
                                            fos.close();
                                        }
                                        LogUtils.tag("XIAOHE_LOG").d("下载成功"+apk.getAbsolutePath());
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
    }

    /**
     * 统计用户登录次数
     */
    public void userStatistics() {
        // Login log built from device version, IP, phone, parent id and project id.
        StatisticsParams params = new StatisticsParams.Builder()
                .systemVersion(ToolsApi.getPhoneSystemVersion())
                .ip(ToolsApi.getIp(ParentApplication.getContext()))
                .phone(RenteToParent.phone())
                .parentId(RenteToParent.getParentId())
                .platformId(ApiConfig.getProjectId())
                .build();
        addSubscription(RequestClient.addParentMoreLoginLog(params)
                .subscribe(new SimpleResponseObserver<StatisticsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    // The reply is ignored; this request is fire-and-forget.
                    @Override
                    public void onResponse(StatisticsResponse response) {
                    }

                    @Override
                    public void onResponseStatusFail(String retCode, String retMsg) {

                    }

                    @Override
                    public void onResponseFail(String errorMsg) {

                    }
                }));
    }

    /**
     * 获取电子签名配置
     */
    public void getSignatureConfig() {
        SignatureConfigParams params = new SignatureConfigParams.Builder().build();
        addSubscription(RequestClient.getSignatureConfig(params)
                .subscribe(new SimpleResponseObserver<SignatureConfigResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponse(SignatureConfigResponse response) {
                        // Only a value of exactly 1 turns signature mode on; 0 or any other value
                        // turns it off.
                        SpsActions.setSignatureModel(1 == response.result.is_open_signatur);
                    }

                    @Override
                    public void onResponseStatusFail(String retCode, String retMsg) {

                    }

                    @Override
                    public void onResponseFail(String errorMsg) {

                    }
                }));
    }

    /**
     * 添加一条统计数据
     */
    public void addStatistics() {
        // is_login is sent as "1" when a user is logged in and "2" otherwise.
        AddStatisticsParams params = new AddStatisticsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .is_login(RenteToParent.hasLogined() ? "1" : "2")
                .buildWithMerchantId(PropertiesUtil.getMerchantId());
        addSubscription(RequestClient.addStatistics(params)
                .subscribe(new SimpleResponseObserver<AddStaticResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponse(AddStaticResponse response) {
                        /**
                         * 将本次统计数据的id存入sp 用于更新统计信息
                         */
                        SpsActions.setStatisticsId(response.result);
                    }

                    // On any failure no new id is stored, so the one saved earlier stays in place.
                    @Override
                    public void onResponseStatusFail(String retCode, String retMsg) {

                    }

                    @Override
                    public void onResponseFail(String errorMsg) {

                    }
                }));
    }



    /**
     * 更新统计数据
     */
    public void updateStatistics(String statisticsId) {
        // End time is the device's current local time, to the second.
        String current = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
        UpDateStatisticsParams params = new UpDateStatisticsParams.Builder()
                .id(statisticsId)
                .end_time(current)
                .buildWithMerchantId(PropertiesUtil.getMerchantId());
        addSubscription(RequestClient.updateStatistics(params)
                .subscribe(new SimpleResponseObserver<UpdateStaticResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponse(UpdateStaticResponse response) {
                    }

                    @Override
                    public void onResponseStatusFail(String retCode, String retMsg) {

                    }

                    @Override
                    public void onResponseFail(String errorMsg) {

                    }
                }));
    }

    /**
     * 检查更新
     */
    public void getAppReleaseVersion() {
        final int versionCode = Utils.currentApkVersionCode();
        ReleaseVersionParams params = new ReleaseVersionParams.Builder()
                .versionCode(String.valueOf(versionCode))
                .buildWithMerchantId("huies_parent");
        addSubscription(RequestClient.getReleaseRecords(params)
                .subscribe(new SimpleResponseObserver<ApkReleaseResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponse(ApkReleaseResponse response) {
                        // Example: installed version 12 and server version 13 calls apkUpdate; a
                        // server version of 12 or lower does nothing.
                        if (response.result.version_code > versionCode) {
                            //更新
                            getView().apkUpdate(response.result);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String retCode, String retMsg) {

                    }

                    @Override
                    public void onResponseFail(String errorMsg) {

                    }
                }));
    }

    /**
     * 获取首页弹窗活动图片
     */
    public void getDialogAdImg() {
        // Sends the last_start_time saved from the previous successful reply.
        String currentDate = SpsActions.getDialogShowTime();
        HomeAdParams params = new HomeAdParams.Builder()
                .lastStartTime(currentDate)
                .build();
        addSubscription(RequestClient.getHomeAdImg(params).subscribe(new SimpleResponseObserver<HomeAdResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
            }

            @Override
            public void onResponse(HomeAdResponse response) {
                // Only when status is true and data exists is the saved time advanced and the
                // dialog shown; otherwise the saved time stays unchanged.
                if (response.status && response.result.data != null) {
                    //获取成功
                    SpsActions.setDialogShowTime(response.result.data.last_start_time);
                    /**
                     * 构建实体
                     */
                    List<AdInfo> advList = new ArrayList<>();

                    // The reply carries one ad, wrapped into a single-element list for
                    // displayAdDialog.
                    AdInfo adInfo = new AdInfo();
                    adInfo.setAdId(response.result.data.id);
                    adInfo.setActivityImg(response.result.data.img);
                    adInfo.setUrl(response.result.data.link);
                    advList.add(adInfo);
                    /**
                     * 回调
                     */
                    getView().displayAdDialog(advList);
                }
            }

            @Override
            public void onResponseStatusFail(String retCode, String retMsg) {

            }

            @Override
            public void onResponseFail(String errorMsg) {

            }
        }));
    }


    /**
     * 获取广告信息
     *
     */
    public void getAdvert(int width, int height) {
        // Sizes go out as strings, e.g. 1080 and 1920 become "1080" and "1920".
        AdvertParams params = new AdvertParams.Builder()
                .width(String.valueOf(width))
                .heigth(String.valueOf(height))
                .build();
        addSubscription(RequestClient.getAdvertInfo(params).subscribe(new SimpleResponseObserver<AdvertResponse>() {


            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
            }

            @Override
            public void onResponse(AdvertResponse response) {
                // The whole response is handed to the view without any check.
                getView().provideAdvertDetails(response);
            }

            @Override
            public void onResponseStatusFail(String retCode, String retMsg) {
                // These two call the base handlers, unlike the other requests, which leave their
                // failure hooks empty.
                super.onResponseStatusFail(retCode, retMsg);
            }

            @Override
            public void onResponseFail(String errorMsg) {
                super.onResponseFail(errorMsg);
            }
        }));
    }

    public void getMessageNum() {
        // Without a logged-in user no request is made.
        if (!RenteToParent.hasLogined()) return;
            GetMessageNumParams params = new GetMessageNumParams.Builder()
                    .getMessage(RenteToParent.getParentId(), "1", AppConfig.getJpushAppkey())
                    .build();
        addSubscription(RequestClient.getMessageNum(params).subscribe(new SimpleResponseObserver<GetMessageNumResponse>() {
            // Left empty without calling super, so the base observer's pre-response step is
            // skipped for this request only.
            @Override
            public void onBeforeResponseOperation() {

            }

            @Override
            public void onResponse(GetMessageNumResponse response) {
                // Passes the unread message total and today's course value to the view.
                getView().messageNum(response.result.message_total_unread_number,
                        response.result.today_course);
            }

            @Override
            public void onResponseStatusFail(String retCode, String retMsg) {

            }

            @Override
            public void onResponseFail(String errorMsg) {

            }
        }));
    }

    /**
     * Set by getRongToken and read later in connect's onSuccess for the RongIM user info.
     */
    private String userName;

    /**
     * Limits the fallback to a fresh token to one attempt per getRongToken call.
     */
    private boolean tokenRefetched;

    /**
     * 连接融云
     */
    public void getRongToken() {
        userName = RongUtils.getDefaultName(RenteToParent.name(),RenteToParent.phone(),"1");
        tokenRefetched = false;
        final RongTokenDao rongTokenDao = DbCoreManager.getDaoSession().getRongTokenDao();
        List<RongToken> tokens = rongTokenDao.loadAll();
        // The cached token is reused only when the table holds exactly one row and that row's user
        // id equals the current parent id; zero rows, several rows or another user's row all go to
        // the network.
        if (tokens.size()==1&&TextUtils.equals(tokens.get(0).getUserId(), RenteToParent.getParentId())){
            connect(tokens.get(0).getRongToken(),rongTokenDao);
        }else {
            getRongTokenFromNet(rongTokenDao);
        }
    }

    private void getRongTokenFromNet(final RongTokenDao rongTokenDao){
        // The request's user id is the student id held in SpsActions.
        GetRongTokenParams params = new GetRongTokenParams.Builder()
                .userId(SpsActions.getStudent().student_id)
                .userName(userName)
                .userAvatar(RongUtils.getDefaultAvatar(RenteToParent.avatar()))
                .build();
        addSubscription(RequestClient.getRongToken(params)
                .subscribe(new SimpleResponseObserver<GetRongTokenResponse>() {
                    @Override
                    public void onResponse(GetRongTokenResponse getRongTokenResponse) {
                        LogUtils.tag("XIAOHE_LOG").d("getRongTokenResponseCode------>"+ getRongTokenResponse.result.code);

                        // Drops the reply if the user logged out while it was in flight.
                        if (!RenteToParent.hasLogined()) return;
                        // Only code "200" counts as success; any other code ends here without
                        // connecting.
                        if (TextUtils.equals("200", getRongTokenResponse.result.code)) {
                            //融云token
                            RenteToParent.setRongToken(getRongTokenResponse.result.token);
                            // Clearing before the insert keeps the table at one row, which the
                            // cache check in getRongToken needs.
                            rongTokenDao.deleteAll();
                            rongTokenDao.insert(new RongToken(getRongTokenResponse.result.token,getRongTokenResponse.result.userId));
                            connect(getRongTokenResponse.result.token,rongTokenDao);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String retCode, String retMsj) {
                        super.onResponseStatusFail(retCode, retMsj);
                    }
                }));
    }

    private void connect(String token,final RongTokenDao rongTokenDao){
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                // Example: a cached token is rejected, the flag is set and a new token is fetched;
                // if that one is rejected too, no further fetch is made.
                if (tokenRefetched) return;
                tokenRefetched = true;
                getRongTokenFromNet(rongTokenDao);
            }

            @Override
            public void onSuccess(String userid) {
                LogUtils.tag("XIAOHE_LOG").d("融云连接成功");
                // Uses a fixed default image address when the stored avatar is empty.
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(userid, userName,
                        TextUtils.isEmpty(RenteToParent.avatar()) ? Uri.parse("http://files.example/imlogo.png") : Uri.parse(RenteToParent.avatar())));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Other connection errors are only logged, with no retry.
                LogUtils.tag("XIAOHE_LOG").d("errorCode------>"+ errorCode.getMessage());
            }
        });

    }
}
