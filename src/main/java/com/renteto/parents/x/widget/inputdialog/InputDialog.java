/*
 * Builds a verification-code dialog entirely in code, with no layout file: a centred title, an
 * optional amount line, a numeric field capped at six characters and a row with cancel and confirm
 * buttons. onCreate assembles the view tree and wires both buttons to the single listener set
 * through setOnCenterItemClickListener. Cancel closes the dialog itself and then notifies the
 * listener. Confirm only hands over the trimmed text and leaves closing to the listener.
 */
package com.renteto.parents.x.widget.inputdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * 输入验证码的对话框:显示支付金额,输入6位短信验证码,"取消"关闭并回调 OnCancelClick,
 * "确定"把输入交给 OnSureClick(由调用方决定是否关闭)
 */
public class InputDialog extends Dialog {
    /**
     * Amount shown under the title; when it is null or empty, the amount line is left out
     * entirely.
     */
    private final String money;
    /**
     * May stay null; each button handler checks it before calling.
     */
    private OnCenterItemClickListener onCenterItemClickListener;

    public InputDialog(Context context, String money) {
        super(context);
        this.money = money;
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.onCenterItemClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Removing the title bar has to happen before any content is set, so it comes first, well
        // ahead of setContentView at the end of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 16dp converted to pixels for the left, top and right padding; the bottom gets none, so
        // the button row sits on the dialog's edge.
        int padding = dip(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, 0);

        TextView title = new TextView(context);
        title.setText("请输入短信验证码");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(17);
        root.addView(title);

        if (!TextUtils.isEmpty(money)) {
            TextView amount = new TextView(context);
            amount.setText("支付金额：￥" + money);
            amount.setGravity(Gravity.CENTER);
            amount.setTextColor(Color.parseColor("#f99630"));
            amount.setPadding(0, dip(8), 0, 0);
            root.addView(amount);
        }

        // Declared final so the confirm handler below can read its text when tapped.
        final EditText code = new EditText(context);
        code.setId(R.id.verifyCode);
        // Number-class input plus a 6-character LengthFilter cuts typed or pasted text to six
        // characters; shorter input is still accepted.
        code.setInputType(InputType.TYPE_CLASS_NUMBER);
        code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        code.setHint("6位验证码");
        code.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams codeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        codeParams.topMargin = dip(12);
        root.addView(code, codeParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消", "#999999");
        TextView sure = button("确定", "#f99630");
        // Zero width with weight 1 on both buttons splits the row into two equal halves, each 46dp
        // high.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, dip(46), 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, dip(46), 1));
        root.addView(buttons);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before OnCancelClick runs, so the listener sees it already
                // dismissed.
                dismiss();
                if (onCenterItemClickListener != null) onCenterItemClickListener.OnCancelClick();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the trimmed text whatever its length, including an empty string; the
                // dialog stays open until the listener dismisses it.
                if (onCenterItemClickListener != null) onCenterItemClickListener.OnSureClick(code.getText().toString().trim());
            }
        });
        setContentView(root);
    }

    /**
     * Creates a plain centred TextView styled as a flat button, with its colour parsed from the
     * hex string given.
     */
    private TextView button(String text, String color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor(color));
        button.setTextSize(16);
        return button;
    }

    /**
     * Converts dp to pixels for the current screen and truncates the result; for example, dip(16)
     * gives 32 at density 2.0 and 24 at density 1.5.
     */
    private int dip(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Callbacks for the two buttons; OnSureClick receives the trimmed code.
     */
    public interface OnCenterItemClickListener {
        void OnCancelClick();

        void OnSureClick(String content);
    }
}
