/*
 * Pages a list through a ViewPager, with flag selecting how each page is built; only the indicator
 * mode builds pages, and it treats list items as drawable resource ids. Each page view is itself
 * the key object returned to the pager, so isViewFromObject compares it directly and destroyItem
 * removes it from the container. The last page also reveals a text view wired to the click
 * listener given at construction.
 */
package com.quarotro.customer.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarotro.customer.R;
import com.quarotro.customer.common.ConstantValue;
import com.quarotro.customer.utils.LogUtils;

import java.util.List;

public class ImageAdapter<T> extends PagerAdapter {
	
	private List<T> list;
	private LayoutInflater inflater;
	private Context context;
	private View.OnClickListener onClickListener;
	private int flag;
	
	public ImageAdapter(Context context, List<T> list, int flag) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.list = list;
		this.flag = flag;
	}
	
	public ImageAdapter(Context context, List<T> list, View.OnClickListener onClickListener, int flag) {
		// Delegates to the three-argument constructor, then adds the listener that the indicator
		// mode attaches to the last page.
		this(context, list, flag);
		this.onClickListener = onClickListener;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}


	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}
	
	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager drop and rebuild every page after
		// notifyDataSetChanged, so changes to the list always show.
		return POSITION_NONE;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = null;
		LogUtils.debug("The ImageAdapter flag is :" + flag);
		switch (flag) {
		case ConstantValue.IMAGE_PHOTO_VIEW_INDICATOR_DISPLAY:
			IndicatorViewHolder holder = null;
			if (view == null) {
				holder = new IndicatorViewHolder();
				view = inflater.inflate(R.layout.layout_indicator_view_page_item, container, false);
				holder.imageView = (ImageView) view.findViewById(R.id.indicator_item_image);
				holder.textView = (TextView) view.findViewById(R.id.indicator_item_txt);
				// The page is added at child index 0 of the container before being returned as the
				// pager's key.
				container.addView(view, 0);
			} else {
				view = container.getChildAt(0);
				holder = (IndicatorViewHolder) view.getTag();
			}
			// In this mode each list element must be an Integer resource id; otherwise the cast
			// throws ClassCastException.
			Integer resourceId = (Integer) list.get(position);
			holder.imageView.setImageResource(resourceId);
			// With three images, only position 2 shows the text and gets onClickListener. Earlier
			// pages hide it with GONE, so it takes no space.
			if (position == list.size() - 1) {
				holder.textView.setVisibility(View.VISIBLE);
				holder.textView.setOnClickListener(onClickListener);
			} else {
				holder.textView.setVisibility(View.GONE);
			}
			break;
		case 2:
			break;
		case 3:
			break;
		default:
			break;
		}
		return view;
	}
	
	static class IndicatorViewHolder {
		ImageView imageView;
		TextView textView;
	}

}
