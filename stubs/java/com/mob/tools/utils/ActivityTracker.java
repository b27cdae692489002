// Stand-in for Mob's com.mob.tools ActivityTracker: forwards the application's activity
// lifecycle to the trackers added to it.
package com.mob.tools.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static ActivityTracker instance;
    private final List<Tracker> trackers = new ArrayList<>();

    public interface Tracker {
        void onCreated(Activity activity, Bundle savedInstanceState);

        void onStarted(Activity activity);

        void onResumed(Activity activity);

        void onPaused(Activity activity);

        void onStopped(Activity activity);

        void onSaveInstanceState(Activity activity, Bundle outState);

        void onDestroyed(Activity activity);
    }

    public static synchronized ActivityTracker getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityTracker();
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public synchronized void addTracker(Tracker tracker) {
        if (!trackers.contains(tracker)) trackers.add(tracker);
    }

    private synchronized Tracker[] all() {
        return trackers.toArray(new Tracker[0]);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (Tracker t : all()) t.onCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (Tracker t : all()) t.onStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (Tracker t : all()) t.onResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (Tracker t : all()) t.onPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (Tracker t : all()) t.onStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (Tracker t : all()) t.onSaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (Tracker t : all()) t.onDestroyed(activity);
    }
}
