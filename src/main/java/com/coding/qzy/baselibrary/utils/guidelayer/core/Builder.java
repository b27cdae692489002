package com.coding.qzy.baselibrary.utils.guidelayer.core;

import android.app.Activity;

import com.coding.qzy.baselibrary.utils.guidelayer.listener.OnGuideChangedListener;
import com.coding.qzy.baselibrary.utils.guidelayer.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    final Activity activity;
    String label;
    int showCounts = 1;
    boolean alwaysShow;
    OnGuideChangedListener onGuideChangedListener;
    final List<GuidePage> guidePages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Names the guide; how often it was shown is kept under this name.
     */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * How many times show() displays the guide before it stops, unless alwaysShow is set.
     */
    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public Controller build() {
        return new Controller(this);
    }
}
