/*
 * Connects InvoiceApplyFragment's eleven view fields to the views with matching resource ids, and
 * clears them on unbind. For each field, findRequiredView locates the view and castView converts
 * it to the field's declared type. That type is TextView, EditText, Button or RelativeLayout,
 * depending on the field. The binding has to happen before InvoiceApplyFragment's onViewCreated
 * reads or writes these fields.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

/**
 * Bound to InvoiceApplyFragment or a subclass through T, writing directly into its package-visible
 * fields.
 */
public class InvoiceApplyFragment$$ViewBinder<T extends InvoiceApplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and the quoted field name in the description
    // string identifies which binding failed.
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
    target.titleCenterTxt = finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeftTxt'");
    target.titleLeftTxt = finder.castView(view, R.id.title_left, "field 'titleLeftTxt'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRightTxt'");
    target.titleRightTxt = finder.castView(view, R.id.title_right, "field 'titleRightTxt'");
    view = finder.findRequiredView(source, R.id.invoice_rule_txt, "field 'ruleTxt'");
    target.ruleTxt = finder.castView(view, R.id.invoice_rule_txt, "field 'ruleTxt'");
    view = finder.findRequiredView(source, R.id.invoice_apply_fee, "field 'invoiceFeeTxt'");
    target.invoiceFeeTxt = finder.castView(view, R.id.invoice_apply_fee, "field 'invoiceFeeTxt'");
    // castView here yields an EditText because nameEdt is declared as one; a layout whose view
    // under this id is a different class would fail the cast.
    view = finder.findRequiredView(source, R.id.invoice_apply_name, "field 'nameEdt'");
    target.nameEdt = finder.castView(view, R.id.invoice_apply_name, "field 'nameEdt'");
    view = finder.findRequiredView(source, R.id.invoice_apply_phone, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.invoice_apply_phone, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.invoice_apply_address, "field 'addressEdt'");
    target.addressEdt = finder.castView(view, R.id.invoice_apply_address, "field 'addressEdt'");
    view = finder.findRequiredView(source, R.id.invoice_apply_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.invoice_apply_btn, "field 'confirmBtn'");
    view = finder.findRequiredView(source, R.id.invoice_num_of_time_history_layout_to, "field 'mToHistoryBun'");
    target.mToHistoryBun = finder.castView(view, R.id.invoice_num_of_time_history_layout_to, "field 'mToHistoryBun'");
    view = finder.findRequiredView(source, R.id.invoice_num_of_time_value_tv, "field 'mNumOfTime'");
    target.mNumOfTime = finder.castView(view, R.id.invoice_num_of_time_value_tv, "field 'mNumOfTime'");
  }

  /**
   * Setting every field to null releases references to the old view hierarchy; code that touches
   * these fields afterward sees null.
   */
  @Override public void unbind(T target) {
    target.titleCenterTxt = null;
    target.titleLeftTxt = null;
    target.titleRightTxt = null;
    target.ruleTxt = null;
    target.invoiceFeeTxt = null;
    target.nameEdt = null;
    target.phoneEdt = null;
    target.addressEdt = null;
    target.confirmBtn = null;
    target.mToHistoryBun = null;
    target.mNumOfTime = null;
  }
}
