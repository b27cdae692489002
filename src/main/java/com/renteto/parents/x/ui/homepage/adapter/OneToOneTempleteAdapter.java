/*
 * Renders one-to-one course goods as recycler rows. onCreate inflates the template item layout
 * into an OtoTempleteViewHolder. onBind sets the title from oto_name and jie from floor_price,
 * then rebuilds the flow layout with one small text view for each entry in lable.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

/**
 * 一对一
 */
public class OneToOneTempleteAdapter extends BaseRecyclerAdapter<GetOtoGoodsListResponse.Result.GetOtoGoods> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        final View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_to_one_templete, parent, false);
        return new OtoTempleteViewHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, GetOtoGoodsListResponse.Result.GetOtoGoods data) {
        OtoTempleteViewHolder holder = (OtoTempleteViewHolder) viewHolder;
        holder.title.setText(data.oto_name);
        holder.jie.setText(data.floor_price);
        //清空
        holder.oFlowLayout.removeAllViews();
        // A null or empty lable leaves the flow layout empty. For example, lable ["A", "B"] adds
        // two text views, each with 5dp right and 6dp bottom margins converted to pixels by
        // Utils.dp2px.
        if (data.lable != null && !data.lable.isEmpty()) {
            String[] m = data.lable.toArray(new String[data.lable.size()]);
            for (String s : m) {
                // This is inflated with no parent, so the XML root's layout params are not
                // applied; the params set just below take their place.
                TextView textView = (TextView) View.inflate(ParentApplication.getContext(), R.layout.refund_reason_text_one, null);
                textView.setText(s);
                // The right and bottom margins make the horizontal and vertical gaps between
                // neighbouring labels.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = Utils.dp2px(ParentApplication.getContext(), 5);
                layoutParams.bottomMargin = Utils.dp2px(ParentApplication.getContext(), 6);
                textView.setLayoutParams(layoutParams);
                holder.oFlowLayout.addView(textView);
            }
        }

    }

    class OtoTempleteViewHolder extends Holder {
        @Bind(R.id.oFlowLayout)
        FlowLayout oFlowLayout;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.jie)
        TextView jie;

        public OtoTempleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
