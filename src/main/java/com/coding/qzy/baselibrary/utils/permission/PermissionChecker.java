/*
 * Reports which permissions of a list the app does not hold yet, checking each through
 * ContextCompat, and offers fixed permission groups to pass in.
 */
package com.coding.qzy.baselibrary.utils.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查，以及常用的权限组合。
 */
public class PermissionChecker {

    /**
     * Ready-made arrays for permissions(...) or getDeniedPermissions; the storage groups always
     * ask for write and read together.
     */
    public static class Permissions {
        public static final String[] LOCATION = {
                Manifest.permission.ACCESS_FINE_LOCATION};
        public static final String[] STORAGE_WRITE_READ = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        public static final String[] CAMERA_STORAGE_WRITE_READ = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        public static final String[] RECORD_STORAGE_WRITE_READ = {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * The permissions of the list that are not granted yet, in the list's order.
     */
    public static String[] getDeniedPermissions(Context context, String... permissions) {
        // Example: with STORAGE_WRITE_READ and only write granted, the result is a one-element
        // array holding READ_EXTERNAL_STORAGE. An empty input gives an empty array.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // The array is sized to the list, so toArray fills it instead of making a new one.
        return denied.toArray(new String[denied.size()]);
    }
}
