/*
 * Page transformer that turns each banner page about its vertical centre line, so the pages look
 * like the outside of a rotating cube.
 */
package com.renteto.parents.x.widget.banner.transformer;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        // A page to the left hinges on its right edge; at position -0.5 rotationY comes to -45
        // degrees.
        view.setPivotX(position < 0f ? view.getWidth() : 0f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationY(90f * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }

}
