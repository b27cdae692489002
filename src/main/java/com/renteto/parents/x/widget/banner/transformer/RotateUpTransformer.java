/*
 * Page transformer that hangs each banner page from its top centre and tilts it in proportion to
 * its distance from the current page.
 */
package com.renteto.parents.x.widget.banner.transformer;

import android.view.View;

public class RotateUpTransformer extends ABaseTransformer {
    private static final float ROT_MOD = -15f;

    @Override
    protected void onTransform(View view, float position) {
        final float width = view.getWidth();
        // Position 1 gives -15 degrees and position -1 gives +15, so neighbouring pages tilt in
        // opposite directions.
        final float rotation = ROT_MOD * position;

        view.setPivotX(width * 0.5f);
        // With the pivot at the top centre, the bottom edge swings the most.
        view.setPivotY(0);
        view.setTranslationX(0f);
        view.setRotation(rotation);
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }
}
