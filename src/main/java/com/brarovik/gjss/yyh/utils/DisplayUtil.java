package com.brarovik.gjss.yyh.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The width in pixels that the app's content has on this screen. */
    public static int getScreenContentWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
