/*
 * Keeps the caller's list itself, never null, and lets rows be recycled: a new row gets a holder
 * that looks up its views once, and every call binds the item at that position.
 */
package com.renteto.parents.x.aixiaostart.ui.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are inflated from getItemLayoutId() and shown by the holder of
 * createViewHolder(), kept in the row's tag.
 */
public abstract class BaseViewHolderAdapter<T> extends BaseAdapter {

    private List<T> datas;

    public BaseViewHolderAdapter(List<T> datas) {
        // A null list becomes an empty one, so getCount and getItem never meet null.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    protected abstract int getItemLayoutId();

    protected abstract BaseViewHolder<T> createViewHolder(int position);

    public List<T> getDatas() {
        return datas;
    }

    /**
     * Shows the given items instead of the current ones.
     */
    public void refresh(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder<T> holder;
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false applies the parent's layout params
            // without adding the row; the list adds the returned view itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
            holder = createViewHolder(position);
            holder.bindView(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, so its views are not looked up
            // again.
            holder = (BaseViewHolder<T>) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so bindData must set every view it touches, or a
        // reused row keeps the old item's values.
        holder.bindData(getItem(position), position);
        return convertView;
    }
}
