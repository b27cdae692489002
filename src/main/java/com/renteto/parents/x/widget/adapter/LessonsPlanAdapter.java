/*
 * Shows one row per lesson plan: the lesson number as a label and a badge, plus a schedule line of
 * date, weekday and class time. Finished lessons are shown disabled, and the badge text shrinks as
 * the number gains digits. setData swaps the list by reference and refreshes the view.
 */
package com.renteto.parents.x.widget.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.DataUtils;

import java.util.List;

public class LessonsPlanAdapter extends BaseAdapter {

    private List<GoodsDetailResponse.Result.LessonPlan> timePlans;
    private LayoutInflater layoutInflater;

    public LessonsPlanAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<GoodsDetailResponse.Result.LessonPlan> timePlans) {
        this.timePlans = timePlans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return DataUtils.getSize(timePlans);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final GoodsDetailResponse.Result.LessonPlan lessonPlan = timePlans.get(position);
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.widget_lesson_plan_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.lessonOrder = ((TextView) convertView.findViewById(R.id.lessonOrder));
            viewHolder.lessonTimePlan = ((TextView) convertView.findViewById(R.id.lessonTimePlan));
            viewHolder.tvOrder = ((TextView) convertView.findViewById(R.id.tvOrder));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = ((ViewHolder) convertView.getTag());
        }
        //区分不同的课时显示不同的字号
        if (position < 9) {
            viewHolder.tvOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        }else if (position < 99){
            viewHolder.tvOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
        }else{
            viewHolder.tvOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6f);
        }
        // Position 0 gives "第1课时".
        viewHolder.lessonOrder.setText("第" + (position + 1) + "课时");
        viewHolder.tvOrder.setText(String.valueOf(position + 1));
        //已结束的课时设置为不可用
        if ("1".equals(lessonPlan.is_finished)) {
            viewHolder.lessonTimePlan.setEnabled(false);
            viewHolder.lessonOrder.setEnabled(false);
            viewHolder.tvOrder.setEnabled(false);
        } else {
            viewHolder.tvOrder.setEnabled(true);
            viewHolder.lessonOrder.setEnabled(true);
            viewHolder.lessonTimePlan.setEnabled(true);
        }
        // The three fields are joined with two spaces, and goods_week follows the weekday
        // character; for example, open_date "D", goods_week "3" and class_time "T" give "D  周3
        // T".
        viewHolder.lessonTimePlan.setText(
                lessonPlan.open_date + "  周" + lessonPlan.goods_week + "  " + lessonPlan.class_time
        );
        return convertView;
    }

    /**
     * Stored in the row's tag so recycled rows reuse the three looked-up TextViews.
     */
    static class ViewHolder {
        private TextView lessonOrder;
        private TextView tvOrder;
        private TextView lessonTimePlan;
    }
}
