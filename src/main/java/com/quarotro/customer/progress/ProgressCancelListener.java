/*
 * Single-method callback interface whose onCancelProgress takes no arguments and returns nothing.
 */
package com.quarotro.customer.progress;

public interface ProgressCancelListener {

    void onCancelProgress();
}
