/*
 * Cube-style page transform that turns each page about its inner edge, so neighbouring pages meet
 * like two faces of a turning cube.
 */
package com.renteto.parents.x.widget.viewpagertransform;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {
    @Override
    public boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(View view, float position) {
        // Pages left of center pivot on their right edge and all others on their left, so both
        // sides turn about the shared edge.
        view.setPivotX(position < 0f ? view.getWidth() : 0f);
        view.setPivotY(view.getHeight() * 0.5f);
        // The angle grows linearly with offset, e.g. position 0.5 gives 45 degrees and -1 gives
        // -90.
        view.setRotationY(90f * position);
    }
}
