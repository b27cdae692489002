/*
 * Wires ArtCourseVH's seven view fields to the children of its layout and releases them. bind
 * resolves each id under source and casts it to the field's declared type: TextViews, plus the
 * FixedListView orders. unbind nulls every field.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedListView;

public class ArtCourseVH$$ViewBinder<T extends ArtCourseVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id or a view of the wrong type makes findRequiredView or castView throw, with
        // the quoted field name in the message. The layout and the holder's field types must
        // therefore change together.
        view = finder.findRequiredView(source, R.id.tvPayDate, "field 'tvPayDate'");
        target.tvPayDate = finder.castView(view, R.id.tvPayDate, "field 'tvPayDate'");
        view = finder.findRequiredView(source, R.id.tvGift, "field 'tvGift'");
        target.tvGift = finder.castView(view, R.id.tvGift, "field 'tvGift'");
        view = finder.findRequiredView(source, R.id.orders, "field 'orders'");
        target.orders = finder.castView(view, R.id.orders, "field 'orders'");
        view = finder.findRequiredView(source, R.id.tvRemainedhours, "field 'tvRemainedhours'");
        target.tvRemainedhours = finder.castView(view, R.id.tvRemainedhours, "field 'tvRemainedhours'");
        view = finder.findRequiredView(source, R.id.tvCarryhours, "field 'tvCarryhours'");
        target.tvCarryhours = finder.castView(view, R.id.tvCarryhours, "field 'tvCarryhours'");
        view = finder.findRequiredView(source, R.id.tvReadingHours, "field 'tvReadingHours'");
        target.tvReadingHours = finder.castView(view, R.id.tvReadingHours, "field 'tvReadingHours'");
        view = finder.findRequiredView(source, R.id.tvConsumeHours, "field 'tvConsumeHours'");
        target.tvConsumeHours = finder.castView(view, R.id.tvConsumeHours, "field 'tvConsumeHours'");
    }

    @Override
    public void unbind(T target) {
        // Once these fields are cleared, ArtCourseVH.bind cannot run on this holder until it is
        // bound again.
        target.tvPayDate = null;
        target.tvGift = null;
        target.orders = null;
        target.tvRemainedhours = null;
        target.tvCarryhours = null;
        target.tvReadingHours = null;
        target.tvConsumeHours = null;
    }
}
