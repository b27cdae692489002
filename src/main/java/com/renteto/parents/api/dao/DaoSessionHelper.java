/*
 * Opens the app's database, named after the package name plus ".db", through DaoMaster and keeps
 * one shared DaoSession in a static field. It also logs how many milliseconds the setup took.
 */
package com.renteto.parents.api.dao;

import android.content.Context;

import com.renteto.parents.common.utils.Logger;

public class DaoSessionHelper {
    static final String TAG = "Api.DaoSessionHelper";
    static String DB_NAME;
    private static DaoSession daoSession;

    public static void initDaoSession(Context context) {
        long begin = System.currentTimeMillis();
        DB_NAME = context.getPackageName() + ".db";
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
        long duration = System.currentTimeMillis() - begin;
        Logger.BnhLogger.logger.i(TAG, "GreenDao init cost %sms", duration);
    }

    /**
     * Returns null until initDaoSession has run, and each later init call replaces the session.
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
