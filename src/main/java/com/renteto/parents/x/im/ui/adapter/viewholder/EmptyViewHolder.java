/*
 * Wraps a given item view as a RecyclerView.ViewHolder and adds no fields or binding of its own.
 */
package com.renteto.parents.x.im.ui.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
