package com.renteto.parents.common.template.rv;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of one row of a SimpleRVAdapter; bind shows the item at position.
 */
public abstract class SimpleRViewHolder<T> extends RecyclerView.ViewHolder {

    public SimpleRViewHolder(View itemView) {
        super(itemView);
    }

    public View viewBy(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public abstract void bind(T data, int position);
}
