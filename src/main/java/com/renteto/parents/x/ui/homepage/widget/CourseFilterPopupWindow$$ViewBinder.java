/*
 * Connects a CourseFilterPopupWindow to the views inside its content view. bind looks up each
 * required view by id, casts it and stores it in the target's fields. It also builds the four
 * CheckBox lists and sends clicks on the reset and sure views to the target's onClick. unbind
 * clears the stored references again, so bind must run before the target touches any of these
 * fields.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedGridView;

public class CourseFilterPopupWindow$$ViewBinder<T extends CourseFilterPopupWindow>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field or method description when an id is missing
     * from the inflated layout, so every id listed here has to exist in the popup's layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.courseCoins, "field 'courseCoins'");
        target.courseCoins = finder.<FixedGridView>castView(view, R.id.courseCoins, "field 'courseCoins'");
        view = finder.findRequiredView(source, R.id.courseCounter, "field 'courseCounter'");
        target.courseCounter = finder.<TextView>castView(view, R.id.courseCounter, "field 'courseCounter'");
        // Both buttons share one onClick, which tells them apart by view id; the debouncing
        // listener filters out repeated clicks that arrive in quick succession.
        view = finder.findRequiredView(source, R.id.reset, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sure, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // List order follows the argument order, and the target reads entries by index. So
        // attrs.get(0) is freeTrail through attrs.get(3) being preparing, and privileges.get(0)
        // and get(1) are multiple and combo; reordering these arguments changes which filter field
        // each box sets.
        target.attrs = ButterKnife.Finder.listOf(
                (CheckBox) finder.findRequiredView(source, R.id.freeTrail, "field 'attrs'"), (CheckBox) finder.findRequiredView(source, R.id.joinAnyTime, "field 'attrs'"), (CheckBox) finder.findRequiredView(source, R.id.exitAnyTime, "field 'attrs'"), (CheckBox) finder.findRequiredView(source, R.id.preparing, "field 'attrs'"));
        target.privileges = ButterKnife.Finder.listOf(
                (CheckBox) finder.findRequiredView(source, R.id.multiple, "field 'privileges'"), (CheckBox) finder.findRequiredView(source, R.id.combo, "field 'privileges'"), (CheckBox) finder.findRequiredView(source, R.id.panicBuy, "field 'privileges'"), (CheckBox) finder.findRequiredView(source, R.id.reducePrice, "field 'privileges'"), (CheckBox) finder.findRequiredView(source, R.id.discount, "field 'privileges'"));
        target.days = ButterKnife.Finder.listOf(
                (CheckBox) finder.findRequiredView(source, R.id.monday, "field 'days'"), (CheckBox) finder.findRequiredView(source, R.id.tuesday, "field 'days'"), (CheckBox) finder.findRequiredView(source, R.id.wednesday, "field 'days'"), (CheckBox) finder.findRequiredView(source, R.id.thursday, "field 'days'"), (CheckBox) finder.findRequiredView(source, R.id.friday, "field 'days'"), (CheckBox) finder.findRequiredView(source, R.id.saturday, "field 'days'"), (CheckBox) finder.findRequiredView(source, R.id.sunday, "field 'days'"));
        target.times = ButterKnife.Finder.listOf(
                (CheckBox) finder.findRequiredView(source, R.id.morning, "field 'times'"), (CheckBox) finder.findRequiredView(source, R.id.afternoon, "field 'times'"), (CheckBox) finder.findRequiredView(source, R.id.night, "field 'times'"));
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * reset and sure views.
     */
    @Override public void unbind(T target) {
        target.courseCoins = null;
        target.courseCounter = null;
        target.attrs = null;
        target.privileges = null;
        target.days = null;
        target.times = null;
    }
}
