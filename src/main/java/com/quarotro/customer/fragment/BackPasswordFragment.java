/*
 * Screen for resetting a forgotten password by phone: the user requests an SMS code, then submits
 * the phone, the code and a new password typed twice. onViewCreated sets up a TimeCount that locks
 * the code button and phone field, and builds two success listeners; onClick routes the three
 * clickable views. A code request goes through getToSMS, whose listener starts the countdown. A
 * submit must pass validate and validateReset before findPsd runs; its listener blanks the stored
 * credentials and replaces the whole back stack with LoginFragment.
 */
package com.quarotro.customer.fragment;

import android.graphics.drawable.Drawable;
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
import com.quarotro.customer.bean.UserInfo;
import com.quarotro.customer.common.ConstantValue;
import com.quarotro.customer.common.TimeCount;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;
import com.quarotro.customer.utils.ToastUtil;
import com.quarotro.customer.utils.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class BackPasswordFragment extends BaseFragment {

    /**
     * Success callbacks built in onViewCreated and passed to ProgressSubscriber by getToSMS and
     * findPsd; they are null until the view has been created.
     */
    private SubscriberOnNextListener mGetBackPsdOnNext,mGetToFindPsd;

    @Bind(R.id.title_center)
    TextView titleCenterTxt;

    @Bind(R.id.title_left)
    TextView titleLeftTxt;

    @Bind(R.id.backpsd_phone_txt)
    EditText phoneEdt;

    @Bind(R.id.backpsd_code_txt)
    EditText codeEdt;

    @Bind(R.id.backpsd_code_btn)
    Button codeBtn;

    @Bind(R.id.backpsd_btn)
    Button confirmBtn;

    /**
     * Created in onViewCreated; cancelled by the back button and in onDetach.
     */
    private TimeCount timeCount;

    @Bind(R.id.new_psd_1)
    EditText mNewPsd;
    @Bind(R.id.new_psd_2)
    EditText mReNewPsd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is kept in parentView because BaseFragment.onViewCreated binds the @Bind
        // fields from that field, not from the view argument.
        parentView = inflater.inflate(R.layout.fragment_back_psd, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must stay first: the super call performs the ButterKnife binding, and every line below
        // dereferences the bound fields.
        super.onViewCreated(view, savedInstanceState);
        titleCenterTxt.setText("找回密码");

        timeCount=new TimeCount(60000L, 1000L);
        timeCount.setTimeCountInterface(new TimeCount.TimeCountInterface() {
            @Override
            public void onTick(long mills) {
                // Each tick disables the code button and the phone field, so the number cannot
                // change while a code is pending. The label shows whole seconds: integer division
                // turns 59400 into 59S.
                codeBtn.setTextColor(context.getResources().getColor(R.color.common_white));
                codeBtn.setEnabled(false);
                codeBtn.setText(mills/1000+"S");
                phoneEdt.setEnabled(false);
                codeBtn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_2_shape_corner));
            }

            @Override
            public void onFinish() {
                // Restores the enabled state, the default label and the first button background,
                // so a new code can be requested.
                codeBtn.setTextColor(context.getResources().getColor(R.color.common_white));
                codeBtn.setEnabled(true);
                codeBtn.setText("获取验证码");
                phoneEdt.setEnabled(true);
                codeBtn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_1_shape_corner));
            }
        });

        Drawable backDrawable = context.getResources().getDrawable(R.drawable.back_img);
        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(backDrawable,null,null,null);
        titleLeftTxt.setOnClickListener(this);
        codeBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        //找回密码发送短信
        mGetBackPsdOnNext= new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String args) {
                // The countdown starts only when this success callback runs, so a request that
                // never reaches onNext leaves the button usable.
                timeCount.start();
                Toast.makeText(getActivity(),"获取成功",Toast.LENGTH_SHORT).show();
            }
        };

        //修改新密码
        mGetToFindPsd=new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String agrs) {
                // Saves a UserInfo with a blank login name and password as the app's user JSON,
                // serialised with gson and reparsed with fastjson. This replaces any stored
                // credentials.
                UserInfo userInfo=new UserInfo();
                ToastUtil.showShort(context,"密码修改成功,请登录!");
                userInfo.setLoginName("");
                userInfo.setPassword("");
                App.getInstance().setUserJson(JSONObject.parseObject(gson.toJson(userInfo)));
                // Empties the back stack before adding LoginFragment, so this screen is not left
                // underneath it.
                goFragmentNoBackStack( new LoginFragment());
            }
        };
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.title_left:
                // Stops the countdown before leaving, so its callbacks no longer change this
                // screen's views.
                timeCount.cancel();
                // Passing this removes the fragment in its own transaction before the back stack
                // is popped.
                backFragment(this);
                break;

            case R.id.backpsd_code_btn:
                // Only emptiness is checked, after trimming: a phone of three spaces is rejected,
                // and any other text is requested as typed.
                if (TextUtils.isEmpty(phoneEdt.getText().toString().trim())) {
                    ToastUtil.showShort(context,"请输入手机号");
                }else{
                    getToSMS();
                }
                break;

            case R.id.backpsd_btn:
                // && short-circuits, so the checks run in order (phone, code, new password,
                // confirmation, match) and at most one toast appears.
                if (validate()&&validateReset()) {
                   findPsd();
                }

                break;
        }
    }

    /**
     * Checks, in order, an empty new password, an empty confirmation and a mismatch; only the
     * first failure is toasted. The comparison is exact with no trimming, so "abc" and "abc "
     * differ.
     */
    private boolean validateReset(){
        boolean valid = true;
        if (TextUtils.isEmpty(mNewPsd.getText())) {
            ToastUtil.showShort(context, "密码不能为空");
            valid = false;
        } else  if(TextUtils.isEmpty(mReNewPsd.getText())){
            ToastUtil.showShort(context, "确认密码不能为空");
            valid = false;
        }else if(!mReNewPsd.getText().toString().equals(mNewPsd.getText().toString())){
            ToastUtil.showShort(context, "二次密码输入不一致,请重新输入");
            valid = false;
        }

        return valid;
    }

    @Override
    public void onDetach() {
        // Cancels a running countdown when the fragment leaves its activity.
        super.onDetach();
        timeCount.cancel();
    }

    private boolean validate() {
        boolean valid = true;
        // The phone is trimmed before its empty check but the code is not, so a code made only of
        // spaces passes here.
        if (TextUtils.isEmpty(phoneEdt.getText().toString().trim())) {
            ToastUtil.showShort(context, "手机号不能为空");
            valid = false;
        } else if (TextUtils.isEmpty(codeEdt.getText())) {
            ToastUtil.showShort(context, "验证码不能为空");
            valid = false;
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Posts the phone number without a progress dialog. On success it stores the returned
     * sessionId as the user id with blank credentials. If sessionId is absent, the JSONException
     * is only printed and the countdown still starts.
     */
    private void getValidateCode() {

        Map<String,Object> params=new HashMap<>();
        params.put("mobilePhone",phoneEdt.getText().toString());
        volleyUtils.postNoProgress("https://parking.example/service/app/execute.do", ConstantValue.GET_VALIDATE_CODE, params, new VolleyUtils.RespListener<org.json.JSONObject>() {
                    @Override
                    public void onSuccess(org.json.JSONObject response) {
                        UserInfo userInfo=new UserInfo();
                        try {
                            userInfo.setId(response.getString("sessionId"));
                            userInfo.setLoginName("");
                            userInfo.setPassword("");
                            App.getInstance().setUserJson(JSONObject.parseObject(gson.toJson(userInfo)));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        timeCount.start();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.showShort(context, error);
                    }
                }
        );
    }




    private void save() {

    }

    /**
     * Sends the trimmed phone with a fixed template identifier; the ProgressSubscriber reports
     * success to mGetBackPsdOnNext, which starts the countdown.
     */
    public void getToSMS() {
        HttpMethods.getInstance().getToSMS(
                new ProgressSubscriber<String>(mGetBackPsdOnNext,getActivity(),false),phoneEdt.getText().toString().trim(), "SMS_53785218");
    }
    /**
     * Only mNewPsd is sent, because validateReset has already required mReNewPsd to match it. The
     * password and code go untrimmed, along with a fixed "1".
     */
    private void findPsd(){
        // The phone is trimmed as getToSMS trims it, so both requests carry the same number.
        HttpMethods.getInstance().getToFindPsd(new ProgressSubscriber<String>(mGetToFindPsd,getActivity(),true),phoneEdt.getText().toString().trim(),mNewPsd.getText().toString(),
                codeEdt.getText().toString(),"1");
    }
}
