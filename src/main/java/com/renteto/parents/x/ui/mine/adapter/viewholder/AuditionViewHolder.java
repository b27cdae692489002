/*
 * Shows one trial-lesson booking in a list row and decides which follow-up action the row offers.
 * bind fills the course, campus, address and time texts, then turns the string status code into a
 * label, the button text and the cancelArea visibility, and records the chosen action in
 * actionStatus for outside code to read. Status 5 also asks isOutOfDate whether the booked end
 * time has passed.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.DateFormatter;

import java.util.Calendar;
import java.util.Date;

/**
 * <p>
 * Description:  试听列表Define
 */
public class AuditionViewHolder extends SimpleViewHolder<ParentAuditionsResponse.Result.Audition> {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.campus)
    TextView campus;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.cancel)
    public TextView cancel;
    @Bind(R.id.cancelArea)
    FrameLayout cancelArea;

    /**
     * Reset to NONE on every bind, then set to CANCEL or REDO only when the cancel button is
     * shown.
     */
    public ACTION actionStatus;


    public AuditionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ParentAuditionsResponse.Result.Audition data, int position) {
        name.setText(data.goods_name);
        campus.setText("所属校区:" + data.campus_name);
        address.setText("上课地点:" + data.campus_address);
        date.setText("预约时间:" + data.audition_date + " " + data.audition_time);



        // If parsing fails, including for a null status, the code stays 0 and matches no case, so
        // the status text and the cancel area keep whatever an earlier bind left on this reused
        // row.
        int status = 0;
        try {
            status = Integer.valueOf(data.status);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Reset before the switch so a recycled holder never keeps the previous row's action.
        actionStatus = ACTION.NONE;
        switch (status) {
            case 1://未试听 给以取消选择
                this.status.setText("未试听");
                cancel.setText("取消试听");
                actionStatus = ACTION.CANCEL;
                cancelArea.setVisibility(View.VISIBLE);
                break;
            case 2://已试听
                this.status.setText("已试听");
                cancelArea.setVisibility(View.GONE);
                break;
            case 3://已报名
                this.status.setText("已报名");
                cancelArea.setVisibility(View.GONE);
                break;
            case 4://已取消试听 给以重新预约选择
                this.status.setText("已取消");
                cancel.setText("重新预约");
                actionStatus = ACTION.REDO;
                cancelArea.setVisibility(View.VISIBLE);
                break;
            case 5://待试听
                // An expired pending trial hides the cancel area and keeps actionStatus at NONE.
                boolean b1 = isOutOfDate(data);//是否已过期
                if (b1) {
                    this.status.setText("已过期");
                    cancelArea.setVisibility(View.GONE);
                } else {
                    this.status.setText("待试听");
                    cancel.setText("取消试听");
                    actionStatus = ACTION.CANCEL;
                    cancelArea.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 判断是否过期
     */
    private boolean isOutOfDate(ParentAuditionsResponse.Result.Audition data) {
        // audition_time must contain "-"; with time "09:00-10:30" the part after it, "10:30", is
        // appended to audition_date to give the trial's end moment.
        String formatResult = data.audition_date + " " + data.audition_time.split("-")[1];   //截取到结束时间
        Date current = Calendar.getInstance().getTime();
        Date compareDate = DateFormatter.format(formatResult, DateFormatter.Formatter.yyyy_MM_dd__HH___mm);
        // Expired only when the end moment is strictly earlier than now; an end equal to the
        // current millisecond still counts as pending.
        return compareDate.getTime() < current.getTime();
    }


    /**
     * 试听操作支持状态
     */

    public enum ACTION {
        /**
         * REDO pairs with status 4 (rebook), CANCEL with status 1 and non-expired 5, NONE with
         * everything else.
         */
        REDO, CANCEL, NONE
    }
}
