/*
 * Extends CountDownTimer and keeps static state shared by all instances: a first-run flag and a
 * wall-clock start time.
 */
package com.tool.audio.framework.utils.system;

import android.os.CountDownTimer;

public class VerificationCountDownTimer extends CountDownTimer {

    public static boolean FLAG_FIRST_IN = true;

    public static long curMillis;

    public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Only a restart (isReTimer true) resets curMillis; otherwise the stored time stays.
     * FLAG_FIRST_IN is cleared before each start.
     */
    public void timerStart(boolean isReTimer) {
        if (isReTimer) {
            curMillis = System.currentTimeMillis();
        }

        FLAG_FIRST_IN = false;
        start();
    }
}
