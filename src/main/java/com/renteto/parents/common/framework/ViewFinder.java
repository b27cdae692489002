package com.renteto.parents.common.framework;

import android.support.annotation.IdRes;

/**
 * Finds a view of the screen by id or by tag; null when there is none.
 */
public interface ViewFinder {
    android.view.View viewBy(@IdRes int id);

    android.view.View viewWith(Object tag);
}
