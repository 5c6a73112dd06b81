/*
 * Collects a name, phone number and postal address for mailing an invoice, and submits them to the
 * server. If the fragment was opened with an "invoiceAddress" JSON string in its arguments, the
 * fields are filled from it and locked, and the confirm button is hidden. The title-bar edit icon
 * unlocks the fields and shows the button again. Confirm runs validate and, only if it passes,
 * save. save posts the fields plus any known addressId, then returns to the previous screen on
 * success.
 */
package com.quarotro.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.quarotro.customer.R;
import com.quarotro.customer.common.ConstantValue;
import com.quarotro.customer.utils.ToastUtil;
import com.quarotro.customer.utils.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class InvoiceApplyFragment extends BaseFragment {

    @Bind(R.id.title_center)
    TextView titleCenterTxt;

    @Bind(R.id.title_left)
    TextView titleLeftTxt;

    @Bind(R.id.title_right)
    TextView titleRightTxt;

    @Bind(R.id.invoice_rule_txt)
    TextView ruleTxt;

    @Bind(R.id.invoice_apply_fee)
    TextView invoiceFeeTxt;

    //  姓名、电话、地址
    @Bind(R.id.invoice_apply_name)
    EditText nameEdt;

    @Bind(R.id.invoice_apply_phone)
    EditText phoneEdt;

    @Bind(R.id.invoice_apply_address)
    EditText addressEdt;

    @Bind(R.id.invoice_apply_btn)
    Button confirmBtn;

    //历史
    @Bind(R.id.invoice_num_of_time_history_layout_to)
    RelativeLayout mToHistoryBun;

    //历史记录
    @Bind(R.id.invoice_num_of_time_value_tv)
    TextView mNumOfTime;


    /**
     * Null means no saved address was passed in; it is set from the argument JSON's "id" and later
     * decides whether save includes "addressId".
     */
    private String addressId = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_invoice_apply,
                container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleCenterTxt.setText("申领发票");

        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(context
                .getResources().getDrawable(R.drawable.back_img), null, null, null);

        titleLeftTxt.setOnClickListener(this);
        // The argument string is expected to be a JSON object with "name", "mobilePhone",
        // "address" and "id" keys, read with fastjson.
        if (getArguments() != null) {
            String invoiceAddress = getArguments().getString("invoiceAddress");
            JSONObject jsonObject = JSONObject.parseObject(invoiceAddress);
            nameEdt.setText(jsonObject.getString("name"));
            nameEdt.setEnabled(false);

            phoneEdt.setText(jsonObject.getString("mobilePhone"));
            phoneEdt.setEnabled(false);

            addressEdt.setText(jsonObject.getString("address"));
            addressEdt.setEnabled(false);

            addressId = jsonObject.getString("id");
            // Hidden with INVISIBLE rather than GONE, so the button keeps its layout space and the
            // form does not shift when editing shows it again.
            confirmBtn.setVisibility(View.INVISIBLE);

            titleRightTxt.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.drawable.edit_icon), null);

            // The edit icon gets a click handler only when arguments exist, so the title_right
            // case in onClick is reachable only for a prefilled address.
            titleRightTxt.setOnClickListener(this);
        }

        // Registered in both modes; in prefilled mode the button is invisible and receives no taps
        // until title_right makes it visible.
        confirmBtn.setOnClickListener(this);

        ruleTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.title_left:
                backFragment(this);
                break;
            case R.id.title_right:
                nameEdt.setEnabled(true);
                phoneEdt.setEnabled(true);
                addressEdt.setEnabled(true);
                confirmBtn.setVisibility(View.VISIBLE);
                break;
            case R.id.invoice_rule_txt:
                goFragmentBackRefresh(this, new InvoiceRuleFragment());
                break;
            // Nothing is sent unless every field passes validate.
            case R.id.invoice_apply_btn:
                if (validate()) {
                    save();
                }
                break;
        }
    }

    /**
     * Only delegates to BaseFragment; no refresh happens on resume.
     */
    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Checks the fields in order name, phone, address and stops at the first empty one. For
     * example, a filled name with an empty phone shows only the phone toast and returns false.
     * There is no check of format, only emptiness.
     */
    private boolean validate() {
        boolean valid = false;

        if (TextUtils.isEmpty(nameEdt.getText())) {
            ToastUtil.showShort(context, "姓名不能为空!");
        } else if (TextUtils.isEmpty(phoneEdt.getText())) {
            ToastUtil.showShort(context, "手机号不能为空!");
        } else if (TextUtils.isEmpty(addressEdt.getText())) {
            ToastUtil.showShort(context, "地址不能为空!");
        } else {
            valid = true;
        }

        return valid;
    }

    private void save() {
        try {
            Map<String, Object> params = new HashMap<String, Object>();
            // TextUtils.isEmpty is true for both null and "", so a new address sends no addressId
            // key at all.
            if (!TextUtils.isEmpty(addressId)) {
                params.put("addressId", addressId);
            }
            params.put("name", nameEdt.getText().toString());
            params.put("mobilePhone", phoneEdt.getText().toString());
            params.put("address", addressEdt.getText().toString());
            // postWithProgress sends the params under the INVOICE_APPLY action and reports back
            // through the listener below.
            volleyUtils.postWithProgress(
                    "https://api.parkservice.example/app/execute.do", ConstantValue.INVOICE_APPLY,
                    params, new VolleyUtils.RespListener<org.json.JSONObject>() {

                        @Override
                        public void onSuccess(org.json.JSONObject response) {
                            ToastUtil.showLong(context, "我们会在7个工作日内根据您的地址寄出发票");
                            // Leaves the form only after the server confirms; on error the user
                            // stays on the form with their input intact.
                            backFragment(InvoiceApplyFragment.this);
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtil.showShort(context, error);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty parameter map under INVOICE_APPLY_COUNT and shows the response's "amount"
     * string in invoiceFeeTxt; a response without "amount" throws a JSONException, which is logged
     * and leaves the text unchanged.
     */
    private void getInvoiceCount() {
        volleyUtils.postWithProgress(
                "https://api.parkservice.example/app/execute.do", ConstantValue.INVOICE_APPLY_COUNT,
                new HashMap(), new VolleyUtils.RespListener<org.json.JSONObject>() {

                    @Override
                    public void onSuccess(org.json.JSONObject response) {
                        try {
                            invoiceFeeTxt.setText(response.getString("amount"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String error) {

                        ToastUtil.showShort(context, error);

                    }
                });
    }
}
