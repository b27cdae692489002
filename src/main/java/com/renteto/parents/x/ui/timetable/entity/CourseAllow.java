/*
 * Sets up a course item's views for a course that is recruiting. The status icon is set to the
 * recruiting image. The trial-booking area is enabled only when parent_is_audition is "1". The
 * add-to-cart area depends on is_shiopping_cart, and the sign-up area is always enabled with the
 * "sign up now" label; parent_is_transfer is not read.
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

public class CourseAllow extends CourseItem {
    @Override
    public void doShare(ImageView courseState, TextView signUp, TextView addShopcar
                          ,RelativeLayout shoppingcar, RelativeLayout signup, RelativeLayout rl_subscribe
                          , String parent_is_audition, String parent_is_transfer, String is_shiopping_cart) {
        courseState.setImageResource(R.mipmap.ic_lesson_recruiting);
       // "1".equals(...) treats null or any other value as "no", so a missing flag disables trial
       // booking instead of throwing.
       if("1".equals(parent_is_audition)){
            ViewUtils.setEnabled(rl_subscribe,true,allowSubscribe,disAllowSubscribe);
        }else {
            ViewUtils.setEnabled(rl_subscribe,false,allowSubscribe,disAllowSubscribe);
        }
        // A cart flag of "1" means the course is already in the cart, so the label reads "already
        // added" and the button is disabled to block a second add.
        if("1".equals(is_shiopping_cart)){
            addShopcar.setText("已加入购物车");
            ViewUtils.setEnabled(shoppingcar,false,allowAddCarColor,disAllowAddCarColor);
        }else {
            addShopcar.setText("加入购物车");
            ViewUtils.setEnabled(shoppingcar,true,allowAddCarColor,disAllowAddCarColor);
        }
        signUp.setText("立即报名");
        ViewUtils.setEnabled(signup,true, ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor), Color.parseColor(disAllowSubscribe));
    }


}
