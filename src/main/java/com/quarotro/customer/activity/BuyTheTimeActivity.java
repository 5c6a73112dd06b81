/*
 * Lets the user pick a renewal length on two wheels, choose one of three payment methods and pay
 * for it. onCreate binds the views, sets up the wheels, reads the area, park and car type from the
 * launching intent, builds the four network result listeners and asks for the balance. Wheel
 * changes keep mTotalTime in minutes, and each time scrolling stops a fee quote is requested and
 * shown in mShouldPay. The pay button sends mTotalTime and mPayType to a renew request. Its result
 * starts Alipay (whose outcome comes back through mHandler), closes the screen, or hands WeChat
 * parameters to WxPay, whose result arrives in onActivityResult.
 */
package com.quarotro.customer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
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
import com.quarotro.customer.utils.PriceCalculate;
import com.quarotro.customer.utils.alipayutils.Pay;
import com.quarotro.customer.utils.alipayutils.PayResult;
import com.quarotro.customer.utils.wxpay.WxPay;
import com.quarotro.customer.widget.wheel.OnWheelChangedListener;
import com.quarotro.customer.widget.wheel.OnWheelScrollListener;
import com.quarotro.customer.widget.wheel.WheelView;
import com.quarotro.customer.widget.wheel.adapters.ArrayWheelAdapter;
import com.quarotro.customer.widget.wheel.adapters.NumericWheelAdapter;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

public class BuyTheTimeActivity extends BaseActivity implements OnWheelChangedListener, OnWheelScrollListener {
    private static final String TAG = "com.quarotro.customer";
    @Bind(R.id.buytime_back_button)
    ImageView mBack;
    @Bind(R.id.buytime_select_hours)
    WheelView mHonrs;
    @Bind(R.id.buytime_select_minute)
    WheelView mMinute;
    @Bind(R.id.buytime_okpay_button)
    Button mOkBtn;
    @Bind(R.id.buytime_should_pay_tv)
    TextView mShouldPay;
    @Bind(R.id.buytime_balance_tv)
    TextView mBalance;
    @Bind(R.id.buytime_balance_layout)
    RelativeLayout mBalanceLayout;
    @Bind(R.id.buytime_wachat_layout)
    RelativeLayout mWachatLayout;
    @Bind(R.id.buytime_alipay_layout)
    RelativeLayout mAlipayLayout;
    @Bind(R.id.buytime_balance_checkbox)
    CheckedTextView mBalanceCB;
    @Bind(R.id.buytime_wachat_checkbox)
    CheckedTextView mWechatCB;
    @Bind(R.id.buytime_alipay_checkbox)
    CheckedTextView mAlipayCB;

    private PriceCalculate mPriceCalculate;
    private String mPriceTager, mOrderNum;
    /**
     * Labels for the minute wheel; onChanged maps index 1 to 30 minutes and any other index to 0,
     * so only whole and half hours can be chosen.
     */
    private String[] mMinutes = new String[]{"00", "30"};
    private int mHours = 0;
    private int mMinutesN = 0;
    /**
     * Chosen length in minutes, rebuilt on every wheel change; 0 means nothing chosen and makes
     * the pay button show a prompt instead of paying.
     */
    private int mTotalTime = 0;
    private Intent mIntent;
    private String mCarType;
    private long mParkID;
    private long mAreaID;

    private SubscriberOnNextListener mGetToRenew;
    private SubscriberOnNextListener mGetToWX;
    private SubscriberOnNextListener getToBalance;
    private String mBalanceValue;
    private SubscriberOnNextListener getToFee;
    // 支付方式 0:支付宝 1:微信 3:余额
    private String mPayType;
    private WxPay mWxPay;


    //微信支付
    private PayReq req;
    private final IWXAPI mSgApi = WXAPIFactory.createWXAPI(this, null);

    private StringBuffer sb;

    private Map<String, String> resultunifiedorder;

    /**
     * Message code the Alipay result is delivered with; mHandler acts on no other code.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(BuyTheTimeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        BuyTheTimeActivity.this.finish();
                    } else {
                        // Status 8000 only shows a notice and keeps the screen open, unlike
                        // success, which finishes it; every other status is reported as a failure.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(BuyTheTimeActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 该笔订单支付失败
                            Toast.makeText(BuyTheTimeActivity.this, "支付失败,请检查支付宝APP", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_buy_time);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        // It must also precede the listener and adapter setup below, which dereferences the bound
        // fields.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        mPriceCalculate = new PriceCalculate();


        mBack.setOnClickListener(this);
        mOkBtn.setOnClickListener(this);

        mBalanceLayout.setOnClickListener(this);
        mWachatLayout.setOnClickListener(this);
        mAlipayLayout.setOnClickListener(this);

        // The hours wheel is given the range 0 to 24. Both wheels start at item 0, so mTotalTime
        // stays 0 until a wheel is turned.
        mHonrs.setViewAdapter(new NumericWheelAdapter(this, 0, 24));
        mMinute.setViewAdapter(new ArrayWheelAdapter<String>(this, mMinutes));

        mHonrs.setCyclic(true);
        mMinute.setCyclic(true);

        mHonrs.setCurrentItem(0);

        mMinute.setCurrentItem(0);

        mHonrs.setVisibleItems(3);
        mMinute.setVisibleItems(3);

        // The activity itself receives both wheels' change and scroll events and tells them apart
        // by view id.
        mHonrs.addChangingListener(this);
        mMinute.addChangingListener(this);
        mHonrs.addScrollingListener(this);
        mMinute.addScrollingListener(this);
        mIntent = getIntent();
        // Missing extras leave areaID and parkID at 0 and mCarType null.
        if (mIntent != null) {
            mCarType = mIntent.getStringExtra("cartype");
            mAreaID = mIntent.getLongExtra("areaID", 0);
            mParkID = mIntent.getLongExtra("parkID", 0);
        }

        req = new PayReq();
        sb = new StringBuffer();

        // Each listener must be assigned before a request wraps it in a ProgressSubscriber, which
        // is why getToBalance() is called only at the end of onCreate.
        mGetToRenew = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                // One renew response serves both Alipay and balance. For "0" the returned string
                // goes to Pay with mHandler; for "3" the payment is taken as done and the screen
                // closes.
                if ("0".equals(mPayType)) {
                    Pay pay = new Pay(BuyTheTimeActivity.this);
                    pay.pay(mHandler, result);
                } else if ("3".equals(mPayType)) {
                    BuyTheTimeActivity.this.finish();
                }
            }
        };
        mGetToWX = new SubscriberOnNextListener<WxBean>() {
            @Override
            public void onNext(WxBean wxBean) {
                mWxPay = new WxPay(BuyTheTimeActivity.this, wxBean.getAppid(), wxBean.getPartnerid(), wxBean.getPackageId(),
                        wxBean.getPrepayid(), wxBean.getNonceStr(), wxBean.getTimestamp(), wxBean.getSign());
                mWxPay.sendPayReq();
            }
        };
        getToBalance = new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer integer) {
                // Amounts arrive as integers in hundredths and are shown divided by 100, the same
                // as the fee below; for example, 1250 becomes "12.5元".
                mBalance.setText(integer / 100f + "元");
            }
        };
        getToFee = new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer integer) {
                mShouldPay.setText(integer / 100f + "元");
            }
        };

        getToBalance();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Each wheel updates only its own part, and then the total is rebuilt from both, so
        // turning one wheel keeps the other's value. For example, hours item 2 with minute item 1
        // gives 2 * 60 + 30 = 150 minutes.
        switch (wheel.getId()) {
            case R.id.buytime_select_hours:
                mHours = newValue;
                break;
            case R.id.buytime_select_minute:
                if (newValue == 1) {
                    mMinutesN = 30;
                } else {
                    mMinutesN = 0;
                }
                break;
        }
        mTotalTime = mHours * 60 + mMinutesN;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        Log.d("LY_generateViewId", "finished");
        // Quotes every started hour, as the renewal is charged: 150 minutes is quoted as 3. The
        // area, type, park and car-type arguments are not sent. The quote updates only when
        // scrolling stops, not on every change.
        getToFee(mAreaID, "1", mParkID, Integer.parseInt(mCarType), (mTotalTime + 59) / 60);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.buytime_back_button:
                // Closes through AppManager, the same manager onCreate registered this activity
                // with.
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.buytime_balance_layout:
                // The three method rows act like radio buttons that can also be cleared. Tapping
                // an unchecked row checks it and unchecks the other two, and tapping the checked
                // row unchecks it and empties mPayType.
                if (!mBalanceCB.isChecked()) {
                    mPayType = "3";
                    mBalanceCB.setChecked(true);
                    mWechatCB.setChecked(false);
                    mAlipayCB.setChecked(false);
                } else {
                    mBalanceCB.setChecked(false);
                    mPayType = "";
                }
                break;
            case R.id.buytime_wachat_layout:
                if (!mWechatCB.isChecked()) {
                    mPayType = "1";
                    mWechatCB.setChecked(true);
                    mAlipayCB.setChecked(false);
                    mBalanceCB.setChecked(false);
                } else {
                    mWechatCB.setChecked(false);
                    mPayType = "";
                }
                break;
            case R.id.buytime_alipay_layout:
                if (!mAlipayCB.isChecked()) {
                    mPayType = "0";
                    mAlipayCB.setChecked(true);
                    mWechatCB.setChecked(false);
                    mBalanceCB.setChecked(false);
                } else {
                    mAlipayCB.setChecked(false);
                    mPayType = "";
                }
                break;
            case R.id.buytime_okpay_button:
                // TextUtils.isEmpty covers both the initial null and the empty string set on
                // deselection. Alipay and balance share one request; WeChat uses its own because
                // its response is a WxBean carrying the WeChat payment parameters.
                if (mTotalTime == 0 || TextUtils.isEmpty(mPayType)) {
                    Toast.makeText(this, "请选择购买时长和支付方式", Toast.LENGTH_LONG).show();
                } else if ("0".equals(mPayType) || "3".equals(mPayType)) {
                    getToRenew(mTotalTime, mPayType);
                } else if ("1".equals(mPayType)) {
                    getToRenewWX(mTotalTime, "1");
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1597 closes the screen whatever resultCode says, so the payment outcome is
        // not checked here.
        switch (requestCode) {
            // 微信支付结果返回
            case 1597:
                finish();
                break;
        }
    }

    /**
     * duration is in minutes, not an amount of money.
     */
    public void getToRenew(int duration, String payWay) {
        HttpMethods.getInstance().getToRenew(new ProgressSubscriber<>(mGetToRenew, this, true), duration, payWay);
    }

    /**
     * Works like getToRenew, but the response is a WxBean that mGetToWX turns into a WxPay
     * request.
     */
    public void getToRenewWX(int duration, String payWay) {
        HttpMethods.getInstance().getToRenewWX(new ProgressSubscriber<>(mGetToWX, this, true), duration, payWay);
    }

    /**
     * The balance response is written into mBalance by the getToBalance listener built in
     * onCreate.
     */
    public void getToBalance() {
        HttpMethods.getInstance().getToBalance(new ProgressSubscriber<>(getToBalance, this, true));
    }

    public void getToFee(long areaId, String type, long parkId, int carType, int hours) {
        // Every scroll stop on either wheel issues a new request, and each response overwrites
        // mShouldPay.
        HttpMethods.getInstance().getToGoOnFee(new ProgressSubscriber<>(getToFee, this, false), hours);
    }
}
