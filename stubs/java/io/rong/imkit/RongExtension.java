// Stand-in for RongCloud IMKit RongExtension: the input bar under a conversation.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * A text box, a send button, and a "+" button that opens the panel of plugins given by the
 * registered extension modules. The box and the send button have the ids rc_input and rc_send.
 */
public class RongExtension extends LinearLayout {
    private final ConversationFragment fragment;
    private final EditText input;
    private final LinearLayout pluginPanel;
    private IPluginModule resultPlugin;
    private int resultRequestCode;

    public RongExtension(Context context, ConversationFragment fragment, Conversation.ConversationType type) {
        super(context);
        this.fragment = fragment;
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setHint("输入消息");
        Button plus = new Button(context);
        plus.setText("+");
        Button send = new Button(context);
        send.setText("发送");
        input.setId(getResources().getIdentifier("rc_input", "id", context.getPackageName()));
        send.setId(getResources().getIdentifier("rc_send", "id", context.getPackageName()));
        bar.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(plus);
        bar.addView(send);
        pluginPanel = new LinearLayout(context);
        pluginPanel.setVisibility(GONE);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(pluginPanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (TextUtils.isEmpty(text.trim())) return;
                RongExtension.this.fragment.onSendToggleClick(v, text);
                input.setText("");
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pluginPanel.setVisibility(pluginPanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(type)) {
                TextView item = new TextView(context);
                item.setGravity(Gravity.CENTER);
                item.setText(plugin.obtainTitle(context));
                Drawable icon = plugin.obtainDrawable(context);
                item.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plugin.onClick(RongExtension.this.fragment, RongExtension.this);
                    }
                });
                pluginPanel.addView(item, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    public void collapseExtension() {
        pluginPanel.setVisibility(GONE);
    }

    /** Starts intent from the conversation; its result goes to plugin's onActivityResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        // Only the last plugin to ask is remembered, and the request code goes to the fragment
        // unchanged with no range check, unlike RongCloud IMKit, which throws on a request code of
        // 256 or more and packs the plugin's place in the panel into the higher bits of the code
        // so that each plugin gets its own results back.
        resultPlugin = plugin;
        resultRequestCode = requestCode;
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Hands a result to the plugin that asked for it; true when one did. */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (resultPlugin == null || requestCode != resultRequestCode) return false;
        IPluginModule plugin = resultPlugin;
        resultPlugin = null;
        plugin.onActivityResult(requestCode, resultCode, data);
        return true;
    }
}
