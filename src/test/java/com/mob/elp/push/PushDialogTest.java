package com.mob.elp.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mob.MobSDK;
import com.mob.elp.MobELP;
import com.mob.mcl.MCLSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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
        long end = System.nanoTime() + 5_000_000_000L;
        while (!manager.pendingMessages.containsKey("w-old")) {
            assertTrue(System.nanoTime() < end);
            Thread.sleep(10);
        }
        Thread.sleep(1100);
        screen.resume();
        idle(500);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(manager.pendingMessages.isEmpty());

        MCLSDK.deliver(message("w-new", 60, "暑期班开始报名"));
        end = System.nanoTime() + 10_000_000_000L;
        while (ShadowDialog.getLatestDialog() == null) {
            assertTrue(System.nanoTime() < end);
            idle(10);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(hasText(dialog.getWindow().getDecorView(), "暑期班开始报名"));

        // the same message again while it lives is a repeat and is not shown twice
        assertTrue(MCLSDK.deliver(message("w-new", 60, "暑期班开始报名")));
        assertFalse(manager.pendingMessages.containsKey("w-new"));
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

    private static void idle(long ms) throws InterruptedException {
        long end = System.nanoTime() + ms * 1_000_000L;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.nanoTime() < end);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
