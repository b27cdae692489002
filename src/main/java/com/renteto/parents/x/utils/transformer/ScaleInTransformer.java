/*
 * ViewPager transformer that scales each page by its distance from the center, from full size at 0
 * down to MIN_SCALE one page away. It moves the pivot so that shrunk pages hug the center.
 */
package com.renteto.parents.x.utils.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 画廊式切换:居中的页面原大,两侧的页面按离中心的距离缩小到 MIN_SCALE
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        int height = page.getHeight();
        page.setPivotY(height / 2f);
        // Pages more than one page away stay at the minimum, pivoted on the edge facing the
        // center.
        if (position < -1) {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setPivotX(width);
        } else if (position <= 1) {
            // Linear in distance: position -0.5 gives 0.85 + 0.15 × 0.5 = 0.925.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
            // 左侧页面向右贴近中心,右侧页面向左贴近中心
            page.setPivotX(position < 0 ? width * (0.5f + 0.5f * -position) : width * 0.5f * (1 - position));
        } else {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setPivotX(0);
        }
    }
}
