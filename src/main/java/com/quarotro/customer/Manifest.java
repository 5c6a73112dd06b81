/*
 * Declares the app's custom push-message permission name as a constant.
 */
package com.quarotro.customer;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.quarotro.customer.permission.JPUSH_MESSAGE";
    }
}
