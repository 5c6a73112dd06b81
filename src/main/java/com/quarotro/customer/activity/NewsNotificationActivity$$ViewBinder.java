/*
 * Fills and clears the three view fields of NewsNotificationActivity. bind looks up each view by
 * id in the given source and casts it to the field's type, and unbind sets the fields back to null
 * so the activity no longer holds those views.
 */
package com.quarotro.customer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

// Generated code from Butter Knife. Do not modify!
public class NewsNotificationActivity$$ViewBinder<T extends NewsNotificationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field if its id is absent, so the layout must
   * contain all three ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
    target.titleCenterTxt = finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeftTxt'");
    target.titleLeftTxt = finder.castView(view, R.id.title_left, "field 'titleLeftTxt'");
    view = finder.findRequiredView(source, R.id.news_linearlayout, "field 'mNewsLayout'");
    target.mNewsLayout = finder.castView(view, R.id.news_linearlayout, "field 'mNewsLayout'");
  }

  @Override public void unbind(T target) {
    target.titleCenterTxt = null;
    target.titleLeftTxt = null;
    target.mNewsLayout = null;
  }
}
