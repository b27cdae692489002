/*
 * Confirmation dialog for withdrawing from lessons. It shows the refundable amount, the child's
 * name and the remaining lessons, with cancel and OK actions. The constructor sets the content
 * view and binds the views right away, so the chained setters can fill in text before the dialog
 * is shown. onCreate attaches one shared listener to both buttons; that listener dismisses the
 * dialog and then forwards the click to the caller listener registered for that button, if there
 * is one.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class RetreatLessonTipDialog extends Dialog {

    @Bind(R.id.retreatCoins)
    TextView retreatCoins;
    @Bind(R.id.lessonChildName)
    TextView lessonChildName;
    @Bind(R.id.surplusLessons)
    TextView surplusLessons;
    @Bind(R.id.retreatCoins2)
    TextView retreatCoins2;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.ok)
    TextView ok;
    private View.OnClickListener sureClickListener;
    private View.OnClickListener cancelClickListener;

    public RetreatLessonTipDialog(Context context) {
        super(context, R.style.TipDialogStyle);
        setContentView(R.layout.dialog_retreat_lesson_sure);
        // Binding here rather than in onCreate lets the setters run right after construction.
        // Before binding, the view fields are still null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener field is assigned by its initializer before the constructor body runs, so
        // it is already non-null here.
        cancel.setOnClickListener(onOnceClickListener);
        ok.setOnClickListener(onOnceClickListener);
    }

    private View.OnClickListener onOnceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissal happens first for both buttons, whether or not a caller listener is set,
            // so a null listener still closes the dialog.
            RetreatLessonTipDialog.this.dismiss();
            switch (v.getId()) {
                case R.id.cancel:
                    if (cancelClickListener != null) {
                        cancelClickListener.onClick(v);
                    }
                    break;
                case R.id.ok:
                    if (sureClickListener != null) {
                        sureClickListener.onClick(v);
                    }
                    break;
            }
        }
    };

    /**
     * Returns this so calls can be chained, for example new
     * RetreatLessonTipDialog(ctx).setRetreatConins("50").setOnSureClickListener(l).show().
     */
    public RetreatLessonTipDialog setOnSureClickListener(View.OnClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
        return this;
    }

    public RetreatLessonTipDialog setOnCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    /**
     * Fills both amount views, but the first has no colon: for example, "50" gives "可退金额50元" and
     * "可退金额: 50元".
     */
    public RetreatLessonTipDialog setRetreatConins(String coins) {
        retreatCoins.setText("可退金额" + coins + "元");
        retreatCoins2.setText("可退金额: " + coins + "元");
        return this;
    }

    public RetreatLessonTipDialog setLessonChildName(String name) {
        lessonChildName.setText("上课孩子: " + name);
        return this;
    }

    public RetreatLessonTipDialog setSurplusLessons(int surplusLessons) {
        this.surplusLessons.setText("剩余课时: " + surplusLessons + "课时");
        return this;
    }
}
