/*
 * Supplies banner pages for a recycling ViewPager. While infinite looping is on, getCount reports
 * a huge page count and getPosition folds each pager position back onto the banner array, so
 * swiping keeps wrapping around. Each page shows an image from DEFAULT_BANNERS and reports taps to
 * the BannerClickedCallback passed to the constructor.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.CarouselResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shizhefei.view.viewpager.RecyclingPagerAdapter;

import java.util.List;

public class HomePageBannerAdapter extends RecyclingPagerAdapter {

    private List<CarouselResponse.Result.Carousel> carousels;

    private static final int[] DEFAULT_BANNERS=new int[]{
            R.mipmap.banner_default,
    };

    private boolean isInfiniteLoop = true;
    private BannerClickedCallback callback;
    /**
     * -1 means not yet known. getCount sets it to the length of DEFAULT_BANNERS on its first call,
     * and getPosition relies on it being set there.
     */
    private int size=-1;

    public HomePageBannerAdapter(List<CarouselResponse.Result.Carousel> carousels, BannerClickedCallback callback) {
        this.carousels=carousels;
        this.callback=callback;
    }

    @Override
    public int getCount() {
        if (size==-1) {
            size=DEFAULT_BANNERS.length;
        }
        // With looping on, Integer.MAX_VALUE gives the pager a practically endless run of pages;
        // with looping off, only size pages exist.
        return isInfiniteLoop ? Integer.MAX_VALUE : size;
    }

    /**
     * get really position
     */
    public int getPosition(int position) {
        // Maps a pager position onto the banner array. With one default banner, size is 1, so
        // position 7 gives 7 % 1 = 0. With looping off, the position is used as is.
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        CarouselViewHolder cvh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_home_page_banner, null);
            cvh = new CarouselViewHolder(convertView);
            // The holder is stored as the tag here so the else branch can read it back when the
            // pager reuses the view.
            convertView.setTag(cvh);
        } else {
            cvh = (CarouselViewHolder) convertView.getTag();
        }
        cvh.displayDefaultBanner(this.callback,getPosition(position));
        return convertView;
    }

    public HomePageBannerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    static class CarouselViewHolder {

        @Bind(R.id.pic_home)
        ImageView carousel;

        public CarouselViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Loads the carousel's path with the merchant logo as placeholder and error image, and
         * reports taps with position 0.
         */
        public void displayCarousel(final CarouselResponse.Result.Carousel carousel, final BannerClickedCallback callback) {
            GlideUtil.load(ParentApplication.getContext(), carousel.path,
                    this.carousel, new RequestOptions()
                            .placeholder(R.mipmap.merchant_logo_default)
                            .error(R.mipmap.merchant_logo_default));

            this.carousel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onBannerClicked(carousel,0);
                }
            });
        }

        public void displayDefaultBanner(final BannerClickedCallback callback, final int position) {
            // position indexes DEFAULT_BANNERS directly, so it must already be folded by
            // getPosition to below the array length.
            Glide.with(ParentApplication.getContext()).load(DEFAULT_BANNERS[position]).into(carousel);
            carousel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a fresh Carousel carrying a fixed path and passes it along
                    // with the folded position.
                    CarouselResponse.Result.Carousel carousel=new CarouselResponse.Result.Carousel();
                    carousel.path="http://parents.example/Guides/agencyIntro/name:sample";
                    callback.onBannerClicked(carousel,position);
                }
            });
        }
    }

    public interface BannerClickedCallback {
        void onBannerClicked(CarouselResponse.Result.Carousel carousel, int position);
    }

}
