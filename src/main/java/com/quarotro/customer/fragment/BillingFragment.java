/*
 * Shows the customer's current parking order: a countdown of bought time that turns into an
 * overtime counter once it runs out, the paid and outstanding amounts, the plate and berth, and a
 * button to buy more time. Each fetch through getToBuyOrder delivers a BillBean to the
 * mGetToBuyOrder listener, which fills the pay page and recomputes mBootTime, the remaining
 * milliseconds. The runnable posted on stepTimeHandler then steps mBootTime down by one second on
 * each run and redraws. hideIndex keeps a single such ticker posted, and a broadcast of message
 * type 4 stops it and returns to the no-pay page.
 */
package com.quarotro.customer.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.quarotro.customer.R;
import com.quarotro.customer.activity.BuyTheTimeActivity;
import com.quarotro.customer.bean.BillBean;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;
import com.quarotro.customer.utils.PriceCalculate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillingFragment extends BaseFragment {
    @Bind(R.id.billing_title_tv)
    TextView mBillingTitleTv;
    @Bind(R.id.billing_time_just_tv)
    TextView mBillJustTv;
    @Bind(R.id.billing_current_title_tv)
    TextView mBillingCurrentTv;//当前:
    @Bind(R.id.billing_sport_price_tv)
    TextView mBillingSportPriceTv;
    @Bind(R.id.billing_parknum_tv)
    TextView mParkNum;//泊位编号
    @Bind(R.id.billing_current_overtime_title_tv)
    TextView mOverTimeTitle;//当前:
    @Bind(R.id.billing_sport_overtime_price_tv)
    TextView mOverTimeSport;
    @Bind(R.id.billing_carnum_tv)
    TextView mBillingCarNum;//车牌号
    @Bind(R.id.billing_time_tv)
    TextView mTime;
    @Bind(R.id.billing_renew_button)
    Button mBillingRenewBtn;
    @Bind(R.id.billing_no_pay_page)
    LinearLayout mNoPayPage;
    @Bind(R.id.billing_pay_page)
    LinearLayout mPayPage;
    @Bind(R.id.billing_clock_background)
    ImageView mClockBg;
    @Bind(R.id.billing_have_time_tv)
    TextView mHaveTime;
    @Bind(R.id.billing_time_just_framelayout)
    FrameLayout mJustFrameLayout;
    @Bind(R.id.billing_time_framelayout)
    FrameLayout mBillingFrameLayout;


    private Typeface mTypeface;
    private Typeface mTypefaceNum;
    private Calendar mCalendar;
    private Thread mTickerJust;
    private Thread mTicker;
    private MessageReceiver mMessageReceiver;
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_MESSAGE = "message";
    public static final String MESSAGE_RECEIVED_ACTION = "com.quarotro.customer.GETOUT";
    public static boolean isForeground = false;
    private PriceCalculate mPriceCalculate;

    private int mWatchChangeIndex = 0;
    private int mBoughtTimeInt;
    private int mTotalTime;
    private String mBoughtTime = "0";
    private long mSysTime = 0;
    private int mTotalTimeOverTime = 0;
    private SubscriberOnNextListener mGetToBuyOrder;

    private Handler stepTimeHandler = new Handler();
    private String mFormat = "hh:mm:ss";
    private String mBalance;
    private long startTime = 0;
    private List<JSONObject> mOrders = new ArrayList<>();
    private Message msg;
    private JSONArray mOrderJSONArray;
    private long mStartTime = 0;
    private long mBuyTime = 0;
    /**
     * Milliseconds left of the bought time, measured against the server's clock. It is positive
     * while time remains and negative by the overtime once time is exceeded. Between fetches only
     * the ticker changes it, and each fetch overwrites it.
     */
    private long mBootTime;
    /**
     * 1 while no ticker is posted: until the first order arrives, and again once a type 4 message
     * removes it. It guards against posting a second ticker, which would make the clock drop two
     * seconds per second.
     */
    private int hideIndex = 1;
    /**
     * Car type, area id and berth id of the latest order, which the renew button hands to
     * BuyTheTimeActivity. Until an order arrives they hold "1", 0 and 0.
     */
    private String mCarType = "1";
    private long mAreaID;
    private long mParkID;
    private Map<String, Object> mSettlementParms;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_billing, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both fonts load from the app's assets, and createFromAsset throws if a file is missing,
        // so these names must match the asset paths exactly.
        mTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/orchid pavilion black GBK.TTF");
        mTypefaceNum = Typeface.createFromAsset(getActivity().getAssets(), "fonts/dinpro bold.ttf");
        mBillingTitleTv.setTypeface(mTypeface);
        mBillingCurrentTv.setTypeface(mTypeface);
        mOverTimeTitle.setTypeface(mTypeface);
        mHaveTime.setTypeface(mTypeface);
        mBillingSportPriceTv.setTypeface(mTypefaceNum);
        mOverTimeSport.setTypeface(mTypefaceNum);
        mTime.setTypeface(mTypefaceNum);
        mBillJustTv.setTypeface(mTypefaceNum);
        mBillingRenewBtn.setTypeface(mTypeface);
        mBillingCarNum.setTypeface(mTypeface);

        mPriceCalculate = new PriceCalculate();
        // Registered against the activity, so onDestroyView must unregister it there or the
        // receiver leaks.
        registerMessageReceiver();
        mBillingRenewBtn.setOnClickListener(this);
        isForeground = true;

        mTime.setText("00:00:00");
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
            TimeZone tz = TimeZone.getTimeZone("GMT");
            mCalendar.setTimeZone(tz);
            mCalendar.get(Calendar.HOUR_OF_DAY);
        }

        // Runs for each successful order fetch, with ProgressSubscriber passing the parsed
        // BillBean here.
        mGetToBuyOrder = new SubscriberOnNextListener<BillBean>() {
            @Override
            public void onNext(BillBean args) {
                mNoPayPage.setVisibility(View.GONE);
                mStartTime = args.getOrder().getStartTimeMS();
                mSysTime = args.getOrder().getServerMS();
                mBuyTime = args.getOrder().getBuyTimes();
                mBuyTime = mBuyTime * 60 * 1000;
                // Remaining time is the bought minutes in milliseconds minus the time elapsed
                // since the start, and both times come from the server, so the phone's clock plays
                // no part. For example, 30 bought minutes is 1,800,000 ms; with the server 600,000
                // ms past the start, mBootTime is 1,200,000, which the first tick shows as
                // 0:19:59.
                mBootTime = mBuyTime - (mSysTime - mStartTime);
                // Later fetches only reset mBootTime; the ticker already running picks up the new
                // value on its next second.
                if (hideIndex == 1) {
                    stepTimeHandler.postDelayed(runnable, 1000);
                    hideIndex = 0;
                }
                mPayPage.setVisibility(View.VISIBLE);
                // Amounts arrive in hundredths and are shown divided by 100 as a float, so 1250
                // appears as ¥12.5.
                mBillingSportPriceTv.setText("¥" + (float) args.getOrder().getPayMoney() / 100);
                // The outstanding amount is the receivable minus the amount paid. A receivable of
                // 500 with 300 paid gives 200, shown as ¥2.0; a negative result is shown as ¥0.
                long unpaid = args.getReceivable() - args.getOrder().getPayMoney();
                if (unpaid >= 0) {
                    mOverTimeSport.setText("¥" + (float) unpaid / 100);
                } else {
                    mOverTimeSport.setText("¥" + 0);
                }

                mBillingCarNum.setText("车牌号:" + args.getOrder().getPlateNumber());
                mParkNum.setText("泊位编号:" + args.getOrder().getParkCode());
                // getBuyTimes is treated as minutes here, as the ×60×1000 conversion above also
                // assumes.
                mHaveTime.setText(toTimeHM(args.getOrder().getBuyTimes()));
                mCarType = args.getOrder().getCarType() + "";

                mAreaID = args.getOrder().getAreaId();
                mParkID = args.getOrder().getParkId();
            }
        };
        // The listener must exist before the first fetch, which is why it is built just above this
        // call.
        getToBuyOrder();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // With the pay page hidden on pause, it appears again only after the fetch started by
        // onResume delivers fresh order data.
        mPayPage.setVisibility(View.GONE);
        mNoPayPage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, so the countdown is brought back in line with server time
        // when the user returns. On first display this follows the fetch already made in
        // onViewCreated.
        getToBuyOrder();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible fetches again, as onResume does. Being hidden swaps to the no-pay page,
        // while the ticker keeps running.
        if (!hidden) {
            Log.d("LY_hidden", hidden + "");
            getToBuyOrder();
        }else{
            mPayPage.setVisibility(View.GONE);
            mNoPayPage.setVisibility(View.VISIBLE);
            Log.d("LY_hidden", hidden + "");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the ticker so it cannot post itself again and touch views after the fragment is
        // gone.
        stepTimeHandler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerMessageReceiver in onViewCreated. Both go through the activity, which
        // must still be attached at this point.
        getActivity().unregisterReceiver(mMessageReceiver);
    }

    /**
     * The ticker. Each run moves mBootTime one second down and reposts itself for one second
     * later, so it keeps going until removeCallbacks runs from onDestroy or from the type 4
     * broadcast.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // While time remains, the countdown frame is shown. At an mBootTime of 1000 this run
            // lowers it to 0 and shows 00:00:00; the next run takes the else branch.
            if (mBootTime > 0) {
                mJustFrameLayout.setVisibility(View.GONE);
                mBillingFrameLayout.setVisibility(View.VISIBLE);
                String content;
                mBootTime = mBootTime - 1000;
                formatter.format(mBootTime);
                content = showTimeCount(mBootTime);
                mTime.setText(content);
            } else {
                mBillingFrameLayout.setVisibility(View.GONE);
                mJustFrameLayout.setVisibility(View.VISIBLE);
                mBootTime = mBootTime - 1000;
                String content;
                content = showTimeCount(Math.abs(mBootTime));
                mBillJustTv.setText(content);
            }
                stepTimeHandler.postDelayed(runnable, 1000);
        }
    };

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.billing_renew_button:
                Intent intent = new Intent(getActivity(), BuyTheTimeActivity.class);
                // The extras carry the last order's car type, area and berth, so the purchase
                // screen opens for that same car type, area and berth.
                intent.putExtra("cartype",mCarType);
                intent.putExtra("areaID", mAreaID);
                intent.putExtra("parkID", mParkID);
                startActivity(intent);
                break;
        }
    }

    private static SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");

    /**
     * 获取时间的小时和分钟
     *
     * @return String
     */
    public String showTimeCount(long time) {
        // Splits milliseconds into hours, minutes and seconds. Hours are not padded, while minutes
        // and seconds keep their last two digits, so 3,930,000 ms gives 1:05:30. At or above
        // 720,000,000 ms (200 hours) the text is 000:00:00 and mTotalTime is left as it was.
        // Otherwise mTotalTime is set to the whole minutes, 65 in that example, or to -1 when time
        // is zero or negative.
        String timeCount = "";
        if (time > 0) {
            if (time >= 720000000) {
                timeCount = "000:00:00";
            } else {
                long hourc = time / (60 * 60 * 1000);
                String hour = "" + hourc;
                long minuec = (time - hourc * (60 * 60 * 1000)) / (60 * 1000);
                String minue = "0" + minuec;
                minue = minue.substring(minue.length() - 2, minue.length());
                long secc = (time - hourc * (60 * 60 * 1000) - minuec * (60 * 1000)) / 1000;
                String sec = "0" + secc;
                sec = sec.substring(sec.length() - 2, sec.length());
                timeCount = hour + ":" + minue + ":" + sec;
                mTotalTime = Integer.valueOf(hour) * 60 + Integer.parseInt(minue);
            }
        } else {
            mTotalTime = -1;
            timeCount = "00:00:00";
        }
        return timeCount;
    }

    /**
     * Uses the same split as showTimeCount but has no separate branch for zero or negative input,
     * and stores the whole minutes in mTotalTimeOverTime.
     */
    public String showTimeCountOverTime(long time) {
        String timeCount = "";
        if (time >= 720000000) {
            timeCount = "000:00:00";
        } else {
            long hourc = time / (60 * 60 * 1000);
            String hour = "" + hourc;
            long minuec = (time - hourc * (60 * 60 * 1000)) / (60 * 1000);
            String minue = "0" + minuec;
            minue = minue.substring(minue.length() - 2, minue.length());
            long secc = (time - hourc * (60 * 60 * 1000) - minuec * (60 * 1000)) / 1000;
            String sec = "0" + secc;
            sec = sec.substring(sec.length() - 2, sec.length());
            timeCount = hour + ":" + minue + ":" + sec;
            mTotalTimeOverTime = Integer.valueOf(hour) * 60 + Integer.parseInt(minue);
        }
        return timeCount;
    }

    /**
     * Formats an epoch-milliseconds string as HH:mm:ss in the device's default time zone. Text
     * that is not a long number throws NumberFormatException.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Listens for MESSAGE_RECEIVED_ACTION on the activity. Each call creates a new receiver, so it
     * is called once per view, matched by the single unregister in onDestroyView.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        getActivity().registerReceiver(mMessageReceiver, filter);
    }

    //获取小时和分钟
    private String toTimeHM(long params) {
        // params is a count of minutes: 90 gives 1 hour and 30 minutes in the labelled
        // purchase-duration text.
        long hour = params / (60);
        long minute = (params - 60 * hour);
        return "购买时长" + hour + "小时" + minute + "分钟";
    }



    /**
     * Starts an order request whose result goes to mGetToBuyOrder. getActivity() supplies the
     * context for ProgressSubscriber, so the fragment must be attached when this is called.
     */
    public void getToBuyOrder() {
        HttpMethods.getInstance().getToBuyOrder(new ProgressSubscriber<BillBean>(mGetToBuyOrder, getActivity(),
                true));
    }

    /**
     * Reacts to the GETOUT broadcast. Only message type 4 changes anything; other types are
     * ignored.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(MESSAGE_RECEIVED_ACTION)) {
                String rytMsgType = intent.getStringExtra("rytMsgType");
                if ("4".equals(rytMsgType)) {
                    stepTimeHandler.removeCallbacks(runnable);
                    // Resetting hideIndex lets the next fetched order post a fresh ticker.
                    hideIndex = 1;
                    stepTimeHandler.removeCallbacks(mTickerJust);
                    mNoPayPage.setVisibility(View.VISIBLE);
                    mPayPage.setVisibility(View.GONE);
                }
            }
        }
    }
}
