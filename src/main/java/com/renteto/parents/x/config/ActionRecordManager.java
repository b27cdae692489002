/*
 * Resets the app's per-account state at logout. clearConfig logs out the RongIM session if it is
 * connected, clears the stored student and sets the booted mark, and wipes in-memory caches. It
 * then deletes the listed database stores and clears cookies for the H5 API host. The city helpers
 * and clearDB are public, so callers can do only part of this reset.
 */
package com.renteto.parents.x.config;

import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.common.utils.CookieUtils;
import com.renteto.parents.x.ui.timetable.DateBuffer;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 操作记录管理
 */

public class ActionRecordManager {
    /**
     * 配置重置
     */
    public static void clearConfig() {

        // Logout is requested only while connected; in any other connection status the call is
        // skipped.
        if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            RongIM.getInstance().logout();
        }
        //清除配置文件内登录信息
        removeParentLocalInfo();
        // 重置缓存信息
        resetMemoryCache();
        //清除第三方登录信息
        clearThirdPartyLoginInfo();
        //清数据缓存
        resetMemoryCache();
        //清除数据库存储的数据
        clearDB();
        //同步退出H5的登录
        CookieUtils.clearCookie(ParentApplication.getContext(), "https://jr.parents-api.example/jrapi");
    }


    /**
     * Clears the timetable date buffer and RenteToParent's in-memory state. It is public, so
     * callers can reset memory without wiping stored data.
     */
    public static void resetMemoryCache() {
        DateBuffer.get().setDate(null);
        RenteToParent.clear();
    }

    /**
     * 清除当前账号的本地信息
     */
    private static void removeParentLocalInfo() {
        // The booted mark is set rather than cleared, while the student record is removed.
        SpsActions.markBooted();
        SpsActions.clearStudent();
    }

    /**
     * 移除缓存的订单校区信息
     */
    public static void removeCurrentCity() {
        SpsActions.clearCurrentCity();
    }

    /**
     * 重置缓存的订单校区信息为默认城市
     */
    public static void resetCurrentCity() {
        // Writes the DefaultCity.DEFAULT name and code through the same saveCity that a merchant
        // switch uses.
        SpsActions.saveCity(
                Constants.DefaultCity.DEFAULT.getCityName(),
                Constants.DefaultCity.DEFAULT.getCityCode());
    }

    /**
     * 清除第三方登录信息
     */
    private static void clearThirdPartyLoginInfo() {
    }

    /**
     * Deletes every row from six helper-backed stores in a fixed order; it is public so it can run
     * apart from clearConfig.
     */
    public static void clearDB() {
        DbTools.getParentHelper().deleteAll();
        DbTools.getFriendHelper().deleteAll();
        DbTools.getGroupsHelper().deleteAll();
        DbTools.getGroupMemberHelper().deleteAll();
        DbTools.getSearchHistoryHelper().deleteAll();
        DbTools.getTokenHelper().deleteAll();
    }
}
