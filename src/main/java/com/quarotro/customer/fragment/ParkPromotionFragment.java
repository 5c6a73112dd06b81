/*
 * Shows the list of parking coupons and, when opened for paying, lets the user apply one.
 * onViewCreated wires the title bar and the list, and reads parkingV, parkingTime and parkNum from
 * the arguments. Each onResume reloads the coupons into mListItems, the same list the adapter
 * shows. A tap on a coupon, only while mParkV is "1", posts the coupon's code with the time and
 * parking number. The reply's paymentPrice and the coupon's couponAmount then go to the ParkPro
 * callback before the fragment returns, so setParkPro must be called before a tap or back press in
 * that mode.
 */
package com.quarotro.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.quarotro.customer.R;
import com.quarotro.customer.adapter.LocalArrayAdapter;
import com.quarotro.customer.common.ConstantValue;
import com.quarotro.customer.utils.ToastUtil;
import com.quarotro.customer.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParkPromotionFragment extends BaseFragment {

	@Bind(R.id.title_center)
	TextView titleCenterTxt;
	@Bind(R.id.title_left)
	TextView titleLeftTxt;
	@Bind(R.id.park_promotion_rule_txt)
	TextView ruleTxt;
	@Bind(R.id.common_listview)
	ListView mListView;

	private Bundle mBundle;
	/**
	 * These stay null when no arguments were passed; taps and the back button then skip the coupon
	 * path, because "1".equals(null) is false.
	 */
	private String mParkV;
	private String mTime;
	private String mParkNum;
	/**
	 * Receives the chosen coupon amount and payment price, or "0" and "0" when the user backs out
	 * in pay mode.
	 */
	private ParkPro mParkPro;

	/**
	 * Shared with localArrayAdapter: getAllPromotions refills this list in place, so it must not
	 * be replaced by a new list or the adapter would keep showing the old one.
	 */
	private List<JSONObject> mListItems;
	private LocalArrayAdapter localArrayAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.fragment_park_promotion,
				container, false);
		return parentView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		titleCenterTxt.setText("停车券");
		titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(context
				.getResources().getDrawable(R.drawable.back_img), null, null,
				null);
		titleLeftTxt.setOnClickListener(this);
		mListItems = new ArrayList<JSONObject>();
		localArrayAdapter = new LocalArrayAdapter<JSONObject>(context,
				mListItems, ConstantValue.ARRAY_LIST_PARK_PROMOTION);
		mListView.setAdapter(localArrayAdapter);
		mBundle = getArguments();
		if (mBundle != null) {
			mParkV = mBundle.getString("parkingV");
			mTime = mBundle.getString("parkingTime");
			mParkNum = mBundle.getString("parkNum");
		}
		mListView
				.setDividerHeight(context.getResources().getDimensionPixelSize(
						R.dimen.common_border_10));
		ruleTxt.setOnClickListener(this);
		mListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							final int position, long id) {
						try {
							// A coupon with couponStatusCode "2" only raises a toast; any other
							// status is sent to the server. A missing key throws JSONException,
							// which is caught below, and the tap is ignored.
							if ("1".equals(mParkV)) {
								if (mListItems.get(position)
										.getString("couponStatusCode").equals(
												"2")) {
									Toast.makeText(getActivity(), "已过期!",
											Toast.LENGTH_LONG).show();
								} else {
									final JSONObject coupon = mListItems.get(position);
									Map<String, Object> parms = new HashMap<String, Object>();
									parms.put("parkingTime", mTime);
									parms.put("couponCode",
											mListItems
													.get(position)
													.getString("couponCode"));
									parms.put("parkingNumber", mParkNum);
									volleyUtils.postNoProgress(
											"https://parking-api.example/app/execute.do",
											ConstantValue.USE_PARKING_CARD,
											parms,
											new VolleyUtils.RespListener<JSONObject>() {
												@Override
												public void onSuccess(
														JSONObject response) {
													// A null reply is ignored: no callback fires and the
													// fragment stays open.
													if (response != null) {
														try {
															// The coupon tapped is kept, so a refresh of mListItems
															// before the reply arrives does not change it.
															mParkPro
																	.getCars(
																			coupon
																					.getString("couponAmount"),
																			response.getString("paymentPrice"));
															backFragment(ParkPromotionFragment.this);
														} catch (JSONException e) {
															e.printStackTrace();
														}
													}
												}

												@Override
												public void onError(String error) {
													Toast.makeText(
															getActivity(),
															error.toString(),
															Toast.LENGTH_SHORT)
															.show();
												}
											});
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_left:
			if ("1".equals(mParkV)) {
				// Tells the caller that no coupon was applied before leaving.
				mParkPro.getCars("0", "0");
			}
			backFragment(this);
			break;
		case R.id.park_promotion_rule_txt:
			goFragment(new PromotionRuleFragment(), false);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the coupons are fetched again each time the fragment returns to
		// the foreground.
		getAllPromotions();
	}

	private void getAllPromotions() {
		Map<String, Object> parms = new HashMap<String, Object>();
		volleyUtils.postWithProgress(
				"https://parking-api.example/app/execute.do", ConstantValue.GET_ALL_PROMOTIONS,
				parms, new VolleyUtils.RespListener<JSONObject>() {
					@Override
					public void onSuccess(JSONObject response) {
						try {
							// Clearing first means a reply without parkingCoupons, or with an
							// empty array, leaves the list empty rather than stale. For example,
							// three coupons followed by a reply with none gives zero rows.
							mListItems.clear();
							if (!response.isNull("parkingCoupons")) {
								JSONArray arrays = response
										.getJSONArray("parkingCoupons");
								if (arrays != null) {
									for (int i = 0; i < arrays.length(); i++) {
										mListItems.add(arrays.getJSONObject(i));
									}
								}
							}
							localArrayAdapter.notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onError(String error) {
						// On failure the list keeps its previous contents, since clear runs only
						// in onSuccess.
						ToastUtil.showShort(context, error);
					}
				});
	}

	public void setParkPro(ParkPro parkPro) {
		this.mParkPro = parkPro;
	}

	public interface ParkPro {
		void getCars(String couponAmount, String paymentPrice);
	}
}
