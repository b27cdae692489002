package com.mob.elp;

import com.mob.MobSDK;
import com.mob.elp.push.PushManager;
import com.mob.mcl.MCLSDK;
import com.mob.tools.utils.ActivityTracker;

/** Description：推送弹窗组件入口 */
public class MobELP {

	/**
	 * Receives the messages that the server marks for caching (msgType 2); the host shows them
	 * its own way. Called on the main thread.
	 */
	public interface PushMessageListener {
		void messageReceived(PushMessage message);
	}

	/**
	 * Starts the component: push messages from MCLSDK go to PushManager, which follows the host's
	 * activities to know where a dialog can show. MobSDK must be initialised first; call this
	 * once, in Application.onCreate.
	 */
	public static void init() {
		PushManager manager = PushManager.getInstance();
		MCLSDK.addELPMessageListener(manager);
		ActivityTracker.getInstance(MobSDK.getContext()).addTracker(manager);
	}
}
