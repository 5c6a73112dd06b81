/*
 * Lists parking lots near the user's current position and opens detail, parking and search screens
 * from it. onStart starts a location client whose listener writes every fix into the shared
 * LocationInfo instance. getParkList sends the latitude and longitude held there to the server and
 * mirrors them into the App's LatLotBean. The getToParkList callback then stores the response,
 * builds a fresh ParkListAdapter and ends any pull-to-refresh. The list is requested when the view
 * is created, on a pull down or up, and when the fragment is shown again after being hidden;
 * onStop, onDetach and onDestroy each stop the location client and remove its listener.
 */
package com.quarotro.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.quarotro.customer.App;
import com.quarotro.customer.R;
import com.quarotro.customer.activity.ParkDetailActivity;
import com.quarotro.customer.activity.ParkingActivity;
import com.quarotro.customer.activity.SearchActivity;
import com.quarotro.customer.adapter.ParkListAdapter;
import com.quarotro.customer.bean.ParkListResponseBean;
import com.quarotro.customer.common.LocationInfo;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 地图 首页面
 */
public class ParkMapFragment extends BaseFragment{

    /**
     * Start point as [longitude, latitude, address] strings, rebuilt from locationInfo each time
     * it is handed out.
     */
    private String[] mLocationDetail;
    @Bind(R.id.main_park_listView) ListView mParkList;
    @Bind(R.id.main_parking_button) TextView mParkingButton;
    @Bind(R.id.main_map_search_edit) EditText mSearch;
    @Bind(R.id.common_pullToRefreshListView) PullToRefreshListView pullToRefreshListView;
    private ParkListAdapter mParkListAdapter;
    private ListView mMapListView;
    /**
     * Destination of a tapped park as [lot, lat], taken from the park's own fields.
     */
    private String[] mEndLocation;
    /**
     * Latest list response; it is null until the first response arrives, and item taps index into
     * it.
     */
    private ParkListResponseBean mParkListResponseBean;
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = null;
    /**
     * Shared singleton written by MyLocationListener and read by every request and intent built
     * here.
     */
    private LocationInfo locationInfo = LocationInfo.getInstance();
    /**
     * Success callback given to each ProgressSubscriber created in getParkList.
     */
    private SubscriberOnNextListener getToParkList;
    private Handler mHandler;
    private Thread mTicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_parkmap, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @Bind fields from the inflated layout; the listener setup below needs them
        // set.
        ButterKnife.bind(this, parentView);
        //点击事件
        mParkingButton.setOnClickListener(this);
        mSearch.setOnClickListener(this);

        // Item clicks and adapters go to the list inside the pull-to-refresh view, not to
        // mParkList.
        mMapListView = pullToRefreshListView.getRefreshableView();
        //绑定菜单
        registerForContextMenu(mMapListView);
        mMapListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                Intent intent = new Intent(getActivity(),ParkDetailActivity.class);
                Bundle bundle = new Bundle();
                // 列表头部占用第一个位置
                position -= 1;
                mEndLocation = new String[]{mParkListResponseBean.getParkList().get(position).getLot(),
                        mParkListResponseBean.getParkList().get(position).getLat()};
                mLocationDetail = new String[]{locationInfo.getLoclongtitude() + "",
                        locationInfo.getLocLatitude() + "", locationInfo.getLocAddr()};
                intent.putExtra("parkId", mParkListResponseBean.getParkList().get(position).getId());
                //这里添加传递内容给车位项目详情类
                bundle.putStringArray("location",mLocationDetail);
                bundle.putStringArray("endlocation", mEndLocation);
                bundle.putString("parkName", mParkListResponseBean.getParkList().get(position).getPark_name());
                try {
                    // When the distance result is missing, no distance is passed.
                    bundle.putString("elsekm", mParkListResponseBean.getDistance().getResult().get(position).getDistance().getText());
                }catch (NullPointerException e){
                    bundle.putString("elsekm", "");
                }
                bundle.putString("leisure_amount", mParkListResponseBean.getParkList().get(position).getLeisure_amount());
                bundle.putString("park_amount", mParkListResponseBean.getParkList().get(position).getPark_amount());
                bundle.putString("address", mParkListResponseBean.getParkList().get(position).getAddress());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Message 1001 triggers a new list request on the thread that owns this handler; returning
        // false lets the handler's own handleMessage run as well.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 1001:
                        getParkList();
                        break;
                }
                return false;
            }
        });

        mTicker = new Thread(new Runnable() {
            @Override
            public void run() {
                long now = SystemClock.uptimeMillis();
                // Schedules the next run about one minute later, aligned to a whole second: with
                // now = 123456, now % 1000 = 456 and next = 123456 + 59544 = 183000.
                long next = now + (60000 - now % 1000);
                // The thread object is posted here as a plain Runnable, so the handler calls its
                // run method on the handler's thread, which reposts it and sends 1001 each time.
                mHandler.postAtTime(mTicker, next);
                Message message = new Message();
                message.what = 1001;
                mHandler.sendMessage(message);
            }
        });

        getToParkList = new SubscriberOnNextListener<ParkListResponseBean>() {
            @Override
            public void onNext(ParkListResponseBean response) {
                mParkListResponseBean = response;
                // A new adapter is built for every response instead of updating the old one.
                mParkListAdapter = new ParkListAdapter(getActivity(), response);
                mParkListAdapter.setIntentGPS(new ParkListAdapter.IntentGPS() {

                    @Override
                    public String[] getStartSpace() {
                        mLocationDetail = new String[]{locationInfo.getLoclongtitude() + "",
                                locationInfo.getLocLatitude() + "", locationInfo.getLocAddr()};
                        return mLocationDetail;
                    }
                });
                mMapListView.setAdapter(mParkListAdapter);
                mParkListAdapter.notifyDataSetChanged();
                // Ends the pull-to-refresh indicator whether or not the request came from a pull.
                pullToRefreshListView.onRefreshComplete();
            }
        };

        // The first request uses whatever locationInfo already holds, since the location client is
        // not started until onStart.
        getParkList();
        //pull刷新
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getParkList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getParkList();
            }
        });    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop, onDetach and onDestroy each perform the same stop-and-unregister on the client
        // created in onStart.
        if (mLocationClient != null) {
            //退出时销毁定位
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myListener);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mLocationClient != null) {
            //退出时销毁定位
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            //退出时销毁定位
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myListener);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with hide and show do not go through onViewCreated again, so the list
        // is reloaded when this one becomes visible.
        if (!hidden){

            getParkList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        /**
         * 定位初始化
         */
        mLocationClient = new LocationClient(App.getInstance().getApplicationContext());     //声明LocationClient类
        myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);    //注册监听函数

        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setOpenGps(true);
        option.setAddrType("all");//返回地址信息
        // Coordinates written to locationInfo, and so sent to the server, are in the bd09ll
        // system.
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // Asks for a fix every 5000 ms, so locationInfo is refreshed about every five seconds
        // while the fragment is started.
        option.setScanSpan(5000);//设置发起连续定位请求的间隔
        option.disableCache(true);//禁用定位缓存
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.main_parking_button:
                //查询附近停车
                Intent mParkingActivityIntent = new Intent(getActivity(), ParkingActivity.class);
                startActivity(mParkingActivityIntent);
                break;
            case R.id.main_map_search_edit:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                // Passed to SearchActivity in the same [longitude, latitude, address] order as to
                // the detail screen.
                mLocationDetail = new String[]{locationInfo.getLoclongtitude() + "",
                        locationInfo.getLocLatitude() + "", locationInfo.getLocAddr()};
                Bundle bundle = new Bundle();
                bundle.putStringArray("location", mLocationDetail);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void getParkList(){
        // On error the refresh indicator is closed too, after the subscriber's own error handling.
        HttpMethods.getInstance().getToParkList(new ProgressSubscriber<ParkListResponseBean>(getToParkList, getActivity(), true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        pullToRefreshListView.onRefreshComplete();
                    }
                },
                locationInfo.getLocLatitude(), locationInfo.getLoclongtitude(),"");
        // Copies the same coordinates into the App-wide LatLotBean, with longitude stored as lot.
        App.getInstance().getLatLotBean().setLat(locationInfo.getLocLatitude());
        App.getInstance().getLatLotBean().setLot(locationInfo.getLoclongtitude());
    }

    /**
     * 实现定位监听 位置一旦有所改变就会调用这个函数
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取定位类型、定位结果
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            locationInfo.locTime = location.getTime();
            sb.append(locationInfo.locTime);
            sb.append("\nerror code : ");
            locationInfo.locType = location.getLocType();
            sb.append(locationInfo.locType);
            sb.append("\nlatitude : ");
            locationInfo.locLatitude = location.getLatitude();
            sb.append(locationInfo.locLatitude);
            sb.append("\nlontitude : ");
            locationInfo.loclongtitude = location.getLongitude();
            sb.append(locationInfo.loclongtitude);
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            // The address is updated only for GPS and network fixes; for any other type it keeps
            // its previous value.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());// 单位：公里每小时
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\ndirection : ");
                sb.append("\naddr : ");
                locationInfo.locAddr = location.getAddrStr();
                sb.append(locationInfo.locAddr);
                sb.append(location.getDirection());// 单位度
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                sb.append("\naddr : ");
                locationInfo.locAddr = location.getAddrStr();
                sb.append(locationInfo.locAddr);
                sb.append("\noperationers : ");
                // 运营商信息
                locationInfo.locOperators = location.getOperators();
                sb.append(locationInfo.locOperators);
            }

        }
    }
}
