package com.renteto.parents.x;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;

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
        set(DebouncingOnClickListener.class, null, "enabled", true);
    }

    /**
     * The app keeps one loading dialog, which an earlier test may have left to a window that can't
     * be dismissed any more; the next test starts without it.
     */
    public static void loadingDialog() {
        set(ProgressDialogUtils.class, null, "dialog", null);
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
                set(RongIMClient.class, client, "currentUserId", null);
                set(RongIMClient.class, client, "status", RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a private field of the owner (null for a static one). */
    private static void set(Class<?> type, Object owner, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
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
