/*
 * Page transform that swings each page around its bottom center, tilting further the farther it
 * sits from the centered position.
 */
package com.renteto.parents.x.widget.viewpagertransform;

import android.view.View;

public class RotateDownTransformer extends ABaseTransformer {

    private static final float ROT_MOD = -15f;

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(View view, float position) {
        final float width = view.getWidth();
        final float height = view.getHeight();
        // This works out to 18.75 times position, e.g. position 1 gives 18.75 degrees and -0.4
        // gives -7.5.
        final float rotation = ROT_MOD * position * -1.25f;

        view.setPivotX(width * 0.5f);
        // Pivoting at the bottom edge makes pages swing from below.
        view.setPivotY(height);
        view.setRotation(rotation);
    }
}
