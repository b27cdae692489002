/*
 * Page transformer that swings each banner page like a pendulum about its bottom centre, tilting
 * more the farther it is from the current page.
 */
package com.renteto.parents.x.widget.banner.transformer;

import android.view.View;

public class RotateDownTransformer extends ABaseTransformer {
    private static final float ROT_MOD = -15f;

    @Override
    protected void onTransform(View view, float position) {
        final float width = view.getWidth();
        final float height = view.getHeight();
        // -15 times -1.25 gives 18.75 degrees per page, so position 1 gives +18.75 and position -1
        // gives -18.75.
        final float rotation = ROT_MOD * position * -1.25f;

        view.setPivotX(width * 0.5f);
        // With the pivot at the bottom centre, the page's top edge moves the most.
        view.setPivotY(height);
        view.setRotation(rotation);
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }
}
