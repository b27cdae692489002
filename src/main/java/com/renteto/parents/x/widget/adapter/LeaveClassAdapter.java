/*
 * List adapter that shows one row per leave course with only its goods_name; setData swaps the
 * list and refreshes any attached list view.
 */
package com.renteto.parents.x.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.api.response.LeaveCourseResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.DataUtils;

import java.util.List;

public class LeaveClassAdapter extends BaseAdapter {

    private List<LeaveCourseResponse.ResultBean.LeaveCourse> timePlans;
    private LayoutInflater layoutInflater;

    public LeaveClassAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept by reference, and notifyDataSetChanged makes the view ask again for the
     * count and rows.
     */
    public void setData(List<LeaveCourseResponse.ResultBean.LeaveCourse> timePlans) {
        this.timePlans = timePlans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count comes from DataUtils.getSize; getView is only asked for positions below it, so
        // timePlans.get stays in range.
        return DataUtils.getSize(timePlans);
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself rather than the course at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final LeaveCourseResponse.ResultBean.LeaveCourse lessonPlan = timePlans.get(position);
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the parent's layout params, and
            // the list itself attaches the row.
            convertView = layoutInflater.inflate(R.layout.widget_leave_class, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvClassName = ((TextView) convertView.findViewById(R.id.tvClassName));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = ((ViewHolder) convertView.getTag());
        }
        viewHolder.tvClassName.setText(lessonPlan.goods_name);
        return convertView;
    }

    /**
     * Stored in the row's tag so recycled rows reuse the looked-up TextView.
     */
    static class ViewHolder {
        private TextView tvClassName;
    }
}
