/*
 * Receives an item click together with the DialogPlus that showed the item.
 */
package com.renteto.parents.x.widget.dialogplus;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(DialogPlus dialog, Object item, View view, int position);
}
