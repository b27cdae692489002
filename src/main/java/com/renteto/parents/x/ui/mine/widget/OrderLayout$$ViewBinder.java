/*
 * Wires an OrderLayout to its child views: bind looks up each required view by resource id in
 * source, casts it to its field's type and stores it in the matching field of target. unbind sets
 * those same eleven fields back to null. OrderLayout reaches this through ButterKnife.bind(this)
 * right after it inflates its layout, so every field that class reads depends on bind having run
 * first.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class OrderLayout$$ViewBinder<T extends OrderLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each id only names the field in the error ButterKnife raises when a
   * required view is missing or has the wrong type. A layout without any of these ids therefore
   * fails here, not later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lessonAddress, "field 'lessonAddress'");
    target.lessonAddress = finder.castView(view, R.id.lessonAddress, "field 'lessonAddress'");
    view = finder.findRequiredView(source, R.id.addressOnMap, "field 'addressOnMap'");
    target.addressOnMap = finder.castView(view, R.id.addressOnMap, "field 'addressOnMap'");
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.merchantName, "field 'merchantName'");
    target.merchantName = finder.castView(view, R.id.merchantName, "field 'merchantName'");
    view = finder.findRequiredView(source, R.id.orderNumber, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.orderNumber, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.orderCreated, "field 'orderCreated'");
    target.orderCreated = finder.castView(view, R.id.orderCreated, "field 'orderCreated'");
    view = finder.findRequiredView(source, R.id.orderPayStyle, "field 'orderPayStyle'");
    target.orderPayStyle = finder.castView(view, R.id.orderPayStyle, "field 'orderPayStyle'");
    view = finder.findRequiredView(source, R.id.lessonCoins, "field 'lessonCoins'");
    target.lessonCoins = finder.castView(view, R.id.lessonCoins, "field 'lessonCoins'");
    view = finder.findRequiredView(source, R.id.booksCoins, "field 'booksCoins'");
    target.booksCoins = finder.castView(view, R.id.booksCoins, "field 'booksCoins'");
    view = finder.findRequiredView(source, R.id.discountCoins, "field 'discountCoins'");
    target.discountCoins = finder.castView(view, R.id.discountCoins, "field 'discountCoins'");
    view = finder.findRequiredView(source, R.id.coinsSum, "field 'coinsSum'");
    target.coinsSum = finder.castView(view, R.id.coinsSum, "field 'coinsSum'");
  }

  /**
   * After this, target no longer holds its views, and the fields must be bound again before
   * OrderLayout reads them.
   */
  @Override public void unbind(T target) {
    target.lessonAddress = null;
    target.addressOnMap = null;
    target.lessonName = null;
    target.merchantName = null;
    target.orderNumber = null;
    target.orderCreated = null;
    target.orderPayStyle = null;
    target.lessonCoins = null;
    target.booksCoins = null;
    target.discountCoins = null;
    target.coinsSum = null;
  }
}
