/*
 * Copies the ten views of the fee payment screen into the activity's fields, then clears them
 * again. bind looks up each view by resource id in the given source and casts it to the field's
 * declared type; the quoted field text only labels errors. unbind sets the same ten fields back to
 * null, so it must run after bind, and the activity must not touch those fields afterwards.
 */
package com.quarotro.customer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class PayNoPayActivity$$ViewBinder<T extends com.quarotro.customer.activity.PayNoPayActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView and castView pair fails at once if the id is missing from the inflated
    // layout, so no field is left silently null. The single local view is reused for every lookup.
    view = finder.findRequiredView(source, R.id.paynotpay_back_button, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.paynotpay_back_button, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.paynopay_totalfee, "field 'mTotalFeeTV'");
    target.mTotalFeeTV = finder.castView(view, R.id.paynopay_totalfee, "field 'mTotalFeeTV'");
    view = finder.findRequiredView(source, R.id.paynotpay_balance_layout, "field 'mBalanceLayout'");
    target.mBalanceLayout = finder.castView(view, R.id.paynotpay_balance_layout, "field 'mBalanceLayout'");
    view = finder.findRequiredView(source, R.id.paynotpay_balance_tv, "field 'mBalanceTv'");
    target.mBalanceTv = finder.castView(view, R.id.paynotpay_balance_tv, "field 'mBalanceTv'");
    view = finder.findRequiredView(source, R.id.paynotpay_balance_checkbox, "field 'mBalanceCB'");
    target.mBalanceCB = finder.castView(view, R.id.paynotpay_balance_checkbox, "field 'mBalanceCB'");
    view = finder.findRequiredView(source, R.id.paynotpay_wachat_layout, "field 'mWechatLayout'");
    target.mWechatLayout = finder.castView(view, R.id.paynotpay_wachat_layout, "field 'mWechatLayout'");
    view = finder.findRequiredView(source, R.id.paynotpay_wachat_checkbox, "field 'mWechatCB'");
    target.mWechatCB = finder.castView(view, R.id.paynotpay_wachat_checkbox, "field 'mWechatCB'");
    view = finder.findRequiredView(source, R.id.paynotpay_alipay_layout, "field 'mAlipayLayout'");
    target.mAlipayLayout = finder.castView(view, R.id.paynotpay_alipay_layout, "field 'mAlipayLayout'");
    view = finder.findRequiredView(source, R.id.paynotpay_alipay_checkbox, "field 'mAlipayCB'");
    target.mAlipayCB = finder.castView(view, R.id.paynotpay_alipay_checkbox, "field 'mAlipayCB'");
    view = finder.findRequiredView(source, R.id.paynotpay_okpay_button, "field 'mOkButtonl'");
    target.mOkButtonl = finder.castView(view, R.id.paynotpay_okpay_button, "field 'mOkButtonl'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the old layout's views. Any later use
    // of these fields in the activity would throw NullPointerException.
    target.mBack = null;
    target.mTotalFeeTV = null;
    target.mBalanceLayout = null;
    target.mBalanceTv = null;
    target.mBalanceCB = null;
    target.mWechatLayout = null;
    target.mWechatCB = null;
    target.mAlipayLayout = null;
    target.mAlipayCB = null;
    target.mOkButtonl = null;
  }
}
