/*
 * Registration screen: the user enters a phone number, an SMS code, a password twice and an
 * optional referral code, and ticks the user agreement. onViewCreated sets up the title bar, a
 * 60-second countdown, the click listeners and two response listeners, and onClick sends each tap
 * to its action. The code button sends the phone number through getToSMS, and only a successful
 * reply starts the countdown. The register button runs validate and then registerMethed, and a
 * successful reply closes this screen. Both requests use the response listeners built in
 * onViewCreated, so they rely on it having run first.
 */
package com.quarotro.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.quarotro.customer.R;
import com.quarotro.customer.common.ConstantValue;
import com.quarotro.customer.common.TimeCount;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;
import com.quarotro.customer.utils.ToastUtil;
import com.quarotro.customer.utils.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 注册
 */

public class RegisterFragment extends BaseFragment {
    @Bind(R.id.title_center)
    TextView titleCenterTxt;//标题文本
    @Bind(R.id.title_left)
    TextView titleLeftTxt;//标题文本
    @Bind(R.id.register_phone_txt)
    EditText phoneEdt;//手机号
    @Bind(R.id.register_code_txt)
    EditText codeEdt;//验证码
    @Bind(R.id.register_psd_txt)
    EditText psdEdt;//密码
    @Bind(R.id.register_psd_txt_re)
    EditText rePsdEdt;//重复密码
    @Bind(R.id.register_recommend_txt)
    EditText recommendEdt;//推荐码
    @Bind(R.id.register_code_btn)
    Button registerCodeBtn;//获取验证码按钮
    @Bind(R.id.register_btn)
    Button registerBtn;//注册按钮
    @Bind(R.id.register_protocol_txt)
    TextView protocolTxt;//用户协议
    @Bind(R.id.register_protocol_img)
    ImageView protocolImg;//选择按钮
    @Bind(R.id.register_back_txt)
    TextView backTxt;//返回登录

    /**
     * State of the agreement checkbox; it starts true so the box first shows as ticked, and
     * validate refuses to register while it is false.
     */
    private boolean isSelected = true;//选中
    /**
     * Created in onViewCreated and cancelled in onDetach; it drives the wait before a new code can
     * be requested.
     */
    private TimeCount timeCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in the base class field parentView as well as returned, and is not
        // attached here because the container adds it itself.
        parentView = inflater.inflate(R.layout.fragment_register, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleCenterTxt.setText("注册");
        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.back_img), null, null, null);
        titleLeftTxt.setOnClickListener(this);
        // 60000 ms in total with a tick every 1000 ms, so the button counts down about one step
        // per second.
        timeCount = new TimeCount(60000, 1000);
        timeCount.setTimeCountInterface(new TimeCount.TimeCountInterface() {
            @Override
            public void onTick(long mills) {
                registerCodeBtn.setTextColor(context.getResources().getColor(R.color.common_white));
                registerCodeBtn.setEnabled(false);
                // Integer division drops the remainder: 59999 ms left shows "59S", and 999 ms
                // shows "0S".
                registerCodeBtn.setText(mills / 1000 + "S");
                // The phone field is locked while the countdown runs, so the number cannot be
                // changed while a sent code is pending.
                phoneEdt.setEnabled(false);
                registerCodeBtn.setBackgroundDrawable(context.getResources().
                        getDrawable(R.drawable.button_2_shape_corner));
            }

            @Override
            public void onFinish() {
                // Puts the button and the phone field back as they were before the countdown, so a
                // new code can be requested.
                registerCodeBtn.setTextColor(context.getResources().getColor(R.color.common_white));
                registerCodeBtn.setEnabled(true);
                registerCodeBtn.setText("获取验证码");
                phoneEdt.setEnabled(true);
                registerCodeBtn.setBackgroundDrawable(context.getResources().
                        getDrawable(R.drawable.button_1_shape_corner));
            }
        });
        registerCodeBtn.setOnClickListener(this);
        protocolImg.setSelected(isSelected);
        protocolImg.setOnClickListener(this);
        protocolTxt.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        backTxt.setOnClickListener(this);
        mGetSMSOnNext = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // The countdown starts only after the server reports success, so a failed request
                // leaves the button usable at once.
                timeCount.start();
                Toast.makeText(getActivity(), "获取成功", Toast.LENGTH_SHORT).show();
            }
        };
        mGetRegisterOnNext = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                Toast.makeText(getActivity(), "注册成功,请登录", Toast.LENGTH_SHORT).show();
                // Closes this screen after success, so the user goes back to where they came from
                // to log in.
                backFragment(RegisterFragment.this);
            }
        };
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.title_left:
                backFragment(this);
                break;
            case R.id.register_code_btn:
                // Only emptiness is checked here; the number's format is left to the server.
                if (TextUtils.isEmpty(phoneEdt.getText().toString().trim())) {
                    ToastUtil.showShort(context, "请输入手机号");
                    return;
                }
                getToSMS();
                break;
            case R.id.register_protocol_img:
                // Toggles the flag, the same as !isSelected: true becomes false and false becomes
                // true.
                isSelected = !isSelected ? true : false;
                protocolImg.setSelected(isSelected);
                break;
            case R.id.register_protocol_txt:
                goFragment(new ProtocolFragment(), false);
                break;
            case R.id.register_btn:
                // validate shows its own message when it fails, so nothing more is needed here.
                if (validate()) {
                    registerMethed();
                }
                break;
            case R.id.register_back_txt:
                backFragment(this);
                break;
        }
    }

    /**
     * 校验
     *
     * @return 是否通过校验
     */
    private boolean validate() {
        // The checks run in order and the first failure shows its message and stops, so the user
        // sees one problem at a time; true comes back only when every check passes.
        boolean isSave = false;
        if (TextUtils.isEmpty(phoneEdt.getText().toString().trim())) {
            ToastUtil.showShort(context, "请输入手机号");
        } else if (TextUtils.isEmpty(codeEdt.getText())) {
            ToastUtil.showShort(context, "请输入验证码");
        } else if (TextUtils.isEmpty(psdEdt.getText())) {
            ToastUtil.showShort(context, "请输入密码");
        } else if (TextUtils.isEmpty(rePsdEdt.getText())) {
            ToastUtil.showShort(context, "请输入密码");
        } else if (!psdEdt.getText().toString().equals(rePsdEdt.getText().toString())) {
            ToastUtil.showShort(context, "二次密码输入不一致,请重新输入");
        } else if (!TextUtils.isEmpty(recommendEdt.getText()) && recommendEdt.getText().length() != 11) {
            ToastUtil.showShort(context, "请输入正确的推荐码");
        } else if (!isSelected) {
            ToastUtil.showShort(context, "请勾选用户使用协议");
        } else {
            isSave = true;
        }
        return isSave;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelling stops further ticks, so the countdown no longer updates this screen's views
        // after it is detached.
        timeCount.cancel();
    }

    /**
     * 获取验证码
     */
    private void getRegisterCode() {
        // Posts the phone number under "mobilePhone" with the REGISTER_CODE action; success starts
        // the countdown and an error shows the server's message.
        Map<String, Object> params = new HashMap<>();
        params.put("mobilePhone", phoneEdt.getText().toString());
        volleyUtils.postWithProgress("https://parking-server.example/app/execute.do", ConstantValue.REGISTER_CODE, params, new VolleyUtils.RespListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject respObj) {
                timeCount.start();
            }

            @Override
            public void onError(String errStr) {
                ToastUtil.showShort(context, errStr);
            }
        });
    }

    /**
     * 注册
     */
    private void save() {
        // Posts phone, password and code as typed, untrimmed, and adds "referAccount" only when
        // the trimmed referral code is not empty.
        Map<String, Object> params = new HashMap<>();
        params.put("account", phoneEdt.getText().toString());
        params.put("password", psdEdt.getText().toString());
        if (!TextUtils.isEmpty(recommendEdt.getText().toString().trim())) {
            params.put("referAccount", recommendEdt.getText().toString().trim());
        }
        params.put("verifyCode", codeEdt.getText().toString());
        volleyUtils.postWithProgress("https://parking-server.example/app/execute.do", ConstantValue.REGISTER, params, new VolleyUtils.RespListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject respObj) {
                ToastUtil.showShort(context, "注册成功,请登录!");
                backFragment(RegisterFragment.this);
            }

            @Override
            public void onError(String errStr) {
                ToastUtil.showShort(context, errStr);
            }
        });
    }

    /**
     * Both are null until onViewCreated assigns them, and the request methods below hand them on.
     */
    private SubscriberOnNextListener mGetSMSOnNext;
    private SubscriberOnNextListener mGetRegisterOnNext;

    /**
     * Sends the trimmed phone number together with a fixed second string, which is passed on
     * unchanged.
     */
    public void getToSMS() {
        HttpMethods.getInstance().getToSMS(new ProgressSubscriber<>(mGetSMSOnNext, getActivity(), true),
                phoneEdt.getText().toString().trim(), "SMS_36245221");
    }

    /**
     * Sends trimmed phone, password and code, and the referral code when one is entered.
     */
    private void registerMethed() {
        // All four values are trimmed before they are sent, and null rather than an empty string
        // stands for a missing referral code.
        HttpMethods.getInstance().getRegister(new ProgressSubscriber<>(mGetRegisterOnNext, getActivity(), true),
                phoneEdt.getText().toString().trim(),
                psdEdt.getText().toString().trim(),
                codeEdt.getText().toString().trim(),
                TextUtils.isEmpty(recommendEdt.getText().toString().trim()) ? null : recommendEdt.getText().toString().trim());

    }


}
