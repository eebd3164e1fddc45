/*
 * Gives one shared handle on the system vibrator that plays a short 50 ms pulse on request.
 * Requests less than 50 ms after the last pulse are dropped, so rapid calls do not stack.
 */
package com.brarovik.gjss.yyh.utils;

import android.content.Context;
import android.os.Vibrator;

import com.brarovik.gjss.yyh.App;

//震动方法
public class VibratorUtil {
    protected Vibrator vibrator;
    private static final int MIN_TIME_OUT = 50;
    long lastNotificationTime;
    /**
     * Created lazily on first getInstance call.
     */
    protected static VibratorUtil vibratorUtil;
    public static VibratorUtil getInstance(){
        if(vibratorUtil==null)
            vibratorUtil=new VibratorUtil();
        return vibratorUtil;
    }

    private VibratorUtil() {
        if (vibrator == null) {
            vibrator = (Vibrator) App.Companion.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    public void vibratePlay() {
        long currentTime = System.currentTimeMillis();
        // Compared with the start of the last played pulse.
        if ((currentTime - lastNotificationTime) < MIN_TIME_OUT) {
            return;
        }
        try {
            lastNotificationTime = System.currentTimeMillis();

            // No delay then 50 ms on; a repeat index of -1 plays it once.
            long[] pattern = {0, 50};
            vibrator.vibrate(pattern, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
