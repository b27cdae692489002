/*
 * Feeds campus banner images to a recycling view pager. When looping is on, getCount reports
 * Integer.MAX_VALUE pages and getPosition wraps each page index back onto the real list with a
 * modulo. getView reuses a recycled page view and its CarouselViewHolder, kept as the view's tag,
 * then loads the banner at the wrapped index.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.shizhefei.view.viewpager.RecyclingPagerAdapter;

import java.util.List;

/**
 * 校区详情轮播图适配器
 */

public class CampusBannerAdapter extends RecyclingPagerAdapter {

    private List<CampusDetailResponse.Result.Banner> banners;
    /**
     * Looping is on by default; the constructor turns it off for a null or empty list.
     */
    private boolean isInfiniteLoop = true;
    /**
     * Cached list size. -1 means not yet computed. It is filled on the first getCount call, so
     * banners added to the list later are not counted.
     */
    private int size = -1;

    public CampusBannerAdapter(List<CampusDetailResponse.Result.Banner> banners) {
        this.banners = banners;
        if (banners == null || banners.size() == 0) {
            isInfiniteLoop = false;
        }
    }

    @Override
    public int getCount() {
        if (size == -1) {
            size = banners == null ? 0 : banners.size();
        }
        // Integer.MAX_VALUE pages make the pager appear endless when looping is on.
        return isInfiniteLoop ? Integer.MAX_VALUE : size;
    }

    /**
     * Unlike getCount, returns the live list size, ignoring both the cache and looping.
     */
    public int getFactCount() {
        return banners == null ? 0 : banners.size();
    }

    public int getPosition(int position) {
        // Maps a virtual page to a list index. Example: with 3 banners, page 7 gives 7 % 3 = 1.
        // The wrap uses the cached size, so getCount must have run first.
        return isInfiniteLoop ? position % size : position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        CarouselViewHolder cvh;
        if (null == convertView) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_campus_banner, null);
            cvh = new CarouselViewHolder(convertView);
            // Storing the holder as the tag lets a recycled view skip inflating and binding again.
            convertView.setTag(cvh);
        } else {
            cvh = (CarouselViewHolder) convertView.getTag();
        }
        cvh.displayCarousel(banners.get(getPosition(position)));
        return convertView;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public CampusBannerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    static class CarouselViewHolder {
        @Bind(R.id.banner)
        ImageView banner;

        public CarouselViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        public void displayCarousel(CampusDetailResponse.Result.Banner banner) {
            GlideUtil.load(ParentApplication.getContext(), banner.url, this.banner, new RequestOptions().error(R.mipmap.bg_org_detail));
        }
    }
}
