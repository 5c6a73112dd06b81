/*
 * Copies seven TextViews from an inflated layout into the package-visible fields of an
 * EmployHelpFragment, and clears them again later. bind looks up each id through the Finder, which
 * fails with the quoted field description if the view is absent, then casts the view to the
 * field's type. unbind nulls the same fields so the fragment no longer holds views from a layout
 * that is gone. bind has to run before the fragment reads any of these fields, because
 * onViewCreated uses them straight away.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class EmployHelpFragment$$ViewBinder<T extends com.quarotro.customer.fragment.EmployHelpFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
    target.titleCenterTxt = finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeftTxt'");
    target.titleLeftTxt = finder.castView(view, R.id.title_left, "field 'titleLeftTxt'");
    view = finder.findRequiredView(source, R.id.how_park, "field 'mHowParkFee'");
    target.mHowParkFee = finder.castView(view, R.id.how_park, "field 'mHowParkFee'");
    view = finder.findRequiredView(source, R.id.how_check_history, "field 'mHowCheckHistory'");
    target.mHowCheckHistory = finder.castView(view, R.id.how_check_history, "field 'mHowCheckHistory'");
    view = finder.findRequiredView(source, R.id.how_check_user_profile, "field 'mHowCheckUserProfile'");
    target.mHowCheckUserProfile = finder.castView(view, R.id.how_check_user_profile, "field 'mHowCheckUserProfile'");
    view = finder.findRequiredView(source, R.id.how_change_car_no, "field 'mHowChangeCarNo'");
    target.mHowChangeCarNo = finder.castView(view, R.id.how_change_car_no, "field 'mHowChangeCarNo'");
    view = finder.findRequiredView(source, R.id.how_send_suggest, "field 'mHowSendSuggest'");
    target.mHowSendSuggest = finder.castView(view, R.id.how_send_suggest, "field 'mHowSendSuggest'");
  }

  /**
   * Clears exactly the set of fields that bind filled; after this they read null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.titleCenterTxt = null;
    target.titleLeftTxt = null;
    target.mHowParkFee = null;
    target.mHowCheckHistory = null;
    target.mHowCheckUserProfile = null;
    target.mHowChangeCarNo = null;
    target.mHowSendSuggest = null;
  }
}
