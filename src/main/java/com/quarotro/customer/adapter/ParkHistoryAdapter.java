/*
 * Binds HistoryBean parking records to rows of a ListView and reuses rows through a holder kept in
 * the view's tag. For each record it first picks a status label from its comment id and arrearage.
 * It then fills the plate, space code, park name and receivable, plus the start and end times
 * formatted from milliseconds as yyyy-MM-dd HH:mm:ss.
 */
package com.quarotro.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarotro.customer.R;
import com.quarotro.customer.bean.HistoryBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class ParkHistoryAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<HistoryBean> mList;
	private Context mContext;

	public ParkHistoryAdapter(Context context, List<HistoryBean> historyBeans) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		mList = historyBeans;
	}

	/**
	 * Shared by all instances. format(Object) accepts a Date or a Number of epoch milliseconds;
	 * any other type throws IllegalArgumentException.
	 */
	private static SimpleDateFormat formatter = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ParkTraceViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ParkTraceViewHolder();
			convertView = mInflater.inflate(
					R.layout.layout_list_item_park_trace, null);

			viewHolder.toComment = (TextView) convertView
					.findViewById(R.id.history_to_comment);
			viewHolder.commented = (TextView) convertView
					.findViewById(R.id.history_commented);
			viewHolder.parkName = (TextView) convertView
					.findViewById(R.id.history_park_name);
			viewHolder.enterTime = (TextView) convertView
					.findViewById(R.id.history_enter_time);
			viewHolder.outTime = (TextView) convertView
					.findViewById(R.id.history_out_time);
			viewHolder.carNo = (TextView) convertView
					.findViewById(R.id.history_car_num_value);
			viewHolder.parkNo = (TextView) convertView
					.findViewById(R.id.history_park_num);
			viewHolder.fee = (TextView) convertView
					.findViewById(R.id.history_fee);
			viewHolder.toPay = (TextView) convertView
					.findViewById(R.id.history_to_pay_else);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ParkTraceViewHolder) convertView.getTag();
		}
		// A comment id of 0 shows the invite label and hides the done label, and any other id
		// swaps them. INVISIBLE keeps the hidden label's space so the row layout does not shift.
		if (mList.get(position).getCommentId() == 0) {

			viewHolder.toComment.setVisibility(View.VISIBLE);
			viewHolder.commented.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.commented.setVisibility(View.VISIBLE);
			viewHolder.toComment.setVisibility(View.INVISIBLE);
		}

		// This check must run after the comment check so that it overrides it: an arrearage above
		// zero hides both comment labels and shows the pay label. For example, commentId 0 with
		// arrearage 200 ends with only toPay visible.
		if (mList.get(position).getArrearage() > 0) {
			viewHolder.toPay.setVisibility(View.VISIBLE);
			viewHolder.commented.setVisibility(View.INVISIBLE);
			viewHolder.toComment.setVisibility(View.INVISIBLE);
		} else {
			// The pay label is reset on every bind because a recycled row may still show it from
			// an earlier record.
			viewHolder.toPay.setVisibility(View.INVISIBLE);
		}

		viewHolder.carNo.setText(mList.get(position).getPlateNumber());
		viewHolder.parkNo.setText(mList.get(position).getParkCode());
		viewHolder.enterTime.setText(formatter.format(mList.get(position)
				.getStartTimeMS()));
		viewHolder.outTime.setText(formatter.format(mList.get(position)
				.getEndTimeMS()));
		// The receivable number becomes text through concatenation with an empty string, with no
		// scaling.
		viewHolder.fee.setText(mList.get(position).getReceivable()+"");
		viewHolder.parkName.setText(mList.get(position).getParkName());

		return convertView;
	}

	/**
	 * Holds the row's nine TextViews, found once per inflated row.
	 */
	private class ParkTraceViewHolder {

		TextView toComment;

		TextView commented;

		TextView parkName;
		TextView enterTime;
		TextView outTime;
		TextView carNo;
		TextView parkNo;
		TextView fee;
		TextView toPay;
	}

}
