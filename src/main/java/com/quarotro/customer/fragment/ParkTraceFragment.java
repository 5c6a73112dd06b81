/*
 * Lists the user's parking records with pay and comment actions, and filters them by payment
 * status. Every load goes through getToParkHistory, which asks HttpMethods for page 1 of up to 100
 * records with the current toType as the pay status. The shared mGetToParkHistory listener then
 * replaces mList and builds a fresh adapter over the reply. toType is shared state: the filter
 * rows set it to "0" or "1", the row buttons set it before leaving, and pull-to-refresh, onResume
 * and onHiddenChanged reuse it. mGetToParkHistory must exist before the first call, which is why
 * it is built in onViewCreated ahead of the initial load.
 */
package com.quarotro.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.quarotro.customer.R;
import com.quarotro.customer.activity.PayNoPayActivity;
import com.quarotro.customer.adapter.LocalArrayAdapter;
import com.quarotro.customer.bean.HistoryBean;
import com.quarotro.customer.common.ConstantValue;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class ParkTraceFragment extends BaseFragment implements
		View.OnClickListener {

	@Bind(R.id.title_center)
	TextView titleCenterTxt;
	@Bind(R.id.title_left)
	TextView titleLeftTxt;
	@Bind(R.id.common_pullToRefreshListView)
	PullToRefreshListView pullToRefreshListView;
	@Bind(R.id.park_trace_alldetail_layout)
	LinearLayout mAll;
	@Bind(R.id.park_trace_yet_pay_layout)
	LinearLayout mYetPay;
	@Bind(R.id.park_trace_not_pay_layout)
	LinearLayout mNotPay;
	@Bind(R.id.park_trace_alldetail)
	CheckedTextView mAllCB;
	@Bind(R.id.park_trace_yet_pay)
	CheckedTextView mYetPayCB;
	@Bind(R.id.park_trace_not_pay)
	CheckedTextView mNotPayCB;

	private int pageNo = 1;
	private int pageSize = 10;
	private int count = 0;
	/**
	 * Pay-status filter sent with every load. It is "0" after the mYetPay row or a comment action,
	 * and "1" after the mNotPay row or a pay action.
	 */
	private String toType = "0";

	private ListView actualListView;
	private List<HistoryBean> mList;
	private LocalArrayAdapter localArrayAdapter;
	private SubscriberOnNextListener mGetToParkHistory;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.fragment_park_trace, container,
				false);
		return parentView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		titleCenterTxt.setText("停车记录");
		titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(context
				.getResources().getDrawable(R.drawable.back_img), null, null,
				null);
		titleLeftTxt.setOnClickListener(this);
		actualListView = pullToRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		// The divider height is in pixels, so 30 is not scaled for screen density.
		actualListView.setDividerHeight(30);
		actualListView.setDivider(getResources().getDrawable(
				R.color.fragment_bg_color));

		mGetToParkHistory = new SubscriberOnNextListener<List<HistoryBean>>() {
			@Override
			public void onNext(final List<HistoryBean> o) {
				mList = o;
				// A new adapter is set on each reply instead of notifying the old one, because the
				// reply is a new list object. The action callbacks capture this reply as o, so
				// their positions index the list being shown.
				localArrayAdapter = new LocalArrayAdapter<HistoryBean>(context,
						o, ConstantValue.ARRAY_LIST_PARK_TRACE);
				actualListView.setAdapter(localArrayAdapter);
				localArrayAdapter.notifyDataSetChanged();
				localArrayAdapter
						.setToHistoryButton(new LocalArrayAdapter.ToHistoryButton() {
							@Override
							public void toPay(int position) {
								Intent intent = new Intent(getActivity(),
										PayNoPayActivity.class);
								// The amount is divided by 100 into a float; for example, an
								// arrearage of 1250 becomes 12.5.
								intent.putExtra("arrearage", o
										.get(position).getArrearage() / 100.0F);
								intent.putExtra("orderId", ""
										+ o.get(position)
												.getId());
								// Setting "1" before leaving means the next onResume reloads with
								// the same status filter as the mNotPay row.
								toType = "1";
								startActivity(intent);
							}

							@Override
							public void toComment(int position) {
								Bundle cfB = new Bundle();
								cfB.putLong("orderId", o
										.get(position).getId());
								cfB.putLong("parkId", o
										.get(position).getParkId());
								toType = "0";
								goFragmentBackRefresh(ParkTraceFragment.this,
										new CommentFragment(), cfB);
							}
						});
				// Stops the pull-to-refresh spinner after a reply; getToParkHistory stops it on a
				// failure.
				pullToRefreshListView.onRefreshComplete();
			}
		};

		actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();
				// mList is null until the first reply, so a tap before data loads would throw.
				// The pull-to-refresh header takes position 0.
				bundle.putLong("orderID", mList.get(position - 1).getId());
				goFragmentBackRefresh(ParkTraceFragment.this,
						new FeedbackFragment(), bundle);
			}
		});

		// The first load uses "0", which matches toType's initial value.
		getToParkHistory(1, 100, "0");

		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> listViewPullToRefreshBase) {
						// Both directions request page 1 of up to 100 records with the current
						// filter, so a pull up reloads the list rather than appending a page.
						pageNo = 1;
						getToParkHistory(1, 100, toType);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> listViewPullToRefreshBase) {
						getToParkHistory(1, 100, toType);
					}
				});

		mAll.setOnClickListener(this);
		mYetPay.setOnClickListener(this);
		mNotPay.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		getToParkHistory(1, 100, toType);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only becoming visible triggers a reload; hiding does nothing.
		if (!hidden) {
			getToParkHistory(1, 100, toType);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_left:
			backFragment(this);
			break;
		case R.id.park_trace_alldetail_layout:
			if (!mAllCB.isChecked()) {
				mAllCB.setChecked(true);
				mYetPayCB.setChecked(false);
				mNotPayCB.setChecked(false);
			}else{
				mAllCB.setChecked(false);
			}
			break;
		// Selecting a row checks its mark, unchecks the other two and reloads with that row's
		// status. Tapping an already checked row only unchecks it, leaving toType and the list
		// unchanged.
		case R.id.park_trace_yet_pay_layout:
			if (!mYetPayCB.isChecked()) {
				mYetPayCB.setChecked(true);
				mAllCB.setChecked(false);
				mNotPayCB.setChecked(false);
				toType = "0";
				getToParkHistory(1, 100, toType);
			}else{
				mYetPayCB.setChecked(false);
			}
			break;
		case R.id.park_trace_not_pay_layout:
			if (!mNotPayCB.isChecked()) {
				mNotPayCB.setChecked(true);
				mYetPayCB.setChecked(false);
				mAllCB.setChecked(false);
				toType = "1";
				getToParkHistory(1, 100, toType);
			}else{
				mNotPayCB.setChecked(false);
			}
			break;
		}
	}

	/**
	 * Stops the refresh spinner; it is called from the error path, where onNext never runs.
	 */
	private void refresh() {
		pullToRefreshListView.onRefreshComplete();
	}

	/**
	 * 获取停车记录
	 */
	private void getToParkHistory(int pageNo, int pageSize, String payStatus) {
		// Each call builds a new ProgressSubscriber around the shared listener; its onError runs
		// the base handling first, then refresh.
		HttpMethods.getInstance().getToParkHistory(
				new ProgressSubscriber<List<HistoryBean>>(mGetToParkHistory, getActivity(),
						true) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						refresh();
					}
				}, pageNo, pageSize, payStatus);
	}
}
