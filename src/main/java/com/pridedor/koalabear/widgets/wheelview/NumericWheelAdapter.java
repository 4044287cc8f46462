/*
 * Wheel adapter for a range of consecutive integers. It stores no items and works out each label
 * from the index.
 */
package com.pridedor.koalabear.widgets.wheelview;

import android.content.Context;

/**
 * Items minValue..maxValue; item index 0 is minValue.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return Integer.toString(minValue + index);
    }

    @Override
    public int getItemsCount() {
        // Both ends are included: minValue 1 and maxValue 12 give 12 items, and index 11 shows
        // "12".
        return maxValue - minValue + 1;
    }
}
