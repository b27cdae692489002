// Stand-in for RongCloud IMKit ConversationListFragment: the signed-in user's conversations.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Shows the conversations of the types named in setUri(rong://<package>/conversationlist?private=false...),
 * pinned ones first, then newest first, each with its name, latest message and time. Tapping one
 * opens it.
 */
public class ConversationListFragment extends Fragment {
    private final List<Conversation.ConversationType> types = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();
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
            adapter.conversations = RongIMClient.getInstance().getConversationList(types);
            adapter.notifyDataSetChanged();
        }
    };

    public void setUri(Uri uri) {
        types.clear();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (uri.getQueryParameter(type.getName()) != null) types.add(type);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation c = adapter.conversations.get(position);
                RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getTargetId(), title(c), null);
            }
        });
        RongIMClient.getInstance().addChangeListener(onChange);
        reload.run();
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload.run();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeChangeListener(onChange);
        mainHandler.removeCallbacks(reload);
        super.onDestroyView();
    }

    /**
     * Names come only from what was put into RongUserInfoManager, and the target id is shown when
     * nothing is cached there.
     */
    private static String title(Conversation c) {
        if (c.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(c.getTargetId());
            if (group != null) return group.getName();
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
            if (user != null) return user.getName();
        }
        return c.getTargetId();
    }

    @SuppressWarnings("unchecked")
    private static CharSequence summary(Context context, Message message) {
        if (message == null) return "";
        if (message.getContent() instanceof TextMessage) return ((TextMessage) message.getContent()).getContent();
        IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageProvider(message.getContent().getClass());
        Spannable summary = provider == null ? null : provider.getContentSummary(context, message.getContent());
        return summary == null ? "" : summary;
    }

    private class ConversationAdapter extends BaseAdapter {
        List<Conversation> conversations = new ArrayList<>();

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Conversation c = conversations.get(position);
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            LinearLayout top = new LinearLayout(context);
            TextView name = new TextView(context);
            name.setText(title(c));
            TextView time = new TextView(context);
            time.setText(c.getSentTime() == 0 ? "" : RongDateUtils.getConversationListFormatDate(c.getSentTime(), context));
            top.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            top.addView(time);
            TextView latest = new TextView(context);
            latest.setSingleLine(true);
            latest.setText(summary(context, c.getLatestMessage()));
            row.addView(top);
            row.addView(latest);
            // Pinned rows only get a grey background here, and no portrait or unread count is
            // shown, unlike the kit's list.
            if (c.isTop()) row.setBackgroundColor(0xFFF2F2F2);
            return row;
        }
    }
}
