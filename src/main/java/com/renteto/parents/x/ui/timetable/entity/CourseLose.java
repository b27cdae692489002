/*
 * Sets up a course item's views for a course in the state shown by the "lose" status icon.
 * Sign-up, add-to-cart and trial booking are all disabled, with the default labels restored. None
 * of the three flag parameters is read, so the result is the same for every input.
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

public class CourseLose extends CourseItem {
        @Override
        public void doShare(ImageView courseState, TextView signUp, TextView addShopcar
                              , RelativeLayout shoppingcar, RelativeLayout signup, RelativeLayout rl_subscribe
                              , String parent_is_audition, String parent_is_transfer, String is_shiopping_cart) {
            courseState.setImageResource(R.mipmap.ic_lesson_status_lose);
            signUp.setText("立即报名");
            addShopcar.setText("加入购物车");
            ViewUtils.setEnabled(shoppingcar,false,allowAddCarColor,disAllowAddCarColor);
            // The themed enabled colour is passed although the flag is false, which keeps the call
            // shape the same as in the other course states.
            ViewUtils.setEnabled(signup,false, ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor), Color.parseColor(disAllowSubscribe));
            ViewUtils.setEnabled(rl_subscribe,false,allowSubscribe,disAllowSubscribe);
        }

}
