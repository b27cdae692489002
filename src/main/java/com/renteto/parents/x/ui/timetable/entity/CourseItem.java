/*
 * Abstract base for the states of a course's bottom buttons. The fields hold colour strings for
 * the enabled and disabled subscribe and add-to-cart buttons, and each subclass's doShare sets the
 * state icon, the labels and which buttons can be used.
 */
package com.renteto.parents.x.ui.timetable.entity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 课程详情底部按钮的状态,每种课程状态(未开课、已失效、已结课、满班、上课中、可报名)一个子类
 */
public abstract class CourseItem {
    /**
     * 预约试听按钮可用/不可用时的背景色
     */
    protected String allowSubscribe = "#ffffff";
    protected String disAllowSubscribe = "#c1c1c1";
    /**
     * 加入购物车按钮可用/不可用时的背景色
     */
    protected String allowAddCarColor = "#f99630";
    protected String disAllowAddCarColor = "#cccccf";

    /**
     * 按课程状态设置状态图标、按钮文字和三个按钮(加入购物车、立即报名、预约试听)是否可用
     */
    public abstract void doShare(ImageView courseState, TextView signUp, TextView addShopcar
            , RelativeLayout shoppingcar, RelativeLayout signup, RelativeLayout rl_subscribe
            , String parent_is_audition, String parent_is_transfer, String is_shiopping_cart);
}
