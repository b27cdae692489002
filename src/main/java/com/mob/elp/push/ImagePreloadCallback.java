/*
 * Carries the manager, message and workId across the preload, so the outcome can act on that
 * message.
 */
package com.mob.elp.push;

import android.graphics.Bitmap;

import com.mob.elp.PushMessage;
import com.mob.elp.utils.ErrorReporter;
import com.mob.elp.utils.ImagePreloader;

import java.util.ArrayList;

/** Description：弹窗图片预加载完成后展示弹窗；失败时放弃该消息，允许相同 workId 的消息重新处理 */
class ImagePreloadCallback implements ImagePreloader.PreloadCallback {
	final PushManager manager;
	final PushMessage pushMsg;
	final String workId;

	ImagePreloadCallback(PushManager manager, PushMessage pushMsg, String workId) {
		this.manager = manager;
		this.pushMsg = pushMsg;
		this.workId = workId;
	}

	/**
	 * The bitmaps are not passed on; the preloader's shared cache keeps them for the dialog's own
	 * load.
	 */
	@Override
	public void onLoaded(ArrayList<Bitmap> bitmaps) {
		PushManager.showDialogPush(manager, pushMsg, workId);
	}

	@Override
	public void onFailed(Throwable t) {
		ErrorReporter.getInstance().report(t);
		manager.clearExpiry(workId);
	}
}
