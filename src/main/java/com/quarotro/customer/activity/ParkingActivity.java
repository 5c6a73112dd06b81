/*
 * Screen where the user enters a 7-character magnetic sensor number, picks a parking time and a
 * car type, sees the fee and pays. onCreate binds the views, sets up the wheels and reply
 * handlers, then starts the balance, area and history requests. The area reply supplies mArea, a
 * complete number fetches park details, and the details reply requests the fee that fills
 * mTotalFee. Wheel changes rebuild mTotalTime in minutes, a finished scroll asks for the fee
 * again, and the promotion fragment can overwrite the fee with a coupon price. Paying opens
 * PayMentDialog; its choice sends an order whose reply starts Alipay, starts WxPay or closes the
 * screen, and Alipay results return through mHandler.
 */
package com.quarotro.customer.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quarotro.customer.App;
import com.quarotro.customer.AppManager;
import com.quarotro.customer.R;
import com.quarotro.customer.bean.HistoryBean;
import com.quarotro.customer.bean.ParkAreaDetail;
import com.quarotro.customer.bean.WxBean;
import com.quarotro.customer.fragment.ParkPromotionFragment;
import com.quarotro.customer.fragment.PriceTagDetail;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;
import com.quarotro.customer.utils.PriceCalculate;
import com.quarotro.customer.utils.SystemBarTintManager;
import com.quarotro.customer.utils.alipayutils.Pay;
import com.quarotro.customer.utils.alipayutils.PayResult;
import com.quarotro.customer.utils.wxpay.WxPay;
import com.quarotro.customer.widget.GridPasswordView;
import com.quarotro.customer.widget.PasswordType;
import com.quarotro.customer.widget.PayMentDialog;
import com.quarotro.customer.widget.wheel.OnWheelChangedListener;
import com.quarotro.customer.widget.wheel.OnWheelScrollListener;
import com.quarotro.customer.widget.wheel.WheelView;
import com.quarotro.customer.widget.wheel.adapters.ArrayWheelAdapter;
import com.quarotro.customer.widget.wheel.adapters.NumericWheelAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listens to its own views for clicks and to both wheels for value changes and scroll ends, so
 * onClick, onChanged and onScrollingFinished are the entry points for user input.
 */
public class ParkingActivity extends BaseActivity implements View.OnClickListener, OnWheelChangedListener, OnWheelScrollListener {
    /**
     * ButterKnife.bind fills these fields in onCreate through ParkingActivity$$ViewBinder. They
     * stay package-private so that class can assign them.
     */
    @Bind(R.id.parking_back_button)
    ImageView mBack;
    @Bind(R.id.grid_password_view)
    GridPasswordView mGridPasswordView;
    @Bind(R.id.parking_select_hours)
    WheelView mSelectHours;
    @Bind(R.id.parking_select_minute)
    WheelView mSelectMinute;
    @Bind(R.id.parking_balance_tv)
    TextView mBalanceTv;
    @Bind(R.id.parking_title_tv)
    TextView mParkingTitleTv;
    @Bind(R.id.parking_num_title_tv)
    TextView mParkingNumTitleTv;
    @Bind(R.id.parking_hint_tv)
    TextView mParkingHintTv;
    @Bind(R.id.parking_buy_time_title_tv)
    TextView mParkingBuyTimeTitleTv;
    @Bind(R.id.parking_select_hours_title_tv)
    TextView mParkingSelectHoursTitleTv;
    @Bind(R.id.parking_select_minute_title_tv)
    TextView mParkingSelectMinuteTitleTv;
    @Bind(R.id.parking_should_pay_title_tv)
    TextView mParkingShouldPayTitleTv;
    @Bind(R.id.parking_should_pay_tv)
    TextView mParkingShouldPayTv;
    @Bind(R.id.parking_okpay_button)
    Button mParkingOkPayButton;
    @Bind(R.id.parking_goto_vertical)
    LinearLayout mToVerTi;
    @Bind(R.id.parking_linearlayout)
    LinearLayout mParkingLinear;
    @Bind(R.id.parking_cheap_tv)
    TextView mCheapTv;
    @Bind(R.id.parking_to_ment_tv)
    TextView mToMendNagative;
    @Bind(R.id.low_car_cb)
    CheckedTextView mLowCarCB;
    @Bind(R.id.big_car_cb)
    CheckedTextView mBigCarCB;
    @Bind(R.id.parking_pricetag_tv)
    TextView mPriceTagTv;
    @Bind(R.id.parking_pricetag_details)
    TextView mPriceDetail;
    @Bind(R.id.pack_middile_layout)
    LinearLayout mMiddleLayout;

    /**
     * Labels for the minute wheel. onChanged maps index 1 to 30 minutes and any other index to 0.
     */
    private String[] mMinute = {"00", "30"};
    /**
     * Hours from the hour wheel, 1 to 24. The value is the wheel index plus one, because the
     * adapter starts at 1.
     */
    private int mHours = 1;
    private int mMinutes = 0;
    /**
     * Parking time in minutes, rebuilt as mHours * 60 + mMinutes by onChanged. It starts at 60 to
     * match the wheels' initial 1 hour and 00. Orders and the promotion fragment receive it as
     * minutes, while fee requests receive it rounded up to hours.
     */
    private int mTotalTime = 60;
    private boolean isSelectChanged = false;//  是否已选择停车券，为true时修改停放时间需重新选择
    /**
     * Typeface
     */
    private Typeface mTypeface;
    /**
     * Park area id from the area reply. It stays 0 until that reply arrives and is passed to every
     * detail, fee and order request.
     */
    private long mArea;
    /**
     * Fee in yuan, from the server value in fen divided by 100 (e.g. 350 becomes 3.5), or the
     * price with a coupon. It is handed to PayMentDialog as "totalFee".
     */
    private double mTotalFee;
    private PriceCalculate mPriceCalculate;
    /**
     * A result code, not a request code, that onActivityResult answers by finishing this screen.
     */
    private static final int FOR_ACTIVITY_RESULT = 2004;
    private static final int TO_PAY_RESULT_CODE = 2003;
    /**
     * Reply handlers for the requests below. Each call wraps one in a new ProgressSubscriber. They
     * are assigned in onCreate, which is why the requests start only at the end of onCreate.
     */
    private SubscriberOnNextListener getToBalance;
    private SubscriberOnNextListener getToParkArea;
    private SubscriberOnNextListener getToParkDetail;
    private SubscriberOnNextListener getToPayBuy;
    private SubscriberOnNextListener getToFee;
    private SubscriberOnNextListener mGetToParkHistory;
    private SubscriberOnNextListener mGetToWX;
    /**
     * Details from the latest park detail reply. Fee requests use the park id of its first entry,
     * so they depend on a detail reply having arrived.
     */
    private List<ParkAreaDetail> mParkAreaDetailList;
    private List<JSONObject> mOrders = new ArrayList<>();
    private JSONArray mOrderJSONArray;
    /**
     * Payment choice from PayMentDialog, kept so the order reply knows whether to launch Alipay
     * ("0") or just close ("3").
     */
    private String mPayType;
    /**
     * Value of what for the Message that carries an Alipay result to mHandler.
     */
    private final static int SDK_PAY_FLAG = 1;

    private WxPay mWxPay;
    private String mLowCarWhiteDaySource = "收费标准：起价2元/小时，第一小时后每小时1元。";
    private String mLowCarBlackDaySource = "收费标准：2元/4小时/次";
    private String mBigCarSource = "收费标准：3元/4小时/次";
    private int mCarType = 1;  //  1表示小车，2 表示大车。

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can show toasts and finish the screen.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj must hold the raw result string; PayResult reads the status from it.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ParkingActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // RESULT_OK tells the starting activity that the payment went through
                        // before this screen closes.
                        setResult(RESULT_OK);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(ParkingActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(ParkingActivity.this, "支付失败,请检查支付宝APP", Toast.LENGTH_SHORT).show();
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
        // The translucent flag and the tint manager need API 19. That is why this call sits behind
        // the check and setTranslucentStatus carries TargetApi(19).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //  4.4以上开启沉浸式状态栏
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(ParkingActivity.this);
            tintManager.setStatusBarTintEnabled(true);
            // 自定义颜色
            tintManager.setStatusBarTintResource(R.color.transparent_black_a0);
        }
        // The layout must be set before ButterKnife.bind, since binding looks up every field's
        // view in it.
        setContentView(R.layout.parking_activity);  //  布局
        setResourceId(R.id.parking_fragment);
        ButterKnife.bind(ParkingActivity.this);
        mGridPasswordView.togglePasswordVisibility();
        mGridPasswordView.setPasswordType(PasswordType.TEXT);
        mGridPasswordView.setFocusable(true);
        mGridPasswordView.requestFocus();
        mBack.setOnClickListener(this);
        mToVerTi.setOnClickListener(this);
        mToMendNagative.setOnClickListener(this);
        mPriceDetail.setOnClickListener(this);
        mPriceCalculate = new PriceCalculate();
        mLowCarCB.setOnClickListener(this);
        mBigCarCB.setOnClickListener(this);
        // Small car is the default, matching mCarType 1 and the small-car price text set below.
        mLowCarCB.setChecked(true);
        // Colors the first "2" and the first "1" of the small-car price text. The same spans are
        // rebuilt when the user switches back to small car.
        int start = mLowCarWhiteDaySource.indexOf("2");
        int end   = start + "2".length();

        int start1 = mLowCarWhiteDaySource.indexOf("1");
        int end1   = start1 + "1".length();

        SpannableStringBuilder style = new SpannableStringBuilder(mLowCarWhiteDaySource);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#e76857")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#e76857")), start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mPriceTagTv.setText(style);

        // Registered so the back button can close this screen through AppManager.
        AppManager.getInstance().addActivity(this);
        // The hour wheel shows 1 to 24, so index 0 is 1 hour. Both wheels start at index 0,
        // matching mHours 1, mMinutes 0 and mTotalTime 60.
        mSelectHours.setViewAdapter(new NumericWheelAdapter(this, 1, 24));
        mSelectMinute.setViewAdapter(new ArrayWheelAdapter<>(this, mMinute));
        mSelectMinute.setCyclic(true);
        mSelectHours.setCyclic(true);
        mSelectHours.setCurrentItem(0);
        mSelectMinute.setCurrentItem(0);
        mSelectHours.setVisibleItems(3);
        mSelectMinute.setVisibleItems(3);
        // Changing listeners update mTotalTime on every change, and scrolling listeners fetch a
        // new fee when a scroll ends.
        mSelectHours.addChangingListener(this);
        mSelectMinute.addChangingListener(this);
        mSelectHours.addScrollingListener(this);
        mSelectMinute.addScrollingListener(this);
        // createFromAsset throws if the font file is missing from assets, so this name must match
        // the packaged file.
        mTypeface = Typeface.createFromAsset(getAssets(), "fonts/orchid pavilion black GBK.TTF");
        mBalanceTv.setTypeface(mTypeface);
        mParkingTitleTv.setTypeface(mTypeface);
        mParkingNumTitleTv.setTypeface(mTypeface);
        mParkingHintTv.setTypeface(mTypeface);
        mParkingBuyTimeTitleTv.setTypeface(mTypeface);
        mParkingSelectHoursTitleTv.setTypeface(mTypeface);
        mParkingSelectMinuteTitleTv.setTypeface(mTypeface);
        mParkingShouldPayTitleTv.setTypeface(mTypeface);
        mParkingShouldPayTv.setTypeface(mTypeface);
        mParkingOkPayButton.setTypeface(mTypeface);
        mParkingOkPayButton.setOnClickListener(this);
        getToBalance = new SubscriberOnNextListener<Integer>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(Integer args) {
                // The balance arrives in fen and is shown in yuan; for example, 1250 becomes 12.5.
                mBalanceTv.setText("账户余额 ¥ " + args / 100.0f + "元");
            }
        };
        getToParkArea = new SubscriberOnNextListener<Long[]>() {

            @Override
            public void onNext(Long[] i) {
                // Only the first id is kept. An empty array would throw here. A sensor number
                // entered before this reply came is looked up again with the area.
                mArea = i[0];
                if (mGridPasswordView.getPassWord().length() == 7) {
                    getToParkAreaDetail(mArea, Long.parseLong(mGridPasswordView.getPassWord()));
                }
            }
        };
        getToParkDetail = new SubscriberOnNextListener<List<ParkAreaDetail>>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(List<ParkAreaDetail> p) {

                // Kept for later fee requests from the car-type options and wheel scrolls. The
                // middle section appears only once a detail reply has come.
                mParkAreaDetailList = p;
                mMiddleLayout.setVisibility(View.VISIBLE);
                // Hours are sent rounded up, as every started hour is charged. For example, 90
                // minutes is sent as 2 hours. An empty detail list would throw at get(0).
                getToFee(mArea, "0", mParkAreaDetailList.get(0).getParkId(), mCarType, (mTotalTime + 59) / 60);  //  停车时长，单位为小时。
            }
        };
        getToPayBuy = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String Args) {
                if (mPayType.equals("0")) {  // 支付宝支付
                    Pay pay = new Pay(ParkingActivity.this);
                    // mHandler is handed to Pay with the order string from the reply, so the
                    // Alipay result comes back as an SDK_PAY_FLAG message.
                    pay.pay(mHandler, Args);
                } else if ("3".equals(mPayType)) {// 关闭页面。
                    finish();
                }
            }
        };

        mGetToWX = new SubscriberOnNextListener<WxBean>() {
            @Override
            public void onNext(WxBean w) {
                // Every signing field comes from the server reply. The client only passes them to
                // WxPay and sends the request.
                mWxPay = new WxPay(ParkingActivity.this, w.getAppid(), w.getPartnerid(), w.getPackageId(), w.getPrepayid(), w.getNonceStr(), w.getTimestamp(), w.getSign());
                mWxPay.sendPayReq();
            }
        };


        mGetToParkHistory = new SubscriberOnNextListener<List<HistoryBean>>() {
            @Override
            public void onNext(List<HistoryBean> o) {
                // One or more history records make mToMendNagative visible; otherwise it stays
                // hidden. Tapping it opens YetPayHistoryActivity.
                if (o.size() > 0) {
                    mToMendNagative.setVisibility(View.VISIBLE);
                }
            }
        };

        getToFee = new SubscriberOnNextListener<Integer>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(Integer i) {
                // The fee arrives in fen: 200 becomes mTotalFee 2.0 and the text "2.0元". This also
                // replaces any coupon price the promotion fragment set earlier.
                mTotalFee = i / 100.0;
                mParkingShouldPayTv.setText(i / 100.0f + "元");
            }
        };

        mGridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            /**
             * 输满7位地磁号后调用查询车位详情接口
             */
            @Override
            public void onTextChanged(String psw) {
                // Runs on every edit, and only a complete 7-character number triggers a lookup.
                // The lookup uses whatever mArea holds at that moment, which is 0 before the area
                // reply.
                if (psw.length() == 7) {
                    getToParkAreaDetail(mArea, Long.parseLong(psw));
                }
            }

            @Override
            public void onInputFinish(String passWord) {

            }
        });

        // These requests start only after every reply handler above exists. The history request
        // asks for page 1 with 10 items and status "1".
        getToBalance();
        getToParkArea();
        getToParkHistory(1, 10, "1");

        long l;
        try {
            l = mPriceCalculate.paraStringTime(mPriceCalculate.timeResult()) + 1000 * 60 * 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.parking_back_button:
                // Closes through AppManager, which this activity joined in onCreate.
                AppManager.getInstance().finishActivity(ParkingActivity.this);
                break;
            case R.id.parking_to_ment_tv: {
                Intent intent = new Intent(ParkingActivity.this, YetPayHistoryActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.low_car_cb:
                // Tapping the option that is already checked does nothing, so no fee request
                // repeats. Otherwise the two options swap and the fee is requested for the new car
                // type.
                if (!mLowCarCB.isChecked()) {
                    mLowCarCB.setChecked(true);
                    mBigCarCB.setChecked(false);

                    int start = mLowCarWhiteDaySource.indexOf("2");
                    int end   = start + "2".length();
                    int start1 = mLowCarWhiteDaySource.indexOf("1");
                    int end1   = start1 + "1".length();
                    mCarType = 1;
                    // The minute wheel and its title come back when small car is chosen, undoing
                    // what the large-car branch hid.
                    mSelectMinute.setVisibility(View.VISIBLE);
                    mParkingSelectMinuteTitleTv.setVisibility(View.VISIBLE);
                    SpannableStringBuilder style = new SpannableStringBuilder(mLowCarWhiteDaySource);
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#e76857")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#e76857")), start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    mPriceTagTv.setText(style);

                    // Requests the fee for the same time, rounded up to hours, with mCarType now
                    // 1. It uses the park id from the last detail reply.
                    getToFee(mArea, "0", mParkAreaDetailList.get(0).getParkId(), mCarType, (mTotalTime + 59) / 60);

                }
                break;
            case R.id.big_car_cb:
                if (!mBigCarCB.isChecked()) {
                    mBigCarCB.setChecked(true);
                    mLowCarCB.setChecked(false);
                    // Only the first "3" of the large-car text is colored.
                    int start = mBigCarSource.indexOf("3");
                    int end   = start + "3".length();
                    SpannableStringBuilder style = new SpannableStringBuilder(mBigCarSource);
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#e76857")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    mPriceTagTv.setText(style);
                    mCarType = 2;
                    // Large cars are priced by whole hours, so the minute wheel is hidden and set
                    // back to 00. Switching back to small car shows it again.
                    mSelectMinute.setCurrentItem(0);
                    mSelectMinute.setVisibility(View.GONE);
                    mParkingSelectMinuteTitleTv.setVisibility(View.GONE);
                    getToFee(mArea, "0", mParkAreaDetailList.get(0).getParkId(), mCarType, (mTotalTime + 59) / 60);
                }
                break;
            // The main section is hidden while the price detail fragment fills the container, and
            // the fragment's getprice callback shows it again.
            case R.id.parking_pricetag_details: {
                mParkingLinear.setVisibility(View.GONE);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                PriceTagDetail pd = new PriceTagDetail();
                fragmentTransaction.replace(getResourceId(), pd).commit();
                pd.setParkPrice(new PriceTagDetail.Parkprice() {
                    @Override
                    public void getprice() {
                        mParkingLinear.setVisibility(View.VISIBLE);
                    }
                });
                break;
            }
            case R.id.parking_goto_vertical:
                // Coupons need a complete number. The fragment receives it along with the time in
                // minutes, for example "210" for 3 hours 30.
                if (mGridPasswordView.getPassWord().length() == 7) {
                    // Reset here and set again by getCars, so only a completed coupon pick makes
                    // later wheel changes warn.
                    isSelectChanged = false;
                    mParkingLinear.setVisibility(View.GONE);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    ParkPromotionFragment ppF = new ParkPromotionFragment();
                    Bundle parkingV = new Bundle();
                    parkingV.putString("parkingV", "1");
                    parkingV.putString("parkingTime", mTotalTime + "");
                    parkingV.putString("parkNum", mGridPasswordView.getPassWord());
                    ppF.setArguments(parkingV);
                    fragmentTransaction.replace(getResourceId(), ppF).commit();
                    ppF.setParkPro(new ParkPromotionFragment.ParkPro() {


                        @Override
                        public void getCars(String value, String finalPriceTag) {

                            // value is shown as received, with 元 appended.
                            mCheapTv.setText(value + "元");
                            // A finalPriceTag of "0" leaves the fee already shown in place.
                            // Otherwise the price from the fragment (e.g. "3.0元") replaces the
                            // displayed fee and mTotalFee.
                            if (!"0".equals(finalPriceTag)) {
                                mParkingShouldPayTv.setText(finalPriceTag);
                                mTotalFee = Double.parseDouble(finalPriceTag.replace("元", ""));
                            }

                            mParkingLinear.setVisibility(View.VISIBLE);
                            // Marks that a coupon was applied for the current time; onChanged
                            // checks this flag.
                            isSelectChanged = true;
                        }
                    });
                } else {
                    Toast.makeText(ParkingActivity.this, "请正确填写地磁号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.parking_okpay_button:

                if (mTotalTime > 0  && mGridPasswordView.getPassWord().trim().length() == 7) {// 点我支付时，停放时间须大于零，地磁号须为7位。
                    PayMentDialog payMentDialog = new PayMentDialog();
                    Bundle bundle = new Bundle();
                    // The dialog receives the fee in yuan, including any coupon price the
                    // promotion fragment set.
                    bundle.putDouble("totalFee", mTotalFee);
                    payMentDialog.setArguments(bundle);
                    payMentDialog.show(getSupportFragmentManager(), "payMentDialog");

                    payMentDialog.setToPay(new PayMentDialog.ToPay() {
                        @Override
                        public void getPay(String payType) {
                            mPayType = payType;
                            // Types "0" and "3" share one order request and differ only in what
                            // its reply does. Type "1" uses the separate WxPay order, whose reply
                            // is a WxBean.
                            if ("0".equals(mPayType) || "3".equals(mPayType)) {
                                // The order gets the duration in minutes, unlike fee requests,
                                // which get rounded hours. A 7-digit number is at most 9,999,999,
                                // so it fits an int.
                                getToPayBuy(mArea, Integer.parseInt(mGridPasswordView.getPassWord().trim()), mCarType, mTotalTime, payType);
                            } else if ("1".equals(mPayType)) {
                                getToPayBuyWX(mArea, Integer.parseInt(mGridPasswordView.getPassWord().trim()), mCarType, mTotalTime, "1");
                            } else {
                                Toast.makeText(ParkingActivity.this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    Toast.makeText(ParkingActivity.this, "请确认地磁号和停放时间！", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Each change updates one part of the time, then mTotalTime is rebuilt from both parts.
        // For example, hour index 2 and minute index 1 give 3 * 60 + 30 = 210 minutes.
        switch (wheel.getId()) {
            case R.id.parking_select_hours:
                mHours = newValue + 1 ;
                break;
            case R.id.parking_select_minute:
                if (newValue == 1) {
                    mMinutes = 30;
                } else {
                    mMinutes = 0;
                }
                break;
        }

            // Once a coupon was picked, any time change warns and clears the shown coupon value.
            // The flag stays set, so every later change warns again until a new pick. mTotalFee is
            // replaced only by the fee reply after the scroll ends.
            if (isSelectChanged) {
                Toast.makeText(ParkingActivity.this, "请重新选择停车券", Toast.LENGTH_SHORT).show();
                mCheapTv.setText("0元");
            }
            mTotalTime = mHours * 60 + mMinutes;

    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

        // 滚动完成后重新获取价格。
        getToFee(mArea, "0", mParkAreaDetailList.get(0).getParkId(), mCarType, (mTotalTime + 59) / 60);  //  区域id，类型，停车场id，车位类型（小车、大车），停车时长（小时）。


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code alone, so any child that returns 2004 closes this screen
        // too, whatever the request was.
        switch (resultCode) {
            case FOR_ACTIVITY_RESULT:
                finish();
                break;
        }
    }

    /**
     * Method to get money in count about user
     */
    public void getToBalance() {
        // The reply goes to getToBalance, which shows the balance in yuan.
        HttpMethods.getInstance().getToBalance(new ProgressSubscriber(getToBalance, ParkingActivity.this, false));
    }

    /**
     * Method to get park area id
     */
    public void getToParkArea() {
        // The area is looked up from the location stored in App. The reply sets mArea and may
        // start the detail lookup.
        HttpMethods.getInstance().getToParkArea(new ProgressSubscriber(getToParkArea, ParkingActivity.this, false), App.getInstance().getLatLotBean().getLat(), App.getInstance().getLatLotBean().getLot());
    }

    /**
     * Method to get park details by area id and code
     */
    public void getToParkAreaDetail(long areaId, long code) {
        // The reply goes to getToParkDetail, which stores the details and requests the fee.
        HttpMethods.getInstance().getToParkAreaDetail(new ProgressSubscriber(getToParkDetail, ParkingActivity.this, true), areaId, code);
    }

    public void getToPayBuy(long areaId, int code, int carTypeId, int duration, String payWay) {
        // The reply goes to getToPayBuy, which acts on mPayType, so mPayType must be set before
        // this is called.
        HttpMethods.getInstance().getToOrder(new ProgressSubscriber(getToPayBuy, ParkingActivity.this, true), areaId, code, carTypeId, duration, payWay);
    }

    public void getToPayBuyWX(long areaId, int code, int carTypeId, int duration, String payWay) {
        // The reply carries the WxPay parameters and goes to mGetToWX.
        HttpMethods.getInstance().getToOrderWX(new ProgressSubscriber(mGetToWX, ParkingActivity.this, true), areaId, code, carTypeId, duration, payWay);
    }

    private void getToParkHistory(int pageIndex, int pageSize, String status) {
        // The reply goes to mGetToParkHistory, which only decides whether mToMendNagative is
        // shown.
        HttpMethods.getInstance().getToParkHistory(new ProgressSubscriber(mGetToParkHistory, ParkingActivity.this, true), pageIndex, pageSize, status);
    }

    public void getToFee(long areaId, String type, long parkId, int carType, int hours) {
        // hours must already be rounded up; every caller passes (mTotalTime + 59) / 60 and type
        // "0".
        HttpMethods.getInstance().getToFee(new ProgressSubscriber(getToFee, ParkingActivity.this, false), areaId, type, parkId, carType, hours);
    }
}
