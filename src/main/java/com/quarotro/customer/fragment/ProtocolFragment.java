/*
 * Passes its fixed title and the protocol_text string to RuleFragment.
 */
package com.quarotro.customer.fragment;

import com.quarotro.customer.R;

/**
 * 用户协议
 */
public class ProtocolFragment extends RuleFragment {
    public ProtocolFragment() {
        super("用户协议", R.string.protocol_text);
    }
}
