package com.renteto.parents.common.template;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items with one SimpleViewHolder per row view; subclasses create the
 * holder and bind it.
 */
public abstract class SimpleAdapter<T, VH extends SimpleViewHolder<T>> extends BaseAdapter {
    protected List<T> dataList;

    public SimpleAdapter(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    protected abstract VH createViewHolder(LayoutInflater inflater, int viewType);

    protected abstract void onBindViewHolder(VH vh, int position);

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
        if (more != null) {
            dataList.addAll(more);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        dataList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH vh;
        if (convertView == null) {
            vh = createViewHolder(LayoutInflater.from(parent.getContext()), getItemViewType(position));
            convertView = vh.itemView;
            convertView.setTag(vh);
        } else {
            vh = (VH) convertView.getTag();
        }
        onBindViewHolder(vh, position);
        return convertView;
    }
}
