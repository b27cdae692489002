/*
 * Page transformer that turns each banner page about its vertical axis, hinged on the edge nearest
 * the centre page.
 */
package com.renteto.parents.x.widget.banner.transformer;

import android.view.View;

public class CubeInTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        // A page to the right hinges on its left edge and a page to the left on its right edge; at
        // position 0.5 rotationY is -45 degrees.
        view.setPivotX(position > 0 ? 0 : view.getWidth());
        view.setPivotY(0);
        view.setRotationY(-90f * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
