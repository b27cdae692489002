/*
 * Extends the RongIM conversation screen so a send tap first notifies an ISendMessage callback,
 * and so a ConversationExPresenter can be attached on demand and detached when the fragment is
 * destroyed. As its ConversationExView it shows messages as short toasts, warns when an update
 * reports a failed send, and leaves the progress-dialog calls empty.
 */
package com.renteto.parents.x.im.ui.fragment;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.x.im.ui.presenter.ConversationExPresenter;
import com.renteto.parents.x.im.ui.view.ConversationExView;
import com.renteto.parents.x.im.ui.view.ISendMessage;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Message;

public class ConversationFragmentEx extends ConversationFragment implements ConversationExView {

    /**
     * Must be set through setMessageCallback before the send button is tapped, since
     * onSendToggleClick calls it without a null check.
     */
    private ISendMessage messageCallback;
    private ConversationExPresenter presenter;

    public void setMessageCallback(ISendMessage messageCallback) {
        this.messageCallback = messageCallback;
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        // The callback runs before the base class sends the text.
        messageCallback.sendMessage();
        super.onSendToggleClick(v, text);
    }

    /**
     * Sends the plugins' cards (contact, course, student) of this conversation through the server.
     */
    public ConversationExPresenter getPresenter() {
        // Created and attached on the first call and reused afterwards; onDestroy detaches it only
        // if it was made.
        if (presenter == null) {
            presenter = new ConversationExPresenter();
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Detaching happens before super.onDestroy, while the view is still in place.
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void refreshMessageList(int messageId, Message.SentStatus sentStatus) {
        // The list itself follows the stored status; a failed card is also told.
        if (sentStatus == Message.SentStatus.FAILED) {
            toastMsg("消息发送失败");
        }
    }

    @Override
    public String host() {
        // Uses the class name as this view's host label.
        return getClass().getSimpleName();
    }

    @Override
    public void toastMsg(@NonNull String msg) {
        TipToast.shortTip(msg);
    }

    @Override
    public void toastMsg(int msgResId) {
        TipToast.shortTip(getString(msgResId));
    }

    @Override
    public void processingDialog() {
    }

    @Override
    public void processingDialog(int msgResId) {
    }

    @Override
    public void dismissProcessingDialog() {
    }

    @Override
    public Activity visitActivity() {
        return getActivity();
    }
}
