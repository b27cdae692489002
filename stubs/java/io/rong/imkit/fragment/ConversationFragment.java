// Stand-in for RongCloud IMKit ConversationFragment: one in-memory conversation and its input bar.
package io.rong.imkit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * The conversation is set with setUri(rong://<package>/conversation/<type>?targetId=...). Text
 * messages show as text; other kinds through the message provider registered for them. Sending
 * adds the text to the in-memory conversation.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private RongExtension extension;
    private final MessageAdapter adapter = new MessageAdapter();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable onChange = new Runnable() {
        @Override
        public void run() {
            mainHandler.post(reload);
        }
    };
    private final Runnable reload = new Runnable() {
        @Override
        public void run() {
            adapter.messages = RongIMClient.getInstance().getMessages(conversationType, targetId);
            adapter.notifyDataSetChanged();
        }
    };

    public void setUri(Uri uri) {
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getActivity());
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setStackFromBottom(true);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = adapter.messages.get(position);
                IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageProvider(message.getContent().getClass());
                if (provider != null) provider.onItemClick(view, position, message.getContent(), new UIMessage(message));
            }
        });
        extension = new RongExtension(getActivity(), this, conversationType);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(extension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RongIMClient.getInstance().addChangeListener(onChange);
        reload.run();
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeChangeListener(onChange);
        mainHandler.removeCallbacks(reload);
        super.onDestroyView();
    }

    /** Sends text (from the send button) to this conversation. */
    public void onSendToggleClick(View v, String text) {
        // Unlike the kit, which sends the text through the server, this only stores it in the
        // in-memory conversation, already marked SENT, so a sent text never waits or fails here.
        RongIM.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENT, new TextMessage(text),
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Toast.makeText(getActivity(), "消息发送失败：" + errorCode.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (extension == null || !extension.onActivityPluginResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private class MessageAdapter extends BaseAdapter {
        List<Message> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            Message message = messages.get(position);
            IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageProvider(message.getContent().getClass());
            boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
            // Each row is built from plain views, with no portrait or bubble, and convertView is
            // never reused, unlike the kit's laid-out message items.
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setGravity(sent ? Gravity.END : Gravity.START);
            TextView sender = new TextView(parent.getContext());
            UserInfo user = message.getContent().getUserInfo();
            sender.setText(user != null ? user.getName() : message.getSenderUserId());
            row.addView(sender);
            View body;
            if (provider != null) {
                body = provider.newView(parent.getContext(), row);
                provider.bindView(body, position, message.getContent(), new UIMessage(message));
            } else {
                TextView text = new TextView(parent.getContext());
                text.setText(message.getContent() instanceof TextMessage
                        ? ((TextMessage) message.getContent()).getContent() : "[" + message.getContent().getClass().getSimpleName() + "]");
                body = text;
            }
            row.addView(body);
            String state = status(message);
            if (state != null) {
                TextView status = new TextView(parent.getContext());
                status.setText(state);
                row.addView(status);
            }
            return row;
        }

        private String status(Message message) {
            if (message.getMessageDirection() != Message.MessageDirection.SEND) return null;
            switch (message.getSentStatus()) {
                case SENDING:
                    return "发送中";
                case FAILED:
                    return "发送失败";
                default:
                    // With read receipts shown, a sent message stays 未读 here, because no receipt
                    // ever comes back to change it.
                    return RongIM.getInstance().showsReadReceipt(message.getConversationType()) ? "未读" : null;
            }
        }
    }
}
