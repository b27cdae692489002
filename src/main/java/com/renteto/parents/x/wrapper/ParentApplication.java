package com.renteto.parents.x.wrapper;

import android.app.Application;
import android.content.Context;

import com.renteto.parents.x.utils.Initialize;

/**
 * The app's Application: sets up settings, storage, the API layer and the SDKs once at start
 * (Initialize.init) and hands out the application context.
 */
public class ParentApplication extends Application {
    private static ParentApplication instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Initialize.init(this);
    }
}
