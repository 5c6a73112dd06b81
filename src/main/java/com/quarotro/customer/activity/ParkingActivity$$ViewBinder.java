/*
 * Copies each view of a ParkingActivity layout into the matching field of the activity, and clears
 * those fields again. bind finds each id under source through the ButterKnife Finder, casts the
 * view to the field's declared type and assigns it. unbind sets the same fields back to null. bind
 * must run after the layout is in place, because every lookup is required, and unbind releases the
 * view references the target holds.
 */
package com.quarotro.customer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;
import com.quarotro.customer.widget.GridPasswordView;
import com.quarotro.customer.widget.wheel.WheelView;

/**
 * The type parameter is ParkingActivity or a subclass, so the binder can write straight into the
 * activity's package-private view fields.
 */
public class ParkingActivity$$ViewBinder<T extends com.quarotro.customer.activity.ParkingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView fails with an error naming the field, through the
   * quoted description, when the id is absent under source. castView fails the same way when the
   * view is not of the field's type, so a layout mismatch shows up at bind time rather than as a
   * later null. When the activity binds itself, source is the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for every lookup, and each pair of lines stands alone. Their
    // order only decides which missing view is reported first.
    view = finder.findRequiredView(source, R.id.parking_back_button, "field 'mBack'");
    target.mBack = (ImageView) finder.castView(view, R.id.parking_back_button, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.grid_password_view, "field 'mGridPasswordView'");
    target.mGridPasswordView = (GridPasswordView) finder.castView(view, R.id.grid_password_view, "field 'mGridPasswordView'");
    // Both wheels are cast to the app's own WheelView, and the activity attaches adapters and
    // listeners to them after binding.
    view = finder.findRequiredView(source, R.id.parking_select_hours, "field 'mSelectHours'");
    target.mSelectHours = (WheelView) finder.castView(view, R.id.parking_select_hours, "field 'mSelectHours'");
    view = finder.findRequiredView(source, R.id.parking_select_minute, "field 'mSelectMinute'");
    target.mSelectMinute = (WheelView) finder.castView(view, R.id.parking_select_minute, "field 'mSelectMinute'");
    view = finder.findRequiredView(source, R.id.parking_balance_tv, "field 'mBalanceTv'");
    target.mBalanceTv = (TextView) finder.castView(view, R.id.parking_balance_tv, "field 'mBalanceTv'");
    view = finder.findRequiredView(source, R.id.parking_title_tv, "field 'mParkingTitleTv'");
    target.mParkingTitleTv = (TextView) finder.castView(view, R.id.parking_title_tv, "field 'mParkingTitleTv'");
    view = finder.findRequiredView(source, R.id.parking_num_title_tv, "field 'mParkingNumTitleTv'");
    target.mParkingNumTitleTv = (TextView) finder.castView(view, R.id.parking_num_title_tv, "field 'mParkingNumTitleTv'");
    view = finder.findRequiredView(source, R.id.parking_hint_tv, "field 'mParkingHintTv'");
    target.mParkingHintTv = (TextView) finder.castView(view, R.id.parking_hint_tv, "field 'mParkingHintTv'");
    view = finder.findRequiredView(source, R.id.parking_buy_time_title_tv, "field 'mParkingBuyTimeTitleTv'");
    target.mParkingBuyTimeTitleTv = (TextView) finder.castView(view, R.id.parking_buy_time_title_tv, "field 'mParkingBuyTimeTitleTv'");
    view = finder.findRequiredView(source, R.id.parking_select_hours_title_tv, "field 'mParkingSelectHoursTitleTv'");
    target.mParkingSelectHoursTitleTv = (TextView) finder.castView(view, R.id.parking_select_hours_title_tv, "field 'mParkingSelectHoursTitleTv'");
    view = finder.findRequiredView(source, R.id.parking_select_minute_title_tv, "field 'mParkingSelectMinuteTitleTv'");
    target.mParkingSelectMinuteTitleTv = (TextView) finder.castView(view, R.id.parking_select_minute_title_tv, "field 'mParkingSelectMinuteTitleTv'");
    view = finder.findRequiredView(source, R.id.parking_should_pay_title_tv, "field 'mParkingShouldPayTitleTv'");
    target.mParkingShouldPayTitleTv = (TextView) finder.castView(view, R.id.parking_should_pay_title_tv, "field 'mParkingShouldPayTitleTv'");
    view = finder.findRequiredView(source, R.id.parking_should_pay_tv, "field 'mParkingShouldPayTv'");
    target.mParkingShouldPayTv = (TextView) finder.castView(view, R.id.parking_should_pay_tv, "field 'mParkingShouldPayTv'");
    view = finder.findRequiredView(source, R.id.parking_okpay_button, "field 'mParkingOkPayButton'");
    target.mParkingOkPayButton = (Button) finder.castView(view, R.id.parking_okpay_button, "field 'mParkingOkPayButton'");
    // The LinearLayouts are bound like any other view because the activity clicks on them or
    // toggles their visibility.
    view = finder.findRequiredView(source, R.id.parking_goto_vertical, "field 'mToVerTi'");
    target.mToVerTi = (LinearLayout) finder.castView(view, R.id.parking_goto_vertical, "field 'mToVerTi'");
    view = finder.findRequiredView(source, R.id.parking_linearlayout, "field 'mParkingLinear'");
    target.mParkingLinear = (LinearLayout) finder.castView(view, R.id.parking_linearlayout, "field 'mParkingLinear'");
    view = finder.findRequiredView(source, R.id.parking_cheap_tv, "field 'mCheapTv'");
    target.mCheapTv = (TextView) finder.castView(view, R.id.parking_cheap_tv, "field 'mCheapTv'");
    view = finder.findRequiredView(source, R.id.parking_to_ment_tv, "field 'mToMendNagative'");
    target.mToMendNagative = (TextView) finder.castView(view, R.id.parking_to_ment_tv, "field 'mToMendNagative'");
    // The two car-type options are CheckedTextViews, so the activity can keep exactly one of them
    // checked.
    view = finder.findRequiredView(source, R.id.low_car_cb, "field 'mLowCarCB'");
    target.mLowCarCB = (CheckedTextView) finder.castView(view, R.id.low_car_cb, "field 'mLowCarCB'");
    view = finder.findRequiredView(source, R.id.big_car_cb, "field 'mBigCarCB'");
    target.mBigCarCB = (CheckedTextView) finder.castView(view, R.id.big_car_cb, "field 'mBigCarCB'");
    view = finder.findRequiredView(source, R.id.parking_pricetag_tv, "field 'mPriceTagTv'");
    target.mPriceTagTv = (TextView) finder.castView(view, R.id.parking_pricetag_tv, "field 'mPriceTagTv'");
    view = finder.findRequiredView(source, R.id.parking_pricetag_details, "field 'mPriceDetail'");
    target.mPriceDetail = (TextView) finder.castView(view, R.id.parking_pricetag_details, "field 'mPriceDetail'");
    // Only the id has to exist in the layout; the field name need not match it, as here, where
    // pack_middile_layout fills mMiddleLayout.
    view = finder.findRequiredView(source, R.id.pack_middile_layout, "field 'mMiddleLayout'");
    target.mMiddleLayout = (LinearLayout) finder.castView(view, R.id.pack_middile_layout, "field 'mMiddleLayout'");
  }

  /**
   * Nulls each field that bind set, one for one, so the activity keeps no view after unbind. A
   * field added to bind needs a matching line here. Listeners the activity attached to those views
   * are not touched.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mGridPasswordView = null;
    target.mSelectHours = null;
    target.mSelectMinute = null;
    target.mBalanceTv = null;
    target.mParkingTitleTv = null;
    target.mParkingNumTitleTv = null;
    target.mParkingHintTv = null;
    target.mParkingBuyTimeTitleTv = null;
    target.mParkingSelectHoursTitleTv = null;
    target.mParkingSelectMinuteTitleTv = null;
    target.mParkingShouldPayTitleTv = null;
    target.mParkingShouldPayTv = null;
    target.mParkingOkPayButton = null;
    target.mToVerTi = null;
    target.mParkingLinear = null;
    target.mCheapTv = null;
    target.mToMendNagative = null;
    target.mLowCarCB = null;
    target.mBigCarCB = null;
    target.mPriceTagTv = null;
    target.mPriceDetail = null;
    target.mMiddleLayout = null;
  }
}
