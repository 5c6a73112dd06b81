/*
 * Connects ChangePasswordFragment's title, three password inputs and confirm button to views in an
 * inflated layout. bind looks up each id in the source, casts it to the field's type and assigns
 * it, and unbind sets the same six fields back to null.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class ChangePasswordFragment$$ViewBinder<T extends ChangePasswordFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a mismatched view type makes the Finder raise an error naming the field, so
   * renaming an id in the layout needs a change here too.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
    target.titleCenterTxt = finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeftTxt'");
    target.titleLeftTxt = finder.castView(view, R.id.title_left, "field 'titleLeftTxt'");
    view = finder.findRequiredView(source, R.id.change_password_origin_txt, "field 'originPsdEdt'");
    target.originPsdEdt = finder.castView(view, R.id.change_password_origin_txt, "field 'originPsdEdt'");
    view = finder.findRequiredView(source, R.id.change_password_new_txt, "field 'newPsdEdt'");
    target.newPsdEdt = finder.castView(view, R.id.change_password_new_txt, "field 'newPsdEdt'");
    view = finder.findRequiredView(source, R.id.change_password_confirm_txt, "field 'confirmPsdEdt'");
    target.confirmPsdEdt = finder.castView(view, R.id.change_password_confirm_txt, "field 'confirmPsdEdt'");
    view = finder.findRequiredView(source, R.id.change_password_confirm_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.change_password_confirm_btn, "field 'confirmBtn'");
  }

  /**
   * Clears exactly the six fields bind assigns, so the fragment holds no stale views.
   */
  @Override public void unbind(T target) {
    target.titleCenterTxt = null;
    target.titleLeftTxt = null;
    target.originPsdEdt = null;
    target.newPsdEdt = null;
    target.confirmPsdEdt = null;
    target.confirmBtn = null;
  }
}
