/*
 * Binds a list of plate-number beans into rows that each show the plate, a default-status label
 * and a delete icon. Rows are recycled through a holder kept in the view tag. Each bind reattaches
 * click listeners that report the row's bean id through the ToFace callback, so the host decides
 * what setting a default or deleting means. setToFace must be called before any row is clicked,
 * because both listeners use mToFace without a check.
 */
package com.quarotro.customer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarotro.customer.R;
import com.quarotro.customer.bean.CarNumBean;

import java.util.List;

public class CarNumListAdapter extends BaseAdapter {
	private List<CarNumBean> mCarNumBeans;
	private LayoutInflater mInflater;
	private Context mContext;
	private ToFace mToFace;

	public CarNumListAdapter(Context context, List<CarNumBean> carNumBeens) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
		this.mCarNumBeans = carNumBeens;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list asks for no rows.
		return mCarNumBeans != null ? mCarNumBeans.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("ResourceAsColor")
	public View getView(final int position, View view, ViewGroup parent) {
		CarNUmListViewHolder toHolder = null;
		// A new row inflates the layout and caches its three child views in the tag. A recycled
		// row just reads the holder back, so both paths reach the binding below with every holder
		// field set.
		if (view == null) {
			toHolder = new CarNUmListViewHolder();
			view = mInflater.inflate(R.layout.manage_carnum_listview_model,
					null);
			toHolder.delete = (ImageView) view
					.findViewById(R.id.delete_banded_carnum);
			toHolder.carNum = (TextView) view
					.findViewById(R.id.band_car_num_detail_tv);
			toHolder.status = (TextView) view
					.findViewById(R.id.bind_car_num_stuta_tv);
			view.setTag(toHolder);
		} else {
			toHolder = (CarNUmListViewHolder) view.getTag();
		}
		if (mCarNumBeans.size() > 0) {
			toHolder.carNum.setText(mCarNumBeans.get(position)
					.getPlate_number());
			// A default_type of 1 marks the current default plate and shows "默认" in the accent
			// colour. Any other value offers "设为默认" in grey.
			if (mCarNumBeans.get(position).getDefault_type() == 1) {
				toHolder.status.setText("默认");
				toHolder.status.setTextColor(mContext.getResources().getColor(
						R.color.color_e76857));
			} else {
				toHolder.status.setText("设为默认");
				toHolder.status.setTextColor(mContext.getResources().getColor(
						R.color.color_858585));
			}
			// Listeners are replaced on every bind, so a recycled row reports the id at its
			// current position, not the one it was first built for.
			toHolder.status.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mToFace.setCarNumStatus(mCarNumBeans.get(position).getId());

				}
			});
			toHolder.delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mToFace.delete(mCarNumBeans.get(position).getId());

				}
			});
		}
		return view;
	}

	/**
	 * Callback the host implements. Both methods receive the bean id from getId, not the list
	 * position.
	 */
	public interface ToFace {
		/**
		 * 设置默认车牌号
		 * 
		 * @param carNumID
		 *            车牌号ID
		 */
		public void setCarNumStatus(long carNumID);

		/**
		 * 删除车牌号
		 * 
		 * @param carNumID
		 *            车牌号ID
		 */
		public void delete(long carNumID);
	}

	public void setToFace(ToFace toFace) {
		mToFace = toFace;

	}

	public class CarNUmListViewHolder {
		TextView carNum;
		TextView status;
		ImageView delete;
	}
}
