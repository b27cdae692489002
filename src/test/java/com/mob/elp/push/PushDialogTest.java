package com.mob.elp.push;

import static com.renteto.parents.x.StartScreens.dialogWith;
import static com.renteto.parents.x.StartScreens.idle;
import static com.renteto.parents.x.StartScreens.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.mob.MobSDK;
import com.mob.elp.MobELP;
import com.mob.elp.dialog.DialogManager;
import com.mob.mcl.MCLSDK;
import com.mob.tools.utils.ActivityTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A push message handed to the component shows as a dialog over the resumed activity; one whose
 * life ends while it waits for an activity is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDialogTest {

    @Test
    public void aMessageShowsAsADialogAndOneExpiredWhileWaitingIsDropped() throws Exception {
        MobSDK.init(RuntimeEnvironment.getApplication());
        MobELP.init();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause();

        // no resumed activity: the message waits, and its one second of life runs out
        MCLSDK.deliver(message("w-old", 1, "旧消息"));
        final PushManager manager = PushManager.getInstance();
        until(() -> manager.pendingMessages.containsKey("w-old"), 0);
        Thread.sleep(1100);
        screen.resume();
        idle(500);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(manager.pendingMessages.isEmpty());

        MCLSDK.deliver(message("w-new", 60, "暑期班开始报名"));
        until(() -> dialogWith("暑期班开始报名") != null, 0);

        // the same message again while it lives is a repeat and is not shown twice
        assertTrue(MCLSDK.deliver(message("w-new", 60, "暑期班开始报名")));
        assertFalse(manager.pendingMessages.containsKey("w-new"));
    }

    @Test
    public void aMessageLivingForDaysWaitsForAnActivityAndIsNotShownTwice() throws Exception {
        // the component is started once per process; this case starts it as a fresh process does
        // and leaves it so for the other case
        freshProcess();
        try {
            MobSDK.init(RuntimeEnvironment.getApplication());
            MobELP.init();
            ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
            screen.pause();

            // thirty days of life: the message waits for an activity and shows once one resumes
            int month = 30 * 24 * 60 * 60;
            MCLSDK.deliver(message("w-month", month, "秋季班开始报名"));
            final PushManager manager = PushManager.getInstance();
            until(() -> manager.pendingMessages.containsKey("w-month"), 0);
            screen.resume();
            until(() -> dialogWith("秋季班开始报名") != null, 0);

            // while it lives, the same message again is a repeat
            assertTrue(MCLSDK.deliver(message("w-month", month, "秋季班开始报名")));
        } finally {
            freshProcess();
        }
    }

    @Test
    public void messagesKeptForTheHostArrivingTogetherAreAllKept() throws Exception {
        MobSDK.init(RuntimeEnvironment.getApplication());
        MobELP.init();
        final PushManager manager = PushManager.getInstance();
        try {
            // no listener registered: each message is kept, on a pool thread, for the next resume
            for (int i = 0; i < 2000; i++) {
                Bundle bundle = message("w-kept-" + i, 0, "课程提醒");
                bundle.putInt("msgType", 2);
                MCLSDK.deliver(bundle);
            }
            until(() -> manager.cachedMessages.size() == 2000, 0);
        } finally {
            manager.cachedMessages.clear();
        }
    }

    /** Forgets the component's process-wide state, which the JVM keeps from one test to the next. */
    private static void freshProcess() throws Exception {
        set(PushManager.class, null, "instance", null);
        set(ActivityTracker.class, null, "instance", null);
        set(DialogManager.class, DialogManager.getInstance(), "dialog", null);
        Field listeners = MCLSDK.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).clear();
    }

    private static void set(Class<?> type, Object owner, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    private static Bundle message(String workId, int expire, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("msgType", 1);
        bundle.putInt("expire", expire);
        bundle.putString("workId", workId);
        bundle.putString("data", "{\"title\":\"" + title + "\",\"content\":\"点击查看课程\","
                + "\"unfold\":{\"showType\":3,\"location\":2,\"image\":\"/nonexistent/course.png\"}}");
        return bundle;
    }
}
