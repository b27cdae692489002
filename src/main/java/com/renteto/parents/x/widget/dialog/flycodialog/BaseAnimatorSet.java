/*
 * Plays a group of property animations on one view: subclasses add them to animatorSet inside
 * setAnimation, which playOn calls before starting the set.
 */
package com.renteto.parents.x.widget.dialog.flycodialog;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

/**
 * 一组作用在同一视图上的动画:子类在 setAnimation 里往 animatorSet 中放动画,playOn 播放
 */
public abstract class BaseAnimatorSet {
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View view);

    public void playOn(View view) {
        // A new set on each call keeps animations added by an earlier playOn from being started
        // again with the new ones.
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.start();
    }
}
