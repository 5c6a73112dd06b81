/*
 * Shows the user's bound licence plates in a list, lets the user mark one as in use or delete one,
 * and opens a bind screen for adding a plate while fewer than three are loaded. onViewCreated sets
 * up the title bar, builds three result callbacks and starts the first load. getToPlateCarNum,
 * getToSetTatus and getToDelete each send a request through HttpMethods with a ProgressSubscriber,
 * and the ProgressSubscriber hands the result to one of those callbacks. The set and delete
 * callbacks both trigger a fresh load, so the list is fetched again after each change.
 */
package com.quarotro.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.quarotro.customer.R;
import com.quarotro.customer.adapter.CarNumListAdapter;
import com.quarotro.customer.bean.CarNumBean;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;

import java.util.List;

/**
 * @description: 管理车牌号
 */
public class ManageCarNumFragment extends BaseFragment {
    @Bind(R.id.title_center)
    TextView titleCenterTxt;// title中间
    @Bind(R.id.title_left)
    TextView titleLeftTxt;// title左边
    @Bind(R.id.add_carnum_tv)
    TextView mBindCar;// 绑定车牌号
    @Bind(R.id.manage_carnum_lv)
    ListView mCarNumListView;// 管理车牌号的ListView

    private CarNumListAdapter mCarNumListAdapter; // 车牌号Adapter
    /**
     * Holds the last loaded plates. It stays null until the first load returns, and onClick treats
     * null as room for a new plate.
     */
    private List<CarNumBean> mList; // 车牌号List
    private SubscriberOnNextListener mGetToPlateCarNum, mGetToSetCarNum,
            mGetToDelete; // 获取车牌号、设置状态、删除车牌号的回调

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater
                .inflate(R.layout.fragment_manage_carnum, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleCenterTxt.setText(context.getResources().getString(
                R.string.manage_car_num_string));
        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(context
                .getResources().getDrawable(R.drawable.back_img), null, null,
                null);
        titleLeftTxt.setOnClickListener(this);
        mBindCar.setOnClickListener(this);
        // Each successful load replaces mList and builds a new adapter over the returned list. It
        // then wires the adapter's row actions back to this fragment's set and delete requests.
        mGetToPlateCarNum = new SubscriberOnNextListener<List<CarNumBean>>() {

            @Override
            public void onNext(List<CarNumBean> carNumBeen) {
                mList = carNumBeen;
                mCarNumListAdapter = new CarNumListAdapter(getActivity(), carNumBeen);
                mCarNumListView.setAdapter(mCarNumListAdapter);
                mCarNumListAdapter.notifyDataSetChanged();
                mCarNumListAdapter.setToFace(new CarNumListAdapter.ToFace() {
                    @Override
                    public void setCarNumStatus(long plateID) {
                        getToSetTatus(plateID);
                    }

                    @Override
                    public void delete(long plateID) {
                        getToDelete(plateID);
                    }
                });
            }
        };
        // The string result of set and delete is ignored. What matters is the reload, so that row
        // states reflect the server's data.
        mGetToSetCarNum = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String args) {
                getToPlateCarNum();
            }
        };
        mGetToDelete = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String args) {
                getToPlateCarNum();
            }
        };

        // This must run after the three callbacks are assigned, because each ProgressSubscriber is
        // built with the current value of a callback field.
        getToPlateCarNum();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.title_left:
                backFragment(this);
                break;
            case R.id.add_carnum_tv:
                // The limit is three plates. With 3 loaded, a toast is shown. With 2 loaded, or
                // before any load while mList is null, the bind screen opens.
                if (mList != null && mList.size() >= 3) {
                    // 显示绑定车牌的数目 已经超出了
                    Toast.makeText(context, "已超过车牌绑定数!", Toast.LENGTH_SHORT).show();
                } else {
                    goFragmentBackRefresh(this, new BindCarNumFragment());
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the list whenever the fragment is shown again after being hidden, so plates
        // changed elsewhere appear.
        if (!hidden) {
            getToPlateCarNum();
        }
    }

    /*获取车牌号*/
    private void getToPlateCarNum() {
        HttpMethods.getInstance().getPlateCarNum(new ProgressSubscriber<List<CarNumBean>>(mGetToPlateCarNum, getActivity(), true));
    }

    // 设置this车牌号为正在使用
    private void getToSetTatus(long plateID) {
        HttpMethods.getInstance().getToSetPlateCarNum(new ProgressSubscriber<String>(mGetToSetCarNum, getActivity(), true), plateID);
    }

    // 删除该车牌号
    private void getToDelete(long plateID) {
        HttpMethods.getInstance().getToDeleteCarNum(new ProgressSubscriber<String>(mGetToDelete, getActivity(), true), plateID);
    }

}
