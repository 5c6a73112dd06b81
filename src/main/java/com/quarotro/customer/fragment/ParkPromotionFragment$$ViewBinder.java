/*
 * Copies views out of an inflated fragment layout into the fragment's bound fields, and clears
 * them again. bind looks up each id with findRequiredView, which fails with the quoted field name
 * if the view is absent, then casts the view to the field's type. unbind sets the same four fields
 * to null, so the fragment must not touch them after that call.
 */
package com.quarotro.customer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class ParkPromotionFragment$$ViewBinder<T extends com.quarotro.customer.fragment.ParkPromotionFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title_center,
				"field 'titleCenterTxt'");
		target.titleCenterTxt = finder.castView(view, R.id.title_center,
				"field 'titleCenterTxt'");
		view = finder.findRequiredView(source, R.id.title_left,
				"field 'titleLeftTxt'");
		target.titleLeftTxt = finder.castView(view, R.id.title_left,
				"field 'titleLeftTxt'");
		view = finder.findRequiredView(source, R.id.park_promotion_rule_txt,
				"field 'ruleTxt'");
		target.ruleTxt = finder.castView(view, R.id.park_promotion_rule_txt,
				"field 'ruleTxt'");
		view = finder.findRequiredView(source, R.id.common_listview,
				"field 'mListView'");
		target.mListView = finder.castView(view, R.id.common_listview,
				"field 'mListView'");
	}

	@Override
	public void unbind(T target) {
		target.titleCenterTxt = null;
		target.titleLeftTxt = null;
		target.ruleTxt = null;
		target.mListView = null;
	}
}
