/*
 * Connects the seven annotated fields of the reminder-time screen to its layout: three tappable
 * rows, the three images that show the current choice, and a cancel image. bind finds each view by
 * id and casts it to the field's own type, and unbind sets every field back to null.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class SettingAlarmTimeFragment$$ViewBinder<T extends com.quarotro.customer.fragment.SettingAlarmTimeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails at once if the layout lacks that id, and the quoted field name appears in
   * that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each row has its own id, separate from its image, because taps go to the row while selection
    // is shown on the image.
    view = finder.findRequiredView(source, R.id.setting_alarm_time_0_lyt, "field 'imageLyt0'");
    target.imageLyt0 = finder.castView(view, R.id.setting_alarm_time_0_lyt, "field 'imageLyt0'");
    view = finder.findRequiredView(source, R.id.setting_alarm_time_1_lyt, "field 'imageLyt1'");
    target.imageLyt1 = finder.castView(view, R.id.setting_alarm_time_1_lyt, "field 'imageLyt1'");
    view = finder.findRequiredView(source, R.id.setting_alarm_time_2_lyt, "field 'imageLyt2'");
    target.imageLyt2 = finder.castView(view, R.id.setting_alarm_time_2_lyt, "field 'imageLyt2'");
    view = finder.findRequiredView(source, R.id.setting_alarm_time_0_img, "field 'imageView0'");
    target.imageView0 = finder.castView(view, R.id.setting_alarm_time_0_img, "field 'imageView0'");
    view = finder.findRequiredView(source, R.id.setting_alarm_time_1_img, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.setting_alarm_time_1_img, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.setting_alarm_time_2_img, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.setting_alarm_time_2_img, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.alarm_time_cancel, "field 'cancelImg'");
    target.cancelImg = finder.castView(view, R.id.alarm_time_cancel, "field 'cancelImg'");
  }

  /**
   * Clears the references so the views can be freed while the fragment lives on; the fragment must
   * not use these fields after this.
   */
  @Override public void unbind(T target) {
    target.imageLyt0 = null;
    target.imageLyt1 = null;
    target.imageLyt2 = null;
    target.imageView0 = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.cancelImg = null;
  }
}
