/*
 * Builds a white panel in code with a message, a numeric password field, and cancel and confirm
 * buttons. getView exposes the panel so a dialog can host it. Taps are reported to the
 * OnPayListener given at creation, and the panel does not dismiss anything itself. Confirm reports
 * only when exactly six digits have been entered.
 */
package com.renteto.parents.x.widget.dialog.paydialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付密码面板:显示支付内容,输入6位数字密码;输满6位点"确认"回调 onSurePay,"取消"回调 onCancelPay
 */
public class PayPasswordView {
    private final View view;

    private PayPasswordView(String content, Activity activity, final OnPayListener listener) {
        // This is 16 dp in pixels; at density 2.0 it gives 32 px of padding on each side.
        int padding = dip(activity, 16);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(activity);
        title.setText(content);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        root.addView(title);

        final EditText password = new EditText(activity);
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter stops typing at six characters, so the confirm handler only has to
        // rule out shorter input.
        password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        password.setHint("请输入6位支付密码");
        password.setGravity(Gravity.CENTER);
        root.addView(password);

        LinearLayout buttons = new LinearLayout(activity);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        TextView sure = new TextView(activity);
        sure.setText("确认");
        sure.setGravity(Gravity.CENTER);
        sure.setTextColor(Color.parseColor("#f99630"));
        // Zero width with weight 1 on both buttons splits the row evenly, and each button is 46 dp
        // tall.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, dip(activity, 46), 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, dip(activity, 46), 1));
        root.addView(buttons);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be non-null, since it is dereferenced on every tap.
                listener.onCancelPay();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = password.getText().toString();
                // With five digits or fewer the tap does nothing and no callback fires.
                if (input.length() == 6) {
                    listener.onSurePay(input);
                }
            }
        });
        view = root;
    }

    public static PayPasswordView getInstance(String content, Activity activity, OnPayListener listener) {
        return new PayPasswordView(content, activity, listener);
    }

    public View getView() {
        return view;
    }

    /**
     * Converts dp to pixels using the display density and truncates the result; for example, 46 dp
     * at density 1.5 gives 69 px.
     */
    private static int dip(Activity activity, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    public interface OnPayListener {
        void onSurePay(String password);

        void onCancelPay();
    }
}
