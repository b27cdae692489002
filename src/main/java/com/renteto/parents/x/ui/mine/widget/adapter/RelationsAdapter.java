/*
 * Lists relations as single-choice rows and tracks which one is chosen. getView lets the base
 * adapter produce the row, then reads the RelationViewHolder from the view's tag. It marks the row
 * selected when its code matches the selected relation's code. setSelectedRelation stores the item
 * at the given position and calls notifyDataSetChanged, so the visible rows are refreshed.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;

import java.util.List;

public class RelationsAdapter extends SimpleAdapter<Relation, RelationViewHolder> {

    private Relation selectedRelation;

    public RelationsAdapter(List<Relation> datas,Relation selectedRelation) {
        super(datas);
        // When no selection is given, the first relation is chosen, so the list must then be
        // non-empty.
        this.selectedRelation = selectedRelation==null?datas.get(0):selectedRelation;
    }

    @Override
    protected RelationViewHolder createViewHolder(LayoutInflater layoutInflater, int i) {
        return new RelationViewHolder(layoutInflater.inflate(R.layout.widget_relation, null));
    }

    @Override
    protected void onBindViewHolder(RelationViewHolder relationViewHolder, int i) {
        relationViewHolder.bind(getItem(i),i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        RelationViewHolder rvh= (RelationViewHolder) view.getTag();
        rvh.setSelectedStatus(isSelected(position));
        return view;
    }

    private boolean isSelected(int position) {
        // Matches by code compared with ==, not by object identity.
        return selectedRelation.getCode() == getItem(position).getCode();
    }

    public void setSelectedRelation(int position) {
        selectedRelation = getItem(position);
        notifyDataSetChanged();
    }
}
