/*
 * Fills each ListView row from a ParkListResponseBean with a park's name, free spaces, day
 * starting price and distance, and lets the user start Baidu Map navigation from the row. The
 * navigation button takes its start point from the IntentGPS callback and its end point from the
 * park's coordinates. When the Baidu Map app cannot navigate, showDialog offers to install or
 * update it. Nulls in the bean are caught for the count, the distance and parts of the click,
 * giving zero rows, a fixed distance text or no action.
 */
package com.quarotro.customer.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.quarotro.customer.R;
import com.quarotro.customer.bean.ParkListResponseBean;

import java.util.List;

import org.json.JSONObject;

public class ParkListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<JSONObject> mParkingLot;
	/**
	 * Supplies both the park list and the distance results; a row's distance is taken from the
	 * result at the same position as its park.
	 */
	private ParkListResponseBean mParkingListLot;
	private Context mContext;
	private IntentGPS mIntentGPS;
	/**
	 * Filled on each click from IntentGPS: index 0 is parsed as longitude, index 1 as latitude,
	 * and index 2 is used as the start name.
	 */
	private String[] mStartSpaceDetail;
	private String mLongitude;
	private String mLatitude;

	public ParkListAdapter(Context context, ParkListResponseBean parkingListLot) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		mParkingListLot = parkingListLot;
	}

	@Override
	public int getCount() {

		// A null bean leaves size at 0. A null park list throws NullPointerException, which is
		// caught and ignored, so the count also stays 0.
		int size = 0;
		try {
			if (mParkingListLot != null) {
				size = mParkingListLot.getParkList().size();
			}
		}catch(NullPointerException e){
		
		}
		return size;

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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.main_park_list_item_model, null);

			viewHolder.mileage = (TextView) convertView
					.findViewById(R.id.parklist_milk);
			viewHolder.emptyPark = (TextView) convertView
					.findViewById(R.id.parklist_emptypark_value);
			viewHolder.parkPrice = (TextView) convertView
					.findViewById(R.id.parklist_price);
			viewHolder.parkName = (TextView) convertView
					.findViewById(R.id.parklist_parkname);
			viewHolder.navigationButton = (TextView) convertView
					.findViewById(R.id.main_navigation_button_tv);
			viewHolder.up = (TextView) convertView
					.findViewById(R.id.main_park_type_up);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// A null anywhere in the chain of bean, distance, result list or entry falls to the catch,
		// and the row then shows the fixed text 30.9.
		try {
			viewHolder.mileage
					.setText(mParkingListLot.getDistance().getResult()
							.get(position).getDistance().getText());
		} catch (NullPointerException e) {
			viewHolder.mileage.setText("30.9");
		}
		viewHolder.emptyPark.setText(mParkingListLot.getParkList()
				.get(position).getLeisure_amount());
		// The day starting price is an integer string in hundredths: "250" becomes 250 / 100.0f
		// and shows 2.5.
		viewHolder.parkPrice
				.setText((Integer.parseInt(mParkingListLot.getParkList()
						.get(position).getDaytime_starting_price()) / 100.0f)
						+ "");
		viewHolder.parkName.setText(mParkingListLot.getParkList().get(position)
				.getPark_name());

		// A new listener is set on every bind and replaces the one from the row's earlier
		// position, so a recycled row navigates to its current park.
		viewHolder.navigationButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// setIntentGPS must have been called first, because this call sits outside the try
				// below. A null array returned here is caught there instead, and the click then
				// does nothing.
				mStartSpaceDetail = mIntentGPS.getStartSpace();
				mLongitude = mParkingListLot.getParkList().get(position)
						.getLot();
				mLatitude = mParkingListLot.getParkList().get(position)
						.getLat();
				try {
					// Baidu's LatLng takes latitude first, so index 1 is passed before index 0.
					LatLng startSpace = new LatLng(Double
							.parseDouble(mStartSpaceDetail[1]), Double
							.parseDouble(mStartSpaceDetail[0]));

					LatLng endSpace = new LatLng(Double.parseDouble(mLatitude),
							Double.parseDouble(mLongitude));

					// 构建 导航参数
					NaviParaOption para = new NaviParaOption()
							.startPoint(startSpace)
							.endPoint(endSpace)
							.startName(mStartSpaceDetail[2])
							.endName(
									mParkingListLot.getParkList().get(position)
											.getPark_name());

					// Hands the route to the installed Baidu Map app. That call throws
					// BaiduMapAppNotSupportNaviException when the app cannot navigate, which leads
					// to the install prompt.
					BaiduMapNavigation.openBaiduMapNavi(para, mContext);

				} catch (BaiduMapAppNotSupportNaviException baiduException) {
					baiduException.printStackTrace();
					showDialog();
				}catch(NullPointerException e){
					
				}

			}
		});

		return convertView;
	}

	/**
	 * Caches the row's six TextViews so the lookups run once per inflated row.
	 */
	private class ViewHolder {
		TextView emptyPark;
		TextView parkName;
		TextView parkPrice;
		TextView mileage;
		TextView navigationButton;
		TextView up;
	}

	public void setIntentGPS(IntentGPS intentGPS) {
		mIntentGPS = intentGPS;
	}

	/**
	 * Implemented by the host to supply the start point as strings: longitude, latitude, then a
	 * place name.
	 */
	public interface IntentGPS {
		public String[] getStartSpace();
	}

	/**
	 * Asks whether to install or update the Baidu Map app. Confirm dismisses the dialog and hands
	 * off to OpenClientUtil.getLatestBaiduMapApp; cancel only dismisses.
	 */
	public void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				OpenClientUtil.getLatestBaiduMapApp(mContext);
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.create().show();

	}
}
