/*
 * Tracks live activities grouped by task affinity, with each group kept as a list whose newest
 * entry sits at index 0, plus a soft reference to the current activity. push adds an activity and
 * makes it current. remove detaches one activity and drops groups that become empty, and popup
 * takes the top entry of the current activity's group. onNewIntent trims a group for singleTask
 * activities, and clearAll finishes and forgets everything. Activities are held through
 * SoftReference so this tracker does not keep them reachable.
 */
package com.renteto.parents.common.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class Activities {

    public final static String TAG = Activities.class.getSimpleName();

    /**
     * The holder class is initialized only on the first getInstance call, and the JVM's class
     * initialization makes that creation thread-safe without locking.
     */
    private static final class ActivitiesInstanceHolder {
        private static final Activities _INSTANCE = new Activities();
    }

    private Activities() {
    }

    public static Activities getInstance() {
        return ActivitiesInstanceHolder._INSTANCE;
    }

    /**
     * Maps a task affinity to that task's activities, newest first. A key is removed by remove
     * once its list becomes empty.
     */
    private final ConcurrentHashMap<String, ArrayList<SoftReference<Activity>>> activitiesMap = new ConcurrentHashMap<>();
    private SoftReference<Activity> currentAct = null;

    /**
     * Re-recording the activity that is already current does nothing. Otherwise the old reference
     * is cleared before it is replaced.
     */
    public void recordCurrentAct(@NonNull Activity act) {
        if (currentAct != null) {
            if (currentAct.get() == act) {
                return;
            }
            currentAct.clear();
        }
        currentAct = new SoftReference<>(act);
    }

    public Activity currentActivity() {
        return currentAct != null ? currentAct.get() : null;
    }

    /**
     * An activity whose affinity cannot be resolved (null) joins no group, but it still becomes
     * the current activity.
     */
    public void push(Activity act) {
        push(act, ActivityUtils.taskAffinity(act));
        recordCurrentAct(act);
        printRecordedStack();
    }

    private void push(Activity act, String taskAffinity) {
        if (act != null && taskAffinity != null) {
            if (!contains(taskAffinity)) {
                activitiesMap.put(taskAffinity, new ArrayList<SoftReference<Activity>>());
            }
            // Inserting at index 0 keeps the newest on top: pushing A and then B gives [B, A].
            activitiesMap.get(taskAffinity).add(0, new SoftReference<>(act));
        }
    }

    private boolean contains(String taskAffinity) {
        return taskAffinity != null && activitiesMap.containsKey(taskAffinity);
    }

    /**
     * Returns the activity removed from the top of the current activity's group. It returns null
     * when there is no current activity or that group is missing or empty, and currentAct is left
     * unchanged.
     */
    public Activity popup() {
        SoftReference<Activity> activitySoftReference = popupEntity();
        return activitySoftReference != null ? activitySoftReference.get() : null;
    }

    private SoftReference<Activity> popupEntity() {
        SoftReference<Activity> res = null;
        if (currentAct != null && currentAct.get() != null) {
            String taskAffinity = ActivityUtils.taskAffinity(currentAct.get());
            if (!isEmpty(taskAffinity)) {
                res = activitiesMap.get(taskAffinity).remove(0);
            }
        }
        return res;
    }

    private boolean isEmpty(String taskAffinity) {
        // An affinity that is not in the map counts as empty, so callers can test it before
        // calling get without risking null.
        return contains(taskAffinity) ? (activitiesMap.get(taskAffinity).size() == 0) : true;
    }

    private boolean isEmptyStack() {
        return activitiesMap.isEmpty();
    }

    /**
     * Matches by identity. It returns true when the affinity is untracked or the activity is not
     * found; otherwise it returns the result of removing it from the list. The group is dropped
     * once it is empty, and currentAct is reset if it pointed at this activity.
     */
    public boolean remove(Activity act) {
        boolean res = true;
        String taskAffinity = ActivityUtils.taskAffinity(act);
        if (contains(taskAffinity)) {
            SoftReference<Activity> target = null;
            ArrayList<SoftReference<Activity>> actList = activitiesMap.get(taskAffinity);
            for (SoftReference<Activity> activitySoftReference : actList) {
                if (activitySoftReference.get() == act) {
                    target = activitySoftReference;
                    break;
                }
            }
            if (target != null) {
                res = activitiesMap.get(taskAffinity).remove(target);
            }
            if (isEmpty(taskAffinity)) {
                activitiesMap.remove(taskAffinity);
            }
            if (target != null) {
                target.clear();
            }
            if (currentAct != null && currentAct.get() == act) {
                currentAct.clear();
                currentAct = null;
            }
            printRecordedStack();
        }
        return res;
    }

    /**
     * Each activity that can still be finished is finished, and every reference is cleared before
     * the map is emptied. currentAct is not reset here.
     */
    public void clearAll() {
        for (String taskAffinity : activitiesMap.keySet()) {
            ArrayList<SoftReference<Activity>> actList = activitiesMap.get(taskAffinity);
            for (SoftReference<Activity> activitySoftReference : actList) {
                Activity act = activitySoftReference.get();
                if (ActivityUtils.canFinish(act)) {
                    act.finish();
                }
                activitySoftReference.clear();
            }
            actList.clear();
        }
        activitiesMap.clear();
    }

    /**
     * Only singleTask activities change the recorded stack; for every other launch mode the stack
     * is just logged.
     */
    public void onNewIntent(Activity act) {
        String taskAffinity = ActivityUtils.taskAffinity(act);
        int launchMode = ActivityUtils.launchMode(act);
        switch (launchMode) {
            case ActivityInfo.LAUNCH_SINGLE_TASK:
                onNewIntentWithLaunchSingleTaskMode(act, taskAffinity);
                break;
        }
        printRecordedStack();
    }

    // Drops every activity stacked above the singleTask activity in its task.
    private void onNewIntentWithLaunchSingleTaskMode(Activity act, String taskAffinity) {
        // Counts the entries above the activity. For example, with [C, B, A] and act A the count
        // is 2, so C and B are removed, leaving [A]. If act is not in the list, the count equals
        // the list size and every entry is removed. Removed activities are only forgotten, not
        // finished.
        int removeCounter = 0;
        if (!isEmpty(taskAffinity)) {
            ArrayList<SoftReference<Activity>> actList = activitiesMap.get(taskAffinity);
            for (SoftReference<Activity> activitySoftReference : actList) {
                if (activitySoftReference.get() == act) {
                    break;
                }
                removeCounter++;
            }
            while (removeCounter > 0) {
                if (!isEmpty(taskAffinity)) {
                    SoftReference<Activity> activitySoftReference = activitiesMap.get(taskAffinity).remove(0);
                    activitySoftReference.clear();
                }
                removeCounter--;
            }
        }
    }

    /**
     * Logs each group top-first and then the class name of the current activity. Nothing is logged
     * while the map is empty.
     */
    public void printRecordedStack() {
        if (!isEmptyStack()) {
            StringBuilder builder = new StringBuilder();
            builder.append("************************************************************").append("\n");
            Iterator<String> keyIterator = activitiesMap.keySet().iterator();
            String taskAffinity;
            while (keyIterator.hasNext()) {
                taskAffinity = keyIterator.next();
                builder.append("Stack -> ").append(taskAffinity).append(":").append("\n");
                ArrayList<SoftReference<Activity>> actList = activitiesMap.get(taskAffinity);
                for (SoftReference<Activity> activitySoftReference : actList) {
                    builder.append("Activity -> ").append(activitySoftReference.get().getClass().getSimpleName()).append("\n");
                }
            }
            builder.append("************************************************************").append("\n");
            if (currentAct != null && currentAct.get() != null) {
                builder.append("Current activity: ").append(currentAct.get().getClass().getName());
            }
            Logger.BnhLogger.logger.i(TAG, builder.toString());
        }
    }

}
