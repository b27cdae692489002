/*
 * Shows one saved search condition in a history row. The views are found with findViewById instead
 * of ButterKnife. The delete view is public and gets no listener in this class.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class SearchHistoryVH extends SimpleViewHolder<SearchHistory> {
    private TextView condition;
    public View delete;

    public SearchHistoryVH(View itemView) {
        super(itemView);
        condition = (TextView) itemView.findViewById(R.id.condition);
        delete = itemView.findViewById(R.id.delete);
    }

    @Override
    public void bind(SearchHistory history, int position) {
        condition.setText(history.getCondition());
    }
}
