/*
 * Shows a short toast through App.app, which App.onCreate must have set.
 */
package com.brarovik.gjss.yyh.utils.toast;

import android.widget.Toast;

import com.brarovik.gjss.yyh.App;

public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(App.app, message, Toast.LENGTH_SHORT).show();
    }
}
