/*
 * Each instance keeps at most one dialog. show first dismisses any dialog that is showing, then
 * builds a new one from dialog_select. showUpgradeDialog passes both listeners through, while
 * showSelectDialog fixes the title to 提示 and makes cancel just dismiss.
 */
package com.quarotro.customer.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quarotro.customer.R;

/**
 * Shows the app's confirm dialogs: a title and a message with OK and cancel buttons.
 */
public class DialogUtils {

    private Context context;
    private Dialog dialog;

    public DialogUtils(Context context) {
        this.context = context;
    }

    public void showUpgradeDialog(String title, String content, View.OnClickListener ok, View.OnClickListener cancel) {
        show(title, content, ok, cancel);
    }

    public void showSelectDialog(String message, View.OnClickListener ok) {
        show("提示", message, ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void show(String title, String content, View.OnClickListener ok, View.OnClickListener cancel) {
        // Dismissing first keeps an earlier dialog from staying on screen after its reference is
        // overwritten.
        dismiss();
        dialog = new Dialog(context, R.style.dialog_fragment);
        dialog.setContentView(R.layout.dialog_select);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_content)).setText(content);
        // The OK listener is attached as given and does not close the dialog itself; a caller that
        // wants it closed calls dismiss.
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(ok);
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(cancel);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
