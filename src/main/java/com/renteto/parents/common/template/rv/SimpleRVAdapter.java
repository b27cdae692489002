package com.renteto.parents.common.template.rv;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items; subclasses create the holder from an inflater and
 * bind it.
 */
public abstract class SimpleRVAdapter<T, VH extends SimpleRViewHolder<T>> extends RecyclerView.Adapter<VH> {
    protected List<T> dataList;

    public SimpleRVAdapter(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()), viewType);
    }

    /**
     * Shows the new list in place of the old one.
     */
    public void refresh(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
        notifyDataSetChanged();
    }

    /**
     * Adds a further page after the items shown.
     */
    public void appendRefresh(List<T> more) {
        if (more != null && !more.isEmpty()) {
            int start = dataList.size();
            dataList.addAll(more);
            notifyItemRangeInserted(start, more.size());
        }
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Told which item was tapped and where.
     */
    public interface OnItemClickCallback<T> {
        void onItemClicked(T data, int position);
    }
}
