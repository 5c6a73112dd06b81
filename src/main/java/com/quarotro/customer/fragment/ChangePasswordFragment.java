/*
 * Lets the user change their password and then forces a fresh login. Tapping confirm runs
 * validate, and only if it passes does getToUpdatePsd send the old and new passwords through
 * HttpMethods. The success listener created in onViewCreated clears the stored password in the
 * app-wide user JSON, leaves this fragment, opens LoginActivity and finishes the hosting activity.
 * The title's left text acts as a back button.
 */
package com.quarotro.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.quarotro.customer.App;
import com.quarotro.customer.R;
import com.quarotro.customer.activity.LoginActivity;
import com.quarotro.customer.bean.UserInfo;
import com.quarotro.customer.common.ConstantValue;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;
import com.quarotro.customer.utils.ToastUtil;
import com.quarotro.customer.utils.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordFragment extends BaseFragment {
    @Bind(R.id.title_center)
    TextView titleCenterTxt;
    @Bind(R.id.title_left)
    TextView titleLeftTxt;
    @Bind(R.id.change_password_confirm_btn)
    Button confirmBtn;
    @Bind(R.id.change_password_origin_txt)
    EditText originPsdEdt;
    @Bind(R.id.change_password_new_txt)
    EditText newPsdEdt;
    @Bind(R.id.change_password_confirm_txt)
    EditText confirmPsdEdt;
    /**
     * Built in onViewCreated; getToUpdatePsd hands it to a ProgressSubscriber, so it must exist
     * before the confirm button is used.
     */
    private SubscriberOnNextListener mGetToUpdatePsd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_change_password, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleCenterTxt.setText("修改密码");
        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.back_img), null, null, null);
        titleLeftTxt.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        mGetToUpdatePsd = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String args) {
                Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                // The user JSON round-trips through Gson as a UserInfo so that only the password
                // changes: fastjson text becomes a UserInfo, its password is set to empty, and the
                // result is parsed back into fastjson for App.
                JSONObject jsonObject = App.getInstance().getUserJson();
                UserInfo userInfo = gson.fromJson(jsonObject.toJSONString(), UserInfo.class);
                userInfo.setPassword("");
                App.getInstance().setUserJson(JSONObject.parseObject(gson.toJson(userInfo)));
                // After popping this fragment, it opens LoginActivity and finishes the current
                // activity, so the user lands on the login screen instead of returning here.
                backFragment(ChangePasswordFragment.this);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }
        };
    }

    /**
     * Only the confirm button triggers a request; the left title text pops the fragment without
     * sending anything.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.title_left:
                backFragment(this);
                break;
            case R.id.change_password_confirm_btn:
                if (validate()) {
                    getToUpdatePsd();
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
        // Checks run in a fixed order and only the first failure is shown: old, new, then confirm
        // must be non-empty, and then confirm must equal new.
        if (TextUtils.isEmpty(originPsdEdt.getText())) {
            ToastUtil.showShort(context, "密码不能为空");
        } else if (TextUtils.isEmpty(newPsdEdt.getText())) {
            ToastUtil.showShort(context, "新密码不能为空");
        } else if (TextUtils.isEmpty(confirmPsdEdt.getText())) {
            ToastUtil.showShort(context, "确认密码不能为空");
        } else if (!confirmPsdEdt.getText().toString().equals(newPsdEdt.getText().toString())) {
            ToastUtil.showShort(context, "二次密码输入不一致,请重新输入");
        } else {
            return true;
        }
        return false;
    }

    private void save() {
        Map<String, Object> params = new HashMap<>();
        params.put("passwordOld", originPsdEdt.getText().toString());
        params.put("passwordNew", newPsdEdt.getText().toString());
        volleyUtils.postWithProgress("https://api.example/app/execute.do", ConstantValue.CHANGE_PASSWORD, params, new VolleyUtils.RespListener<org.json.JSONObject>() {
            @Override
            public void onSuccess(org.json.JSONObject response) {
                ToastUtil.showShort(context, "密码修改成功!");
                JSONObject jsonObject = App.getInstance().getUserJson();
                UserInfo userInfo = gson.fromJson(jsonObject.toJSONString(), UserInfo.class);
                userInfo.setPassword(newPsdEdt.getText().toString());
                App.getInstance().setUserJson(JSONObject.parseObject(gson.toJson(userInfo)));
                backFragment(ChangePasswordFragment.this);
            }

            @Override
            public void onError(String error) {
                ToastUtil.showShort(context, error);
            }
        });
    }

    /**
     * Reads both fields at call time, after validate has confirmed they are non-empty; the confirm
     * field is not sent because it already equals the new one.
     */
    public void getToUpdatePsd() {
        HttpMethods.getInstance().getUpDatePsd(new ProgressSubscriber(mGetToUpdatePsd, getActivity(), true)
                , originPsdEdt.getText().toString(), newPsdEdt.getText().toString());
    }
}
