/*
 * Connects each of HelpFragment's twelve view fields to the view with the matching resource id in
 * the inflated layout, and clears them again on unbind. In bind, every field goes through the same
 * two steps: findRequiredView looks the view up, then castView converts it to the field's type.
 * Each call carries a description string naming the field, which Butter Knife uses in its error
 * message. The fields must be bound before HelpFragment's onViewCreated touches them.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

/**
 * Type parameter T lets the same binder serve HelpFragment or any subclass, since it writes only
 * the package-visible fields declared there.
 */
public class HelpFragment$$ViewBinder<T extends HelpFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches, here the fragment's inflated parentView; target
   * receives the looked-up views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, so a layout
    // missing any of these twelve ids fails at bind time instead of later in onViewCreated.
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
    target.titleCenterTxt = finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeftTxt'");
    target.titleLeftTxt = finder.castView(view, R.id.title_left, "field 'titleLeftTxt'");
    view = finder.findRequiredView(source, R.id.employ_help_to_btn, "field 'mToEmployHelpTo'");
    target.mToEmployHelpTo = finder.castView(view, R.id.employ_help_to_btn, "field 'mToEmployHelpTo'");
    view = finder.findRequiredView(source, R.id.help_car_id_value_tv, "field 'mCarNo'");
    target.mCarNo = finder.castView(view, R.id.help_car_id_value_tv, "field 'mCarNo'");
    view = finder.findRequiredView(source, R.id.help_park_value_tv, "field 'mParkName'");
    target.mParkName = finder.castView(view, R.id.help_park_value_tv, "field 'mParkName'");
    view = finder.findRequiredView(source, R.id.help_park_num_value_tv, "field 'mParkNo'");
    target.mParkNo = finder.castView(view, R.id.help_park_num_value_tv, "field 'mParkNo'");
    view = finder.findRequiredView(source, R.id.help_enter_time_value_tv, "field 'mEnterTime'");
    target.mEnterTime = finder.castView(view, R.id.help_enter_time_value_tv, "field 'mEnterTime'");
    view = finder.findRequiredView(source, R.id.help_out_time_value_tv, "field 'mEndTime'");
    target.mEndTime = finder.castView(view, R.id.help_out_time_value_tv, "field 'mEndTime'");
    view = finder.findRequiredView(source, R.id.help_park_value_fee, "field 'mFee'");
    target.mFee = finder.castView(view, R.id.help_park_value_fee, "field 'mFee'");
    view = finder.findRequiredView(source, R.id.help_park_value_fee_detail, "field 'mFeeDetail'");
    target.mFeeDetail = finder.castView(view, R.id.help_park_value_fee_detail, "field 'mFeeDetail'");
    view = finder.findRequiredView(source, R.id.help_order_issue, "field 'mOrderIsue'");
    target.mOrderIsue = finder.castView(view, R.id.help_order_issue, "field 'mOrderIsue'");
    view = finder.findRequiredView(source, R.id.help_send_issue, "field 'mHelpSend'");
    target.mHelpSend = finder.castView(view, R.id.help_send_issue, "field 'mHelpSend'");
  }

  /**
   * Nulling every field drops the fragment's references to the destroyed view tree; any use of
   * these fields after unbind will hit null.
   */
  @Override public void unbind(T target) {
    target.titleCenterTxt = null;
    target.titleLeftTxt = null;
    target.mToEmployHelpTo = null;
    target.mCarNo = null;
    target.mParkName = null;
    target.mParkNo = null;
    target.mEnterTime = null;
    target.mEndTime = null;
    target.mFee = null;
    target.mFeeDetail = null;
    target.mOrderIsue = null;
    target.mHelpSend = null;
  }
}
