/*
 * Popup showing one course item's campus, teacher, lesson count and lesson length, with two
 * buttons that pass the item back to a listener. onViewCreated binds the views and sets up both
 * click handlers. refreshExtras then fills the labels and stores the item. Neither button does
 * anything until both an item and a callback have been set.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

public class SearchCourseExtrasPopupWindow extends BasePopupWindow {
    @Bind(R.id.campusName)
    TextView campusName;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.courseCounter)
    TextView courseCounter;
    @Bind(R.id.courseTime)
    TextView courseTime;
    @Bind(R.id.appoint)
    TextView appoint;
    @Bind(R.id.join)
    TextView join;
    private Callback callback;
    private GoodsResponse.Result.Goods extras;

    /**
     * Width and height are set after the base constructor has run, so these caller values are the
     * last sizes applied here.
     */
    public SearchCourseExtrasPopupWindow(Activity baseActivity,int width,int height) {
        super(baseActivity);
        setWidth(width);
        setHeight(height);
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popwindow_search_course_extras;
    }

    @Override
    protected void onViewCreated(View contentView) {
        // Binding must come first, because the listener setup below uses appoint and join, which
        // stay null until bound.
        ButterKnife.bind(this, contentView);
        setAnimationStyle(R.style.AnimationFade);
        appoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before refreshExtras or setCallback has run is ignored.
                if (null!=callback&&null!=extras){
                    callback.onAudition(extras);
                }
            }
        });

        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=callback&&null!=extras){
                   callback.onSign(extras);
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Stores the item for the button handlers and fills the labels. It must run after
     * onViewCreated because it writes to the bound TextViews. extras must not be null, since its
     * fields are read directly.
     */
    public void refreshExtras(GoodsResponse.Result.Goods extras){
        this.extras = extras;
        campusName.setText(extras.campus_name);
        // A null or empty teacher name shows the placeholder text in its place.
        if (TextUtils.isEmpty(extras.teacher_name)){
            teacherName.setText("主讲老师：待定");
        }else{
            teacherName.setText("主讲老师："+extras.teacher_name);
        }
        courseCounter.setText("课时总数："+extras.lesson_total+"课时");
        courseTime.setText("课时长度："+ extras.minutes+"分钟/课时");
        // Only the exact string "1" enables the trial button. Null or any other value shows the
        // no-trial text and turns off clicks. That works because setClickable here runs after
        // setOnClickListener in onViewCreated.
        if ("1".equals(extras.is_audition)){
            appoint.setText("试听");
            appoint.setClickable(true);

        }else {
            appoint.setText("无试听");
            appoint.setClickable(false);
        }
    }

    /**
     * onAudition is called from the appoint button and onSign from the join button, each with the
     * item last given to refreshExtras.
     */
    public interface Callback{
        void onAudition(GoodsResponse.Result.Goods goodsExtras);
        void onSign(GoodsResponse.Result.Goods goodsExtras);
    }
}
