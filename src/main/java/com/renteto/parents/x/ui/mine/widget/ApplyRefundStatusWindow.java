/*
 * A full-width popup for picking one refund status to filter by. Taps on the four status
 * CheckBoxes keep exactly one checked, starting with all. On ok, the checked box's tag is read as
 * an int, passed to the listener, and the window dismisses. Reset unchecks everything and sets
 * status back to 0. Showing dims the activity and dismissing restores it.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

public class ApplyRefundStatusWindow extends BasePopupWindow {
    private OnApplyRefundStatusListener onApplyRefundReasonListener;
    /**
     * Holds the last value read from a tag on ok, or 0 after a reset; it persists between showings
     * of the same window.
     */
    private int status;
    @Bind(R.id.all)
    CheckBox all;
    @Bind(R.id.quiting)
    CheckBox quiting;
    @Bind(R.id.quitFail)
    CheckBox quitFail;
    @Bind(R.id.quited)
    CheckBox quited;
    @Bind({R.id.all, R.id.quiting, R.id.quitFail, R.id.quited})
    List<CheckBox> attrs;

    public ApplyRefundStatusWindow(Activity baseActivity, OnApplyRefundStatusListener onApplyRefundReasonListener) {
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
        return R.layout.popupwindow_apply_refund_status_filter;
    }

    @Override
    protected void onViewCreated(View contentView) {
        ButterKnife.bind(this, contentView);
        // Sets the default selection each time the content view is set up.
        all.setChecked(true);
    }

    @OnClick({R.id.ok, R.id.reset, R.id.all, R.id.quiting, R.id.quitFail, R.id.quited})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // Each checked box overwrites status, so with the single-selection taps below the
                // result is that box's tag. When reset has left nothing checked, status stays 0.
                for (CheckBox attr : attrs) {
                    if (attr.isChecked())
                        status = Integer.parseInt((String) attr.getTag());
                }
                onApplyRefundReasonListener.onStatusSelect(status);
                dismiss();
                break;
            case R.id.reset:
                clearCheckBoxSelected();
                break;
            case R.id.all:
                // Clearing first and then checking the tapped box makes the group behave like
                // radio buttons. The box's own toggle from the tap is overridden, so tapping the
                // already checked box leaves it checked.
                clearCheckBoxSelected();
                all.setChecked(true);
                break;
            case R.id.quiting:
                clearCheckBoxSelected();
                quiting.setChecked(true);
                break;
            case R.id.quitFail:
                clearCheckBoxSelected();
                quitFail.setChecked(true);
                break;
            case R.id.quited:
                clearCheckBoxSelected();
                quited.setChecked(true);
                break;
        }
    }

    //清空
    private void clearCheckBoxSelected() {
        for (CheckBox attr : attrs) {
            attr.setChecked(false);
        }
        // Reset also zeroes status, so an ok with nothing checked reports 0.
        status = 0;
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
        Utils.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface OnApplyRefundStatusListener {
        void onStatusSelect(int status);
    }
}
