/*
 * Connects CommentFragment's rating bar, score label, comment input, OK button and title views to
 * views in an inflated layout. bind finds each id in the source, casts it to the field's type and
 * assigns it, and unbind nulls the same six fields.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with an error naming the field when the id is absent or the view
   * has another type, so the layout must contain all six.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_star_button, "field 'mStar'");
    target.mStar = finder.castView(view, R.id.comment_star_button, "field 'mStar'");
    view = finder.findRequiredView(source, R.id.comment_score_value_tv, "field 'mScore'");
    target.mScore = finder.castView(view, R.id.comment_score_value_tv, "field 'mScore'");
    view = finder.findRequiredView(source, R.id.comment_edittext_et, "field 'mEdText'");
    target.mEdText = finder.castView(view, R.id.comment_edittext_et, "field 'mEdText'");
    view = finder.findRequiredView(source, R.id.comment_ok_button, "field 'mOk'");
    target.mOk = finder.castView(view, R.id.comment_ok_button, "field 'mOk'");
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
    target.titleCenterTxt = finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeftTxt'");
    target.titleLeftTxt = finder.castView(view, R.id.title_left, "field 'titleLeftTxt'");
  }

  /**
   * Mirrors bind field for field.
   */
  @Override public void unbind(T target) {
    target.mStar = null;
    target.mScore = null;
    target.mEdText = null;
    target.mOk = null;
    target.titleCenterTxt = null;
    target.titleLeftTxt = null;
  }
}
