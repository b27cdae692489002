/*
 * Binds the four TextView fields of a TeacherIntroduceFragment to the views with matching ids in
 * the given source, and clears them again on unbind. ButterKnife makes both calls through its
 * ViewBinder interface.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class TeacherIntroduceFragment$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.fragment.TeacherIntroduceFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an error naming the field if the id is missing, so the layout
        // must hold all four ids. castView then gives the found view the field's TextView type.
        view = finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
        target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
        view = finder.findRequiredView(source, R.id.campusName, "field 'campusName'");
        target.campusName = finder.castView(view, R.id.campusName, "field 'campusName'");
        view = finder.findRequiredView(source, R.id.tags, "field 'tags'");
        target.tags = finder.castView(view, R.id.tags, "field 'tags'");
        view = finder.findRequiredView(source, R.id.teachingCourse, "field 'teachingCourse'");
        target.teachingCourse = finder.castView(view, R.id.teachingCourse, "field 'teachingCourse'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null after unbinding means the fragment no longer holds the old
        // view tree.
        target.introduce = null;
        target.campusName = null;
        target.tags = null;
        target.teachingCourse = null;
    }
}
