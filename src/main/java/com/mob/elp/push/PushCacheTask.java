/*
 * Background job for cached-type pushes: it parses the bundle's data into a PushMessage, then
 * either hands it to the registered listeners or parks it in the manager's cachedMessages until
 * the next activity resume.
 */
package com.mob.elp.push;

import android.os.Bundle;
import android.text.TextUtils;

import com.mob.elp.PushMessage;
import com.mob.elp.utils.ErrorReporter;

/** Description：被服务端标记为需要缓存的消息的对应处理逻辑 */
class PushCacheTask implements Runnable {
	final PushManager manager;
	final Bundle bundle;
	final String workId;

	PushCacheTask(PushManager manager, Bundle bundle, String workId) {
		this.manager = manager;
		this.bundle = bundle;
		this.workId = workId;
	}

	@Override
	public void run() {
		try {
			// 解析出真实的push数据
			String bodyString = bundle.getString("data");
			if (TextUtils.isEmpty(bodyString)) {
				// 消息属性中没有push数据，不处理
				return;
			}

			// 创建 PushMessage，用于方便上层处理
			PushMessage pushMsg = PushMessage.createPushMessage(bodyString, workId);
			if (pushMsg == null) {
				return;
			}

			// The cache is keyed by workId, so a second message with the same workId replaces the
			// earlier cached one.
			if (manager.listeners.size() <= 0) {
				// 如果当前无注册监听器，则暂时缓存，在 Activity 恢复时处理
				manager.cachedMessages.put(workId, pushMsg);
			} else {
				// 执行监听器处理逻辑
				manager.notifyListeners(pushMsg);
			}
		} catch (Throwable t) {
			// push处理过程发生异常
			ErrorReporter.getInstance().report(t);
		}
	}
}
