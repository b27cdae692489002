/*
 * Sets up a course item's views for a course that has not opened yet. The not-opened icon is
 * shown, and sign-up, add-to-cart and trial booking are all disabled with default labels. The flag
 * parameters are not read, so the audition flag does not enable booking here.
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

public class CourseUnOpen extends CourseItem {

    @Override
    public void doShare(ImageView courseState, TextView signUp, TextView addShopcar
                          , RelativeLayout shoppingcar,RelativeLayout signup, RelativeLayout rl_subscribe
                          , String parent_is_audition, String parent_is_transfer, String is_shiopping_cart) {
        courseState.setImageResource(R.mipmap.without_opening);
        signUp.setText("立即报名");
        addShopcar.setText("加入购物车");
        ViewUtils.setEnabled(shoppingcar,false,allowAddCarColor,disAllowAddCarColor);
        // The disabled colour comes from parsing disAllowSubscribe, which throws if that string is
        // not a valid colour.
        ViewUtils.setEnabled(signup,false, ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor), Color.parseColor(disAllowSubscribe));
        ViewUtils.setEnabled(rl_subscribe,false,allowSubscribe,disAllowSubscribe);

    }

}
