/*
 * Wires the eight views of a teacher card into a HotTeacherViewHolder and clears them on unbind.
 * bind resolves each id in the source row, casts it to the holder field's type and stores it;
 * unbind nulls the same eight fields. A missing id or a view of the wrong type stops binding with
 * an error naming the field, so the teacher row layout must contain all of them.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HotTeacherAdapter$HotTeacherViewHolder$$ViewBinder<T extends HotTeacherAdapter.HotTeacherViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.teacherPhoto, "field 'teacherPhoto'");
        target.teacherPhoto = finder.castView(view, R.id.teacherPhoto, "field 'teacherPhoto'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.teachingYear, "field 'teachingYear'");
        target.teachingYear = finder.castView(view, R.id.teachingYear, "field 'teachingYear'");
        view = finder.findRequiredView(source, R.id.teacherTag1, "field 'teacherTag1'");
        target.teacherTag1 = finder.castView(view, R.id.teacherTag1, "field 'teacherTag1'");
        view = finder.findRequiredView(source, R.id.teacherTag2, "field 'teacherTag2'");
        target.teacherTag2 = finder.castView(view, R.id.teacherTag2, "field 'teacherTag2'");
        view = finder.findRequiredView(source, R.id.belongCampuses, "field 'belongCampuses'");
        target.belongCampuses = finder.castView(view, R.id.belongCampuses, "field 'belongCampuses'");
        view = finder.findRequiredView(source, R.id.courses, "field 'courses'");
        target.courses = finder.castView(view, R.id.courses, "field 'courses'");
        // The holder declares sex as an ImageView, so the view under this id must be an image
        // view, not text.
        view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
        target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder's fields are null, so onBind must not run on a holder that has
        // been unbound.
        target.teacherPhoto = null;
        target.name = null;
        target.teachingYear = null;
        target.teacherTag1 = null;
        target.teacherTag2 = null;
        target.belongCampuses = null;
        target.courses = null;
        target.sex = null;
    }
}
