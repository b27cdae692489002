/*
 * LinkMovementMethod replacement that acts only on down and up touches landing on a ClickableSpan:
 * it selects the link on down and clicks it on up. Every other touch returns false, so parent
 * views receive it. A shared instance comes from getInstance.
 */
package com.renteto.parents.x.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 只响应链接文字的点击:点在链接外的触摸不被文字控件吞掉,交回父控件处理
 */
public class FixedLinkMovementMethod extends LinkMovementMethod {
    private static FixedLinkMovementMethod instance;

    public static FixedLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new FixedLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Converts the touch into layout coordinates by removing the padding and adding the scroll
        // offset.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) return false;
        int line = layout.getLineForVertical(y);
        // Takes the nearest character offset on the touched line, then looks for clickable spans
        // at that offset.
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
        // Clearing the selection removes any link highlight left by an earlier down.
        if (links.length == 0) {
            Selection.removeSelection(buffer);
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            // When spans overlap, only the first one returned is used.
            links[0].onClick(widget);
        } else {
            Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
        }
        return true;
    }
}
