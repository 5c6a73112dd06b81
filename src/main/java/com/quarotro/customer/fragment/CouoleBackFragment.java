/*
 * Lets the user type feedback, shows how many of 200 characters remain, and sends the trimmed text
 * to the server through HttpMethods. Clicks on the back title and on the submit button both arrive
 * in onClick. Submit runs validate first and only sends text that is not blank. When the request
 * reports success through the listener built in onViewCreated, the fragment leaves itself through
 * backFragment, just as the back title does.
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
import android.widget.TextView;

import butterknife.Bind;

import com.quarotro.customer.R;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;
import com.quarotro.customer.utils.ToastUtil;

public class CouoleBackFragment extends BaseFragment {

    @Bind(R.id.title_center)
    TextView titleCenterTxt;
    @Bind(R.id.title_left)
    TextView titleLeftTxt;

    @Bind(R.id.couple_back_edt)
    EditText mEditText;
    @Bind(R.id.couple_back_count_txt)
    TextView mCountTx;
    @Bind(R.id.couple_back_btn)
    Button mButton;
    /**
     * Success callback for the send request. It is created in onViewCreated, before either button
     * can be clicked.
     */
    private SubscriberOnNextListener getToSendFeedBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in the inherited parentView as well as returned.
        parentView = inflater.inflate(R.layout.fragment_couple_back, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleCenterTxt.setText("用户反馈");
        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
                .getDrawable(R.drawable.back_img), null, null, null);
        titleLeftTxt.setOnClickListener(this);
        mButton.setOnClickListener(this);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remaining count is 200 minus the current length and is not clamped: 15
                // characters show "185", and 205 would show "-5".
                int resultIndex = 200 - s.length();
                mCountTx.setText("" + resultIndex);
            }
        });
        getToSendFeedBack = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                backFragment(CouoleBackFragment.this);
            }
        };
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.title_left:
                backFragment(this);
                break;
            case R.id.couple_back_btn:
                if(validate()){
                    // Sends the trimmed text, so "  hi " goes out as "hi".
                    getToSendFeedBack(mEditText .getText().toString().trim());
                }
                break;
        }
    }

    private boolean validate() {
        boolean result = true;
        // Trimming first means text made only of spaces counts as empty, so it gets the toast
        // instead of a request.
        if (TextUtils.isEmpty(mEditText.getText().toString().trim())) {
            ToastUtil.showShort(context, "请输入您要反馈的内容!");
            result = false;
        }
        return result;
    }
    /**
     * The ProgressSubscriber wraps the success listener together with the hosting activity, so its
     * onNext is what pops this fragment.
     */
    public void getToSendFeedBack(String content){
        HttpMethods.getInstance().getToSendFeedBack(
                new ProgressSubscriber<>(getToSendFeedBack, getActivity(), true), content);
    }
}
