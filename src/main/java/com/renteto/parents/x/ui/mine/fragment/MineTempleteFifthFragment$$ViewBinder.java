/*
 * Copies ten views of MineTempleteFifthFragment's layout into its fields and sets click listeners
 * on two more views that have no field. bind does the lookups and the listener setup; unbind nulls
 * the ten fields.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class MineTempleteFifthFragment$$ViewBinder<T extends MineTempleteFifthFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Holds each of the two click-only views in turn while its listener is set.
        View view;
        // findRequiredView fails, naming the quoted field or method, when the id is missing from
        // fragment_mine_templete_fifth.
        target.head = finder.castView((View) finder.findRequiredView(source, R.id.head, "field 'head'"), R.id.head, "field 'head'");

        target.visitorHead = finder.castView((View) finder.findRequiredView(source, R.id.visitorHead, "field 'visitorHead'"), R.id.visitorHead, "field 'visitorHead'");

        target.login = finder.castView((View) finder.findRequiredView(source, R.id.login, "field 'login'"), R.id.login, "field 'login'");

        target.register = finder.castView((View) finder.findRequiredView(source, R.id.register, "field 'register'"), R.id.register, "field 'register'");

        target.visitorArea = finder.castView((View) finder.findRequiredView(source, R.id.visitorArea, "field 'visitorArea'"), R.id.visitorArea, "field 'visitorArea'");

        target.userName = finder.castView((View) finder.findRequiredView(source, R.id.userName, "field 'userName'"), R.id.userName, "field 'userName'");

        target.balance = finder.castView((View) finder.findRequiredView(source, R.id.balance, "field 'balance'"), R.id.balance, "field 'balance'");

        target.userArea = finder.castView((View) finder.findRequiredView(source, R.id.userArea, "field 'userArea'"), R.id.userArea, "field 'userArea'");

        target.functionListView = finder.castView((View) finder.findRequiredView(source, R.id.functions, "field 'functionListView'"), R.id.functions, "field 'functionListView'");

        // iv_shopcar is the image that refreshConfig fills from the shopping-cart function's image
        // path.
        target.iv_shopcar = finder.castView((View) finder.findRequiredView(source, R.id.iv_shopcar, "field 'iv_shopcar'"), R.id.iv_shopcar, "field 'iv_shopcar'");

        // The myOrder and shopCar views both forward to the fragment's single onClick, which tells
        // them apart by view id; DebouncingOnClickListener drops a click that comes too soon after
        // another.
        view = (View) finder.findRequiredView(source, R.id.myOrder, "method 'onClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.shopCar, "method 'onClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the ten fields are cleared here; the click listeners set in bind are left on their
        // views.
        target.head = null;

        target.visitorHead = null;

        target.login = null;

        target.register = null;

        target.visitorArea = null;

        target.userName = null;

        target.balance = null;

        target.userArea = null;

        target.functionListView = null;

        target.iv_shopcar = null;

    }
}
