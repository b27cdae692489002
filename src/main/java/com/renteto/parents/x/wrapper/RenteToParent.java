/*
 * Holds the logged-in parent, the auth token and the Rong token as shared static state. Getters
 * derive login status and profile fields from the stored parent, returning an empty string, null
 * or 1 when nobody is logged in. setToken registers a visitor with ApiConfig that reads the
 * current token at the time it is called, so later token changes reach it without registering
 * again.
 */
package com.renteto.parents.x.wrapper;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ParamsFactory;
import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;

public class RenteToParent {
    private static Parent parent;
    private static String rongToken;
    private static Token token;

    public static void set(Parent parent) {
        try {
            // Stores the result of clone(); if clone throws, the message is printed and the
            // previous parent stays in place.
            RenteToParent.parent = parent.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    public static void setToken(Token token) {
        RenteToParent.token = token;
        // The visitor reads the static token on each call, so after clear() both key() and value()
        // return null.
        ApiConfig.setTokenVisitor(new ParamsFactory.TokenVisitor() {
            @Override
            public
            @Nullable
            String value() {
                return RenteToParent.token == null ? null : RenteToParent.token.getToken_val();
            }

            @Override
            public
            @Nullable
            String key() {
                return RenteToParent.token == null ? null : RenteToParent.token.getToken_key();
            }
        });
    }

    /**
     * rongToken is left as it is here.
     */
    public static void clear() {
        RenteToParent.parent = null;
        RenteToParent.token = null;
    }

    public static String getParentId() {
        return parent != null ? parent.getId() : null;
    }

    public static String getRongToken() {
        return rongToken;
    }

    public static void setRongToken(String rongToken) {
        RenteToParent.rongToken = rongToken;
    }

    /**
     * Reads the parent's own token field, not the Token passed to setToken.
     */
    public static String getToken() {
        return parent != null ? parent.getToken() : null;
    }

    public static Parent getParent() {
        return parent;
    }

    public static boolean hasPassword() {
        return false;
    }

    public static boolean hasPayPassword() {
        return parent != null && !TextUtils.isEmpty(parent.getPay_password());
    }

    public static boolean hasLogined() {
        return parent != null;
    }


    public static boolean qqHadBound() {
        // hasLogined() runs first, so parent is never dereferenced while it is null.
        return hasLogined() && !TextUtils.isEmpty(parent.getQq_openid());
    }

    public static boolean weChatHadBound() {
        return hasLogined() && !TextUtils.isEmpty(parent.getWeixin_openid());
    }

    public static String nickName() {
        return hasLogined() ? parent.getNickname() : "";
    }

    public static String userName() {
        return hasLogined() ? parent.getUsername() : "";
    }

    public static String name() {
        return hasLogined() ? parent.getName() : "";
    }

    public static String avatar() {
        return hasLogined() ? parent.getAvatar() : "";
    }


    public static String phone() {
        return hasLogined() ? parent.getPhone() : "";
    }

    /**
     * Parses the stored sex string, e.g. "2" gives 2.
     */
    public static int sex() {
        if (hasLogined()) {
            try {
                return Integer.valueOf(parent.getSex());
            } catch (Exception e) {
            }
        }
        // Fallback when nobody is logged in or the value does not parse (null or "abc"), since the
        // exception is swallowed.
        return 1;
    }

    public static String birthday() {
        return hasLogined() ? parent.getBirthday() : "";
    }

    public static String address() {
        return hasLogined() ? parent.getAddress() : "";
    }

    public static String industry() {
        return hasLogined() ? parent.getIndustry() : "";
    }
}
