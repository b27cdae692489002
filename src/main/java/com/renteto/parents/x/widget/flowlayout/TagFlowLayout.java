/*
 * A FlowLayout of tags built from a TagAdapter, with at most one tag selected. Child index equals
 * adapter position, because setAdapter clears all views and adds the tags in order; this lets
 * toggle find the old tag by its index. Each tap first goes to OnTagClickListener, then toggles
 * the selection and hands OnSelectListener a copy of the selected set.
 */
package com.renteto.parents.x.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 单选的标签流:点一个标签选中它(取消先前选中的),再点一次取消;
 * 每次点击先回调 OnTagClickListener,再更新选中集合并回调 OnSelectListener
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    /**
     * Holds either no position or exactly one.
     */
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        this.adapter = adapter;
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            T item = adapter.getItem(i);
            View tag = adapter.getView(this, i, item);
            addView(tag);
            // Only the first item the adapter marks as selected is kept, which preserves single
            // selection.
            if (adapter.setSelected(i, item) && selected.isEmpty()) {
                selected.add(i);
                tag.setSelected(true);
            }
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                    toggle(v, position);
                }
            });
        }
    }

    private void toggle(View view, int position) {
        // Tapping the selected tag empties the set; tapping another tag moves the selection. For
        // example, with tag 1 selected, tapping tag 4 unselects tag 1 and leaves {4}.
        if (selected.contains(position)) {
            selected.remove(position);
            view.setSelected(false);
        } else {
            for (Integer old : selected) {
                getChildAt(old).setSelected(false);
            }
            selected.clear();
            selected.add(position);
            view.setSelected(true);
        }
        if (onSelectListener != null) {
            // The listener gets a copy, so changes it makes do not affect the internal set.
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
