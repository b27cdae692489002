/*
 * Looks up the image, add-tile and delete views of an image tile by id and stores them in the
 * holder's fields, with findRequiredView failing if any id is missing. unbind clears the same
 * three fields, so the holder must be bound again before load runs.
 */
package com.renteto.parents.x.homework.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomeWorkImagesVH$$ViewBinder<T extends HomeWorkImagesVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.homeWorkImage, "field 'homeWorkImage'");
        target.homeWorkImage = finder.castView(view, R.id.homeWorkImage, "field 'homeWorkImage'");
        view = finder.findRequiredView(source, R.id.homeworkAdd, "field 'homeworkAdd'");
        target.homeworkAdd = finder.castView(view, R.id.homeworkAdd, "field 'homeworkAdd'");
        view = finder.findRequiredView(source, R.id.homeWorkDelete, "field 'homeWorkDelete'");
        target.homeWorkDelete = finder.castView(view, R.id.homeWorkDelete, "field 'homeWorkDelete'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the item views.
        target.homeWorkImage = null;
        target.homeworkAdd = null;
        target.homeWorkDelete = null;
    }
}
