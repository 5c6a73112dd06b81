/*
 * Lets the user enter a seven-character car license and submit it to bind the car. Tapping the
 * front view builds a keyboard helper over the seven input boxes and shows it. A broadcast
 * receiver, registered while the view exists, listens for the completed-input action, copies the
 * license extra into the license field, enables the bind button and hides the keyboard. The bind
 * button checks that license is exactly seven characters and then sends it through HttpMethods,
 * and the success listener shows a toast and leaves the fragment.
 */
package com.quarotro.customer.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.quarotro.customer.R;
import com.quarotro.customer.activity.BindCarNumActivity;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;
import com.quarotro.customer.utils.LogUtils;
import com.quarotro.customer.utils.ToastUtil;
import com.quarotro.customer.widget.LicenseKeyboardUtil;

public class BindCarNumFragment extends BaseFragment {
    /**
     * Aliased from BindCarNumActivity so the action and extra key used here are the same strings
     * that activity defines.
     */
    public static final String INPUT_LICENSE_COMPLETE = BindCarNumActivity.INPUT_LICENSE_COMPLETE;
    public static final String INPUT_LICENSE_KEY = BindCarNumActivity.INPUT_LICENSE_KEY;
    @Bind(R.id.title_center)
    TextView titleCenterTxt;
    @Bind(R.id.title_left)
    TextView titleLeftTxt;
    @Bind(R.id.unbind_car_lyt)
    LinearLayout unbindCarLyt;
    @Bind(R.id.bind_car_btn)
    Button bindCarBtn;
    @Bind(R.id.bind_car_txt)
    TextView bindCarTxt;
    @Bind(R.id.et_car_license_inputbox1)
    EditText mInputBox1;
    @Bind(R.id.et_car_license_inputbox2)
    EditText mInputBox2;
    @Bind(R.id.et_car_license_inputbox3)
    EditText mInputBox3;
    @Bind(R.id.et_car_license_inputbox4)
    EditText mInputBox4;
    @Bind(R.id.et_car_license_inputbox5)
    EditText mInputBox5;
    @Bind(R.id.et_car_license_inputbox6)
    EditText mInputBox6;
    @Bind(R.id.et_car_license_inputbox7)
    EditText mInputBox7;
    @Bind(R.id.ll_license_input_boxes_content)
    LinearLayout mInputLayout;
    @Bind(R.id.front_view)
    TextView mFrontView;
    private BroadcastReceiver mReceiver;
    /**
     * Null until the front view is first tapped; the receiver only enables the button and hides
     * the keyboard when it is set.
     */
    private LicenseKeyboardUtil keyboardUtil;
    private SubscriberOnNextListener mGetBindCarNum;
    /**
     * Written only by the receiver and read by validate and the bind call; it stays empty until a
     * broadcast arrives, so validate fails until then.
     */
    private String license = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, which the fragment framework does itself;
        // the result is kept in parentView.
        parentView = inflater.inflate(R.layout.fragment_bind_car, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleCenterTxt.setText(context.getResources().getString(R.string.title_bind_car));
        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.back_img), null, null, null);
        titleLeftTxt.setOnClickListener(this);
        bindCarBtn.setOnClickListener(this);
        mInputLayout.requestFocus();
        mInputLayout.setOnClickListener(this);
        mFrontView.setOnClickListener(this);
        mGetBindCarNum = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String args) {
                Toast.makeText(context, "绑定成功", Toast.LENGTH_SHORT).show();
                backFragment(BindCarNumFragment.this);
            }
        };
        IntentFilter finishFilter = new IntentFilter(INPUT_LICENSE_COMPLETE);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                license = intent.getStringExtra(INPUT_LICENSE_KEY);
                // license is overwritten before this test, so a broadcast with an empty extra
                // replaces any earlier license but leaves the button as it was.
                if (null != license && license.length() > 0 && keyboardUtil != null) {
                    bindCarBtn.setEnabled(true);
                    bindCarBtn.setBackgroundResource(R.drawable.button_shape_corner);
                    keyboardUtil.hideKeyboard();
                }
            }
        };
        // Registered on every view creation and unregistered in onDestroyView, so the two calls
        // stay paired across the fragment lifecycle.
        context.registerReceiver(mReceiver, finishFilter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context.unregisterReceiver(mReceiver);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.title_left:
                backFragment(this);
                break;
            case R.id.front_view:
                // A new helper is created on every tap over the same seven boxes, in numbered
                // order, then cleared and shown in that order.
                keyboardUtil = null;
                keyboardUtil = new LicenseKeyboardUtil(getActivity(), new EditText[]{mInputBox1, mInputBox2,
                        mInputBox3, mInputBox4, mInputBox5, mInputBox6, mInputBox7});
                keyboardUtil.clearKeyboard();
                keyboardUtil.showKeyboard();
                break;
            case R.id.bind_car_btn:
                if (validate()) {
                    getToBindCarNum(license);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 验证输入内容是否合法
     */
    private boolean validate() {
        LogUtils.debug("gridPasswordView.getPassWord() is " + license);
        // Length counts Java chars, so a seven-character license with a leading Chinese character
        // passes, while six characters or the empty default show a toast and return false.
        if (license.length() != 7) {
            ToastUtil.showShort(context, "请输入正确的车牌");
            return false;
        }
        return true;
    }

    /**
     * mGetBindCarNum is handed to a ProgressSubscriber along with the hosting activity; it is
     * created in onViewCreated, so this call is only valid once the view exists.
     */
    public void getToBindCarNum(String carNum) {
        HttpMethods.getInstance().getToBindCarNum(new ProgressSubscriber(mGetBindCarNum, getActivity(), true)
                , carNum);
    }
}
