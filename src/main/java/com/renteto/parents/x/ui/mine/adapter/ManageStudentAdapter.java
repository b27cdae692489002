/*
 * Builds student rows from RollingCourse items for a management list. onCreate inflates
 * item_manage_student for each holder. onBind switches two views by position: the row at position
 * 0 shows currentStu and hides changeStu, and every other row shows changeStu and hides
 * currentStu.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.RollingCourseListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.ViewUtils;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class ManageStudentAdapter extends BaseRecyclerAdapter<RollingCourseListResponse.ResultBean.RollingCourse>{

    /**
     * Each field gets its view in the constructor through ButterKnife.bind, which uses the
     * matching ViewBinder.
     */
    class ViewHolder extends Holder {
        @Bind(R.id.ivChildPhoto)
        ImageView ivChildPhoto;
        @Bind(R.id.tvStuName)
        TextView tvStuName;
        @Bind(R.id.tvStuClass)
        TextView tvStuClass;
        @Bind(R.id.currentStu)
        TextView currentStu;
        @Bind(R.id.tvStuNo)
        TextView tvStuNo;
        @Bind(R.id.delete)
        TextView delete;
        @Bind(R.id.changeStu)
        TextView changeStu;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_student, parent, false);
        ViewHolder viewHolder = new ViewHolder(layout);
        return viewHolder;
    }

    /**
     * Turns off the lint check that flags a color resource id passed where a color value is
     * expected.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, RollingCourseListResponse.ResultBean.RollingCourse o) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // Only position 0 counts as the current student. With three rows, row 0 shows currentStu,
        // and rows 1 and 2 show changeStu.
        boolean isCurrentStu = RealPosition == 0;
        ViewUtils.setVisible(holder.currentStu,isCurrentStu);
        // The two views always take opposite visibility, so each row shows exactly one of them.
        ViewUtils.setVisible(holder.changeStu, !isCurrentStu);
    }
}
