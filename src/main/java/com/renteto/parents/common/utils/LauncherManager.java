package com.renteto.parents.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Starts screens: plainly, for a result, or closing the screen it starts from.
 */
public class LauncherManager {
    public static final Launcher launcher = new Launcher();

    public static class Launcher {

        public void launch(Context from, Intent intent) {
            // Outside an activity there is no task to join, so the screen opens in a new one.
            if (!(from instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            from.startActivity(intent);
        }

        public void launch(Context from, Class<? extends Activity> target) {
            launch(from, new Intent(from, target));
        }

        public void launch(Fragment from, Intent intent) {
            from.startActivity(intent);
        }

        public void launch(Fragment from, Class<? extends Activity> target) {
            from.startActivity(new Intent(from.getActivity(), target));
        }

        public void launchForResult(Activity from, Intent intent, int requestCode) {
            from.startActivityForResult(intent, requestCode);
        }

        public void launchForResult(Activity from, Class<? extends Activity> target, int requestCode) {
            launchForResult(from, new Intent(from, target), requestCode);
        }

        public void launchForResult(Fragment from, Class<? extends Activity> target, int requestCode) {
            from.startActivityForResult(new Intent(from.getActivity(), target), requestCode);
        }

        /**
         * Starts the intent and closes the screen it was started from.
         */
        public void launchExit(Activity from, Intent intent) {
            from.startActivity(intent);
            from.finish();
        }

        public void launchThenExit(Activity from, Class<? extends Activity> target) {
            launchExit(from, new Intent(from, target));
        }
    }
}
