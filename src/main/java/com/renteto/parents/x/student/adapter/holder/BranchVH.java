/*
 * Binds one campus entry from a branch-list response into a list row, showing only its campus name
 * in the single text view looked up when the holder is built.
 */
package com.renteto.parents.x.student.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class BranchVH extends SimpleViewHolder<BranchListResponse.ResultBean.DataBean.CampuslistBean> {

    private TextView name = viewBy(R.id.name);

    public BranchVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(BranchListResponse.ResultBean.DataBean.CampuslistBean data, int position) {
        name.setText(data.campus_name);
    }
}
