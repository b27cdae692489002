/*
 * Checks that PermissionDispatcher calls only the Target methods annotated with the request code
 * passed in. A granted result runs the granted handler, and a denied one runs the denied handler
 * with the denied permission's name.
 */
package com.coding.qzy.baselibrary.utils.permission;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.pm.PackageManager;

import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PermissionDispatcherTest {

    /**
     * Records each handler call as text, so the test can compare the exact order and content of
     * the calls.
     */
    public static class Target {
        final List<String> calls = new ArrayList<>();

        @PermissionGranted(requestCode = 3)
        public void onLocationGranted() {
            calls.add("granted 3");
        }

        @PermissionDenied(requestCode = 3)
        public void onLocationDenied(String permission) {
            calls.add("denied 3 " + permission);
        }

        @PermissionGranted(requestCode = 5)
        public void onRecordGranted() {
            calls.add("granted 5");
        }
    }

    @Test
    public void callsOnlyTheHandlerOfTheRequestCodeWithTheDeniedPermission() {
        Target target = new Target();
        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionDispatcher.onRequestPermissionsResult(target, 5, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        PermissionDispatcher.onRequestPermissionsResult(target, 3, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // Code 4 has no handler and no results, so it must add nothing to calls.
        PermissionDispatcher.onRequestPermissionsResult(target, 4, permissions, new int[0]);
        // Code 3 had one denial, so only its denied handler ran, with READ_EXTERNAL_STORAGE; code
        // 5, all granted, ran its granted handler.
        assertEquals("[granted 5, denied 3 " + Manifest.permission.READ_EXTERNAL_STORAGE + "]", target.calls.toString());
    }
}
