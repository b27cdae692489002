/*
 * A FrameLayout holding a ViewPager and a row of indicator dots pinned to the bottom center.
 * setImages, setImageLoader and setOnBannerListener only store state. start installs a new adapter
 * over the current items, rebuilds the dots and starts the three-second cycle, so it must be
 * called after them. Items may be any path the ImageLoader understands or server banner beans; for
 * a bean, its img field is loaded and its clicks reach the listener. A page-change listener keeps
 * the dots in step with the pager, whether the timer or a swipe moved it.
 */
package com.renteto.parents.x.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.x.widget.banner.listener.OnBannerListener;
import com.renteto.parents.x.widget.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图:翻页的图片加底部圆点指示,每 3 秒自动翻到下一张,末张之后回到首张;手指按住时暂停。
 * 先用 setImages 给出本地图片,服务端的轮播图到了再 update;点击服务端的图回调 OnBannerListener。
 */
public class Banner extends FrameLayout {
    private static final int DELAY_TIME = 3000;
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds mixed types: plain paths from setImages and BannerBean objects from update share this
     * list, which the adapter reads live.
     */
    private final List<Object> items = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener onBannerListener;
    /**
     * Touch releases restart the timer only while this is true.
     */
    private boolean autoPlaying;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                // Wraps with modulo; for example, 3 items at index 2 gives 0. With one item or
                // none, nothing moves, but the task still reposts.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size());
            }
            // Reposting from inside run keeps the cycle going until the callbacks are removed.
            handler.postDelayed(task, DELAY_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dip(8);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public Banner setImages(List<?> images) {
        items.clear();
        // Copies the elements into the kept list; a null list just empties it.
        if (images != null) items.addAll(images);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener onBannerListener) {
        this.onBannerListener = onBannerListener;
        return this;
    }

    public Banner start() {
        // A new adapter on each call makes the pager rebuild every page from the current items.
        viewPager.setAdapter(new BannerPagerAdapter());
        buildDots();
        startAutoPlay();
        return this;
    }

    /**
     * 换成服务端的轮播图并从第一张重新开始
     */
    public void update(List<HomePageImgResponse.ResultBean.BannerBean> banners) {
        setImages(banners);
        // The pending step is dropped before start posts a new one, so the cycle restarts a full
        // three seconds after the update.
        stopAutoPlay();
        start();
    }

    public void startAutoPlay() {
        // Removing first keeps repeated calls from running two cycles.
        handler.removeCallbacks(task);
        autoPlaying = true;
        handler.postDelayed(task, DELAY_TIME);
    }

    public void stopAutoPlay() {
        autoPlaying = false;
        handler.removeCallbacks(task);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // A touch down pauses by removing the pending step; release or cancel reposts it a full
        // delay later, but only while auto-play is on.
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(task);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && autoPlaying) {
            handler.removeCallbacks(task);
            handler.postDelayed(task, DELAY_TIME);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending step so the handler stops posting once the view leaves the window.
        handler.removeCallbacks(task);
    }

    private void buildDots() {
        indicator.removeAllViews();
        // A list of one image or none gets no dots.
        if (items.size() <= 1) return;
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dip(6), dip(6));
            params.leftMargin = params.rightMargin = dip(3);
            indicator.addView(dot, params);
        }
        // Highlights the current page right away, because onPageSelected only fires on later page
        // changes.
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each call gives every dot a fresh oval; the selected dot is opaque white and the
            // others are translucent.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80ffffff"));
            indicator.getChildAt(i).setBackgroundDrawable(dot);
        }
    }

    private int dip(float dp) {
        // Truncates to whole pixels; for example, at density 1.5, 6dp gives 9px and 3dp gives 4px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Object item = items.get(position);
            // A loader supplies the ImageView; without one, a bare ImageView is added and no image
            // is loaded.
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            // A server bean contributes its img field; any other item is passed to the loader as
            // it is.
            Object path = item instanceof HomePageImgResponse.ResultBean.BannerBean
                    ? ((HomePageImgResponse.ResultBean.BannerBean) item).img : item;
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), path, imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only server banners report clicks; clicks on other items are ignored.
                    if (onBannerListener != null && item instanceof HomePageImgResponse.ResultBean.BannerBean) {
                        onBannerListener.OnBannerClick((HomePageImgResponse.ResultBean.BannerBean) item);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page count as changed, so a data-set change recreates all
            // pages.
            return POSITION_NONE;
        }
    }
}
