/*
 * Downloads an APK from a given URL into the app's external cache directory and then starts the
 * system installer. showDownloadDialog opens a progress dialog and starts a worker thread; the
 * thread streams the file and posts progress and completion to a Handler, which updates the bar
 * and calls installApk on the Handler's thread. The cancel button sets interceptFlag, which the
 * thread checks after each chunk it writes.
 */
package com.brarovik.gjss.yyh.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.brarovik.gjss.yyh.App;
import com.brarovik.gjss.yyh.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateManager{
    private String apkPath = null;
    private Context mContext;

    /**
     * Fixed name, so each download overwrites the previous file.
     */
    private String apkFileName = "smrm.apk";

    private static final int DOWNLOADING = 1;
    private static final int INSTALLING = 2;

    /**
     * Percent done, written by the download thread and read by the handler when it updates the
     * bar.
     */
    private int progress = 0;
    /**
     * Set by the cancel button; the loop exits after writing its current chunk, and no install
     * follows.
     */
    private boolean interceptFlag = false;

    private ProgressBar progressBar = null;
    private Dialog downloadDialog = null;

    private String uri;
    public UpdateManager(Context context){
        this.mContext = context;
    }

    /**
     * Must be called on the thread that built this object, as the dialog is shown here and the
     * handler posts to that thread's looper.
     */
    public void showDownloadDialog(String url){
        this.uri = url;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("正在下载，请稍候...");
        View v = LayoutInflater.from(mContext).inflate(R.layout.progress, null);
        progressBar = v.findViewById(R.id.downProgressBar);
        builder.setView(v);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                interceptFlag = true;
            }
        });
        downloadDialog = builder.create();
        downloadDialog.show();
        downloadApk();
    }


    private void downloadApk(){
        new downloadApkThread().start();
    }

    private class downloadApkThread extends Thread{
        @Override
        public void run() {
            try {
                // Creates the cache directory if needed before the APK file is opened in it.
                apkPath = App.Companion.getInstance().getExternalCacheDir().getPath();
                File file = new File(apkPath);
                if(!file.exists()) {
                    file.mkdirs();
                }
                URL url = new URL(uri);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                int total = conn.getContentLength();
                InputStream is = conn.getInputStream();
                File apkFile = new File(apkPath,apkFileName);

                FileOutputStream fos = new FileOutputStream(apkFile);
                int readNum = 0;
                int readTotal = 0;
                byte[] buf = new byte[1024];
                do{
                    readNum = is.read(buf);
                    // The end-of-stream read returns -1, so it is clamped to add nothing to the
                    // total.
                    readTotal += Math.max(readNum, 0);
                    // Scales bytes read to 0-100: 512,000 of 1,024,000 bytes gives 50.
                    progress = (int)(((float)readTotal/total)*100);
                    //update progress bar
                    handler.sendEmptyMessage(DOWNLOADING);

                    // The end of the stream is the only path that triggers an install; cancelling
                    // exits through the while test instead.
                    if(readNum<=0){
                        //down finish
                        handler.sendEmptyMessage(INSTALLING);
                        break;
                    }

                    fos.write(buf,0,readNum);
                }while(!interceptFlag);
                fos.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after success, cancel or any exception, so the dialog always closes.
            downloadDialog.dismiss();
        }
    }

    /**
     * Created with no looper argument, so it binds to the looper of the thread that builds the
     * UpdateManager.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    progressBar.setProgress(progress);
                    break;
                case INSTALLING:
                    installApk();
                    break;
                default:
                    break;
            }
        }
    };

    private void installApk(){
        File apkFile = new File(apkPath, apkFileName);
        // A failed or missing download ends here quietly.
        if (!apkFile.exists()) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(mContext, "com.brarovik.smrm.fileprovider",apkFile);
                Intent install = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets the intent start from a non-activity context such as the
                // application.
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                mContext.startActivity(install);
            }else{
                //通过Intent安装APK文件
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(apkPath, apkFileName))
                        , "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
