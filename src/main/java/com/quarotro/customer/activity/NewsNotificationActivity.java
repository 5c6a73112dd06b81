/*
 * Shows the stored push messages as a list of cards and marks them as read. onCreate binds the
 * views, broadcasts MainFragment.MESSAGE_RECEIVED_ACTION and writes "0" under messageMark. It then
 * reads the JSON array saved under messageno and inflates one message_adapter row for each entry.
 * Each entry's title code picks the card text: "3" for a purchase and "4" for a car leaving the
 * lot, with money fields read as integer cents. The back arrow in the title bar closes the screen.
 */
package com.quarotro.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.quarotro.customer.R;
import com.quarotro.customer.fragment.MainFragment;
import com.quarotro.customer.utils.FileUtils;

import java.io.IOException;
import java.util.Map;

/**
 * 消息
 */
public class NewsNotificationActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Filled by NewsNotificationActivity$$ViewBinder during ButterKnife.bind, which assigns these
	 * fields directly, so they cannot be private.
	 */
	@Bind(R.id.title_center)
	TextView titleCenterTxt;
	@Bind(R.id.title_left)
	TextView titleLeftTxt;

	@Bind(R.id.news_linearlayout)
	LinearLayout mNewsLayout;

	private LayoutInflater mInflater;

	private JSONArray mObjArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_news_notify);
		ButterKnife.bind(this);
		titleCenterTxt.setText("消息通知");
		titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.back_img), null, null, null);
		titleLeftTxt.setOnClickListener(this);

		mInflater = LayoutInflater.from(context);

		// Sent through the application context to any receiver registered for this action.
		Intent intent = new Intent();
		intent.setAction(MainFragment.MESSAGE_RECEIVED_ACTION);
		context.getApplicationContext().sendBroadcast(intent);

		try {
			FileUtils mFileUtils = new FileUtils();
			// Written before the messages are read, so the mark is reset even if loading or
			// parsing fails below.
			mFileUtils.saveData("messageMark", "0");
			String jsonString = mFileUtils.loadData("messageno");

			mObjArray = JSON.parseArray(jsonString);

			// Walks from the last stored entry to the first, so the most recently appended message
			// appears at the top.
			for (int i = mObjArray.size() - 1; i >= 0; i--) {
				Map<String, String> jsonMap = (Map<String, String>) mObjArray.get(i);
				View view = mInflater.inflate(R.layout.message_adapter, null);
				TextView mTitle = (TextView) view.findViewById(R.id.message_title_tv);
				TextView mTime = (TextView) view.findViewById(R.id.message_time_tv);
				TextView mValue1 = (TextView) view.findViewById(R.id.message_valie_1);
				TextView mValue2 = (TextView) view.findViewById(R.id.message_valie_2);
				TextView mValue3 = (TextView) view.findViewById(R.id.message_valie_3);
				TextView mValue4 = (TextView) view.findViewById(R.id.message_valie_4);
				TextView mValue5 = (TextView) view.findViewById(R.id.message_valie_5);
				TextView mValue6 = (TextView) view.findViewById(R.id.message_valie_6);

				mNewsLayout.addView(view);

				// Entries with any other title code still get a row, which shows the layout's
				// default texts.
				if ("3".equals(jsonMap.get("title"))) {//购买
					// A purchase card uses only the first four value lines.
					mValue5.setVisibility(View.GONE);
					mValue6.setVisibility(View.GONE);
					mTitle.setText("购买成功提醒");
					mTime.setText(jsonMap.get("msgTime"));
					mValue1.setText("尊敬的用户，你的爱车" + jsonMap.get("plateNumber") + "已驶入" + jsonMap.get("parkName") + jsonMap.get("code") + "泊位号。");
					mValue2.setText("入场时间:" + jsonMap.get("startTime"));
					mValue3.setText("购买时长:" + jsonMap.get("buyTime") + "分钟");
					// Amounts are stored in cents: a payMoney of "1250" shows as 12.5元.
					mValue4.setText("已缴停车费:" + (Integer.parseInt(jsonMap.get("payMoney")) / 100f) + "元");
				} else if ("4".equals(jsonMap.get("title"))) {//出场
					mTitle.setText("车辆出场提醒");
					mTime.setText(jsonMap.get("msgTime"));
					mValue1.setText("尊敬的用户，你的爱车" + jsonMap.get("plateNumber") + "已驶出" + jsonMap.get("parkName") + jsonMap.get("code") + "泊位号。");
					mValue2.setText("入场时间:" + jsonMap.get("startTime"));
					mValue3.setText("出场时间:" + jsonMap.get("endTime"));
					mValue4.setText("已缴停车费:" + (Integer.parseInt(jsonMap.get("payMoney")) / 100f) + "元");
					mValue5.setText("应收停车费:" + (Integer.parseInt(jsonMap.get("receivable")) / 100f) + "元");
					// A positive arrearage takes priority. Otherwise an overpayment is shown, e.g.
					// payMoney 1500 minus receivable 1200 gives 3.0元. With neither, the sixth line
					// keeps its layout text.
					if (Integer.parseInt(jsonMap.get("arrearage")) > 0) {
						mValue6.setText("差额退补:欠费" + (Integer.parseInt(jsonMap.get("arrearage")) / 100f) + "元");
					} else if (Integer.parseInt(jsonMap.get("payMoney")) - Integer.parseInt(jsonMap.get("receivable")) > 0) {
						mValue6.setText("差额退补:" + ((Integer.parseInt(jsonMap.get("payMoney")) - Integer.parseInt(jsonMap.get("receivable"))) / 100f) + "元");
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			// 没有消息记录时忽略
		}
	}

	@Override
	public void onClick(View v) {
		// BaseActivity handles the click first, then the back arrow finishes this screen.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.title_left:
				finish();
				break;
		}
	}
}
