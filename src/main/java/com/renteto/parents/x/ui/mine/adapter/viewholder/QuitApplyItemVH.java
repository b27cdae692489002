/*
 * Shows one sub-order from an order refund list as a row: course title, date range, child, price,
 * and teacher name and photo, with a background tint chosen by order type. The constructor fills
 * the @Bind fields through ButterKnife. bind then rewrites each of these views from the bean, so
 * recycled rows carry nothing over.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class QuitApplyItemVH extends SimpleViewHolder<OrderRefundListResponse.ResultBean.DataBean.SubOrderBean> {

    @Bind(R.id.ivCourse)
    ImageView ivCourse;
    @Bind(R.id.tvTeacherName)
    TextView tvTeacherName;
    @Bind(R.id.tvCourseTitle)
    TextView tvCourseTitle;
    @Bind(R.id.tvCourseData)
    TextView tvCourseData;
    @Bind(R.id.tvChildName)
    TextView tvChildName;
    @Bind(R.id.tvLessonPrice)
    TextView tvLessonPrice;
    @Bind(R.id.itemLayout)
    LinearLayout itemLayout;

    public QuitApplyItemVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(OrderRefundListResponse.ResultBean.DataBean.SubOrderBean subOrderBean, int pos) {
        tvCourseTitle.setText(subOrderBean.goods_name);
        // Start and end dates are joined by the "至" separator; a null date appears as the text
        // null, because string concatenation converts it that way.
        tvCourseData.setText(subOrderBean.open_date + "至" + subOrderBean.end_date);
        tvChildName.setText(subOrderBean.student_name);
        tvLessonPrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, subOrderBean.real_amount));
        tvTeacherName.setText(subOrderBean.teacher_name);
        // The teacher name's background is reset to the theme color on every bind.
        tvTeacherName.setBackgroundColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
        // Order types "1" and "2" get the light tint, and any other value, including null, gets
        // white. TextUtils.equals accepts null, and setting a color in both branches stops a
        // recycled row from keeping its previous tint.
        if (TextUtils.equals("1", subOrderBean.order_type) || TextUtils.equals("2", subOrderBean.order_type)) {
            itemLayout.setBackgroundColor(Color.parseColor("#fff6f6"));
        } else {
            itemLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        GlideUtil.load(ParentApplication.getContext(), subOrderBean.teacher_photo, ivCourse, new
                RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment));
    }
}
