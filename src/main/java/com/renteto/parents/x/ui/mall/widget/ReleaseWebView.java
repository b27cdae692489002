package com.renteto.parents.x.ui.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Web view that lets go of its page when destroyed: it leaves its parent first, so the layout no
 * longer holds a destroyed web view.
 */
public class ReleaseWebView extends WebView {

    public ReleaseWebView(Context context) {
        super(context);
    }

    public ReleaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        stopLoading();
        super.destroy();
    }
}
