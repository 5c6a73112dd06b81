/*
 * A dialog that shows a single bind-car button and, when the button is tapped, reports RESULT_OK
 * back to the fragment that opened it, then closes. onCreateDialog inflates the layout, binds the
 * button through ButterKnife and places the view in an AlertDialog with the dialog_fragment style.
 */
package com.quarotro.customer.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class BindCarDialogFragment extends DialogFragment{
    @Bind(R.id.bind_car_dialog_btn)
    Button bindCarBtn;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.dialog_fragment);
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_bind_car_dialog,null);
        ButterKnife.bind(this, view);
        bindCarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Uses the target fragment and request code set by the caller. Without
                // setTargetFragment there is no fragment to receive the result.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                dismiss();
            }
        });
        // Zero spacing on all four sides places the layout flush with the dialog's edges.
        builder.setView(view,0,0,0,0);
        return builder.create();
    }
}
