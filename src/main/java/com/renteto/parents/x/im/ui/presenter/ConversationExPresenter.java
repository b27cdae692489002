/*
 * Sends chat messages along two paths: a local copy inserted into the instant-messaging SDK's
 * store with status SENDING, and a request to the app's server that delivers it. Each public send
 * method builds ConversationMessageParams with a JSON body and inserts the local message. Only
 * inside the insert callback does it call sendPrivateTextMessage or sendGroupTextMessage, passing
 * the SDK's message id. The server's answer then drives updateMessageSentStatus, which writes SENT
 * or FAILED to that stored message and asks the view to redraw it. If the local insert fails,
 * nothing is sent to the server.
 */
package com.renteto.parents.x.im.ui.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.params.ConversationMessageParams;
import com.renteto.parents.api.response.SendMessageResponse;
import com.renteto.parents.x.im.entity.ContactMessageWithUser;
import com.renteto.parents.x.im.entity.CourseMessageWithUser;
import com.renteto.parents.x.im.entity.StudentMessageWithUser;
import com.renteto.parents.x.im.entity.TextMessageWithUser;
import com.renteto.parents.x.im.entity.UserDetail;
import com.renteto.parents.x.im.message.ContactMessage;
import com.renteto.parents.x.im.message.CourseMessage;
import com.renteto.parents.x.im.message.StudentDetailMessage;
import com.renteto.parents.x.im.ui.view.ConversationExView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationExPresenter extends BasePresenter<ConversationExView> {

    //            1.发送私聊文字信息
    public void sendPrivateMessage(final String sendFrom, final String sendTo, final String objectName, String content, Friend mfriend,TextMessage info) {
        // With a null info, a plain TextMessage is built from content. When info is given, its own
        // text is used and content is ignored. Either way the server body is the JSON of a
        // TextMessageWithUser holding the text and the sender's UserDetail.
        String messageContent = null;
        if (info == null) {
            messageContent = new Gson().toJson(new TextMessageWithUser(content, getUserDetail()));
            info = new TextMessage(content);
        } else {
            messageContent = new Gson().toJson(new TextMessageWithUser(info.getContent(),getUserDetail()));
        }

        // The avatar falls back to a fixed default image when the friend has no portrait. mfriend
        // must be non-null because its getters are called here.
        final ConversationMessageParams params = new ConversationMessageParams.Builder()
                .fromUserId(sendFrom)
                .toUserId(sendTo)
                .objectName(objectName)
                .toUserAvatar(TextUtils.isEmpty(mfriend.getPortraitUri()) ? "http://file.example/imlogo.png" : mfriend.getPortraitUri())
                .toUserName(mfriend.getName())
                .content(messageContent)
                .build();

        // Inserting locally first makes the message appear in the conversation at once. The server
        // request starts only after the SDK returns a message id, and that id is the key later
        // used to move SENDING to SENT or FAILED.
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, sendTo,
                Message.SentStatus.SENDING, info, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        // The sender id and SENDING status are set on the returned Message. Only
                        // getMessageId() is carried on to the server request.
                        message.setUId(sendFrom);
                        message.setSentStatus(Message.SentStatus.SENDING);
                        sendPrivateTextMessage(params, message.getMessageId());
                    }

                    // An insert error is ignored: no server request is made and the view is not
                    // notified.
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }
    //            2.发送私聊卡片信息
    public void sendCardMessage(final String sendFrom, final String sendTo, final String objectName, ContactMessageWithUser messageWithUser, Friend mfriend) {
        String messageContent = null;
        // The whole ContactMessageWithUser becomes the server body. Unlike the text path, the
        // friend's portrait is passed with no default.
        messageContent = new Gson().toJson(messageWithUser);

        final ConversationMessageParams params = new ConversationMessageParams.Builder()
                .fromUserId(sendFrom)
                .toUserId(sendTo)
                .objectName(objectName)

                .toUserAvatar(mfriend.getPortraitUri())
                .toUserName(mfriend.getName())
                .content(messageContent)
                .build();

        // The stored ContactMessage is rebuilt field by field. Its merchant id comes from
        // ApiConfig, not from messageWithUser.
        final ContactMessage cInfo = new ContactMessage(messageWithUser.getUserId(), messageWithUser.getName(), messageWithUser.getPortraitUri(),
                messageWithUser.getSendUserId(), messageWithUser.getSendUserName(), ApiConfig.getMerchantId(), messageWithUser.getExtra());

        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, sendTo,
                Message.SentStatus.SENDING, cInfo, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        message.setUId(sendFrom);
                        message.setSentStatus(Message.SentStatus.SENDING);
                        sendPrivateTextMessage(params, message.getMessageId());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    //            发送课程卡片信息
    public void sendCourseMessage(final String sendFrom, final String sendTo, final String objectName, CourseMessageWithUser messageWithUser, Friend
            mfriend) {
        String messageContent = null;
        // Follows the same flow as the contact card. The locally stored CourseMessage carries the
        // course fields, title, sender and extra, but no merchant id.
        messageContent = new Gson().toJson(messageWithUser);

        final ConversationMessageParams params = new ConversationMessageParams.Builder()
                .fromUserId(sendFrom)
                .toUserId(sendTo)
                .objectName(objectName)

                .toUserAvatar(mfriend.getPortraitUri())
                .toUserName(mfriend.getName())
                .content(messageContent)
                .build();

        final CourseMessage cInfo = new CourseMessage(messageWithUser.getCourseId(), messageWithUser.getCourseName(), messageWithUser.getCourseImg(),
                messageWithUser.getTitle(), messageWithUser.getSendUserId(), messageWithUser.getSendUserName(), messageWithUser.getExtra());
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, sendTo,
                Message.SentStatus.SENDING, cInfo, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        message.setUId(sendFrom);
                        message.setSentStatus(Message.SentStatus.SENDING);
                        sendPrivateTextMessage(params, message.getMessageId());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }


    //            3.发送学员卡片信息
    public void sendStudentMessage(final String sendFrom, final String sendTo, final String objectName, StudentMessageWithUser messageWithUser, Friend mfriend) {
        String messageContent = null;
        messageContent = new Gson().toJson(messageWithUser);

        final ConversationMessageParams params = new ConversationMessageParams.Builder()
                .fromUserId(sendFrom)
                .toUserId(sendTo)
                .objectName(objectName)

                .toUserAvatar(mfriend.getPortraitUri())
                .toUserName(mfriend.getName())
                .content(messageContent)
                .build();

        // Unlike the contact card, the student card takes its merchant id from messageWithUser
        // itself.
        final StudentDetailMessage cInfo = new StudentDetailMessage(messageWithUser.getStudentId(), messageWithUser.getStudentName(), messageWithUser.getStudentImg(),
                messageWithUser.getTitle(), messageWithUser.getSendUserId(), messageWithUser.getSendUserName(), messageWithUser.getMerchantId(), messageWithUser.getExtra());
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, sendTo,
                Message.SentStatus.SENDING, cInfo, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        message.setUId(sendFrom);
                        message.setSentStatus(Message.SentStatus.SENDING);
                        sendPrivateTextMessage(params, message.getMessageId());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    /**
     * Shared by all private sends. Only result code "200" marks the message SENT. A different
     * code, onResponseFail, onResponseOptionFail and onResponseStatusFail all mark it FAILED. Each
     * failure override calls super first, so the base observer's handling still runs.
     */
    private void sendPrivateTextMessage(final ConversationMessageParams params, final int mMessageId) {
        addSubscription(RequestClient.sendMessage(params)
                .subscribe(new SimpleResponseObserver<SendMessageResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponse(SendMessageResponse response) {
                        // The code is compared as a string: "200" gives SENT, while "500" or a
                        // missing code gives FAILED.
                        if ("200".equals(response.result.code)) {
                            updateMessageSentStatus(Message.SentStatus.SENT, mMessageId);
                        } else {
                            updateMessageSentStatus(Message.SentStatus.FAILED, mMessageId);
                        }
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                        updateMessageSentStatus(Message.SentStatus.FAILED, mMessageId);
                    }

                    @Override
                    public void onResponseOptionFail() {
                        super.onResponseOptionFail();
                        updateMessageSentStatus(Message.SentStatus.FAILED, mMessageId);
                    }

                    @Override
                    public void onResponseStatusFail(String status, String info) {
                        super.onResponseStatusFail(status, info);
                        updateMessageSentStatus(Message.SentStatus.FAILED, mMessageId);
                    }
                })
        );
    }


    /**
     * Group version of sendPrivateMessage with the same text handling. The params carry toGroupId
     * and no recipient name or avatar. The message is inserted into a GROUP conversation, and
     * delivery goes through sendGroupTextMessage.
     */
    public void sendGroupMessage(final String sendFrom, final String toGroupId, String mObjectName, String content, TextMessage info) {
        String messageContent = null;
        if (info == null) {
            messageContent = new Gson().toJson(new TextMessageWithUser(content, getUserDetail()));
            info = new TextMessage(content);
        } else {
            messageContent = new Gson().toJson(new TextMessageWithUser(info.getContent(),getUserDetail()));
        }

        final ConversationMessageParams params = new ConversationMessageParams.Builder()
                .objectName(mObjectName)
                .fromUserId(sendFrom)
                .toGroupId(toGroupId)
                .content(messageContent)
                .build();

        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.GROUP, toGroupId,
                Message.SentStatus.SENDING, info, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        message.setUId(sendFrom);
                        message.setSentStatus(Message.SentStatus.SENDING);
                        sendGroupTextMessage(params, message.getMessageId());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }


    /**
     * Uses the same status mapping as sendPrivateTextMessage, but posts to the group endpoint.
     */
    private void sendGroupTextMessage(final ConversationMessageParams params, final int messageId) {
        addSubscription(RequestClient.sendGroupMessage(params)
                .subscribe(new SimpleResponseObserver<SendMessageResponse>() {
                    @Override
                    public void onResponse(SendMessageResponse response) {
                        if ("200".equals(response.result.code)) {
                            updateMessageSentStatus(Message.SentStatus.SENT, messageId);
                        } else {
                            updateMessageSentStatus(Message.SentStatus.FAILED, messageId);
                        }
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                        updateMessageSentStatus(Message.SentStatus.FAILED, messageId);
                    }

                    @Override
                    public void onResponseOptionFail() {
                        super.onResponseOptionFail();
                        updateMessageSentStatus(Message.SentStatus.FAILED, messageId);
                    }

                    @Override
                    public void onResponseStatusFail(String status, String info) {
                        super.onResponseStatusFail(status, info);
                        updateMessageSentStatus(Message.SentStatus.FAILED, messageId);
                    }
                }));
    }


    /**
     * The view is refreshed only after the SDK confirms the stored status changed. If that update
     * fails, the view keeps showing whatever status it had before.
     */
    private void updateMessageSentStatus(final Message.SentStatus sentStatus, final int messageId) {
        RongIM.getInstance().setMessageSentStatus(messageId, sentStatus, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                getView().refreshMessageList(messageId, sentStatus);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Builds the sender identity embedded in every text message. A non-empty profile name wins.
     * With no name and a phone longer than four characters, the last four are appended to 家长, so
     * phone 12345678 gives 家长5678. Otherwise the name is just 家长. The avatar falls back to the
     * same default image.
     */
    public UserDetail getUserDetail() {
        String name = "家长";
        if (TextUtils.isEmpty(RenteToParent.name()) && RenteToParent.phone().length() > 4) {
            name = name + RenteToParent.phone().substring(RenteToParent.phone().length() - 4);
        } else if (!TextUtils.isEmpty(RenteToParent.name())) {
            name = RenteToParent.name();
        }
        return new UserDetail(RenteToParent.getParentId(), name,
                TextUtils.isEmpty(RenteToParent.avatar()) ? "http://file.example/imlogo.png" : RenteToParent.avatar());
    }
}
