/*
 * Lets a user pick one issue type from a list supplied by the server, type a description, and
 * submit an appeal for the order whose id arrives in the "orderID" argument. onViewCreated reads
 * the arguments, wires up the character counter and the buttons, and builds two response listeners
 * before requesting the issue list. The list listener inflates one row per issue and makes the
 * rows behave as a single-choice group that writes mAppealType. Tapping feedback_btn checks that a
 * type is chosen and the text is not blank, then sends the type, the order id and the trimmed
 * text. A successful reply pops this fragment.
 */
package com.quarotro.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.quarotro.customer.R;
import com.quarotro.customer.bean.IssueBean;
import com.quarotro.customer.common.ConstantValue;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;
import com.quarotro.customer.utils.ToastUtil;
import com.quarotro.customer.utils.VolleyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackFragment extends BaseFragment {
    @Bind(R.id.title_center)
    TextView titleCenterTxt;
    @Bind(R.id.title_left)
    TextView titleLeftTxt;

    @Bind(R.id.feedback_edt)
    EditText feedbackEdt;
    @Bind(R.id.feedback_count_txt)
    TextView feedbackCountTxt;
    @Bind(R.id.feedback_btn)
    Button feedbackBtn;
    /**
     * Holds the row most recently inflated; it is only used while the list is being built.
     */
    private View modelView;
    @Bind(R.id.help_feed_list)
    LinearLayout mFeedLayoutList;
    private LayoutInflater mInflater;
    private SubscriberOnNextListener mGetToFeedList;
    private Bundle mBundle;
    /**
     * Order id taken from the arguments and sent with the appeal.
     */
    private long mOrderId;
    /**
     * Stays null until a row is tapped; after that it holds the selected issue's id as a string,
     * which validate checks.
     */
    private String mAppealType;
    private SubscriberOnNextListener mGetToSendAppeal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_feedback, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //标题
        titleCenterTxt.setText("订单详情");
        //标题按钮
        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.back_img), null, null, null);

        titleLeftTxt.setOnClickListener(this);

        mInflater = LayoutInflater.from(getActivity());

        mBundle = getArguments();
        // The caller must supply arguments; if the "orderID" key is missing, getLong yields 0.
        mOrderId = mBundle.getLong("orderID");

        feedbackEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the number of characters left out of 200. For example, 15 typed characters
                // show 185, and 210 show -10.
                int resultIndex = 200 - s.length();
                feedbackCountTxt.setText("" + resultIndex);
            }
        });

        feedbackBtn.setOnClickListener(this);
        //问题类型列表
        mGetToFeedList = new SubscriberOnNextListener<List<IssueBean>>() {
            @Override
            public void onNext(List<IssueBean> o) {
                // Captured so that each click handler restyles exactly the rows added in this
                // call.
                final int oSize = o.size();
                //选择问题适配器
                for (int i = 0; i < o.size(); i++) {
                    final int selectIndex = i;
                    modelView = mInflater.inflate(R.layout.feed_adapter, null);
                    mFeedLayoutList.addView(modelView);

                    TextView feeDetail = (TextView) modelView.findViewById(R.id.feed_detail);
                    feeDetail.setText(o.get(i).getName());

                    // 点击选中问题类型
                    View view = mFeedLayoutList.getChildAt(i);

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Recording the id here is what lets validate pass the type check.
                            mAppealType = o.get(selectIndex).getId() + "";

                            // Restyles every row. The selected row shows its tick and
                            // color_e76857; the others hide the tick while keeping its space
                            // (INVISIBLE) and use color_404040. For example, tapping index 2 of 4
                            // highlights row 2 and resets rows 0, 1 and 3.
                            for (int j = 0; j < oSize; j++) {
                                ImageView okImg = (ImageView) mFeedLayoutList.getChildAt(j).findViewById(R.id.feed_ok_icon);
                                TextView feeDetail = (TextView) mFeedLayoutList.getChildAt(j).findViewById(R.id.feed_detail);

                                if (selectIndex == j) {
                                    okImg.setVisibility(View.VISIBLE);
                                    feeDetail.setTextColor(getResources().getColor(R.color.color_e76857));
                                } else {
                                    okImg.setVisibility(View.INVISIBLE);
                                    feeDetail.setTextColor(getResources().getColor(R.color.color_404040));
                                }
                            }

                        }
                    });
                }

            }
        };
        //发送申诉
        mGetToSendAppeal = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                // The String payload is ignored; a reply reaching here simply returns the user to
                // the previous screen.
                backFragment(FeedbackFragment.this);
            }
        };
        // Requested last, so that both listeners exist before any reply can arrive.
        getToFeedList();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.title_left:
                backFragment(this);
                break;
            case R.id.feedback_btn:
                if (validate()) {
                    // The text is trimmed here as it is in validate, so leading and trailing
                    // spaces are not sent.
                    getToSendAppeal(mAppealType,mOrderId,feedbackEdt.getText().toString().trim());
                }
                break;
        }
    }

    private boolean validate() {
        boolean valid = true;

        // Either a blank description or no tapped row blocks the submit, and both cases show the
        // same single toast.
        if (TextUtils.isEmpty(feedbackEdt.getText().toString().trim()) || mAppealType == null) {
            ToastUtil.showShort(context, "请选择问题类型和输入您要反馈的内容");
            valid = false;
        }
        return valid;
    }

    private void save() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", feedbackEdt.getText().toString());
        volleyUtils.postWithProgress("https://gateway.example/app/execute.do", ConstantValue.CUSTOMER_FEEDBACK, params, new VolleyUtils.RespListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                ToastUtil.showLong(context, "感谢您的反馈!");

                backFragment(FeedbackFragment.this);
            }

            @Override
            public void onError(String error) {
                ToastUtil.showShort(context, error);
            }
        });
    }

    /**
     * 获取问题类型列表
     */
    private void getToFeedList() {
        // The parsed list reaches mGetToFeedList.onNext through the ProgressSubscriber wrapper.
        HttpMethods.getInstance().getToFeedList(new ProgressSubscriber<List<IssueBean>>(mGetToFeedList, getActivity(), true));
    }

    /**
     * 发送申诉
     */
    private void getToSendAppeal(String appealType,long ordeId,String appealDesc) {
        // The reply reaches mGetToSendAppeal.onNext; the arguments are passed in the order type,
        // order id, description.
        HttpMethods.getInstance().getToSendAppeal(new ProgressSubscriber<String>(mGetToSendAppeal, getActivity(), true),appealType,ordeId,appealDesc);
    }

}
