/*
 * Lets the user enter a seven-character vehicle license on a custom keyboard and bind it to the
 * account, or skip binding. Tapping the front view creates a keyboard helper over seven input
 * boxes. When input is complete, a broadcast carrying the license text enables the bind button and
 * hides the keyboard. The bind button checks the length and sends the license through HttpMethods;
 * on success the app opens MainActivity and closes both the login screen and this one.
 */
package com.quarotro.customer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quarotro.customer.AppManager;
import com.quarotro.customer.R;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;
import com.quarotro.customer.utils.LogUtils;
import com.quarotro.customer.utils.ToastUtil;
import com.quarotro.customer.widget.LicenseKeyboardUtil;

public class BindCarNumActivity extends BaseActivity {

    @Bind(R.id.title_center)
    TextView titleCenterTxt;
    @Bind(R.id.title_left)
    TextView titleLeftTxt;
    @Bind(R.id.jump_next_tv)
    TextView mJumpBtn;
    @Bind(R.id.unbind_car_lyt)
    LinearLayout unbindCarLyt;
    @Bind(R.id.bind_car_btn)
    Button bindCarBtn;

    //车牌号码控件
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

    /**
     * Rebuilt on every front view tap and null until the first one; the receiver ignores
     * completion broadcasts while it is null.
     */
    private LicenseKeyboardUtil keyboardUtil;

    //返回的车牌号信息
    private String license = "";

    /**
     * The receiver filters on this action and reads the license from the extra stored under
     * INPUT_LICENSE_KEY.
     */
    public static final String INPUT_LICENSE_COMPLETE = "me.kevingo.licensekeyboard.input.comp";
    public static final String INPUT_LICENSE_KEY = "LICENSE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_bind_car);
        ButterKnife.bind(this);
        // Registers with AppManager, the same registry used below to look up and finish
        // LoginActivity.
        AppManager.getInstance().addActivity(this);
        //Init View
        titleCenterTxt.setText(getResources().getString(R.string.title_bind_car));
        Drawable drawable = this.getResources().getDrawable(R.drawable.back_img);
        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        titleLeftTxt.setOnClickListener(this);
        mJumpBtn.setVisibility(View.VISIBLE);
        mJumpBtn.setOnClickListener(this);
        bindCarBtn.setOnClickListener(this);
        // mInputLayout has no case in onClick, so its taps reach only the base class handler.
        mInputLayout.setOnClickListener(this);
        mFrontView.setOnClickListener(this);
        Toast.makeText(this,"请绑定车牌",Toast.LENGTH_SHORT).show();

        // Assigned here before any click can reach getToBindCarNum, which wraps this listener. Its
        // onNext ignores the response text and only shows a toast and navigates.
        mGetBindCarNum = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String res) {
                Toast.makeText(context, "绑定成功", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(BindCarNumActivity.this, MainActivity.class));
                AppManager.getInstance().finishActivity(AppManager.getActivity(LoginActivity.class));
                finish();
            }
        };

        IntentFilter iFilter = new IntentFilter(INPUT_LICENSE_COMPLETE);
        mReceiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {

                license = intent.getStringExtra(INPUT_LICENSE_KEY);

                // Null or empty extras, and broadcasts that arrive before the keyboard was first
                // opened, are ignored and leave the button unchanged.
                if (license != null && license.length() > 0 && keyboardUtil != null) {
                    //输入完成
                    bindCarBtn.setEnabled(true);
                    bindCarBtn.setBackgroundResource(R.drawable.button_shape_corner);
                    keyboardUtil.hideKeyboard();
                }
            }
        };
        registerReceiver( mReceiver, iFilter );
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; unregistering a receiver that was never
        // registered throws, so the two calls must stay together.
        unregisterReceiver(mReceiver);
    }

    @Override
    public void onClick(View v) {
        // BaseActivity handles the click first, then this method dispatches on the view ID.
        super.onClick(v);
        switch (v.getId()){
            case R.id.title_left:
                finish();
                break;
            case R.id.front_view:
                //车牌键盘
                keyboardUtil = new LicenseKeyboardUtil(this,new EditText[]{
                        mInputBox1,
                        mInputBox2,
                        mInputBox3,
                        mInputBox4,
                        mInputBox5,
                        mInputBox6,
                        mInputBox7
                });
                // Each tap builds a new helper over the same seven boxes in order, then clears and
                // shows it.
                keyboardUtil.clearKeyboard();
                keyboardUtil.showKeyboard();
                break;
            case R.id.bind_car_btn:
                // An invalid license only shows the toast from validate and sends no request.
                if (validate()) {
                    getToBindCarNum(license);
                }
                break;
            case R.id.jump_next_tv:
                //跳过绑定
                AppManager.getInstance().finishActivity(AppManager.getActivity(LoginActivity.class));
                startActivity(new Intent(this,MainActivity.class));
                finish();
            default:
                break;
        }
    }

    /**
     * Passes only when license is non-null and exactly 7 characters long. For example, a
     * 6-character value gives length 6 != 7, so ret becomes false and the toast appears.
     */
    private boolean validate() {
        boolean ret = true;
        LogUtils.debug("gridPasswordView.getPassWord() is "+license);
        if (license == null || license.length() != 7) {
            ret = false;
            ToastUtil.showShort(context, "请输入正确的车牌");
        }
        return ret;
    }

    /**
     * Raw type, so the String type argument from the anonymous listener is not checked where it is
     * passed on.
     */
    private SubscriberOnNextListener mGetBindCarNum;

    /**
     * 绑定车牌号
     * @param carNum
     */
    public void getToBindCarNum(String carNum) {
        // Returns at once; the bind result arrives later through mGetBindCarNum, delivered by the
        // ProgressSubscriber built from that listener, this activity and true.
        HttpMethods.getInstance().getToBindCarNum(new ProgressSubscriber(mGetBindCarNum, this,true), carNum);
    }

    //接收完成广播
    private BroadcastReceiver mReceiver;
}
