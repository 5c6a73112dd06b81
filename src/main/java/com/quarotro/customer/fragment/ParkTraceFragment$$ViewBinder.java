/*
 * Fills the trace fragment's title views, pull-to-refresh list and three filter rows with their
 * check marks from the inflated layout, and empties those fields again on unbind. Each lookup uses
 * findRequiredView, so a layout missing any of the nine ids fails at bind time with a message
 * naming the field, instead of leaving a null field to fail later.
 */
package com.quarotro.customer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class ParkTraceFragment$$ViewBinder<T extends com.quarotro.customer.fragment.ParkTraceFragment>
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
		view = finder.findRequiredView(source, R.id.common_pullToRefreshListView,
				"field 'pullToRefreshListView'");
		target.pullToRefreshListView = finder.castView(view,
				R.id.common_pullToRefreshListView,
				"field 'pullToRefreshListView'");
		// The three filter rows and their CheckedTextView marks are bound separately: the fragment
		// listens for clicks on the rows but reads and sets the checked state on the marks.
		view = finder.findRequiredView(source, R.id.park_trace_alldetail_layout,
				"field 'mAll'");
		target.mAll = finder.castView(view, R.id.park_trace_alldetail_layout,
				"field 'mAll'");
		view = finder.findRequiredView(source, R.id.park_trace_yet_pay_layout,
				"field 'mYetPay'");
		target.mYetPay = finder.castView(view, R.id.park_trace_yet_pay_layout,
				"field 'mYetPay'");
		view = finder.findRequiredView(source, R.id.park_trace_not_pay_layout,
				"field 'mNotPay'");
		target.mNotPay = finder.castView(view, R.id.park_trace_not_pay_layout,
				"field 'mNotPay'");
		view = finder.findRequiredView(source, R.id.park_trace_alldetail,
				"field 'mAllCB'");
		target.mAllCB = finder.castView(view, R.id.park_trace_alldetail,
				"field 'mAllCB'");
		view = finder.findRequiredView(source, R.id.park_trace_yet_pay,
				"field 'mYetPayCB'");
		target.mYetPayCB = finder.castView(view, R.id.park_trace_yet_pay,
				"field 'mYetPayCB'");
		view = finder.findRequiredView(source, R.id.park_trace_not_pay,
				"field 'mNotPayCB'");
		target.mNotPayCB = finder.castView(view, R.id.park_trace_not_pay,
				"field 'mNotPayCB'");
	}

	@Override
	public void unbind(T target) {
		// Clearing all nine references lets the fragment drop its view hierarchy; any use of these
		// fields after unbind sees null.
		target.titleCenterTxt = null;
		target.titleLeftTxt = null;
		target.pullToRefreshListView = null;
		target.mAll = null;
		target.mYetPay = null;
		target.mNotPay = null;
		target.mAllCB = null;
		target.mYetPayCB = null;
		target.mNotPayCB = null;
	}
}
