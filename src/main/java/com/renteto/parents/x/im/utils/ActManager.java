package com.renteto.parents.x.im.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens of one multi-step flow (picking members, creating a group, picking a card) so
 * the last step can close them all at once.
 */
public class ActManager {
    private static ActManager actManager;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActManager getActManager() {
        if (actManager == null) {
            actManager = new ActManager();
        }
        return actManager;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every kept screen that is still open, newest first, and forgets them all.
     */
    public void finishAllActivity() {
        List<Activity> kept = new ArrayList<>(activities);
        activities.clear();
        for (int i = kept.size() - 1; i >= 0; i--) {
            if (!kept.get(i).isFinishing()) {
                kept.get(i).finish();
            }
        }
    }
}
