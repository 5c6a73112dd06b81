/*
 * Binds PayDetailActivity's four views: the back button, the list, the no-payment panel and the
 * list container. bind finds each one by id in the source and casts it to its field's type. unbind
 * sets the same four fields back to null.
 */
package com.quarotro.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class PayDetailActivity$$ViewBinder<T extends PayDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with a message naming the field when an id is missing, so all four ids
   * must exist in the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.paydetail_back_button, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.paydetail_back_button, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.pay_detail_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.pay_detail_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pay_history_no_pay, "field 'mNoPayPage'");
    target.mNoPayPage = finder.castView(view, R.id.pay_history_no_pay, "field 'mNoPayPage'");
    view = finder.findRequiredView(source, R.id.pay_history_list_layout, "field 'mPayHistory'");
    target.mPayHistory = finder.castView(view, R.id.pay_history_list_layout, "field 'mPayHistory'");
  }

  @Override public void unbind(T target) {
    target.mBack = null;
    target.mListView = null;
    target.mNoPayPage = null;
    target.mPayHistory = null;
  }
}
