/*
 * Keeps at most one WaitDialog open at a time through a lazily created shared instance. showDialog
 * does nothing while a dialog exists, even with a new message; hideDialog dismisses it and clears
 * the reference so the next show builds a new one.
 */
package com.brarovik.gjss.yyh.utils;

import com.brarovik.gjss.yyh.dialog.WaitDialog;

public class WaitDialogUtils {

    private WaitDialog dialog;
    private static WaitDialogUtils waitDialogUtils;

    public static WaitDialogUtils getInstance(){
        if(waitDialogUtils == null)
            waitDialogUtils = new WaitDialogUtils();
        return waitDialogUtils;
    }

    public void showDialog(){
        showDialog("请稍候...");
    }

    public void showDialog(String message){
        try {
            if(dialog != null) //判断是否已显示Dialog
                return;
            // Tied to whichever activity AppManager reports as current at this moment.
            dialog = new WaitDialog(AppManager.Companion.getAppManager().currentActivity());
            dialog.setMessage(message);
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void hideDialog(){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

}
