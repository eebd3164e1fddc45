/*
 * Shows a web page in a WebView, taking the address and two flags from the launching Intent.
 * onCreate runs four hooks in a fixed order: initValue reads the extras and sets a default result,
 * initWidget wires the WebView client, initListener is an empty hook, and initData either closes
 * the screen when no address is given or applies WebView settings and loads the page. File inputs
 * in the page open a system content picker, and the picked URIs go back to the page's waiting
 * callback when the result returns. The back key moves through the WebView history before it
 * leaves the screen.
 */
package com.brarovik.gjss.yyh;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Space;

public class HtmlBaseActivity extends AppCompatActivity {
    public final static String HTML_TITLE = "html_title";
    public final static String HTML_URL = "html_url";
    public final static String HTML_FULL = "html_full";
    public final static String HTML_LOADING = "html_loading";
    public final static String HTML_NORMAL = "html_normal";
    public final static int HTML_RESULT_CODE = 0x1096b0d5;
    /**
     * Request code for the content picker; onActivityResult ignores results that carry any other
     * request code.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    public static final int RESULT_CODE = 0xe1155;
    protected String url;
    protected WebView webView;
    /**
     * Set from the HTML_LOADING extra in initValue, true when the extra is missing.
     */
    protected boolean isShowLoading = true;
    public boolean htmlNormal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);

        // Order matters: initWidget needs the layout set above, and initData needs url from
        // initValue and webView from initWidget.
        initValue(savedInstanceState);
        initWidget(savedInstanceState);
        initListener(savedInstanceState);
        initData(savedInstanceState);
    }

    protected void initValue(Bundle savedInstanceState) {
        htmlNormal = getIntent().getBooleanExtra(HTML_NORMAL, false);
        isShowLoading = getIntent().getBooleanExtra(HTML_LOADING, true);
        // Sets the activity result before any page loads, so a caller receives RESULT_CODE even if
        // the screen closes straight away.
        initResult();
        url = getIntent().getStringExtra(HTML_URL);
    }

    protected void initWidget(Bundle savedInstanceState) {
        Space space = findViewById(R.id.space);
        webView = findViewById(R.id.web);
        // Each link the page follows loads in this same WebView rather than another app; returning
        // true tells WebView the load is handled here.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load, so a page with a certificate error is not
                // shown.
                handler.cancel();
            }
        });
    }

    protected void initListener(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
        // A null or empty url, for example an Intent with no HTML_URL extra, closes the screen
        // before any WebView settings are applied.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        setJs();
        loadUrl();

    }

    /**
     * Must run before loadUrl so that JavaScript, storage, zoom and layout settings and the
     * file-chooser client apply to the first page.
     */
    protected void setJs() {
        WebSettings webSettings = webView.getSettings();
        //允许缩放
        webView.getSettings().setSupportZoom(true);
        //根据webView大小调整网页布局大小
        webView.getSettings().setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);

        //默认缓存模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings  = webView.getSettings();
        //启用支持javascript
        webSettings.setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, so older versions keep their default
        // handling of HTTP content on HTTPS pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        // This switch is static, so it sets remote debugging for every WebView in the app process,
        // not only this one.
        WebView.setWebContentsDebuggingEnabled(false);
        //启用数据库
        webSettings.setDatabaseEnabled(true);

        //启动应用缓存
        webSettings.setAppCacheEnabled(true);

        webView.setWebChromeClient(new CustomWebChromeClient());
    }

    private void loadUrl() {
        webView.loadUrl(addUrlParam(url));
    }

    /**
     * Hook for subclasses to rewrite the address before the first load; the base version returns
     * it unchanged.
     */
    public String addUrlParam(String url) {
        return url;
    }

    protected void initResult() {
        setResult(RESULT_CODE);
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        // Back first steps through page history; only when there is no earlier page does the
        // default handling run and close the activity.
        if ( keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Pending page callbacks: mUploadMessage for the single-URI openFileChooser forms,
     * mUploadCallbackAboveL for onShowFileChooser; each is cleared once answered.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // A picker result with no waiting callback is dropped.
            if (null == mUploadMessage && null == mUploadCallbackAboveL)
                return;
            // A cancelled pick or a missing Intent gives null, telling the page nothing was
            // chosen.
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            // The array callback is served first when both are set.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    /**
     * Multi-select results arrive through ClipData, one URI per item; a non-null data string then
     * replaces that array with a single URI. For example, ClipData with 3 items plus a data string
     * yields 1 URI. Cancelled or empty results pass null.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        Uri uri = item.getUri();
                        results[i] = uri;
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered on each path that gets this far, with null on cancel, and then
        // cleared.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    protected class CustomWebChromeClient extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            mUploadMessage = uploadFile;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // The picker allows any MIME type, limited to openable content.
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult( Intent.createChooser( i, "File Browser" ), FILECHOOSER_RESULTCODE );
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            mUploadMessage = uploadFile;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            // Returning true tells WebView this client will deliver the result through
            // filePathCallback.
            return true;
        }
    }


    /**
     * Posting to the WebView queues the load on the UI thread, so callers on other threads can use
     * this; the url is loaded as given, without passing through addUrlParam.
     */
    public void reLoad(String url) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }
}
