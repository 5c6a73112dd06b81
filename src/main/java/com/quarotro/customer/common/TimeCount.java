/*
 * Wraps CountDownTimer and forwards each tick and the finish to a listener set through
 * setTimeCountInterface.
 */
package com.quarotro.customer.common;

import android.os.CountDownTimer;

/****
 * 验证码计时
 ***/
public class TimeCount extends CountDownTimer {
    private TimeCountInterface timeCountInterface;

    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The listener must be set before start(); with none set, the first tick throws a
        // NullPointerException.
        timeCountInterface.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        timeCountInterface.onFinish();
    }

    public void setTimeCountInterface(TimeCountInterface timeCountInterface) {
        this.timeCountInterface = timeCountInterface;
    }

    public interface TimeCountInterface {
        void onTick(long millisUntilFinished);

        void onFinish();
    }


}
