/*
 * Handles the account being signed out because another device logged in, through two static entry
 * points. register subscribes to BeKickedEvent on the RxBus. Each event dismisses the progress
 * dialog and clears the action config. It then passes the current activity to
 * MainActivity.launchByKicked, or shows a toast when no activity is current. displayReLoginDialog
 * separately shows a notice dialog whose button posts LoginOutEvent and relaunches the login
 * screen. A static flag keeps a second dialog from opening while one is up. All state is static
 * and shared by every caller.
 */
package com.renteto.parents.x.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.renteto.parents.api.events.BeKickedEvent;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.Activities;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.x.config.ActionRecordManager;
import com.renteto.parents.x.event.rx.LoginOutEvent;
import com.renteto.parents.x.ui.enter.activity.HopeArtLoginActivity;
import com.renteto.parents.x.utils.JPushUtil;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;

import rx.subscriptions.CompositeSubscription;

public class ReLoginHandler {
    /**
     * The single live subscription; null whenever the handler is not registered.
     */
    private static CompositeSubscription compositeSubscription;

    /**
     * 订阅被踢下线事件
     */
    public static void register() {
        // Unregistering first keeps repeated register calls from stacking subscribers that would
        // each handle the same kick event.
        unregister();
        compositeSubscription = new CompositeSubscription();
        compositeSubscription.add(RxBus.toObservable(BeKickedEvent.class)
                .subscribe(new ObjectObserver<BeKickedEvent>() {
                    @Override
                    public void onNext(BeKickedEvent event) {
                        // currentActivity may return null when no activity is tracked; that case
                        // gets only the toast below.
                        Activity activity = Activities.getInstance().currentActivity();
                        ProgressDialogUtils.dismiss();
                        ActionRecordManager.clearConfig();
                        if (activity != null) {
                            MainActivity.launchByKicked(activity);
                        } else {
                            TipToast.shortTip("您的账号在其他设备登录,请重新登录");
                        }
                    }
                })
        );
    }

    /**
     * 取消订阅被踢下线事件
     */
    public static void unregister() {
        // Works when never registered or already unsubscribed, and the field is reset to null in
        // every case.
        if (compositeSubscription != null && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
        }
        compositeSubscription = null;
    }

    /**
     * Set when a dialog is built and reset only in its onDismiss, so while a dialog stays open
     * every further call returns without doing anything.
     */
    private static boolean isDisplayed = false;
    private static SimpleTipDialog simpleTipDialog;

    public static void displayReLoginDialog(Activity context) {
        if (!isDisplayed) {
            isDisplayed = true;
            final StringBuilder builder = new StringBuilder();
            builder.append("您的账号在其他设备登录,请重新登录。");
            // Runs once per dialog shown, and only when no dialog was already displayed.
            JPushUtil.deleteAlias();
            simpleTipDialog = new SimpleTipDialog
                    .Builder()
                    .attach(context)
                    .title("下线通知")
                    .tipMsg(builder.toString())
                    .rightButtonText("重新登录")
                    .singleActionButton(true)
                    .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {
                        @Override
                        public void onLeftClick(DialogInterface dialog) {
                            dialog.dismiss();

                        }

                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // Dismissing first fires onDismiss, which clears isDisplayed, before
                            // navigation to the login screen starts.
                            dialog.dismiss();
                            onRightButtonClickImpl(context);
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            super.onDismiss(dialog);
                            // Clearing the flag on every dismissal, whichever button caused it,
                            // lets the next call show a fresh dialog.
                            ReLoginHandler.isDisplayed = false;
                        }
                    })
                    .canceledOnTouchOutSide(false)
                    .backPressDismissEnable(false)
                    .create();
            simpleTipDialog.show();
        }
    }

    private static void onRightButtonClickImpl(Activity context) {
        // The logout event is posted before the login screen is launched and the current one
        // exits.
        RxBus.post(new LoginOutEvent());
        LauncherManager.launcher.launchThenExit(context, HopeArtLoginActivity.class);
    }


}
