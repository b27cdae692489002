/*
 * Builds a plain Dialog from a Builder: a white vertical root holds the content view produced by a
 * Holder. The Holder also receives the header, footer, adapter and a click bridge. The window is
 * made transparent, full width and as tall as its content, and is placed by the builder's gravity,
 * which defaults to the bottom. Item clicks from the holder are passed on together with this
 * DialogPlus, so listeners can dismiss it directly.
 */
package com.renteto.parents.x.widget.dialogplus;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * 贴在屏幕一边(多为底部)的列表对话框:头部、列表内容(Holder)、尾部。
 * expanded 时内容高度为 contentHeight(未给时占半屏),否则随内容。
 */
public class DialogPlus {
    private final Dialog dialog;

    private DialogPlus(final Builder builder) {
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // One flag controls both back-key cancel and cancel on a touch outside the dialog.
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.cancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        View header = builder.header;
        // An explicit header view takes precedence. The layout id is inflated only when no view
        // was set, with root as parent for its layout params but not attached to it.
        if (header == null && builder.headerLayout != 0) {
            header = LayoutInflater.from(context).inflate(builder.headerLayout, root, false);
        }
        // The holder is set up before getView below because ListHolder reads header, footer and
        // adapter only when it first builds its list.
        builder.holder.addHeader(header);
        builder.holder.addFooter(builder.footer);
        builder.holder.setAdapter(builder.adapter);
        builder.holder.setOnItemClickListener(new Holder.OnHolderListener() {
            @Override
            public void onItemClick(Object item, View view, int position) {
                // The builder's listener is read when the click happens; if it is unset, the click
                // is dropped.
                if (builder.onItemClickListener != null) {
                    builder.onItemClickListener.onItemClick(DialogPlus.this, item, view, position);
                }
            }
        });
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Expanded with no contentHeight gives half the screen, for example 960 px on a 1920-pixel
        // display. A positive contentHeight is used as-is in pixels. When not expanded, the
        // content wraps.
        if (builder.expanded) {
            height = builder.contentHeight > 0 ? builder.contentHeight
                    : context.getResources().getDisplayMetrics().heightPixels / 2;
        }
        root.addView(builder.holder.getView(root), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(builder.gravity);
            // The width fills the screen, while the height follows the root's measured size.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public static Builder newDialog(Context context) {
        return new Builder(context);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public static class Builder {
        private final Context context;
        /**
         * ListHolder is used unless setContentHolder replaces it.
         */
        private Holder holder = new ListHolder();
        private View header;
        private int headerLayout;
        private View footer;
        private boolean cancelable = true;
        /**
         * Whatever Gravity value is set is passed straight to the window.
         */
        private int gravity = android.view.Gravity.BOTTOM;
        private BaseAdapter adapter;
        /**
         * Height in pixels, used only when expanded is true; 0 means half the screen height.
         */
        private int contentHeight;
        private OnItemClickListener onItemClickListener;
        private boolean expanded;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setContentHolder(Holder holder) {
            this.holder = holder;
            return this;
        }

        public Builder setHeader(View header) {
            this.header = header;
            return this;
        }

        public Builder setHeader(int layoutId) {
            this.headerLayout = layoutId;
            return this;
        }

        public Builder setFooter(View footer) {
            this.footer = footer;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setAdapter(BaseAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setContentHeight(int contentHeight) {
            this.contentHeight = contentHeight;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public Builder setExpanded(boolean expanded) {
            this.expanded = expanded;
            return this;
        }

        public DialogPlus create() {
            return new DialogPlus(this);
        }
    }
}
