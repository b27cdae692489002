/*
 * Shows one row per merchant order: its campus name and a two-colour summary of course count and
 * total amount. Each row also has a submit button that reports the row's index to the listener
 * given at construction. setData swaps the list by reference and refreshes the view.
 */
package com.renteto.parents.x.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.common.utils.ColorPhraseUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.entity.MerchantOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class SimpleAdapter extends BaseAdapter {

    /**
     * Starts as an empty list so getCount works before setData is first called.
     */
    private List<MerchantOrderEntity> merchantOrderList = new ArrayList<>();
    private OnItemSubmitClickListener onItemSubmitClickListener;
    private LayoutInflater layoutInflater;


    /**
     * The listener is kept for the adapter's whole lifetime and receives every row's submit tap.
     */
    public SimpleAdapter(Context context, OnItemSubmitClickListener onItemSubmitClickListener) {
        this.onItemSubmitClickListener = onItemSubmitClickListener;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<MerchantOrderEntity> merchantOrderList) {
        this.merchantOrderList = merchantOrderList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return merchantOrderList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_suborder_pop, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_submit = ((TextView) convertView.findViewById(R.id.tv_submit));
            viewHolder.tv_course_name = ((TextView) convertView.findViewById(R.id.tv_course_name));
            viewHolder.tv_course_details = ((TextView) convertView.findViewById(R.id.tv_course_details));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = ((ViewHolder) convertView.getTag());
        }
        MerchantOrderEntity merchantOrderEntity = merchantOrderList.get(position);
        viewHolder.tv_course_name.setText(merchantOrderEntity.campus_name);
        // The count and the amount are wrapped in braces, and withSeparator("{}") names those
        // braces as the delimiters, with red for the inner parts and gray for the rest. For
        // example, 3 sub-goods and a total of 120 give "共{3}门课程 ,合计：{￥120}" with "3" and "￥120" in
        // red.
        CharSequence disCountFormatted = ColorPhraseUtils.from(
                "共{" + merchantOrderEntity.subGoodsIDList.size() + "}门课程 ,合计：{￥" + merchantOrderEntity.totelAmount + "}")
                .withSeparator("{}")
                .innerColor(Color.parseColor("#ef4040"))
                .outerColor(Color.parseColor("#666666"))
                .format();
        viewHolder.tv_course_details.setText(disCountFormatted);
        // The listener is replaced on each bind, so a recycled row reports its current position,
        // not the one it was first built for.
        viewHolder.tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSubmitClickListener.onSubmit(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_submit;
        private TextView tv_course_name;
        private TextView tv_course_details;
    }

    /**
     * Only the row index is passed, so the implementer looks up the order in its own copy of the
     * list.
     */
    public interface OnItemSubmitClickListener {
        void onSubmit(int position);
    }
}
