/*
 * Wires the six views of HomePageViewHolder to their layout ids through ButterKnife. bind looks up
 * each required view in the source by id and casts it to the field's type. unbind clears the same
 * six fields so the holder no longer holds the views.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.banner.Banner;

public class HomePageThirdTempleteAdapter$HomePageViewHolder$$ViewBinder<T extends HomePageThirdTempleteAdapter.HomePageViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, so all six ids must exist
        // in the inflated layout. The quoted string names the field in that failure message.
        view = finder.findRequiredView(source, R.id.selectCourse, "field 'selectCourse'");
        // castView checks the found view against the field's type, so a layout that puts another
        // widget class under this id fails here and not at first use.
        target.selectCourse = (Button) finder.castView(view, R.id.selectCourse, "field 'selectCourse'");
        view = finder.findRequiredView(source, R.id.selectTeacher, "field 'selectTeacher'");
        target.selectTeacher = (Button) finder.castView(view, R.id.selectTeacher, "field 'selectTeacher'");
        view = finder.findRequiredView(source, R.id.selectCampus, "field 'selectCampus'");
        target.selectCampus = (Button) finder.castView(view, R.id.selectCampus, "field 'selectCampus'");
        view = finder.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
        target.fragmentContainer = (RelativeLayout) finder.castView(view, R.id.fragmentContainer, "field 'fragmentContainer'");
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = (Banner) finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.searchImage, "field 'searchImage'");
        target.searchImage = (ImageView) finder.castView(view, R.id.searchImage, "field 'searchImage'");
    }

    @Override
    public void unbind(T target) {
        // Exactly the fields that bind assigned are set to null; a field added to bind needs a
        // matching line here.
        target.selectCourse = null;
        target.selectTeacher = null;
        target.selectCampus = null;
        target.fragmentContainer = null;
        target.convenientBanner = null;
        target.searchImage = null;
    }

}
