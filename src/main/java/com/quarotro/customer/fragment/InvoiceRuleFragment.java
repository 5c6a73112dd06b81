/*
 * Passes its fixed title and the invoice_rule_text string to RuleFragment.
 */
package com.quarotro.customer.fragment;

import com.quarotro.customer.R;

/**
 * 发票说明
 */
public class InvoiceRuleFragment extends RuleFragment {
    public InvoiceRuleFragment() {
        super("发票说明", R.string.invoice_rule_text);
    }
}
