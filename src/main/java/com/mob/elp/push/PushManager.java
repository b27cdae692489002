/*
 * Receives push bundles from MCLSDK, drops repeats of a workId within its expiry window, and hands
 * each message to a background task chosen by its type. Those tasks notify listeners registered by
 * tag, park the message in cachedMessages, preload images, or show a dialog on the resumed
 * activity. The activity tracker callbacks keep currentActivity up to date and, on each resume,
 * run the pending dispatch and deliver a cached message. pendingMessages holds dialog pushes that
 * could not be shown yet, and cachedMessages holds messages that arrived while no listener was
 * registered.
 */
package com.mob.elp.push;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.elp.MobELP;
import com.mob.elp.PushMessage;
import com.mob.elp.dialog.DialogManager;
import com.mob.elp.utils.ErrorReporter;
import com.mob.elp.utils.ExpiryStore;
import com.mob.elp.utils.ImagePreloader;
import com.mob.mcl.MCLSDK;
import com.mob.tools.utils.ActivityTracker;
import com.mob.tools.utils.ResHelper;
import com.mob.tools.utils.UIHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Description：推送消息流程管理类 */
public class PushManager implements MCLSDK.ELPMessageListener, ActivityTracker.Tracker {

	private static volatile PushManager instance;
	public String sdkTag;
	private ExpiryStore store;

	/**
	 * Every push task shares this pool; a cached pool creates threads on demand, so tasks run
	 * concurrently and in no guaranteed order.
	 */
	public static final ExecutorService executor = Executors.newCachedThreadPool();
	Map<String, PushMessage> pendingMessages;
	/**
	 * A plain HashMap that registerListener and notifyListeners guard by locking on the map
	 * itself, unlike the two synchronized message maps.
	 */
	HashMap<String, MobELP.PushMessageListener> listeners;
	Map<String, PushMessage> cachedMessages;

	private Activity currentActivity;

	private PushManager() {
		Context context = MobSDK.getContext();
		store = new ExpiryStore(context);

		pendingMessages = Collections.synchronizedMap(new HashMap<String, PushMessage>());
		listeners = new HashMap<>();
		cachedMessages = Collections.synchronizedMap(new HashMap<String, PushMessage>());
	}

	@Override
	public boolean messageReceived(Bundle bundle) {
		try {
			if (bundle != null) {
				int msgType = bundle.getInt("msgType");

				// 获取这条消息的生命时长，单位：秒
				int expire = bundle.getInt("expire");
				// 获取消息的 workId
				String workId = bundle.getString("workId");
				// if判断需要加锁，防止出现当前线程区间内出现另一条拥有相同workId的推送消息从而在获取到的时间相同导致队列中出现两条相同workId的消息的情况
				synchronized (PushManager.class) {
					// With expire 60 and no stored expiry, the stop time becomes now + 60000 ms,
					// and any repeat of that workId before then returns true without being
					// processed. A zero expire or an empty workId skips this check.
					if (expire != 0 && !TextUtils.isEmpty(workId)) {
						// 获取存储的失效截止时间
						long stopTime = store.getExpiry(workId);
						// 比较当前时间与失效截止时间，若当前时间未超过失效截止时间，则不处理消息
						if (System.currentTimeMillis() <= stopTime) {
							return true;
						}
						// 否则添加workId与expire到store中
						long l = System.currentTimeMillis() + expire * 1000L;
						store.putExpiry(workId, l);
					}
				}

				// msgType values other than 1 and 2 start no task, and false is still returned.
				if (msgType == 1) {
					// 需要进行展开的消息
					executor.execute(new PushUnfoldTask(this, bundle, workId));
				} else if (msgType == 2) {
					// 直接创建消息并存起来，在合适的时机再进行通知
					executor.execute(new PushCacheTask(this, bundle, workId));
				}
			}
		} catch (Throwable t) {
			// push处理过程发生异常
			ErrorReporter.getInstance().report(t);
		}
		return false;
	}

	public static PushManager getInstance() {
		// Double-checked locking: instance is volatile, so a thread never sees a partly built
		// manager.
		if (instance == null) {
			synchronized (PushManager.class) {
				if (instance == null) {
					instance = new PushManager();
				}
			}
		}
		return instance;
	}

	@Override
	public void onCreated(Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public void onStarted(Activity activity) {

	}

	@Override
	public void onResumed(Activity activity) {
		currentActivity = activity;

		// 推送在一定条件下会对activity的状态进行判断，所以需要在获取到 activity 后执行相关任务
		executor.execute(new PendingDispatchTask(this));

		try {
			// Only the first key found is delivered per resume; any others stay cached for later
			// resumes.
			if (cachedMessages != null && cachedMessages.size() > 0) {
				synchronized (cachedMessages) {
					String wordId;
					Iterator<String> iterator = cachedMessages.keySet().iterator();
					if (iterator.hasNext()) {
						wordId = iterator.next();
						PushMessage pushMsg = cachedMessages.get(wordId);
						cachedMessages.remove(wordId);
						// 执行监听器处理逻辑
						notifyListeners(pushMsg);
					}
				}
			}
		} catch (Throwable t) {
			// push处理过程发生异常
			ErrorReporter.getInstance().report(t);
		}
	}

	@Override
	public void onPaused(Activity activity) {
		// Comparing the activities avoids clearing a reference that a different activity has
		// already taken over.
		if (currentActivity == activity) {
			currentActivity = null;
		}
	}

	@Override
	public void onStopped(Activity activity) {

	}

	@Override
	public void onSaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onDestroyed(Activity activity) {

	}

	public void registerListener(String tag, MobELP.PushMessageListener listener) {
		// An empty tag is ignored, a null listener unregisters the tag, and a repeated tag
		// replaces the old listener.
		if (!TextUtils.isEmpty(tag)) {
			synchronized (listeners) {
				if (listener == null) {
					listeners.remove(tag);
				} else {
					listeners.put(tag, listener);
				}
			}
		}
	}

	public void clearExpiry(String workId) {
		if (store != null) {
			store.removeExpiry(workId);
		}
	}

	public void savePendingMessage(String workId, PushMessage pushMsg) {
		pendingMessages.put(workId, pushMsg);
	}

	void notifyListeners(PushMessage pushMessage) {
		synchronized (listeners) {
			for (Iterator<String> iterator = listeners.keySet().iterator(); iterator.hasNext();) {
				String key = iterator.next();
				MobELP.PushMessageListener listener = listeners.get(key);
				if (listener != null) {
					// Each call is posted through UIHandler, so listeners run when the handler
					// processes the message, not inside this lock.
					UIHandler.sendEmptyMessage(0, new Handler.Callback() {
						@Override
						public boolean handleMessage(Message msg) {
							listener.messageReceived(pushMessage);
							return false;
						}
					});
				}
			}
		}
	}

	static void loadUnfoldImages(PushManager manager, Context context, PushMessage pushMsg, String workId) {
		try {
			ImagePreloader preloader = new ImagePreloader();
			ArrayList<String> srcList = new ArrayList<>();

			int reqHeight, reqWidth;
			int screenWidth = ResHelper.getScreenWidth(context);

			// If dipToPx gives 162 for 54 and 180 for 60 on a 1080 px screen, a grid cell requests
			// (1080 - 162) / 4 = 229 px wide by 180 px high.
			if (pushMsg.unfold.showType == 1) {
				// 宫格类
				srcList.addAll(pushMsg.unfold.images);
				reqWidth = (screenWidth - ResHelper.dipToPx(context, 54)) / 4;
				reqHeight = ResHelper.dipToPx(context, 60);
			} else if (pushMsg.unfold.showType == 2) {
				srcList.add(pushMsg.unfold.image);
				reqHeight = ResHelper.dipToPx(context, 90);
				reqWidth = screenWidth - ResHelper.dipToPx(context, 42);
			} else if (pushMsg.unfold.showType == 3) {
				srcList.add(pushMsg.unfold.image);
				reqHeight = ResHelper.dipToPx(context, 60);
				reqWidth = reqHeight;
			} else if (pushMsg.unfold.showType == 4) {
				srcList.add(pushMsg.unfold.image);
				reqHeight = ResHelper.dipToPx(context, 100);
				reqWidth = screenWidth - ResHelper.dipToPx(context, 12);
			} else {
				// An unknown showType passes an empty list with a 1x1 size to the preloader.
				reqHeight = reqWidth = 1;
			}

			preloader.preload(srcList, reqWidth, reqHeight, new ImagePreloadCallback(manager, pushMsg, workId));

		} catch (Throwable t) {
			// push处理过程发生异常
			ErrorReporter.getInstance().report(t);
			// Removing the expiry on failure lets a resend of the same workId be processed instead
			// of filtered out.
			if (manager.store != null) {
				manager.store.removeExpiry(workId);
			}
		}
	}

	static void showDialogPush(PushManager manager, PushMessage pushMsg, String workId) {
		try {
			Dialog dialog = DialogManager.getInstance().getDialog();
			// The message is parked under its workId; a later message with the same workId
			// overwrites it.
			if (manager.currentActivity == null || (dialog != null && dialog.isShowing())) {
				// 当前无 activity 或者有弹窗正在显示时不处理并等待下次
				manager.pendingMessages.put(workId, pushMsg);
			} else {
				DialogManager.getInstance().show(manager.currentActivity, pushMsg, workId);
			}

		} catch (Throwable t) {
			// push处理过程发生异常
			ErrorReporter.getInstance().report(t);
		}
	}

	/**
	 * Runs the same PendingDispatchTask that onResumed starts, from outside the activity
	 * lifecycle.
	 */
	public void dispatchPending() {
		executor.execute(new PendingDispatchTask(this));
	}
}
