/*
 * ScrollView that never scrolls by itself to bring a focused child or a requested rectangle on
 * screen.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 子控件获得焦点或内容刷新时不自动滚动过去,停在用户所在的位置
 */
public class FixedScrollView extends ScrollView {

    public FixedScrollView(Context context) {
        super(context);
    }

    public FixedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // A zero delta makes the base class skip the scroll it would make to reveal a child rect;
        // user scrolling is unaffected.
        return 0;
    }
}
