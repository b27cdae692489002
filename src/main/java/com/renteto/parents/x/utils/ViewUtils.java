/*
 * Static helpers for common View chores: visibility, enabled state, dp to pixel conversion and
 * resource lookup by name. Others set and measure sizes, build rounded label backgrounds from
 * GradientDrawable, and shrink TabLayout tabs to their text. Colour strings from data go through
 * the lenient private parseColor, while the String overload of setEnabled calls Color.parseColor
 * directly.
 */
package com.renteto.parents.x.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 视图的显示、启用、尺寸与样式工具
 */
public class ViewUtils {

    /**
     * true 显示,false 隐藏且不占位
     */
    public static void setVisible(View view, boolean visible) {
        // GONE frees the view's space in layout, unlike INVISIBLE, so siblings may shift.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * 启用时背景为 enabledColor,禁用时为 disabledColor
     */
    public static void setEnabled(View view, boolean enabled, int enabledColor, int disabledColor) {
        view.setEnabled(enabled);
        view.setBackgroundColor(enabled ? enabledColor : disabledColor);
    }

    public static void setEnabled(View view, boolean enabled, String enabledColor, String disabledColor) {
        // Color.parseColor needs a # prefix or a colour name and throws IllegalArgumentException
        // otherwise, so "#FF0000" works and "FF0000" throws.
        setEnabled(view, enabled, Color.parseColor(enabledColor), Color.parseColor(disabledColor));
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10dp at
        // density 2.75 is 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 按名字找图片资源,先找 mipmap 再找 drawable;找不到时为 0
     */
    public static int getResource(Context context, String name) {
        // getIdentifier returns 0 when no resource of that name and type exists, which triggers
        // the drawable lookup; name carries no file extension.
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        return id;
    }

    public static void setViewWH(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without params gets plain ViewGroup.LayoutParams, which carry no margins. width
        // and height are pixels or MATCH_PARENT or WRAP_CONTENT.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * 未布局前按内容测量出的高度
     */
    public static int getViewHeight(View view) {
        // Both axes are UNSPECIFIED, so width is unconstrained too, and content that would wrap at
        // its parent's width is measured as if it had unlimited room.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    /**
     * 列表前 lineNumber 项的总高度,加上项之间的间距(ListView 为分割线高度,否则为 verticalSpace)
     */
    public static int getAbsListViewHeight(AbsListView listView, int lineNumber, int verticalSpace) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return 0;
        // Only the first lineNumber items are measured: 0 or less gives 0, and a value above the
        // item count is capped by that count.
        int count = Math.min(lineNumber, adapter.getCount());
        // Before layout the list is 0 wide, so the screen width serves as the bound.
        int width = listView.getWidth() > 0 ? listView.getWidth() : listView.getResources().getDisplayMetrics().widthPixels;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int total = 0;
        for (int i = 0; i < count; i++) {
            // Each item is a fresh view from the adapter with no recycled convertView, measured
            // with the width as an upper limit and unlimited height.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, heightSpec);
            total += item.getMeasuredHeight();
        }
        // A ListView uses its divider height and ignores verticalSpace; 3 items of 100px with a
        // 2px divider give 300 + 2 × 2 = 304.
        int space = listView instanceof ListView ? ((ListView) listView).getDividerHeight() : verticalSpace;
        if (count > 1) total += space * (count - 1);
        return total;
    }

    /**
     * 标签样式:白字,圆角 radiusDp 的 color 底色
     */
    public static void setViewStyle(TextView view, String text, String color, int radiusDp) {
        view.setText(text);
        view.setTextColor(Color.WHITE);
        GradientDrawable drawable = new GradientDrawable();
        // radiusDp is converted to pixels for the corners, and the fill comes from the lenient
        // parseColor.
        drawable.setCornerRadius(dip2px(view.getContext(), radiusDp));
        drawable.setColor(parseColor(color));
        view.setBackgroundDrawable(drawable);
    }

    /**
     * 描边标签样式:color 色的字和 1dp 边框,圆角 radiusDp,底色透明
     */
    public static void setViewStrokeStyle(TextView view, String text, String color, int radiusDp) {
        int c = parseColor(color);
        view.setText(text);
        view.setTextColor(c);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dip2px(view.getContext(), radiusDp));
        drawable.setColor(Color.TRANSPARENT);
        // The stroke is 1dp and shares the text colour, so an unparseable colour makes both text
        // and border transparent.
        drawable.setStroke(dip2px(view.getContext(), 1), c);
        view.setBackgroundDrawable(drawable);
    }

    /**
     * 让 TabLayout 的指示条与标签文字等宽:每个标签宽度收到文字宽,多出的部分作左右边距
     */
    public static void remeasureTabLayoutIndicatorWidth(final TabLayout tabLayout) {
        // Posted so it runs after the current layout pass, when tab widths are known; tabs still 0
        // wide are skipped.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout.getChildCount() == 0) return;
                // The TabLayout's first child is taken as the strip whose children are the tab
                // views, each laid out with LinearLayout.LayoutParams.
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tabView = strip.getChildAt(i);
                    TextView textView = findTextView(tabView);
                    if (textView == null || tabView.getWidth() == 0) continue;
                    // Measured with the TextView's own Paint, so its font size and typeface are
                    // included.
                    int textWidth = (int) textView.getPaint().measureText(textView.getText().toString());
                    // Half the space beyond the text goes to each side: a 200px tab with 80px of
                    // text gets width 80 and margins of 60, still 200 in total. Text wider than
                    // the tab gives margins of 0.
                    int margin = Math.max(0, (tabView.getWidth() - textWidth) / 2);
                    tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = textWidth;
                    // Weight 0 stops the strip from stretching tabs back to shared widths, which
                    // would undo the fixed width.
                    params.weight = 0;
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                }
                // One relayout request for the strip after every tab has been changed.
                strip.requestLayout();
            }
        });
    }

    private static TextView findTextView(View view) {
        // Depth-first in child order: the view itself if it is a TextView, else the first TextView
        // found beneath it, else null.
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * 服务端下发的颜色可能不带 #;为空或无法解析时用透明
     */
    private static int parseColor(String color) {
        // Null or empty input gives transparent rather than throwing.
        if (TextUtils.isEmpty(color)) return Color.TRANSPARENT;
        try {
            // A missing # is added, so "FF0000" and "#FF0000" parse alike. A colour name such as
            // red becomes "#red" and, like any other unparseable value, ends up transparent.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}
