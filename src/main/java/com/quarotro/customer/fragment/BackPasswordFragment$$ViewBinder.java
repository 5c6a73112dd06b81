/*
 * Copies the eight views of a BackPasswordFragment layout into the fragment's fields, and clears
 * them again. For each field, bind looks up the id through the Finder with findRequiredView and
 * then converts the view to the field's type with castView. The quoted field name goes into
 * ButterKnife's error when a view is missing or has the wrong type. unbind sets the same eight
 * fields to null.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class BackPasswordFragment$$ViewBinder<T extends BackPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each pair of lines first finds the required view, then
    // casts it into its target field.
    View view;
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
    target.titleCenterTxt = finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeftTxt'");
    target.titleLeftTxt = finder.castView(view, R.id.title_left, "field 'titleLeftTxt'");
    view = finder.findRequiredView(source, R.id.backpsd_phone_txt, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.backpsd_phone_txt, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.backpsd_code_txt, "field 'codeEdt'");
    target.codeEdt = finder.castView(view, R.id.backpsd_code_txt, "field 'codeEdt'");
    view = finder.findRequiredView(source, R.id.backpsd_code_btn, "field 'codeBtn'");
    target.codeBtn = finder.castView(view, R.id.backpsd_code_btn, "field 'codeBtn'");
    view = finder.findRequiredView(source, R.id.backpsd_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.backpsd_btn, "field 'confirmBtn'");
    view = finder.findRequiredView(source, R.id.new_psd_1, "field 'mNewPsd'");
    target.mNewPsd = finder.castView(view, R.id.new_psd_1, "field 'mNewPsd'");
    view = finder.findRequiredView(source, R.id.new_psd_2, "field 'mReNewPsd'");
    target.mReNewPsd = finder.castView(view, R.id.new_psd_2, "field 'mReNewPsd'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, so after this the fragment's view fields stay null until bind
    // runs again.
    target.titleCenterTxt = null;
    target.titleLeftTxt = null;
    target.phoneEdt = null;
    target.codeEdt = null;
    target.codeBtn = null;
    target.confirmBtn = null;
    target.mNewPsd = null;
    target.mReNewPsd = null;
  }
}
