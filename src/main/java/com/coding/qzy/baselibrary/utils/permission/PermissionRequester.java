/*
 * Collects the target, the permissions and the request code through chained calls, and request()
 * then asks only for those not yet granted. The Activity and Fragment fields are exclusive. Which
 * one is set decides where the grant handlers are looked up and which requestPermissions call is
 * used.
 */
package com.coding.qzy.baselibrary.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

/**
 * 权限请求：PermissionRequester.build().attach(activity 或 fragment).permissions(...).requestCode(n).request()。
 * Permissions already granted go straight to the @PermissionGranted method of that code; otherwise
 * the system asks, and the target hands the answer to PermissionDispatcher.
 */
public class PermissionRequester {

    private Activity mActivity;
    private Fragment mFragment;
    private String[] mPermissions = new String[0];
    private int mRequestCode;

    public static PermissionRequester build() {
        return new PermissionRequester();
    }

    /**
     * Each attach clears the other target, so the last call wins.
     */
    public PermissionRequester attach(Activity activity) {
        mActivity = activity;
        mFragment = null;
        return this;
    }

    public PermissionRequester attach(Fragment fragment) {
        mFragment = fragment;
        mActivity = null;
        return this;
    }

    public PermissionRequester permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public PermissionRequester requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public void request() {
        Object target = mFragment != null ? mFragment : mActivity;
        Context context = mFragment != null ? mFragment.getActivity() : mActivity;
        // With no permissions given, nothing is denied and the granted handlers run at once.
        String[] denied = PermissionChecker.getDeniedPermissions(context, mPermissions);
        if (denied.length == 0) {
            PermissionDispatcher.dispatchGranted(target, mRequestCode);
        } else if (mFragment != null) {
            // Asking through the fragment sends the answer to the fragment's
            // onRequestPermissionsResult, which must pass it on to PermissionDispatcher.
            mFragment.requestPermissions(denied, mRequestCode);
        } else {
            ActivityCompat.requestPermissions(mActivity, denied, mRequestCode);
        }
    }
}
