package com.renteto.parents.x.aixiaostart.ui.adapter.viewholder;

import android.view.View;

/**
 * Holder of one row of a {@link BaseViewHolderAdapter}: it finds the row's views once and then
 * shows each item the row is reused for.
 */
public interface BaseViewHolder<T> {

    void bindView(View itemView);

    void bindData(T data, int position);
}
