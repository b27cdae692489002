/*
 * Inflates a layout with an empty-state panel and an error panel into this frame, caches its child
 * views, then applies XML attributes for message text, icon, background color and a top-padding
 * mode. Callers switch panels with openErrorPage or openEmptyPage, and hook the refresh view
 * through an OnRefreshListener, whose onClick forwards to onRefresh.
 */
package com.renteto.parents.x.wrapper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;

/**
 * 错误页
 */

public class EmptyPageLayout extends FrameLayout {
    ImageView icon;
    TextView message;
    TextView refresh;
    LinearLayout empty;
    LinearLayout error;
    FrameLayout emptyView;

    public EmptyPageLayout(Context context) {
        this(context, null);
    }

    public EmptyPageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyPageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_empty_page, this, true);
        icon = (ImageView) findViewById(R.id.icon);
        message = (TextView) findViewById(R.id.message);
        refresh = (TextView) findViewById(R.id.refresh);
        empty = (LinearLayout) findViewById(R.id.empty);
        error = (LinearLayout) findViewById(R.id.error);
        emptyView = (FrameLayout) findViewById(R.id.emptyView);
        // Attributes are read by their position in the EmptyPageLayout styleable: 0 icon, 1
        // message, 2 background color, 3 gravity mode.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyPageLayout);
        if (typedArray != null) {
            String messageText = typedArray.getString(1);
            // Without the attribute the background falls back to white.
            int bgColor = typedArray.getColor(2, Color.parseColor("#ffffff"));
            emptyView.setBackgroundColor(bgColor);
            // Message and icon replace the inflated layout's defaults only when the attribute is
            // present.
            if (messageText != null) {
                message.setText(messageText);
            }
            Drawable iconDrawable = typedArray.getDrawable(0);
            if (iconDrawable != null) {
                icon.setImageDrawable(iconDrawable);
            }

            // The mode defaults to 1. Only value 2 changes the layout; any other value keeps the
            // inflated gravity.
            int gravityType=typedArray.getInt(3,1);
            switch (gravityType){
                case 2:
                    marginTopMode();
                    break;
                default:
                    break;
            }

            // Recycling must come after every read above, since the TypedArray must not be used
            // once recycled.
            typedArray.recycle();
        }

    }

    /**
     * Both panels get the same top padding, Utils.dp2px of 50, and horizontal-only centering, so
     * their content sits near the top.
     */
    private void marginTopMode() {
        empty.setPadding(0, Utils.dp2px(getContext(), 50), 0, 0);
        empty.setGravity(Gravity.CENTER_HORIZONTAL);
        error.setPadding(0, Utils.dp2px(getContext(), 50), 0, 0);
        error.setGravity(Gravity.CENTER_HORIZONTAL);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setMessageText(String mseeage) {
        message.setText(mseeage);
    }

    /**
     * Only visibility changes here; the message and icon keep their current content.
     */
    public void openErrorPage() {
        empty.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
    }

    public void openEmptyPage() {
        empty.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
    }

    /**
     * Same switch as openEmptyPage(), and it also sets the message from the string resource.
     */
    public void openEmptyPage(@StringRes int emptyMsgId) {
        empty.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        message.setText(emptyMsgId);
    }

    /**
     * Each call replaces the refresh view's previous click listener.
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        refresh.setOnClickListener(onRefreshListener);
    }

    /**
     * Turns a click on the refresh view into onRefresh; the clicked view is not passed on.
     */
    public static abstract class OnRefreshListener implements OnClickListener {
        public abstract void onRefresh();

        @Override
        public void onClick(View v) {
            onRefresh();
        }
    }

}
