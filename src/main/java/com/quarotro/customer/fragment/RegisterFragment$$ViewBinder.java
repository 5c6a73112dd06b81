/*
 * Connects the twelve annotated widget fields of the registration screen to the views in its
 * inflated layout, and clears them again. bind looks up each id through the finder and casts the
 * view to the field's own type, and unbind sets every one of those fields back to null. The
 * fragment reads these fields as soon as its view is created, so bind has to have run by then.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class RegisterFragment$$ViewBinder<T extends com.quarotro.customer.fragment.RegisterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views; the quoted field name is only used in the
   * message the finder reports when a view is missing or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because every view is stored into its field right after
    // it is found.
    View view;
    // findRequiredView fails at once instead of returning null, so a layout that lacks any of
    // these ids breaks binding rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
    target.titleCenterTxt = finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeftTxt'");
    target.titleLeftTxt = finder.castView(view, R.id.title_left, "field 'titleLeftTxt'");
    view = finder.findRequiredView(source, R.id.register_phone_txt, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.register_phone_txt, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.register_code_txt, "field 'codeEdt'");
    target.codeEdt = finder.castView(view, R.id.register_code_txt, "field 'codeEdt'");
    view = finder.findRequiredView(source, R.id.register_psd_txt, "field 'psdEdt'");
    target.psdEdt = finder.castView(view, R.id.register_psd_txt, "field 'psdEdt'");
    view = finder.findRequiredView(source, R.id.register_psd_txt_re, "field 'rePsdEdt'");
    target.rePsdEdt = finder.castView(view, R.id.register_psd_txt_re, "field 'rePsdEdt'");
    view = finder.findRequiredView(source, R.id.register_recommend_txt, "field 'recommendEdt'");
    target.recommendEdt = finder.castView(view, R.id.register_recommend_txt, "field 'recommendEdt'");
    view = finder.findRequiredView(source, R.id.register_code_btn, "field 'registerCodeBtn'");
    target.registerCodeBtn = finder.castView(view, R.id.register_code_btn, "field 'registerCodeBtn'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn'");
    target.registerBtn = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    view = finder.findRequiredView(source, R.id.register_protocol_txt, "field 'protocolTxt'");
    target.protocolTxt = finder.castView(view, R.id.register_protocol_txt, "field 'protocolTxt'");
    view = finder.findRequiredView(source, R.id.register_protocol_img, "field 'protocolImg'");
    target.protocolImg = finder.castView(view, R.id.register_protocol_img, "field 'protocolImg'");
    view = finder.findRequiredView(source, R.id.register_back_txt, "field 'backTxt'");
    target.backTxt = finder.castView(view, R.id.register_back_txt, "field 'backTxt'");
  }

  /**
   * Dropping the references lets the views be freed once the layout is gone, while the fragment
   * itself lives on; using any field after this throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.titleCenterTxt = null;
    target.titleLeftTxt = null;
    target.phoneEdt = null;
    target.codeEdt = null;
    target.psdEdt = null;
    target.rePsdEdt = null;
    target.recommendEdt = null;
    target.registerCodeBtn = null;
    target.registerBtn = null;
    target.protocolTxt = null;
    target.protocolImg = null;
    target.backTxt = null;
  }
}
