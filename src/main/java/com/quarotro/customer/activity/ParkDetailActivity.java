/*
 * Shows a parking lot's details. onCreate fills the header fields from Intent extras, builds the
 * mGetToParkDetail listener and then calls getToParkDetail. That method sends the detail request
 * through HttpMethods, wrapped in a ProgressSubscriber. The listener's onNext inflates one fee row
 * per price-list entry and fills in the star rating, score and comment list. A click on the
 * navigation image starts Baidu Map navigation from the caller's location to the lot. When Baidu
 * Map cannot navigate, showDialog offers to install it.
 */
package com.quarotro.customer.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.quarotro.customer.AppManager;
import com.quarotro.customer.R;
import com.quarotro.customer.adapter.CommentAdapter;
import com.quarotro.customer.bean.ManageAreaPriceListBean;
import com.quarotro.customer.bean.ParkFeeDetailBean;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;
import com.quarotro.customer.utils.PriceCalculate;
import com.quarotro.customer.widget.CommentListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 停车场详情
 */
public class ParkDetailActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then. They are
     * package-visible because the binder assigns them directly.
     */
    @Bind(R.id.parkdetail_title)
    TextView mParkdetailTitleTv;
    @Bind(R.id.parkdetail_back_button)
    ImageView mBack;
    @Bind(R.id.park_detail_comments)
    TextView mComments;
    @Bind(R.id.park_detail_scrollview)
    ScrollView mScrollView;
    @Bind(R.id.p_detail_total)
    TextView mTotal;
    @Bind(R.id.p_detail_empty_num)
    TextView mEmpty;
    @Bind(R.id.p_detail_parkname)
    TextView mParkName;
    @Bind(R.id.p_detail_distance)
    TextView mDistance;
    @Bind(R.id.p_detail_streetname)
    TextView mStreetName;
    @Bind(R.id.parkdetail_navigation_button_layout)
    ImageView mToNagati;
    @Bind(R.id.park_detail_ratingbar)
    RatingBar mCommentStar;
    @Bind(R.id.p_detail_score)
    TextView mScore;
    /**
     * onNext only ever adds rows to this container, so each delivered response appends its fee
     * rows to any already present.
     */
    @Bind(R.id.fee_type_linearlayout)
    LinearLayout mFeeTypeList;
    @Bind(R.id.textlistview)
    CommentListView mListView;

    /**
     * Raw-typed listener assigned in onCreate. It must be set before getToParkDetail runs, because
     * the ProgressSubscriber is built from it.
     */
    private SubscriberOnNextListener mGetToParkDetail;

    private String mParkNameString;
    private int mTotalPark;
    private int mParked;
    private int mElsePark;

    private PriceCalculate mPriceCalculate;

    private Intent mIntent;

    /**
     * Coordinate strings taken from the Intent. Index 0 is longitude and index 1 is latitude.
     * mLocationDetal also needs an index 2, which supplies the start name for navigation.
     */
    private String[] mLocationDetal;
    private String[] mEndLocation;

    private LayoutInflater mInflater;
    /**
     * Reassigned for each price row in onNext, so after the loop it refers only to the last row
     * added.
     */
    private View mFeeTypeView;// 动态加入费用列表

    private CommentAdapter mCommentAdapter;
    private List<JSONObject> mEvaluateList = new ArrayList<JSONObject>();

    private String mParkingLotId;

    private String[] mMinute = {"00", "30"};
    private JSONObject parkingLot;
    private JSONObject mLongitudeAndLatitude;

    private int mHours = 0;
    private int mMinutes = 0;
    private int mTotalTime = 0;

    private int pageNo = 1;
    private int pageSize = 10;
    private int count = 0;

    /**
     * The order of calls matters. setContentView must run before ButterKnife.bind so the ids
     * resolve. bind must run before the setOnClickListener calls, because mBack and mToNagati are
     * null until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.park_detail_acitivity);
        // Registers with AppManager so that the back button can later close this activity through
        // finishActivity.
        AppManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        mPriceCalculate = new PriceCalculate();
        // The activity itself is the click listener, so both clicks arrive in onClick below.
        mBack.setOnClickListener(this);
        mToNagati.setOnClickListener(this);

        mIntent = getIntent();
        // The extras this code expects are the arrays "location" and "endlocation", plus "parkId"
        // (a numeric string), "parkName", "leisure_amount", "elsekm", "park_amount" and "address".
        if (mIntent != null) {
            Bundle b = mIntent.getExtras();
            mLocationDetal = b.getStringArray("location");// 起点经纬度(我)
            mEndLocation = b.getStringArray("endlocation");// 最终到达点(停车场)
            mParkingLotId = mIntent.getStringExtra("parkId");
            mParkNameString = mIntent.getStringExtra("parkName");
            mParkdetailTitleTv.setText(mParkNameString);
            mParkName.setText(mParkNameString);
            mScrollView.scrollTo(-1, 0);

            mEmpty.setText(mIntent.getStringExtra("leisure_amount"));
            mDistance.setText(mIntent.getStringExtra("elsekm"));
            // The total gets a leading slash so that it reads after the free count. For example,
            // 12 free spaces and a total of 50 show as 12 and /50.
            mTotal.setText("/" + mIntent.getStringExtra("park_amount"));
            mStreetName.setText(mIntent.getStringExtra("address"));
            Map<String, Object> parms = new HashMap<String, Object>();
            // Precondition: the location array holds numeric strings at indexes 0 and 1. Otherwise
            // parseDouble throws NumberFormatException and onCreate stops here.
            double startLongItude = Double.parseDouble(mLocationDetal[0]); // 经度
            double startLatitude = Double.parseDouble(mLocationDetal[1]); // 纬度
            // Written with its full name because org.json.JSONObject is the JSONObject imported in
            // this file.
            com.alibaba.fastjson.JSONObject lotOBj =
                    new com.alibaba.fastjson.JSONObject();
            lotOBj.put("longitude", startLongItude);
            lotOBj.put("latitude", startLatitude);
            parms.put("parkingLotId", mParkingLotId);
            parms.put("position", lotOBj);
            // Kept in a field so that the onNext callback can inflate fee rows later.
            mInflater = LayoutInflater.from(this);
            // 请求详情
            mGetToParkDetail = new SubscriberOnNextListener<ParkFeeDetailBean>() {

                // Called with the parsed ParkFeeDetailBean. It first builds the fee rows, then
                // sets the rating, score, comment count and comment adapter.
                @Override
                public void onNext(ParkFeeDetailBean detail) {
                    for (int i = 0; i < detail.getManageAreaPriceList().size(); i++) {
                        // Inflated with no parent and added to mFeeTypeList before its child
                        // TextViews are looked up inside the row.
                        mFeeTypeView = mInflater.inflate(
                                R.layout.fee_type_layout_model, null);
                        mFeeTypeList.addView(mFeeTypeView);
                        TextView carType = (TextView) mFeeTypeView
                                .findViewById(R.id.fee_type_car_type);
                        TextView dayTime = (TextView) mFeeTypeView
                                .findViewById(R.id.fee_type_daytime);
                        TextView dayTimeFirstFee = (TextView) mFeeTypeView
                                .findViewById(R.id.fee_type_daytime_first_fee);
                        TextView dayTimeAfterFee = (TextView) mFeeTypeView
                                .findViewById(R.id.fee_type_daytime_after_fee);
                        TextView nightTime = (TextView) mFeeTypeView
                                .findViewById(R.id.fee_type_nighttime);
                        TextView nightTimeFirstFee = (TextView) mFeeTypeView
                                .findViewById(
                                        R.id.fee_type_nighttime_first_fee);
                        TextView nightTimeAfterFee = (TextView) mFeeTypeView
                                .findViewById(
                                        R.id.fee_type_nighttime_after_fee);
                        // A car type id of 1 shows the small-car label. Every other id, including
                        // unknown ones, shows the large-car label.
                        if (detail.getManageAreaPriceList().get(i)
                                .getCar_type_id() == 1) {
                            carType.setText("小汽车");
                        } else {
                            carType.setText("大汽车");
                        }
                        dayTime.setText("白天\n"
                                + detail.getManageAreaPriceList().get(i)
                                        .getDaytime_start()
                                + "-"
                                + detail.getManageAreaPriceList().get(i)
                                        .getDaytime_end());
                        // Prices are divided by 100f for display in yuan. For example, a starting
                        // price of 250 becomes 2.5 and shows as 2.5元, while 300 shows as 3.0元.
                        dayTimeFirstFee
                                .setText(detail.getManageAreaPriceList().get(i)
                                        .getDaytime_starting_price() / 100f
                                        + "元");
                        // The hourly rate uses the same divide-by-100 scaling, followed by the
                        // per-hour suffix.
                        dayTimeAfterFee
                                .setText(detail.getManageAreaPriceList().get(i)
                                        .getDaytime_price() / 100f + "元/小时");
                        nightTime.setText("晚间\n"
                                + detail.getManageAreaPriceList().get(i)
                                        .getNight_start()
                                + "-"
                                + detail.getManageAreaPriceList().get(i)
                                        .getNight_end());
                        nightTimeFirstFee
                                .setText(detail.getManageAreaPriceList().get(i)
                                        .getNight_starting_price() / 100f
                                        + "元");
                        nightTimeAfterFee
                                .setText(detail.getManageAreaPriceList().get(i)
                                        .getNight_price() / 100f + "元/小时");
                    }
                    // The same average star value drives both the RatingBar and the score text
                    // followed by 分.
                    mCommentStar.setRating(detail.getAvgStar());
                    mScore.setText(detail.getAvgStar() + "分");
                    // The count shown is the size of the returned comment list, not a separate
                    // total.
                    mComments.setText("" + detail.getCommentList().size());
                    mCommentAdapter =
                            new CommentAdapter(ParkDetailActivity.this,
                                    detail.getCommentList());
                    mListView.setAdapter(mCommentAdapter);
                }
            };
            // parkId must parse as a long. The request starts only after mGetToParkDetail has been
            // assigned above.
            getToParkDetail(Long.parseLong(mParkingLotId));

        }
    }

    /**
     * BaseActivity's onClick runs first, then this class handles its own two ids. Any other id
     * does nothing here.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        case R.id.parkdetail_back_button:
            AppManager.getInstance().finishActivity(this);
            break;
        case R.id.parkdetail_navigation_button_layout:
            // LatLng takes latitude first, so the arrays' order of longitude then latitude is
            // reversed when the points are built.
            try {
                double endLongitude = Double.parseDouble(mEndLocation[0]); // 经度
                double endLatitude = Double.parseDouble(mEndLocation[1]); // 纬度
                double startLongItude = Double.parseDouble(mLocationDetal[0]); // 经度
                double startLatitude = Double.parseDouble(mLocationDetal[1]); // 纬度
                LatLng startSpace = new LatLng(startLatitude, startLongItude);
                LatLng endSpace = new LatLng(endLatitude, endLongitude);
                // The start point is named by mLocationDetal[2] and the end point by the lot's
                // name.
                NaviParaOption para =
                        new NaviParaOption().startPoint(startSpace)
                                .endPoint(endSpace).startName(mLocationDetal[2])
                                .endName(mParkNameString);
                BaiduMapNavigation.openBaiduMapNavi(para, this);
            } catch (BaiduMapAppNotSupportNaviException e) {
                e.printStackTrace();
                showDialog();
            }
            break;
        default:
            break;
        }
    }

    /**
     * Confirm dismisses the dialog and then calls OpenClientUtil.getLatestBaiduMapApp. Cancel only
     * dismisses the dialog.
     */
    public void showDialog() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(ParkDetailActivity.this);
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");

        builder.setTitle("提示");

        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        OpenClientUtil
                                .getLatestBaiduMapApp(ParkDetailActivity.this);
                    }
                });

        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * 请求停车场详情
     */
    private void getToParkDetail(long parkId) {
        // The ProgressSubscriber wraps mGetToParkDetail, so that listener's onNext receives the
        // parsed bean. The true flag is passed through to ProgressSubscriber unchanged.
        HttpMethods.getInstance().getToParkDetail(
                new ProgressSubscriber<ParkFeeDetailBean>(mGetToParkDetail,
                        this, true), parkId);
    }
}
