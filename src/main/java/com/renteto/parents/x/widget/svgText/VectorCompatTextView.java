/*
 * Text view that carries a checked state and can swap its top compound drawable at runtime.
 * setChecked stores the flag and asks for a drawable-state refresh. Android then calls
 * onCreateDrawableState, which adds state_checked while the view is checked, so state-list
 * drawables and colour lists on the view pick their checked variants.
 */
package com.renteto.parents.x.widget.svgText;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.Checkable;

/**
 * 可勾选的文字控件,上方图标可以是矢量图或选择器(按 checked 状态切换图标与文字颜色)
 */
public class VectorCompatTextView extends AppCompatTextView implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean checked;

    public VectorCompatTextView(Context context) {
        super(context);
    }

    public VectorCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VectorCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableTopCompat(int drawableRes) {
        // AppCompatResources also loads vector drawable resources on older platforms; the left,
        // right and bottom drawables already set are kept and only the top one is replaced.
        Drawable top = AppCompatResources.getDrawable(getContext(), drawableRes);
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], top, drawables[2], drawables[3]);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room to append state_checked to
        // the array.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
