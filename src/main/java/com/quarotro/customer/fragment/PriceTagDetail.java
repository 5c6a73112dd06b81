/*
 * Shows the price details screen with a title bar and street name, and reports back through a
 * Parkprice callback when the user leaves with the back button. onViewCreated sets the title and
 * wires the back click. A back press calls getprice on the callback from setParkPrice and then
 * pops this fragment, so setParkPrice must be called before the user can press back.
 */
package com.quarotro.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class PriceTagDetail extends BaseFragment {

	@Bind(R.id.title_center)
	TextView titleCenterTxt;
	@Bind(R.id.title_left)
	TextView titleLeftTxt;
	@Bind(R.id.pricetag_details_street_name)
	TextView mStreetName;

	private Parkprice mParkPro;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.fragment_pricetag_details, container, false);
		return parentView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		titleCenterTxt.setText("收费详情");
		titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(context
				.getResources().getDrawable(R.drawable.back_img), null, null,
				null);
		titleLeftTxt.setOnClickListener(this);
		ButterKnife.bind(this, parentView);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.title_left:
				mParkPro.getprice();
				backFragment(this);
				break;
		}
	}

	public void setParkPrice(Parkprice parkPro) {
		this.mParkPro = parkPro;
	}

	public interface Parkprice {
		void getprice();
	}
}
