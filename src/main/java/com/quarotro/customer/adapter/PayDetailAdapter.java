/*
 * Shows a list of recharge records, each a fastjson JSONObject, one per ListView row: the time
 * under a fixed label, and the amount followed by the yuan sign. Rows are reused through a holder
 * in the view's tag, and a null list gives zero rows.
 */
package com.quarotro.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quarotro.customer.R;

import java.util.List;

public class PayDetailAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<JSONObject>  mHisTory;

	public PayDetailAdapter(Context context, List<JSONObject> o) {
		mInflater = LayoutInflater.from(context);
		mHisTory = o;
	}

	@Override
	public int getCount() {
		return mHisTory != null ? mHisTory.size() : 0;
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
		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.pay_detail_listview_model,
					null);

			viewHolder.payTiem = (TextView) convertView
					.findViewById(R.id.pay_detail_time_tv);
			viewHolder.payValue = (TextView) convertView
					.findViewById(R.id.pay_detail_value_tv);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Both fields are read by key from the object at this position, and the amount is shown as
		// given, with no scaling.
		viewHolder.payTiem.setText("充值时间" + mHisTory.get(position).getString("time"));
		viewHolder.payValue.setText(mHisTory.get(position).getString("amount") + "元");

		return convertView;
	}

	/**
	 * Keeps the two TextViews found once when the row is inflated.
	 */
	private class ViewHolder {
		TextView payTiem;
		TextView payValue;
		
	}

}
