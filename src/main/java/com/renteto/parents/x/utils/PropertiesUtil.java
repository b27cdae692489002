/*
 * Loads the bundled app.properties from assets into a fresh Properties object and answers
 * configuration questions from it or from AppConfig. Nothing is cached, so each query reads the
 * asset again.
 */
package com.renteto.parents.x.utils;

import android.content.Context;

import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取 assets/app.properties 中的机构配置
 */
public class PropertiesUtil {
    private static final String APP_HOME_CONFIG = "app.properties";

    /**
     * 每次调用都重新读取;读取失败时返回空的 Properties
     */
    public static Properties loadAppHomeConfig(Context context) {
        Properties properties = new Properties();
        try {
            InputStream is = context.getAssets().open(APP_HOME_CONFIG);
            // Properties.load on a stream reads ISO 8859-1, so other characters in the file must
            // be written as unicode escapes. An IOException leaves the returned Properties empty.
            properties.load(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * 联盟校版本(多个学校共用一个 APP,家长选择所属学校):App_ALLIEDSCHOOL 为 1
     */
    public static boolean IsAlliedSchool() {
        // Only the exact value 1 counts: a missing key gives null from getProperty and so false,
        // as do values such as true or 2.
        return "1".equals(loadAppHomeConfig(ParentApplication.getContext()).getProperty("App_ALLIEDSCHOOL"));
    }

    /**
     * 当前机构 ID:联盟校取家长选定的学校,否则取 App_MERCHANTID(见 AppConfig)
     */
    public static String getMerchantId() {
        // Delegates to AppConfig with no caching or checks of its own.
        return AppConfig.getMerchantId();
    }
}
