/*
 * A full-width popup that lets the user tick refund reasons and confirm them. On ok, the labels of
 * the checked CheckBoxes are collected into the reasons field. More than three selections are
 * refused with a toast and the window stays open; otherwise the list goes to the listener and the
 * window dismisses. Reset unchecks everything. Showing calls Utils.becomeDark, and dismissing
 * calls Utils.becomeNormal.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundReasonWindow extends BasePopupWindow {
    private OnApplyRefundReasonListener onApplyRefundReasonListener;
    private List<String> reasons = new ArrayList<>();
    /**
     * Filled by ButterKnife.bind in onViewCreated; it is null before that and after unbind.
     */
    @Bind({R.id.farAway, R.id.badCondition, R.id.conflictTraining, R.id.classNotOpen, R.id.environmentPoor, R.id.textBookUnitary, R.id.errorTaking, R.id.noTimeStudy, R.id.teachingContent, R.id.withoutPrivileges, R.id.notResponsible, R.id.otherMachine, R.id.cassy, R.id.others})
    List<CheckBox> attrs;
    public ApplyRefundReasonWindow(Activity baseActivity, OnApplyRefundReasonListener onApplyRefundReasonListener) {
        super(baseActivity);
        this.onApplyRefundReasonListener = onApplyRefundReasonListener;
    }

    @Override
    protected int getWindowWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_apply_refund_filter;
    }

    @Override
    protected void onViewCreated(View contentView) {
        ButterKnife.bind(this, contentView);
    }

    @OnClick({R.id.ok, R.id.reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // Rebuilt from scratch on each confirm, so labels from an earlier press are not
                // carried over.
                reasons.clear();
                for (CheckBox at : attrs) {
                    if (at.isChecked()) {
                        reasons.add(at.getText().toString());
                    }
                }
                // With four boxes ticked, size is 4, so the toast shows and the window stays open
                // with the ticks intact. With zero ticks, an empty list is passed on.
                if (reasons.size()>3){
                    Toast.makeText(ParentApplication.getContext(),"您最多可选择三个退班原因",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The listener receives this window's own reasons list, so a later confirm or
                // reset clears the same object the listener holds.
                onApplyRefundReasonListener.onReasonSelect(reasons);
                dismiss();
                break;
            case R.id.reset:
                clearCheckBoxSelected();
                break;
        }
    }

    //清空
    private void clearCheckBoxSelected() {
        for (CheckBox ct : attrs) {
            ct.setChecked(false);
        }
        // Also emptied so that a reset leaves no labels from the last confirm.
        reasons.clear();
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.PhotoSelectorPopupWindowAnimStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming happens before showing; the dismiss listener set in otherAttrs undoes it.
        Utils.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface OnApplyRefundReasonListener {
        void onReasonSelect(List<String> reasons);
    }
}
