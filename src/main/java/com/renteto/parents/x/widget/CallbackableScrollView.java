/*
 * NestedScrollView that passes each scroll position change to every registered listener, in
 * registration order, after the base class has handled it.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 把滚动位置的变化回调给所有登记的监听者
 */
public class CallbackableScrollView extends NestedScrollView {
    private final List<OnScrollChangedListener> listeners = new ArrayList<>();

    public CallbackableScrollView(Context context) {
        super(context);
    }

    public CallbackableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallbackableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        // Null and already registered listeners are ignored, so each listener is called once per
        // change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Adding a listener from inside a callback would change the list mid-iteration and throw
        // ConcurrentModificationException.
        for (OnScrollChangedListener listener : listeners) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
