/*
 * Hosts three tabs (park map, billing, mine) in one child container. Switching hides the current
 * tab and shows the chosen one, adding it the first time it is visited. mImageViews and mFragments
 * are parallel arrays indexed by mSlectedIndex. An unread badge shows the stored "messageMark"
 * value. It is refreshed on view creation, resume, hide or show, and whenever a broadcast with
 * MESSAGE_RECEIVED_ACTION arrives. The receiver is registered in onViewCreated and unregistered in
 * onDestroyView.
 */
package com.quarotro.customer.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.quarotro.customer.R;
import com.quarotro.customer.utils.FileUtils;

import java.io.IOException;

public class MainFragment extends BaseFragment {

    @Bind(R.id.main_parkmap_button)
    ImageView mParkMapBtn;
    @Bind(R.id.main_billing_button)
    ImageView mBillingBtn;
    @Bind(R.id.main_mine_button)
    ImageView mMineBtn;
    @Bind(R.id.main_parkmap_layout)
    LinearLayout mParkMapLayout;
    @Bind(R.id.main_billing_layout)
    LinearLayout mBillLayout;
    @Bind(R.id.main_mine_layout)
    RelativeLayout mMineLayout;
    @Bind(R.id.main_msg_mark_icon)
    TextView markIcon;
    /**
     * The last badge text read from storage; null means nothing is stored.
     */
    private String mIntMark;
    private MainMessageReceiver mMessageReceiver;                       //信息接受者
    /**
     * Any broadcast carrying this action makes the receiver reload the badge.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.quarotro.customer.MarkIcon";  //信息接受的过滤器标签

    /**
     * Index 0 is park map, 1 is billing and 2 is mine, matching the indexes used in onClick and
     * mFragments.
     */
    private ImageView[] mImageViews;
    private Fragment[] mFragments;
    private ParkMapFragment mParkMapFragment;
    private BillingFragment mBillingFragment;
    private MineFragment mMineFragment;

    /**
     * Starts at 0, so the park map tab is selected and shown first.
     */
    private int mSlectedIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_main, container, false);
        return parentView;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParkMapLayout.setOnClickListener(this);
        mBillLayout.setOnClickListener(this);
        mMineLayout.setOnClickListener(this);
        mImageViews = new ImageView[3];
        mImageViews[0] = mParkMapBtn;
        mImageViews[1] = mBillingBtn;
        mImageViews[2] = mMineBtn;

        registerMessageReceiver();

        mImageViews[mSlectedIndex].setSelected(true);

        mParkMapFragment = new ParkMapFragment();
        mBillingFragment = new BillingFragment();
        mMineFragment = new MineFragment();
        mFragments = new Fragment[]{mParkMapFragment, mBillingFragment, mMineFragment};

        // Only the park map is added here; the other tabs are added the first time they are
        // selected.
        getChildFragmentManager().beginTransaction().add(R.id.main_fragment_bowl, mParkMapFragment, mParkMapFragment.getClass().getName())
                .addToBackStack(mParkMapFragment.getClass().getName()).show(mParkMapFragment).commit();
        setMarkIcon();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.main_parkmap_layout:
                switchSelect(0);
                break;
            case R.id.main_billing_layout:
                switchSelect(1);
                break;
            case R.id.main_mine_layout:
                switchSelect(2);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing this fragment does not change a child's hidden state, so the current tab is
            // told directly that it is visible again.
            mFragments[mSlectedIndex].onHiddenChanged(false);
            setMarkIcon();
        } else {
            setMarkIcon();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setMarkIcon();
    }

    private void switchSelect(int index) {
        // Tapping the tab that is already selected does nothing.
        if (mSlectedIndex == index) {
            return;
        }

        mImageViews[mSlectedIndex].setSelected(false);
        mImageViews[index].setSelected(true);

        FragmentTransaction trx = getChildFragmentManager().beginTransaction();
        trx.hide(mFragments[mSlectedIndex]);

        // For example, the first move from 0 to 1 adds billing with a back-stack entry named after
        // the park map class. Later moves between them only hide and show.
        if (!mFragments[index].isAdded()) {
            trx.add(R.id.main_fragment_bowl, mFragments[index], mFragments[index].getClass().getName())
                    .addToBackStack(mFragments[mSlectedIndex].getClass().getName());
        }
        trx.show(mFragments[index]).commit();

        // Updated only after the commit, because the hide above needs the old index.
        mSlectedIndex = index;
    }

    /**
     * 设置标记消息的显示
     */
    public void setMarkIcon() {
        FileUtils utils = new FileUtils();
        try {
            mIntMark = utils.loadData("messageMark");
            // INVISIBLE hides the badge but keeps its space in the layout.
            if (mIntMark == null || "0".equals(mIntMark)) {
                markIcon.setVisibility(View.INVISIBLE);
            } else {
                markIcon.setVisibility(View.VISIBLE);
                // Caps the badge at 99: "42" shows 42, while "150" shows 99. A stored value of
                // exactly 99 also reaches the else branch and shows 99.
                if ((Integer.parseInt(mIntMark)) < 99) {
                    markIcon.setText(mIntMark);
                } else {
                    markIcon.setText("99");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerMessageReceiver in onViewCreated, so each new view registers exactly
        // one receiver.
        getActivity().unregisterReceiver(mMessageReceiver);
    }

    /**
     * 注册信息接受者
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MainMessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        getActivity().registerReceiver(mMessageReceiver, filter);
    }

    /**
     * 信息接受者类
     */
    public class MainMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again even though the filter only admits this one action.
            if (intent.getAction().equals(MESSAGE_RECEIVED_ACTION)) {
                setMarkIcon();
            }
        }
    }
}
