/*
 * Holds one guide page's settings, filled through chained setters and read by Controller when it
 * puts the page up and when the page is left.
 */
package com.coding.qzy.baselibrary.utils.guidelayer.model;

import android.view.View;
import android.view.animation.Animation;

import com.coding.qzy.baselibrary.utils.guidelayer.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页引导：要高亮的视图、盖在上面的布局、点哪些 id 进入下一页、是否点任意处进入下一页、离开时的动画。
 */
public class GuidePage {

    /**
     * getHighLights returns this list itself, so the layer draws from it; the layer skips null
     * entries and views with no size.
     */
    private final List<View> highLights = new ArrayList<>();
    private boolean everywhereCancelable = true;
    /**
     * 0 means the page has no layout of its own and shows only the cover and its holes.
     */
    private int layoutRes;
    private int[] clickToNextIds = new int[0];
    private OnLayoutInflatedListener onLayoutInflatedListener;
    private Animation exitAnimation;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        highLights.add(view);
        return this;
    }

    /**
     * True (the default): a tap anywhere on the layer goes to the next page. False: only the
     * views named in setLayoutRes do.
     */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    /**
     * Called with no ids, varargs yields an empty array, and no view of the layout leads to the
     * next page.
     */
    public GuidePage setLayoutRes(int layoutRes, int... clickToNextIds) {
        this.layoutRes = layoutRes;
        this.clickToNextIds = clickToNextIds;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener onLayoutInflatedListener) {
        this.onLayoutInflatedListener = onLayoutInflatedListener;
        return this;
    }

    /**
     * Played on the whole layer when the page is left; the next page appears once the animation
     * ends.
     */
    public GuidePage setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }

    public List<View> getHighLights() {
        return highLights;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int[] getClickToNextIds() {
        return clickToNextIds;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }

    public Animation getExitAnimation() {
        return exitAnimation;
    }
}
