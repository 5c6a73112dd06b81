/*
 * Wires the wallet top-up screen's views into the fields of a WalletAndPayActivity. bind looks up
 * each view by its layout id and stores it in the matching field, and unbind clears the same
 * twelve fields. bind must run after the layout is set, since every lookup is required.
 */
package com.quarotro.customer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

/**
 * The type parameter lets one binder serve WalletAndPayActivity and any subclass of it, because it
 * only touches fields declared in that class.
 */
public class WalletAndPayActivity$$ViewBinder<T extends WalletAndPayActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the finder searches, here the activity passed to
     * ButterKnife.bind(this). The single view variable is reused for each lookup before the cast.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that includes the quoted field description when the
        // id is absent, and castView does the same when the view cannot be cast to the field's
        // type. A layout change therefore surfaces at bind time rather than as a later null.
        view = finder.findRequiredView(source, R.id.wallet_check_20yuan, "field 'm20Yuan'");
        target.m20Yuan = finder.castView(view, R.id.wallet_check_20yuan, "field 'm20Yuan'");
        view = finder.findRequiredView(source, R.id.wallet_check_50yuan, "field 'm50Yuan'");
        target.m50Yuan = finder.castView(view, R.id.wallet_check_50yuan, "field 'm50Yuan'");
        view = finder.findRequiredView(source, R.id.wallet_check_100yuan, "field 'm100Yuan'");
        target.m100Yuan = finder.castView(view, R.id.wallet_check_100yuan, "field 'm100Yuan'");
        view = finder.findRequiredView(source, R.id.wallet_wachat_checkbox, "field 'mWachat'");
        target.mWachat = finder.castView(view, R.id.wallet_wachat_checkbox, "field 'mWachat'");
        view = finder.findRequiredView(source, R.id.wallet_alipay_checkbox, "field 'mAlipay'");
        target.mAlipay = finder.castView(view, R.id.wallet_alipay_checkbox, "field 'mAlipay'");
        view = finder.findRequiredView(source, R.id.wallet_back_button, "field 'mBack'");
        target.mBack = finder.castView(view, R.id.wallet_back_button, "field 'mBack'");
        view = finder.findRequiredView(source, R.id.wallet_okpay_button, "field 'mOkButton'");
        target.mOkButton = finder.castView(view, R.id.wallet_okpay_button, "field 'mOkButton'");
        view = finder.findRequiredView(source, R.id.wallet_balance_value_tv, "field 'mBalance'");
        target.mBalance = finder.castView(view, R.id.wallet_balance_value_tv, "field 'mBalance'");
        view = finder.findRequiredView(source, R.id.wallet_pay_detail_tv, "field 'mToPayDetailTv'");
        target.mToPayDetailTv = finder.castView(view, R.id.wallet_pay_detail_tv, "field 'mToPayDetailTv'");
        view = finder.findRequiredView(source, R.id.wallet_wachat_layout, "field 'mWachatLayout'");
        target.mWachatLayout = finder.castView(view, R.id.wallet_wachat_layout, "field 'mWachatLayout'");
        view = finder.findRequiredView(source, R.id.wallet_alipay_layout, "field 'mAlipayLayout'");
        target.mAlipayLayout = finder.castView(view, R.id.wallet_alipay_layout, "field 'mAlipayLayout'");
        view = finder.findRequiredView(source, R.id.wallet_edittext, "field 'mWalletEdit'");
        target.mWalletEdit = finder.castView(view, R.id.wallet_edittext, "field 'mWalletEdit'");
    }

    /**
     * Nulling every bound field drops the activity's references to its views, so any use of them
     * after unbind hits a NullPointerException.
     */
    @Override public void unbind(T target) {
        target.m20Yuan = null;
        target.m50Yuan = null;
        target.m100Yuan = null;
        target.mWachat = null;
        target.mAlipay = null;
        target.mBack = null;
        target.mOkButton = null;
        target.mBalance = null;
        target.mToPayDetailTv = null;
        target.mWachatLayout = null;
        target.mAlipayLayout = null;
        target.mWalletEdit = null;
    }
}
