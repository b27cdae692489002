// Stand-in for shizhefei's ViewPagerIndicator: the mark drawn under the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

public interface ScrollBar {
    /** Draws the mark between left and right, resting on bottom. */
    void draw(Canvas canvas, int left, int right, int bottom);
}
