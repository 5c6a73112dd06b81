/*
 * Fills the six view fields of a FeedbackFragment from its inflated layout, and clears them later.
 * Each pair of calls finds a required view by id, failing with the quoted field name if it is
 * missing. It then casts the view to the field's declared type, which here includes an EditText, a
 * Button and a LinearLayout as well as TextViews. unbind nulls all six fields so the fragment does
 * not keep any view after its layout is gone.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class FeedbackFragment$$ViewBinder<T extends com.quarotro.customer.fragment.FeedbackFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
    target.titleCenterTxt = finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeftTxt'");
    target.titleLeftTxt = finder.castView(view, R.id.title_left, "field 'titleLeftTxt'");
    view = finder.findRequiredView(source, R.id.feedback_edt, "field 'feedbackEdt'");
    target.feedbackEdt = finder.castView(view, R.id.feedback_edt, "field 'feedbackEdt'");
    view = finder.findRequiredView(source, R.id.feedback_count_txt, "field 'feedbackCountTxt'");
    target.feedbackCountTxt = finder.castView(view, R.id.feedback_count_txt, "field 'feedbackCountTxt'");
    view = finder.findRequiredView(source, R.id.feedback_btn, "field 'feedbackBtn'");
    target.feedbackBtn = finder.castView(view, R.id.feedback_btn, "field 'feedbackBtn'");
    // This container is filled later with one row per issue type, so it must exist in the layout
    // or binding fails here.
    view = finder.findRequiredView(source, R.id.help_feed_list, "field 'mFeedLayoutList'");
    target.mFeedLayoutList = finder.castView(view, R.id.help_feed_list, "field 'mFeedLayoutList'");
  }

  @Override public void unbind(T target) {
    target.titleCenterTxt = null;
    target.titleLeftTxt = null;
    target.feedbackEdt = null;
    target.feedbackCountTxt = null;
    target.feedbackBtn = null;
    target.mFeedLayoutList = null;
  }
}
