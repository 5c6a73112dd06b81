/*
 * Runs the personal-centre screen: it shows the login name, the wallet balance and an
 * unread-message badge, and sends each menu tap to another fragment or to the wallet activity.
 * onViewCreated fills the header, registers a broadcast receiver for MESSAGE_RECEIVED_ACTION,
 * wires the click handlers, builds the balance callback and requests the balance through
 * HttpMethods. setMarkIcon reads the badge count from stored data on resume, whenever the fragment
 * is shown again, and whenever the broadcast arrives. The balance is requested again only when the
 * fragment is shown again. The receiver registered in onViewCreated is unregistered in
 * onDestroyView, which keeps those two calls paired.
 */
package com.quarotro.customer.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.quarotro.customer.App;
import com.quarotro.customer.R;
import com.quarotro.customer.activity.WalletAndPayActivity;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;
import com.quarotro.customer.utils.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @description: 个人中心
 */
public class MineFragment extends BaseFragment {
    @Bind(R.id.title_center)
    TextView titleCenterTxt;// title中间
    @Bind(R.id.mine_simpleDraweeView)
    ImageView headImg; // 头像
    @Bind(R.id.mine_phone)
    TextView phoneTxt; // 电话
    @Bind(R.id.mine_purse_lyt)
    LinearLayout purseLyt; // 钱包
    @Bind(R.id.mine_purse_txt)
    TextView purseTxt; // 钱包提示
    @Bind(R.id.mine_coupon_lyt)
    LinearLayout couponLyt; //优惠券
    @Bind(R.id.mine_coupon_txt)
    TextView couponTxt; // 优惠券提示
    @Bind(R.id.mine_to_userset)
    LinearLayout mToUserSet; // 进入设置
    @Bind(R.id.mine_park_lyt)
    TextView parkTxt; // 停车记录
    @Bind(R.id.mine_notify_lyt)
    TextView notifyTxt; // 消息通知
    @Bind(R.id.mine_about_lyt)
    TextView aboutTxt;
    @Bind(R.id.mine_apply_for_invoice)
    TextView mApplyForInvoice;// 申请发票
    @Bind(R.id.mine_recommend_awrad)
    TextView mRecommendAerad;// 推荐奖励
    @Bind(R.id.mine_about_help)
    TextView mHelp;// 帮助与关于
    @Bind(R.id.mine_msg_mark_icon)
    TextView markIcon; // 消息标志

    /**
     * Action string shared with the code that broadcasts a new-message notice. It is public so
     * senders can use the same value.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.quarotro.customer.MarkIcon"; //广播的消息 通知有消息
    private List<JSONObject> mListItems; // 列表
    private SubscriberOnNextListener getToBalance; // 获取钱包余额的回调
    /**
     * Last raw badge value read by setMarkIcon. It is kept as text because loadData returns a
     * string.
     */
    private String mIntMark; // 标志
    private MineMessageReceiver mMessageReceiver; // 消息广播接收器

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_mine, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleCenterTxt.setText("我的");
        phoneTxt.setText(App.getInstance().getUserJson().getString("loginName"));
        // Registering here, rather than in onResume, matches the unregister in onDestroyView, so
        // each created view gets one receiver.
        registerMessageReceiver();
        purseLyt.setOnClickListener(this);
        couponLyt.setOnClickListener(this);
        parkTxt.setOnClickListener(this);
        notifyTxt.setOnClickListener(this);
        aboutTxt.setOnClickListener(this);
        mApplyForInvoice.setOnClickListener(this);
        mRecommendAerad.setOnClickListener(this);
        mHelp.setOnClickListener(this);
        mToUserSet.setOnClickListener(this);
        // The settings row has no bound field, so its click handler is attached by a direct lookup
        // in the inflated view.
        parentView.findViewById(R.id.mine_setting_lyt).setOnClickListener(this);
        mListItems = new ArrayList<>();
        getToBalance = new SubscriberOnNextListener<Integer>() {

            @Override
            public void onNext(Integer args) {
                // The balance arrives as an integer in hundredths. Dividing by 100.0f turns 1250
                // into "12.5元" and 300 into "3.0元".
                purseTxt.setText(args/100.0f + "元");
            }
        };
        // 查询钱包余额
        getToBalance();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.mine_to_userset:
                goFragmentBackRefresh(this, new UserProfileFragment());
                break;
            case R.id.mine_purse_lyt:
                startActivity(new Intent(getActivity(), WalletAndPayActivity.class));
                break;
            case R.id.mine_coupon_lyt:
                goFragmentBackRefresh(this, new ParkPromotionFragment());
                break;
            case R.id.mine_park_lyt:
                goFragmentBackRefresh(this, new ParkTraceFragment());
                break;
            case R.id.mine_notify_lyt:
                goFragmentBackRefresh(this, new NewsNotifyFragment());
                break;
            case R.id.mine_apply_for_invoice:
                goFragmentBackRefresh(this, new InvoiceApplyFragment());
                break;
            case R.id.mine_about_lyt:
                goFragmentBackRefresh(this, new AboutFragment());
                break;
            case R.id.mine_about_help:
                goFragmentBackRefresh(this, new HelpFragment());
                break;
            case R.id.mine_setting_lyt:
                goFragmentBackRefresh(this, new SettingFragment());
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getToBalance();
            setMarkIcon();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setMarkIcon();
    }

    public void setMarkIcon() {
        FileUtils utils = new FileUtils();
        try {
            mIntMark = utils.loadData("messageMark");
            // A missing value or "0" hides the badge. Otherwise the count is shown capped at 99:
            // "5" shows 5, while "150" and "99" both show 99.
            if (mIntMark == null || "0".equals(mIntMark)) {
                markIcon.setVisibility(View.INVISIBLE);
            } else {
                markIcon.setVisibility(View.VISIBLE);
                if (Integer.parseInt(mIntMark) < 99) {
                    markIcon.setText(mIntMark);
                } else {
                    markIcon.setText("99");
                }
            }
        } catch (IOException e) {
            // An IOException from the read is only logged, and a NullPointerException in the block
            // is swallowed by the next catch. In both cases the badge keeps its previous state.
            e.printStackTrace();
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registerReceiver call in onViewCreated. If the view is recreated,
        // onViewCreated registers a new receiver object.
        getActivity().unregisterReceiver(mMessageReceiver);
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MineMessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        getActivity().registerReceiver(mMessageReceiver, filter);
    }

    //  获取钱包余额
    public void getToBalance() {

        // The result goes to the callback held in the getToBalance field, so this must not run
        // before onViewCreated assigns it. The method and the field share a name, and the argument
        // here is the field.
        HttpMethods.getInstance().getToBalance(new ProgressSubscriber<Integer>(getToBalance, getActivity(), true));
    }


    public class MineMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the badge is refreshed on this broadcast; the balance is not requested again.
            if (intent.getAction().equals(MESSAGE_RECEIVED_ACTION)) {
                setMarkIcon();
            }
        }
    }

}
