/*
 * Shows one relation as a row whose name and checkbox are bound through ButterKnife in the
 * constructor. bind only sets the name. The adapter then applies selection through
 * setSelectedStatus, which checks or unchecks both views together to keep them in step.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class RelationViewHolder extends SimpleViewHolder<Relation> {
    @Bind(R.id.relationName) CheckedTextView relationName;
    @Bind(R.id.relationChecker) CheckBox relationChecker;

    public RelationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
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
