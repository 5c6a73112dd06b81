package com.quarotro.customer.widget;

/**
 * Input type of a {@link GridPasswordView}: digits, for the 7-digit berth sensor number.
 */
public enum PasswordType {
    /**
     * Digits on a numeric keypad as ordinary text, so the input method does not treat it as a
     * password.
     */
    TEXT
}
