/*
 * Holds the views of one header row in a RecyclerView list so that an adapter can fill them
 * without looking them up again. The constructor hands the row to the base class, which sets
 * itemView. It then resolves all ten child views by id once. Whoever binds the row writes to the
 * public fields directly.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.x.R;

public class HeaderHolder extends RecyclerView.ViewHolder {
    public TextView classStatus;
    public ImageView ivView;
    public TextView tvClassName;
    public TextView tvStarDate;
    public TextView tvEndDate;
    public TextView classTime;
    public TextView tvBaoDu;
    public TextView tvXiaoHao;
    public TextView tvDaiBu;
    public TextView tvGuoqi;

    public HeaderHolder(View itemView) {
        super(itemView);
        initView();
    }

    /**
     * Must run after super(itemView), because itemView is only set by that call. An id missing
     * from the layout leaves its field null.
     */
    private void initView() {
        classStatus = (TextView) itemView.findViewById(R.id.classStatus);
        ivView = (ImageView) itemView.findViewById(R.id.iv_open);
        tvClassName = (TextView) itemView.findViewById(R.id.tvClassName);
        tvStarDate = (TextView) itemView.findViewById(R.id.tvStarDate);
        tvEndDate = (TextView) itemView.findViewById(R.id.tvEndDate);
        classTime = (TextView) itemView.findViewById(R.id.classTime);
        tvBaoDu = (TextView) itemView.findViewById(R.id.tvBaoDu);
        tvXiaoHao = (TextView) itemView.findViewById(R.id.tvXiaoHao);
        tvDaiBu = (TextView) itemView.findViewById(R.id.tvDaiBu);
        tvGuoqi = (TextView) itemView.findViewById(R.id.tvGuoqi);
    }
}
