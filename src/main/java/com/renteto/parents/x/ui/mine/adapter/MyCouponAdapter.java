/*
 * Shows coupons in a RecyclerView, one item_coupon_widget row per coupon, and reports taps to an
 * OnItemListener. onBind fills in the texts, then uses the constructor's couponOutDate flag and
 * the current edit mode to pick which badge and check mark appear, and resets the row's expandable
 * detail area to collapsed. notifyAdapter keeps mMyLiveList, the list passed back on item taps,
 * and setEditMode redraws every row. setOnClickListener has to be called before a row is tapped,
 * because the click handlers call the listener directly.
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

public class MyCouponAdapter extends BaseRecyclerAdapter<MyCouponResponse.Coupons.Coupon> {


    /**
     * Edit-mode value that hides the check mark. It is also the starting value of mEditMode, so
     * rows begin in this mode; any other value passed to setEditMode shows the check mark on
     * expired coupons.
     */
    private static final int MYLIVE_MODE_CHECK = 0;

    private OnItemListener mOnItemClickListener;


    private int mEditMode = MYLIVE_MODE_CHECK;
    private List<MyCouponResponse.Coupons.Coupon> mMyLiveList;
    /**
     * Fixed for the adapter's lifetime: true shows the expired badge on every row and allows the
     * check mark, and false hides the badge and shows the user icon.
     */
    private boolean couponOutDate;

    public MyCouponAdapter(boolean couponOutDate) {
        this.couponOutDate = couponOutDate;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_widget, parent, false);
        return new ViewHolder(layout);
    }

    /**
     * RealPosition is not used. The item click reads holder.getAdapterPosition() at tap time, so
     * the reported index follows any later insertions or removals.
     */
    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, int RealPosition, final MyCouponResponse.Coupons.Coupon data) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.couponDes.setText(data.goods_type_name);
        holder.tvCategoryName.setText(data.category_name);
        holder.tvCourseTypeName.setText(data.course_type_name);
        holder.validityDate.setText("有效期："+data.effective_date);
        // The amount is formatted through the mall_cost string resource, read from the application
        // context rather than the row's own context.
        holder.tvValue.setText(ParentApplication.getContext().getString(R.string.mall_cost,data.amount));

        if (couponOutDate) {
            holder.ivOutDate.setVisibility(View.VISIBLE);
            // Only expired coupons get a check mark, and only outside MYLIVE_MODE_CHECK. Its image
            // follows data.isSelect, which this adapter reads but never changes.
            if (mEditMode == MYLIVE_MODE_CHECK) {
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
                if (data.isSelect) {
                    holder.checkBox.setImageResource(R.mipmap.ic_checked);
                } else {
                    holder.checkBox.setImageResource(R.mipmap.ic_uncheck);
                }
            }
        } else {
            holder.ivOutDate.setVisibility(View.GONE);
            holder.ivUser.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current position and the whole list from notifyAdapter rather than
                // the coupon, so the listener looks up the item itself. The position can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMyLiveList);
            }
        });

        holder.ivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the coupon this row was last bound to and hands that object to the
                // listener, without any position lookup.
                mOnItemClickListener.onItemToUserListener(data);
            }
        });

        // Every bind starts the detail area collapsed with the tag "Gone". Without this, a
        // recycled row would keep the expanded state of the coupon it showed before.
        holder.ivArrow.setImageResource(R.mipmap.down_arrow);
        holder.llArrow.setVisibility(View.GONE);
        holder.RlDownNext.setTag("Gone");

        // Toggles the expandable detail section; the tag holds the current state.
        holder.RlDownNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact tag "Gone" expands the area; "VISIBLE" or any other tag collapses
                // it again.
                if (((String) holder.RlDownNext.getTag()).equals("Gone")) {
                    holder.ivArrow.setImageResource(R.mipmap.arrow_up);
                    holder.llArrow.setVisibility(View.VISIBLE);
                    holder.RlDownNext.setTag("VISIBLE");
                } else {
                    holder.ivArrow.setImageResource(R.mipmap.down_arrow);
                    holder.llArrow.setVisibility(View.GONE);
                    holder.RlDownNext.setTag("Gone");
                }
            }
        });
    }


    /**
     * With isAdd false the held list becomes the given object itself, so later changes the caller
     * makes show through. With isAdd true the items are appended to the list already held, so the
     * first page has to come with isAdd false. Both paths redraw every row.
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
     * Creates an empty list on first access if notifyAdapter has not set one, so callers never get
     * null, and a later notifyAdapter(..., true) appends to that list.
     */
    public List<MyCouponResponse.Coupons.Coupon> getMyLiveList() {
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }


    /**
     * Redraws every row so the check-mark branch in onBind follows the new mode.
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views. The constructor binds all annotated fields at once, so they are set
     * before onBind runs.
     */
    class ViewHolder extends BaseRecyclerAdapter<MyCouponResponse.Coupons.Coupon>.Holder {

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

    public void setOnClickListener(OnItemListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives row taps and user-icon taps; it is set through setOnClickListener.
     */
    public interface OnItemListener {
        void onItemClickListener(int position, List<MyCouponResponse.Coupons.Coupon> myLiveList);

        void onItemToUserListener(MyCouponResponse.Coupons.Coupon coupon);
    }
}
