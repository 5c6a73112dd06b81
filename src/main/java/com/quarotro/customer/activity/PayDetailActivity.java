/*
 * Shows the user's recharge history. onCreate binds the views, builds the mGetHistory listener and
 * then calls getToHistory. getToHistory requests the history through HttpMethods with a
 * ProgressSubscriber that wraps that listener. A non-empty list is shown through a
 * PayDetailAdapter on mListView. An empty list sends message 10000 to mHandler, which hides the
 * list and shows the no-payment panel.
 */
package com.quarotro.customer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.quarotro.customer.AppManager;
import com.quarotro.customer.R;
import com.quarotro.customer.adapter.PayDetailAdapter;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;

import java.util.List;

public class PayDetailActivity extends BaseActivity{
    @Bind(R.id.paydetail_back_button)
    ImageView mBack;
    @Bind(R.id.pay_detail_listview)
    ListView mListView;
    @Bind(R.id.pay_history_no_pay)
    LinearLayout mNoPayPage;
    @Bind(R.id.pay_history_list_layout)
    LinearLayout mPayHistory;
    
    /**
     * Raw-typed listener. It must be assigned before getToHistory runs, because the subscriber is
     * built from it.
     */
    private SubscriberOnNextListener mGetHistory;
    
    private PayDetailAdapter mPayDetailAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_detail_activity);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        mBack.setOnClickListener(this);
        
        // Created up front and captured by the listener, so that onNext can set its what field and
        // send it.
        Message msg = new Message();
        mGetHistory = new SubscriberOnNextListener<List<JSONObject>>() {

            @Override
            public void onNext(List<JSONObject> history) {
                // Only a list with at least one entry gets an adapter. An empty list takes the
                // message path below.
                if (history.size() > 0) {
                    mPayDetailAdapter = new PayDetailAdapter(
                            PayDetailActivity.this, history);
                    mListView.setAdapter(mPayDetailAdapter);
                } else {
                    msg.what = 10000;
                    mHandler.sendMessage(msg);
                }
            }

        };
        getToHistory();
    }
    
    /**
     * As a field initializer, this Handler exists before onCreate runs, so it is ready when onNext
     * sends. Returning false lets the Handler's own handleMessage run too. Any what other than
     * 10000 is ignored.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            case 10000:
                mListView.setVisibility(View.GONE);
                mNoPayPage.setVisibility(View.VISIBLE);
                break;
            default:
                break;
            }
            return false;
        }

    });

    
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        case R.id.paydetail_back_button:
            AppManager.getInstance().finishActivity(this);
            break;
        default:
            break;
        }
    }
    
    /**
     * Depends on mGetHistory having been set in onCreate, since the subscriber passes results to
     * that listener.
     */
    public void getToHistory(){
        HttpMethods.getInstance().getToRechargeHistory(new ProgressSubscriber<List<JSONObject>>(
                mGetHistory, this, true));
    }
    
}
