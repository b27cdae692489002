/*
 * Feeds year options to a spinner, showing each option's name in the same single-text item_campus
 * row as the campus and season adapters. The constructor keeps the list it is given by reference,
 * so later changes to it appear after notifyDataSetChanged. Row views are recycled through a
 * tagged ViewHolder. BaseAdapter builds dropdown rows with getView by default, so the spinner and
 * its dropdown look the same.
 */
package com.renteto.parents.x.invoice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.api.response.InvoiceCourseFilterResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * year factor spinner adapter
 */

public class SpinnerYearAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list, so the argument must not be null or getCount will
     * fail.
     */
    List<InvoiceCourseFilterResponse.Result.YearFactor> yearFactors = new ArrayList<>();

    private Context context;

    public SpinnerYearAdapter(Context context, List<InvoiceCourseFilterResponse.Result.YearFactor> yearFactors) {
        this.context = context;
        this.yearFactors = yearFactors;
    }

    @Override
    public int getCount() {
        return yearFactors.size();
    }

    @Override
    public Object getItem(int position) {
        return yearFactors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InvoiceCourseFilterResponse.Result.YearFactor campus = yearFactors.get(position);
        ViewHolder viewHolder = null;
        // Only a new row is inflated and tagged with a holder. A recycled row reuses its tagged
        // holder and skips findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_campus, null);
            viewHolder.campusText = (TextView) convertView.findViewById(R.id.campusText);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.campusText.setText(campus.name);
        return convertView;
    }


    static class ViewHolder {
        TextView campusText;
    }
}
