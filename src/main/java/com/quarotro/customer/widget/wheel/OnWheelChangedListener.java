package com.quarotro.customer.widget.wheel;

/**
 * Told whenever the current item of a {@link WheelView} changes, whether by scrolling or by
 * {@link WheelView#setCurrentItem(int)}.
 */
public interface OnWheelChangedListener {

    /**
     * @param wheel    the wheel whose current item changed
     * @param oldValue the previous item index
     * @param newValue the new item index
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
