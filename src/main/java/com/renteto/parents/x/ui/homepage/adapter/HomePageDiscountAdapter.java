/*
 * Pages through discounted courses in a ViewPager, one page per DiscountGoodsBean in the list.
 * instantiateItem inflates a page, fills it from the item at that position, adds it to the
 * container and returns the view itself as the page key. isViewFromObject and destroyItem rely on
 * that key. Tapping a page opens the course details for that item's id.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomePageDiscountAdapter extends PagerAdapter {
    private List<DiscountHotRecommendGoodsResponse.ResultBean.DiscountGoodsBean> response;
    /**
     * Used to inflate pages, format the price and start CourseDetailsActivity. The click handler
     * casts it to MainActivity, so it must be that activity.
     */
    private Context mContext;

    public HomePageDiscountAdapter(List<DiscountHotRecommendGoodsResponse.ResultBean.DiscountGoodsBean> response, Context mContext){
        this.response = response;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The pager gets exactly one page per item.
        return response.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added.
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        //自动填充布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_homepage_grabdiscount, null);

        // Any exception is printed and the view is still added to the container and returned,
        // possibly only partly filled.
        try {
            TextView tvDiscountPrice = (TextView) view.findViewById(R.id.tvDiscountPrice);
            TextView tvLessonTitle = (TextView)view.findViewById(R.id.tvLessonTitle);
            TextView tvTeacherName = (TextView) view.findViewById(R.id.tvTeacherName);
            TextView tvLessonPrice = (TextView) view.findViewById(R.id.tvLessonPrice);
            ImageView ivLessonBg = (ImageView)view.findViewById(R.id.ivLessonBg);
            RelativeLayout rlGradDiscount = (RelativeLayout)view.findViewById(R.id.rlGradDiscount);
            CircleImageView ivTeacherPhoto = (CircleImageView) view.findViewById(R.id.ivTeacherPhoto);

            // The background is chosen by a name built from the page index; for example, position
            // 2 gives "grab_discount2".
            Glide.with(ParentApplication.getContext()).load(ViewUtils.getResource(mContext, "grab_discount" + position)).into(ivLessonBg);
            // Stores the item id on the clickable layout.
            rlGradDiscount.setTag(response.get(position).id);

            GlideUtil.load(ParentApplication.getContext(), response.get(position).teacher_photo
                    , ivTeacherPhoto
                    , new RequestOptions()
                            .error(R.mipmap.ic_default_teacher));

            Glide.with(ParentApplication.getContext()).load(ViewUtils.getResource(mContext,"grab_discount" + position)).into(ivLessonBg);
            tvLessonTitle.setText(response.get(position).name);
            tvDiscountPrice.setText(response.get(position).discountinfo);
            tvTeacherName.setText(response.get(position).teacher_name);
            // The mall_cost string resource is formatted with the item's mall_cost as its
            // argument.
            tvLessonPrice.setText(mContext.getString(R.string.mall_cost, response.get(position).mall_cost));
            rlGradDiscount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the page is built, so the tap opens the item at
                    // that index in the list as it stands at tap time.
                    CourseDetailsActivity.startFrom((MainActivity) mContext,response.get(position).id);
                }
            });
            container.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
            // Adds the view only if the try block did not already reach addView, since adding a
            // view that already has a parent throws.
            if (view.getParent() == null) {
                container.addView(view);
            }
        }
        return view;

    }
}
