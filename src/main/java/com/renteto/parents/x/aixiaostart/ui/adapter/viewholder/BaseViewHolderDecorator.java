package com.renteto.parents.x.aixiaostart.ui.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Holder whose views are bound by ButterKnife from its @Bind fields.
 */
public abstract class BaseViewHolderDecorator<T> implements BaseViewHolder<T> {

    @Override
    public void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
