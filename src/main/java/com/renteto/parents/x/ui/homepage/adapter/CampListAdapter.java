/*
 * Shows camps in a RecyclerView, one item_art_yxy row per DataBean. onCreate inflates the row and
 * wraps it in a ViewHolder bound by ButterKnife. onBind writes the theme, labelled text lines and
 * a formatted price, then loads the cover image with a fallback drawable.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.CampListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class CampListAdapter extends BaseRecyclerAdapter<CampListResponse.ResultBean.DataBean> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_art_yxy, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder mholder, int RealPosition, CampListResponse.ResultBean.DataBean data) {
        ViewHolder holder = (ViewHolder) mholder;
        holder.tvTitle.setText(data.theme);
        // Each line puts a fixed label in front of the raw value. String concatenation turns a
        // null value into the text null, not an empty string.
        holder.tvCourseName.setText("报名截止：" + data.signup_end_time);
        // The remaining-places label shows signup_total.
        holder.tvRequire.setText("剩余名额：" + data.signup_total);
        holder.tvCourseLocation.setText("适用群体：" + data.adaptive_population);
        // mall_cost is a format string resource; signup_amount is passed to it as the format
        // argument.
        holder.tvPrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, data.signup_amount));
        // If the cover image fails to load, the banner_default drawable is shown instead.
        GlideUtil.load(ParentApplication.getContext(), data.cover_img_url, holder.img, new RequestOptions().error(R.mipmap.banner_default));
    }


    class ViewHolder extends Holder {
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvCourseName)
        TextView tvCourseName;
        @Bind(R.id.tvCourseLocation)
        TextView tvCourseLocation;
        @Bind(R.id.tvRequire)
        TextView tvRequire;
        @Bind(R.id.tvPrice)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
