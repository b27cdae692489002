/*
 * Shows one sub-item of a refund record as a row, using the same view fields and tint rule as
 * QuitApplyItemVH. It differs in reading the price from amount and in leaving the teacher name's
 * background as the layout sets it.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class QuitApplyRecordItemVH extends SimpleViewHolder<OrderRefundRecordListResponse.ResultBean.DataBean.SubGoodsBean> {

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

    public QuitApplyRecordItemVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(OrderRefundRecordListResponse.ResultBean.DataBean.SubGoodsBean t, int pos) {
        tvCourseTitle.setText(t.goods_name);
        tvCourseData.setText(t.open_date + "至" + t.end_date);
        tvChildName.setText(t.student_name);
        // The price comes from amount, formatted through the mall_cost string resource.
        tvLessonPrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, t.amount));
        tvTeacherName.setText(t.teacher_name);
        // Types "1" and "2" tint the row; any other value, including null, resets it to white, so
        // recycled rows do not keep an old tint.
        if (TextUtils.equals("1", t.order_type) || TextUtils.equals("2", t.order_type)) {
            itemLayout.setBackgroundColor(Color.parseColor("#fff6f6"));
        } else {
            itemLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // A missing or failed teacher photo falls back to the default teacher image.
        GlideUtil.load(ParentApplication.getContext(), t.teacher_photo, ivCourse, new
                RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment));
    }
}
