/*
 * Copies the five views of the input dialog's layout into the matching fields of a
 * CommonInputDialogFragment, and clears them again. bind must run on the inflated layout before
 * the fragment reads any of these fields, and unbind reverses it.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class CommonInputDialogFragment$$ViewBinder<T extends com.quarotro.customer.fragment.CommonInputDialogFragment>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which makes ButterKnife fail with a message naming
   * the field if the layout lacks that id. castView then casts the view to the field's declared
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.common_input_title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.common_input_title_txt, "field 'titleTxt'");
    view = (View) finder.findRequiredView(source, R.id.common_input_warning_txt, "field 'warningTxt'");
    target.warningTxt = finder.castView(view, R.id.common_input_warning_txt, "field 'warningTxt'");
    view = (View) finder.findRequiredView(source, R.id.common_input_edt, "field 'contentEdt'");
    target.contentEdt = finder.castView(view, R.id.common_input_edt, "field 'contentEdt'");
    view = (View) finder.findRequiredView(source, R.id.common_input_confirm_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.common_input_confirm_btn, "field 'confirmBtn'");
    view = (View) finder.findRequiredView(source, R.id.common_input_cancel_btn, "field 'cancelBtn'");
    target.cancelBtn = finder.castView(view, R.id.common_input_cancel_btn, "field 'cancelBtn'");
  }

  /**
   * Nulls every bound field so the fragment holds no views once its layout is gone.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.warningTxt = null;
    target.contentEdt = null;
    target.confirmBtn = null;
    target.cancelBtn = null;
  }
}
