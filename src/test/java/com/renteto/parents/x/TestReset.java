package com.renteto.parents.x;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import io.rong.imlib.RongIMClient;

/**
 * What the tests mend before each test: state that one test leaves in the JVM's shared Robolectric
 * sandbox for the next, and what the host lacks that a device gives the app.
 */
public final class TestReset {

    private TestReset() {
    }

    /**
     * ButterKnife shuts every bound click after a click until a runnable posted to the clicked view
     * opens them again; a test that ends before the main looper runs it leaves bound clicks shut for
     * the tests after it. This opens them.
     */
    public static void clicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The IM stand-in keeps each user's conversations in memory for the JVM, where the app keeps
     * them on the device; each test starts on a fresh install, so it starts with none.
     */
    public static void conversations() {
        try {
            Field stores = RongIMClient.class.getDeclaredField("stores");
            stores.setAccessible(true);
            synchronized (RongIMClient.getInstance()) {
                ((Map<?, ?>) stores.get(RongIMClient.getInstance())).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric gives the app no native library folder (null), and SoLoader, which Fresco starts,
     * makes a File of it; an empty folder of the app's own stands in.
     */
    public static void nativeLibraryDir(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info.nativeLibraryDir == null) {
            info.nativeLibraryDir = context.getDir("lib", Context.MODE_PRIVATE).getAbsolutePath();
        }
    }
}
