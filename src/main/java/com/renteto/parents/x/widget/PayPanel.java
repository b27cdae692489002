/*
 * Lets the user pick one payment method among WeChat Pay, Alipay and account balance, keeping the
 * three checkboxes mutually exclusive. A click on a row or its checkbox goes through onClick,
 * which checks the matching box via changeCheckStatus and then reports the PayType to the
 * PayChangeDelegate. The balance row can be hidden, disabled or set from the current balance, and
 * when the balance is short a tappable span in its extras text calls onTopUp.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class PayPanel extends LinearLayout {
    @Bind(R.id.wechatPayChecker)
    CheckBox wechatPayChecker;
    @Bind(R.id.aliPayChecker)
    CheckBox aliPayChecker;
    @Bind(R.id.balancePayTag)
    TextView balancePayTag;
    @Bind(R.id.balancePayExtras)
    TextView balancePayExtras;
    @Bind(R.id.balancePayChecker)
    CheckBox balancePayChecker;
    @Bind(R.id.balancePayDivider)
    View balancePayDivider;
    @Bind(R.id.balancePay)
    View balancePay;

    private PayChangeDelegate payChangeDelegate;

    public PayPanel(Context context) {
        this(context, null);
    }

    public PayPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true puts the layout inside this LinearLayout, so
        // ButterKnife.bind(this) can find every view and the fields are non-null once construction
        // returns.
        LayoutInflater.from(context).inflate(R.layout.widget_pay_panel, this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @OnClick({R.id.wechatPay, R.id.wechatPayChecker, R.id.aliPay, R.id.aliPayChecker, R.id.balancePay, R.id.balancePayChecker})
    public void onClick(View view) {
        // With no delegate the method returns before touching any checkbox, so selection is only
        // managed once setPayChangeDelegate has been called.
        if (payChangeDelegate == null) return;
        switch (view.getId()) {
            case R.id.wechatPay:
            case R.id.wechatPayChecker:
                // Example: tapping the WeChat row clears all three boxes, checks wechatPayChecker,
                // then reports PayType.WeChatPay. Tapping an already checked checkbox toggles
                // itself off first, but changeCheckStatus checks it again, so it stays selected.
                changeCheckStatus(R.id.wechatPayChecker);
                payChangeDelegate.onPayChanged(PayType.WeChatPay);
                break;
            case R.id.aliPay:
            case R.id.aliPayChecker:
                changeCheckStatus(R.id.aliPayChecker);
                payChangeDelegate.onPayChanged(PayType.AliPay);
                break;
            case R.id.balancePay:
            case R.id.balancePayChecker:
                changeCheckStatus(R.id.balancePayChecker);
                payChangeDelegate.onPayChanged(PayType.Balance);
                break;
        }
    }

    /**
     * Unchecking all three before checking one keeps at most one selected; an id not listed leaves
     * all three unchecked.
     */
    private void changeCheckStatus(int checkedId) {
        wechatPayChecker.setChecked(false);
        aliPayChecker.setChecked(false);
        balancePayChecker.setChecked(false);
        switch (checkedId) {
            case R.id.wechatPayChecker:
                wechatPayChecker.setChecked(true);
                break;
            case R.id.aliPayChecker:
                aliPayChecker.setChecked(true);
                break;
            case R.id.balancePayChecker:
                balancePayChecker.setChecked(true);
                break;
        }
    }

    public void setPayChangeDelegate(PayChangeDelegate payChangeDelegate) {
        this.payChangeDelegate = payChangeDelegate;
    }

    public void hideBalancePay() {
        balancePayDivider.setVisibility(GONE);
        balancePay.setVisibility(GONE);
    }

    public void setBalancePayStatus(float balance, boolean isEnough) {
        // %s formats the float through its toString, so a balance of 100 shows as 100.0 and 12.5
        // as 12.5.
        balancePayTag.setText(String.format("账户余额:￥%s", balance));
        if (isEnough) {
            balancePay.setClickable(true);
            balancePayChecker.setEnabled(true);
            // Both branches uncheck the balance box without calling the delegate, so refreshing
            // the status clears any earlier balance selection.
            balancePayChecker.setChecked(false);
            balancePayExtras.setText("可以选择余额支付");
        } else {
            balancePay.setClickable(false);
            balancePayChecker.setEnabled(false);
            balancePayChecker.setChecked(false);
            SpannableString ss = new SpannableString("余额不足,无法选择,您可以去充值");
            // Offsets 14 to 16 cover the last two characters of the 16-character message, the part
            // that calls onTopUp; changing the text means moving these offsets.
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (payChangeDelegate != null) {
                        payChangeDelegate.onTopUp();
                    }
                }
            }, 14, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A TextView passes taps to a ClickableSpan only when a link movement method is set,
            // so this is what makes the span respond.
            balancePayExtras.setMovementMethod(FixedLinkMovementMethod.getInstance());
            balancePayExtras.setText(ss);
        }
    }

    public void disableBalancePay() {
        // Unlike setBalancePayStatus, this also disables the row view itself, not just its click
        // handling.
        balancePay.setClickable(false);
        balancePay.setEnabled(false);
        balancePayChecker.setEnabled(false);
    }

    public interface PayChangeDelegate {
        void onPayChanged(PayType payType);

        void onTopUp();
    }

    public enum PayType {
        WeChatPay("4"), AliPay("2"), Balance("0");

        PayType(String code) {
            this.code = code;
        }

        private String code;

        public String getCode() {
            return code;
        }
    }
}
