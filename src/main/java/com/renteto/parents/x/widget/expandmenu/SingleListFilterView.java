/*
 * A single-choice list of strings that reports the tapped item's text and index to
 * OnSelectListener. The title is only stored, for callers to read back through getTitle.
 */
package com.renteto.parents.x.widget.expandmenu;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

/**
 * 单列筛选:一列选项,点一项回调它的文字和位置
 */
public class SingleListFilterView extends LinearLayout {
    private final String title;
    /**
     * While no listener is set, taps only move the check mark.
     */
    private OnSelectListener onSelectListener;

    public SingleListFilterView(Context context, final List<String> items, String title) {
        super(context);
        this.title = title;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        ListView listView = new ListView(context);
        // This row layout draws a radio mark on the row that CHOICE_MODE_SINGLE marks as checked.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onSelectListener != null) {
                    // The list has no header rows, so the click position indexes items directly.
                    onSelectListener.getValue(items.get(position), position);
                }
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getTitle() {
        return title;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void getValue(String showText, int position);
    }
}
