/*
 * Binds the nine views of the YetPayDetailActivity screen into its fields by layout id, and unbind
 * clears those same fields.
 */
package com.quarotro.customer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

/**
 * The type parameter lets this binder serve YetPayDetailActivity or any subclass, since it only
 * writes fields declared there.
 */
public class YetPayDetailActivity$$ViewBinder<T extends YetPayDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is looked up in source and cast to the declared field type. A missing or mistyped
     * view stops binding with an error naming the field, so fields assigned earlier in the method
     * stay set and later ones stay null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.yet_pay_leftbtn, "field 'mBack'");
        target.mBack = finder.castView(view, R.id.yet_pay_leftbtn, "field 'mBack'");
        view = finder.findRequiredView(source, R.id.yet_pay_title_tv, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.yet_pay_title_tv, "field 'mTitle'");
        // These ids must match the layout resource's spellings exactly, since the lookup is by
        // generated R constant.
        view = finder.findRequiredView(source, R.id.yepay_detial_datetime, "field 'mDateTime'");
        target.mDateTime = finder.castView(view, R.id.yepay_detial_datetime, "field 'mDateTime'");
        view = finder.findRequiredView(source, R.id.yepay_detial_totalfee, "field 'mTotalFee'");
        target.mTotalFee = finder.castView(view, R.id.yepay_detial_totalfee, "field 'mTotalFee'");
        view = finder.findRequiredView(source, R.id.yepay_detial_carnum, "field 'mCarNum'");
        target.mCarNum = finder.castView(view, R.id.yepay_detial_carnum, "field 'mCarNum'");
        view = finder.findRequiredView(source, R.id.yepay_detial_streetname, "field 'mStreetName'");
        target.mStreetName = finder.castView(view, R.id.yepay_detial_streetname, "field 'mStreetName'");
        view = finder.findRequiredView(source, R.id.yepay_detial_intotime, "field 'mIntoTime'");
        target.mIntoTime = finder.castView(view, R.id.yepay_detial_intotime, "field 'mIntoTime'");
        view = finder.findRequiredView(source, R.id.yepay_detial_outtime, "field 'mOutTime'");
        target.mOutTime = finder.castView(view, R.id.yepay_detial_outtime, "field 'mOutTime'");
        view = finder.findRequiredView(source, R.id.yetpay_button, "field 'mButton'");
        target.mButton = finder.castView(view, R.id.yetpay_button, "field 'mButton'");
    }

    /**
     * Clears all nine fields, the same set bind assigns, so the activity no longer holds its
     * views.
     */
    @Override public void unbind(T target) {
        target.mBack = null;
        target.mTitle = null;
        target.mDateTime = null;
        target.mTotalFee = null;
        target.mCarNum = null;
        target.mStreetName = null;
        target.mIntoTime = null;
        target.mOutTime = null;
        target.mButton = null;
    }
}
