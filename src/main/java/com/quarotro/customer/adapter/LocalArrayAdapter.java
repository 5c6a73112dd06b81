/*
 * Backs several unrelated lists with one ArrayAdapter, choosing the row layout and binding in
 * getView from the flag given at construction: parking history records, coupon JSON objects, or
 * comments. The same item list is kept by ArrayAdapter and also cast to a history list and a
 * comment list, so the flag must match the element type passed in. History rows report button
 * clicks by position through ToHistoryButton, which the host installs with setToHistoryButton.
 * Selection state (single index, single id, or a multi-select set) is held here, and each setter
 * triggers a redraw.
 */
package com.quarotro.customer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarotro.customer.R;
import com.quarotro.customer.bean.CommentDetailBean;
import com.quarotro.customer.bean.HistoryBean;
import com.quarotro.customer.common.ConstantValue;
import com.quarotro.customer.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalArrayAdapter<T> extends ArrayAdapter<T> {

	/**
	 * -1 means no row is selected; setSelectedIndex changes it.
	 */
	private int selectedIndex;
	private String selectedId;
	private Context context;
	private LayoutInflater inflater;
	private int flag;

	private int itemHeight;

	private AbsListView.LayoutParams itemLayoutParams;

	private int type;

	/**
	 * Multi-selection set keyed by list position, where each key maps to itself.
	 */
	private SparseArray<Integer> sparseArray;

	private List<HistoryBean> mHistoryBean;
	private List<CommentDetailBean> commentList;
	
	private View.OnClickListener onClickListener;
	
	private static SimpleDateFormat formatter = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat formatterComment = new SimpleDateFormat(
			"yyyy-MM-dd");

	public LocalArrayAdapter(Context context, List<T> objects, int flag) {
		// Resource id 0 is passed because getView is overridden and inflates its own layout per
		// flag.
		super(context, 0, objects);
		this.selectedIndex = -1;
		this.selectedId = null;
		this.sparseArray = new SparseArray<Integer>();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.flag = flag;
		// Because of erasure these casts succeed for any list. A wrong element type only surfaces
		// as a ClassCastException when a row of that mode reads a bean.
		this.mHistoryBean = (List<HistoryBean>) objects;
		this.commentList = (List<CommentDetailBean>) objects;
	}
	
	public LocalArrayAdapter(Context context, List<T> objects, int flag, View.OnClickListener onClickListener) {
		this(context, objects, flag);
		this.onClickListener = onClickListener;
		
	}

	public void setSelectedIndex(int ind) {
		this.selectedIndex = ind;
		notifyDataSetChanged();
	}

	public void setSelectedString(String selectedId) {
		this.selectedId = selectedId;
		notifyDataSetChanged();
	}

	// 添加或删除条目到sparseArray
	public void setMultiSelected(int position) {
		// Toggles membership: a position already present is removed, otherwise it is added.
		// Calling twice with 5 leaves the set unchanged.
		if (sparseArray.get(position) != null) {
			sparseArray.delete(position);
		} else {
			sparseArray.append(position, position);
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns the live set, so edits by the caller change this adapter's state without a redraw.
	 */
	public SparseArray<Integer> getSparseArray() {
		return sparseArray;
	}

	@SuppressLint("ResourceAsColor")
	public View getView(final int position, View view, ViewGroup parent) {
		
		LogUtils.debug("The flag is :" + flag);
		
		switch (flag) {
		case ConstantValue.ARRAY_LIST_PARK_TRACE:
			ParkTraceViewHolder toParkTaceViewHolder = null;
			if (view == null) {
				toParkTaceViewHolder = new ParkTraceViewHolder();
				view = inflater.inflate(R.layout.layout_list_item_park_trace, null);

				toParkTaceViewHolder.toComment = (TextView) view
						.findViewById(R.id.history_to_comment);
				toParkTaceViewHolder.commented = (TextView) view.
						findViewById(R.id.history_commented);
				toParkTaceViewHolder.parkName = (TextView) view
						.findViewById(R.id.history_park_name);
				toParkTaceViewHolder.enterTime = (TextView) view
						.findViewById(R.id.history_enter_time);
				toParkTaceViewHolder.outTime = (TextView) view
						.findViewById(R.id.history_out_time);
				toParkTaceViewHolder.carNo = (TextView) view
						.findViewById(R.id.history_car_num_value);
				toParkTaceViewHolder.parkNo = (TextView) view
						.findViewById(R.id.history_park_num);
				toParkTaceViewHolder.fee = (TextView) view
						.findViewById(R.id.history_fee);
				toParkTaceViewHolder.toPay = (TextView) view
						.findViewById(R.id.history_to_pay_else);
				toParkTaceViewHolder.outFee = (TextView) view
						.findViewById(R.id.history_outfee);
				view.setTag(toParkTaceViewHolder);
			} else {
				toParkTaceViewHolder = (ParkTraceViewHolder) view.getTag();
			}
			// A commentId of 0 means no comment yet, so the "to comment" action is shown.
			// Otherwise the "commented" label is shown and made non-interactive.
			if (mHistoryBean.get(position).getCommentId() == 0) {
				toParkTaceViewHolder.toComment.setVisibility(View.VISIBLE);
				toParkTaceViewHolder.commented.setVisibility(View.INVISIBLE);
			} else {
				toParkTaceViewHolder.commented.setVisibility(View.VISIBLE);
				toParkTaceViewHolder.commented.setClickable(false);
				toParkTaceViewHolder.commented.setFocusable(false);
				toParkTaceViewHolder.toComment.setVisibility(View.INVISIBLE);
			}
			// Arrears take precedence. This check runs after the comment check and hides both
			// comment labels, so a record that owes money only offers the pay action.
			if (mHistoryBean.get(position).getArrearage() > 0) {
				toParkTaceViewHolder.toPay.setVisibility(View.VISIBLE);
				toParkTaceViewHolder.commented.setVisibility(View.INVISIBLE);
				toParkTaceViewHolder.toComment.setVisibility(View.INVISIBLE);
			} else {
				toParkTaceViewHolder.toPay.setVisibility(View.INVISIBLE);
			}
			toParkTaceViewHolder.carNo.setText(mHistoryBean.get(position)
					.getPlateNumber());
			toParkTaceViewHolder.parkNo.setText(mHistoryBean.get(position)
					.getParkCode());
			toParkTaceViewHolder.enterTime
					.setText(formatter.format(mHistoryBean.get(position)
							.getStartTimeMS()));
			toParkTaceViewHolder.outTime.setText(formatter
					.format(mHistoryBean.get(position).getEndTimeMS()));
			// Money fields are in hundredths of a yuan and are divided by 100 as floats. A
			// receivable of 1250, payMoney of 1000 and arrearage of 250 give "12.5元" and
			// "(手机支付10.0元,欠费2.5元)".
			if (mHistoryBean.get(position).getArrearage() > 0) {
				StringBuilder mHistoryTic = new StringBuilder();
				toParkTaceViewHolder.outFee.setText(mHistoryBean.get(position)
						.getReceivable() / (float) 100 + "元");
				mHistoryTic.append("(手机支付"
						+ (float) mHistoryBean.get(position).getPayMoney() / 100
						+ "元,");
				mHistoryTic.append("欠费"
						+ (float) mHistoryBean.get(position).getArrearage()
						/ 100 + "元)");
				toParkTaceViewHolder.fee.setText(mHistoryTic);
			} else {
				toParkTaceViewHolder.outFee.setText(mHistoryBean.get(position)
						.getReceivable() / (float) 100 + "元");
				StringBuilder mHistoryTic = new StringBuilder();
				mHistoryTic.append("(手机支付"
						+ (float) mHistoryBean.get(position).getPayMoney() / 100
						+ "元)");
				// A positive refund is appended after the closing bracket. For example, payMoney
				// 1500 and refund 300 give "(手机支付15.0元)退费3.0元".
				if (mHistoryBean.get(position).getRefund() > 0) {
					mHistoryTic.append("退费"
							+ (float) mHistoryBean.get(position).getRefund()
							/ 100 + "元");
				}
				toParkTaceViewHolder.fee.setText(mHistoryTic);
			}
			toParkTaceViewHolder.parkName.setText(mHistoryBean.get(position)
					.getParkName());

			// The listeners capture the final position and read toHistoryButton only at click
			// time. The callback may be set after binding, but it must be non-null by the time a
			// row is clicked.
			toParkTaceViewHolder.toPay.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					toHistoryButton.toPay(position);
				}
			});
			toParkTaceViewHolder.toComment
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							toHistoryButton.toComment(position);
						}
					});
			break;
		case ConstantValue.ARRAY_LIST_PARK_PROMOTION:
			ParkPromotionViewHolder toPromotionViewHolder = null;
			if (view == null) {
				toPromotionViewHolder = new ParkPromotionViewHolder();
				view = inflater.inflate(R.layout.layout_list_item_park_promotion, null);
				toPromotionViewHolder.promotionLyt = (RelativeLayout) view.findViewById(R.id.park_promotion_lyt);
				toPromotionViewHolder.countTxt = (TextView) view.findViewById(R.id.park_promotion_count_txt);
				toPromotionViewHolder.flagTxt = (TextView) view.findViewById(R.id.park_promotion_flag_txt);
				toPromotionViewHolder.periodTxt = (TextView) view.findViewById(R.id.park_promotion_period_txt);
				view.setTag(toPromotionViewHolder);
			} else {
				toPromotionViewHolder = (ParkPromotionViewHolder) view.getTag();
			}
			// In this mode every list element must be a JSONObject with couponStatusCode,
			// couponAmount and expiredTime keys.
			JSONObject jsonObject = (JSONObject) getItem(position);
			try {
				// Status 1 means the coupon is still valid: unexpired background, red amount and
				// the flag label hidden. Any other code shows the expired background, a grey
				// amount and the flag label.
				if (jsonObject.getInt("couponStatusCode") == 1) {
					toPromotionViewHolder.promotionLyt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.promotion_unexpired_icon));
					toPromotionViewHolder.countTxt.setTextColor(context.getResources().getColor(R.color.color_ff4040));
					toPromotionViewHolder.flagTxt.setVisibility(View.GONE);
				} else {
					toPromotionViewHolder.promotionLyt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.promotion_expired_icon));
					toPromotionViewHolder.countTxt.setTextColor(context.getResources().getColor(R.color.color_404040));
					toPromotionViewHolder.flagTxt.setVisibility(View.VISIBLE);
				}
				toPromotionViewHolder.countTxt.setText(jsonObject.getString("couponAmount") + "元");
				toPromotionViewHolder.periodTxt.setText("有效期:" + jsonObject.getString("expiredTime"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 2:
			
			break;
		case ConstantValue.EVALUATE_LIST:
			EvaluateViewHolder toEvaluateViewHolder = null;
			if (view == null) {
				toEvaluateViewHolder = new EvaluateViewHolder();
				view = inflater.inflate(R.layout.evaluate_listview_model, null);

				toEvaluateViewHolder.head = (ImageView) view
						.findViewById(R.id.evaluate_head_img);
				toEvaluateViewHolder.name = (TextView) view
						.findViewById(R.id.evaluate_user_name);
				toEvaluateViewHolder.time = (TextView) view
						.findViewById(R.id.evaluate_time);
				toEvaluateViewHolder.detail = (TextView) view
						.findViewById(R.id.evaluate_detail);
				toEvaluateViewHolder.score = (TextView) view
						.findViewById(R.id.evaluate_list_score);
				toEvaluateViewHolder.ratingBar = (RatingBar) view
						.findViewById(R.id.park_detail_ratingbar_listview_model);
				view.setTag(toEvaluateViewHolder);
			} else {
				toEvaluateViewHolder = (EvaluateViewHolder) view.getTag();
			}
			// Same binding as the standalone comment adapter: a date-only time, the star count as
			// a "分" label, and the rating bar.
			toEvaluateViewHolder.detail.setText(commentList.get(position).getDetails());
			toEvaluateViewHolder.name.setText(commentList.get(position).getName());
			toEvaluateViewHolder.time.setText(formatterComment.format(commentList.get(position).getTimeMS()));
			toEvaluateViewHolder.score.setText(commentList.get(position).getStar() + "分");
			toEvaluateViewHolder.ratingBar.setRating(commentList.get(position).getStar());
			break;
		default:
			break;
		}
		return view;
	}
	
    private class ParkPromotionViewHolder {
    	RelativeLayout promotionLyt;
    	TextView countTxt;
    	TextView flagTxt;
    	TextView periodTxt;
    }
    
	private class EvaluateViewHolder {
		ImageView head;
		TextView name;
		TextView time;
		TextView detail;
		TextView score;
		RatingBar ratingBar;
	}

	private class ParkTraceViewHolder {
		TextView toPay;
		TextView toComment;
		TextView commented;
		TextView parkName;
		TextView enterTime;
		TextView outTime;
		TextView carNo;
		TextView parkNo;
		TextView fee;
		TextView outFee;
	}

	/**
	 * Treats the string as a duration in milliseconds and splits it into whole hours and leftover
	 * minutes, dropping seconds. "5400000" gives "1小时30分". A non-numeric string throws
	 * NumberFormatException.
	 */
	public static String stampToDate(String time) {
		long timeStamp = new Long(time);
		long hour = timeStamp / (60 * 60 * 1000);
		long minute = (timeStamp - hour * 60 * 60 * 1000) / (60 * 1000);
		return hour + "小时" + minute + "分";
	}

	private ToHistoryButton toHistoryButton;

	/**
	 * Callbacks receive the list position, not an id, so the host looks the record up in its own
	 * list.
	 */
	public interface ToHistoryButton {
		public void toPay(int position);

		public void toComment(int position);
	}

	public void setToHistoryButton(ToHistoryButton toHistoryButton) {
		this.toHistoryButton = toHistoryButton;

	}

}
