/*
 * Drives a verification-code button from a CountDownTimer. Each tick disables the button and shows
 * the seconds left. On finish the label is restored and the button is re-enabled before the
 * optional listener is notified. The caller still has to call start().
 */
package com.xy.zs.xingye.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时期间按钮不可点并显示剩余秒数，结束后恢复可点并通知 CountListener。
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private CountListener mListener;

    /**
     * @param textView          获取验证码的按钮
     * @param millisInFuture    倒计时总时长（毫秒）
     * @param countDownInterval 每次 tick 的间隔（毫秒）
     * @param listener          倒计时结束的回调
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, CountListener listener) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick locks the button, so it is disabled from the first tick on; with the upward
        // rounding, a tick at 800 ms left still reads 1 秒, so 0 never appears.
        mTextView.setEnabled(false);
        mTextView.setClickable(false);
        // 余数向上取整，60000 起步时第一跳显示 60 秒
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
        // The listener is optional, and a null one skips the notification.
        if (mListener != null) {
            mListener.onFinish();
        }
    }

    /**
     * 倒计时结束回调
     */
    public interface CountListener {
        void onFinish();
    }
}
