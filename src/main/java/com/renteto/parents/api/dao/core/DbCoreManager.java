package com.renteto.parents.api.dao.core;

import android.content.Context;

import com.renteto.parents.api.dao.DaoSession;
import com.renteto.parents.api.dao.DaoSessionHelper;

/**
 * Opens the app's database once at start (ApiConfig.config) and hands out its session.
 */
public class DbCoreManager {

    public static void init(Context context) {
        DaoSessionHelper.initDaoSession(context);
    }

    public static DaoSession getDaoSession() {
        return DaoSessionHelper.getDaoSession();
    }
}
