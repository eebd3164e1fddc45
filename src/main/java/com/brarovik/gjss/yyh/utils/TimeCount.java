/*
 * Runs a CountDownTimer on a TextView such as a resend-code button, disabling it while showing the
 * seconds left and re-enabling it at the end. The caller must call start(); an optional listener
 * hears when the countdown finishes.
 */
package com.brarovik.gjss.yyh.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {
    private OnFinishListener onFinishListener;
    private TextView button;
    private String tickText;
    private String finishText;

    public TimeCount(long millisInFuture, long countDownInterval,TextView textView,String tickText,String finishText) {
        super(millisInFuture, countDownInterval);
        this.button=textView;
        this.tickText =tickText;
        this.finishText=finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fractional second, so 59,500 ms shows as 59.
        String count = String.valueOf(millisUntilFinished / 1000);
        System.out.println("count----> " + count);
        String text = count;
        if(!TextUtils.isEmpty(tickText)){
            // Every {count} placeholder is replaced; with tickText "Retry in {count}s" and 59 s
            // left, this shows "Retry in 59s".
            text=tickText.replace("{count}",count);
        }
        button.setText(text);
        // Set on every tick so the button stays disabled for the whole countdown.
        button.setEnabled(false);
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(finishText);
        // The listener runs after the text is reset, so it sees the finished state.
        if(onFinishListener!=null){
            onFinishListener.onFinish();
        }

    }
    public  interface OnFinishListener{
        void onFinish();
    }


    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }
}
