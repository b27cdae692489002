package com.renteto.parents.common.framework;

import android.app.Activity;

/**
 * A screen part that can hand out the activity it lives in.
 */
public interface View {
    Activity visitActivity();
}
