/*
 * Binds the four views of ManageCarNumFragment's layout into its annotated fields, and clears them
 * again. bind finds each ID in the source view, casts it to the field's type and stores it. A
 * missing ID or a view of the wrong type stops binding with an error that quotes the field
 * description string.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class ManageCarNumFragment$$ViewBinder<T extends ManageCarNumFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
    target.titleCenterTxt = (TextView) finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeftTxt'");
    target.titleLeftTxt = (TextView) finder.castView(view, R.id.title_left, "field 'titleLeftTxt'");
    view = finder.findRequiredView(source, R.id.add_carnum_tv, "field 'mBindCar'");
    target.mBindCar = (TextView) finder.castView(view, R.id.add_carnum_tv, "field 'mBindCar'");
    view = finder.findRequiredView(source, R.id.manage_carnum_lv, "field 'mCarNumListView'");
    target.mCarNumListView = (ListView) finder.castView(view, R.id.manage_carnum_lv, "field 'mCarNumListView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same four references, so the fragment must not touch these fields after unbind.
    target.titleCenterTxt = null;
    target.titleLeftTxt = null;
    target.mBindCar = null;
    target.mCarNumListView = null;
  }
}
