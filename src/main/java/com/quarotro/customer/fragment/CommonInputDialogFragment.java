/*
 * Shows a dialog with one text field, which the caller can prefill through the "request" argument,
 * and hands the entered text back. Pressing confirm with empty text shows the warning view and
 * keeps the dialog open. With text, confirm passes an Intent whose "result" extra holds that text
 * to the target fragment's onActivityResult, with the target request code and RESULT_OK, then
 * dismisses. The caller must set a target fragment before the user can confirm.
 */
package com.quarotro.customer.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class CommonInputDialogFragment extends DialogFragment {

    @Bind(R.id.common_input_title_txt)
    TextView titleTxt;
    @Bind(R.id.common_input_warning_txt)
    TextView warningTxt;
    @Bind(R.id.common_input_edt)
    EditText contentEdt;
    @Bind(R.id.common_input_confirm_btn)
    Button confirmBtn;
    @Bind(R.id.common_input_cancel_btn)
    Button cancelBtn;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated without a parent because the AlertDialog hosts the view through setView below.
        View view = inflater.inflate(R.layout.fragment_common_input, null);
        // The fields are filled here, so every later use of them must come after this call.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            contentEdt.setText(getArguments().getString("request"));
        }

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(contentEdt.getText())) {
                    warningTxt.setVisibility(View.VISIBLE);
                    contentEdt.requestFocus();
                } else {
                    Intent i = new Intent();
                    i.putExtra("result", contentEdt.getText().toString());
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
                    dismiss();
                }
            }
        });

        // Cancel dismisses without calling the target, so the target receives no result at all.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        builder.setView(view);
        return builder.create();
    }
}
