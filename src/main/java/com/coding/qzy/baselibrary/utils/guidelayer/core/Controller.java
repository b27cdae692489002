/*
 * Drives one guide built by Builder: show() checks the show count kept in the activity's
 * SharedPreferences, lays a GuideLayout over the android.R.id.content view and puts up page 0.
 * Taps on the layer, when the page allows them, or on the page's click-to-next views call
 * showNext, which plays the page's exit animation if it has one. showNext then moves current on
 * or, after the last page, calls remove(). guideLayout is non-null exactly while the guide is on
 * screen, and the methods check it so that taps or animation ends arriving after removal do
 * nothing.
 */
package com.coding.qzy.baselibrary.utils.guidelayer.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.coding.qzy.baselibrary.utils.guidelayer.model.GuidePage;

/**
 * Shows the guide's pages one after another on a layer over the activity's content, and removes
 * the layer after the last page.
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private GuideLayout guideLayout;
    /**
     * Index of the page on screen; it stays -1 until show() puts up the first page.
     */
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    private SharedPreferences prefs() {
        return builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String key() {
        // All guides without a label share this one fallback key and so share one count.
        return builder.label == null ? "" : builder.label;
    }

    /**
     * Puts the first page up, unless the guide has no pages, is already up, or has been shown
     * showCounts times and alwaysShow is off.
     */
    public void show() {
        if (builder.guidePages.isEmpty() || guideLayout != null) {
            return;
        }
        int shown = prefs().getInt(key(), 0);
        // Example with showCounts 1: the first call reads 0, shows the guide and stores 1, and
        // later calls read 1 and return here. With alwaysShow set the guide shows every time and
        // the count still goes up.
        if (!builder.alwaysShow && shown >= builder.showCounts) {
            return;
        }
        ViewGroup content = (ViewGroup) builder.activity.findViewById(android.R.id.content);
        guideLayout = new GuideLayout(builder.activity);
        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.guidePages.get(current).isEverywhereCancelable()) {
                    showNext();
                }
            }
        });
        content.addView(guideLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs in the same pass as addView, so current is set before the layer can receive a tap
        // and the click listener above always finds a page.
        showPage(0);
        prefs().edit().putInt(key(), shown + 1).apply();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
    }

    private void showPage(int index) {
        current = index;
        GuidePage page = builder.guidePages.get(index);
        // Clears the previous page's exit animation and views so that only this page's layout sits
        // on the layer.
        guideLayout.clearAnimation();
        guideLayout.removeAllViews();
        guideLayout.setHighLights(page.getHighLights());
        if (page.getLayoutRes() != 0) {
            // Inflated with the layer as parent so the layout root's params apply, then added by
            // hand; ids not found in the layout are skipped.
            View view = LayoutInflater.from(builder.activity).inflate(page.getLayoutRes(), guideLayout, false);
            guideLayout.addView(view);
            for (int id : page.getClickToNextIds()) {
                View next = view.findViewById(id);
                if (next != null) {
                    next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showNext();
                        }
                    });
                }
            }
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
    }

    /**
     * Leaves the current page, through its exit animation if it has one, for the next page, or
     * removes the guide after the last.
     */
    private void showNext() {
        if (guideLayout == null) {
            return;
        }
        Animation exit = builder.guidePages.get(current).getExitAnimation();
        if (exit == null) {
            nextOrRemove();
            return;
        }
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // remove() may run while the exit animation plays; nextOrRemove's null check then
                // makes this late call do nothing.
                nextOrRemove();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        guideLayout.startAnimation(exit);
    }

    private void nextOrRemove() {
        if (guideLayout == null) {
            return;
        }
        if (current + 1 < builder.guidePages.size()) {
            showPage(current + 1);
        } else {
            remove();
        }
    }

    /**
     * Takes the whole guide off the screen, whatever page is up.
     */
    public void remove() {
        if (guideLayout == null) {
            return;
        }
        guideLayout.clearAnimation();
        ViewGroup parent = (ViewGroup) guideLayout.getParent();
        if (parent != null) {
            parent.removeView(guideLayout);
        }
        guideLayout = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }
}
