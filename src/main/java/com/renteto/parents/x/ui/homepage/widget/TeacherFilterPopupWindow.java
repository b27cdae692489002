/*
 * Shows a drop-down panel for filtering teachers by sex and by teaching-year range. Every check
 * box click passes through onClick, which makes the clicked box the only checked one in its group.
 * Confirming copies each group's checked box tag into a TeacherFilter, dismisses the panel and
 * hands the filter to the callback. Resetting rechecks both "ignore" boxes and clears the filter.
 * ButterKnife binding in onViewCreated must happen before any method touches the bound fields.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.Iterator;
import java.util.List;

public class TeacherFilterPopupWindow extends BasePopupWindow {
    /**
     * Group order matches the layout ids; resetSex unchecks every entry, and sureImpl stops at the
     * first checked one.
     */
    @Bind({R.id.ignore, R.id.male, R.id.female})
    List<CheckBox> sex;
    @Bind({R.id.ignoreTeachingYear, R.id.year1To5, R.id.year5To10, R.id.year10To15, R.id.yearOver15})
    List<CheckBox> years;

    /**
     * One instance serves the whole popup: sureImpl writes into it, resetImpl clears it, and the
     * callback receives this same reference each time, so a caller that stores it sees later edits
     * unless it clones it.
     */
    private TeacherFilter filter = new TeacherFilter();
    private Callback callback;
    @Bind(R.id.teacherCounter)
    TextView teacherCounter;

    public TeacherFilterPopupWindow(Activity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_teacher_filter;
    }

    @Override
    protected void onViewCreated(View contentView) {
        // The counter stays hidden until refreshTeacherCounter first supplies a total.
        ButterKnife.bind(this, contentView);
        teacherCounter.setVisibility(View.GONE);
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        // The listener runs on every dismissal, including the one sureImpl triggers, and calls
        // Utils.becomeNormal on the activity.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @OnClick({R.id.reset, R.id.sure, R.id.ignore, R.id.male, R.id.female, R.id.ignoreTeachingYear, R.id.year1To5, R.id.year5To10, R.id.year10To15, R.id.yearOver15})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset:
                resetImpl();
                break;
            case R.id.sure:
                sureImpl();
                break;
            case R.id.ignore:
            case R.id.male:
            case R.id.female:
                resetSex(view.getId());
                break;
            case R.id.ignoreTeachingYear:
            case R.id.year1To5:
            case R.id.year5To10:
            case R.id.year10To15:
            case R.id.yearOver15:
                resetYears(view.getId());
                break;
        }
    }

    private void resetSex(int id) {
        // The lookup searches the popup's content view; if the id is not found there, the group is
        // left unchanged. Tapping an already checked box unchecks the whole group and then
        // rechecks it, so it stays checked.
        CheckBox selectedOne = (CheckBox) getContentView().findViewById(id);
        if (selectedOne != null) {
            for (CheckBox cb : sex) {
                cb.setChecked(false);
            }
            selectedOne.setChecked(true);
        }
    }

    private void resetYears(int id) {
        CheckBox selectedOne = (CheckBox) getContentView().findViewById(id);
        if (selectedOne != null) {
            for (CheckBox cb : years) {
                cb.setChecked(false);
            }
            selectedOne.setChecked(true);
        }
    }

    /**
     * Only the UI and the filter are reset; the callback is not told and the popup stays open
     * until the user confirms.
     */
    private void resetImpl() {
        resetSex(R.id.ignore);
        resetYears(R.id.ignoreTeachingYear);
        filter.clear();
    }

    private void sureImpl() {
        // If no box in a group is checked, the matching filter field keeps its earlier value,
        // because nothing is assigned.
        Iterator<CheckBox> iterator = sex.iterator();
        while (iterator.hasNext()) {
            CheckBox next = iterator.next();
            if (next.isChecked()) {
                filter.sex = next.getTag() != null ? next.getTag().toString() : null;
                break;
            }
        }
        iterator = years.iterator();
        while (iterator.hasNext()) {
            CheckBox next = iterator.next();
            if (next.isChecked()) {
                filter.teacherYear = next.getTag() != null ? next.getTag().toString() : null;
                break;
            }
        }
        // Dismissing first means the dismiss listener runs before the callback receives the
        // filter.
        dismiss();
        if (callback != null) callback.filter(filter);
    }

    @Override
    public void showAsDropDown(final View anchor) {
        super.showAsDropDown(anchor);
    }

    public void refreshTeacherCounter(int total) {
        teacherCounter.setVisibility(View.VISIBLE);
        // A total of 12 shows "12" followed by the fixed suffix.
        teacherCounter.setText(total + "位老师");
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void filter(TeacherFilter filter);
    }


    public static class TeacherFilter implements Cloneable {
        private String sex;
        private String teacherYear;

        public String getSex() {
            return sex;
        }

        public String getTeacherYear() {
            return teacherYear;
        }

        public void clear() {
            sex = null;
            teacherYear = null;
        }

        @Override
        public boolean equals(Object o) {
            // Equality compares the concatenated text of both fields, so a null field and an empty
            // one count as the same.
            return o instanceof TeacherFilter && (toString().equals(o.toString()));
        }

        @Override
        public String toString() {
            String ot = "";
            ot += TextUtils.isEmpty(sex) ? "" : sex;
            ot += TextUtils.isEmpty(teacherYear) ? "" : teacherYear;
            return ot;
        }

        @Override
        public TeacherFilter clone() throws CloneNotSupportedException {
            // The fields are immutable Strings, so copying the references gives a filter that
            // later sureImpl or clear calls on the original do not affect.
            TeacherFilter newObj = (TeacherFilter) super.clone();
            newObj.sex = this.sex;
            newObj.teacherYear = this.teacherYear;
            return newObj;
        }
    }
}
