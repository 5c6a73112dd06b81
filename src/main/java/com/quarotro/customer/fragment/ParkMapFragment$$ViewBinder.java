/*
 * Connects ParkMapFragment's parking button, park list, search box and pull-to-refresh list to
 * their layout views. bind finds each required id in the source through the finder, casts it to
 * the declared field type and stores it on the target, while unbind nulls all four so the fragment
 * drops its view references.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ParkMapFragment$$ViewBinder<T extends ParkMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_parking_button, "field 'mParkingButton'");
    target.mParkingButton = finder.castView(view, R.id.main_parking_button, "field 'mParkingButton'");
    view = finder.findRequiredView(source, R.id.main_park_listView, "field 'mParkList'");
    target.mParkList = finder.castView(view, R.id.main_park_listView, "field 'mParkList'");
    view = finder.findRequiredView(source, R.id.main_map_search_edit, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.main_map_search_edit, "field 'mSearch'");
    // The pull-to-refresh wrapper; the fragment takes the list it actually fills and clicks from
    // this view rather than from mParkList.
    view = finder.findRequiredView(source, R.id.common_pullToRefreshListView, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.common_pullToRefreshListView, "field 'pullToRefreshListView'");
  }

  @Override public void unbind(T target) {
    target.mParkingButton = null;
    target.mParkList = null;
    target.mSearch = null;
    target.pullToRefreshListView = null;
  }
}
