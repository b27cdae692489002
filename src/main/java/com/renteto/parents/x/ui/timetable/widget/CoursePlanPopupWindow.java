/*
 * Popup that lists a course's lesson plans under a header showing the lesson count and minutes.
 * setTimePlans must come first, because it builds the adapter and header text. The first
 * showAtLocation then attaches that adapter, sizes the window to the list plus header and button,
 * and shows the popup. Showing calls Utils.becomeDark on the activity, and the dismiss listener
 * set in otherAttrs calls Utils.becomeNormal, so the two calls come in pairs.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.adapter.CoursePlanAdapter;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.widget.FixedListView;

import java.util.List;

public class CoursePlanPopupWindow extends BasePopupWindow{


    private TextView lessonPlanCounter, ok;
    private FixedListView lessonPlans;
    private CoursePlanAdapter plansAdapter;
    private GoodsDetailResponse.Result.LessonsMinutesBean lessonsMinutesBean;

    public CoursePlanPopupWindow(Activity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected int getWindowWidth() {
        // Width is 50/72 of the screen width, multiplied before dividing; e.g. 1080 gives 750.
        return Utils.getWidth(baseActivity) * 50 / 72;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_lesson_time_plan;
    }

    @Override
    protected void onViewCreated(View contentView) {
        lessonPlanCounter = (TextView) contentView.findViewById(R.id.lessonPlanCounter);
        lessonPlans = (FixedListView) contentView.findViewById(R.id.lessonPlans);
        ok = (TextView) contentView.findViewById(R.id.ok);
        // The button only closes the popup, which runs the dismiss listener.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**处理这些数据*/
    public void setTimePlans(List<GoodsDetailResponse.Result.LessonPlan> timePlans,
                             GoodsDetailResponse.Result.LessonsMinutesBean lessonsMinutesBean){
        this.lessonsMinutesBean=lessonsMinutesBean;
        // The adapter is built even for a null or empty list; the header is set only when the list
        // has items, otherwise the layout's own text stays.
        plansAdapter=new CoursePlanAdapter(timePlans);
        if(timePlans!=null&&timePlans.size()!=0){
            //计算课次和课时
            int minutesCounter=0;
            int lessonCounter=0;
            for (GoodsDetailResponse.Result.LessonPlan plan : timePlans) {
                lessonCounter++;
                minutesCounter+=DataConverter.toInt(plan.minutes);
            }
            StringBuilder builder=new StringBuilder();
            // Header totals come from lessonsMinutesBean, which must be non-null whenever the list
            // has items.
            builder.append("课程安排 (").append(lessonsMinutesBean.lessons_count)
                    .append(",  ").append(lessonsMinutesBean.minutes).append(")");
            lessonPlanCounter.setText(builder.toString());
        }
    }


    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.WindowPopupAnimationStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Sizing runs only on the first show; plans set after that are not attached, because the
        // list already has an adapter.
        if(lessonPlans.getAdapter()==null){

            lessonPlans.setAdapter(plansAdapter);
            int listHeight =ViewUtils.getAbsListViewHeight(lessonPlans,lessonPlans.getCount(),0);
            // List height is capped at half the screen height; with a 1920-pixel screen the cap is
            // 960, so a 1200-pixel list becomes 960.
            listHeight=listHeight>Utils.getHeight(baseActivity)/2?Utils.getHeight(baseActivity)/2:listHeight;
            ViewGroup.LayoutParams params=lessonPlans.getLayoutParams();
            params.height=listHeight;
            lessonPlans.setLayoutParams(params);
            // Header and button are measured unconstrained so that their heights can be added to
            // the list height to give the window height.
            lessonPlanCounter.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
            ok.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
            int height =listHeight+lessonPlanCounter.getMeasuredHeight()+ok.getMeasuredHeight();
            setHeight(height);
            update();
        }
        Utils.becomeDark(baseActivity, 0.5f);
        // The x and y arguments are dropped; the popup is placed at offset 0, 0 for the given
        // gravity.
        super.showAtLocation(parent, gravity, 0, 0);
    }
}
