/*
 * Feeds a ViewPager with carousel pages that show either remote artwork images or, when the list
 * is null or empty, one bundled default picture. While infinite looping is on, getCount reports
 * Integer.MAX_VALUE, and getPosition maps each large pager position back into the real list by
 * taking it modulo the cached size. refreshBanner swaps the list, recomputes the mode and size,
 * and notifies the pager. Because getItemPosition returns POSITION_NONE, the pager then rebuilds
 * every page. Long-pressing a remote page passes its ids to the registered
 * BannerPageActionDelegate.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.Glide;
import com.shizhefei.view.viewpager.RecyclingPagerAdapter;

import java.util.List;

public class HopeArtViewPagerAdapter extends RecyclingPagerAdapter {
    private Context mContext;
    private List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> carousels;
    /**
     * True when there are no remote items; pages then come from localImgs and counts use its
     * length.
     */
    private boolean loopWithDefault = false;

    private int[] localImgs;

    public int getLocalImgSize() {
        return localImgs == null ? 0 : localImgs.length;
    }

    private BannerPageActionDelegate bannerPageActionDelegate;
    private boolean isInfiniteLoop;
    /**
     * Page count cached by getCount or refreshBanner; -1 means it has not been computed yet.
     */
    private int size = -1;

    @SuppressWarnings("all")
    public HopeArtViewPagerAdapter(List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> carousels, Context context) {
        this.carousels = carousels;
        mContext = context;
        loopWithDefault = carousels == null || carousels.size() == 0;
        isInfiniteLoop = true;
        localImgs = new int[]{R.mipmap.banner_default};

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        CarouselViewHolder cvh;
        if (convertView == null) {
            // Inflated with a null parent and reused through the view's tag, which holds its
            // CarouselViewHolder.
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_homepage_carousel, null);
            cvh = new CarouselViewHolder(convertView);
            convertView.setTag(cvh);
        } else {
            cvh = (CarouselViewHolder) convertView.getTag();
        }
        if (loopWithDefault) {
            cvh.displayLocalCarousel(localImgs[getPosition(position)]);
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
        // size is computed here only while it is -1, so later list changes reach the count only
        // through refreshBanner.
        if (size == -1)
            size = loopWithDefault ? localImgs.length : DataUtils.getSize(carousels);
        return isInfiniteLoop ? Integer.MAX_VALUE : size;
    }

    /**
     * Unlike getCount, this ignores both looping and the cache and gives the number of distinct
     * pages.
     */
    public int getRealCount() {
        return loopWithDefault ? localImgs.length : DataUtils.getSize(carousels);
    }

    /**
     * Example: with 3 images and looping on, pager position 7 maps to 7 % 3 = 1. With size 0,
     * every position maps to 0, the index of the single default image. With looping off, the
     * position is returned unchanged.
     */
    public int getPosition(int position) {
        if (size == 0) {
            if (isInfiniteLoop) position %= 1;
        } else {
            if (isInfiniteLoop) position %= size;
        }
        return position;
    }

    public HopeArtViewPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    public void setBannerPageActionDelegate(BannerPageActionDelegate bannerPageActionDelegate) {
        this.bannerPageActionDelegate = bannerPageActionDelegate;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as stale, so notifyDataSetChanged recreates the visible
        // pages instead of keeping old images.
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

        public void displayCarousel(ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean bannerBean) {
            Glide.with(ParentApplication.getContext())
                    .load(bannerBean.file_path)
                    .into(carousel);
            // The listener is replaced on every display, so a reused view reports the ids of its
            // current item. It returns false, so the long press is not marked as consumed.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (bannerPageActionDelegate != null) {
                        bannerPageActionDelegate.onLangClick(bannerBean.id, bannerBean.student_id);
                    }
                    return false;
                }
            });
        }

        public void displayLocalCarousel(int imgResId) {
            carousel.setImageResource(imgResId);
        }
    }

    @SuppressWarnings("all")
    public boolean isLoopWithDefault() {
        return loopWithDefault;
    }

    public interface BannerPageActionDelegate {

        void onLangClick(String id, String studentId);
    }


    @SuppressWarnings("all")
    public void refreshBanner(List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> carousels) {
        this.carousels = carousels;
        loopWithDefault = carousels == null || carousels.size() == 0;
        isInfiniteLoop = true;
        size = DataUtils.getSize(carousels);
        notifyDataSetChanged();
    }

}
