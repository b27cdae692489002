/*
 * Connects each view id in the course details layout to the matching field of a
 * RollingCourseDetailsActivity and routes taps on the back and menu icons to its onViewClick. bind
 * looks every id up through the Finder and casts it to the field's declared type, and unbind sets
 * the same fields back to null, so bind must run before the activity reads any bound field.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class RollingCourseDetailsActivity$$ViewBinder<T extends RollingCourseDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is stored in a field or given a
        // listener before the next lookup replaces it.
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // the layout, so every id here has to exist in the inflated view tree.
        view = finder.findRequiredView(source, R.id.iv_head_img, "field 'iv_head_img'");
        target.iv_head_img = finder.castView(view, R.id.iv_head_img, "field 'iv_head_img'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.rl_head_menu, "field 'rl_head_menu'");
        target.rl_head_menu = finder.castView(view, R.id.rl_head_menu, "field 'rl_head_menu'");
        view = finder.findRequiredView(source, R.id.sv_course_detail, "field 'sv_course_detail'");
        target.sv_course_detail = finder.castView(view, R.id.sv_course_detail, "field 'sv_course_detail'");
        view = finder.findRequiredView(source, R.id.zidingyi, "field 'zidingyi'");
        // No cast here because zidingyi, like left and right, is declared as a plain View.
        target.zidingyi = view;
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.castView(view, R.id.num, "field 'num'");
        view = finder.findRequiredView(source, R.id.tv_course_title, "field 'tv_course_title'");
        target.tv_course_title = finder.castView(view, R.id.tv_course_title, "field 'tv_course_title'");
        view = finder.findRequiredView(source, R.id.jie, "field 'jie'");
        target.jie = finder.castView(view, R.id.jie, "field 'jie'");
        view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
        target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
        view = finder.findRequiredView(source, R.id.count, "field 'count'");
        target.count = finder.castView(view, R.id.count, "field 'count'");
        view = finder.findRequiredView(source, R.id.jiajian, "field 'jiajian'");
        target.jiajian = finder.castView(view, R.id.jiajian, "field 'jiajian'");
        view = finder.findRequiredView(source, R.id.left, "field 'left'");
        target.left = view;
        view = finder.findRequiredView(source, R.id.right, "field 'right'");
        target.right = view;
        view = finder.findRequiredView(source, R.id.enter, "field 'enter'");
        target.enter = finder.castView(view, R.id.enter, "field 'enter'");
        view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
        target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_menu, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.iv_head_img = null;
        target.title = null;
        target.rl_head_menu = null;
        target.sv_course_detail = null;
        target.zidingyi = null;
        target.num = null;
        target.tv_course_title = null;
        target.jie = null;
        target.flowLayout = null;
        target.count = null;
        target.jiajian = null;
        target.left = null;
        target.right = null;
        target.enter = null;
        target.bottom = null;
    }
}
