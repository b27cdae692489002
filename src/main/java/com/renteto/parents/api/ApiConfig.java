/*
 * Holds process-wide settings in static fields: the Application context, the DEBUG flag, merchant,
 * project and brand ids, the ossBucker value and a token visitor. Until config runs, the context
 * and ids read as null and DEBUG stays true.
 */
package com.renteto.parents.api;

import android.app.Application;
import android.content.Context;

import com.renteto.parents.api.dao.core.DbCoreManager;

public class ApiConfig {

    private static final String TAG = "ApiConfig";
    public static Context context;
    public static boolean DEBUG = true;
    private static String merchantId;
    private static String brand_id;
    private static String projectId;
    public static ParamsFactory.TokenVisitor tokenVisitor;
    private static String ossBucker;

    /**
     * Sets Api.apiStatus before calling Api.switchApiStatus, and calls DbCoreManager.init only
     * after every field is assigned, so reordering these steps changes what state those calls can
     * read.
     */
    public static void config(Application app, String detailMerchantId, String detailProjectId, Api.ApiStatus status, boolean debug, String brandId, String buckName) {
        context = app;
        DEBUG = debug;
        Api.apiStatus = status;
        Api.switchApiStatus();
        merchantId = detailMerchantId;
        projectId = detailProjectId;
        brand_id = brandId;
        ossBucker = buckName;
        DbCoreManager.init(app);
    }

    public static void setTokenVisitor(ParamsFactory.TokenVisitor visitor) {
        tokenVisitor = visitor;
    }

    public static String getMerchantId() {
        return merchantId;
    }

    public static void setMerchantId(String merchantID) {
        merchantId = merchantID;

    }

    public static String getProjectId() {
        return projectId;
    }

    public static String getBrandId() {
        return brand_id;
    }

    public static String getOssBucker() {
        return ossBucker;
    }


    public static void setBrandId(String brandId) {
        brand_id = brandId;
    }

}
