/*
 * Binds the fourteen views that ParkDetailActivity uses. bind looks up each one by its id in the
 * source view, casts it to the type of the matching target field and assigns it to that field.
 * unbind sets the same fourteen fields back to null.
 */
package com.quarotro.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;
import com.quarotro.customer.widget.CommentListView;

/**
 * Implements ButterKnife.ViewBinder for ParkDetailActivity and any subtype. It assigns the
 * activity's fields directly, so those fields must stay visible to this package rather than
 * private.
 */
public class ParkDetailActivity$$ViewBinder<T extends ParkDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id follows the same find-then-cast step. findRequiredView fails with a message naming
   * the field when the id is absent from source. castView fails when the view's class does not fit
   * the field's declared type. A layout change that drops or retypes a view therefore breaks here,
   * not later in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parkdetail_back_button, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.parkdetail_back_button, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.parkdetail_title, "field 'mParkdetailTitleTv'");
    target.mParkdetailTitleTv = finder.castView(view, R.id.parkdetail_title, "field 'mParkdetailTitleTv'");
    view = finder.findRequiredView(source, R.id.park_detail_comments, "field 'mComments'");
    target.mComments = finder.castView(view, R.id.park_detail_comments, "field 'mComments'");
    view = finder.findRequiredView(source, R.id.park_detail_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.park_detail_scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.p_detail_total, "field 'mTotal'");
    target.mTotal = finder.castView(view, R.id.p_detail_total, "field 'mTotal'");
    view = finder.findRequiredView(source, R.id.p_detail_empty_num, "field 'mEmpty'");
    target.mEmpty = finder.castView(view, R.id.p_detail_empty_num, "field 'mEmpty'");
    view = finder.findRequiredView(source, R.id.p_detail_parkname, "field 'mParkName'");
    target.mParkName = finder.castView(view, R.id.p_detail_parkname, "field 'mParkName'");
    view = finder.findRequiredView(source, R.id.p_detail_distance, "field 'mDistance'");
    target.mDistance = finder.castView(view, R.id.p_detail_distance, "field 'mDistance'");
    view = finder.findRequiredView(source, R.id.p_detail_streetname, "field 'mStreetName'");
    target.mStreetName = finder.castView(view, R.id.p_detail_streetname, "field 'mStreetName'");
    // Although the id ends in _layout, it is cast to the ImageView field mToNagati, so the cast
    // succeeds only if that element is an ImageView.
    view = finder.findRequiredView(source, R.id.parkdetail_navigation_button_layout, "field 'mToNagati'");
    target.mToNagati = finder.castView(view, R.id.parkdetail_navigation_button_layout, "field 'mToNagati'");
    view = finder.findRequiredView(source, R.id.park_detail_ratingbar, "field 'mCommentStar'");
    target.mCommentStar = finder.castView(view, R.id.park_detail_ratingbar, "field 'mCommentStar'");
    view = finder.findRequiredView(source, R.id.p_detail_score, "field 'mScore'");
    target.mScore = finder.castView(view, R.id.p_detail_score, "field 'mScore'");
    // Binds the LinearLayout that the activity later fills with inflated fee rows.
    view = finder.findRequiredView(source, R.id.fee_type_linearlayout, "field 'mFeeTypeList'");
    target.mFeeTypeList = finder.castView(view, R.id.fee_type_linearlayout, "field 'mFeeTypeList'");
    view = finder.findRequiredView(source, R.id.textlistview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.textlistview, "field 'mListView'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds references to these views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mParkdetailTitleTv = null;
    target.mComments = null;
    target.mScrollView = null;
    target.mTotal = null;
    target.mEmpty = null;
    target.mParkName = null;
    target.mDistance = null;
    target.mStreetName = null;
    target.mToNagati = null;
    target.mCommentStar = null;
    target.mScore = null;
    target.mFeeTypeList = null;
    target.mListView = null;
  }
}
