/*
 * Renders comment beans as list rows showing author name, date, text and star score, reusing rows
 * through a holder kept in each view's tag. The star value drives both a "分" label and the rating
 * bar, and the timestamp is printed as a calendar date without time of day.
 */
package com.quarotro.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quarotro.customer.R;
import com.quarotro.customer.bean.CommentDetailBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
	private Context mContext;
	private List<CommentDetailBean> commentList;
	private LayoutInflater mInflater;
	
	/**
	 * Static, so one formatter is shared by every adapter instance. DateFormat.format accepts the
	 * millisecond value from getTimeMS as a Number.
	 */
	private static SimpleDateFormat formatter = new SimpleDateFormat(
			"yyyy-MM-dd");
	
	public CommentAdapter(Context context, List<CommentDetailBean> commentList) {
		this.commentList = commentList;
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return commentList != null ? commentList.size() : 0;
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
	public View getView(int position, View view, ViewGroup parent) {
		// A new row inflates the layout and caches its child views in the tag. A recycled row just
		// reads the holder back, so both paths reach the binding below with every holder field
		// set.
		EvaluateViewHolder toHolder = null;
		if (view == null) {
			toHolder = new EvaluateViewHolder();
			view = mInflater.inflate(R.layout.evaluate_listview_model, null);
			toHolder.head = (ImageView) view.findViewById(R.id.evaluate_head_img);
			toHolder.name = (TextView) view.findViewById(R.id.evaluate_user_name);
			toHolder.time = (TextView) view.findViewById(R.id.evaluate_time);
			toHolder.detail = (TextView) view.findViewById(R.id.evaluate_detail);
			toHolder.score = (TextView) view.findViewById(R.id.evaluate_list_score);
			toHolder.ratingBar = (RatingBar) view.findViewById(R.id.park_detail_ratingbar_listview_model);
			view.setTag(toHolder);
		} else {
			toHolder = (EvaluateViewHolder) view.getTag();
		}
		// Each row is rebound in full, so text left by the recycled view's earlier position is
		// overwritten.
		toHolder.detail.setText(commentList.get(position).getDetails());
		toHolder.name.setText(commentList.get(position).getName());
		toHolder.time.setText(formatter.format(commentList.get(position).getTimeMS()));
		// A star value of 4 yields the label "4分" and also sets four stars on the rating bar.
		toHolder.score.setText(commentList.get(position).getStar() + "分");
		toHolder.ratingBar.setRating(commentList.get(position).getStar());
		return view;
	}
	
	private class EvaluateViewHolder {
		ImageView head;
		TextView name;
		TextView time;
		TextView detail;
		TextView score;
		RatingBar ratingBar;
	}


}
