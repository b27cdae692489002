/*
 * Pager adapter for a banner carousel. With no banners it shows the local images in localImgs;
 * otherwise it shows each BannerBean's image loaded by Glide and forwards taps to the
 * BannerPageActionDelegate. In infinite mode getCount reports Integer.MAX_VALUE and getPosition
 * folds each virtual page back onto a real index modulo size. size is cached on the first getCount
 * call and recomputed by refreshBanner, which also re-derives loopWithDefault and redraws all
 * pages.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.Glide;
import com.shizhefei.view.viewpager.RecyclingPagerAdapter;

import java.util.List;

public class AutoScrollViewPagerAdapter extends RecyclingPagerAdapter {

    private List<HomePageImgResponse.ResultBean.BannerBean> carousels;
    private BannerPageActionDelegate bannerPageActionDelegate;
    /**
     * True when the banner list is null or empty; pages then show localImgs instead of banners.
     */
    private boolean loopWithDefault = false;
    private boolean isInfiniteLoop;
    /**
     * Real item count used by getPosition; it stays -1 until getCount or refreshBanner sets it.
     */
    private int size = -1;
    private int[] localImgs;

    public int getLocalImgSize() {
        return localImgs == null ? 0 : localImgs.length;
    }

    public interface BannerPageActionDelegate {
        void onClick(String link, String title);
    }

    public AutoScrollViewPagerAdapter(List<HomePageImgResponse.ResultBean.BannerBean> carousels) {
        this.carousels = carousels;
        this.loopWithDefault = carousels == null || carousels.size() == 0;
        isInfiniteLoop = true;
        localImgs = new int[]{
                R.mipmap.banner_default
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        CarouselViewHolder cvh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_homepage_carousel, null);
            cvh = new CarouselViewHolder(convertView);
            convertView.setTag(cvh);
        } else {
            cvh = (CarouselViewHolder) convertView.getTag();
        }
        if (loopWithDefault) {
            cvh.displayLocalCarousel(localImgs[getPosition(position)]);
            //空的广告栏不做处理
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            cvh.displayCarousel(carousels.get(getPosition(position)));
        }
        return convertView;
    }

    @Override
    public int getCount() {
        if (size == -1) {
            size = loopWithDefault ? localImgs.length : DataUtils.getSize(carousels);
        }
        // 设置成最大，使用户看不到边界
        return isInfiniteLoop ? Integer.MAX_VALUE : size;
    }

    public int getRealCount() {
        return loopWithDefault ? localImgs.length : DataUtils.getSize(carousels);
    }

    /**
     * With three banners in infinite mode, virtual page 7 gives 7 % 3 = 1, the second banner. With
     * size 0, every page gives 0, the single default image. When infinite looping is off, the
     * position is returned unchanged.
     */
    public int getPosition(int position) {
        // Maps the virtual position of an infinite pager onto a real item
        if (size == 0) {
            if (isInfiniteLoop) {
                position = position % 1;
            }
        } else if (isInfiniteLoop) {
            position = position % size;
        }
        return position;
    }

    /**
     * 设置是不是无限滚动轮播
     */
    public AutoScrollViewPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    public void setBannerPageActionDelegate(BannerPageActionDelegate bannerPageActionDelegate) {
        this.bannerPageActionDelegate = bannerPageActionDelegate;
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged
     * rebuilds the visible pages instead of keeping old banners.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    class CarouselViewHolder {
        @Bind(R.id.carousel)
        ImageView carousel;
        private View itemView;

        public CarouselViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

        /**
         * The click listener is reset on each display, so a recycled page reports the link and
         * title of the banner it now shows; without a delegate, taps do nothing.
         */
        public void displayCarousel(final HomePageImgResponse.ResultBean.BannerBean bannerBean) {
            Glide.with(ParentApplication.getContext()).load(bannerBean.img).into(carousel);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerPageActionDelegate != null) {
                        bannerPageActionDelegate.onClick(bannerBean.link, bannerBean.title);
                    }
                }
            });
        }

        public void displayLocalCarousel(int imgResId) {
            carousel.setImageResource(imgResId);
        }
    }

    public boolean isLoopWithDefault() {
        return loopWithDefault;
    }

    public void refreshBanner(List<HomePageImgResponse.ResultBean.BannerBean> carousels) {
        this.carousels = carousels;
        this.loopWithDefault = carousels == null || carousels.size() == 0;
        isInfiniteLoop = true;
        // Sets the cached size directly, because getCount only fills it while it is -1; when this
        // size is 0, getPosition maps every page to index 0.
        this.size = DataUtils.getSize(carousels);
        notifyDataSetChanged();
    }
}
