/*
 * Lists unpaid parking records from org.json objects, each row showing time, park name, fee and a
 * check box, and keeps each box's state by position in mChecked. Instead of recycling convertView,
 * it caches one inflated view per position in a map, so every position keeps its own view with a
 * click listener bound to that position. Each bind rewrites the texts and restores the box from
 * mChecked.
 */
package com.quarotro.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.quarotro.customer.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YetPayAdapter extends BaseAdapter {
	private Context mContext;
	private List<JSONObject> mdetailLots;
	/**
	 * Maps each position to its own inflated row. Entries are added once and never removed, so the
	 * map grows to one view per position shown.
	 */
	private HashMap<Integer, View> map;
	/**
	 * One flag per record, all false at construction. The list is sized only here, from the record
	 * count at that time.
	 */
	private List<Boolean> mChecked;
	private YetPayCBCheckWatch mYetPayCBCheckWatch;

	public YetPayAdapter(Context mContext, List<JSONObject> mdetailLots) {

		this.map = new HashMap<Integer, View>();
		this.mContext = mContext;
		this.mdetailLots = mdetailLots;
		mChecked = new ArrayList<Boolean>();

		for (int i = 0; i < mdetailLots.size(); i++) {
			mChecked.add(false);
		}

	}

	@Override
	public int getCount() {
		return mdetailLots != null ? mdetailLots.size() : 0;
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
	public View getView(int p, View convertView, ViewGroup parent) {
		View v;

		final YetPayViewHolder viewHolder;
		final int position = p;

		// convertView is ignored: a position with no cached view gets a new one, and later binds
		// of the same position reuse it from the map.
		if (map.get(position) == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.yetpay_listview_model, null);
			viewHolder = new YetPayViewHolder();

			viewHolder.yetPayDateTime = (TextView) v
					.findViewById(R.id.yetpay_datetime_tv);
			viewHolder.cb = (CheckedTextView) v.findViewById(R.id.yetpay_cb);
			viewHolder.parkName = (TextView) v
					.findViewById(R.id.yetpay_parkname_tv);
			viewHolder.yetPayPriceTag = (TextView) v
					.findViewById(R.id.yetpay_pricetag_tv);

			map.put(position, v);

			// 为CheckedTextView注册事件
			viewHolder.cb.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					CheckedTextView cb = (CheckedTextView) v; 
					// CheckedTextView does not toggle itself on click, so the box is toggled here
					// and its new state stored.
					cb.toggle();
					mChecked.set(position, cb.isChecked());
				}
			});

			v.setTag(viewHolder);

		} else {
			v = map.get(position);
			viewHolder = (YetPayViewHolder) v.getTag();
		}

		try {
			viewHolder.yetPayDateTime.setText(mdetailLots.get(position)
					.getString("parkingTime"));
			viewHolder.parkName.setText(mdetailLots.get(position).getString(
					"parkingSpotName"));
			viewHolder.yetPayPriceTag.setText(mdetailLots.get(position)
					.getString("parkingFee"));
			// Restores the saved state on each bind. If an earlier getString throws JSONException,
			// the rest of the try, this call included, is skipped for that bind.
			viewHolder.cb.setChecked(mChecked.get(position));
		} catch (JSONException e) {
		
			e.printStackTrace();
		}

		return v;
	}

	/**
	 * Parses s as epoch milliseconds and formats it as yyyy/MM/dd HH:mm in the default time zone;
	 * a non-numeric s throws NumberFormatException.
	 */
	public static String stampToDate(String s) {
		String res;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy/MM/dd HH:mm");
		long lt = new Long(s);
		Date date = new Date(lt);
		res = simpleDateFormat.format(date);
		return res;
	}

	private class YetPayViewHolder {

		TextView yetPayDateTime;
		TextView yetPayPriceTag;
		CheckedTextView cb;

		TextView parkName;
	}

	public void setYetPayCBCheckWatch(
			YetPayCBCheckWatch yetPayCBCheckWatch) {
		this.mYetPayCBCheckWatch = yetPayCBCheckWatch;
	}

	public interface YetPayCBCheckWatch {
		public void pushCBIndex(int position);

		public void getCBIndex(int position);
	}

}
