/*
 * Supplies items and tag views to TagFlowLayout. A null list counts as empty, and setSelected
 * returning true marks an item to start out selected.
 */
package com.renteto.parents.x.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的数据:每项建一个标签视图,setSelected 为 true 的项初始选中
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Returns false by default; TagFlowLayout keeps only the first item that returns true.
     */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
