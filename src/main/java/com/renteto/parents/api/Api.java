/*
 * Keeps the base URLs as static fields that switchApiStatus fills and host reads. ApiClient builds
 * its services from what host returns, so the fields must be filled first.
 */
package com.renteto.parents.api;

import java.io.InputStream;
import java.util.Properties;

/**
 * The hosts the app talks to. Every environment takes them from App_SERVER in the app's settings
 * file (assets/app.properties); switchApiStatus fills them for the current apiStatus.
 */
public class Api {

    public enum ApiStatus {
        OffLine, Test, Emulation, TestOnLine, OnLine
    }

    /**
     * Picks the environment, but every case of switchApiStatus fills in the same server, so
     * changing this alone changes no URL.
     */
    public static ApiStatus apiStatus = ApiStatus.OnLine;

    /** 接口域名（旧版） */
    public static String DOMAIN;
    /** 接口域名（新版） */
    public static String DOMAIN_NEW;
    /** 新个性化接口域名 */
    public static String DOMAIN_HOPEART;
    /** H5 页面 */
    public static String DOMAIN_XIAOHE;
    public static String DOMAIN_WEBVIEW;
    public static String DOMAIN_NEWLIST;
    /** 分享页面 */
    public static String SHARE_DOMAIN;
    public static String SHARE_NEWDOMAIN;
    public static String GOUMAI_DOMAIN;

    /**
     * Reads the settings file through ApiConfig.context, which must be set before the call. A
     * missing file or key throws IllegalStateException rather than leaving the hosts null.
     */
    public static void switchApiStatus() {
        String server = loadServer();
        // All environments point at the one server the settings file names.
        switch (apiStatus) {
            case OffLine:
            case Test:
            case Emulation:
            case TestOnLine:
            case OnLine:
            default:
                DOMAIN = server;
                DOMAIN_NEW = server;
                DOMAIN_HOPEART = server;
                DOMAIN_XIAOHE = server;
                DOMAIN_WEBVIEW = server;
                DOMAIN_NEWLIST = server;
                SHARE_DOMAIN = server;
                SHARE_NEWDOMAIN = server;
                GOUMAI_DOMAIN = server;
                break;
        }
    }

    /**
     * The base URL of the given {@link HostType}.
     */
    public static String host(int hostType) {
        // Any hostType other than the old-version and new-version ones falls through to
        // DOMAIN_HOPEART.
        switch (hostType) {
            case HostType.BaoNaoHaoOldVersion:
                return DOMAIN;
            case HostType.BaoNaoHaoNewVersion:
                return DOMAIN_NEW;
            default:
                return DOMAIN_HOPEART;
        }
    }

    private static String loadServer() {
        Properties properties = new Properties();
        InputStream is = null;
        try {
            is = ApiConfig.context.getAssets().open("app.properties");
            properties.load(is);
        } catch (Exception e) {
            throw new IllegalStateException("app.properties cannot be read", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
        // Property keys are case-sensitive, so only App_SERVER is found.
        String server = properties.getProperty("App_SERVER");
        if (server == null) {
            throw new IllegalStateException("App_SERVER is missing in app.properties");
        }
        server = server.trim();
        // Retrofit needs a base URL that ends in a slash, so a value of " a/b " becomes "a/b/"
        // after trim.
        return server.endsWith("/") ? server : server + "/";
    }
}
