/*
 * Shows a minutes-and-seconds countdown as the view's own text, ticking once per second through a
 * Handler created on the thread that first calls start. Each tick takes 1000 ms off the remaining
 * time, reschedules itself and redraws. When less than a second remains, stop reports onStop to
 * the optional delegate, cancels ticking and shows the finished tag. stopOnly cancels silently,
 * and detaching the view uses it so no ticks outlive the window.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * A count down timer view. It relies on a UI thread Handler to trigger every callback.
 *
 */
public class CountDownTimerView extends TextView {

    private static final String TAG = "CountDownTimerView";

    private final String Default_displayTag = "";
    private final String Default_finishedTag = "";
    private final String Default_minuteTag = ":";
    private final String Default_secondTag = "";

    /**
     * show the on going countdown message, empty as default
     */
    private String displayTag;

    /**
     * show message while countdown finished, empty as default
     */
    private String finishedTag;
    private String minuteTag;
    private String secondTag;

    /**
     * count down time by milliseconds
     */
    private long countDownMilliSeconds = 0;

    /**
     * total time counted down so far, updated on every tick
     */
    private long totalCountDownMillSeconds = 0;

    /**
     * True while no tick is scheduled. start only builds and posts a new Runnable when this is
     * set, so repeated start calls during a run are ignored.
     */
    private boolean hasStopped = true;

    private Handler handler;
    private Runnable runnable;

    public CountDownTimerView(Context context) {
        this(context, null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Reads the four tags by index in the order display, finished, minute, second, and
        // replaces any missing one with its default.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CountDownTimerView);
        if (array != null) {
            displayTag = array.getString(0);
            finishedTag = array.getString(1);
            minuteTag = array.getString(2);
            secondTag = array.getString(3);
            if (displayTag == null) {
                displayTag = Default_displayTag;
            }
            if (finishedTag == null) {
                finishedTag = Default_finishedTag;
            }
            if (minuteTag == null) {
                minuteTag = Default_minuteTag;
            }
            if (secondTag == null) {
                secondTag = Default_secondTag;
            }
            array.recycle();
        }
    }

    /**
     * set count down time
     *
     * @param milliSeconds
     */
    public void setCountDownMilliSeconds(long milliSeconds) {
        countDownMilliSeconds = milliSeconds;
    }

    /**
     * this will set the count down time and start immediately
     *
     * @param milliSeconds
     */
    public void start(long milliSeconds) {
        setCountDownMilliSeconds(milliSeconds);
        start();
    }

    /**
     * start count down
     */
    public void start() {
        // A zero or negative time finishes at once: the delegate gets onStop and the finished tag
        // is shown.
        if (countDownMilliSeconds <= 0) {
            stop(false);
            return;
        }
        if (handler == null) {
            // Handler() binds to the calling thread's Looper, so the first start must run on a
            // thread that has one, normally the UI thread.
            handler = new Handler();
        }
        if (hasStopped) {
            hasStopped = false;
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Each tick subtracts before drawing. So start(5000) shows 00:04 at once,
                    // reaches 00:00 after four seconds and shows the finished tag one tick later.
                    // A leftover under 1000 ms, as with 1500, shows 00:00 and then stops.
                    if (countDownMilliSeconds >= 1000) {
                        countDownMilliSeconds -= 1000;
                        totalCountDownMillSeconds += 1000;
                        handler.postDelayed(runnable, 1000);
                        if (countDownDelegate != null) {
                            countDownDelegate.onCountDown(1000);
                        }
                        setText(displayTag + getSurplusTime());
                    } else {
                        stop(false);
                    }
                }
            };
            handler.postDelayed(runnable, 0);
            if (countDownDelegate != null) {
                countDownDelegate.onStart();
            }
        }
    }


    /**
     * @return 00:00
     */
    private String getSurplusTime() {
        // Formats the remaining whole seconds as zero-padded minutes, minute tag, zero-padded
        // seconds, second tag. 125000 ms gives 2 and 5, so "02:05" with the default tags. Minutes
        // are not capped, so 100 or more show three digits.
        String text = "";
        int minute = (int) countDownMilliSeconds / 1000 / 60;
        if (minute < 10) {
            text += "0" + minute + minuteTag;
        } else {
            text += minute + minuteTag;
        }

        int second = (int) countDownMilliSeconds / 1000 % 60;
        if (second < 10) {
            text += "0" + second + secondTag;
        } else {
            text += second + secondTag;
        }
        return text;
    }

    /**
     * stop timer for countdown
     */
    public void stop() {
        stop(false);
    }

    /**
     * Notifies the delegate first, then cancels ticking and replaces the countdown text with the
     * finished tag. isCancel selects onCancel instead of onStop.
     */
    private void stop(boolean isCancel) {
        if (countDownDelegate != null) {
            if (isCancel) {
                countDownDelegate.onCancel();
            } else {
                countDownDelegate.onStop();
            }
        }
        stopOnly();
        setText(finishedTag);
    }

    /**
     * Cancels the pending tick and marks the timer stopped without touching the text or the
     * delegate. A later start() resumes from the remaining time with a new Runnable.
     */
    public void stopOnly() {
        hasStopped = true;
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    private CountDownDelegate countDownDelegate;

    public void setCountDownDelegate(CountDownDelegate countDownDelegate) {
        this.countDownDelegate = countDownDelegate;
    }

    /**
     * This value is not reset by start or stop, so it keeps growing by 1000 per tick across runs.
     */
    public long getTotalCountDownMillSeconds() {
        return totalCountDownMillSeconds;
    }

    public interface CountDownDelegate {
        void onStart();

        void onCountDown(int totalCountDownMillSeconds);

        void onStop();

        void onCancel();
    }

    /**
     * Gives empty bodies for all four callbacks, so a subclass overrides only the ones it needs.
     */
    public abstract static class DefaultDelegateImpl implements CountDownDelegate {
        public void onStart() {
            //used default empty implementation
        }

        public void onStop() {
            //used default empty implementation
        }

        @Override
        public void onCancel() {
            //used default empty implementation
        }

        @Override
        public void onCountDown(int totalCountDownMillSeconds) {
            //used default empty implementation
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            // Removes the pending tick so a detached view stops redrawing; no delegate callback is
            // sent.
            stopOnly();
        } catch (Exception e) {
        }
        super.onDetachedFromWindow();
    }
}
