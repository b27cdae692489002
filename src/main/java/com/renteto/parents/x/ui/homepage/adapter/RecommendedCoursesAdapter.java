/*
 * Feeds a list widget with hot recommended course goods. refresh swaps in the list and notifies,
 * getCount reports its size (0 for null or empty), and getView inflates or reuses a row and fills
 * it from the goods at that position. Rows are recycled through the view's tag, where ViewHolder
 * stores itself after ButterKnife binds its fields. The teacher and date wording depends on
 * AppConfig.templetStatus, and the row layout comes from
 * AppInitialize.initRecommendCourseResource.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RecommendedCoursesAdapter extends BaseAdapter {

    private List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> response;
    private Context mContext;

    public RecommendedCoursesAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself. A null list is accepted, and getCount then returns 0, so no
     * rows are shown.
     */
    public void refresh(List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> response) {
        this.response = response;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (response != null && !response.isEmpty()) {
            return response.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed here: this returns null for every position, so callers read the
        // list they passed to refresh.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the goods when
        // refresh changes the order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            // Inflated with a null root, so the layout's root params are not applied. The
            // ViewHolder constructor tags the view so that the else branch can get it back later.
            convertView = LayoutInflater.from(parent.getContext()).inflate(AppInitialize.initRecommendCourseResource(), null);
            vh = new ViewHolder(convertView);
        } else {
            // Reused rows were created by the branch above, which tagged them with their
            // ViewHolder.
            vh = (ViewHolder) convertView.getTag();
        }
        // Positions passed here are below getCount, so the list is non-null and the index is in
        // range.
        DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean goodsBean = response.get(position);
        //课程状态(1:抢位中，2:热卖中， 3:推荐，4:最新)
        if ("1".equals(goodsBean.tag)) {
            vh.ivTipStatus.setVisibility(View.VISIBLE);
            vh.ivTipStatus.setImageResource(R.mipmap.grab_tip);
        } else if ("2".equals(goodsBean.tag)) {
            vh.ivTipStatus.setVisibility(View.VISIBLE);
            vh.ivTipStatus.setImageResource(R.mipmap.hot_tip);
        } else if ("3".equals(goodsBean.tag)) {
            vh.ivTipStatus.setVisibility(View.VISIBLE);
            vh.ivTipStatus.setImageResource(R.mipmap.recommend_tip);
        } else if ("4".equals(goodsBean.tag)) {
            vh.ivTipStatus.setVisibility(View.VISIBLE);
            vh.ivTipStatus.setImageResource(R.mipmap.new_tip);
        } else {
            // Any other tag, including null, hides the tip so that a recycled row doesn't keep the
            // previous goods' image.
            vh.ivTipStatus.setVisibility(View.GONE);
        }
        //地址
        vh.tvCourseLocation.setText(goodsBean.districtinfo);
        //老师
        String open_date = goodsBean.open_date;
        String end_date = goodsBean.end_date;
        // templet001 prefixes the teacher with "老师：" and the dates with "时间：". Every other
        // template puts the theme color behind the teacher name and drops both prefixes. For
        // example, open_date A and end_date B give "时间：A至B" under templet001 and "A至B" otherwise.
        // If either date is empty, the date text is cleared.
        switch (AppConfig.templetStatus) {
            case templet001:
                vh.tvLessonTeacher.setText("老师：" + goodsBean.teacher_name);
                //开课日期
                if (!TextUtils.isEmpty(open_date) && !TextUtils.isEmpty(end_date)) {
                    vh.tvCourseDate.setText("时间：" + goodsBean.open_date + "至" + goodsBean.end_date);
                } else {
                    vh.tvCourseDate.setText("");
                }
                break;
            default:
                vh.tvLessonTeacher.setBackgroundColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));//设置背景色
                vh.tvLessonTeacher.setText(goodsBean.teacher_name);
                //开课日期
                if (!TextUtils.isEmpty(open_date) && !TextUtils.isEmpty(end_date)) {
                    vh.tvCourseDate.setText(goodsBean.open_date + "至" + goodsBean.end_date);
                } else {
                    vh.tvCourseDate.setText("");
                }
                break;
        }

        //课程价格
        vh.tvCoursePrice.setText(mContext.getString(R.string.mall_cost, goodsBean.mall_cost));
        //课程名称
        vh.tvCourseName.setText(goodsBean.name);
        //图片加载 goodsBean.teacher_photo
        GlideUtil.load(ParentApplication.getContext(), goodsBean.teacher_photo, vh.ivRecommendedCourses,
                new RequestOptions()
                        .placeholder(R.mipmap.ic_default_teacher_comment)
                        .error(R.mipmap.ic_default_teacher_comment));

        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter. Its constructor binds the fields and stores
     * itself as the row's tag, which getView relies on to reuse rows.
     */
    static class ViewHolder {
        @Bind(R.id.ivRecommendedCourses)
        ImageView ivRecommendedCourses;
        @Bind(R.id.tvLessonTeacher)
        TextView tvLessonTeacher;
        @Bind(R.id.tvCourseName)
        TextView tvCourseName;
        @Bind(R.id.tvCourseDate)
        TextView tvCourseDate;
        @Bind(R.id.tvCoursePrice)
        TextView tvCoursePrice;
        @Bind(R.id.tvCourseLocation)
        TextView tvCourseLocation;
        @Bind(R.id.ivTipStatus)
        ImageView ivTipStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

    }
}
