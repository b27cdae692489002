/*
 * Adapts the same PageFunction items as MineFunctionAdapter, but through FunctionFourthViewHolder
 * and the mine_functionsfourth_item layout. SimpleAdapter supplies getItem, and each holder is
 * bound with the item and its index.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.FunctionFourthViewHolder;

import java.util.List;

public class MineFunctionFourthAdapter extends SimpleAdapter<FunctionSetResponse.ResultBean.PageFunction,FunctionFourthViewHolder> {

    public MineFunctionFourthAdapter(List<FunctionSetResponse.ResultBean.PageFunction> source) {
        super(source);
    }

    @Override
    protected FunctionFourthViewHolder createViewHolder(LayoutInflater layoutInflater, int i) {
        // No parent is given, so layout attributes on the root of mine_functionsfourth_item are
        // not applied. Every row shares this single layout.
        return new FunctionFourthViewHolder(layoutInflater.inflate(R.layout.mine_functionsfourth_item,null));
    }

    @Override
    protected void onBindViewHolder(FunctionFourthViewHolder commentViewHolder, int i) {
        // Passes the item and its index to the holder, which does the actual filling of the row.
        commentViewHolder.bind(getItem(i),i);
    }
}
