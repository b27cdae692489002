package com.renteto.parents.common.template;

import android.support.annotation.IdRes;
import android.view.View;

/**
 * Holder of one list row of a SimpleAdapter; bind shows the item at position.
 */
public abstract class SimpleViewHolder<T> {
    public final View itemView;

    public SimpleViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V viewBy(@IdRes int id) {
        return (V) itemView.findViewById(id);
    }

    public abstract void bind(T data, int position);
}
