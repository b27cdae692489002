package com.coding.qzy.baselibrary.utils.appreset;

/**
 * Holds the app's start status for the process. It starts at -1, which stays so after the system
 * recreates a killed process straight into an inner screen; the launch screen sets it to its own
 * value when the app is started normally.
 */
public class AppStatusManager {

    private static volatile AppStatusManager instance;

    private int appStatus = -1;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        if (instance == null) {
            synchronized (AppStatusManager.class) {
                if (instance == null) {
                    instance = new AppStatusManager();
                }
            }
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
