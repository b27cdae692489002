/*
 * Fills one sub-order row with a name, a date, a course name, a campus address, a teacher name and
 * a lesson count. The views are looked up once in the constructor, and bind is then called for
 * each row shown. The name and the date each fall back through several response fields, and the
 * optional rows are hidden when their field is empty.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.ViewUtils;

public class SubOrderVH extends SimpleViewHolder<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> {
    @Bind(R.id.goodsName)
    TextView goodsName;
    @Bind(R.id.courseStartDate)
    TextView courseStartDate;
    @Bind(R.id.tvCourseCount)
    TextView tvCourseCount;
    @Bind(R.id.campusName)
    TextView campusName;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.courseName)
    TextView courseName;

    public SubOrderVH(View itemView) {
        super(itemView);
        // The @Bind fields stay null until this call, so bind must not run before the constructor
        // finishes.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ParentOrdersResponse.Result.ParentOrder.ParentSubOrder subOrder, int position) {
        String mGoodsName = null;
        if (!TextUtils.isEmpty(subOrder.goods_name)) {
            mGoodsName = subOrder.goods_name;
        } else if (!TextUtils.isEmpty(subOrder.name)) {
            mGoodsName = subOrder.name;
        } else if (!TextUtils.isEmpty(subOrder.match_name)) {
            mGoodsName = subOrder.match_name;
        } else if (!TextUtils.isEmpty(subOrder.match_name)) {
            mGoodsName = subOrder.match_name;
        }
        goodsName.setText(mGoodsName);
        // The label prefix is added even when course_name is null, which gives text ending in
        // "null". Visibility is set from the field alone, though, so that row is hidden in this
        // case.
        ViewUtils.setVisible(courseName, !TextUtils.isEmpty(subOrder.course_name));
        courseName.setText("课程名称：" + subOrder.course_name);
        String mDateTime = null;
        // date_time takes priority over activity_start_time. If both are empty, null is set and
        // the date view shows nothing, but it stays visible.
        if (!TextUtils.isEmpty(subOrder.date_time)) {
            mDateTime = subOrder.date_time;
        } else if (!TextUtils.isEmpty(subOrder.activity_start_time)) {
            mDateTime = subOrder.activity_start_time;
        }
        courseStartDate.setText(mDateTime);
        ViewUtils.setVisible(campusName, !TextUtils.isEmpty(subOrder.address));
        campusName.setText(subOrder.address);
        ViewUtils.setVisible(teacherName, !TextUtils.isEmpty(subOrder.teacher_name));
        teacherName.setText(subOrder.teacher_name);
        // total_lesson is a string, so it is shown as is, with no count formatting.
        ViewUtils.setVisible(tvCourseCount, !TextUtils.isEmpty(subOrder.total_lesson));
        tvCourseCount.setText(subOrder.total_lesson);
    }
}
