/*
 * Static helpers for the invoice screens: the current parent id, an email format check, the
 * confirm-email dialog, and the total content height of a list or grid computed by measuring each
 * item.
 */
package com.renteto.parents.x.invoice.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.RenteToParent;

import java.util.regex.Pattern;

/**
 * 发票模块内部工具:当前家长、邮箱校验、开票确认弹框、列表高度
 */
public class InternalUtils {

    /**
     * Needs a local part, one or more dot-separated domain labels and a letters-only final label
     * of at least two letters. For example, an address ending in ".c" fails and one ending in
     * ".cn" passes.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private InternalUtils() {
    }

    /**
     * 当前登录家长的 id
     */
    public static String parenIdBridge() {
        return RenteToParent.getParentId();
    }

    public static boolean isEmail(String text) {
        // Null and empty text return false before the regex runs.
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text).matches();
    }

    /**
     * 开票前确认接收邮箱:左边取消,右边交给 delegate
     */
    public static void displayInvoiceTipDialog(Activity activity, SimpleTipDialog.Delegate delegate, String msg) {
        // Touches outside the dialog don't close it, so the user must pick a button.
        new SimpleTipDialog.Builder()
                .attach(activity)
                .title("确认邮箱")
                .tipMsg(msg)
                .leftButtonText("取消")
                .rightButtonText("确定")
                .canceledOnTouchOutSide(false)
                .delegate(delegate)
                .create()
                .show();
    }

    /**
     * 列表内容的总高度:每行取该行最高的一项,numColumns 项一行,行间加 spacing
     */
    public static int getAbsListViewHeight(AbsListView listView, int numColumns, int spacing) {
        ListAdapter adapter = listView.getAdapter();
        // With no adapter or no items, only the vertical padding is returned.
        if (adapter == null || adapter.getCount() == 0) {
            return listView.getPaddingTop() + listView.getPaddingBottom();
        }
        // Once the list has a width, items may take up to that width. Before layout (width 0),
        // they measure at their natural width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth() > 0 ? listView.getWidth() : 0,
                listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Values below 1 are treated as one column, which avoids dividing by zero below.
        int columns = Math.max(numColumns, 1);
        int total = 0;
        int rowHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item view is created fresh with no convertView. Measuring with unbounded height
            // gives its full content height.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, heightSpec);
            rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            // A row closes after every columns items or at the last item. For example, 5 items in
            // 2 columns form rows {0,1}, {2,3} and {4}, each adding its tallest item.
            if ((i + 1) % columns == 0 || i == adapter.getCount() - 1) {
                total += rowHeight;
                rowHeight = 0;
            }
        }
        // Ceiling division: 5 items in 2 columns give 3 rows, so 2 spacings are added.
        int rows = (adapter.getCount() + columns - 1) / columns;
        return total + spacing * (rows - 1) + listView.getPaddingTop() + listView.getPaddingBottom();
    }
}
