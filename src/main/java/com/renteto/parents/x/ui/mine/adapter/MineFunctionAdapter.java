/*
 * Adapts a list of PageFunction items through SimpleAdapter. Each FunctionViewHolder wraps a
 * mine_function_item view and is bound with the item at its position and that position.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.FunctionViewHolder;

import java.util.List;

public class MineFunctionAdapter extends SimpleAdapter<FunctionSetResponse.ResultBean.PageFunction,FunctionViewHolder> {

    public MineFunctionAdapter(List<FunctionSetResponse.ResultBean.PageFunction> source) {
        super(source);
    }

    @Override
    protected FunctionViewHolder createViewHolder(LayoutInflater layoutInflater, int i) {
        // Inflating with a null parent drops the root's layout attributes. The view-type argument
        // does not change the layout.
        return new FunctionViewHolder(layoutInflater.inflate(R.layout.mine_function_item,null));
    }

    @Override
    protected void onBindViewHolder(FunctionViewHolder commentViewHolder, int i) {
        // The holder gets the item and its index i, so it can format a row by position.
        commentViewHolder.bind(getItem(i),i);
    }
}
