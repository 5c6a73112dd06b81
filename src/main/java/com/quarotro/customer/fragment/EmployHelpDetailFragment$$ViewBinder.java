/*
 * Copies the title bar views and the three text and image pairs of the help detail layout into an
 * EmployHelpDetailFragment's fields, and clears them again. bind must run on the inflated layout
 * before the fragment fills these views with a help topic.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class EmployHelpDetailFragment$$ViewBinder<T extends com.quarotro.customer.fragment.EmployHelpDetailFragment>
        implements ButterKnife.ViewBinder<T> {
  /**
   * All eight ids are looked up with findRequiredView, so the layout must contain each one. That
   * includes the third step pair, which only one help type fills. castView casts each view to the
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
    target.titleCenterTxt = finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
    view = (View) finder.findRequiredView(source, R.id.title_left, "field 'titleLeftTxt'");
    target.titleLeftTxt = finder.castView(view, R.id.title_left, "field 'titleLeftTxt'");
    view = (View) finder.findRequiredView(source, R.id.help_text_1, "field 'mHelpT1'");
    target.mHelpT1 = finder.castView(view, R.id.help_text_1, "field 'mHelpT1'");
    view = (View) finder.findRequiredView(source, R.id.help_imageview_1, "field 'mHelpI1'");
    target.mHelpI1 = finder.castView(view, R.id.help_imageview_1, "field 'mHelpI1'");
    view = (View) finder.findRequiredView(source, R.id.help_text_2, "field 'mHelpT2'");
    target.mHelpT2 = finder.castView(view, R.id.help_text_2, "field 'mHelpT2'");
    view = (View) finder.findRequiredView(source, R.id.help_imageview_2, "field 'mHelpI2'");
    target.mHelpI2 = finder.castView(view, R.id.help_imageview_2, "field 'mHelpI2'");
    view = (View) finder.findRequiredView(source, R.id.help_text_3, "field 'mHelpT3'");
    target.mHelpT3 = finder.castView(view, R.id.help_text_3, "field 'mHelpT3'");
    view = (View) finder.findRequiredView(source, R.id.help_imageview_3, "field 'mHelpI3'");
    target.mHelpI3 = finder.castView(view, R.id.help_imageview_3, "field 'mHelpI3'");
  }

  /**
   * Nulls all eight bound fields so the fragment keeps no views once its layout is gone.
   */
  @Override public void unbind(T target) {
    target.titleCenterTxt = null;
    target.titleLeftTxt = null;
    target.mHelpT1 = null;
    target.mHelpI1 = null;
    target.mHelpT2 = null;
    target.mHelpI2 = null;
    target.mHelpT3 = null;
    target.mHelpI3 = null;
  }
}
