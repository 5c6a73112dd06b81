/*
 * Copies the four views of the park search screen into the activity's fields by resource id, then
 * clears them again. bind looks up and casts each view in turn and fails on a missing id; unbind
 * nulls the same four fields.
 */
package com.quarotro.customer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class SearchActivity$$ViewBinder<T extends com.quarotro.customer.activity.SearchActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_back_button, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.search_back_button, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.search_edit, "field 'mSearchEditText'");
    target.mSearchEditText = finder.castView(view, R.id.search_edit, "field 'mSearchEditText'");
    view = finder.findRequiredView(source, R.id.search_park_history_listview, "field 'mHistorySearchList'");
    target.mHistorySearchList = finder.castView(view, R.id.search_park_history_listview, "field 'mHistorySearchList'");
    view = finder.findRequiredView(source, R.id.search_park_listview, "field 'mSearchListView'");
    target.mSearchListView = finder.castView(view, R.id.search_park_listview, "field 'mSearchListView'");
  }

  /**
   * Must follow bind. After it, the back button, search box and both lists are null in the
   * activity.
   */
  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mSearchEditText = null;
    target.mHistorySearchList = null;
    target.mSearchListView = null;
  }
}
