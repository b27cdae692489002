/*
 * Cancels the slide of pages right of center so they stay put, while pages left of center move
 * normally.
 */
package com.renteto.parents.x.widget.viewpagertransform;

import android.view.View;

public class StackTransformer extends ABaseTransformer {
    @Override
    protected void onTransform(View view, float position) {
        view.setTranslationX(position < 0 ? 0f : -view.getWidth() * position);
    }
}
