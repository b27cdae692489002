/*
 * Takes one waiting message off the manager's pending map and shows it, holding the map's lock
 * only while it picks.
 */
package com.mob.elp.push;

import com.mob.MobSDK;
import com.mob.elp.PushMessage;
import com.mob.elp.utils.ErrorReporter;
import com.mob.elp.utils.ExpiryStore;

import java.util.Iterator;
import java.util.Map;

/**
 * Description：展示一条等待中的弹窗消息。等待期间已过生命时长的消息直接丢弃。
 */
class PendingDispatchTask implements Runnable {
	final PushManager manager;

	PendingDispatchTask(PushManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		try {
			ExpiryStore store = new ExpiryStore(MobSDK.getContext());
			String workId = null;
			PushMessage pushMsg = null;
			synchronized (manager.pendingMessages) {
				Iterator<Map.Entry<String, PushMessage>> iterator = manager.pendingMessages.entrySet().iterator();
				// Each entry is removed as it is visited, so an expired one is dropped for good.
				// The walk stops at the first live entry, and the rest keep waiting. For example,
				// with now at 1000 and a stopTime of 900, the entry is dropped.
				while (iterator.hasNext() && pushMsg == null) {
					Map.Entry<String, PushMessage> entry = iterator.next();
					iterator.remove();
					long stopTime = store.getExpiry(entry.getKey());
					// 0: the message has no life time and never expires
					if (stopTime == 0 || System.currentTimeMillis() <= stopTime) {
						workId = entry.getKey();
						pushMsg = entry.getValue();
					}
				}
			}
			if (pushMsg != null) {
				// Waits again if there is still no activity or another dialog is showing.
				PushManager.showDialogPush(manager, pushMsg, workId);
			}
		} catch (Throwable t) {
			ErrorReporter.getInstance().report(t);
		}
	}
}
