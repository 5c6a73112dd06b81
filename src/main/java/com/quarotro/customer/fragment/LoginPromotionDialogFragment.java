/*
 * Shows a borderless dialog with a register button and a login button. Each button hands its
 * choice straight to the target fragment by calling onActivityResult with RESULT_OK and a boolean
 * "register" extra (true for register, false for login), then dismisses. A target fragment must be
 * set before show, as LoginFragment does.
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

// 登录
public class LoginPromotionDialogFragment extends DialogFragment {

    @Bind(R.id.login_promotion_register_btn)
    Button registerBtn;
    @Bind(R.id.login_promotion_login_btn)
    Button loginBtn;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_fragment);

        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_login_promotion, null);

        // Must come before the listeners are set, because the bound button fields stay null until
        // this call.
        ButterKnife.bind(this, view);

        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("register", true);

                // Calls the target fragment's method directly instead of returning a result
                // through an activity.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                dismiss();
            }
        });
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("register", false);

                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                dismiss();
            }
        });

        // Zero padding lets the inflated layout fill the dialog edge to edge.
        builder.setView(view, 0, 0, 0, 0);

        return builder.create();

    }
}
