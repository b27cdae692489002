/*
 * A row of five star images that shows and records a rating, set by tapping a star, by setStars or
 * by a styled default. Every change first resets all stars to the normal image, then marks the
 * first n as selected. ButterKnife.bind fills gradeName and starContainer, so it must run before
 * anything touches them.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class GradeStar extends LinearLayout {
    private int currentStars = 5;
    @Bind(R.id.gradeName)
    TextView gradeName;
    @Bind(R.id.starContainer)
    LinearLayout starContainer;

    public GradeStar(Context context) {
        this(context, null);
    }

    public GradeStar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradeStar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_grade_star, this, true);
        ButterKnife.bind(this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GradeStar);
        if (array != null) {
            // Attribute index 0 is the title and index 1 the starting star count, which defaults
            // to 5.
            String title = array.getString(0);
            if (!TextUtils.isEmpty(title)) {
                gradeName.setText(title);
            }

            int default_stars = array.getInt(1, 5);
            gradStar(default_stars);

            array.recycle();
        }
    }

    @OnClick({R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5})
    public void onClick(View view) {
        // Each star id sets the rating to its position, so star3 gives 3.
        switch (view.getId()) {
            case R.id.star1:
                gradStar(1);
                break;
            case R.id.star2:
                gradStar(2);
                break;
            case R.id.star3:
                gradStar(3);
                break;
            case R.id.star4:
                gradStar(4);
                break;
            case R.id.star5:
                gradStar(5);
                break;
        }
    }

    /**
     * currentStars keeps the value as passed, while at most five images are marked. setStars(7)
     * shows five selected stars but getCurrentStars returns 7. Zero or a negative number leaves
     * all stars normal.
     */
    private void gradStar(int grad) {
        reset();
        currentStars = grad;
        starContainer.getChildCount();
        if (grad > 5) {
            grad = 5;
        }
        // Expects starContainer's first children to be ImageViews, at least as many as the stars
        // being drawn.
        for (int i = 0; i < grad; i++) {
            ((ImageView) starContainer.getChildAt(i)).setImageResource(R.mipmap.star_select);
        }
    }

    public void setStars(int starNumber) {
        gradStar(starNumber);
    }

    public void reset() {
        int childSize = starContainer.getChildCount();
        for (int i = 0; i < childSize; i++) {
            ((ImageView) starContainer.getChildAt(i)).setImageResource(R.mipmap.star_normal);
        }
    }

    public int getCurrentStars() {
        return currentStars;
    }

}
