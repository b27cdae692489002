/*
 * Shows coupons as selectable RecyclerView rows, each with a check image, a formatted amount, a
 * validity line and a collapsible detail section. onBind fills a recycled ViewHolder from one
 * coupon and installs two handlers: a row click passed to the registered OnItemListener, and a
 * header click that toggles the details. notifyAdapter and getMyLiveList keep the list that the
 * row click hands to the listener.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponAdapter extends BaseRecyclerAdapter<MyCouponResponse.Coupons.Coupon> {

    /**
     * Must be set through setOnClickListener before any row is clicked, because the row handler
     * calls it directly.
     */
    private OnItemListener mOnItemClickListener;

    private static final int MYLIVE_MODE_CHECK = 0;
    private List<MyCouponResponse.Coupons.Coupon> mMyLiveList;
    private int mEditMode = MYLIVE_MODE_CHECK;
    private boolean couponOutDate;


    public SelectCouponAdapter(boolean couponOutDate) {
        this.couponOutDate=couponOutDate;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // With attachToRoot false the row takes its layout params from parent, while RecyclerView
        // attaches the row itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_widget, parent, false);
        return new ViewHolder(layout);
    }


    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, int RealPosition, MyCouponResponse.Coupons.Coupon data) {
       final MyCouponResponse.Coupons.Coupon coupon = data;
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.couponDes.setText(coupon.goods_type_name);
        holder.tvCategoryName.setText(coupon.category_name);
        holder.tvCourseTypeName.setText(coupon.course_type_name);
        holder.validityDate.setText("有效期："+coupon.effective_date);
        holder.tvValue.setText(ParentApplication.getContext().getString(R.string.mall_cost, coupon.amount));

        holder.checkBox.setVisibility(View.VISIBLE);
            // Both branches set an image because holders are recycled; without the else an
            // unselected coupon could keep a previous item's check.
            if (data.isSelect) {
                holder.checkBox.setImageResource(R.mipmap.ic_checked);
            } else {
                holder.checkBox.setImageResource(R.mipmap.ic_uncheck);
            }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it follows inserts and
                    // removals, and it is RecyclerView.NO_POSITION (-1) while a layout change is
                    // pending.
                    mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMyLiveList);
            }
        });

        // Each bind resets the row to collapsed, tagged "Gone", so a recycled holder never shows
        // another coupon's open details.
        holder.ivArrow.setImageResource(R.mipmap.down_arrow);
        holder.llArrow.setVisibility(View.GONE);
        holder.RlDownNext.setTag("Gone");
        holder.RlDownNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag decides the direction: "Gone" expands the details and stores "VISIBLE",
                // and any other tag collapses them and stores "Gone". Two clicks on a fresh row
                // open it and then close it.
                if(((String) holder.RlDownNext.getTag()).equals("Gone")){
                    holder.ivArrow.setImageResource(R.mipmap.arrow_up);
                    holder.llArrow.setVisibility(View.VISIBLE);
                    holder.RlDownNext.setTag("VISIBLE");
                }else {
                    holder.ivArrow.setImageResource(R.mipmap.down_arrow);
                    holder.llArrow.setVisibility(View.GONE);
                    holder.RlDownNext.setTag("Gone");
                }
            }
        });
    }

    /**
     * With isAdd false the caller's list itself is stored; with isAdd true the items are appended
     * to the current list, which must already exist. Both paths rebind every row.
     */
    public void notifyAdapter(List<MyCouponResponse.Coupons.Coupon> myLiveList, boolean isAdd) {
        if (!isAdd) {
            mMyLiveList = myLiveList;
        } else {
            mMyLiveList.addAll(myLiveList);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first use so callers never get null, and returns the held list, not
     * a copy.
     */
    public List<MyCouponResponse.Coupons.Coupon> getMyLiveList() {
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }


    public void setEditMode(int editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnItemListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemListener {
        void onItemClickListener(int position, List<MyCouponResponse.Coupons.Coupon> list);
    }


    class ViewHolder extends Holder {

        @Bind(R.id.validityDate)
        TextView validityDate;
        @Bind(R.id.couponDes)
        TextView couponDes;
        @Bind(R.id.tvValue)
        TextView tvValue;
        @Bind(R.id.ivUser)
        ImageView ivUser;
        @Bind(R.id.ivOutDate)
        ImageView ivOutDate;
        @Bind(R.id.checkBox)
        ImageView checkBox;
        @Bind(R.id.RlDownNext)
        RelativeLayout RlDownNext;
        @Bind(R.id.ivArrow)
        ImageView ivArrow;
        @Bind(R.id.llArrow)
        LinearLayout llArrow;
        @Bind(R.id.tvCategoryName)
        TextView tvCategoryName;
        @Bind(R.id.tvCourseTypeName)
        TextView tvCourseTypeName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
