/*
 * Sets up a course item's views for a course that has already started. Sign-up turns into a "join
 * class" (插班) entry, enabled only when parent_is_transfer is "1". Without that flag, sign-up is
 * disabled and the cart button is disabled too; only the cart label still follows
 * is_shiopping_cart. Trial booking depends on parent_is_audition alone.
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

public class CourseBeging extends CourseItem{
    @Override
    public void doShare(ImageView courseState, TextView signUp, TextView addShopcar
                          , RelativeLayout shoppingcar,RelativeLayout signup, RelativeLayout rl_subscribe
                          , String parent_is_audition, String parent_is_transfer, String is_shiopping_cart) {
        courseState.setImageResource(R.mipmap.ic_lesson_status_ing);
        if("1".equals(parent_is_transfer)){
            signUp.setText("插班");
            // This branch passes a fixed hex colour string as the disabled colour instead of
            // disAllowSubscribe; Color.parseColor throws IllegalArgumentException on a malformed
            // string.
            ViewUtils.setEnabled(signup,true, ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor), Color.parseColor("#c1c1c1"));
            if("1".equals(is_shiopping_cart)){
                addShopcar.setText("已加入购物车");
                ViewUtils.setEnabled(shoppingcar,false,allowAddCarColor,disAllowAddCarColor);
            }else {
                addShopcar.setText("加入购物车");
                ViewUtils.setEnabled(shoppingcar,true,allowAddCarColor,disAllowAddCarColor);
            }
        }else {
            // With no transfer flag, an already-running course can't be joined, so sign-up keeps
            // its normal label but is disabled.
            signUp.setText("立即报名");
            ViewUtils.setEnabled(signup,false, ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor), Color.parseColor(disAllowSubscribe));
            if("1".equals(is_shiopping_cart)){
                addShopcar.setText("已加入购物车");
                ViewUtils.setEnabled(shoppingcar,false,allowAddCarColor,disAllowAddCarColor);
            }else {
                addShopcar.setText("加入购物车");
                // Both cart branches disable the button here; the flag only picks which label is
                // shown.
                ViewUtils.setEnabled(shoppingcar,false,allowAddCarColor,disAllowAddCarColor);
            }
        }
        // Trial booking is handled after the sign-up and cart branches and does not depend on the
        // transfer flag.
        if("1".equals(parent_is_audition)){
            ViewUtils.setEnabled(rl_subscribe,true,allowSubscribe,disAllowSubscribe);
        }else {
            ViewUtils.setEnabled(rl_subscribe,false,allowSubscribe,disAllowSubscribe);
        }

    }

}
