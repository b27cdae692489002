/*
 * Displays one student's name in a filter row and lets its adapter mark the row as selected by
 * toggling the selected state of the name view.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class OrderFilterChildViewHolder extends SimpleViewHolder<StudentsResponse.Student> {
    @Bind(R.id.childName) TextView childName;


    public OrderFilterChildViewHolder(View itemView) {
        super(itemView);
        childName = (TextView) itemView.findViewById(R.id.childName);
    }

    @Override
    public void bind(final StudentsResponse.Student data, int position) {
        // Selection is cleared before the text is set because rows are reused; the adapter then
        // applies the real state through setChecked.
        childName.setSelected(false);
        childName.setText(data.name);
    }

    public void setChecked(boolean isChecked) {
        childName.setSelected(isChecked);
    }
}
