/*
 * Lets the user settle an outstanding fee for one order by account balance, Alipay or WeChat Pay.
 * onCreate reads the order id and amount from the launching intent, shows the amount, sets up the
 * click handlers and asks the server for the balance. The three payment rows act as a single
 * choice stored in mPayType, and the confirm button sends that choice to the server. Alipay
 * results come back through mHandler, while a balance payment ends as soon as the server replies.
 * Both report success to the caller with result code 1992.
 */
package com.quarotro.customer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.quarotro.customer.utils.alipayutils.Pay;
import com.quarotro.customer.utils.alipayutils.PayResult;
import com.quarotro.customer.utils.wxpay.WxPay;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Map;

public class PayNoPayActivity extends BaseActivity {

    private static final String TAG = "com.quarotro.customer";

    /**
     * The only message code mHandler acts on; it ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    
    @Bind(R.id.paynotpay_back_button)
    ImageView mBack;
    
    @Bind(R.id.paynopay_totalfee) 
    TextView mTotalFeeTV;
    /**余额支付布局*/
    @Bind(R.id.paynotpay_balance_layout)
    RelativeLayout mBalanceLayout;
    @Bind(R.id.paynotpay_balance_tv)
    TextView mBalanceTv;
    @Bind(R.id.paynotpay_balance_checkbox)
    CheckedTextView mBalanceCB;
    @Bind(R.id.paynotpay_wachat_layout)
    RelativeLayout mWechatLayout;
    @Bind(R.id.paynotpay_wachat_checkbox)
    CheckedTextView mWechatCB;
    @Bind(R.id.paynotpay_alipay_layout)
    RelativeLayout mAlipayLayout;
    @Bind(R.id.paynotpay_alipay_checkbox)
    CheckedTextView mAlipayCB;
    @Bind(R.id.paynotpay_okpay_button)
    Button mOkButtonl;

    
    
    private StringBuffer sb;
    
    private final IWXAPI mSgApi = WXAPIFactory.createWXAPI(this, null);

    
    private Map<String, String> resultunifiedorder;

    private PayReq req;

    private Intent mIntent;
    
    /**支付方式：0支付宝，1微信，3余额*/
    private String mPayType;
    
    private WxPay mWxPay;
    
    private String mOrderNum;
    
    private String mTotalFee;
    /**要缴纳的欠费*/
    private float mArrearage;
    /**余额*/
    private String mBalanceValue;

    private String mOrderId;
    
    private DecimalFormat decimalFormat;

    private SubscriberOnNextListener getToBalance;


    private SubscriberOnNextListener mGetToWX;


    private SubscriberOnNextListener mGetToArrearage;
    
    /**
     * The handler is created on the main thread during field setup, so handleMessage runs on the
     * UI thread and may show toasts and finish the activity. A "9000" status closes the screen
     * with code 1992. A "8000" status shows a pending notice and leaves the screen open. Any other
     * status shows a failure toast and also stays, so the user can try again.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case SDK_PAY_FLAG: {
                // msg.obj must be the raw Alipay result string; any other object type here throws
                // ClassCastException.
                PayResult payResult = new PayResult((String) msg.obj);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                payResult.getResult();

                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为"9000"则代表支付成功，具体状态码代表含义可参考接口文档
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(PayNoPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // Balance payments set the same 1992 success code, so the caller cannot tell
                    // which method was used.
                    setResult(1992);
                    finish();
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(PayNoPayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        Toast.makeText(PayNoPayActivity.this, "支付失败,请检查支付宝APP", Toast.LENGTH_SHORT).show();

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
        setContentView(R.layout.pay_notpay_activity);
        ButterKnife.bind(this);
        mBack.setOnClickListener(this);
        mBalanceLayout.setOnClickListener(this);
        mWechatLayout.setOnClickListener(this);
        mAlipayLayout.setOnClickListener(this);
        mOkButtonl.setOnClickListener(this);
        AppManager.getInstance().addActivity(this);
        
        mIntent = getIntent();
        
        // Of these three strings, only mOrderId is used later in this class, as the order id sent
        // with each payment request.
        mOrderNum = mIntent.getStringExtra("orderNumber");
        mTotalFee = mIntent.getStringExtra("fee");
        mOrderId = mIntent.getStringExtra("orderId");
        // Falls back to 0 when the extra is absent or not a float, so the screen then shows "0元".
        mArrearage = mIntent.getFloatExtra("arrearage", 0.00f);
        
        // Shows up to two decimals and drops trailing zeros: 12.5 shows as "12.5元" and 3.0 as
        // "3元".
        decimalFormat = new DecimalFormat("#.##");

        mTotalFeeTV.setText(decimalFormat.format(mArrearage) + "元");
        
        req = new PayReq();
        sb = new StringBuffer();  
        
        // mPayType is read when the reply arrives, not when the request was sent. With "0", the
        // returned string goes to Alipay, with mHandler as the callback target. With "3", the
        // reply counts as a completed balance payment and the screen closes with code 1992. Any
        // other value ignores the reply.
        mGetToArrearage = new SubscriberOnNextListener<String>() {

            @Override
            public void onNext(String args) {
                if ("0".equals(mPayType)) {
                    Pay pay = new Pay(PayNoPayActivity.this);
                    pay.pay(mHandler, args);
                } else if ("3".equals(mPayType)) {
                    setResult(1992);
                    finish();
                }
            }
        };
        
        getToBalance = new SubscriberOnNextListener<Integer>() {

            @Override
            public void onNext(Integer args) {
                // The server value is divided by 100 as a float, so 1250 shows as "12.5元";
                // dividing by an int would drop the fraction.
                mBalanceTv.setText((args / 100.00f) + "元");
            }
        };
        
        mGetToWX = new SubscriberOnNextListener<WxBean>() {

            @Override
            public void onNext(WxBean w) {
                 // Builds the WeChat request only from the fields in the server reply and sends
                 // it. No code in this class waits for the WeChat result.
                 mWxPay = new WxPay(PayNoPayActivity.this, w.getAppid(), w.getPartnerid(), w.getPackageId(), w.getPrepayid(),
                         w.getNonceStr(), w.getTimestamp(), w.getSign());
                 mWxPay.sendPayReq();
            }
        };
        
        // The balance is fetched once per creation and is not refreshed after a payment.
        getToBalance();
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {          
        case R.id.paynotpay_back_button:
            finish();
            break;
        
        // The three rows act like radio buttons that can also be cleared. Choosing one unchecks
        // the other two. Tapping the checked row unchecks it and empties mPayType, which the
        // confirm button treats as no choice.
        case R.id.paynotpay_balance_layout:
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
            
        case R.id.paynotpay_wachat_layout:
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
        
        case R.id.paynotpay_alipay_layout:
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
            
        case R.id.paynotpay_okpay_button:
          // Alipay and balance share the arrears endpoint, with mPayType sent as the pay way.
          // WeChat uses its own endpoint, which returns signing fields. A null mPayType, as on
          // first display, or an empty one only shows a toast.
          if ("0".equals(mPayType) || "3".equals(mPayType)) {
              getToArrearage(mOrderId, mPayType);
          } else if ("1".equals(mPayType)) {
              getToWx(mOrderId, "1");
          }else {
              Toast.makeText(PayNoPayActivity.this, "请选择支付方式", Toast.LENGTH_SHORT).show();
          }
          break;
            
        default:
            break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        // Any result for request 1597 closes this screen, whatever its result code.
        case 1597:
            finish();
            break;
            
        default:
            break;
        }
    }
    
    public void getToArrearage(String orderIds, String payWay) {
        HttpMethods.getInstance().getToArrearage(new ProgressSubscriber<String>(mGetToArrearage, this, true), orderIds, payWay);
    }

    public void getToWx(String orderIds, String payWay) {
        HttpMethods.getInstance().getToWx(new ProgressSubscriber<WxBean>(mGetToWX, this, true), orderIds, payWay);
    }

    public void getToBalance() {
        HttpMethods.getInstance().getToBalance(new ProgressSubscriber<Integer>(getToBalance, this, false));
    }
}
