package com.quarotro.customer.widget.wheel.adapters;

import android.content.Context;

/**
 * Wheel adapter whose items are the whole numbers from minValue to maxValue, both included.
 * Item 0 is minValue.
 */
public class NumericWheelAdapter implements WheelViewAdapter {

    private final int mMinValue;
    private final int mMaxValue;

    /**
     * @param context  not used; kept so adapters are created the same way everywhere
     * @param minValue the number shown by item 0
     * @param maxValue the number shown by the last item
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        mMinValue = minValue;
        mMaxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Both ends are included, so 1 to 12 gives 12 items. A maxValue below minValue gives 0
        // items rather than a negative count.
        return Math.max(0, mMaxValue - mMinValue + 1);
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // Item i shows minValue + i, e.g. minValue 2000 and index 5 show "2005".
        return String.valueOf(mMinValue + index);
    }
}
