/*
 * Passes its fixed title and the promotion_rule_text string to RuleFragment.
 */
package com.quarotro.customer.fragment;

import com.quarotro.customer.R;

/**
 * 优惠券使用规则
 */
public class PromotionRuleFragment extends RuleFragment {
    public PromotionRuleFragment() {
        super("使用规则", R.string.promotion_rule_text);
    }
}
