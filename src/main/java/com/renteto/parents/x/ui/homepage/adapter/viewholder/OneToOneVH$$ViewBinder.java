/*
 * Connects OneToOneVH's four view fields to their views in the row layout, as a ButterKnife
 * ViewBinder. bind finds each required view by id and casts it to the field's type, and unbind
 * clears all four fields to null.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;

public class OneToOneVH$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.adapter.viewholder.OneToOneVH> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
      // One local view variable is reused for each lookup. A missing id makes findRequiredView
      // throw, naming the quoted field, rather than leave a field null.
      View   view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
         view = (View) finder.findRequiredView(source, R.id.oFlowLayout, "field 'oFlowLayout'");
        target.oFlowLayout = (FlowLayout) finder.castView(view, R.id.oFlowLayout, "field 'oFlowLayout'");
         view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
         view = (View) finder.findRequiredView(source, R.id.jie, "field 'jie'");
        target.jie = (TextView) finder.castView(view, R.id.jie, "field 'jie'");
    }

    @Override
    public void unbind(T target) {
        target.image = null;
        target.oFlowLayout = null;
        target.title = null;
        target.jie = null;
    }
}
