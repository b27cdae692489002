/*
 * Shows a list of Relation choices with exactly one marked as selected, which is matched by code.
 * Selection starts at the given relation or the first item. The mark is reapplied in getView on
 * every row draw, so setSelectedRelation only has to change the field and notify.
 */
package com.renteto.parents.x.student.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.holder.RelationViewHolder;
import com.renteto.parents.x.ui.mine.widget.adapter.Relation;

import java.util.List;

public class RelationsAdapter extends SimpleAdapter<Relation, RelationViewHolder> {
    private Relation selectedRelation;

    public RelationsAdapter(List<Relation> datas, Relation selectedRelation) {
        super(datas);
        // With no relation given the first item is the default, so the list must then be
        // non-empty.
        this.selectedRelation = selectedRelation == null ? datas.get(0) : selectedRelation;
    }

    @Override
    protected RelationViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        return new RelationViewHolder(inflater.inflate(R.layout.widget_relation, null));
    }

    @Override
    protected void onBindViewHolder(RelationViewHolder vh, int position) {
        vh.bind(getItem(position), position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Assumes SimpleAdapter stores the RelationViewHolder as the view's tag; reapplying the
        // state here also resets recycled rows.
        RelationViewHolder rvh = (RelationViewHolder) view.getTag();
        rvh.setSelectedStatus(isSelected(position));
        return view;
    }

    private boolean isSelected(int position) {
        // Rows are compared by code, not by object identity, so a relation built separately with
        // the same code still shows as selected.
        return selectedRelation.getCode() == getItem(position).getCode();
    }

    public void setSelectedRelation(int position) {
        selectedRelation = getItem(position);
        notifyDataSetChanged();
    }

}
