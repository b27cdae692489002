/*
 * Page transformer that shrinks each banner page toward the edge nearest the current page as it
 * scrolls away.
 */
package com.renteto.parents.x.widget.banner.transformer;

import android.view.View;

public class ScaleInOutTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setPivotY(view.getHeight() / 2f);
        // The scale is 1 minus the distance from the centre. Position -0.25 gives 0.75, and
        // position 0.4 gives 0.6.
        float transformValue = position < 0 ? position + 1f : 1f - position;
        view.setScaleX(transformValue);
        view.setScaleY(transformValue);
    }
}
