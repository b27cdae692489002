package com.renteto.parents.x.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.renteto.parents.x.im.ui.adapter.listener.RecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter base of the IM lists: the items, the context to inflate rows with, and the listener the
 * rows report taps to.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected List<T> mItems = new ArrayList<>();
    protected RecyclerViewItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Shows these items instead of the ones before; null shows none.
     */
    public void updateItems(List<T> items) {
        mItems = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
