/*
 * Wires ArtCourseDetailVH's view fields to the children of a row layout and clears them again.
 * bind finds each id under source and casts it to the declared type of the matching field. unbind
 * sets all ten fields back to null, so the holder no longer keeps those views.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.utils.background.view.BLButton;

public class ArtCourseDetailVH$$ViewBinder<T extends ArtCourseDetailVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception when the id is absent from the layout, and the
        // quoted text names the field in that error. castView likewise fails if the view is not of
        // the field's type, for example if check were not a BLButton.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
        target.tvCourseDate = finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
        view = finder.findRequiredView(source, R.id.tvTeacher, "field 'tvTeacher'");
        target.tvTeacher = finder.castView(view, R.id.tvTeacher, "field 'tvTeacher'");
        view = finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
        target.tvCourseLocation = finder.castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
        view = finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'");
        target.tvTotal = finder.castView(view, R.id.tvTotal, "field 'tvTotal'");
        view = finder.findRequiredView(source, R.id.check, "field 'check'");
        target.check = finder.castView(view, R.id.check, "field 'check'");
        view = finder.findRequiredView(source, R.id.zhuanru, "field 'zhuanru'");
        target.zhuanru = finder.castView(view, R.id.zhuanru, "field 'zhuanru'");
        view = finder.findRequiredView(source, R.id.tingke, "field 'tingke'");
        target.tingke = finder.castView(view, R.id.tingke, "field 'tingke'");
        view = finder.findRequiredView(source, R.id.jieke, "field 'jieke'");
        target.jieke = finder.castView(view, R.id.jieke, "field 'jieke'");
        view = finder.findRequiredView(source, R.id.zhuanchu, "field 'zhuanchu'");
        target.zhuanchu = finder.castView(view, R.id.zhuanchu, "field 'zhuanchu'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields in ArtCourseDetailVH.bind would throw a
        // NullPointerException, so binding must happen again before the holder is reused.
        target.tvTitle = null;
        target.tvCourseDate = null;
        target.tvTeacher = null;
        target.tvCourseLocation = null;
        target.tvTotal = null;
        target.check = null;
        target.zhuanru = null;
        target.tingke = null;
        target.jieke = null;
        target.zhuanchu = null;
    }
}
