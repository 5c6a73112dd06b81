/*
 * Lets the user top up a wallet balance. An amount comes from one of three preset buttons or the
 * edit field, a payment channel comes from two toggles of which at most one is on, and the confirm
 * button sends a recharge request through HttpMethods. The server's reply goes to the matching
 * channel: an order string is handed to Pay along with mHandler, whose SDK_PAY_FLAG messages
 * become a toast, while a WxBean becomes a WxPay request. A TextWatcher keeps the preset
 * highlights in step with the edit text, and mPayType carries the chosen channel from the toggles
 * to the confirm step.
 */
package com.quarotro.customer.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quarotro.customer.AppManager;
import com.quarotro.customer.R;
import com.quarotro.customer.bean.WxBean;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;
import com.quarotro.customer.utils.SystemBarTintManager;
import com.quarotro.customer.utils.alipayutils.Pay;
import com.quarotro.customer.utils.alipayutils.PayResult;
import com.quarotro.customer.utils.wxpay.WxPay;

public class WalletAndPayActivity extends BaseActivity {

    @Bind(R.id.wallet_check_20yuan)
    TextView m20Yuan;
    @Bind(R.id.wallet_check_50yuan)
    TextView m50Yuan;
    @Bind(R.id.wallet_check_100yuan)
    TextView m100Yuan;
    @Bind(R.id.wallet_wachat_checkbox)
    CheckedTextView mWachat;
    @Bind(R.id.wallet_alipay_checkbox)
    CheckedTextView mAlipay;
    @Bind(R.id.wallet_back_button)
    ImageView mBack;
    @Bind(R.id.wallet_okpay_button)
    Button mOkButton;
    @Bind(R.id.wallet_balance_value_tv)
    TextView mBalance;
    @Bind(R.id.wallet_pay_detail_tv)
    TextView mToPayDetailTv;
    @Bind(R.id.wallet_wachat_layout)
    RelativeLayout mWachatLayout;
    @Bind(R.id.wallet_alipay_layout)
    RelativeLayout mAlipayLayout;
    @Bind(R.id.wallet_edittext)
    EditText mWalletEdit;

    /**
     * Built in onCreate before the first getToBalance call, since getToBalance wraps whatever this
     * field holds in a new ProgressSubscriber each time.
     */
    private SubscriberOnNextListener getToBalance;
    /**
     * Receives the Alipay order string for a recharge sent with pay type "0".
     */
    private SubscriberOnNextListener mGetToRecharge;

    private TextWatcher textWatcher;
    /**
     * Chosen channel: "0" for Alipay, "1" for WeChat, "" after a toggle is switched off, and null
     * until either toggle is first touched. Only "0" and "1" lead to a request.
     */
    private String mPayType;

    /**
     * Holds the WeChat payment request built from the latest server reply; each reply replaces it.
     */
    private WxPay mWxPay;
    private SubscriberOnNextListener mGetToRechargeWX;
    private Intent mIntent;
    /**
     * The only message what value the handler acts on; any other value falls to the default branch
     * and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is cast to String only for SDK_PAY_FLAG, and PayResult parses it
                    // into the status that picks one of three toasts.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(WalletAndPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(WalletAndPayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(WalletAndPayActivity.this, "支付失败,请检查支付宝APP", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_and_pay);
        // ButterKnife.bind needs the layout in place, so it follows setContentView; every @Bind
        // field is null before it.
        ButterKnife.bind(this);
        // Registers with AppManager, which the back button's finishActivity call relies on.
        AppManager.getInstance().addActivity(this);
        //透明状态栏，并着半透明黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.transparent_black_a0);
        }
        // Each clickable view routes to onClick, which switches on the view id. The two checkboxes
        // get no listener, so taps are taken by their surrounding layouts.
        m20Yuan.setOnClickListener(this);
        m50Yuan.setOnClickListener(this);
        m100Yuan.setOnClickListener(this);
        mWachatLayout.setOnClickListener(this);
        mAlipayLayout.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mOkButton.setOnClickListener(this);
        mToPayDetailTv.setOnClickListener(this);

        // Set up before any click can start a recharge. It hands the returned order string to Pay
        // together with mHandler, the handler prepared to read SDK_PAY_FLAG results.
        mGetToRecharge = new SubscriberOnNextListener<String>() {

            @Override
            public void onNext(String OrderString) {
                Pay pay = new Pay(WalletAndPayActivity.this);
                pay.pay(mHandler, OrderString);
            }
        };

        mGetToRechargeWX = new SubscriberOnNextListener<WxBean>() {

            @Override
            public void onNext(WxBean wxBean) {
                // All seven request fields come straight from the server's WxBean, and sendPayReq
                // is called as soon as the request is built.
                mWxPay = new WxPay(WalletAndPayActivity.this, wxBean.getAppid(), wxBean.getPartnerid(), wxBean.getPackageId(),
                        wxBean.getPrepayid(), wxBean.getNonceStr(), wxBean.getTimestamp(), wxBean.getSign());
                mWxPay.sendPayReq();
            }
        };

        getToBalance = new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer integer) {
                // The balance arrives as an integer in hundredths and is shown divided by 100 as a
                // float. For example, 2050 becomes "20.5" and 2000 becomes "20.0".
                mBalance.setText(integer / 100f + "");
            }
        };
        // onResume also calls getToBalance, and on a fresh start it runs right after onCreate.
        getToBalance();

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Highlights follow the exact text only. Typing "20" selects the 20 preset and
                // clears the others, while "020", "20.0" or "25" leave all three unselected.
                if (s.toString().equals("20")) {
                    m20Yuan.setSelected(true);
                } else {
                    m20Yuan.setSelected(false);
                }

                if (s.toString().equals("50")) {
                    m50Yuan.setSelected(true);
                } else {
                    m50Yuan.setSelected(false);
                }

                if (s.toString().equals("100")) {
                    m100Yuan.setSelected(true);
                } else {
                    m100Yuan.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mWalletEdit.addTextChangedListener(textWatcher);
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS exists from API 19; that is why the
        // caller checks KITKAT.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets only the translucent-status bit, and AND with its complement clears only
            // that bit, leaving the other window flags as they were.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The edited params take effect only once they are handed back to the window here.
        win.setAttributes(winParams);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //返回
            case R.id.wallet_back_button:
                AppManager.getInstance().finishActivity(this);
                break;
            //充值明细
            case R.id.wallet_pay_detail_tv:
                mIntent = new Intent(this, PayDetailActivity.class);
                startActivity(mIntent);
                break;
            //20元
            case R.id.wallet_check_20yuan:
                if (!m20Yuan.isSelected()) {
                    m20Yuan.setSelected(true);
                    m50Yuan.setSelected(false);
                    m100Yuan.setSelected(false);
                    // setText fires the watcher, which selects m20Yuan again and clears the other
                    // two, matching the states set just above.
                    mWalletEdit.setText("20");
                } else {
                    // Clicking a preset that is already selected only clears its highlight. The
                    // field keeps its text, so the amount sent stays the same.
                    m20Yuan.setSelected(false);
                }
                break;
            //50元
            case R.id.wallet_check_50yuan:
                if (!m50Yuan.isSelected()) {
                    m50Yuan.setSelected(true);
                    m20Yuan.setSelected(false);
                    m100Yuan.setSelected(false);
                    mWalletEdit.setText("50");
                } else {
                    m50Yuan.setSelected(false);
                }
                break;
            //100元
            case R.id.wallet_check_100yuan:
                if (!m100Yuan.isSelected()) {
                    m100Yuan.setSelected(true);
                    m50Yuan.setSelected(false);
                    m20Yuan.setSelected(false);
                    mWalletEdit.setText("100");
                } else {
                    m100Yuan.setSelected(false);
                }
                break;
            //支付选择
            case R.id.wallet_wachat_layout:
                // The two toggles act like radio buttons that can both be off. Turning WeChat on
                // switches Alipay off and sets mPayType to "1"; tapping it again leaves neither on
                // and mPayType empty.
                if (!mWachat.isChecked()) {
                    mWachat.setChecked(true);
                    mAlipay.setChecked(false);
                    mPayType = "1";
                } else {
                    mWachat.setChecked(false);
                    mPayType = "";
                }
                break;
            case R.id.wallet_alipay_layout:
                if (!mAlipay.isChecked()) {
                    mAlipay.setChecked(true);
                    mWachat.setChecked(false);
                    mPayType = "0";
                } else {
                    mAlipay.setChecked(false);
                    mPayType = "";
                }
                break;
            //确认支付
            case R.id.wallet_okpay_button:
                // The amount is sent as whole units parsed from the trimmed text; one that is not a
                // whole number within an int's range is refused with a toast. If no payment method
                // is chosen, nothing is sent and no message appears.
                if (!mWalletEdit.getText().toString().trim().equals("")) {
                    try {
                        // Parsing happens only inside a chosen branch, so an unparsable amount
                        // with no channel chosen shows no toast either.
                        if ("0".equals(mPayType)) {
                            getToRecharge(Integer.parseInt(mWalletEdit.getText().toString().trim()), "0");
                        } else if ("1".equals(mPayType)) {
                            getToRechargeWX(Integer.parseInt(mWalletEdit.getText().toString().trim()), "1");
                        }
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, "请输入正确的金额", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A field that is empty or only whitespace ends here, whatever the channel.
                    Toast.makeText(this, "请出入金额", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * 当 activity 出现就加载数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance each time the screen comes back to the foreground, for example
        // after returning from PayDetailActivity.
        getToBalance();
    }

    public void getToBalance() {
        // Each call builds a fresh ProgressSubscriber around the shared getToBalance listener,
        // passing false as the last argument where both recharge calls pass true.
        HttpMethods.getInstance().getToBalance(new ProgressSubscriber(getToBalance, this, false));
    }

    public void getToRecharge(int accout, String payType) {
        // accout is the whole-unit amount parsed in onClick, and that caller always passes "0" as
        // payType. The reply goes to mGetToRecharge.
        HttpMethods.getInstance().getToRecharge(new ProgressSubscriber(mGetToRecharge, this, true), accout, payType);
    }

    public void getToRechargeWX(int accout, String payType) {
        // Works like getToRecharge, but the reply is a WxBean routed to mGetToRechargeWX; onClick
        // passes "1".
        HttpMethods.getInstance().getToRechargeWX(new ProgressSubscriber(mGetToRechargeWX, this, true), accout, payType);
    }
}
