/*
 * Shows finished live-stream courses in a RecyclerView, one row per
 * FinishLiveStreamResponse.Result.Data item. onCreate inflates the row, and its holder binds the
 * views. onBind fills the views from the item and picks the status badge from the live status.
 * Taps on the view-course text go to the listener given through setOnItemLookCourseClickListener,
 * which the adapter reads only when a tap happens.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.FinishLiveStreamResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class FinishLiveStreamAdapter extends BaseRecyclerAdapter<FinishLiveStreamResponse.Result.Data> {
    /**
     * Read inside the click handler at tap time, so it must be set before a user can tap. A null
     * value makes the tap throw a NullPointerException.
     */
    private OnItemLookCourseClickListener onItemLookCourseClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the parent's layout params apply while the
        // RecyclerView itself adds the row.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_finish_livestream_item,parent,false);
        return new FinishLiveStreamViewHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final FinishLiveStreamResponse.Result.Data data) {
        FinishLiveStreamViewHolder finishLiveStreamViewHolder = (FinishLiveStreamViewHolder)viewHolder;
        GlideUtil.load(ParentApplication.getContext(), data.getTeacher_photo()
                , finishLiveStreamViewHolder.imgTeacherPhoto
                , new RequestOptions()
                        .placeholder(R.mipmap.ic_default_child)
                        .error(R.mipmap.ic_default_child));
        finishLiveStreamViewHolder.tvTeacherName.setText(data.getTeacher_name());
        finishLiveStreamViewHolder.tvCourseName.setText(data.getGoods_name());
        // Joins week and time with one space; for example "Mon" and "10:00" give "Mon 10:00".
        finishLiveStreamViewHolder.tvPlanTime.setText(data.getWeek()+" "+data.getTime());
        finishLiveStreamViewHolder.tvStartTime.setText("开课时间："+data.getOpen_data_section());
        // Hidden first on every bind because rows are reused, and only the status "4" branch below
        // shows it again.
        finishLiveStreamViewHolder.tvRetureMoney.setVisibility(View.GONE);
        finishLiveStreamViewHolder.tvSeeCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemLookCourseClickListener.OnItemLookCourseClick(data);
            }
        });
        // Status "4" shows the refund line with quit_time and the refund icon, and "3" sets the
        // finished icon. For any other or empty status, imgSign keeps the image it already had.
        if(data != null && !TextUtils.isEmpty(data.getLive_status()) && "4".equals(data.getLive_status())){
            finishLiveStreamViewHolder.tvRetureMoney.setVisibility(View.VISIBLE);
            finishLiveStreamViewHolder.tvRetureMoney.setText("退费时间：" + data.getQuit_time());
            finishLiveStreamViewHolder.imgSign.setImageResource(R.mipmap.return_money_icon);
        }else if(data != null && !TextUtils.isEmpty(data.getLive_status()) && "3".equals(data.getLive_status())) {
            finishLiveStreamViewHolder.imgSign.setImageResource(R.mipmap.finish_course_icon);
        }
    }

    class FinishLiveStreamViewHolder extends Holder{
        @Bind(R.id.img_teacher_photo)
        CircleImageView imgTeacherPhoto;
        @Bind(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @Bind(R.id.tv_course_name)
        TextView tvCourseName;
        @Bind(R.id.tv_plan_time)
        TextView tvPlanTime;
        @Bind(R.id.tv_start_time)
        TextView tvStartTime;
        @Bind(R.id.tv_see_course)
        TextView tvSeeCourse;
        @Bind(R.id.tv_reture_money)
        TextView tvRetureMoney;
        @Bind(R.id.img_sign)
        ImageView imgSign;

        public FinishLiveStreamViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder.
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnItemLookCourseClickListener(
                            OnItemLookCourseClickListener onItemLookCourseClickListener){
        this.onItemLookCourseClickListener = onItemLookCourseClickListener;
    }

    /**
     * Callback for taps on a row's view-course text; it receives that row's data item.
     */
    public interface OnItemLookCourseClickListener{
        void OnItemLookCourseClick(FinishLiveStreamResponse.Result.Data data);
    }
}
