/*
 * A row of star views, selected to show a level from 0 to 5, built from widget_star_level_smart.
 * setStarLevel first deselects every star and then selects the first level children. The stars are
 * the children of the layout's single root LinearLayout.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.renteto.parents.x.R;

public class SmartStarLevelBar extends LinearLayout {
    public SmartStarLevelBar(Context context) {
        this(context, null);
    }

    public SmartStarLevelBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartStarLevelBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_star_level_smart, this, true);
    }

    public void setStarLevel(int starLevel) {
        zeroStars();
        starLevels(starLevel);
    }

    private void zeroStars() {
        LinearLayout rootView = (LinearLayout) getChildAt(0);
        // The last child of the root is excluded. With six children, indices 0 to 4 are cleared
        // and the sixth is left untouched.
        int childSize = rootView.getChildCount() - 1;
        for (int index = 0; index < childSize; index++) {
            rootView.getChildAt(index).setSelected(false);
        }
    }

    private void starLevels(int level) {
        LinearLayout rootView = (LinearLayout) getChildAt(0);
        // Levels above 5 are capped at 5. Zero or a negative level selects nothing.
        level = level > 5 ? 5 : level;
        for (int index = 0; index < level; index++) {
            rootView.getChildAt(index).setSelected(true);
        }
    }
}
