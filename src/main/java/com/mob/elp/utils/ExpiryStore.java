package com.mob.elp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description：按 workId 保存消息的失效截止时间（毫秒），应用重启后仍然有效
 */
public class ExpiryStore {
	private static final String NAME = "mob_elp_expiry";
	private final SharedPreferences preferences;

	public ExpiryStore(Context context) {
		preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/** The end of the message's life, or 0 when none is stored. */
	public long getExpiry(String workId) {
		return preferences.getLong(workId, 0);
	}

	public void putExpiry(String workId, long stopTime) {
		preferences.edit().putLong(workId, stopTime).apply();
	}

	public void removeExpiry(String workId) {
		preferences.edit().remove(workId).apply();
	}
}
