/*
 * Copies the views of MineTemplete007Fragment's layout into its fields and clears them again. bind
 * looks up each view id in the source and casts it to the field's type, and unbind sets the same
 * nine fields back to null.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class MineTemplete007Fragment$$ViewBinder<T extends MineTemplete007Fragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails, naming the quoted field, when the id is missing from the layout,
        // so every id listed here must exist in fragment_mine_templete_007.
        target.head = finder.castView((View) finder.findRequiredView(source, R.id.head, "field 'head'"), R.id.head, "field 'head'");

        target.visitorHead = finder.castView((View) finder.findRequiredView(source, R.id.visitorHead, "field 'visitorHead'"), R.id.visitorHead, "field 'visitorHead'");

        target.login = finder.castView((View) finder.findRequiredView(source, R.id.login, "field 'login'"), R.id.login, "field 'login'");

        target.register = finder.castView((View) finder.findRequiredView(source, R.id.register, "field 'register'"), R.id.register, "field 'register'");

        target.visitorArea = finder.castView((View) finder.findRequiredView(source, R.id.visitorArea, "field 'visitorArea'"), R.id.visitorArea, "field 'visitorArea'");

        target.userName = finder.castView((View) finder.findRequiredView(source, R.id.userName, "field 'userName'"), R.id.userName, "field 'userName'");

        target.balance = finder.castView((View) finder.findRequiredView(source, R.id.balance, "field 'balance'"), R.id.balance, "field 'balance'");

        target.userArea = finder.castView((View) finder.findRequiredView(source, R.id.userArea, "field 'userArea'"), R.id.userArea, "field 'userArea'");

        // The field name and the id differ here: functionListView takes the view with id
        // R.id.functions.
        target.functionListView = finder.castView((View) finder.findRequiredView(source, R.id.functions, "field 'functionListView'"), R.id.functions, "field 'functionListView'");

    }

    @Override
    public void unbind(T target) {
        // After unbind these fields read null, which is why the avatar load callbacks in the
        // fragment check head for null before using it.
        target.head = null;

        target.visitorHead = null;

        target.login = null;

        target.register = null;

        target.visitorArea = null;

        target.userName = null;

        target.balance = null;

        target.userArea = null;

        target.functionListView = null;

    }
}
