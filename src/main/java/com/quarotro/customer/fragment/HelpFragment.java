/*
 * Shows the user's most recent parking order and offers links to help, order-trace and feedback
 * screens. onViewCreated sets up the title bar and click handlers. It then builds the listener
 * that fills the detail views, and only after that calls getTolatelyOrder, because the request's
 * subscriber is built from that listener. When the response arrives, onNext writes the plate,
 * park, times and fee, and stores the order id. onClick later passes that id to the feedback
 * screen.
 */
package com.quarotro.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.quarotro.customer.R;
import com.quarotro.customer.bean.HistoryBean;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;

import java.text.SimpleDateFormat;

public class HelpFragment extends BaseFragment {

    @Bind(R.id.title_center)
    TextView titleCenterTxt;

    @Bind(R.id.title_left)
    TextView titleLeftTxt;

    @Bind(R.id.employ_help_to_btn)
    TextView mToEmployHelpTo;

    @Bind(R.id.help_car_id_value_tv)
    TextView mCarNo;

    @Bind(R.id.help_park_value_tv)
    TextView mParkName;

    @Bind(R.id.help_park_num_value_tv)
    TextView mParkNo;

    @Bind(R.id.help_enter_time_value_tv)
    TextView mEnterTime;

    @Bind(R.id.help_out_time_value_tv)
    TextView mEndTime;

    @Bind(R.id.help_park_value_fee)
    TextView mFee;

    @Bind(R.id.help_park_value_fee_detail)
    TextView mFeeDetail;

    @Bind(R.id.help_order_issue)
    TextView mOrderIsue;

    @Bind(R.id.help_send_issue)
    TextView mHelpSend;

    /**
     * Stays 0 until onNext has run, so tapping the send-issue link before the response arrives
     * passes 0 as "orderID".
     */
    private long mOrderId;
    private SubscriberOnNextListener mGetToLatelyOrder;

    /**
     * Static, so every HelpFragment instance shares one formatter; it is given epoch-millisecond
     * numbers, which SimpleDateFormat accepts as a Number and formats as a date.
     */
    private static SimpleDateFormat formatter = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    /**
     * Reused across responses rather than recreated; it is emptied only on the non-arrears path
     * before new text is appended.
     */
    private StringBuilder mHistoryTic = new StringBuilder();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater
                .inflate(R.layout.fragment_help, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleCenterTxt.setText("帮助");
        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(context
                .getResources().getDrawable(R.drawable.back_img), null, null, null);
        titleLeftTxt.setOnClickListener(this);
        mToEmployHelpTo.setOnClickListener(this);
        mOrderIsue.setOnClickListener(this);
        mHelpSend.setOnClickListener(this);

        // Must be assigned before getTolatelyOrder runs, since that method reads this field to
        // build the subscriber.
        mGetToLatelyOrder = new SubscriberOnNextListener<HistoryBean>() {

            @Override
            public void onNext(HistoryBean o) {
                mCarNo.setText(o.getPlateNumber());
                mParkName.setText(o.getParkName());
                mParkNo.setText(o.getParkCode());
                mEnterTime.setText(formatter.format(o.getStartTimeMS()));
                mEndTime.setText(formatter.format(o.getEndTimeMS()));
                mOrderId = o.getId();
                // Amounts are divided by 100 for display, e.g. an arrearage of 1250 becomes
                // "欠费12.5元"; in this branch mFeeDetail is left with whatever text it already had.
                if (o.getArrearage() > 0) {
                    mFee.setText("欠费" + o.getArrearage() / 100f + "元");
                } else {
                    mFee.setText(o.getReceivable() / 100f + "元");
                    // Clearing here keeps a second response from appending its payment lines after
                    // the first one's.
                    mHistoryTic.setLength(0);
                    if (o.getPayWayList() != null) {
                        // Each payment entry is matched on its pay_way code: 0, 1, 3 and 4 each
                        // append their own label plus the amount. Any other code appends nothing.
                        // An entry of way 1 and amount 800 adds "(微信支付8.0元)".
                        for (int j = 0; j < o.getPayWayList().size(); j++) {
                            if (o.getPayWayList().get(j).getPay_way() == 0l) {
                                mHistoryTic.append("(支付宝支付"
                                        + o.getPayWayList().get(j).getAmount()
                                        / 100f + "元)");

                            } else if (o.getPayWayList().get(j).getPay_way() == 1l) {
                                mHistoryTic.append("(微信支付"
                                        + o.getPayWayList().get(j).getAmount()
                                        / 100f + "元)");

                            } else if (o.getPayWayList().get(j).getPay_way() == 3l) {
                                mHistoryTic.append("(账户余额支付"
                                        + o.getPayWayList().get(j).getAmount()
                                        / 100f + "元)");

                            } else if (o.getPayWayList().get(j).getPay_way() == 4l) {
                                mHistoryTic.append("(微信公众号支付"
                                        + o.getPayWayList().get(j).getAmount()
                                        / 100f + "元)");

                            }
                        }
                    }

                    // The refund text is added after all payment entries and has no parentheses,
                    // e.g. refund 300 gives "退费3.0元".
                    if (o.getRefund() > 0) {
                        mHistoryTic.append("退费" + o.getRefund() / 100f + "元");
                    }
                    mFeeDetail.setText(mHistoryTic);
                }
            }
        };

        getTolatelyOrder();

    }

    /**
     * super.onClick runs first so BaseFragment's own handling still applies before the id-specific
     * cases.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.title_left:
                backFragment(this);
                break;
            case R.id.help_send_issue:
                Bundle bundle = new Bundle();
                // Forwards the order id captured in onNext under the key "orderID" for
                // FeedbackFragment to read.
                bundle.putLong("orderID", mOrderId);
                goFragmentBackRefresh(this, new FeedbackFragment(), bundle);
                break;

            case R.id.help_order_issue:
                goFragmentBackRefresh(this, new ParkTraceFragment());
                break;

            case R.id.employ_help_to_btn:
                goFragmentBackRefresh(this, new EmployHelpFragment());
                break;

            default:
                break;
        }
    }

    /**
     * Uses getActivity() for the progress subscriber, so it must be called while the fragment is
     * attached; results reach mGetToLatelyOrder.onNext.
     */
    public void getTolatelyOrder() {
        HttpMethods.getInstance().getToLatelyOrder(
                new ProgressSubscriber<HistoryBean>(mGetToLatelyOrder,
                        getActivity(), true));
    }

}
