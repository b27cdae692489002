/*
 * Logs each failure with its stack trace under the MobELP tag; one shared instance serves all
 * callers.
 */
package com.mob.elp.utils;

import android.util.Log;

/** Description：推送处理过程中的异常上报（写入日志） */
public class ErrorReporter {
	private static final String TAG = "MobELP";
	private static final ErrorReporter instance = new ErrorReporter();

	public static ErrorReporter getInstance() {
		return instance;
	}

	public void report(Throwable t) {
		Log.e(TAG, "push message failed", t);
	}
}
