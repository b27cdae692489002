/*
 * Shows a half-width popup where the user picks male or female, holding a pending Sex that reaches
 * the SexChangedDelegate only when the OK view is clicked. The base class inflates the layout and
 * calls onViewCreated, which binds the four check views and one shared click listener.
 * showAtLocation then syncs the checks to the pending value before showing. Each show is paired
 * with Utils.becomeDark, and each dismissal with Utils.becomeNormal through the dismiss listener
 * set in otherAttrs.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

public class SexSelectorPopupWindow extends BasePopupWindow {
    /**
     * Pending selection, changed by the two selectors and by setSex, and passed to the delegate
     * only on OK.
     */
    private Sex sex;
    CheckedTextView male;
    CheckBox maleChecker;
    CheckedTextView female;
    CheckBox femaleChecker;
    private View.OnClickListener onClickListener;
    private SexChangedDelegate sexChangedDelegate;

    public SexSelectorPopupWindow(Activity baseActivity, Sex sex, SexChangedDelegate sexChangedDelegate) {
        super(baseActivity);
        this.sex = sex;
        this.sexChangedDelegate = sexChangedDelegate;
    }

    @Override
    protected int getWindowWidth() {
        // Half of whatever Utils.getWidth returns for the activity, so a value of 1080 gives 540.
        return Utils.getWidth(baseActivity) / 2;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_sex_selector_window;
    }

    @Override
    protected void onViewCreated(View contentView) {
        male = (CheckedTextView) contentView.findViewById(R.id.male);
        maleChecker = (CheckBox) contentView.findViewById(R.id.maleChecker);
        female = (CheckedTextView) contentView.findViewById(R.id.female);
        femaleChecker = (CheckBox) contentView.findViewById(R.id.femaleChecker);
        // One listener serves all three clickable views and branches on the clicked id. Picking a
        // sex only updates the pending value and the checks, so closing without OK never informs
        // the delegate.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.maleSelector) {
                    maleSelected();
                }
                if (view.getId() == R.id.femaleSelector) {
                    femaleSelected();
                }
                if (view.getId() == R.id.ok) {
                    // Sends whatever value was set last, which is the constructor's or setSex's if
                    // neither selector was clicked. Dismissing then fires the dismiss listener
                    // from otherAttrs.
                    sexChangedDelegate.onChanged(sex);
                    dismiss();
                }
            }
        };
        contentView.findViewById(R.id.maleSelector).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.femaleSelector).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.ok).setOnClickListener(onClickListener);
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.WindowPopupAnimationStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    /**
     * Keeps the two text views and the two checkboxes mutually exclusive; femaleSelected mirrors
     * it.
     */
    private void maleSelected() {
        sex = Sex.Male;
        female.setChecked(false);
        male.setChecked(true);
        femaleChecker.setChecked(false);
        maleChecker.setChecked(true);
    }

    private void femaleSelected() {
        sex = Sex.Female;
        female.setChecked(true);
        male.setChecked(false);
        femaleChecker.setChecked(true);
        maleChecker.setChecked(false);
    }

    /**
     * Only stores the value; the checks are refreshed from it on the next showAtLocation.
     */
    public void setSex(Sex sex) {
        this.sex = sex;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        Utils.becomeDark(baseActivity, 0.5f);
        // Needs the views bound in onViewCreated. A choice left without OK is still checked on
        // reopening, because the checks come from the pending value.
        updateSexStatus();
        super.showAtLocation(parent, gravity, x, y);
    }

    private void updateSexStatus() {
        switch (sex) {
            case Male:
                maleSelected();
                break;
            case Female:
                femaleSelected();
                break;
            // Others matches no selector, so both checks keep whatever state they already had.
            default:
                break;
        }
    }


    public interface SexChangedDelegate {
        void onChanged(Sex sex);
    }

    /**
     * Each constant pairs a display tag with a numeric code (Male 1, Female 2, Others 3).
     * RelationFactory compares against Female's code.
     */
    public enum Sex {
        Female("女", 2),
        Male("男", 1),
        Others("未知", 3);

        Sex(String tag, int code) {
            this.tag = tag;
            this.code = code;
        }

        private String tag;

        private int code;

        public String getTag() {
            return tag;
        }

        public int getCode() {
            return code;
        }


    }
}
