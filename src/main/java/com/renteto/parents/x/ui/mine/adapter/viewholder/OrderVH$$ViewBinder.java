/*
 * Fills an OrderVH's twelve view fields from a row layout and clears them again. bind looks up
 * each id in the source, where it must be present, then casts it to the field's type. unbind sets
 * every field back to null. ButterKnife.bind in OrderVH's constructor finds this class by its
 * name, so the class name and the field names must keep matching OrderVH's @Bind fields.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.CountDownTimerView;
import com.renteto.parents.x.widget.FixedListView;

public class OrderVH$$ViewBinder<T extends OrderVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        //校区
        View view  = (View) finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
        target.createTime = (TextView) finder.castView(view, R.id.createTime, "field 'createTime'");
        //状态
        view  = (View) finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = (TextView) finder.castView(view, R.id.status, "field 'status'");
        view = (View) finder.findRequiredView(source, R.id.orders, "field 'orders'");
        // The view with this id must be a FixedListView or a subclass, or castView fails; OrderVH
        // sets a sub-order adapter and item listener on it.
        target.orders = (FixedListView) finder.castView(view, R.id.orders, "field 'orders'");
        view = (View) finder.findRequiredView(source, R.id.totalCoinsTag, "field 'totalCoinsTag'");
        target.totalCoinsTag = (TextView) finder.castView(view, R.id.totalCoinsTag, "field 'totalCoinsTag'");
        //总钱
        view = (View) finder.findRequiredView(source, R.id.totalCoins, "field 'totalCoins'");
        target.totalCoins = (TextView) finder.castView(view, R.id.totalCoins, "field 'totalCoins'");
        //取消订单
        view = (View) finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
        target.cancel = (TextView) finder.castView(view, R.id.cancel, "field 'cancel'");
        //立即支付
        view = (View) finder.findRequiredView(source, R.id.pay, "field 'pay'");
        // Must be a CountDownTimerView, since OrderVH starts and stops its countdown and sets its
        // delegate.
        target.pay = (CountDownTimerView) finder.castView(view, R.id.pay, "field 'pay'");
        //支付布局
        view = (View) finder.findRequiredView(source, R.id.paying, "field 'paying'");
        target.paying = (LinearLayout) finder.castView(view, R.id.paying, "field 'paying'");
        view = (View) finder.findRequiredView(source, R.id.comment, "field 'comment'");
        target.comment = (TextView) finder.castView(view, R.id.comment, "field 'comment'");
        //已付款布局
        view = (View) finder.findRequiredView(source, R.id.payedVRetracted, "field 'payedVRetracted'");
        target.payedVRetracted = (LinearLayout) finder.castView(view, R.id.payedVRetracted, "field 'payedVRetracted'");
        //删除订单
        view = (View) finder.findRequiredView(source, R.id.delete, "field 'delete'");
        target.delete = (TextView) finder.castView(view, R.id.delete, "field 'delete'");
        //订单已取消
        view = (View) finder.findRequiredView(source, R.id.canceled, "field 'canceled'");
        target.canceled = (LinearLayout) finder.castView(view, R.id.canceled, "field 'canceled'");
    }

    @Override
    public void unbind(T target) {
        // Nulls all twelve fields set in bind, so the holder no longer references the row's views;
        // OrderVH's bind methods need these fields again before they can run.
        target.createTime = null;
        target.status = null;
        target.orders = null;
        target.totalCoinsTag = null;
        target.totalCoins = null;
        target.cancel = null;
        target.pay = null;
        target.paying = null;
        target.comment = null;
        target.payedVRetracted = null;
        target.delete = null;
        target.canceled = null;
    }
}
