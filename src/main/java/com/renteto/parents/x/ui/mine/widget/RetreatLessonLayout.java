/*
 * Compound view that inflates a layout into itself and shows the remaining lessons and a refund
 * amount. Every constructor chains to the three-argument one. That constructor inflates before
 * calling ButterKnife.bind, so the bound ids already exist, and setSurplusAndRefundCoins then
 * writes both values.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * 退课懒之剩余课时,可退金额
 */
public class RetreatLessonLayout extends LinearLayout {

    @Bind(R.id.restLessons)
    TextView restLessons;
    @Bind(R.id.refundCoins)
    TextView refundCoins;

    public RetreatLessonLayout(Context context) {
        this(context, null);
    }

    public RetreatLessonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetreatLessonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes the inflated views children of this layout, which is where
        // ButterKnife.bind(this) searches for them.
        LayoutInflater.from(context).inflate(R.layout.widget_exit_lesson_detail, this, true);
        ButterKnife.bind(this);
    }

    public void setSurplusAndRefundCoins(String refundCoins, int surplusLessons) {
        // For example, ("120.00", 5) shows "5课时" and "￥120.00". The amount string is shown as
        // passed, without formatting.
        restLessons.setText(surplusLessons + "课时");
        this.refundCoins.setText("￥" + refundCoins);
    }
}
