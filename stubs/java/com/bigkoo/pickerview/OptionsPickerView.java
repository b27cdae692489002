// Stand-in for the bigkoo Android-PickerView (2.x) OptionsPickerView: picks an option on a first
// wheel and, linked to it, one of its sub options on a second wheel.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;

public class OptionsPickerView<T> extends BasePickerView {
    /**
     * Android NumberPickers stand in for the library's own wheel views.
     */
    private final NumberPicker first;
    private final NumberPicker second;
    private ArrayList<T> options1;
    private ArrayList<ArrayList<T>> options2;
    private boolean linkage;
    private OnOptionsSelectListener optionsSelectListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        super(context);
        first = addWheel();
        second = addWheel();
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) fill(second, options2.get(newVal));
            }
        });
    }

    /**
     * There are only two wheels here, while the library also offers a third level of options,
     * whose index this stub always reports as 0.
     */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.linkage = linkage;
        fill(first, options1);
        fill(second, options2 == null || options2.isEmpty() ? null : options2.get(0));
    }

    public void setCyclic(boolean cyclic) {
        first.setWrapSelectorWheel(cyclic);
        second.setWrapSelectorWheel(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        optionsSelectListener = listener;
    }

    private static <T> void fill(NumberPicker wheel, ArrayList<T> items) {
        int n = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(n, 1)];
        labels[0] = "";
        for (int i = 0; i < n; i++) labels[i] = String.valueOf(items.get(i));
        // The labels must be set with a range that fits both the old and the new list.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setEnabled(n > 0);
    }

    @Override
    protected void onConfirm() {
        if (optionsSelectListener == null || options1 == null || options1.isEmpty()) return;
        optionsSelectListener.onOptionsSelect(first.getValue(), second.getValue(), 0);
    }
}
