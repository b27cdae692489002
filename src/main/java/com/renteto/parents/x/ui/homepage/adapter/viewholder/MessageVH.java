/*
 * Renders one notification in a message list and makes the row open the screen that matches the
 * notification's push_type. The owner sets the public model field and then calls load. load fills
 * the text, time and read state, picks the icon and installs a click listener, and each click
 * marks the row as read on screen before starting another activity. load assumes that model and
 * its push_type are non-null. It also assumes the context passed in is an Activity, because every
 * click handler casts it.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.MainAdapter;
import com.renteto.parents.x.ui.homepage.activity.LessonAndCommentActivity;
import com.renteto.parents.x.ui.homepage.base.MyViewHolder;
import com.renteto.parents.x.ui.mine.activity.ApplyRefundDetailActivity;
import com.renteto.parents.x.ui.mine.activity.AttendanceDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.TimeTableActivity;
import com.renteto.parents.x.utils.DateUtil;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class MessageVH extends MyViewHolder {
    public GetMessageListResponse.Result.PushCourse model;
    @Bind(R.id.itemNotificationTime)
    TextView itemNotificationTime;
    @Bind(R.id.itemNotificationTitle)
    TextView itemNotificationTitle;
    @Bind(R.id.itemNotificationImg)
    ImageView itemNotificationImg;
    @Bind(R.id.itemNotificationContent)
    TextView itemNotificationContent;
    @Bind(R.id.background)
    LinearLayout background;
    /**
     * Value of is_read that means already read. The click handlers also pass it to switch the row
     * to its read look.
     */
    public static final String READER = "1";
    @Bind(R.id.red)
    TextView red;
    public MessageVH(View itemView) {
        super(itemView);

    }

    /**
     * Read rows get the grey panel and hide the red marker; any other value gives the white panel
     * and shows the marker. The flag must be non-null. Only the views change here, and
     * model.is_read is left as it is.
     */
    private void read(String is_read) {
        if (is_read.equals(READER)) {
            background.setBackgroundResource(R.drawable.corner_white_grey_panel);
            red.setVisibility(View.GONE);
        } else {
            background.setBackgroundResource(R.drawable.corner_white_panel);
            red.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void load(Context context) {

        itemNotificationContent.setText(model.push_content);
        // The created text is parsed with seconds and shown without them, so a value ending in
        // 14:05:33 is shown as 14:05.
        itemNotificationTime.setText(DateUtil.getStringByFormat(DateUtil.date2TimeStamp(model.created, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm"));
        read(model.is_read);
        itemNotificationTitle.setText(model.push_title);
        // Every branch sets both the image and the click listener, so a reused row never keeps the
        // icon or action of the item it showed before.
        if (model.push_type.equals("1")) {//课表推送
            itemNotificationImg.setImageResource(R.mipmap.message_kebiao);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    read(READER);
                    // The target is chosen from the app-wide template setting as it stands when
                    // the row is clicked, not when it was loaded.
                    switch (AppConfig.templetStatus) {
                        case templet004:
                            TimeTableActivity.startFrom((Activity) context);
                            break;
                        default:
                            MainActivity.startFrom((Activity) context, MainAdapter.TIME_TABLE);
                            break;
                    }
                }
            });
        } else if (model.push_type.equals("2")) {//考勤提醒
            // The student photo is loaded through Glide, and the same people icon shows while it
            // loads and when loading fails.
            GlideUtil.load(ParentApplication.getContext(),model.studnet_photo,itemNotificationImg,new RequestOptions()
                    .placeholder(R.mipmap.message_people)
                    .error(R.mipmap.message_people));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    read(READER);
                    // model is read at click time, so the ids passed are those of the item the
                    // holder shows when tapped.
                    AttendanceDetailsActivity.startFrom((Activity) context, model.goods_name, model.student_id, model.goods_id, ApiConfig.getMerchantId());

                }
            });
        } else if (model.push_type.equals("3")) {//课后评价提醒
            GlideUtil.load(ParentApplication.getContext(),model.studnet_photo,itemNotificationImg,new RequestOptions()
                    .placeholder(R.mipmap.message_people)
                    .error(R.mipmap.message_people));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    read(READER);
                    LessonAndCommentActivity.startFrom((Activity) context, 1);
                }
            });
        } else if (model.push_type.equals("4")) {//退款提醒
            GlideUtil.load(ParentApplication.getContext(),model.studnet_photo,itemNotificationImg,new RequestOptions()
                    .placeholder(R.mipmap.message_people)
                    .error(R.mipmap.message_people));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    read(READER);
                    ApplyRefundDetailActivity.startFrom((Activity) context, model.service_number);
                }
            });
        } else if (model.push_type.equals("6")){//老师作业提醒
            GlideUtil.load(ParentApplication.getContext(),model.studnet_photo,itemNotificationImg,new RequestOptions()
                    .placeholder(R.mipmap.message_people)
                    .error(R.mipmap.message_people));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    read(READER);
                    // A push_type_status of "2" opens the homework screen with 2; "1", null and
                    // any other value open it with 0.
                    String homeworkState = model.push_type_status;
                    if ("1".equals(homeworkState)) {
                        MyChildWorkActivity.startFrom((Activity) context,0);
                    }else if("2".equals(homeworkState)){
                        MyChildWorkActivity.startFrom((Activity) context,2);
                    }else{
                        MyChildWorkActivity.startFrom((Activity) context,0);
                    }
                }
            });
        } else {
            itemNotificationImg.setImageResource(R.mipmap.message_people);
            // Unknown types get the default icon and no click action. Setting the listener to null
            // also removes one left by an earlier item.
            itemView.setOnClickListener(null);
        }
    }
}
