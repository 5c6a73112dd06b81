package com.quarotro.customer.widget.wheel.adapters;

/**
 * Supplies the rows of a {@link com.quarotro.customer.widget.wheel.WheelView}.
 */
public interface WheelViewAdapter {

    /**
     * @return the number of items
     */
    int getItemsCount();

    /**
     * @param index item index, from 0 to {@link #getItemsCount()} - 1
     * @return the text shown for the item, or null if the index is out of range
     */
    CharSequence getItemText(int index);
}
