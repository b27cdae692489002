/*
 * Shows a course plan as a RecyclerView list, one row per result, with a counter, course name,
 * unit name and action label. The label text comes from a static table keyed by the result's live
 * status. Tapping the label passes that row's result to the single listener set through
 * setOnItemLookCourseClickListener. The view holder wires each row's views through ButterKnife.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.LookCoursePlanResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.TipView;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

public class LookCoursePlanAdapter extends BaseRecyclerAdapter<LookCoursePlanResponse.Result> {
    /**
     * Maps live status codes to label text: "1" means enter classroom, "2" not started, "3" course
     * replay and "4" refunded. The map is public and static, so every adapter instance shares it
     * and any code can change it.
     */
    public static Map<String, String> map = new HashMap<>();
    private OnItemLookCoursePlayBackClickListener onItemLookCoursePlayBackClickListener;

    static {
        map.put("1", "进入教室");
        map.put("2", "未开始");
        map.put("3", "课程回放");
        map.put("4", "已退费");
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_look_courseplan_item, parent, false);
        return new LookCoursePlanAdapterViewHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final LookCoursePlanResponse.Result data) {
        final LookCoursePlanAdapterViewHolder coursePlanAdapterViewHolder = (LookCoursePlanAdapterViewHolder) viewHolder;
        coursePlanAdapterViewHolder.tipLookcourseCount.setText(RealPosition + 1);
        coursePlanAdapterViewHolder.tvCourseName.setText(data.getLive_category());
        coursePlanAdapterViewHolder.tvUnitName.setText(data.getUnit_name());
        // Only status codes found in the map set the label text.
        if (map.containsKey(data.getLive_status())) {
            coursePlanAdapterViewHolder.tvCoursePlayback.setText(map.get(data.getLive_status()));
        }
        //进入课程
        coursePlanAdapterViewHolder.tvCoursePlayback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be registered before any
                // row's label can be clicked.
                onItemLookCoursePlayBackClickListener.OnItemLookCoursePlayBackClick(data);
            }
        });


    }

    public void setOnItemLookCourseClickListener(OnItemLookCoursePlayBackClickListener onItemLookCoursePlayBackClickListener) {
        this.onItemLookCoursePlayBackClickListener = onItemLookCoursePlayBackClickListener;
    }

    public interface OnItemLookCoursePlayBackClickListener {
        void OnItemLookCoursePlayBackClick(LookCoursePlanResponse.Result data);
    }

    /**
     * This is an inner, non-static class tied to the adapter, and its constructor fills the four
     * annotated fields through the matching ViewBinder.
     */
    class LookCoursePlanAdapterViewHolder extends BaseRecyclerAdapter<LookCoursePlanResponse.Result>.Holder {
        @Bind(R.id.tip_lookcourse_count)
        TipView tipLookcourseCount;
        @Bind(R.id.tv_course_name)
        TextView tvCourseName;
        @Bind(R.id.tv_unit_name)
        TextView tvUnitName;
        @Bind(R.id.tv_course_playback)
        TextView tvCoursePlayback;

        public LookCoursePlanAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
