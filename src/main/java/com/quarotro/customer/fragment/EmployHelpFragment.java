/*
 * Shows a help menu with a back button in the title bar and five topic rows, and opens a detail
 * fragment for the topic the user taps. onViewCreated sets the title and the back icon, then
 * routes the click of every bound view to onClick in this fragment. onClick maps each row id to a
 * number from 1 to 5, which it stores in helpType. It puts that number under the "helpType" key in
 * a fresh Bundle and passes it to goFragmentBackRefresh together with a new
 * EmployHelpDetailFragment.
 */
package com.quarotro.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.quarotro.customer.R;

public class EmployHelpFragment extends BaseFragment {
    @Bind(R.id.title_center)
    TextView titleCenterTxt;
    @Bind(R.id.title_left)
    TextView titleLeftTxt;
    @Bind(R.id.how_park)
    TextView mHowParkFee;
    @Bind(R.id.how_check_history)
    TextView mHowCheckHistory;
    @Bind(R.id.how_check_user_profile)
    TextView mHowCheckUserProfile;
    @Bind(R.id.how_change_car_no)
    TextView mHowChangeCarNo;
    @Bind(R.id.how_send_suggest)
    TextView mHowSendSuggest;
    /**
     * Replaced on every row tap, so each detail fragment gets its own argument Bundle.
     */
    private Bundle mBundle;
    /**
     * Number of the last chosen topic; it starts at 1, which matches the first row.
     */
    private int helpType = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the view itself; the view is kept in
        // the inherited parentView field.
        parentView = inflater.inflate(R.layout.fragment_employhelp, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The bound fields are used right after this call, so they must already be bound by the
        // time it returns.
        super.onViewCreated(view, savedInstanceState);
        //标题
        titleCenterTxt.setText("使用帮助");
        //标题按钮
        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.back_img), null, null, null);

        // The fragment itself listens to all six clickable views, so every tap ends up in onClick
        // below.
        titleLeftTxt.setOnClickListener(this);

        mHowParkFee.setOnClickListener(this);
        mHowCheckHistory.setOnClickListener(this);
        mHowCheckUserProfile.setOnClickListener(this);
        mHowChangeCarNo.setOnClickListener(this);
        mHowSendSuggest.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Ids that are not listed do nothing beyond super.onClick. For example, tapping
        // how_change_car_no sends helpType 4.
        switch (view.getId()) {
            case R.id.title_left:
                backFragment(this);
                break;
            case R.id.how_park:
                helpType = 1;
                mBundle = new Bundle();
                mBundle.putInt("helpType", 1);
                goFragmentBackRefresh(this, new EmployHelpDetailFragment(), mBundle);
                break;
            case R.id.how_check_history:
                helpType = 2;
                mBundle = new Bundle();
                mBundle.putInt("helpType", 2);
                goFragmentBackRefresh(this, new EmployHelpDetailFragment(), mBundle);
                break;
            case R.id.how_check_user_profile:
                helpType = 3;
                mBundle = new Bundle();
                mBundle.putInt("helpType", 3);
                goFragmentBackRefresh(this, new EmployHelpDetailFragment(), mBundle);
                break;
            case R.id.how_change_car_no:
                helpType = 4;
                mBundle = new Bundle();
                mBundle.putInt("helpType", 4);
                goFragmentBackRefresh(this, new EmployHelpDetailFragment(), mBundle);
                break;
            case R.id.how_send_suggest:
                helpType = 5;
                mBundle = new Bundle();
                mBundle.putInt("helpType", 5);
                goFragmentBackRefresh(this, new EmployHelpDetailFragment(), mBundle);
                break;
        }
    }

}
