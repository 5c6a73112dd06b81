/*
 * Shows the user's unpaid parking orders as one inflated row per order inside mHisLayoutList, with
 * a grand total of all debts. Ticking rows, or the select-all box, keeps mSelectTotalFee and
 * mOrderIndex in step, and the pay button sends the selected ids and total to PayNoPayActivity.
 * Tapping a row opens YetPayDetailActivity for that order instead. The order list is requested at
 * the end of onCreate and filled in by the mGetToParkHistory callback. Child i of mHisLayoutList
 * stays paired with mList index i, and the row, select-all and pay handlers all rely on that
 * pairing.
 */
package com.quarotro.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quarotro.customer.AppManager;
import com.quarotro.customer.R;
import com.quarotro.customer.adapter.YetPayAdapter;
import com.quarotro.customer.bean.HistoryBean;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 未支付历史订单界面
 */
public class YetPayHistoryActivity extends BaseActivity{
    /**
     * 使用listview的ListView组件
     */
    @Bind(R.id.yetpay_listview)
    ListView mListView;
    @Bind(R.id.yetpay_back_button)
    ImageView mBack;
    @Bind(R.id.yetpay_total)
    TextView mTotal;
    /**
     * 是否全选，CheckedTextView
     */
    @Bind(R.id.yetpay_checked_cb)
    CheckedTextView mAllChecked;
    /**
     * 共计支付
     */
    @Bind(R.id.yetpay_button)
    TextView mToPayButton;
    /**
     * 当前选择共计金额
     */
    @Bind(R.id.yetpay_totalfee_tv)
    TextView mSelectTotalTv;
    /**
     * 线性布局
     */
    @Bind(R.id.yetpay_layoutlistview)
    LinearLayout mHisLayoutList;

    /**
     * 订单时间，TextView
     */
    private TextView mDate;
    /**
     * 是否选中，CheckedTextView
     */
    private CheckedTextView mListCb;
    /**
     * 停车名称，TextView
     */
    private TextView mParkName;
    /**
     * 订单金额，TextView
     */
    private TextView mNotPayFee;
    /**
     * 当前选择的总计金额
     */
    private float mSelectTotalFee=0;
    /**
     * 总计金额
     */
    private float mTotalFee;
    /**
     * 传递过来的数据集合
     */
    private List<JSONObject> mdetailLots= new ArrayList<JSONObject>();
    /**
     * 存放选中的订单Id
     */
    private StringBuffer mNotPayOrders;
    /**
     * Orders returned by the history request; empty until onNext runs.
     */
    private List<HistoryBean> mList = new ArrayList<>();

    private YetPayAdapter mYetPayAdapter;
    /**
     * Built in onCreate with pattern "#.##", so amounts show at most two decimals and no trailing
     * zeros, e.g. 12.50 prints as "12.5".
     */
    private DecimalFormat decimalFormat;

    /**
     * 跳转到PayNoPayActivity返回值
     */
    private int OK_RESULT = 1992;
    /**
     * LayoutInflater
     */
    private LayoutInflater mInflater;
    /**
     * 传递参数所使用的JSONArray
     */
    private JSONArray mDetailList;
    /**
     * 选择的要支付的订单列表
     */
    private List<Integer> mOrderIndex;
    private Intent mIntent;
    /**
     * 时间格式化
     */
    private static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * 获取到停车历史记录后被回调
     */
    private SubscriberOnNextListener<List<HistoryBean>> mGetToParkHistory;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yetpay_history_activity);
        // Binding must follow setContentView because the views are found in that layout, and it
        // must precede the setOnClickListener calls below, which use the bound fields.
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);
        decimalFormat = new DecimalFormat("#.##");
        // The activity itself is the listener for select-all, pay and back; onClick dispatches on
        // the view id.
        mAllChecked.setOnClickListener(this);
            mToPayButton.setOnClickListener(this);
            mBack.setOnClickListener(this);
        mNotPayOrders = new StringBuffer();
            mOrderIndex = new ArrayList<>();
            AppManager.getInstance().addActivity(this);

        // Runs when the history request succeeds; it replaces mList and then builds the total and
        // the rows from it.
        mGetToParkHistory = new SubscriberOnNextListener<List<HistoryBean>>() {
            @Override
            public void onNext(List<HistoryBean> historyBeanList) {
                mList=historyBeanList;
                for(int i=0;i<mList.size();i++){
                    // Each arrearage is divided by 100 before summing, e.g. 1250 and 300 add 12.5
                    // and 3.0 for a total of 15.5, shown as "15.5元".
                    mTotalFee=mTotalFee+mList.get(i).getArrearage()/100f;
                }
                mTotal.setText(decimalFormat.format(mTotalFee)+"元");
                for (int i = 0; i < mList.size(); i++) {
                    // Each row is appended in list order, so the row added on pass i becomes child
                    // i of mHisLayoutList.
                    final View view = mInflater.inflate(R.layout.yetpay_listview_model, null);
                    mDate = (TextView) view.findViewById(R.id.yetpay_datetime_tv);
                    mListCb = (CheckedTextView) view.findViewById(R.id.yetpay_cb);
                    mParkName = (TextView) view.findViewById(R.id.yetpay_parkname_tv);
                    mNotPayFee = (TextView) view.findViewById(R.id.yetpay_pricetag_tv);
                    mDate.setText(formatter.format(mList.get(i).getStartTimeMS()));
                    mParkName.setText(mList.get(i).getParkName());
                    mNotPayFee.setText("欠费" + mList.get(i).getArrearage() / 100f + "元");
                    mHisLayoutList.addView(view);
                    // The loop index is copied into a final local so that both click listeners can
                    // read this row's index in mList.
                    final int position = i;
                    // Fetches the checkbox of the row just added, the same view held in mListCb,
                    // and keeps it for the listener below.
                    final CheckedTextView cb = (CheckedTextView) mHisLayoutList.getChildAt(i).findViewById(R.id.yetpay_cb);
                    cb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!cb.isChecked()) {
                                cb.setChecked(true);
                                // Adding a row updates the running selected total and records its
                                // index, e.g. selecting a 1250 row after a 300 row gives
                                // "合计：¥15.5".
                                mSelectTotalFee = mSelectTotalFee + mList.get(position).getArrearage() / 100f;
                                mSelectTotalTv.setText("合计：" + "¥" + decimalFormat.format(mSelectTotalFee));
                                mOrderIndex.add(position);
                                // Ticking the last unticked row also ticks select-all, since the
                                // index list then holds as many entries as there are orders.
                                if (mOrderIndex.size() == mList.size()) {
                                    mAllChecked.setChecked(true);
                                }
                            } else {
                                cb.setChecked(false);
                                mSelectTotalFee = mSelectTotalFee - mList.get(position).getArrearage() / 100f;
                                mSelectTotalTv.setText("合计：" + "¥" + decimalFormat.format(mSelectTotalFee));
                                // Deletes this row's entry from the selected indexes so that pay
                                // no longer includes its order id.
                                for (int i = 0; i < mOrderIndex.size(); i++) {
                                    if (mOrderIndex.get(i) == position) {
                                        //删除未被选中的订单索引值
                                        mOrderIndex.remove(i);
                                    }
                                }
                                // Any single untick means not all rows are selected, so select-all
                                // is cleared.
                                mAllChecked.setChecked(false);
                            }
                        }
                    });
                    // Tapping the row body rather than its checkbox opens the detail screen with
                    // the raw, undivided arrearage, using request code 1993.
                    mHisLayoutList.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIntent = new Intent(YetPayHistoryActivity.this, YetPayDetailActivity.class);
                            //跳转到未缴费详情信息
                            mIntent.putExtra("startTime", mList.get(position).getStartTimeMS());
                            mIntent.putExtra("endTime", mList.get(position).getEndTimeMS());
                            mIntent.putExtra("carNum", mList.get(position).getPlateNumber());
                            mIntent.putExtra("parkName", mList.get(position).getParkName());
                            mIntent.putExtra("orderId", mList.get(position).getId());
                            mIntent.putExtra("arrearage", mList.get(position).getArrearage());
                            startActivityForResult(mIntent, 1993);
                        }
                    });
                }
            }
        };
            // Asks for page 1 with up to 100 records and tag "1"; the result arrives
            // asynchronously through mGetToParkHistory.
            getToParkHistory(1,100,"1");
        }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.yetpay_checked_cb:
                // Select-all first resets the total and the index list, then re-adds every order,
                // so previously ticked rows are not counted twice.
                if (!mAllChecked.isChecked()) {
                    mSelectTotalFee = 0;
                    mAllChecked.setChecked(true);
                    mOrderIndex.clear();
                    for(int i=0;i<mList.size();i++){
                        CheckedTextView cb= (CheckedTextView) mHisLayoutList.getChildAt(i).findViewById(R.id.yetpay_cb);
                        cb.setChecked(true);
                    }
                    for(int j=0;j<mList.size();j++){
                        mSelectTotalFee=mSelectTotalFee+mList.get(j).getArrearage()/100f;
                        mOrderIndex.add(j);
                    }
                    mSelectTotalTv.setText("合计：" + "¥" + decimalFormat.format(mSelectTotalFee) + "");
                } else {
                    mAllChecked.setChecked(false);
                    for (int i = 0; i < mList.size(); i++) {
                        CheckedTextView cb= (CheckedTextView) mHisLayoutList.getChildAt(i).findViewById(R.id.yetpay_cb);
                        cb.setChecked(false);
                    }
                    mOrderIndex.clear();
                    // Also unticks the yetpay_cb checkbox in every current child of mListView.
                    for (int j = 0; j < mListView.getChildCount(); j++) {
                        CheckedTextView cb = (CheckedTextView) mListView.getChildAt(j).findViewById(R.id.yetpay_cb);
                        cb.setChecked(false);
                    }
                    mSelectTotalFee = 0;
                    // After deselecting everything, the total text is set to "合计：¥0" directly
                    // instead of being formatted.
                    mSelectTotalTv.setText("合计：" + "¥0");
                }
                break;
            case R.id.yetpay_button:
                // Refuses to pay only when no order is selected.
                if (mOrderIndex.isEmpty()) {
                    Toast.makeText(this, "请选择欠费订单", Toast.LENGTH_SHORT).show();
                } else {
                    // The buffer is reused across clicks, so it is emptied before the selected ids
                    // are collected.
                    mNotPayOrders.delete(0, mNotPayOrders.length());
                    for (int i = 0; i < mOrderIndex.size(); i++) {
                        int index = mOrderIndex.get(i);
                        // Every id is written after a comma, in the order the rows were selected;
                        // the leading comma is then stripped, e.g. ids 7 and 9 give ",7,9" and
                        // then "7,9".
                        mNotPayOrders.append("," + mList.get(index).getId());
                    }
                    if (mNotPayOrders.length() != 0) {
                        mNotPayOrders.deleteCharAt(0);
                    }
                    Intent intent = new Intent(this, PayNoPayActivity.class);
                    // The total sent to the payment screen is the already divided float sum,
                    // unlike the raw arrearage sent to the detail screen.
                    intent.putExtra("arrearage", mSelectTotalFee);
                    intent.putExtra("orderId", mNotPayOrders.toString());
                    // OK_RESULT (1992) serves as the request code here, and onActivityResult
                    // compares the returned result code with the same value.
                    startActivityForResult(intent,OK_RESULT);
                }
                break;
            case R.id.yetpay_back_button:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes when the returned result code is 1992 or 1993; any other code leaves
        // the list as it is.
        if (resultCode == OK_RESULT) {
            finish();
        }else if(resultCode==1993){
            finish();
        }
    }

    /**
     * 获取停车的历史记录，是异步方法
     * @param pageNum 请求的页数
     * @param pageSize 每页的记录条数
     * @param tag 获取停车历史记录的类型
     */
    private void getToParkHistory(int pageNum, int pageSize, String tag){
        // The listener is wrapped in a ProgressSubscriber with this activity as its context;
        // HttpMethods performs the request and delivers the parsed list to onNext.
        HttpMethods.getInstance().getToParkHistory(new
                        ProgressSubscriber<>(mGetToParkHistory, this, true),
                pageNum, pageSize,tag);
    }
}
