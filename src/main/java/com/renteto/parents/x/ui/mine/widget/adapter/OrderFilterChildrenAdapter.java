/*
 * Lists at most eight students for an order filter and highlights one chosen student. getView lets
 * the base adapter produce the row, then reads the holder from the view's tag and sets its checked
 * state from the current selection. setSelectedChildren and clearSelected both store the selection
 * and call notifyDataSetChanged, so the visible rows are refreshed with the new state.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;

import java.util.List;

public class OrderFilterChildrenAdapter extends SimpleAdapter<StudentsResponse.Student, OrderFilterChildViewHolder> {
    private StudentsResponse.Student selectedChild;
    final int MAX_CHILDREN_AMOUNT=8;
    public OrderFilterChildrenAdapter(List<StudentsResponse.Student> datas) {
        super(datas);
    }


    @Override
    protected OrderFilterChildViewHolder createViewHolder(LayoutInflater layoutInflater, int i) {
        return new OrderFilterChildViewHolder(layoutInflater.inflate(R.layout.widget_order_filter_child, null));
    }

    @Override
    protected void onBindViewHolder(OrderFilterChildViewHolder vh, int i) {
        vh.bind(getItem(i),i);
    }

    @Override
    public int getCount() {

        // Caps the row count: with ten students the base count is 10, which exceeds
        // MAX_CHILDREN_AMOUNT, so only the first eight are shown.
        int inSize=super.getCount();

        if (inSize>MAX_CHILDREN_AMOUNT){
            inSize=8;
        }

        return inSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        OrderFilterChildViewHolder ofcvh= (OrderFilterChildViewHolder) view.getTag();
        ofcvh.setChecked(isChecked(position));
        return view;
    }

    private boolean isChecked(int position) {
        // Compares by reference, so the selected student must be the very object held in the list,
        // not an equal copy.
        return selectedChild != null && selectedChild == getItem(position);
    }

    public void setSelectedChildren(StudentsResponse.Student child){
        selectedChild = child;
        notifyDataSetChanged();
    }

    public void clearSelected(){
        setSelectedChildren(null);
    }
}
