/*
 * Resolves chat contacts and builds display fallbacks and web query strings. getFriend reads the
 * local friend table first and falls back to the chat SDK's cached user info only when no row
 * exists, returning null if neither knows the id. getDefaultName and getDefaultAvatar fill in
 * empty profile fields. The two web-parameter builders emit the same token, project, merchant,
 * parent and version pairs and differ only in their leading separator.
 */
package com.renteto.parents.x.im.utils;

import android.text.TextUtils;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.utils.ApiInternalUtils;
import com.renteto.parents.x.wrapper.RenteToParent;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

public class RongUtils {

    public static Friend getFriend(String friendId) {
        Friend friend = DbTools.getFriendHelper().query(friendId);
        if (friend == null) {
            // The fallback Friend is built here and not written back to the table, and its last
            // two fields are empty strings.
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(friendId);
            if (info != null) {
                // A null portrait becomes "", so the Friend never holds a null avatar string.
                friend = new Friend(info.getUserId(), info.getName(),
                        info.getPortraitUri() == null ? "" : info.getPortraitUri().toString(), "", "");
            }
        }
        return friend;
    }

    public static String getDefaultAvatar(String avatar) {
        return TextUtils.isEmpty(avatar) ? "http://file.example/imlogo.png" : avatar;
    }

    public static String getDefaultName(String name, String mobile, String identity) {
        String pre = "1".equals(identity) ? "家长" :
                "2".equals(identity) ? "教师" : "用户";
        // A non-empty name is always returned as is. Otherwise a mobile longer than four
        // characters adds its last four digits to the prefix: identity "2" with mobile
        // "13800001234" gives the "2" prefix plus "1234". Any other case returns the bare prefix.
        // When name is empty, mobile must not be null.
        name = TextUtils.isEmpty(name) && mobile.length() > 4 ?
                pre + mobile.substring(mobile.length() - 4) : !TextUtils.isEmpty(name) ? name : pre;

        return name;
    }

    public static String getDefaultWebParams() {
        // The string starts with "&" so it can be appended to a URL that already has a query;
        // getDefaultWebParamsAtFirst starts with "?" instead.
        return "&token_key=" + ApiConfig.tokenVisitor.key() + "&token_val=" + ApiConfig.tokenVisitor.value() +
                "&project_id=" + ApiConfig.getProjectId() + "&merchant_id=" + ApiConfig.getMerchantId() +
                "&parent_id=" + RenteToParent.getParentId() + "&version=" + ApiInternalUtils.currentApkVersionName();
    }

    public static String getDefaultWebParamsAtFirst(){
        return "?token_key=" + ApiConfig.tokenVisitor.key() + "&token_val=" + ApiConfig.tokenVisitor.value() +
                "&project_id=" + ApiConfig.getProjectId() + "&merchant_id=" + ApiConfig.getMerchantId() +
                "&parent_id=" + RenteToParent.getParentId() + "&version=" + ApiInternalUtils.currentApkVersionName();
    }
}
