/*
 * Wraps two RongIM calls that change one conversation's settings: muting it and pinning it to the
 * top. Both are asynchronous. The call returns at once, and the callback later either logs success
 * through NLog or shows a short toast with the error message. No result reaches the caller.
 */
package com.renteto.parents.x.im.utils;

import android.content.Context;

import com.renteto.parents.common.utils.TipToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * The per-conversation settings a settings screen switches: do not disturb and pin to top.
 */
public class OperationRong {

    /**
     * state true mutes the conversation (DO_NOT_DISTURB), false lets it notify again.
     */
    public static void setConverstionNotif(final Context context, Conversation.ConversationType type, String targetId, boolean state) {
        Conversation.ConversationNotificationStatus status = state ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                : Conversation.ConversationNotificationStatus.NOTIFY;
        // The conversation is chosen by type and targetId together.
        RongIM.getInstance().setConversationNotificationStatus(type, targetId, status, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus status) {
                NLog.d("OperationRong", "notification status: " + status);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The toast puts the library's error message after a prefix saying the setting
                // failed.
                TipToast.shortTip("设置失败：" + errorCode.getMessage());
            }
        });
    }

    /**
     * state true pins the conversation to the top and false unpins it. The outcome is only logged
     * or shown in a toast, as with the notification setting.
     */
    public static void setConversationTop(final Context context, Conversation.ConversationType type, String targetId, boolean state) {
        RongIM.getInstance().setConversationToTop(type, targetId, state, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                NLog.d("OperationRong", "top: " + aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                TipToast.shortTip("设置失败：" + errorCode.getMessage());
            }
        });
    }
}
