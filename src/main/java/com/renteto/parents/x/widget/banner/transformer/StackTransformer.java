/*
 * Page transformer that leaves pages on the left scrolling normally and holds pages on the right
 * in place, so the current page slides off a stack.
 */
package com.renteto.parents.x.widget.banner.transformer;

import android.view.View;

public class StackTransformer extends ABaseTransformer {
    @Override
    protected void onTransform(View view, float position) {
        // -width times position cancels the paging offset. With width 400 at position 0.5, the
        // translation is -200, so the page does not move.
        view.setTranslationX(position < 0 ? 0f : -view.getWidth() * position);
    }
}
