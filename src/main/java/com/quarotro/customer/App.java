/*
 * Sets up process-wide services once when the application starts. These are push registration with
 * one tag, cached screen size and device ID, a receiver for three app-defined actions, the map
 * SDK, an image pipeline over an HTTPS client with a 30-second read timeout, local user and cookie
 * stores, two directories, and a location client polling every five seconds. getInstance exposes
 * the single instance, and the inner listener copies each location fix into the shared
 * LocationInfo and then into the static LatLotBean. User JSON, alert configuration and cookies are
 * held in memory, written through to local stores on set, and reloaded from them lazily when the
 * memory copy is missing.
 */
package com.quarotro.customer;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.quarotro.customer.bean.LatLotBean;
import com.quarotro.customer.common.ConstantValue;
import com.quarotro.customer.common.LocationInfo;
import com.quarotro.customer.utils.CommonUtils;
import com.quarotro.customer.utils.ImageUtils;
import com.quarotro.customer.utils.LocalCookieUtil;
import com.quarotro.customer.utils.LocalUserUtil;
import com.quarotro.customer.utils.LogUtils;
import com.quarotro.customer.utils.ScreenUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class App extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null if it is called before the framework has
     * run onCreate.
     */
    private static App instance;
    /**
     * Created once at class load and never reassigned in this class, so getLatLotBean hands out
     * this same object on every call and the location listener updates it in place.
     */
    private static LatLotBean mLatLotBean = new LatLotBean();
    private JSONObject userJson = null;
    private String mAlertTimeConfig = null;
    /**
     * Starts as an empty set rather than null, so getCookie reads the stored cookies only after
     * clearCookie or setCookie(null) has made the field null.
     */
    private Set<String> cookie = new HashSet<>();
    private List<Map<String,String>> mList = new ArrayList<>();
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = null;
    private LocationInfo locationInfo = LocationInfo.getInstance();

    public static synchronized App getInstance() {
        return instance;
    }

    public void onCreate() {
        super.onCreate();
        // Must come before every later step that calls App.getInstance(), such as opening the raw
        // certificate resource and constructing the location client, which would otherwise
        // dereference null.
        this.instance = this;

        //初始化jpush
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        //获取并缓存registerId
        ConstantValue.JPUSH_REGISTER_ID = JPushInterface.getRegistrationID(getApplicationContext());
        //Set tag
        Set<String> tagSet = new HashSet<String>();
        // A one-element tag set is registered for this device, with null passed as the result
        // callback.
        tagSet.add(ConstantValue.JPUSH_RYT_CUSTOMER_TAG);
        JPushInterface.setTags(getApplicationContext(), tagSet, null);

        LogUtils.debug("The JPUSH registerId is :" + ConstantValue.JPUSH_REGISTER_ID);

        //获取并缓存屏幕的宽度和高度
        ConstantValue.WINDOW_HEIGHT = ScreenUtils.getScreenHeight(this.getApplicationContext());
        ConstantValue.WINDOW_WIDTH = ScreenUtils.getScreenWidth(this.getApplicationContext());

        //获取并缓存设备唯一标识
        ConstantValue.DEVICE_UUID = CommonUtils.getUniqueId();

        ImageUtils.intImageUtil();


        //接受广播 - 网络错误、权限检查错误、权限检查通过，暂无具体处理
        BroadcastReceiver br = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if(action.equals("network error")) {
                } else if(action.equals("permission check error")) {
                } else if(action.equals("permission check ok")) {
                } else {
                }
            }
        };
        // Only these three plain-string actions reach the receiver, so a sender's Intent action
        // must match one of them exactly.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("network error");
        mFilter.addAction("permission check error");
        mFilter.addAction("permission check ok");
        // Registered once here, so the receiver stays registered for as long as the application
        // process runs.
        registerReceiver(br, mFilter);

        //百度地图SDK初始化
        SDKInitializer.initialize(getApplicationContext());

        //Fresco缓存机制配置
        //设置读取OKHttpClient超时时间为30s
        OkHttpClient okHttpClient = new OkHttpClient();
        try {
            // newBuilder keeps the base client's settings and changes only the 30-second read
            // timeout and the TLS setup, whose socket factory is built from the raw server
            // resource. If building the socket factory or the verifier throws, control jumps to
            // the catch below and Fresco.initialize is skipped, leaving the image pipeline
            // uninitialized.
            OkHttpClient clientWith30sTimeout = okHttpClient.newBuilder().readTimeout(30, TimeUnit.SECONDS)
                    .sslSocketFactory(CommonUtils.getSSLSocketFactory(App.getInstance().getResources()
                            .openRawResource(R.raw.server)))
                    .hostnameVerifier(CommonUtils.getHostnameVerifier())
                    .build();

            // Fresco fetches images through this client, so image requests share its certificate
            // handling and timeout.
            ImagePipelineConfig config = OkHttpImagePipelineConfigFactory.newBuilder(this.instance, clientWith30sTimeout).build();
            Fresco.initialize(this.instance, config);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //初始化全局变量context
        LocalUserUtil.init(this.instance);
        // Both stores must be initialized before the setters and getters of this class are used,
        // since those call their getInstance.
        LocalCookieUtil.init(this.instance);

        //创建文件夹
        File f = new File(ConstantValue.getRootDir());
        // mkdir creates a single directory level and its boolean result is ignored, so a failure,
        // or a directory that already exists, goes unreported. The root is created before the
        // photo cache directory.
        f.mkdir();
        f = new File(ConstantValue.PARKING_CAR_PHOTO_CACHE);
        f.mkdir();

        //定位初始化
        mLocationClient = new LocationClient(getInstance().getApplicationContext());
        // An inner-class instance, so its callbacks write into this App's locationInfo field.
        myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener); //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setAddrType("all");
        option.setCoorType("bd09ll");
        // Requests a fix every 5 * 1000 = 5000 ms, so the listener runs about every five seconds
        // once start is called.
        option.setScanSpan(5 * 1000);
        option.disableCache(true);
        mLocationClient.setLocOption(option);
        // From here on, fixes arrive asynchronously through MyLocationListener.
        mLocationClient.start();



    }

    /**
     * Also stored in LocalUserUtil, so getUserJson can reload it when the in-memory copy is null
     * or empty.
     */
    public void setUserJson(JSONObject userJson) {
        this.userJson = userJson;
        LocalUserUtil.getInstance().setUserJson(userJson);
    }

    /**
     * Falls back to LocalUserUtil both when the field is null and when it is an object with no
     * keys.
     */
    public JSONObject getUserJson() {
        if (userJson == null || userJson.isEmpty()) {
            userJson = LocalUserUtil.getInstance().getUserJson();
        }
        LogUtils.debug("The getUserJson is "+userJson.toJSONString());
        return userJson;
    }

    public void setAlertTimeConfig(String alertConfig) {
        mAlertTimeConfig = alertConfig;
        LocalUserUtil.getInstance().setAlertConfig(alertConfig);
    }

    /**
     * Only null triggers the reload; an empty string is returned as it is.
     */
    public String getAlertTimeConfig() {
        if(mAlertTimeConfig == null) {
            mAlertTimeConfig = LocalUserUtil.getInstance().getAlertConfig();
        }
        return mAlertTimeConfig;
    }

    public void setCookie(Set<String> cookie) {
        this.cookie = cookie;
        LocalCookieUtil.getInstance().setCookie(cookie);
    }

    /**
     * Reloads from LocalCookieUtil only when the field is null. The debug line logs the count of
     * entries, not the cookie values.
     */
    public Set<String> getCookie() {
        if(cookie == null) {
            cookie = LocalCookieUtil.getInstance().getCookie();
        }
        LogUtils.debug("The cookie is:"+(cookie == null ? "null" : cookie.size() + " entries"));
        return cookie;
    }

    /**
     * Drops only the in-memory copy and leaves LocalCookieUtil untouched, so the next getCookie
     * reloads the stored cookies.
     */
    public void clearCookie(){
        if(cookie != null){
            cookie = null;
        }
    }

    /**
     * Both branches yield the field's own value, so this simply returns the shared static bean.
     */
    public LatLotBean getLatLotBean() {
        if (mLatLotBean != null) {
            return mLatLotBean;
        } else {
            return null;
        }
    }


    /**
     * 实现实时位置回调监听
     */
    public class MyLocationListener implements BDLocationListener {

        /**
         * For each fix, it copies the time, type code, latitude and longitude into the shared
         * LocationInfo. A GPS fix also updates the address, and a network fix updates the address
         * and operator. The coordinates are then mirrored into the static LatLotBean.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            /**
             * 时间也可以使用systemClock.elapsedRealtime()方法 获取的是自从开机以来，每次回调的时间；
             * location.getTime() 是指服务端出本次结果的时间，如果位置不发生变化，则时间不变
             */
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
            // Any other location type still overwrites time, type and coordinates, but leaves
            // locAddr and locOperators holding the values from an earlier fix.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());// 单位：公里每小时
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\ndirection : ");// 不一定会有
                sb.append("\naddr : ");
                locationInfo.locAddr = location.getAddrStr();
                sb.append(locationInfo.locAddr);
                sb.append(location.getDirection());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                sb.append("\naddr : ");
                locationInfo.locAddr = location.getAddrStr();
                sb.append(locationInfo.locAddr);
                //运营商信息
                sb.append("\noperationers : ");
                locationInfo.locOperators = location.getOperators();
                sb.append(locationInfo.locOperators);
            }
            //Save to
            App.getInstance().getLatLotBean().setLat(locationInfo.getLocLatitude());
            App.getInstance().getLatLotBean().setLot(locationInfo.getLoclongtitude());
        }
    }

}
