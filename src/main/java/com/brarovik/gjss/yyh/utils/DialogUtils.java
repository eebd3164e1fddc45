/*
 * Builds and shows the app's dialogs: list, radio, multi-choice, prompt, confirm, progress, and
 * custom-view dialogs placed at the bottom, at the top or centred. Most builders take their
 * context from AppManager's current activity; a few use the context of the view passed in. Results
 * go back through the shared DialogListener callbacks. A single static ProgressDialog backs the
 * loading spinner, so showLoadDialog and closeLoadDialog must be called in pairs.
 */
package com.brarovik.gjss.yyh.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brarovik.gjss.yyh.App;
import com.brarovik.gjss.yyh.R;

public class DialogUtils {
    /**
     * The one loading spinner, shared by showLoadDialog, getDialog and closeLoadDialog; it is null
     * whenever no spinner is open.
     */
    private static ProgressDialog dialog;
    /**
     * Callback set shared by the builders below, each of which calls only some methods: list taps
     * call onItemClick, radio picks and confirm buttons call onPositive, the multi-choice confirm
     * calls onResult, and cancel buttons call onCancel.
     */
    public interface DialogListener<T> {
        void onItemClick(int pos);
        void onPositive(String method);
        void onResult(T t);
        void onCancel();
    }
    /**
     * Does nothing for a null or already hidden dialog, so callers can call it without checking
     * state first.
     */
    public static void closeDialog(Dialog dialog){
        if (dialog != null){
            if (dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }
    /**
     * While a spinner exists, a second call does nothing, and its message is ignored rather than
     * replacing the one shown; an empty or null message leaves the spinner without text.
     */
    public static void showLoadDialog(Context context,String msg){
        if (dialog == null){
            dialog  = new ProgressDialog(context);
            dialog.setCancelable(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (!TextUtils.isEmpty(msg)){
                dialog.setMessage(msg);
            }
            dialog.show();
        }
    }
    /**
     * Returns null unless a spinner from showLoadDialog is still open.
     */
    public static ProgressDialog getDialog(){
        return dialog;
    }

    public static void closeLoadDialog(){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showLoadDialog builds a fresh
        // spinner.
        dialog = null;
    }
    /**
     * The listener must be non-null, since a tap on any row passes that row's index to
     * onItemClick.
     */
    public static void showStringListDialog(String title, String[] array,DialogListener dialogListener) {
        new AlertDialog.Builder(AppManager.Companion.getAppManager().currentActivity())
                .setTitle(title)
                .setItems(array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the callback runs, so the callback may
                        // open another dialog.
                        dialog.dismiss();
                        dialogListener.onItemClick(which);
                    }
                }).create().show();
    }

    /**
     * @param choose  默认选择下标
     */
    public static void showRadioDialog(String title, String[] itemArray,int choose ,DialogListener dialogListener) {
        // Passing -1 as choose leaves no row preselected, as AlertDialog allows.
        new AlertDialog.Builder(AppManager.Companion.getAppManager().currentActivity())
                .setTitle(title)
                .setSingleChoiceItems(itemArray,choose,new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 每个item的点击事件
                        dialog.dismiss();
                        // The picked index reaches the caller as a string through onPositive;
                        // picking the third row sends "2".
                        dialogListener.onPositive(String.valueOf(which));
                    }
                }).create().show();
    }


    /**
     * 点击多个条目,点击确定按钮获得 boolean数组
     */
    public static void showMultiChoiceDialog(String title, String[] itemArray,boolean[] choose, final DialogListener<boolean[]> dialogListener) {
        // AlertDialog writes each toggle into the same choose array it was given, so the array
        // holds the current selection and its length must match itemArray.
        new AlertDialog.Builder(AppManager.Companion.getAppManager().currentActivity())
                .setTitle(title)
                .setMultiChoiceItems(itemArray, choose, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                    }
                })
                .setPositiveButton(App.app.getString(R.string.app_confirm), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Hands back the caller's own array, now holding the ticks the user made;
                        // for three rows with only the second ticked it holds false, true, false.
                        dialogListener.onResult(choose);
                    }
                })
                .setNegativeButton(App.app.getString(R.string.app_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogListener.onCancel();
                    }
                })
                .create().show();
    }
    /**
     * Only a confirm button is offered; cancel decides whether the back key can close the dialog,
     * and closing that way calls no callback.
     */
    public static void ShowOKPromptDialog(String title, String msg,boolean cancel,final DialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.Companion.getAppManager().currentActivity());
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(cancel);
        builder.setPositiveButton(App.app.getString(R.string.app_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener may be null here, unlike in the other builders, for a prompt that
                // only needs acknowledging.
                if (listener != null)
                    listener.onPositive("");
            }
        });
        builder.show();
    }

    /**
     * The listener must be non-null, because both buttons call it; touchable decides whether back
     * can close the dialog without either callback.
     */
    public static void showPNDialog(String title, String msg, boolean touchable, final DialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.Companion.getAppManager().currentActivity());
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(touchable);
        builder.setPositiveButton(App.app.getString(R.string.app_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onPositive("");
            }
        });
        builder.setNegativeButton(App.app.getString(R.string.app_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancel();
            }
        });
        builder.show();
    }

    /**
     * The caller keeps the returned dialog, moves it with setProgress up to progressNum, and
     * dismisses it, since it cannot be cancelled.
     */
    public static ProgressDialog showProgressDialog(int progressNum) {
        ProgressDialog pd = new ProgressDialog(AppManager.Companion.getAppManager().currentActivity());
        pd.setTitle(App.app.getString(R.string.app_downloading));
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // An empty format hides the "current/max" numbers, so only the bar and the percentage are
        // shown.
        pd.setProgressNumberFormat("");
        pd.setMax(progressNum);
        pd.setCancelable(false);
        pd.show();
        return pd;
    }


    /**
     * 自定义view
     */
    public  static AlertDialog showCustomConfirmDialog(View layoutRes, final DialogListener listener){
        // Uses the custom view's own context, so the view must be inflated from an activity
        // context.
        AlertDialog.Builder builder = new AlertDialog.Builder(layoutRes.getContext());
        builder.create();

        builder.setView(layoutRes);
        builder.setCancelable(false); //防止安全键点击  让dialog消失
        builder.setPositiveButton(App.app.getString(R.string.app_confirm), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                listener.onPositive("");
            }

        });
        builder.setNegativeButton(App.app.getString(R.string.app_cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {


                listener.onCancel();

            }
        });
        // show() creates the dialog that is displayed and returns it, so the caller can dismiss it
        // or read its view.
        return  builder.show();

    }


    //show 底部style
    public static Dialog showBottomDialog(View layoutRes) {
        // Cancelling by a touch outside is allowed; the style supplies the animation.
        final Dialog dialog = new Dialog(layoutRes.getContext(), R.style.BottomAnimDialogStyle);
        dialog.setContentView(layoutRes);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        // Full width, content height, pinned to the bottom edge; the attributes are set before
        // show so the first frame uses them.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        dialog.show();
        return dialog;
    }
    //show 顶部style
    public static Dialog showTopDialog(View layoutRes,int widthMin) {
        // The current activity is set as owner, so the dialog is tied to that activity rather than
        // to the view's context.
        final Dialog dialog = new Dialog(AppManager.Companion.getAppManager().currentActivity(), R.style.NormalStyle);
        dialog.setOwnerActivity(AppManager.Companion.getAppManager().currentActivity());
        dialog.setContentView(layoutRes);
        dialog.setCanceledOnTouchOutside(false);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // widthMin is in dp and is turned into pixels before it is subtracted; if it became 60 px
        // on a 1080 px content width, the dialog would be 1020 px wide.
        int minWidth = DisplayUtil.dp2px(layoutRes.getContext(), widthMin);
        lp.width = DisplayUtil.getScreenContentWidth(layoutRes.getContext()) - minWidth;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        win.setAttributes(lp);
        dialog.show();
        return dialog;
    }
    /**
     * 礼物专属dialog
     */
    public static AlertDialog showGiftDialog(View layoutRes) {
        // Like showBottomDialog, but built as an AlertDialog with the gift style; the window is
        // resized after show.
        AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.Companion.getAppManager().currentActivity(),R.style.GiftDialogStyle);
        AlertDialog dialog = builder.create();
        builder.setView(layoutRes);
        builder.setCancelable(true);
        dialog = builder.show();
        // Matches the builder's cancelable flag, so both the back key and a touch outside close
        // it.
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        return dialog;
    }

    /**
     * Uses a default 100 dp horizontal margin in total.
     */
    public static AlertDialog showNormalDialog(View layoutRes, boolean cancelable) {
        return showNormalDialog(layoutRes,100, cancelable);
    }
    //show  normalDialog
    public static AlertDialog showNormalDialog(View layoutRes,int widthMinPadding,boolean cancelable) {
        // cancelable controls both the back key and touches outside the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.Companion.getAppManager().currentActivity(),R.style.NormalStyle);
        AlertDialog dialog = builder.create();
        builder.setView(layoutRes);
        builder.setCancelable(cancelable);
        dialog = builder.show();
        dialog.setCanceledOnTouchOutside(cancelable);
        Window win = dialog.getWindow();
        // A ColorDrawable with no color is transparent, so only the custom view's own background
        // shows.
        win.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = win.getAttributes();

        // Width is the content width minus widthMinPadding dp, split across both sides as the
        // window centres itself; gravity is left to the style.
        lp.width = DisplayUtil.getScreenContentWidth(layoutRes.getContext()) - DisplayUtil.dp2px(builder.getContext(), widthMinPadding);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        win.setAttributes(lp);
        return dialog;
    }
    /**
     * Plain Dialog on the view's context with a fixed 100 dp margin; only a touch outside cannot
     * close it, the back key still can.
     */
    public static Dialog showNormalDialog(View layoutRes) {
        Dialog dialog = new Dialog(layoutRes.getContext(), R.style.NormalStyle);
        dialog.setContentView(layoutRes);
        dialog.setCanceledOnTouchOutside(false);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();

        lp.width = DisplayUtil.getScreenContentWidth(layoutRes.getContext()) - DisplayUtil.dp2px(dialog.getContext(), 100);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        win.setAttributes(lp);
        dialog.show();
        return dialog;
    }
}
