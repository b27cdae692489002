/*
 * Adapts a list of goods to campus course rows through SimpleRVAdapter. onCreateViewHolder
 * inflates widget_campus_course into a CampusCourseVH. onBindViewHolder binds the item and
 * attaches a click listener that reports the item and its position to the callback given at
 * construction.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.CampusCourseVH;

import java.util.List;

/**
 * @desc 校区课程适配器
 */
public class CampusCourseAdapter extends SimpleRVAdapter<GoodsResponse.Result.Goods, CampusCourseVH> {


    private static final String TAG = "CampusCourseAdapter";
    /**
     * May be null; clicks are then ignored.
     */
    private OnItemClickCallback onItemClickCallback;


    public CampusCourseAdapter(List<GoodsResponse.Result.Goods> dataList, OnItemClickCallback onItemClickCallback) {
        super(dataList);
        this.onItemClickCallback = onItemClickCallback;
    }


    @Override
    public CampusCourseVH onCreateViewHolder(LayoutInflater inflater, int viewType) {
        return new CampusCourseVH(inflater.inflate(R.layout.widget_campus_course, null));
    }

    @Override
    public void onBindViewHolder(CampusCourseVH holder, final int position) {
        holder.bind(getItem(position), position, true);
        // A new listener is set on every bind. It captures the position at bind time and calls
        // getItem again when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickCallback != null)
                    onItemClickCallback.onItemClicked(getItem(position), position);
            }
        });
    }
}
