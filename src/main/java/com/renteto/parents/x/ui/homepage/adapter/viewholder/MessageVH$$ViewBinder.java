/*
 * Connects MessageVH's view fields to the views in a message row, as a ButterKnife ViewBinder.
 * bind looks up each of six required views in the source by id, casts it to the field's type and
 * stores it on the target. unbind sets the same six fields back to null, so the holder no longer
 * refers to the views. The quoted field names serve only to describe the field in ButterKnife's
 * error messages.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class MessageVH$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.adapter.viewholder.MessageVH> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent from the layout,
        // so every bound field is non-null once bind returns.
        view = (View) finder.findRequiredView(source, R.id.itemNotificationTime, "field 'itemNotificationTime'");
        target.itemNotificationTime = (TextView) finder.castView(view, R.id.itemNotificationTime, "field 'itemNotificationTime'");
        view = (View) finder.findRequiredView(source, R.id.itemNotificationTitle, "field 'itemNotificationTitle'");
        target.itemNotificationTitle = (TextView) finder.castView(view, R.id.itemNotificationTitle, "field 'itemNotificationTitle'");
        view = (View) finder.findRequiredView(source, R.id.itemNotificationImg, "field 'itemNotificationImg'");
        target.itemNotificationImg = (ImageView) finder.castView(view, R.id.itemNotificationImg, "field 'itemNotificationImg'");
        view = (View) finder.findRequiredView(source, R.id.itemNotificationContent, "field 'itemNotificationContent'");
        target.itemNotificationContent = (TextView) finder.castView(view, R.id.itemNotificationContent, "field 'itemNotificationContent'");
        view = (View) finder.findRequiredView(source, R.id.background, "field 'background'");
        target.background = (LinearLayout) finder.castView(view, R.id.background, "field 'background'");
        view = (View) finder.findRequiredView(source, R.id.red, "field 'red'");
        target.red = (TextView) finder.castView(view, R.id.red, "field 'red'");
    }

    @Override
    public void unbind(T target) {
        target.itemNotificationTime = null;
        target.itemNotificationTitle = null;
        target.itemNotificationImg = null;
        target.itemNotificationContent = null;
        target.background = null;
        target.red = null;
    }
}
