/*
 * A text view that counts down before it can be tapped again and shows a "get verification code"
 * label when idle. The constructor reads labels, colours and timings from styled attributes,
 * falling back to the defaults below, and shows the idle label. start() disables the view and
 * launches a SecondCountDownTimer that reports whole seconds to the shared callBack. Each tick
 * repaints "N + doing text" with N in its own colour. onFinish, reached on expiry or through
 * stop(), restores the idle label and re-enables clicks.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.renteto.parents.x.R;

/**
 * @desc 倒数若干秒后重新获取验证码的控件
 */

public class SecondsView extends AppCompatTextView {

    /**
     * 倒数的时候秒数的字体颜色
     */
    private int countDownSecondsColor;
    /**
     * Colour of the whole countdown text, applied in start(); the leading seconds digits are
     * repainted over it with countDownSecondsColor.
     */
    private int countDownDoingTextColor;

    /**
     * 倒数完成后的字体颜色 countDownDoneTextColor
     */
    private int countDownDoneTextColor;
    /**
     * 计时结束后的字符串
     */
    private String countDownDoneText;
    /**
     * 计时中的字符串
     */
    private String countDownDoingText;
    /**
     * 计时器调用的间距 单位ms
     */
    private int countDownInterval;
    /**
     * 计时总时长 单位ms
     */
    private int millisInFuture;

    /**
     * Defaults give a 60-second countdown (60000 ms) that ticks every 1000 ms.
     */
    private final int default_countDownInterval = 1000;
    private final int default_millisInFuture = 60000;
    private final String default_countDownDoingText = "秒后重新获取";
    private final String default_countDownDoneText = "获取验证码";
    private final int default_countDownDoneTextColor = 0xFF000000;
    private final int default_countDownDoingTextColor = 0xFF000000;

    /**
     * At most one timer is kept; start() cancels the previous one before replacing it.
     */
    private SecondCountDownTimer scdTimer;

    /**
     * Set by start() and cleared in onFinish, so stop() does nothing when no countdown is running.
     */
    private boolean isCountDowning = false;

    public SecondsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by position: 0 is the counting text, 1 the idle text, 2 the total
        // ms, 3 the interval, then 4 to 6 the seconds, counting and idle colours.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SecondsViewStyle);
        if (ta != null) {
            countDownDoingText = ta.getString(0);
            if (countDownDoingText == null || TextUtils.isEmpty(countDownDoingText))
                countDownDoingText = default_countDownDoingText;

            countDownDoneText = ta.getString(1);
            if (countDownDoneText == null || TextUtils.isEmpty(countDownDoneText)) {
                countDownDoneText = default_countDownDoneText;
                // When no idle text is given, the counting text is also put back to its default,
                // even if one was supplied.
                countDownDoingText = default_countDownDoingText;
            }

            countDownInterval = ta.getInt(3, default_countDownInterval);
            millisInFuture = ta.getInt(2, default_millisInFuture);
            // With no seconds colour set, the digits default to the counting-text default colour.
            countDownSecondsColor = ta.getColor(4, default_countDownDoingTextColor);
            countDownDoingTextColor = ta.getColor(5, default_countDownDoingTextColor);
            countDownDoneTextColor = ta.getColor(6, default_countDownDoneTextColor);

            ta.recycle();
        } else {
            countDownDoneText = default_countDownDoneText;
            countDownDoingText = default_countDownDoingText;
            countDownInterval = default_countDownInterval;
            millisInFuture = default_millisInFuture;
            countDownSecondsColor = default_countDownDoingTextColor;
            countDownDoingTextColor = default_countDownDoingTextColor;
            countDownDoneTextColor = default_countDownDoneTextColor;
        }

        setText(countDownDoneText);
        setTextColor(countDownDoneTextColor);
    }

    /**
     * 设置倒数完成 文字显示的颜色
     *
     * @param color
     */
    public void setCountDownDoneTextColor(String color) {
        // Takes strings that Color.parseColor accepts, such as "#FF0000", and throws
        // IllegalArgumentException otherwise. The colour is applied at once, even during a
        // countdown.
        this.countDownDoneTextColor = Color.parseColor(color);
        setTextColor(countDownDoneTextColor);
    }

    /**
     * 设置倒数完成 文字显示的颜色
     *
     * @param color
     */
    public void setCountDownDoneTextColor(int color) {
        this.countDownDoneTextColor = color;
        setTextColor(countDownDoneTextColor);
    }

    public SecondsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondsView(Context context) {
        this(context, null);
    }

    /**
     * 开始带计时效果的button
     */
    public void start() {
        // Uses the attribute or default values, for example 60000 and 1000 for a 60-second
        // countdown.
        start(millisInFuture, countDownInterval);
    }

    /**
     * 开始带计时效果的button
     *
     * @param millisInFuture    倒数计时总时长 单位ms
     * @param countDownInterval 心跳时间  单位ms
     */
    public void start(int millisInFuture, int countDownInterval) {
        // Disabling first keeps a tap during the countdown from starting a second one.
        setClickable(false);
        setEnabled(false);
        if (scdTimer != null) {
            scdTimer.cancel();
        }
        scdTimer = new SecondCountDownTimer(millisInFuture, countDownInterval, callBack);
        scdTimer.start();

        isCountDowning = true;

        // Only the colour changes here; the text stays as it was until the timer delivers its
        // first tick.
        setTextColor(countDownDoingTextColor);
    }

    /**
     * 仅当非空且正在表演 才能停掉
     */
    public void stop() {
        // Cancelling the timer stops further ticks. onFinish is then called directly because a
        // cancelled CountDownTimer does not call it.
        if (scdTimer != null && isCountDowning) {
            scdTimer.cancel();
            callBack.onFinish();
        }
    }

    /**
     * 本类里的心跳
     */
    private OnSecondCountDownCallBack callBack = new OnSecondCountDownCallBack() {

        @Override
        public void onTick(long millisUntilFinished) {
            // The value arriving here is whole seconds, not milliseconds. For 59, the text is
            // "59秒后重新获取", and span 0..2 colours just "59".
            SpannableString ss = new SpannableString(millisUntilFinished + countDownDoingText);
            ss.setSpan(
                    new ForegroundColorSpan(countDownSecondsColor),
                    0,
                    String.valueOf(millisUntilFinished).length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            setText(ss);
        }

        @Override
        public void onFinish() {
            setClickable(true);
            setEnabled(true);
            setText(countDownDoneText);
            setTextColor(countDownDoneTextColor);
            isCountDowning = false;
        }
    };

    /**
     * 秒计算器
     */
    class SecondCountDownTimer extends CountDownTimer {

        private OnSecondCountDownCallBack target;


        public SecondCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public SecondCountDownTimer(long millisInFuture, long countDownInterval, OnSecondCountDownCallBack target) {
            this(millisInFuture, countDownInterval);
            this.target = target;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,999 ms left is shown as 59.
            target.onTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            target.onFinish();
        }
    }

    /**
     * 秒计算器到时间心跳结束时回调
     */
    interface OnSecondCountDownCallBack {

        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
