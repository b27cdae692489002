/*
 * Page transformer that scales each banner page about its centre and sets its alpha from that
 * scale.
 */
package com.renteto.parents.x.widget.banner.transformer;

import android.view.View;

public class ZoomInTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        // Position -0.5 gives 0.5, position 0.5 gives 0.5, and position 1.5 gives 0.5 through the
        // absolute value.
        float scale = position < 0 ? position + 1f : Math.abs(1f - position);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setPivotX(view.getWidth() * 0.5F);
        view.setPivotY(view.getHeight() * 0.5F);
        // Pages beyond one page away are fully transparent; otherwise alpha is 2 minus the scale,
        // so a scale of 1 gives alpha 1.
        view.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
    }
}
