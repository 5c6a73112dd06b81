package com.quarotro.customer.widget;

/**
 * Input type of a {@link GridPasswordView}. Both types accept digits only, because the grid is
 * used for the 7-digit berth sensor number.
 */
public enum PasswordType {
    /**
     * Digits on a numeric keypad that the input method treats as a password. This is the default.
     */
    NUMBER,
    /**
     * Digits on a numeric keypad as ordinary text, so the input method does not treat it as a
     * password.
     */
    TEXT
}
