package com.quarotro.customer.widget.wheel;

/**
 * Told when a touch scroll of a {@link WheelView} starts and when the wheel has settled on an item
 * again afterwards.
 */
public interface OnWheelScrollListener {

    /**
     * Called once when the user starts dragging the wheel.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Called once the drag, any fling and the final snap onto a row are over.
     */
    void onScrollingFinished(WheelView wheel);
}
