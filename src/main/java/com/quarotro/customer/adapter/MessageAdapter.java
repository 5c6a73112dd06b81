/*
 * Binds a list of message maps, each holding string fields by key, to rows of a ListView. The
 * constructor reverses the given list in place. getView then reads the map at the row's position
 * and picks what to show from its "title" value: "3" builds a purchase notice, "4" builds an exit
 * notice with fee and balance lines, and "1" or "2" gives an empty row. Rows are recycled through
 * a ViewHolder kept in the view's tag, so each branch resets the visibility of the lines it may
 * have hidden. Money fields are integer strings in hundredths and are shown divided by 100.
 */
package com.quarotro.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarotro.customer.R;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends BaseAdapter {

	private LayoutInflater minflater;
	/**
	 * Holds the caller's own list object rather than a copy, so the reverse in the constructor and
	 * any later change by the caller both show up here.
	 */
	private List<Map<String, String>> mList=null;
	
	public MessageAdapter(Context context, List<Map<String, String>> list) {
		this.minflater = LayoutInflater.from(context);
		mList=list;
		// Reverses the passed list in place, so the caller's list changes order too: [a, b, c]
		// becomes [c, b, a], and position 0 then shows what was the last entry. A second adapter
		// built over the same list reverses it back.
		Collections.reverse(mList);
	}

	private static SimpleDateFormat formatter = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	@Override
	public int getCount() {
		// A null list gives zero rows, so getView is never asked for a position.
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
		ViewHolder viewHolder = null;

		// A null convertView means there is no row to reuse, so the layout is inflated and its
		// eight TextViews are looked up once and kept in a ViewHolder tag. A reused row takes its
		// holder from the tag instead.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = minflater.inflate(R.layout.message_adapter, null);

			viewHolder.msgTitle = (TextView) convertView
					.findViewById(R.id.message_title_tv);
			viewHolder.msgTime = (TextView) convertView
					.findViewById(R.id.message_time_tv);
			viewHolder.msgValue1 = (TextView) convertView
					.findViewById(R.id.message_valie_1);
			viewHolder.msgValue2 = (TextView) convertView
					.findViewById(R.id.message_valie_2);
			viewHolder.msgValue3 = (TextView) convertView
					.findViewById(R.id.message_valie_3);
			viewHolder.msgValue4 = (TextView) convertView
					.findViewById(R.id.message_valie_4);
			viewHolder.msgValue5 = (TextView) convertView
					.findViewById(R.id.message_valie_5);
			viewHolder.msgValue6 = (TextView) convertView
					.findViewById(R.id.message_valie_6);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Titles "1" and "2" have no fields to show, so the row is cleared as a new row would be:
		// a recycled row does not keep the text of whatever message it showed before.
		if(mList.get(position).get("title").equals("1") || mList.get(position).get("title").equals("2")){
			//建议或消息
			for (TextView tv : new TextView[]{viewHolder.msgTitle, viewHolder.msgTime, viewHolder.msgValue1,
					viewHolder.msgValue2, viewHolder.msgValue3, viewHolder.msgValue4, viewHolder.msgValue5, viewHolder.msgValue6}) {
				tv.setText("");
				tv.setVisibility(View.VISIBLE);
			}
		}else if (mList.get(position).get("title").equals("3")) {
			// 购买成功
			viewHolder.msgValue2.setVisibility(View.VISIBLE);
			viewHolder.msgValue3.setVisibility(View.VISIBLE);
			viewHolder.msgValue4.setVisibility(View.VISIBLE);

			// A purchase notice uses only four value lines, so the two balance lines are set to
			// GONE, which also removes their space from the row.
			viewHolder.msgValue5.setVisibility(View.GONE);
			viewHolder.msgValue6.setVisibility(View.GONE);

			viewHolder.msgTitle.setText("购买成功提醒");
			viewHolder.msgTime.setText(mList.get(position).get("msgTime"));
			
			viewHolder.msgValue1.setText("尊敬的用户，你的爱车"
					+ mList.get(position).get("plateNumber")+ "已驶入"
					+ mList.get(position).get("parkName") + mList.get(position).get("code")
					+ "泊位号。");
			viewHolder.msgValue2.setText("入场时间:"
					+  mList.get(position).get("startTime"));
			viewHolder.msgValue3.setText("购买时长:" + mList.get(position).get("buyTime") + "分钟");
			// payMoney is an integer string in hundredths: "1250" parses to 1250, and 1250 /
			// 100.0f shows 12.5. A non-numeric value makes Integer.parseInt throw
			// NumberFormatException.
			viewHolder.msgValue4.setText("已缴停车费:"
					+ Integer.parseInt(mList.get(position).get("payMoney") // 缴纳
					) / 100.0f + "元"); // 缴纳
		} else if (mList.get(position).get("title").equals("4")) {
			// 出场
			viewHolder.msgValue2.setVisibility(View.VISIBLE);
			// msgValue2 to msgValue6 are all made visible because a recycled row may come from a
			// purchase notice that set msgValue5 and msgValue6 to GONE.
			viewHolder.msgValue3.setVisibility(View.VISIBLE);
			viewHolder.msgValue4.setVisibility(View.VISIBLE);
			viewHolder.msgValue5.setVisibility(View.VISIBLE);
			viewHolder.msgValue6.setVisibility(View.VISIBLE);

			viewHolder.msgTitle.setText("车辆出场提醒");
			viewHolder.msgTime.setText(mList.get(position).get("msgTime"));
			viewHolder.msgValue1.setText("尊敬的用户，你的爱车"
					+ mList.get(position).get("plateNumber") + "已驶出"
					+ mList.get(position).get("parkName") + mList.get(position).get("code") + "泊位号。");
			viewHolder.msgValue2.setText("入场时间:"
					+  mList.get(position).get("startTime"));
			viewHolder.msgValue3.setText("出场时间:" + mList.get(position).get("endTime"));
			viewHolder.msgValue4.setText("已缴停车费:"
					+  Integer.parseInt(mList.get(position).get("payMoney") // 缴纳
				) / 100.0f+ "元"); // 缴纳

			// receivable is in hundredths like payMoney, so "1500" shows 15.0.
			viewHolder.msgValue5.setText("应收停车费:"
					+ Integer.parseInt(mList.get(position).get("receivable") // 应收
					) / 100.0f + "元"); // 应收
			// The balance line checks three cases in order. An arrearage above zero shows the
			// debt, so "300" shows 3.0. Otherwise an overpayment shows the refund. Otherwise the
			// line is cleared. Arrearage wins even when payMoney exceeds receivable.
			if (Integer.parseInt(mList.get(position).get("arrearage") // 欠费
			) > 0) {
				viewHolder.msgValue6.setText("差额退补:欠费"
						+ Integer.parseInt(mList.get(position).get("arrearage") // 欠费
								) / 100.0f + "元"); // 欠费
			} else if (Integer.parseInt(mList.get(position).get("payMoney") // 缴纳
					) 
					- Integer.parseInt(mList.get(position).get("receivable") // 应收
							) > 0) {
				// Refund is payMoney minus receivable, e.g. 2000 - 1500 shows 5.0. When neither
				// case holds msgValue6 is cleared, so a recycled row's text does not show.
				viewHolder.msgValue6.setText("差额退补:"
						+ (Integer.parseInt(mList.get(position).get("payMoney") // 缴纳
								) - Integer.parseInt(mList.get(position).get("receivable") // 应收
										)) / 100.0f + "元"); // 应收
			} else {
				viewHolder.msgValue6.setText("");
			}
		}
		return convertView;
	}

	/**
	 * Caches the row's eight TextViews so findViewById runs only when a row is first inflated; the
	 * holder is stored in the row view's tag and read back from it.
	 */
	private class ViewHolder {
		TextView msgTitle; // 标题
		TextView msgTime; // 时间
		TextView msgValue1; // 内容1
		TextView msgValue2; // 内容2
		TextView msgValue3; // 内容3
		TextView msgValue4; // 内容4
		TextView msgValue5; // 内容5
		TextView msgValue6; // 内容6
	}

}
