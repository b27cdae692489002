/*
 * Fills one course row from an ArtCourse item: four text fields, a class-hour total, four status
 * icons and a check button. The icons' visibility is derived from the item's two status lists. The
 * check button forwards the item's ids to the shared actions callback.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.MyArtCourseResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.MyArtCourseAdapter;
import com.renteto.parents.x.utils.ViewUtils;
import com.coding.qzy.baselibrary.utils.background.view.BLButton;

public class ArtCourseDetailVH extends SimpleViewHolder<MyArtCourseResponse.ResultBean.ArtCourseBean.ArtCourse> {


    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvCourseDate)
    TextView tvCourseDate;
    @Bind(R.id.tvTeacher)
    TextView tvTeacher;
    @Bind(R.id.tvCourseLocation)
    TextView tvCourseLocation;
    @Bind(R.id.tvTotal)
    TextView tvTotal;

    @Bind(R.id.check)
    BLButton check;

    @Bind(R.id.zhuanru)
    ImageView zhuanru;
    @Bind(R.id.tingke)
    ImageView tingke;
    @Bind(R.id.jieke)
    ImageView jieke;
    @Bind(R.id.zhuanchu)
    ImageView zhuanchu;
    /**
     * Supplied by the owning adapter and called from the check button; a null value would only
     * fail when the button is tapped.
     */
    private MyArtCourseAdapter.ArtCourseActions actions;

    public ArtCourseDetailVH(View itemView, MyArtCourseAdapter.ArtCourseActions actions) {
        super(itemView);
        this.actions = actions;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final MyArtCourseResponse.ResultBean.ArtCourseBean.ArtCourse obj, int position) {
        tvTitle.setText(obj.goods_name);
        tvCourseDate.setText("时间：" + obj.date_time);
        tvTeacher.setText("老师：" + obj.teacher_name);
        tvCourseLocation.setText("地址：" + obj.address);
        tvTotal.setText(obj.use_class_hour);

        // All four flags start false on every bind, so a recycled row never keeps icons from the
        // previous item.
        boolean hasTuiKe = false;
        boolean hasZhuanKe = false;
        boolean hasTingKe = false;
        boolean hasJieKe = false;
        // order_status must not be null, since a for-each over null throws. Codes other than "1"
        // and "2" are ignored; for example, ["2","5"] shows zhuanru only.
        for (String order_status : obj.order_status) {
            //1转出课 2转入课
            if (TextUtils.equals("1", order_status)) {
                hasZhuanKe = true;
            } else if (TextUtils.equals("2", order_status)) {
                hasTuiKe = true;
            }
        }

        // The same rule holds for class_status: "3" shows tingke, "4" shows jieke, and anything
        // else changes nothing.
        for (String class_status : obj.class_status) {
            // 3停课
            if (TextUtils.equals("3", class_status)) {
                hasTingKe = true;
            } else if (TextUtils.equals("4", class_status)) {
                hasJieKe = true;
            }
        }

        ViewUtils.setVisible(zhuanchu, hasZhuanKe);
        ViewUtils.setVisible(zhuanru, hasTuiKe);
        ViewUtils.setVisible(tingke, hasTingKe);
        ViewUtils.setVisible(jieke, hasJieKe);
        // A new listener is set on each bind and replaces the previous one, so taps report the
        // currently bound item's sub_order_id and goods_id.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.onOrderDetail(obj.sub_order_id, obj.goods_id);
            }
        });
    }
}
