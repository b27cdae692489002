/*
 * Lists one-to-one course goods in a RecyclerView. The items are kept in mModels, and each
 * OneToOneVH fills its own views from its model through load. Tapping a row opens
 * OneToOneDetailsActivity for that row's oto_id, which requires the constructor's Context to be an
 * Activity. The IAdapterData methods append to, replace or clear the list, and every change except
 * clean calls notifyDataSetChanged.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.OneToOneVH;
import com.renteto.parents.x.ui.homepage.base.IAdapterData;
import com.renteto.parents.x.ui.timetable.activity.OneToOneDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:一对一课程
 */
public class  OneToOneAdapter extends RecyclerView.Adapter<OneToOneVH>
        implements IAdapterData<GetOtoGoodsListResponse.Result.GetOtoGoods> {

    List<GetOtoGoodsListResponse.Result.GetOtoGoods> mModels = new ArrayList<>();
    Context mContext;

    public OneToOneAdapter(Context context) {
        mContext = context;
    }

    @Override
    public OneToOneVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_to_one, parent, false);
        return new OneToOneVH(view);
    }

    @Override
    public void onBindViewHolder(final OneToOneVH holder, int position) {
        // The holder keeps its model so the click handler reads whatever record is bound when the
        // tap happens, even after the holder has been rebound.
        holder.model = mModels.get(position);
        holder.load(mContext);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException unless the Context given to the constructor
                // is an Activity.
                OneToOneDetailsActivity.startFrom((Activity) mContext, holder.model.oto_id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    @Override
    public void addData(List<GetOtoGoodsListResponse.Result.GetOtoGoods> data) {
        mModels.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void addData(GetOtoGoodsListResponse.Result.GetOtoGoods data) {
        mModels.add(data);
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<GetOtoGoodsListResponse.Result.GetOtoGoods> data) {
        if (data != null) {
            // Adopts the caller's list itself, so later changes the caller makes to it show up
            // here; a null argument keeps the current items but still notifies.
            mModels = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        // Empties the list without notifying, so the screen keeps the old rows until a later
        // addData or refresh call notifies.
        mModels.clear();
    }
}
