/*
 * Lists lessons that can be chosen for leave, each row showing a formatted lesson count, an
 * opening date and a check image drawn from the item's isSelect flag. The adapter sets no click
 * handlers, so whatever changes isSelect must then refresh the adapter for the image to follow.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.LeaveClassResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectLeaveAdapter extends BaseRecyclerAdapter<LeaveClassResponse.ResultBean.LeaveClass> {

    private static final int MYLIVE_MODE_CHECK = 0;
    private List<LeaveClassResponse.ResultBean.LeaveClass> leaveList;
    private int mEditMode = MYLIVE_MODE_CHECK;


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_widget, parent, false);
        return new ViewHolder(layout);
    }


    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, int RealPosition, LeaveClassResponse.ResultBean.LeaveClass data) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // leaveCount is a format resource filled with lesson_num.
        holder.tvCourse.setText(ParentApplication.getContext().getString(R.string.leaveCount, data.lesson_num));
        holder.tvCourseDate.setText(data.open_date);
            // Both branches set the image so a recycled holder never keeps the previous item's
            // check state.
            if (data.isSelect) {
                holder.checkBox.setImageResource(R.mipmap.ic_checked);
            } else {
                holder.checkBox.setImageResource(R.mipmap.ic_uncheck);
            }
    }

    /**
     * A non-add call stores the caller's list itself. An add call appends to the current list,
     * which needs an earlier non-add call or getLeaveList to exist. Both paths rebind all rows.
     */
    public void notifyAdapter(List<LeaveClassResponse.ResultBean.LeaveClass> myLeaveList, boolean isAdd) {
        if (!isAdd) {
            leaveList = myLeaveList;
        } else {
            leaveList.addAll(myLeaveList);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first use so callers never receive null; later add calls append to
     * this same list.
     */
    public List<LeaveClassResponse.ResultBean.LeaveClass> getLeaveList() {
        if (leaveList == null) {
            leaveList = new ArrayList<>();
        }
        return leaveList;
    }


    /**
     * Stores the mode and triggers a full rebind.
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }

    class ViewHolder extends Holder {

        @Bind(R.id.tvCourse)
        TextView tvCourse;
        @Bind(R.id.checkBox)
        ImageView checkBox;
        @Bind(R.id.tvCourseDate)
        TextView tvCourseDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
