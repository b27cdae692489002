package com.renteto.parents.x.im.ui.adapter.listener;

import android.view.View;

/**
 * A row of an IM list was tapped: the row's view, its item, its position and what kind of row it
 * is (eventType, as the adapter defines it).
 */
public interface RecyclerViewItemClickListener {
    void onItemClick(View view, Object item, int position, int eventType);
}
