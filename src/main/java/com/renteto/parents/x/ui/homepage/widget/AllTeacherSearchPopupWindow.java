/*
 * Drop-down window that lists sort rules in a ListView and forwards the chosen rule to a callback.
 * Each rule is a String pair: its second entry is shown in the row, and both entries are passed to
 * sortBy. The adapter is built lazily on the first showAsDropDown, after onViewCreated has found
 * the list. refreshSortRules swaps in a new array and updates the adapter only if it already
 * exists.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.Arrays;

public class AllTeacherSearchPopupWindow extends BasePopupWindow {

    public ListView sortRules;
    /**
     * Rows of {field name, display name}; VH reads index 1 and the click handler reads 0 and 1, so
     * each row needs at least two entries.
     */
    private String[][] sortRulesSrc;
    private SortRulesPopupWindow.OnSortRuleCallback sortRuleCallback;

    public AllTeacherSearchPopupWindow(Activity baseActivity, String[][] sortRulesSrc) {
        super(baseActivity);
        this.sortRulesSrc = sortRulesSrc;
    }

    @Override
    protected int getWindowWidth() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_sort_rules;
    }

    public void refreshSortRules(String[][] sortRulesSrc) {
        // Compares references, so passing the same array again does nothing; if no adapter exists
        // yet, the new array is used when the window is next shown.
        if (this.sortRulesSrc != sortRulesSrc) {
            this.sortRulesSrc = sortRulesSrc;
            if (sortRules.getAdapter() != null)
                ((SortRulesAdapter) sortRules.getAdapter()).refresh(Arrays.asList(sortRulesSrc));
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Depends on onViewCreated having assigned sortRules; the adapter is created once and then
        // reused on later shows.
        if (sortRules.getAdapter() == null) sortRules.setAdapter(new SortRulesAdapter(sortRulesSrc));
        super.showAsDropDown(anchor);
    }

    public void setSortRuleCallback(SortRulesPopupWindow.OnSortRuleCallback sortRuleCallback) {
        this.sortRuleCallback = sortRuleCallback;
    }

    @Override
    protected void onViewCreated(View contentView) {
        sortRules = (ListView) contentView.findViewById(R.id.sortRules);
        sortRules.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks do nothing until a callback is set, and the window is dismissed before
                // the rule is forwarded.
                if (sortRuleCallback != null) {
                    dismiss();
                    String[] rule = ((SortRulesAdapter) sortRules.getAdapter()).getItem(position);
                    sortRuleCallback.sortBy(rule[0], rule[1]);//仅仅转发字段名称与字段显示名称
                }
            }
        });
    }

    private static class SortRulesAdapter extends SimpleAdapter<String[], VH> {

        public SortRulesAdapter(String[][] strings) {
            super(Arrays.asList(strings));
        }

        @Override
        protected VH createViewHolder(LayoutInflater layoutInflater, int viewType) {
            // Inflated without a parent, so the layout params of the row layout's root are not
            // applied.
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
        public void bind(String[] bean, int position) {
            name.setText(bean[1]);
        }
    }

    public interface OnSortRuleCallback {
        void sortBy(String field, String value);
    }
}
