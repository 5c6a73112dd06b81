/*
 * Binds the price-detail fragment's two title views and street-name text from its layout by id,
 * failing with the field's name if a view is missing. unbind sets all three fields back to null.
 */
package com.quarotro.customer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class PriceTagDetail$$ViewBinder<T extends com.quarotro.customer.fragment.PriceTagDetail>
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
		view = finder.findRequiredView(source, R.id.pricetag_details_street_name,
				"field 'mStreetName'");
		target.mStreetName = finder.castView(view, R.id.pricetag_details_street_name,
				"field 'mStreetName'");
	}

	@Override
	public void unbind(T target) {
		// After this the fragment's view fields are null until the next bind.
		target.titleCenterTxt = null;
		target.titleLeftTxt = null;
		target.mStreetName = null;
	}
}
