/*
 * Two single-choice lists side by side. The left list shows the groups; the right shows the
 * children stored under the tapped group's position. showChildren refills the right list in place
 * and records groupPosition, which child taps later report as their parent. A group with no
 * children reports itself on tap with child index 0. A group with children reports nothing until
 * one of its children is tapped.
 */
package com.renteto.parents.x.widget.expandmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 两级筛选:左列父项,右列所选父项的子项。点没有子项的父项即选定它(子位置 0),
 * 点子项选定该子项;回调文字、父位置与子位置
 */
public class DoubleListFilterView extends LinearLayout {
    private final String title;
    private final List<String> groups;
    /**
     * Keyed by group index; a missing key means that group has no children.
     */
    private final SparseArray<List<String>> children;
    /**
     * This is the backing list of childAdapter. It is refilled rather than replaced, so the
     * adapter keeps reading the same list.
     */
    private final List<String> currentChildren = new ArrayList<>();
    private final ArrayAdapter<String> childAdapter;
    private int groupPosition;
    private OnSelectListener onSelectListener;

    public DoubleListFilterView(Context context, String title, List<String> groups, SparseArray<List<String>> children,
                                int defaultGroup, int defaultChild) {
        super(context);
        this.title = title;
        this.groups = groups;
        this.children = children;
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);

        final ListView groupList = new ListView(context);
        groupList.setBackgroundColor(Color.parseColor("#f6f6f6"));
        groupList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        groupList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, groups));
        final ListView childList = new ListView(context);
        childList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        childAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, currentChildren);
        childList.setAdapter(childAdapter);
        addView(groupList, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(childList, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // An out-of-range default group leaves the right list empty and groupPosition at 0. The
        // default child is checked only if it exists in that group.
        if (defaultGroup >= 0 && defaultGroup < groups.size()) {
            showChildren(defaultGroup);
            groupList.setItemChecked(defaultGroup, true);
            if (defaultChild >= 0 && defaultChild < currentChildren.size()) {
                childList.setItemChecked(defaultChild, true);
            }
        }
        groupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showChildren(position);
                // Clears the old checked row so its index is not left highlighted among the new
                // group's children.
                childList.clearChoices();
                // Only empty groups report on tap; for example, tapping group 2 with no children
                // calls getValue(groups.get(2), 2, 0).
                if (currentChildren.isEmpty() && onSelectListener != null) {
                    onSelectListener.getValue(DoubleListFilterView.this.groups.get(position), position, 0);
                }
            }
        });
        childList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onSelectListener != null) {
                    onSelectListener.getValue(currentChildren.get(position), groupPosition, position);
                }
            }
        });
    }

    private void showChildren(int position) {
        groupPosition = position;
        currentChildren.clear();
        List<String> items = children == null ? null : children.get(position);
        if (items != null) currentChildren.addAll(items);
        // Tells the right ListView that its backing list changed, so it redraws with the new
        // children.
        if (childAdapter != null) childAdapter.notifyDataSetChanged();
    }

    public String getTitle() {
        return title;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void getValue(String showText, int superPosition, int position);
    }
}
