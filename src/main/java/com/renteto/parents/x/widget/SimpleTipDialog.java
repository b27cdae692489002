/*
 * Shows a prompt dialog that is set up through Builder. The builder collects the layout, texts,
 * button mode, cancel flags and a Delegate, and create applies only the cancel flags. onCreate
 * runs when the dialog is first shown; it fills the layout's views from the builder and routes
 * both button clicks and dismissal to the Delegate. When no Delegate is given, a shared default
 * dismisses the dialog on either button. Any layout passed to layout() must contain the tipTitle,
 * tipMsg, leftButton, rightButton and buttonDivider ids that onCreate looks up.
 */
package com.renteto.parents.x.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * 提示对话框:标题、提示语,左右两个按钮(或只有右边一个),按钮点击与关闭交给 Delegate
 */
public class SimpleTipDialog extends Dialog {
    /**
     * Kept whole and read in onCreate; the cancel flags are the exception, since they are applied
     * once in create.
     */
    private final Builder builder;

    private SimpleTipDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because a window feature must be set before any content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(builder.layoutId);
        if (getWindow() != null) {
            // A transparent window background lets the layout's own background define how the
            // dialog looks.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView title = (TextView) findViewById(R.id.tipTitle);
        TextView tipMsg = (TextView) findViewById(R.id.tipMsg);
        TextView leftButton = (TextView) findViewById(R.id.leftButton);
        TextView rightButton = (TextView) findViewById(R.id.rightButton);
        View buttonDivider = findViewById(R.id.buttonDivider);

        // A null or empty title hides the title view entirely, so the message stands alone.
        if (TextUtils.isEmpty(builder.title)) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(builder.title);
        }
        tipMsg.setText(builder.tipMsg);
        // A null text keeps whatever text the layout already gives that button.
        if (builder.leftButtonText != null) leftButton.setText(builder.leftButtonText);
        if (builder.rightButtonText != null) rightButton.setText(builder.rightButtonText);
        // Single-button mode hides the left button and its divider, leaving only the right one.
        if (builder.singleActionButton) {
            leftButton.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.GONE);
        }
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resolved at click time, so a dialog without a Delegate falls back to the default
                // that only dismisses.
                delegate().onLeftClick(SimpleTipDialog.this);
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate().onRightClick(SimpleTipDialog.this);
            }
        });
        // Replaces any dismiss listener set on the dialog before it was first shown, so dismissal
        // is reported through the Delegate.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                delegate().onDismiss(dialog);
            }
        });
    }

    private Delegate delegate() {
        // Null-safe lookup shared by all three callbacks.
        return builder.delegate != null ? builder.delegate : EMPTY;
    }

    /**
     * Holds no state, so one instance serves every dialog.
     */
    private static final Delegate EMPTY = new EmptyClickDelegate();

    public static class Builder {
        private Context context;
        private int layoutId = R.layout.dialog_simple_tip;
        private String title;
        private String tipMsg;
        private String leftButtonText;
        private String rightButtonText;
        private boolean singleActionButton;
        /**
         * Both cancel flags default to true, so outside touches and the back key close the dialog
         * unless they are turned off.
         */
        private boolean canceledOnTouchOutSide = true;
        private boolean backPressDismissEnable = true;
        private Delegate delegate;

        /**
         * Must be called before create, because the dialog is built on this context.
         */
        public Builder attach(Context context) {
            this.context = context;
            return this;
        }

        /**
         * 换用别的布局,布局中须有同样的 id
         */
        public Builder layout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder tipMsg(String tipMsg) {
            this.tipMsg = tipMsg;
            return this;
        }

        public Builder leftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder rightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        /**
         * 只保留右边的按钮
         */
        public Builder singleActionButton(boolean singleActionButton) {
            this.singleActionButton = singleActionButton;
            return this;
        }

        public Builder canceledOnTouchOutSide(boolean canceledOnTouchOutSide) {
            this.canceledOnTouchOutSide = canceledOnTouchOutSide;
            return this;
        }

        /**
         * false 时返回键不能关闭对话框
         */
        public Builder backPressDismissEnable(boolean backPressDismissEnable) {
            this.backPressDismissEnable = backPressDismissEnable;
            return this;
        }

        public Builder delegate(Delegate delegate) {
            this.delegate = delegate;
            return this;
        }

        /**
         * Applies the two cancel flags here, once; the view setup waits for onCreate.
         */
        public SimpleTipDialog create() {
            SimpleTipDialog dialog = new SimpleTipDialog(this);
            dialog.setCancelable(backPressDismissEnable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutSide);
            return dialog;
        }
    }

    /**
     * Each method receives the dialog itself; the click methods decide whether to close it,
     * because a button click does not close the dialog on its own.
     */
    public interface Delegate {
        void onLeftClick(DialogInterface dialog);

        void onRightClick(DialogInterface dialog);

        void onDismiss(DialogInterface dialog);
    }

    /**
     * 两个按钮都只关闭对话框
     */
    public static class EmptyClickDelegate implements Delegate {
        /**
         * Both buttons dismiss and the dismissal itself is ignored; delegate() falls back to this
         * behaviour.
         */
        @Override
        public void onLeftClick(DialogInterface dialog) {
            dialog.dismiss();
        }

        @Override
        public void onRightClick(DialogInterface dialog) {
            dialog.dismiss();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
        }
    }

    /**
     * 左边按钮关闭对话框,只需实现右边按钮
     */
    public static abstract class SimpleRightClickDelegate implements Delegate {
        /**
         * Dismisses only, so no cancel listener fires; subclasses still supply onRightClick.
         */
        @Override
        public void onLeftClick(DialogInterface dialog) {
            dialog.dismiss();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
        }
    }

    /**
     * 左边按钮取消对话框(cancel),只需实现右边按钮
     */
    public static abstract class SimpleCanceledDelegate implements Delegate {
        /**
         * Unlike dismiss, cancel() also reports to any cancel listener before the dialog closes.
         */
        @Override
        public void onLeftClick(DialogInterface dialog) {
            dialog.cancel();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
        }
    }
}
