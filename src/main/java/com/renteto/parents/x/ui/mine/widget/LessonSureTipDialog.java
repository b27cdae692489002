/*
 * Shows a tip dialog with confirm and cancel buttons whose click handling the caller plugs in. The
 * constructor sets the layout and binds the two buttons, and onCreate, which runs when the dialog
 * is first created for showing, routes both buttons through one shared listener. The chainable
 * setters store the caller's callbacks, which the listener reads at click time, so they can be set
 * before or after show.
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

public class LessonSureTipDialog extends Dialog {

    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.ok)
    TextView ok;
    private View.OnClickListener sureClickListener;
    private View.OnClickListener cancelClickListener;

    public LessonSureTipDialog(Context context) {
        super(context, R.style.TipDialogStyle);
        setContentView(R.layout.dialog_lesson_sure);
        ButterKnife.bind(this);
    }

    /**
     * The ok button only forwards to the sure callback and leaves the dialog open. The cancel
     * button forwards to its callback and then always dismisses, even when no callback is set.
     */
    private View.OnClickListener onOnceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok:
                    if (sureClickListener != null) {
                        sureClickListener.onClick(v);
                    }
                    break;
                case R.id.cancel:
                    if (cancelClickListener != null) {
                        cancelClickListener.onClick(v);
                    }
                    dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancel.setOnClickListener(onOnceClickListener);
        ok.setOnClickListener(onOnceClickListener);
    }

    public LessonSureTipDialog setOnSureClickListener(View.OnClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
        return this;
    }

    public LessonSureTipDialog setOnCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }
}
