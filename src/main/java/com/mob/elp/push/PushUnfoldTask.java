/*
 * Background job for unfold-type pushes: it parses the bundle's data, checks that the message has
 * enough images, then routes it to PushManager for image preloading or for a dialog, depending on
 * the unfold location.
 */
package com.mob.elp.push;

import android.os.Bundle;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.elp.PushMessage;
import com.mob.elp.utils.ErrorReporter;

/** Description：被服务端标记为需要展开的消息的对应处理逻辑 */
class PushUnfoldTask implements Runnable {
	final PushManager manager;
	final Bundle bundle;
	final String workId;

	PushUnfoldTask(PushManager manager, Bundle bundle, String workId) {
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
				// 如果 pushMsg 为空，直接返回
				return;
			}

			// 宫格类型至少需要4张图片，其余类型需要有图片
			boolean needPreLoad =
					(pushMsg.unfold.showType == 1 && pushMsg.unfold.images != null && pushMsg.unfold.images.size() >= 4)
							|| (pushMsg.unfold.showType > 1 && !TextUtils.isEmpty(pushMsg.unfold.image));
			if (needPreLoad) {
				// Any location other than 1 or 2 drops the message without notice.
				if (pushMsg.unfold.location == 1) {
					PushManager.loadUnfoldImages(manager, MobSDK.getContext(), pushMsg, workId);
				} else if (pushMsg.unfold.location == 2) {// 弹窗
					PushManager.showDialogPush(manager, pushMsg, workId);
				}
			}
		} catch (Throwable t) {
			// push处理过程发生异常
			ErrorReporter.getInstance().report(t);
		}
	}
}
