/*
 * Shows a list of students as rows and highlights the one row whose id matches the stored
 * studentId. onCreate inflates one item layout per row and wraps it in a ChildViewHolder, whose
 * fields ButterKnife fills. onBind writes the name and picks the background colour. The caller
 * sets the selection through setStudentId.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class ChildSelectAdapter extends BaseRecyclerAdapter<StudentsResponse.Student> {
    /**
     * Id of the highlighted student. It is only read when rows are bound, so a new value shows
     * only on rows bound after it is set.
     */
    private String studentId;
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_child_item, parent, false);
        Holder holder = new ChildViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder optionViewHolder, int RealPosition, StudentsResponse.Student data) {
        ChildViewHolder holder = (ChildViewHolder) optionViewHolder;
        holder.childName.setText(data.name);
        // TextUtils.equals treats two nulls as equal, so a student with a null id is highlighted
        // while no selection is set. Rows are recycled, so the else branch must reset the colour;
        // otherwise a reused row could keep the highlight.
        if (TextUtils.equals(data.id,studentId)){
            holder.itemView.setBackgroundColor(Color.parseColor("#FDE8E8"));
        }else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    class ChildViewHolder extends Holder {
        @Bind(R.id.childName)
        TextView childName;


        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
