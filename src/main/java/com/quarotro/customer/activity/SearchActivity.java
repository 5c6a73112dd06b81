/*
 * Searches parking lots by keyword as the user types and opens the chosen lot's details. Each text
 * change sends a fresh search through getParkList, which cancels the previous request. The reply
 * replaces mParkListResponseBean and installs a new adapter on mSearchListView. A tap on a result
 * reads that stored reply by position and passes the lot's fields, plus the start location from
 * the intent, on to ParkDetailActivity.
 */
package com.quarotro.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quarotro.customer.App;
import com.quarotro.customer.AppManager;
import com.quarotro.customer.R;
import com.quarotro.customer.adapter.ParkListAdapter;
import com.quarotro.customer.bean.ParkListResponseBean;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity {

    @Bind(R.id.search_back_button)
    ImageView mBack;
    
    @Bind(R.id.search_edit)
    EditText mSearchEditText; 
    
    @Bind(R.id.search_park_history_listview)
    ListView mHistorySearchList;
    
    @Bind(R.id.search_park_listview)
    ListView mSearchListView;

    private List<JSONObject> mParkingLot = new ArrayList<JSONObject>();

    private Map<String, Object> mParms;
    
    private ParkListAdapter mParkListAdapter;

    private ParkListResponseBean mParkListResponseBean;

    private  String[] mEndLocation;
    
    private  String[] mLocationDetal; 
    
    private JSONArray mParkListArrayOBJ;
    
    
    private SubscriberOnNextListener getToParkList;

    /**
     * Holds only the latest search subscriber, so getParkList can unsubscribe it before starting
     * another.
     */
    private ProgressSubscriber<ParkListResponseBean> mSearch;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        // The intent must carry extras with a "location" array, since getExtras returns null when
        // there are none. The array is passed on unchanged to the adapter and the detail screen.
        mLocationDetal  = getIntent().getExtras().getStringArray("location");
        mBack.setOnClickListener(this);

        mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchActivity.this, ParkDetailActivity.class);
                intent.putExtra("parkId", mParkListResponseBean.getParkList().get(position).getId());
                // The end point keeps the getLot value first and the getLat value second.
                mEndLocation = new String[] { mParkListResponseBean.getParkList().get(position).getLot(),
                        mParkListResponseBean.getParkList().get(position).getLat() };
                Bundle bundle = new Bundle();
                bundle.putStringArray("location", mLocationDetal);
                bundle.putStringArray("endlocation", mEndLocation);
                bundle.putString("parkName", mParkListResponseBean.getParkList().get(position).getPark_name());
                bundle.putString("elsekm", mParkListResponseBean.getDistance().getResult().get(position).getDistance()
                        .getText());
                bundle.putString("leisure_amount", mParkListResponseBean.getParkList().get(position).getLeisure_amount());
                bundle.putString("park_amount", mParkListResponseBean.getParkList().get(position).getPark_amount());
                bundle.putString("address", mParkListResponseBean.getParkList().get(position).getAddress());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mParms = new HashMap<String, Object>();
        
        TextWatcher textWatcher = new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box only resets the list view's transient state and refreshes the
                // existing adapter. No request is sent, and the stored reply is kept.
                if (s.toString().equals("")) {
                    mSearchListView.clearAnimation();
                    mSearchListView.clearChoices();
                    mSearchListView.clearDisappearingChildren();
                    mSearchListView.clearTextFilter();
                    // 搜索结果返回前适配器尚未创建
                    if (mParkListAdapter != null) {
                        mParkListAdapter.notifyDataSetChanged();
                    }
                } else {
                    mParms.put("keyword", s.toString());
                    // Sends one request for each keystroke with no debounce. getParkList drops
                    // the reply to the one before, so a slower one cannot overwrite newer results.
                    getParkList(s.toString());
                }
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            
            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        
        mSearchEditText.addTextChangedListener(textWatcher);
        
        getToParkList = new SubscriberOnNextListener<ParkListResponseBean>() {
            
            @Override
            public void onNext(ParkListResponseBean p) {
                // The reply is stored before the adapter is replaced, so a click always indexes
                // the list being shown.
                mParkListResponseBean = p;
                mParkListAdapter = new ParkListAdapter(SearchActivity.this, p);
                mParkListAdapter.setIntentGPS(new ParkListAdapter.IntentGPS() {

                    @Override
                    public String[] getStartSpace() {
                        return mLocationDetal;
                    }
                });
                mSearchListView.setAdapter(mParkListAdapter);
                mSearchListView.deferNotifyDataSetChanged();
                mParkListAdapter.notifyDataSetChanged();
            }

        };
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        case R.id.search_back_button:
            // Closes through AppManager, with which this activity registered itself in onCreate.
            AppManager.getInstance().finishActivity(this);
            break;

        default:
            break;
        }

    }
    
    /**
     * Unsubscribing first means a reply to an earlier keyword never reaches getToParkList. The
     * search centre comes from App's stored LatLotBean, not from the location in the intent, and
     * the keyword goes in as condition. mSearch is replaced before the new request starts.
     */
    public void getParkList(String condition) {
        if (mSearch != null) {
            mSearch.unsubscribe();
        }
        mSearch = new ProgressSubscriber<ParkListResponseBean>(getToParkList, this, false);
        HttpMethods.getInstance().getToSearchParkList(mSearch, App.getInstance().getLatLotBean().getLat(), App.getInstance().getLatLotBean().getLot(), condition);
    }

}
