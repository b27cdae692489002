/*
 * A Holder backed by a ListView. The header and footer become list header and footer rows, so they
 * scroll with the items. Clicks are translated from list rows to adapter positions before they
 * reach the listener.
 */
package com.renteto.parents.x.widget.dialogplus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * 以 ListView 作内容区;头部、尾部作为列表的 header/footer,一起滚动
 */
public class ListHolder implements Holder {
    private ListView listView;
    private View header;
    private View footer;
    private BaseAdapter adapter;
    private OnHolderListener listener;

    @Override
    public void addHeader(View view) {
        header = view;
    }

    @Override
    public void addFooter(View view) {
        footer = view;
    }

    @Override
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setOnItemClickListener(OnHolderListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(ViewGroup parent) {
        // The list is built once; a header, footer or adapter set after the first call does not
        // change it.
        if (listView != null) return listView;
        listView = new ListView(parent.getContext());
        if (header != null) listView.addHeaderView(header);
        if (footer != null) listView.addFooterView(footer);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) return;
                // 位置按数据计,不含头部
                int dataPosition = position - listView.getHeaderViewsCount();
                // Header rows give negative positions and footer rows give positions at or past
                // getCount, so taps on either are ignored. With one header, list row 3 maps to
                // item 2.
                if (dataPosition < 0 || adapter == null || dataPosition >= adapter.getCount()) return;
                listener.onItemClick(adapter.getItem(dataPosition), view, dataPosition);
            }
        });
        return listView;
    }
}
