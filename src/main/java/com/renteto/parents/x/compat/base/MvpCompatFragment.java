/*
 * Fragment base that finds views inside its root view and reaches its activity. When the fragment
 * has no activity, it falls back to a soft reference taken in onAttach, which onDetach clears.
 */
package com.renteto.parents.x.compat.base;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;

import com.renteto.parents.common.framework.View;
import com.renteto.parents.common.framework.ViewFinder;

import java.lang.ref.SoftReference;

public abstract class MvpCompatFragment extends Fragment implements View, ViewFinder {

    private SoftReference<Activity> actHolder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the attaching context is an Activity; any other Context throws
        // ClassCastException here.
        actHolder = new SoftReference<>((Activity) context);
    }

    @Override
    public Activity visitActivity() {
        // When getActivity is null, the soft reference is tried instead; it gives null before
        // onAttach, after onDetach, or once the referent has been collected.
        return getActivity() != null ? getActivity() : actHolder == null ? null : actHolder.get();
    }

    @Override
    public final android.view.View viewBy(@IdRes int id) {
        // Returns null while the fragment has no root view, for example before onCreateView or
        // after the view is destroyed.
        return getView() == null ? null : getView().findViewById(id);
    }

    @Override
    public final android.view.View viewWith(Object tag) {
        return getView() == null ? null : getView().findViewWithTag(tag);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        if (actHolder != null) {
            actHolder.clear();
            actHolder = null;
        }
    }
}
