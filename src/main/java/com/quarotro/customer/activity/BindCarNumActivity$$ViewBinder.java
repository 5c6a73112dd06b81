/*
 * Connects the fourteen view fields of BindCarNumActivity to views in its layout. bind looks up
 * each view by resource ID and casts it to the field's type, and unbind clears the same fields.
 * The description passed with each lookup, such as field 'mJumpBtn', names the field in the error
 * ButterKnife raises when a required view is missing or has the wrong type. Because of this, bind
 * fails at once if the layout lacks any of these IDs.
 */
package com.quarotro.customer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

/**
 * Bounding T by BindCarNumActivity lets the binder assign that activity's package-private fields
 * directly, for the activity itself or a subclass of it.
 */
public class BindCarNumActivity$$ViewBinder<T extends com.quarotro.customer.activity.BindCarNumActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, here the activity passed through
   * ButterKnife.bind(this); view is reused as a temporary for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
    target.titleCenterTxt = finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeftTxt'");
    target.titleLeftTxt = finder.castView(view, R.id.title_left, "field 'titleLeftTxt'");
    view = finder.findRequiredView(source, R.id.jump_next_tv, "field 'mJumpBtn'");
    target.mJumpBtn = finder.castView(view, R.id.jump_next_tv, "field 'mJumpBtn'");
    view = finder.findRequiredView(source, R.id.unbind_car_lyt, "field 'unbindCarLyt'");
    target.unbindCarLyt = finder.castView(view, R.id.unbind_car_lyt, "field 'unbindCarLyt'");
    view = finder.findRequiredView(source, R.id.bind_car_btn, "field 'bindCarBtn'");
    target.bindCarBtn = finder.castView(view, R.id.bind_car_btn, "field 'bindCarBtn'");
    // The seven license boxes are bound in order 1 to 7, the same order in which the activity
    // passes them to the keyboard helper.
    view = finder.findRequiredView(source, R.id.et_car_license_inputbox1, "field 'mInputBox1'");
    target.mInputBox1 = finder.castView(view, R.id.et_car_license_inputbox1, "field 'mInputBox1'");
    view = finder.findRequiredView(source, R.id.et_car_license_inputbox2, "field 'mInputBox2'");
    target.mInputBox2 = finder.castView(view, R.id.et_car_license_inputbox2, "field 'mInputBox2'");
    view = finder.findRequiredView(source, R.id.et_car_license_inputbox3, "field 'mInputBox3'");
    target.mInputBox3 = finder.castView(view, R.id.et_car_license_inputbox3, "field 'mInputBox3'");
    view = finder.findRequiredView(source, R.id.et_car_license_inputbox4, "field 'mInputBox4'");
    target.mInputBox4 = finder.castView(view, R.id.et_car_license_inputbox4, "field 'mInputBox4'");
    view = finder.findRequiredView(source, R.id.et_car_license_inputbox5, "field 'mInputBox5'");
    target.mInputBox5 = finder.castView(view, R.id.et_car_license_inputbox5, "field 'mInputBox5'");
    view = finder.findRequiredView(source, R.id.et_car_license_inputbox6, "field 'mInputBox6'");
    target.mInputBox6 = finder.castView(view, R.id.et_car_license_inputbox6, "field 'mInputBox6'");
    view = finder.findRequiredView(source, R.id.et_car_license_inputbox7, "field 'mInputBox7'");
    target.mInputBox7 = finder.castView(view, R.id.et_car_license_inputbox7, "field 'mInputBox7'");
    view = finder.findRequiredView(source, R.id.ll_license_input_boxes_content, "field 'mInputLayout'");
    target.mInputLayout = finder.castView(view, R.id.ll_license_input_boxes_content, "field 'mInputLayout'");
    view = finder.findRequiredView(source, R.id.front_view, "field 'mFrontView'");
    target.mFrontView = finder.castView(view, R.id.front_view, "field 'mFrontView'");
  }

  /**
   * Nulls each of the fields that bind set, so the target no longer holds its views; the fields
   * cannot be used again until bind runs once more.
   */
  @Override public void unbind(T target) {
    target.titleCenterTxt = null;
    target.titleLeftTxt = null;
    target.mJumpBtn = null;
    target.unbindCarLyt = null;
    target.bindCarBtn = null;
    target.mInputBox1 = null;
    target.mInputBox2 = null;
    target.mInputBox3 = null;
    target.mInputBox4 = null;
    target.mInputBox5 = null;
    target.mInputBox6 = null;
    target.mInputBox7 = null;
    target.mInputLayout = null;
    target.mFrontView = null;
  }
}
