/*
 * A dialog whose window sits at the bottom of the screen, full width, with a transparent
 * background, and whose content slides up from below each time it is attached. Subclasses supply
 * the content view, a hook that runs just before the slide, and optional animation sets. When an
 * animateView was given, the entry set plays on it as the window attaches and the exit set plays
 * on it as dismiss begins.
 */
package com.renteto.parents.x.widget.dialog.flycodialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;

/**
 * 底部弹出的对话框:内容从底部滑入;给了 animateView(通常是页面的根视图)时,
 * 显示时对它播放 getWindowInAs,关闭时播放 getWindowOutAs。
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends Dialog {
    protected Context context;
    protected DisplayMetrics dm;
    private View animateView;
    private View contentView;

    public BottomBaseDialog(Context context, View animateView) {
        super(context);
        this.context = context;
        this.animateView = animateView;
        this.dm = context.getResources().getDisplayMetrics();
    }

    public BottomBaseDialog(Context context) {
        this(context, null);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    protected abstract BaseAnimatorSet getWindowInAs();

    protected abstract BaseAnimatorSet getWindowOutAs();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is added, so this comes first in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        contentView = onCreateView();
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUiBeforShow();
        // The content starts a full screen height below its resting place and moves to 0. On a
        // 1920-pixel-high display it begins 1920 pixels down and rises over 300 ms.
        TranslateAnimation slideIn = new TranslateAnimation(0, 0, dm.heightPixels, 0);
        slideIn.setDuration(300);
        contentView.startAnimation(slideIn);
        // Without an animateView only the content slide runs, even if subclasses return animation
        // sets.
        if (animateView != null && getWindowInAs() != null) {
            getWindowInAs().playOn(animateView);
        }
    }

    @Override
    public void dismiss() {
        if (animateView != null && getWindowOutAs() != null) {
            getWindowOutAs().playOn(animateView);
        }
        // The exit set is only started here, and the dialog is dismissed at once without waiting
        // for it to finish.
        super.dismiss();
    }
}
