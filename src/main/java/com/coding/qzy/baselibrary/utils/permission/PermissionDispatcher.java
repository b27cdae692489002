/*
 * Takes the arrays from onRequestPermissionsResult, decides whether the request as a whole was
 * granted, and calls the target's matching annotated public methods by reflection.
 * PermissionRequester also calls dispatchGranted directly when nothing needs asking.
 */
package com.coding.qzy.baselibrary.utils.permission;

import android.content.pm.PackageManager;

import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Routes a permission result to the target's method annotated with @PermissionGranted or
 * @PermissionDenied for the same request code. Targets call it from onRequestPermissionsResult.
 */
public class PermissionDispatcher {

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        String denied = null;
        // Stops at the first result that is not granted. For permissions {CAMERA, WRITE} and
        // results {GRANTED, DENIED}, WRITE is the one passed to the denied handler.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = permissions[i];
                break;
            }
        }
        // An empty result means the request was interrupted; it counts as denied.
        if (denied == null && grantResults.length == 0) {
            denied = permissions.length > 0 ? permissions[0] : "";
        }
        if (denied == null) {
            dispatchGranted(target, requestCode);
        } else {
            dispatchDenied(target, requestCode, denied);
        }
    }

    static void dispatchGranted(Object target, int requestCode) {
        // getMethods lists only public methods, inherited ones included, so handlers must be
        // public; every method carrying this code is called, not only the first.
        for (Method method : target.getClass().getMethods()) {
            PermissionGranted granted = method.getAnnotation(PermissionGranted.class);
            if (granted != null && granted.requestCode() == requestCode) {
                invoke(target, method, null);
            }
        }
    }

    static void dispatchDenied(Object target, int requestCode, String permission) {
        for (Method method : target.getClass().getMethods()) {
            PermissionDenied denied = method.getAnnotation(PermissionDenied.class);
            if (denied != null && denied.requestCode() == requestCode) {
                invoke(target, method, permission);
            }
        }
    }

    private static void invoke(Object target, Method method, String permission) {
        try {
            // A handler with one parameter gets the permission, which is null on the granted path;
            // any other handler is called with no arguments.
            if (method.getParameterTypes().length == 1) {
                method.invoke(target, permission);
            } else {
                method.invoke(target);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // A RuntimeException thrown by a handler is rethrown as is, while checked exceptions
            // and errors come back wrapped in IllegalStateException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
