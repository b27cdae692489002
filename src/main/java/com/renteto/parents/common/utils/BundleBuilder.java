package com.renteto.parents.common.utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * Chained filling of a Bundle, handed out by build() or copied into an intent by wrapperTo().
 */
public class BundleBuilder {
    private final Bundle bundle = new Bundle();

    public BundleBuilder addParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public BundleBuilder addString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder addBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }

    public Intent wrapperTo(Intent intent) {
        intent.putExtras(bundle);
        return intent;
    }
}
