/*
 * Shows the signed-in user's account details and lets the user edit the nickname, open the
 * password and car-number screens, or log out. onViewCreated copies the nickname, car number and
 * login name from App's stored user JSON into the views and prepares the logout listener. A
 * nickname edit goes through a dialog fragment whose result reaches onActivityResult.
 * changeNickname then posts the new name and, on success, updates both the label and App's stored
 * JSON. Logout asks for confirmation first, and its listener blanks the stored password before
 * returning to LoginActivity.
 */
package com.quarotro.customer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class UserProfileFragment extends BaseFragment {
    @Bind(R.id.title_center)
    TextView titleCenterTxt;
    @Bind(R.id.title_left)
    TextView titleLeftTxt;
    @Bind(R.id.user_profile_header_lyt)
    RelativeLayout headerLyt;
    @Bind(R.id.user_profile_phone_txt)
    TextView phoneTxt;
    @Bind(R.id.user_profile_nickname_lyt)
    RelativeLayout nicknameLyt;
    @Bind(R.id.user_profile_nickname_txt)
    TextView nicknameTxt;
    @Bind(R.id.user_profile_password_lyt)
    RelativeLayout passwordLyt;
    @Bind(R.id.user_profile_car_lyt)
    RelativeLayout carNumLyt;
    @Bind(R.id.user_profile_car_txt)
    TextView carNumTxt;
    @Bind(R.id.user_profile_btn)
    Button logoutBtn;
    /**
     * Set in onViewCreated and wrapped in a new ProgressSubscriber on each getLogOut call, so it
     * must exist before the logout confirmation can fire.
     */
    private SubscriberOnNextListener mGetLogOut;
    public UserProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.fragment_user_profile, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleCenterTxt.setText("帐号资料");
        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(
                context.getResources().getDrawable(R.drawable.back_img), null, null, null);
        titleLeftTxt.setOnClickListener(this);
        // The nickname is written even when empty. carNumber is only written when non-empty, so a
        // missing car number leaves carNumTxt as it was.
        nicknameTxt.setText(App.getInstance().getUserJson().getString("nickname"));
        if (!TextUtils.isEmpty(App.getInstance().getUserJson().getString("carNumber"))) {
            carNumTxt.setText(App.getInstance().getUserJson().getString("carNumber"));
        }
        headerLyt.setOnClickListener(this);
        nicknameLyt.setOnClickListener(this);
        passwordLyt.setOnClickListener(this);
        carNumLyt.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);
        phoneTxt.setText(App.getInstance().getUserJson().getString("loginName"));
        // Runs after the logout request succeeds. It converts the stored user JSON to UserInfo and
        // back, changing only the password, which becomes "". It then starts LoginActivity and
        // finishes the current activity, so Back does not lead here.
        mGetLogOut=new SubscriberOnNextListener<String>(){

            @Override
            public void onNext(String args) {
                JSONObject jsonObject=App.getInstance().getUserJson();
                UserInfo userInfo=gson.fromJson(jsonObject.toJSONString(), UserInfo.class);
                userInfo.setPassword("");
                App.getInstance().setUserJson(JSONObject.parseObject(gson.toJson(userInfo)));
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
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
            case R.id.user_profile_nickname_lyt:
                CommonInputDialogFragment commonInputDialogFragment = new CommonInputDialogFragment();
                // The current nickname is passed under request only when the label is non-empty;
                // otherwise the dialog receives no arguments at all.
                if (!TextUtils.isEmpty(nicknameTxt.getText())) {
                    Bundle args = new Bundle();
                    args.putString("request", nicknameTxt.getText().toString());
                    commonInputDialogFragment.setArguments(args);
                }
                // Setting this fragment as target with ACTIVITY_REQUEST_CODE_NICKNAME lets a
                // returned result be matched by the check in onActivityResult.
                commonInputDialogFragment.setTargetFragment(this, ConstantValue.ACTIVITY_REQUEST_CODE_NICKNAME);
                commonInputDialogFragment.show(holder.fragmentManager, "commonInputDialogFragment");
                break;
            case R.id.user_profile_password_lyt:
                goFragmentBackRefresh(this, new ChangePasswordFragment());
                break;
            case R.id.user_profile_car_lyt:
                goFragmentBackRefresh(this, new ManageCarNumFragment());
                break;
            case R.id.user_profile_btn:
                // The logout request is sent only from the dialog's confirm click, after the
                // dialog is dismissed.
                dialogUtils.showSelectDialog("你确定要退出蓉易停吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogUtils.dismiss();
                        getLogOut();
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match. The new nickname is then read from the
        // result extra of data.
        if (requestCode == ConstantValue.ACTIVITY_REQUEST_CODE_NICKNAME && resultCode == Activity.RESULT_OK) {
            changeNickname(data.getStringExtra("result"));
        }
    }

    /**
     * The label and App's user JSON change only inside onSuccess. A failed post leaves the old
     * nickname shown and stored, and only toasts the error message.
     */
    private void changeNickname(final String nickname) {
        Map<String, Object> params = new HashMap<>();
        params.put("nick", nickname);
        volleyUtils.postWithProgress("https://parking-service.example/app/execute.do", ConstantValue.CHANGE_NICKNAME, params, new VolleyUtils.RespListener<org.json.JSONObject>() {
            @Override
            public void onSuccess(org.json.JSONObject response) {
                nicknameTxt.setText(nickname);
                // Round-tripping through UserInfo rebuilds the stored JSON from that class's
                // fields, with only the nickname replaced.
                JSONObject jsonObject = App.getInstance().getUserJson();
                UserInfo userInfo = gson.fromJson(jsonObject.toJSONString(), UserInfo.class);
                userInfo.setNickname(nickname);
                App.getInstance().setUserJson(JSONObject.parseObject(gson.toJson(userInfo)));
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
            }
        });
    }

    /**
     * Each call creates a new ProgressSubscriber around mGetLogOut with the current activity, so
     * it must not run before onViewCreated has set that listener.
     */
    public void getLogOut(){
        HttpMethods.getInstance().getLogOut(new ProgressSubscriber<String>(mGetLogOut, getActivity(), true));
    }
}
