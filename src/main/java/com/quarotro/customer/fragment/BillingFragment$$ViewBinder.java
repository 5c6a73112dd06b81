/*
 * Connects BillingFragment's view fields to the views of its inflated layout through ButterKnife's
 * ViewBinder interface, and disconnects them again. bind takes each resource id in turn, asks the
 * finder for that view in source, casts it to the field's declared type and stores it on the
 * target. unbind clears the same sixteen fields. The two methods must stay in step: a field added
 * to one and not the other is either left null after binding or keeps a view alive after the
 * layout is gone.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class BillingFragment$$ViewBinder<T extends BillingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView throws if the id is not in source, and castView
   * throws if the view is not of the field's type; each quotes the field description string. A
   * layout missing any of these ids therefore fails here, not later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.billing_title_tv, "field 'mBillingTitleTv'");
    target.mBillingTitleTv = finder.castView(view, R.id.billing_title_tv, "field 'mBillingTitleTv'");
    view = finder.findRequiredView(source, R.id.billing_time_just_tv, "field 'mBillJustTv'");
    target.mBillJustTv = finder.castView(view, R.id.billing_time_just_tv, "field 'mBillJustTv'");
    view = finder.findRequiredView(source, R.id.billing_current_title_tv, "field 'mBillingCurrentTv'");
    target.mBillingCurrentTv = finder.castView(view, R.id.billing_current_title_tv, "field 'mBillingCurrentTv'");
    view = finder.findRequiredView(source, R.id.billing_sport_price_tv, "field 'mBillingSportPriceTv'");
    target.mBillingSportPriceTv = finder.castView(view, R.id.billing_sport_price_tv, "field 'mBillingSportPriceTv'");
    view = finder.findRequiredView(source, R.id.billing_parknum_tv, "field 'mParkNum'");
    target.mParkNum = finder.castView(view, R.id.billing_parknum_tv, "field 'mParkNum'");
    view = finder.findRequiredView(source, R.id.billing_current_overtime_title_tv, "field 'mOverTimeTitle'");
    target.mOverTimeTitle = finder.castView(view, R.id.billing_current_overtime_title_tv, "field 'mOverTimeTitle'");
    view = finder.findRequiredView(source, R.id.billing_sport_overtime_price_tv, "field 'mOverTimeSport'");
    target.mOverTimeSport = finder.castView(view, R.id.billing_sport_overtime_price_tv, "field 'mOverTimeSport'");
    view = finder.findRequiredView(source, R.id.billing_carnum_tv, "field 'mBillingCarNum'");
    target.mBillingCarNum = finder.castView(view, R.id.billing_carnum_tv, "field 'mBillingCarNum'");
    view = finder.findRequiredView(source, R.id.billing_time_tv, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.billing_time_tv, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.billing_renew_button, "field 'mBillingRenewBtn'");
    target.mBillingRenewBtn = finder.castView(view, R.id.billing_renew_button, "field 'mBillingRenewBtn'");
    // The two page layouts and the two frame layouts bound from here on are the containers
    // BillingFragment switches between: the no-pay page versus the pay page, and the countdown
    // clock versus the overtime clock.
    view = finder.findRequiredView(source, R.id.billing_no_pay_page, "field 'mNoPayPage'");
    target.mNoPayPage = finder.castView(view, R.id.billing_no_pay_page, "field 'mNoPayPage'");
    view = finder.findRequiredView(source, R.id.billing_pay_page, "field 'mPayPage'");
    target.mPayPage = finder.castView(view, R.id.billing_pay_page, "field 'mPayPage'");
    view = finder.findRequiredView(source, R.id.billing_clock_background, "field 'mClockBg'");
    target.mClockBg = finder.castView(view, R.id.billing_clock_background, "field 'mClockBg'");
    view = finder.findRequiredView(source, R.id.billing_have_time_tv, "field 'mHaveTime'");
    target.mHaveTime = finder.castView(view, R.id.billing_have_time_tv, "field 'mHaveTime'");
    view = finder.findRequiredView(source, R.id.billing_time_just_framelayout, "field 'mJustFrameLayout'");
    target.mJustFrameLayout = finder.castView(view, R.id.billing_time_just_framelayout, "field 'mJustFrameLayout'");
    view = finder.findRequiredView(source, R.id.billing_time_framelayout, "field 'mBillingFrameLayout'");
    target.mBillingFrameLayout = finder.castView(view, R.id.billing_time_framelayout, "field 'mBillingFrameLayout'");
  }

  /**
   * Drops every view reference so the fragment no longer holds views after its layout is torn
   * down. Any use of these fields after this point sees null.
   */
  @Override public void unbind(T target) {
    target.mBillingTitleTv = null;
    target.mBillJustTv = null;
    target.mBillingCurrentTv = null;
    target.mBillingSportPriceTv = null;
    target.mParkNum = null;
    target.mOverTimeTitle = null;
    target.mOverTimeSport = null;
    target.mBillingCarNum = null;
    target.mTime = null;
    target.mBillingRenewBtn = null;
    target.mNoPayPage = null;
    target.mPayPage = null;
    target.mClockBg = null;
    target.mHaveTime = null;
    target.mJustFrameLayout = null;
    target.mBillingFrameLayout = null;
  }
}
