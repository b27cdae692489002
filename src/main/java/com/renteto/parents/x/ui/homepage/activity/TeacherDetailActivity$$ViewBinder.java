/*
 * Connects fifteen view fields of TeacherDetailActivity to views in its layout and clears them on
 * unbind. Every view is looked up as required, so a missing id fails at bind time instead of later
 * in the activity. Most views are cast to the field's declared type, while menuArea and
 * toApplyIntroduce are plain View fields and are assigned without a cast.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherDetailActivity$$ViewBinder<T extends TeacherDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.courseCounter, "field 'courseCounter'");
        target.courseCounter = finder.castView(view, R.id.courseCounter, "field 'courseCounter'");
        view = finder.findRequiredView(source, R.id.studentCounter, "field 'studentCounter'");
        target.studentCounter = finder.castView(view, R.id.studentCounter, "field 'studentCounter'");
        view = finder.findRequiredView(source, R.id.kindEvaluationCounter, "field 'kindEvaluationCounter'");
        target.kindEvaluationCounter = finder.castView(view, R.id.kindEvaluationCounter, "field 'kindEvaluationCounter'");
        view = finder.findRequiredView(source, R.id.navigationIcon, "field 'navigationIcon'");
        target.navigationIcon = finder.castView(view, R.id.navigationIcon, "field 'navigationIcon'");
        view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
        target.menu = finder.castView(view, R.id.menu, "field 'menu'");
        view = finder.findRequiredView(source, R.id.menuArea, "field 'menuArea'");
        // No cast is applied here because the field is declared as View, so whatever view type
        // carries this id is accepted as it is.
        target.menuArea = view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.appbarLayout, "field 'appbarLayout'");
        target.appbarLayout = finder.castView(view, R.id.appbarLayout, "field 'appbarLayout'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.contents, "field 'contents'");
        target.contents = finder.castView(view, R.id.contents, "field 'contents'");
        view = finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = finder.castView(view, R.id.head, "field 'head'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.teachYear, "field 'teachYear'");
        target.teachYear = finder.castView(view, R.id.teachYear, "field 'teachYear'");
        view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
        target.sex = finder.castView(view, R.id.sex, "field 'sex'");
        view = finder.findRequiredView(source, R.id.toApplyIntroduce, "field 'toApplyIntroduce'");
        // Handled like menuArea: a plain View, which the activity uses only as a click target.
        target.toApplyIntroduce = view;
    }

    @Override
    public void unbind(T target) {
        // unbind nulls every field that bind set, so the activity no longer holds the view tree; a
        // field added to bind must also be cleared here.
        target.courseCounter = null;
        target.studentCounter = null;
        target.kindEvaluationCounter = null;
        target.navigationIcon = null;
        target.menu = null;
        target.menuArea = null;
        target.title = null;
        target.appbarLayout = null;
        target.tabs = null;
        target.contents = null;
        target.head = null;
        target.name = null;
        target.teachYear = null;
        target.sex = null;
        target.toApplyIntroduce = null;
    }
}
