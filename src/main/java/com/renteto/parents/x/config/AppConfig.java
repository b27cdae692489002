/*
 * Holds app-wide configuration as static state. config stores the application context and API
 * status, then switchAppConfigStatus reads the home properties file and copies its keys into
 * private fields that the getters return. For an allied school the merchant id comes from the
 * saved merchant when one exists, and otherwise from the file; setMerchantId can overwrite it
 * later. The key getters return null until config has run.
 */
package com.renteto.parents.x.config;

import android.app.Application;
import android.content.Context;

import com.renteto.parents.api.Api;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.Properties;

/**
 * APP全局配置类
 */

public class AppConfig {

    /**
     * These three enums are not assigned in this class; AppInitialize switches on appConfigStatus
     * and templetStatus, and switching on a null enum throws NullPointerException, so both must be
     * set first.
     */
    public static AppConfigStatus appConfigStatus;//APP配置状态
    private static Properties properties;
    public static Api.ApiStatus apiNetStatus;
    public static Context context;
    public static PersonalCenter personalCenter;
    public static TempletStatus templetStatus;
    public static boolean DEBUG = true;//是否为开发调试状态
    private static String JPUSH_APPKEY = null;
    private static String merchantId = null;
    private static String UMENG_APPKEY = null;
    private static String APP_ID = null;
    private static String BUGLY_APPKEY = null;
    private static String projectId=null;
    private static String LOGIN_TYPE = null;
    /**
     * Stays true until setOneToOne changes it.
     */
    private static boolean oneToOne = true;//默认启用支持一对一课程

    /**
     * 设置机构相关配置信息
     */
    static void switchAppConfigStatus() {
        properties = PropertiesUtil.loadAppHomeConfig(ParentApplication.getContext());
        // A saved merchant takes priority only for an allied school; in every other case
        // App_MERCHANTID from the file is used, and a missing key leaves the id null.
        if (PropertiesUtil.IsAlliedSchool()){
            if (null!=SpsActions.getMerchant()){
                merchantId = SpsActions.getMerchant().merchant_id;
            }else {
                merchantId = properties.getProperty("App_MERCHANTID");
            }
        }else {
            merchantId = properties.getProperty("App_MERCHANTID");
        }
        projectId=properties.getProperty("App_PROJECTID");
        JPUSH_APPKEY = properties.getProperty("App_JPUSHKEY");
        UMENG_APPKEY = properties.getProperty("App_UMENGKEY");
        APP_ID = properties.getProperty("App_WECHATPAYKEY");
        BUGLY_APPKEY = properties.getProperty("App_BUGLYKEY");
        // LOGINFIRST feeds AppInitialize.initLoginRequire, which treats "1" and "3" as requiring
        // login.
        LOGIN_TYPE = properties.getProperty("LOGINFIRST");
    }


    /**
     * 初始化配置
     */
    public static void config(Application application, Api.ApiStatus apiStatus) {
        context = application;
        apiNetStatus = apiStatus;
        // Context and status are stored before properties are read, though switchAppConfigStatus
        // loads the file through ParentApplication's context rather than this field.
        switchAppConfigStatus();
    }


    public static String getJpushAppkey() {
        return JPUSH_APPKEY;
    }

    public static String getAppId() {
        return APP_ID;
    }

    public static String getUmengAppkey() {
        return UMENG_APPKEY;
    }

    public static String getBuglyAppkey() {
        return BUGLY_APPKEY;
    }
    public static String getLoginType(){
        return LOGIN_TYPE;
    }
    /**
     * APP模版样式定义
     */
    public enum TempletStatus {
        templet000, templet001, templet002, templet003, templet004, templet005, templet006, templet007, templet008, templet009, templet010, templet099, templet100, aiXiaoStart,
        Default
    }

    /**
     * 个人中心版本
     */
    public enum PersonalCenter {
        personalCenter001, personalCenter004, personalCenter005, personalCenter007,personalCenterDefault
    }

    /**
     * APP配置状态
     */
    public enum AppConfigStatus {
        JiaYi, Jerry, TengFei, YiXueTang, Mec, HangXiang, DongSheng, dev, ShangYi, DouXiao, HaiNa, DouMan, TianXu, BaCui, XiaoHe, Paisi, XueZhi, ZhiDa, Default
    }

    /**
     * 机构信息
     */
    public static class Merchant {
        public String name;
        public String merchantId;

        public Merchant(String name, String merchantId) {
            this.name = name;
            this.merchantId = merchantId;
        }
    }


    public static void setOneToOne(boolean oneToOne) {
        AppConfig.oneToOne = oneToOne;
    }

    public static boolean getOneToOne() {
        return oneToOne;
    }

    public static String getProjectId() {
        return projectId;
    }

    public static String getMerchantId() {
        return merchantId;
    }

    /**
     * Replaces the id read at config time; a later config call reads it again from the saved
     * merchant or the file.
     */
    public static void setMerchantId(String merchantID) {
        AppConfig.merchantId = merchantID;
    }

}
