/*
 * Connects the province picker's RecyclerView field to its layout view through ButterKnife, and
 * clears it again on unbind.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HopeArtProvinceActivity$$ViewBinder<T extends HopeArtProvinceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout rather than handing back
        // null, so the field is never left unset without notice.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
        target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
    }

    @Override
    public void unbind(final T target) {
        target.swipe_target = null;
    }
}
