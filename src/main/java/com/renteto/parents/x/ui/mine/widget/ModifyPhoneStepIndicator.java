/*
 * Draws a three-step progress indicator for the phone-change flow. The constructor inflates the
 * step layout into this LinearLayout and binds the three step labels. It then reads the current
 * step from the XML attributes and enables the labels up to that step.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ModifyPhoneStepIndicator extends LinearLayout {
    @Bind(R.id.step1)
    TextView step1;
    @Bind(R.id.step2)
    TextView step2;
    @Bind(R.id.step3)
    TextView step3;

    public ModifyPhoneStepIndicator(Context context) {
        this(context, null);
    }

    public ModifyPhoneStepIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModifyPhoneStepIndicator(Context context, AttributeSet attrs, int defStyyle) {
        super(context, attrs, defStyyle);
        LayoutInflater.from(context).inflate(R.layout.widget_modify_phone_step_indicator, this, true);
        ButterKnife.bind(this);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ModifyPhoneStepIndicator);
        if (array != null) {
            // Index 0 of the styleable holds the current step, and 1 is used when the attribute is
            // absent.
            final int currentStep = array.getInt(0, 1);
            renderCurrentStep(currentStep);
            array.recycle();
        }
    }

    private void renderCurrentStep(int currentStep) {
        // Cases fall through, so step 3 enables labels 3, 2 and 1, and step 2 enables labels 2 and
        // 1. Values outside 1 to 3 enable nothing, and no case ever disables a label.
        switch (currentStep) {
            case 3:
                step3.setEnabled(true);
            case 2:
                step2.setEnabled(true);
            case 1:
                step1.setEnabled(true);
                break;
            default:
                break;
        }
    }
}
