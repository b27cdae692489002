/*
 * Sets up a course item's views for a full course. Sign-up and add-to-cart are both disabled with
 * their default labels, and the transfer and cart flags are ignored. Only the trial-booking area
 * can still be enabled, when parent_is_audition is "1".
 */
package com.renteto.parents.x.ui.timetable.entity;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.wrapper.ParentApplication;

public class CourseFull extends CourseItem {
        @Override
        public void doShare(ImageView courseState, TextView signUp, TextView addShopcar
                              , RelativeLayout shoppingcar,RelativeLayout signup, RelativeLayout rl_subscribe
                              , String parent_is_audition, String parent_is_transfer, String is_shiopping_cart) {
            courseState.setImageResource(R.mipmap.ic_lesson_status_full_enable);
            signUp.setText("立即报名");
            addShopcar.setText("加入购物车");
            // The cart is disabled whatever is_shiopping_cart says, so the label is always the
            // plain "add to cart" text.
            ViewUtils.setEnabled(shoppingcar,false,allowAddCarColor,disAllowAddCarColor);
            // Color.parseColor(disAllowSubscribe) requires disAllowSubscribe to hold a valid
            // colour string, or it throws IllegalArgumentException.
            ViewUtils.setEnabled(signup,false, ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor), Color.parseColor(disAllowSubscribe));
            if("1".equals(parent_is_audition)){
                ViewUtils.setEnabled(rl_subscribe,true,allowSubscribe,disAllowSubscribe);
            }else {
                ViewUtils.setEnabled(rl_subscribe,false,allowSubscribe,disAllowSubscribe);
            }
        }

}
