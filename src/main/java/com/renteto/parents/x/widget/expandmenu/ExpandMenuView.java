/*
 * A vertical strip of equal-width toggle tabs above a panel holding one filter view per tab.
 * setValue rebuilds the tabs and views together, pairing each title with the filter view at the
 * same index. Tapping a tab shows only its view and unchecks the others; tapping it again hides
 * the panel. selectPosition tracks the open tab and is -1 when none is open.
 */
package com.renteto.parents.x.widget.expandmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉筛选菜单:一排标签按钮,点一个在下方展开对应的筛选视图,再点或选定后收起
 */
public class ExpandMenuView extends LinearLayout {
    private final LinearLayout tabs;
    private final FrameLayout panel;
    private final List<ToggleButton> buttons = new ArrayList<>();
    private final List<View> views = new ArrayList<>();
    private OnButtonClickListener onButtonClickListener;
    private int selectPosition = -1;

    public ExpandMenuView(Context context) {
        this(context, null);
    }

    public ExpandMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        tabs.setBackgroundColor(Color.WHITE);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, dip(44)));
        panel = new FrameLayout(context);
        panel.setVisibility(GONE);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * filterViews needs at least as many entries as titles, and each pair shares an index. Earlier
     * tabs and views are removed first.
     */
    public void setValue(List<String> titles, List<View> filterViews) {
        tabs.removeAllViews();
        panel.removeAllViews();
        buttons.clear();
        views.clear();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            final ToggleButton button = new ToggleButton(getContext());
            button.setBackgroundColor(Color.WHITE);
            button.setTextColor(Color.parseColor("#333333"));
            button.setGravity(Gravity.CENTER);
            // Using the same text for both states keeps the label unchanged when the tab becomes
            // checked.
            button.setTextOn(titles.get(i));
            button.setTextOff(titles.get(i));
            button.setChecked(false);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ToggleButton flips its checked state before the click listener runs, so
                    // isChecked is already the new state. True opens this tab's view; false closes
                    // the panel.
                    showPosition(position, button.isChecked());
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onClick(position, button.isChecked());
                    }
                }
            });
            tabs.addView(button, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            buttons.add(button);
            View view = filterViews.get(i);
            view.setVisibility(GONE);
            // Each filter view is 300 dp tall inside the panel, whatever its content.
            panel.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(300)));
            views.add(view);
        }
    }

    private void showPosition(int position, boolean open) {
        for (int i = 0; i < views.size(); i++) {
            boolean show = open && i == position;
            views.get(i).setVisibility(show ? VISIBLE : GONE);
            // The tapped tab keeps the state it just switched to, and every other tab is
            // unchecked, so at most one tab reads as open.
            if (i != position) buttons.get(i).setChecked(false);
        }
        panel.setVisibility(open ? VISIBLE : GONE);
        selectPosition = open ? position : -1;
    }

    /**
     * 收起展开的筛选视图
     */
    public void closeView() {
        if (selectPosition >= 0) {
            buttons.get(selectPosition).setChecked(false);
        }
        // Passing -1 matches no index, so the loop hides every view and unchecks every tab, and
        // then the panel closes.
        showPosition(-1, false);
    }

    /**
     * 把第 position 个标签的文字换成选定的值
     */
    public void setTitle(String title, int position) {
        if (position < 0 || position >= buttons.size()) return;
        ToggleButton button = buttons.get(position);
        // A ToggleButton shows textOn or textOff depending on its state, so both are replaced.
        // setText updates the label that is showing now.
        button.setTextOn(title);
        button.setTextOff(title);
        button.setText(title);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    private int dip(float dp) {
        // Converts dp to pixels and truncates; 44 dp at density 3.0 gives 132 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnButtonClickListener {
        void onClick(int selectPosition, boolean isChecked);
    }
}
