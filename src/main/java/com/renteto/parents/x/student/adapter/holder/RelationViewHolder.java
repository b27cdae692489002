/*
 * Shows one relation option by name in a list row; selection is not set in bind but through
 * setSelectedStatus, which checks or unchecks both the text view and the checkbox together so they
 * stay in step.
 */
package com.renteto.parents.x.student.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.widget.adapter.Relation;

public class RelationViewHolder extends SimpleViewHolder<Relation> {
    CheckedTextView relationName = viewBy(R.id.relationName);
    CheckBox relationChecker = viewBy(R.id.relationChecker);
    public RelationViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Relation data, int position) {
        relationName.setText(data.getName());
    }

    public void setSelectedStatus(boolean isSelected){
        relationName.setChecked(isSelected);
        relationChecker.setChecked(isSelected);
    }
}
