/*
 * Runs app startup in two stages. init sets up logging, toasts, the map SDK, push, a fixed app
 * configuration, the chat SDK and the API client. lazyInit sets up storage, screen metrics, image
 * loading, crash reporting and analytics, and catches any exception they throw. Inside init, order
 * matters: AppConfig.apiNetStatus is assigned before AppConfig.config, initRongIM and
 * ApiConfig.config read it. AppConfig.config also runs before its merchant and project ids are
 * passed to ApiConfig. The chat setup swaps in XhExtensionModule for the default extension module,
 * turns on read receipts and installs a process-wide uncaught exception handler.
 */
package com.renteto.parents.x.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.CommonConfig;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.homework.util.UStorage;
import com.renteto.parents.x.im.ui.module.XhExtensionModule;
import com.renteto.parents.x.im.utils.NLog;
import com.renteto.parents.x.im.utils.SealAppContext;
import com.renteto.parents.x.im.utils.SharedPreferencesContext;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.wrapper.Config;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.BaiDuMapSdk;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.coding.qzy.baselibrary.utils.log.LogTools;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.mcxiaoke.packer.helper.PackerNg;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.ipc.RongExceptionHandler;
import io.rong.imlib.model.Conversation;
import io.rong.sight.SightExtensionModule;

import java.util.List;

public class Initialize
{
    static final String TAG = "Initialize";

    /**
     * The context is cast to Application twice, so callers must pass the Application object or a
     * ClassCastException is thrown. The time from start to the end of setup is logged.
     */
    public static void init(Context context)
    {
        //log
        Logger.BnhLogger.setLevel(Config.LOG_LEVEL);
        // The app name used as the log tag is read through ParentApplication.getContext(), not
        // through the context parameter.
        LogTools.init(false, ParentApplication.getContext().getString(R.string.app_name));

        //init
        long start = System.currentTimeMillis();
        //init tip toast
        TipToast.init(context);
        //app init
        CommonConfig.config(context, false);
        //百度地图
        BaiDuMapSdk.init(context);

        //极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);

        // These four fixed values choose the configuration. apiNetStatus must be set here because
        // the three configuration steps below all read it.
        AppConfig.appConfigStatus = AppConfig.AppConfigStatus.Default;
        AppConfig.templetStatus = AppConfig.TempletStatus.templet002;
        AppConfig.personalCenter = AppConfig.PersonalCenter.personalCenter005;
        AppConfig.apiNetStatus = Api.ApiStatus.OnLine;

        AppConfig.config((Application) context, AppConfig.apiNetStatus);
        // With no stored brand, an empty brand id is passed to ApiConfig.
        String brandId = SpsActions.getBrand() == null ? "" : SpsActions.getBrand().brand_id;

        // init rong cloud IM sdk
        initRongIM(context);
        //api
        ApiConfig.config((Application) context, AppConfig.getMerchantId(), AppConfig.getProjectId(), AppConfig.apiNetStatus, false, brandId, "examplebrand");
        Logger.BnhLogger.logger.i(TAG, "Initialize cost %sms" ,System.currentTimeMillis()- start);
    }

    /**
     * The market channel read from the package is used as both the crash-report channel and the
     * analytics channel. If any step throws, the exception is printed and the later steps are
     * skipped, so the caller never sees it.
     */
    public static void lazyInit(Context context) {
        try {
            long start = System.currentTimeMillis();
            //init uStorage
            UStorage.init(context, null);
            String channel = PackerNg.getMarket(context);
            BuglyStrategy strategy = new BuglyStrategy();
            strategy.setAppChannel(channel);

            initDisplayOpinion(context);//获取显示屏幕的参数值
            Fresco.initialize(context);
            Logger.BnhLogger.logger.i(TAG, "Channel: %s" ,strategy.getAppChannel());

            // Automatic upgrade checks are switched off before Bugly.init runs.
            Beta.autoCheckUpgrade = false;
            //init bugly
            Bugly.init(context, AppConfig.getBuglyAppkey(), false, strategy);

            //init umeng
            MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(context,
                    AppConfig.getUmengAppkey(), channel, MobclickAgent.EScenarioType.E_UM_NORMAL));
            Logger.BnhLogger.logger.i(TAG, "Lazy initialize cost %sms" ,System.currentTimeMillis() - start);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取显示屏幕的参数值
     */
    public static void initDisplayOpinion(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenhightPx = dm.heightPixels;
        /**
         * px转为 dip或dp
         **/
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(context, dm.widthPixels);
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(context, dm.heightPixels);

    }

    /**
     * For the OnLine status, RongIM.init is called without a key. For any other status, the key
     * comes from the manifest meta-data entry RONG_CLOUD_APP_KEY_DEVELOP. If the package lookup
     * throws, RongIM.init is skipped but the remaining steps still run.
     */
    private static void initRongIM(Context context)
    {
        if (AppConfig.apiNetStatus.equals(Api.ApiStatus.OnLine)) {
            RongIM.init(context);
        } else {
            ApplicationInfo info;
            try {
                info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                String appKey = info.metaData.getString("RONG_CLOUD_APP_KEY_DEVELOP");
                RongIM.init(context, appKey);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        NLog.setDebug(true);
        SealAppContext.init(context);
        SharedPreferencesContext.init(context);

        // Both calls go through RongIM and RongExtensionManager instances, so they come after the
        // SDK init above.
        setMyExtensionModule();
        openReadCallBack();

        RongIM.getInstance().setMessageAttachedUserInfo(true);
        // Replaces the default handler for uncaught exceptions on every thread of the process.
        Thread.setDefaultUncaughtExceptionHandler(new RongExceptionHandler(context));

        // This module is registered after the default-module swap, so setMyExtensionModule never
        // sees or removes it.
        RongExtensionManager.getInstance().registerExtensionModule(new SightExtensionModule());
    }

    /**
     * Finds the first registered module that is a DefaultExtensionModule, or a subclass of it, and
     * replaces it with XhExtensionModule. If the list is null or has no such module, nothing is
     * registered.
     */
    public static void setMyExtensionModule()
    {
            List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
            IExtensionModule defaultModule = null;
            if (moduleList != null) {
                for (IExtensionModule module : moduleList) {
                    if (module instanceof DefaultExtensionModule) {
                        defaultModule = module;
                        break;
                    }
                }
                if (defaultModule != null) {
                    RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                    RongExtensionManager.getInstance().registerExtensionModule(new XhExtensionModule());
                }
            }

    }

    /**
     * 设置显示已读回执的会话类型。
     */
    public static void openReadCallBack()
    {
        // Only private and group chats are listed, so other conversation types get no read
        // receipts.
        Conversation.ConversationType[] types = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP};
        RongIM.getInstance().setReadReceiptConversationTypeList(types); // 单聊和群聊显示已读状态
    }
}
