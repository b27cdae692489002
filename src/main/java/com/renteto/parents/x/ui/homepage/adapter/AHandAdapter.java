/*
 * Shows renewal offers in a RecyclerView. onCreate inflates item_course_ahand into a ViewHolder,
 * whose constructor lets ButterKnife fill its view fields, and onBind writes one Renewal's text
 * into them. A tap on the row's login button goes to the OnBuyCourse callback registered through
 * setBuyCourse, together with the Renewal bound to that row.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.RollRenewalResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.utils.background.view.BLButton;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class AHandAdapter extends BaseRecyclerAdapter<RollRenewalResponse.ResultBean.Renewal> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_course_ahand, parent, false);
        return new ViewHolder(layout);
    }


    public void setBuyCourse(OnBuyCourse buyCourse) {
        this.buyCourse = buyCourse;
    }

    /**
     * Optional purchase callback; while it is null, taps on the button do nothing.
     */
    private OnBuyCourse buyCourse;

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final RollRenewalResponse.ResultBean.Renewal data) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvTitle.setText(data.goods_name);
        holder.tvCourseName.setText(data.course_name);
        holder.tvCourseDate.setText(data.class_time);
        holder.tvCourseLocation.setText(data.campus_address);
        holder.tvTimeTable.setText(data.start_end_time);
        holder.tvPrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, data.total_amount));
        // A fresh listener is set on every bind because holders are reused across rows. It
        // captures this call's data, so the callback receives the item currently shown rather than
        // one from an earlier position.
        holder.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyCourse != null) {
                    buyCourse.onBuy(data);
                }
            }
        });
    }

    /**
     * Fields stay package-private so the matching ViewBinder can assign them directly.
     */
    class ViewHolder extends BaseRecyclerAdapter.Holder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvCourseName)
        TextView tvCourseName;
        @Bind(R.id.tvCourseDate)
        TextView tvCourseDate;
        @Bind(R.id.tvTimeTable)
        TextView tvTimeTable;
        @Bind(R.id.tvCourseLocation)
        TextView tvCourseLocation;
        @Bind(R.id.tvPrice)
        TextView tvPrice;
        @Bind(R.id.login)
        BLButton login;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnBuyCourse {
        void onBuy(RollRenewalResponse.ResultBean.Renewal data);
    }
}
