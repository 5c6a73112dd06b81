/*
 * Connects BuyTheTimeActivity's annotated view fields to views in its layout: bind fills every
 * field from the source, and unbind clears them. Each field is filled in two steps. First it looks
 * the view up by resource id, as a view that must exist. Then it casts the view to the field's
 * declared type. The quoted field name is passed with each step, so a failed lookup or cast names
 * the field it was for.
 */
package com.quarotro.customer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;
import com.quarotro.customer.widget.wheel.WheelView;

/**
 * Typed on T so it can bind subclasses of BuyTheTimeActivity; the target fields are written
 * directly, so they cannot be private.
 */
public class BuyTheTimeActivity$$ViewBinder<T extends BuyTheTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for every lookup, and each pair of lines reads one view by
    // id and then casts and stores it. The two wheel ids feed mHonrs and mMinute, which the
    // activity uses as its hours and half-hour picker.
    view = (View) finder.findRequiredView(source, R.id.buytime_select_hours, "field 'mHonrs'");
    target.mHonrs = (WheelView) finder.castView(view, R.id.buytime_select_hours, "field 'mHonrs'");
    view = (View) finder.findRequiredView(source, R.id.buytime_select_minute, "field 'mMinute'");
    target.mMinute = (WheelView) finder.castView(view, R.id.buytime_select_minute, "field 'mMinute'");
    view = (View) finder.findRequiredView(source, R.id.buytime_back_button, "field 'mBack'");
    target.mBack = (ImageView) finder.castView(view, R.id.buytime_back_button, "field 'mBack'");
    view = (View) finder.findRequiredView(source, R.id.buytime_okpay_button, "field 'mOkBtn'");
    target.mOkBtn = (Button) finder.castView(view, R.id.buytime_okpay_button, "field 'mOkBtn'");
    view = (View) finder.findRequiredView(source, R.id.buytime_should_pay_tv, "field 'mShouldPay'");
    target.mShouldPay = (TextView) finder.castView(view, R.id.buytime_should_pay_tv, "field 'mShouldPay'");
    view = (View) finder.findRequiredView(source, R.id.buytime_balance_tv, "field 'mBalance'");
    target.mBalance = (TextView) finder.castView(view, R.id.buytime_balance_tv, "field 'mBalance'");
    view = (View) finder.findRequiredView(source, R.id.buytime_balance_layout, "field 'mBalanceLayout'");
    target.mBalanceLayout = (RelativeLayout) finder.castView(view, R.id.buytime_balance_layout, "field 'mBalanceLayout'");
    view = (View) finder.findRequiredView(source, R.id.buytime_wachat_layout, "field 'mWachatLayout'");
    target.mWachatLayout = (RelativeLayout) finder.castView(view, R.id.buytime_wachat_layout, "field 'mWachatLayout'");
    view = (View) finder.findRequiredView(source, R.id.buytime_alipay_layout, "field 'mAlipayLayout'");
    target.mAlipayLayout = (RelativeLayout) finder.castView(view, R.id.buytime_alipay_layout, "field 'mAlipayLayout'");
    // The three checkbox views are bound apart from their surrounding layouts because the activity
    // listens for clicks on the layouts and only sets the checked state on these.
    view = (View) finder.findRequiredView(source, R.id.buytime_balance_checkbox, "field 'mBalanceCB'");
    target.mBalanceCB = (CheckedTextView) finder.castView(view, R.id.buytime_balance_checkbox, "field 'mBalanceCB'");
    view = (View) finder.findRequiredView(source, R.id.buytime_wachat_checkbox, "field 'mWechatCB'");
    target.mWechatCB = (CheckedTextView) finder.castView(view, R.id.buytime_wachat_checkbox, "field 'mWechatCB'");
    view = (View) finder.findRequiredView(source, R.id.buytime_alipay_checkbox, "field 'mAlipayCB'");
    target.mAlipayCB = (CheckedTextView) finder.castView(view, R.id.buytime_alipay_checkbox, "field 'mAlipayCB'");
  }

  /**
   * Sets the same twelve fields that bind assigns back to null, so the activity holds no view
   * references after unbinding; any field read after this call is null.
   */
  @Override public void unbind(T target) {
    target.mHonrs = null;
    target.mMinute = null;
    target.mBack = null;
    target.mOkBtn = null;
    target.mShouldPay = null;
    target.mBalance = null;
    target.mBalanceLayout = null;
    target.mWachatLayout = null;
    target.mAlipayLayout = null;
    target.mBalanceCB = null;
    target.mWechatCB = null;
    target.mAlipayCB = null;
  }
}
