/*
 * Shows a drop-down list of sort rules, where each rule is a string pair. Index 0 is the key
 * passed to the callback, and index 1 is both the shown label and the name passed along. The
 * adapter is made on the first show from the current array. refreshSortRules swaps the array and
 * pushes it to the adapter if one exists; if not, the new array is used at the next show. A click
 * closes the window and calls sortBy.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.Arrays;

public class SortRulesPopupWindow extends BasePopupWindow {

    /**
     * Every inner array needs at least two entries, because the adapter reads index 1 and the
     * click handler reads indexes 0 and 1.
     */
    private String[][] sortRulesSrc;
    public ListView sortRules;
    private OnSortRuleCallback sortRuleCallback;

    public SortRulesPopupWindow(Activity baseActivity, String[][] sortRules) {
        super(baseActivity);
        this.sortRulesSrc = sortRules;
    }

    @Override
    protected int getWindowWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_sort_rules;
    }

    public void refreshSortRules(String[][] sortRulesSrc) {
        // Compares by reference, so passing the same array again, even after changing its
        // contents, does not reload the list.
        if (this.sortRulesSrc != sortRulesSrc) {
            this.sortRulesSrc = sortRulesSrc;

            if (sortRules.getAdapter() != null) {
                ((SortRulesAdapter)sortRules.getAdapter()).refresh(Arrays.asList(sortRulesSrc));
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (sortRules.getAdapter() == null) {
            sortRules.setAdapter(new SortRulesAdapter(sortRulesSrc));
        }

        super.showAsDropDown(anchor);
    }

    public void setSortRuleCallback(OnSortRuleCallback sortRuleCallback) {
        this.sortRuleCallback = sortRuleCallback;
    }

    @Override
    protected void onViewCreated(View contentView) {
        sortRules = (ListView) contentView.findViewById(R.id.sortRules);
        sortRules.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no callback set, clicks do nothing and the window stays open.
                if (sortRuleCallback != null) {
                    dismiss();
                    String[] rule = ((SortRulesAdapter) sortRules.getAdapter()).getItem(position);
                    sortRuleCallback.sortBy(rule[0], rule[1]);
                }
            }
        });
    }

    /**
     * Wraps the two-dimensional array as a list with one row per rule.
     */
    private static class SortRulesAdapter extends SimpleAdapter<String[], VH> {

        public SortRulesAdapter(String[][] sortRules) {
            super(Arrays.asList(sortRules));
        }

        @Override
        protected VH createViewHolder(LayoutInflater layoutInflater, int viewType) {
            return new VH(layoutInflater.inflate(R.layout.widget_sort_rule, null));
        }

        @Override
        protected void onBindViewHolder(VH holder, int position) {
            holder.bind(getItem(position), position);
        }
    }

    private static class VH extends SimpleViewHolder<String[]> {

        private TextView name;

        public VH(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }

        @Override
        public void bind(String[] item, int position) {
            // Only the second entry is displayed; the first is used only when a click is reported.
            name.setText(item[1]);
        }
    }


    /**
     * sortKey is entry 0 and sortName is entry 1 of the clicked rule.
     */
    public interface OnSortRuleCallback {
        void sortBy(String sortKey, String sortName);
    }
}
