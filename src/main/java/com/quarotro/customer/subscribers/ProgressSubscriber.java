/*
 * Takes a listener, a context for the dialog and toast, and a flag. RxJava calls onStart when the
 * subscription begins, which shows the dialog if one was built. onNext forwards each item to the
 * listener. onCompleted and onError both dismiss the dialog, and onError also toasts the error's
 * message. Cancelling the dialog runs onCancelProgress, which unsubscribes from the call.
 */
package com.quarotro.customer.subscribers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quarotro.customer.progress.ProgressCancelListener;
import com.quarotro.customer.utils.ToastUtil;

import rx.Subscriber;

/**
 * Hands each result to its SubscriberOnNextListener and shows an error's message as a toast. When
 * asked, a cancellable progress dialog shows while the call runs; cancelling it unsubscribes.
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private SubscriberOnNextListener<T> mSubscriberOnNextListener;
    private Context context;
    private ProgressDialog progressDialog;

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context, boolean showProgress) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        // Without the flag, progressDialog stays null, and every dialog step below checks for
        // that.
        if (showProgress) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("正在加载...");
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onCancelProgress();
                }
            });
        }
    }

    private void dismissProgressDialog() {
        // Dismissing twice, or after the user has already cancelled, does nothing because of the
        // isShowing check.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        ToastUtil.showShort(context, e.getMessage());
    }

    @Override
    public void onNext(T t) {
        mSubscriberOnNextListener.onNext(t);
    }

    @Override
    public void onCancelProgress() {
        // Guarded so that a cancel after the subscription has already ended does not unsubscribe
        // again.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }
}
