/*
 * Connects IndicatorActivity's ViewPager and its four indicator images to views in the layout.
 * bind looks each view up by id as a view that must exist and casts it to the field's type, naming
 * the field for error messages. unbind nulls all five fields so no view references remain.
 */
package com.quarotro.customer.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class IndicatorActivity$$ViewBinder<T extends IndicatorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The four images are the page indicators that IndicatorActivity stores in imageViews at
    // indexes 0 to 3.
    view = (View) finder.findRequiredView(source, R.id.indicator_viewpage, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.indicator_viewpage, "field 'viewPager'");
    view = (View) finder.findRequiredView(source, R.id.indicator_img0, "field 'img0'");
    target.img0 = (ImageView) finder.castView(view, R.id.indicator_img0, "field 'img0'");
    view = (View) finder.findRequiredView(source, R.id.indicator_img1, "field 'img1'");
    target.img1 = (ImageView) finder.castView(view, R.id.indicator_img1, "field 'img1'");
    view = (View) finder.findRequiredView(source, R.id.indicator_img2, "field 'img2'");
    target.img2 = (ImageView) finder.castView(view, R.id.indicator_img2, "field 'img2'");
    view = (View) finder.findRequiredView(source, R.id.indicator_img3, "field 'img3'");
    target.img3 = (ImageView) finder.castView(view, R.id.indicator_img3, "field 'img3'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.img0 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
  }
}
