/*
 * Wires NewsNotifyFragment's title texts and message container to their layout views. bind finds
 * each required id in the source through the finder, casts it to the field's type and stores it on
 * the target, and unbind clears those three fields so the fragment no longer holds the views.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class NewsNotifyFragment$$ViewBinder<T extends NewsNotifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
    target.titleCenterTxt = finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeftTxt'");
    target.titleLeftTxt = finder.castView(view, R.id.title_left, "field 'titleLeftTxt'");
    view = finder.findRequiredView(source, R.id.news_linearlayout, "field 'mNewsLayout'");
    target.mNewsLayout = finder.castView(view, R.id.news_linearlayout, "field 'mNewsLayout'");
  }

  /**
   * Reverses bind field by field.
   */
  @Override public void unbind(T target) {
    target.titleCenterTxt = null;
    target.titleLeftTxt = null;
    target.mNewsLayout = null;
  }
}
