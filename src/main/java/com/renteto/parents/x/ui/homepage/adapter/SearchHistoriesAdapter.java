/*
 * Lists saved search histories in a SimpleAdapter with SearchHistoryVH rows, each with a delete
 * button. Deleting removes the entry through the database helper, then removes it from dataList,
 * refreshes the whole list, and posts a DbSizeChangedEvent carrying the new count on RxBus.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.DbSizeChangedEvent;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchHistoryVH;

import java.util.List;

public class SearchHistoriesAdapter extends SimpleAdapter<SearchHistory, SearchHistoryVH> {

    public SearchHistoriesAdapter(List<SearchHistory> searchHistories) {
        super(searchHistories);
    }

    @Override
    protected SearchHistoryVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        View view = layoutInflater.inflate(R.layout.widget_search_history, null);
        return new SearchHistoryVH(view);
    }

    @Override
    protected void onBindViewHolder(SearchHistoryVH searchHistoryVH, final int position) {
        searchHistoryVH.bind(getItem(position), position);

        //设置删除按钮监听
        searchHistoryVH.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The database delete runs first; if it throws, the list and event steps are
                    // skipped and the exception is only printed.
                    DbTools.getSearchHistoryHelper().delete(getItem(position));
                    // position is the one captured when this row was bound.
                    dataList.remove(position);
                    // notifyDataSetChanged rebinds every row, so each delete listener is set again
                    // with that row's current position.
                    notifyDataSetChanged();
                    //通知数据库发生变化
                    RxBus.post(new DbSizeChangedEvent(dataList.size()));
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }


}
