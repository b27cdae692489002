/*
 * A five-star rating bar with an optional score label, inflated from widget_star_level.
 * setStarLevel unchecks the root's children and then checks the first level of them, capped at 5.
 * setScore rounds a double to a whole level, passes it to setStarLevel, and either shows it as
 * "N分" or hides the label. The star fields are bound by ButterKnife, but the level logic works
 * through child positions in the root instead.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class StarLevelBar extends LinearLayout {

    @Bind(R.id.star1)
    CheckBox star1;
    @Bind(R.id.star2)
    CheckBox star2;
    @Bind(R.id.star3)
    CheckBox star3;
    @Bind(R.id.star4)
    CheckBox star4;
    @Bind(R.id.star5)
    CheckBox star5;
    @Bind(R.id.score)
    TextView score;

    public StarLevelBar(Context context) {
        this(context, null);
    }

    public StarLevelBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarLevelBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_star_level, this, true);
        ButterKnife.bind(this);
    }

    public void setStarLevel(int starLevel) {
        zeroStars();
        starLevels(starLevel);
    }

    private void zeroStars() {
        LinearLayout rootView = (LinearLayout) getChildAt(0);
        // The root's last child is skipped, and each remaining child is cast to CheckBox. A
        // non-CheckBox child in that range throws a ClassCastException.
        int childSize = rootView.getChildCount() - 1;
        for (int index = 0; index < childSize; index++) {
            ((CheckBox) rootView.getChildAt(index)).setChecked(false);
        }
    }

    private void starLevels(int level) {
        LinearLayout rootView = (LinearLayout) getChildAt(0);
        // A level of 7 becomes 5. Zero or a negative level leaves every star unchecked.
        level = level > 5 ? 5 : level;
        for (int index = 0; index < level; index++) {
            ((CheckBox) rootView.getChildAt(index)).setChecked(true);
        }
    }


    /**
     * 设置star等级和分数，四舍五入
     *
     * @param score
     */
    public void setScore(double score) {
        setScore(score, false);
    }

    /**
     * 设置star等级和分数，四舍五入
     *
     * @param score
     * @param showScore
     */
    public void setScore(double score, boolean showScore) {
        // Adding 0.5 and truncating rounds halves up for positive scores: 3.5 gives 4 and 3.49
        // gives 3. Truncation goes toward zero, so -0.7 gives 0.
        setStarLevel((int) (score + 0.5));

        if (showScore) {
            this.score.setVisibility(VISIBLE);
            // Uses the same rounding as the stars, so 4.6 shows four stars and "5分" is never
            // paired with four stars.
            this.score.setText(String.valueOf((int) (score + 0.5)) + "分");
        } else {
            // GONE removes the label from layout, so the row shrinks to just the stars.
            this.score.setVisibility(GONE);
        }
    }
}
