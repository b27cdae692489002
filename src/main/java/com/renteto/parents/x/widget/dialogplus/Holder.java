/*
 * Contract for the content area of DialogPlus. DialogPlus calls the four setters first and getView
 * afterwards, and item clicks come back through OnHolderListener.
 */
package com.renteto.parents.x.widget.dialogplus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * DialogPlus 的内容区:建出内容视图,放入头部、尾部与数据,条目点击转给 OnHolderListener
 */
public interface Holder {

    void addHeader(View view);

    void addFooter(View view);

    void setAdapter(BaseAdapter adapter);

    void setOnItemClickListener(OnHolderListener listener);

    View getView(ViewGroup parent);

    interface OnHolderListener {
        void onItemClick(Object item, View view, int position);
    }
}
