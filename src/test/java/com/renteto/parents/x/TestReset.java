package com.renteto.parents.x;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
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
     * The IM stand-in keeps its connection, each user's conversations and the screens listening to
     * them in memory for the JVM, where the app keeps them in its process and on the device; each
     * test starts on a fresh install, so it starts unconnected, with none.
     */
    public static void conversations() {
        RongIMClient client = RongIMClient.getInstance();
        try {
            synchronized (client) {
                for (String name : new String[]{"stores", "changeListeners"}) {
                    Field field = RongIMClient.class.getDeclaredField(name);
                    field.setAccessible(true);
                    Object value = field.get(client);
                    if (value instanceof Map) ((Map<?, ?>) value).clear();
                    else ((List<?>) value).clear();
                }
                Field user = RongIMClient.class.getDeclaredField("currentUserId");
                user.setAccessible(true);
                user.set(client, null);
                Field status = RongIMClient.class.getDeclaredField("status");
                status.setAccessible(true);
                status.set(client, RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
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
