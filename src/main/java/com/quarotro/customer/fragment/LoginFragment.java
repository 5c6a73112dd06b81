/*
 * Runs the login screen. Two text watchers keep one flag per field for "has text" and use those
 * flags to show each clear button and to colour the login button grey or red. A valid tap sends
 * the trimmed phone and password through HttpMethods. On a reply, the credentials are saved as
 * JSON in App, the app opens either the plate-binding screen or the main screen, and then the push
 * id is registered. The stored JSON also pre-fills the phone field. If that JSON is empty,
 * onResume shows LoginPromotionDialogFragment, whose answer comes back through onActivityResult
 * and can open RegisterFragment.
 */
package com.quarotro.customer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.quarotro.customer.App;
import com.quarotro.customer.AppManager;
import com.quarotro.customer.R;
import com.quarotro.customer.activity.BindCarNumActivity;
import com.quarotro.customer.activity.MainActivity;
import com.quarotro.customer.bean.UserInfo;
import com.quarotro.customer.common.ConstantValue;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;
import com.quarotro.customer.utils.ToastUtil;

/**
 * 登录
 */
public class LoginFragment extends BaseFragment {

    @Bind(R.id.title_center)
    TextView titleCenterTxt;
    @Bind(R.id.login_phone_edt)
    EditText phoneEdt;
    @Bind(R.id.login_phone_delete_lyt)
    RelativeLayout phoneDeleteLyt;
    @Bind(R.id.login_psd_edt)
    EditText psdEdt;
    @Bind(R.id.login_psd_delete_lyt)
    RelativeLayout psdDeleteLyt;
    @Bind(R.id.login_forget_txt)
    TextView forgetPsdTxt;
    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.login_register_txt)
    TextView registerPsdTxt;
    //用户名是否有输入
    private boolean mIsPhoneInText = false;
    //密码是否有输入
    private boolean mIsPwdInText = false;

    /**
     * Handles the login reply. It is built in onViewCreated, so getLogin relies on the view having
     * been created first.
     */
    private SubscriberOnNextListener getToLoginOnNext;
    /**
     * Handles the push-id reply; its onNext does nothing with the reply.
     */
    private SubscriberOnNextListener mJPushId;

    /**
     * Read once in onViewCreated. It also decides in onResume whether the promotion dialog
     * appears, and it is not reloaded after a login here.
     */
    private JSONObject userInfo = null;  //用户数据

    /**
     * Only a result delivered to onActivityResult sets this. A dialog closed any other way leaves
     * it false, so the next onResume shows the dialog again.
     */
    private boolean isDisplay = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_login, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleCenterTxt.setText("登录");
        // Recomputes on every edit, so a pasted value and a value set by setText are handled the
        // same way as typing.
        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown first and hidden again straight away when the text
                // turns out to be empty.
                phoneDeleteLyt.setVisibility(View.VISIBLE);
                if (editable.length() == 0) {
                    phoneDeleteLyt.setVisibility(View.GONE);
                    mIsPhoneInText = false;
                    // Either field being empty makes the button grey. For example, with both
                    // filled the button is red, and clearing the phone turns it grey.
                    loginBtn.setBackgroundColor(context.getResources().getColor(R.color.color_858585));
                } else {
                    mIsPhoneInText = true;
                }

                // Red only when both flags are true. The button stays clickable while grey, and
                // validate does the real check.
                if (mIsPhoneInText && mIsPwdInText) {
                    loginBtn.setBackgroundColor(context.getResources().getColor(R.color.color_e76857));
                }
            }
        });

        // Mirrors the phone watcher, using mIsPwdInText and the password clear button.
        psdEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                psdDeleteLyt.setVisibility(View.VISIBLE);
                if (editable.length() == 0) {
                    psdDeleteLyt.setVisibility(View.GONE);
                    mIsPwdInText = false;
                    loginBtn.setBackgroundColor(context.getResources().getColor(R.color.color_858585));
                } else {
                    mIsPwdInText = true;
                }

                if (mIsPhoneInText && mIsPwdInText) {
                    loginBtn.setBackgroundColor(context.getResources().getColor(R.color.color_e76857));
                }
            }
        });

        //回填上次登录的手机号
        userInfo = App.getInstance().getUserJson();
        // Pre-filling through setText fires the phone watcher, which sets mIsPhoneInText and shows
        // the phone clear button.
        if (userInfo != null && !userInfo.isEmpty()) {
            phoneEdt.setText(userInfo.getString("loginName"));
        }

        forgetPsdTxt.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        registerPsdTxt.setOnClickListener(this);
        phoneDeleteLyt.setOnClickListener(this);
        psdDeleteLyt.setOnClickListener(this);

        // Runs after the pre-fill. The password is still empty at this point, so the button starts
        // grey in every case.
        loginBtn.setBackgroundColor(context.getResources().getColor(R.color.color_858585));

        //登录
        getToLoginOnNext = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String args) {
                // This exact reply sends the user to plate binding without closing the host
                // activity. Any other reply opens MainActivity and finishes the host through
                // AppManager.
                if (args.equals("NULL_BOUND_PLATE_NUMBER")) {
                    UserInfo user = new UserInfo();
                    user.setLoginName(phoneEdt.getText().toString().trim());
                    user.setPassword(psdEdt.getText().toString().trim());

                    // Overwrites the stored user JSON. This is what onViewCreated reads back next
                    // time to pre-fill the phone number.
                    App.getInstance().setUserJson(JSONObject.parseObject(gson.toJson(user)));
                    startActivity(new Intent(getActivity(), BindCarNumActivity.class));
                } else {
                    UserInfo user = new UserInfo();
                    user.setLoginName(phoneEdt.getText().toString().trim());
                    user.setPassword(psdEdt.getText().toString().trim());

                    App.getInstance().setUserJson(JSONObject.parseObject(gson.toJson(user)));
                    startActivity(new Intent(getActivity(), MainActivity.class));

                    AppManager.getInstance().finishActivity(getActivity());
                }
                // Runs after either branch, once the next screen has been started.
                getToJpushId();
            }
        };
        //注册极光推送id
        mJPushId = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String args) {

            }
        };
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.login_phone_delete_lyt:
                // Clearing fires the watcher, which hides this clear button and greys the login
                // button.
                phoneEdt.getText().clear();
                break;
            case R.id.login_psd_delete_lyt:
                psdEdt.getText().clear();
                break;
            case R.id.login_forget_txt:
                goFragment(new BackPasswordFragment(), false);
                break;
            case R.id.login_btn:
                // A failed check shows a toast and sends no request.
                if (validate()) {
                    getLogin();
                }
                break;
            case R.id.login_register_txt:
                goFragment(new RegisterFragment(), false);
                break;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Shows the dialog only when no user is stored and no dialog result has arrived yet. The
        // target fragment and request code are what let the dialog call back into
        // onActivityResult.
        if ((userInfo == null || userInfo.isEmpty()) && !isDisplay) {
            LoginPromotionDialogFragment loginPromotionDialogFragment = new LoginPromotionDialogFragment();
            loginPromotionDialogFragment.setTargetFragment(this, ConstantValue.ACTIVITY_REQUEST_CODE_LOGIN_PROMOTION);
            loginPromotionDialogFragment.show(getFragmentManager(), "loginPromotion");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Set before the request code is checked, so any result stops the dialog from reappearing.
        isDisplay = true;

        switch (requestCode) {
            case ConstantValue.ACTIVITY_REQUEST_CODE_LOGIN_PROMOTION:
                if (resultCode == Activity.RESULT_OK) {
                    // The dialog always supplies an intent. True means the user chose to register;
                    // false simply stays on this screen.
                    boolean result = data.getBooleanExtra("register", false);
                    if (result) {
                        goFragment(new RegisterFragment(), false);
                    }
                }
                break;
        }

    }

    /**
     * Checks the phone first, then the password, so at most one toast appears. The check uses the
     * untrimmed text.
     */
    private boolean validate() {
        boolean isValid = false;

        if (TextUtils.isEmpty(phoneEdt.getText())) {
            ToastUtil.showShort(context, "请输入手机号码");
        } else if (TextUtils.isEmpty(psdEdt.getText())) {
            ToastUtil.showShort(context, "请输入密码");
        } else {
            isValid = true;
        }
        return isValid;
    }

    //登陆
    private void getLogin() {

        // Sends the trimmed text. The reply arrives in getToLoginOnNext.
        HttpMethods.getInstance().getToLogin(new ProgressSubscriber(getToLoginOnNext, getActivity(), true), phoneEdt.getText().toString().trim(), psdEdt.getText().toString().trim());
    }


    //注册JpushId
    private void getToJpushId() {

        // Sends the registration id held in ConstantValue. The reply goes to mJPushId.
        HttpMethods.getInstance().getToJPushId(new ProgressSubscriber(mJPushId, getActivity(), true), ConstantValue.JPUSH_REGISTER_ID);
    }

}
