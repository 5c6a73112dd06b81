/*
 * Looks up seven views of YetPayHistoryActivity by resource id and assigns them to its fields,
 * then sets those fields back to null on unbind. ButterKnife.bind(this) in the activity's onCreate
 * runs bind, so the layout must already be set and must contain every id.
 */
package com.quarotro.customer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class YetPayHistoryActivity$$ViewBinder<T extends com.quarotro.customer.activity.YetPayHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing; the quoted text
    // names the target field in that failure message.
    view = finder.findRequiredView(source, R.id.yetpay_listview, "field 'mListView'");
    // castView converts the found view to the field's declared type, such as ListView here, with
    // the same id and field name given for error reporting.
    target.mListView = finder.castView(view, R.id.yetpay_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.yetpay_back_button, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.yetpay_back_button, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.yetpay_total, "field 'mTotal'");
    target.mTotal = finder.castView(view, R.id.yetpay_total, "field 'mTotal'");
    view = finder.findRequiredView(source, R.id.yetpay_checked_cb, "field 'mAllChecked'");
    target.mAllChecked = finder.castView(view, R.id.yetpay_checked_cb, "field 'mAllChecked'");
    view = finder.findRequiredView(source, R.id.yetpay_button, "field 'mToPayButton'");
    target.mToPayButton = finder.castView(view, R.id.yetpay_button, "field 'mToPayButton'");
    view = finder.findRequiredView(source, R.id.yetpay_totalfee_tv, "field 'mSelectTotalTv'");
    target.mSelectTotalTv = finder.castView(view, R.id.yetpay_totalfee_tv, "field 'mSelectTotalTv'");
    view = finder.findRequiredView(source, R.id.yetpay_layoutlistview, "field 'mHisLayoutList'");
    target.mHisLayoutList = finder.castView(view, R.id.yetpay_layoutlistview, "field 'mHisLayoutList'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each bound field drops the activity's references to its views; any use of these
    // fields after unbind sees null.
    target.mListView = null;
    target.mBack = null;
    target.mTotal = null;
    target.mAllChecked = null;
    target.mToPayButton = null;
    target.mSelectTotalTv = null;
    target.mHisLayoutList = null;
  }
}
