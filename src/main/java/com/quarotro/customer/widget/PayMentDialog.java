/*
 * A dialog that shows the fee from its arguments and lets the user pick a way to pay. On OK it
 * turns the checked radio button into a pay type code, dismisses itself and passes the code to the
 * ToPay callback. The arguments must be set before the dialog is shown, and setToPay must be
 * called before OK is pressed.
 */
package com.quarotro.customer.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quarotro.customer.R;

/**
 * Shows the fee ("totalFee" argument, in yuan) and the ways to pay: balance "3", WeChat "1" and
 * Alipay "0". Confirming hands the chosen way to ToPay.
 */
public class PayMentDialog extends DialogFragment implements View.OnClickListener {

    private ToPay mToPay;
    private RadioGroup mPayWays;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay_ment, container, false);
        ((TextView) view.findViewById(R.id.pay_ment_total_fee)).setText(getArguments().getDouble("totalFee") + "元");
        mPayWays = (RadioGroup) view.findViewById(R.id.pay_ment_ways);
        view.findViewById(R.id.pay_ment_ok).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        String payType;
        // The default branch covers Alipay and also no selection at all, so both give "0".
        switch (mPayWays.getCheckedRadioButtonId()) {
            case R.id.pay_ment_balance:
                payType = "3";
                break;
            case R.id.pay_ment_wx:
                payType = "1";
                break;
            default:
                payType = "0";
                break;
        }
        // The dialog is dismissed before the callback runs.
        dismiss();
        mToPay.getPay(payType);
    }

    public void setToPay(ToPay toPay) {
        mToPay = toPay;
    }

    public interface ToPay {
        void getPay(String payType);
    }
}
