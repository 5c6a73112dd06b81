/*
 * Binds AboutFragment's six view fields to views looked up by resource ID, and clears them again.
 * bind must run before the fragment touches those fields; unbind sets each one back to null, so
 * any use after it fails.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing ID throws with the quoted field description in the message,
   * and castView fails if the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
    target.titleCenterTxt = finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeftTxt'");
    target.titleLeftTxt = finder.castView(view, R.id.title_left, "field 'titleLeftTxt'");
    view = finder.findRequiredView(source, R.id.about_upgrade_lyt, "field 'upgradeLyt'");
    target.upgradeLyt = finder.castView(view, R.id.about_upgrade_lyt, "field 'upgradeLyt'");
    view = finder.findRequiredView(source, R.id.about_upgrade_txt, "field 'upgradeTxt'");
    target.upgradeTxt = finder.castView(view, R.id.about_upgrade_txt, "field 'upgradeTxt'");
    view = finder.findRequiredView(source, R.id.app_comment_scroe, "field 'mAppCommentScore'");
    target.mAppCommentScore = finder.castView(view, R.id.app_comment_scroe, "field 'mAppCommentScore'");
    view = finder.findRequiredView(source, R.id.about_feedback_lyt, "field 'feedbackLyt'");
    target.feedbackLyt = finder.castView(view, R.id.about_feedback_lyt, "field 'feedbackLyt'");
  }

  /**
   * Drops every view reference so the fragment no longer holds the destroyed layout.
   */
  @Override public void unbind(T target) {
    target.titleCenterTxt = null;
    target.titleLeftTxt = null;
    target.upgradeLyt = null;
    target.upgradeTxt = null;
    target.mAppCommentScore = null;
    target.feedbackLyt = null;
  }
}
