package com.quarotro.customer.widget.wheel.adapters;

import android.content.Context;

/**
 * Wheel adapter showing the toString() of each array element, in array order.
 *
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final T[] mItems;

    /**
     * @param context not used; kept so adapters are created the same way everywhere
     * @param items   the items; the array is not copied
     */
    public ArrayWheelAdapter(Context context, T[] items) {
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        // A null array shows as an empty wheel.
        return mItems == null ? 0 : mItems.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Out-of-range indexes give null, as WheelViewAdapter specifies.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        T item = mItems[index];
        // A null element shows as an empty row, since null is reserved for out-of-range indexes.
        return item == null ? "" : item.toString();
    }
}
