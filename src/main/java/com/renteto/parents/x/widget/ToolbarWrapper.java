/*
 * Extends the support Toolbar with three views it creates itself: a single-line title centered in
 * the bar, and a text button and an image button that are both anchored to the end. Their initial
 * content comes from the centerTitle, rightText and rightImage layout attributes, which are read
 * at the end of the constructor. The setters and getters then act directly on those same views, so
 * callers attach click listeners through the getters.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * 标题栏:居中的标题,右侧一个文字按钮和一个图片按钮。
 * 布局中可用 centerTitle、rightText、rightImage 设置它们的初始内容。
 */
public class ToolbarWrapper extends Toolbar {
    private TextView centerTitle;
    private TextView rightTextButton;
    private ImageView rightImageButton;

    public ToolbarWrapper(Context context) {
        this(context, null);
    }

    public ToolbarWrapper(Context context, AttributeSet attrs) {
        // Falls back to the toolbarStyle theme attribute, as the support Toolbar does, so themed
        // toolbar styling still applies.
        this(context, attrs, R.attr.toolbarStyle);
    }

    public ToolbarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12dp of horizontal padding for each end button, converted to pixels and truncated.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        centerTitle = new TextView(context);
        centerTitle.setTextColor(Color.parseColor("#333333"));
        centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerTitle.setSingleLine(true);
        addView(centerTitle, new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightImageButton = new ImageView(context);
        // Given a fixed id so it can be found with findViewById.
        rightImageButton.setId(R.id.toolbarRightImage);
        rightImageButton.setPadding(padding, 0, padding, 0);
        rightImageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(rightImageButton, new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        rightTextButton = new TextView(context);
        rightTextButton.setGravity(Gravity.CENTER);
        rightTextButton.setPadding(padding, 0, padding, 0);
        rightTextButton.setTextColor(Color.parseColor("#333333"));
        rightTextButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(rightTextButton, new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ToolbarWrapper);
        // getString returns null when the attribute is absent, which leaves the view with no text.
        centerTitle.setText(array.getString(R.styleable.ToolbarWrapper_centerTitle));
        rightTextButton.setText(array.getString(R.styleable.ToolbarWrapper_rightText));
        // 0 means the rightImage attribute was not given, so the image button keeps no drawable.
        int rightImage = array.getResourceId(R.styleable.ToolbarWrapper_rightImage, 0);
        if (rightImage != 0) {
            rightImageButton.setImageResource(rightImage);
        }
        // The TypedArray must be recycled once it has been read.
        array.recycle();
    }

    public void setCenterTitle(CharSequence title) {
        centerTitle.setText(title);
    }

    public TextView getCenterTitle() {
        return centerTitle;
    }

    public void setTitleColor(int color) {
        centerTitle.setTextColor(color);
    }

    public void titleVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden title takes up no space.
        centerTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightButtonText(CharSequence text) {
        rightTextButton.setText(text);
    }

    public TextView getRightTextButton() {
        return rightTextButton;
    }

    public ImageView getRightImageButton() {
        return rightImageButton;
    }
}
