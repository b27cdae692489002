// Stand-in for the bigkoo Android-PickerView (2.x) dismiss listener; o is the picker.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
