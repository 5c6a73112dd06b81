/*
 * Binds BindCarDialogFragment's single button through ButterKnife: bind finds the required id in
 * source and casts the view to a Button, throwing if the view is absent or of the wrong type, and
 * unbind clears the field.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class BindCarDialogFragment$$ViewBinder<T extends BindCarDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bind_car_dialog_btn, "field 'bindCarBtn'");
    target.bindCarBtn = finder.castView(view, R.id.bind_car_dialog_btn, "field 'bindCarBtn'");
  }

  @Override public void unbind(T target) {
    target.bindCarBtn = null;
  }
}
