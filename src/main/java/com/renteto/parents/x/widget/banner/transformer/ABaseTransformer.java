package com.renteto.parents.x.widget.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 页面切换动画的基类:每帧先把页面复原(缩放、旋转、透明度、平移),再交给 onTransform。
 * isPagingEnabled 为 false 时抵消 ViewPager 自身的横移,页面叠在原位;可见范围 (-1, 1) 之外的页面隐藏。
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        onPreTransform(page, position);
        onTransform(page, position);
    }

    protected boolean isPagingEnabled() {
        return false;
    }

    protected void onPreTransform(View page, float position) {
        final float width = page.getWidth();
        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(0);
        page.setPivotY(0);
        page.setTranslationY(0);
        page.setTranslationX(isPagingEnabled() ? 0f : -width * position);
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
    }
}
