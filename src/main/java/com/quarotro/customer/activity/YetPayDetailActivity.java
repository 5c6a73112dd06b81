/*
 * Shows the details of one order passed in through Intent extras (plate, site, entry and exit
 * times, and amount owed) and offers a button that opens PayNoPayActivity for that order. When
 * that activity returns for request code OK_RESULT, this screen sets result 1993 and closes so its
 * own caller sees the outcome.
 */
package com.quarotro.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quarotro.customer.AppManager;
import com.quarotro.customer.R;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class YetPayDetailActivity extends BaseActivity {


    @Bind(R.id.yet_pay_leftbtn)
    ImageView mBack;//返回
    @Bind(R.id.yet_pay_title_tv)
    TextView mTitle;//title
    @Bind(R.id.yepay_detial_datetime)
    TextView mDateTime;//年月日
    @Bind(R.id.yepay_detial_totalfee)
    TextView mTotalFee;//total金额
    @Bind(R.id.yepay_detial_carnum)
    TextView mCarNum;//车牌号

    @Bind(R.id.yepay_detial_streetname)
    TextView mStreetName;//街道名称
    @Bind(R.id.yepay_detial_intotime)
    TextView mIntoTime;//入场时间
    @Bind(R.id.yepay_detial_outtime)
    TextView mOutTime;//出场时间
    @Bind(R.id.yetpay_button)
    Button mButton;//去支付

    private JSONObject mDetailOBJ;

    private long  mStartTime;
    private long  mEndTime;
    private long  mOrderId;
    private Intent mIntent;
    private float mArrearage;
    private String mParkName;
    private String mPlateNum;

    /**
     * Both formatters are static and shared by every instance, and they format in the device's
     * default time zone.
     */
    private static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat formatterComment = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Request code used when starting PayNoPayActivity and checked again in onActivityResult.
     */
    private int OK_RESULT = 1992;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yetpay_detail_activity);
        ButterKnife.bind(this);
        mBack.setOnClickListener(this);
        mButton.setOnClickListener(this);

        //得到Intent传过来的值
        mIntent = getIntent();
        // Missing long extras default to 0, which formats as the epoch start in local time.
        // Missing string extras appear as "null" after their labels.
        mStartTime = mIntent.getLongExtra("startTime",0);
        mEndTime = mIntent.getLongExtra("endTime",0);
        mOrderId = mIntent.getLongExtra("orderId",0);
        // The amount owed is read as a long in hundredths and widened to float. For example, 350
        // is shown as "3.5元" and passed on as 3.5.
        mArrearage = mIntent.getLongExtra("arrearage",0);
        mParkName = mIntent.getStringExtra("parkName");
        mPlateNum = mIntent.getStringExtra("carNum");

        AppManager.getInstance().addActivity(this);

        mCarNum.setText("车牌号码：" + mPlateNum);
        mStreetName.setText("所在场地：" + mParkName);
        mDateTime.setText(formatterComment.format(mStartTime));
        mIntoTime.setText("入场时间：" + formatter.format(mStartTime));
        mOutTime.setText("出场时间：" + formatter.format(mEndTime));
        mTotalFee.setText(mArrearage / 100f + "元");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.yet_pay_leftbtn:
                finish();
                break;
            case R.id.yetpay_button:
                Intent intent = new Intent(this, PayNoPayActivity.class);
                // orderId is sent as a String (42 becomes "42") and arrearage as a float already
                // divided by 100, so the receiver must read them with those types.
                intent.putExtra("orderId", "" + mOrderId);
                intent.putExtra("arrearage", mArrearage / 100f);
                startActivityForResult(intent, OK_RESULT);
                break;
        }
    }


    /**
     * 支付返回去
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for this request, including a cancel, leads to setResult(1993) and
        // finish. Other request codes only reach super.
        if(requestCode == OK_RESULT){
            setResult(1993);
            finish();
        }
    }
}
