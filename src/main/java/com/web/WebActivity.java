/*
 * Shows one web page in an Activity, loading either HTML text resolved from asset configuration or
 * a URL passed in the launching intent. onCreate configures the WebView, reads intent extras for
 * orientation and layout, tries ConfigStore and AssetConfig for HTML, then loads the HTML, the
 * URL, or shows a toast and finishes. The inner client classes are attached only when no HTML was
 * resolved. They share errorFlag, loadingView and errorLayout to switch between loading and error
 * views. fileCallback passes a file pick from onShowFileChooser to onActivityResult,
 * DownloadHandler confirms downloads, and JsBridge lets page script set the activity result.
 */
package com.web;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fy.bywzl.nearme.gamecenter.R;

import java.math.BigDecimal;
import java.util.List;

import app.download.work.DownloadManager;
import app.android.util.AssetConfig;
import app.android.util.ConfigStore;
import app.android.util.LogHelper;
import app.android.util.StringCodec;
import app.share.ShareItem;
import app.startup.core.SdkManager;
import app.strings.decode.StringDecoder;
import app.strings.decode.TextDecoder;

public class WebActivity extends Activity {
    public WebView webView;
    /**
     * Set by onShowFileChooser and answered in onActivityResult, then cleared there; an OK result
     * with another request code, or a result code other than OK or CANCELED, leaves it pending.
     */
    public ValueCallback<Uri[]> fileCallback;
    /**
     * Request code used by openFileChooser; an OK result is only passed to fileCallback when it
     * carries this code.
     */
    private static final int FILE_CHOOSER_REQUEST = 0x9001;
    /**
     * Latest load progress from onProgressChanged, 0 to 100.
     */
    public int progress;
    public View loadingView = null;
    public RelativeLayout errorLayout;
    /**
     * Set to 1 by either onReceivedError and reset to 0 only by the retry button; while it is 1,
     * onPageFinished shows the error layout again after every later load.
     */
    public int errorFlag = 0;
    public TextView retryButton;
    /**
     * Non-empty only when onCreate resolved HTML from assets; in that case the custom clients and
     * the script bridge are never attached.
     */
    public String htmlContent = "";
    /**
     * Decides which URLs stay inside the WebView and switches the loading and error views around
     * each load.
     */
    public class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            LogHelper.logTagged(TextDecoder.decode(new byte[]{}, 140), TextDecoder.decode(new byte[]{}, 239));
            errorLayout.setVisibility(View.GONE);

            // Returning false keeps URLs with either decoded prefix in the WebView; any other URL
            // is handed to an Intent built from a decoded action and the parsed Uri.
            if (url.startsWith(StringDecoder.decode(new byte[]{}, 89)) || url.startsWith(StringDecoder.decode(new byte[]{}, 7))) {
                return false;
            }

            try {
                Uri uri = Uri.parse(url);
                final Intent intent = new Intent(TextDecoder.decode(new byte[]{}, 172), uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogHelper.logTagged(TextDecoder.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 187));
            // Each new load hides the error layout, but errorFlag is left as it is, so
            // onPageFinished can show the layout again.
            errorLayout.setVisibility(View.GONE);
            if (loadingView != null)
                loadingView.setVisibility(View.VISIBLE);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogHelper.logTagged(TextDecoder.decode(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 199));
            if (loadingView != null)
                loadingView.setVisibility(View.GONE);
            // Trace: a main-frame error sets the flag and loads fallback pages; their
            // onPageFinished sees 1 and keeps the error layout visible until retry resets the
            // flag.
            if (errorFlag == 1) {
                if (errorLayout != null)
                    errorLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Older callback form, used by the WebView on API levels below M; it has no request, so
         * every error it reports is treated as a page error.
         */
        @Override
        public void onReceivedError(WebView view, int errCode, String description,
                String failingUrl) {
            LogHelper.logTagged(TextDecoder.decode(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 204) + description);
            errorFlag = 1;

            if (loadingView != null)
                loadingView.setVisibility(View.GONE);
            // Replaces the failed page with decoded fallback URLs so the broken page is not left
            // on screen behind the error layout.
            if (view != null) {
                view.loadUrl(StringDecoder.decode(new byte[]{}, 81));
                webView.loadUrl(TextDecoder.decode(new byte[]{}, 37) + StringDecoder.decode(new byte[]{}, 11));
            }
            if (errorLayout != null)
                errorLayout.setVisibility(View.VISIBLE);
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                WebResourceError error) {
            LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 214), TextDecoder.decode(new byte[]{}, 214) + error);
            // Failures of subresources such as images or scripts are ignored, so only a failure of
            // the page itself enters the error state.
            if (!request.isForMainFrame()) {
                return;
            }
            errorFlag = 1;
            if (loadingView != null)
                loadingView.setVisibility(View.GONE);
            if (view != null) {
                view.loadUrl(StringDecoder.decode(new byte[]{}, 36));
                webView.loadUrl(StringDecoder.decode(new byte[]{}, 18) + TextDecoder.decode(new byte[]{}, 111));
            }
            if (errorLayout != null)
                errorLayout.setVisibility(View.VISIBLE);
        }
    }

    public class CustomWebChromeClient extends WebChromeClient {

        /**
         * Shows page alerts in a dialog of its own and returns true, so the WebView does not show
         * its default alert.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 228), TextDecoder.decode(new byte[]{}, 57) + message);
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

            String title = StringDecoder.decode(new byte[]{}, 251);
            String buttonString = StringDecoder.decode(new byte[]{}, 96);
            // The default title and button text stay only when the locale language equals a
            // decoded code; any other language switches to the second set. The download dialog and
            // onCreate repeat this test.
            String localeLanguage = getResources().getConfiguration().locale.getLanguage();
            if (!localeLanguage.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 211))) {
                title = TextDecoder.decode(new byte[]{}, 19);
                buttonString = StringDecoder.decode(new byte[]{}, 97);
            }
            builder.setTitle(title).setMessage(message).setPositiveButton(buttonString, null);

            // 拦截对话框上的所有按键
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    LogHelper.logVerbose(TextDecoder.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 235) + keyCode + TextDecoder.decode(new byte[]{}, 227) + event);
                    return true;
                }
            });
            // 禁止响应按back键的事件
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // The alert is confirmed as soon as the dialog is shown, so page script resumes
            // without waiting for the user.
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogHelper.logTagged(TextDecoder.decode(new byte[]{}, 142), TextDecoder.decode(new byte[]{}, 51) + newProgress);

            progress = newProgress;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 207), TextDecoder.decode(new byte[]{}, 180) + title);

            // The received page title is shown only when the intent lacks this extra; with the
            // extra present the title view keeps the text set in onCreate.
            String url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, 56));
            TextView titleTextView = findViewById(R.id.u_u);
            if (url == null || url.length() == 0) {
                titleTextView.setText(title);
            }
        }

        // 网页请求选择文件
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 92), TextDecoder.decode(new byte[]{}, 1));
            // Returning true obliges the activity to call onReceiveValue later, which
            // onActivityResult does; otherwise the page cannot open another chooser.
            fileCallback = filePathCallback;
            WebActivity.this.openFileChooser();
            return true;
        }
    }

    /**
     * Builds an intent from a decoded action, category and MIME type, wraps it in a system chooser
     * and starts it with FILE_CHOOSER_REQUEST so onActivityResult can match the reply.
     */
    public final void openFileChooser() {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 154));
        intent.addCategory(StringDecoder.decode(new byte[]{}, 233));
        intent.setType(TextDecoder.decode(new byte[]{}, 24));

        startActivityForResult(Intent.createChooser(intent, TextDecoder.decode(new byte[]{}, 154)), FILE_CHOOSER_REQUEST);
    }

    /**
     * Registered under a decoded name only when no HTML was resolved. Its methods set the activity
     * result, and the caller receives it only when the activity finishes. A later setResult
     * overwrites an earlier one, so the last call before finishing wins.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void giveReward(String result) {
            Intent i = new Intent();
            i.putExtra(StringDecoder.decode(new byte[]{}, 131), result);
            // Result code 2 carries the page string as an extra, while onFreegetButtonClick sends
            // the same code with no data.
            setResult(2, i);
        }

        @JavascriptInterface
        public void goback() {
            onBackPressed();
        }

        @JavascriptInterface
        public void jumpTo(String name) {
            Intent i = new Intent();
            i.putExtra(StringDecoder.decode(new byte[]{}, 90), name);
            // Result code 3 carries the name given by the page.
            setResult(3, i);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        String msg = TextDecoder.decode(new byte[]{}, 147) + requestCode + StringDecoder.decode(new byte[]{}, 43);
        String tag = StringDecoder.decode(new byte[]{}, 184);
        LogHelper.logTagged(tag, msg);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != FILE_CHOOSER_REQUEST || fileCallback == null) {
                return;
            }
            // Trace: an OK reply whose data holds one Uri gives the page a one-element array; an
            // OK reply with no data or no Uri gives it null, as a cancel does.
            Uri result = data == null ? null : data.getData();
            fileCallback.onReceiveValue(result == null ? null : new Uri[] {
                    result
            });
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancel is answered whatever the request code, as long as a callback is pending.
            if (fileCallback == null) {
                return;
            }
            fileCallback.onReceiveValue(null);
        }
        else {
            return;
        }

        fileCallback = null;
    }

    /**
     * One handler instance serves all downloads of the WebView, and its dialog field keeps at most
     * one confirmation dialog open.
     */
    public class DownloadHandler implements DownloadListener {
        public Dialog dialog;
        public String pendingUrl;

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                String mimetype, long contentLength) {
            showConfirmDialog(url);
        }

        public final void showConfirmDialog(final String url) {
            // 避免重复创建对话框
            pendingUrl = url;
            // A dialog is built only when none is open; each of the three exits sets the field
            // back to null so the next download builds a fresh one.
            if (dialog == null) {
                String title = StringDecoder.decode(new byte[]{}, 51);
                String message = StringDecoder.decode(new byte[]{}, 185);
                String okButton = TextDecoder.decode(new byte[]{}, 40);
                String cancelButton = TextDecoder.decode(new byte[]{}, 56);

                String localeLanguage = getResources().getConfiguration().locale.getLanguage();
                if (!localeLanguage.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 175))) {
                    title = StringDecoder.decode(new byte[]{}, 249);
                    message = TextDecoder.decode(new byte[]{}, 201);
                    okButton = TextDecoder.decode(new byte[]{}, 93);
                    cancelButton = TextDecoder.decode(new byte[]{}, 245);
                }

                dialog = new AlertDialog.Builder(WebActivity.this).setTitle(title).setMessage(message)
                        .setPositiveButton(okButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadFile(pendingUrl);
                                DownloadHandler.this.dialog = null;
                            }
                        }).setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DownloadHandler.this.dialog = null;
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                DownloadHandler.this.dialog = null;
                            }
                        }).show();

                // 点击外部也无法取消对话框
                dialog.setCanceledOnTouchOutside(false);
            }
        }

        /**
         * Of the fields set on ShareItem, only url and the locale-dependent subtitle reach the
         * task. The subtitle becomes the unique id, and the description is a decoded prefix
         * followed by the current time in milliseconds, for example the prefix plus 123456789.
         */
        public final void downloadFile(String url) {
            ShareItem item = new ShareItem();
            item.pageSize = 0;
            item.position = 0;
            item.iconStyle = 1;
            item.subtitle = getResources().getConfiguration().locale.getLanguage()
                    .equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 95))
                    ? StringDecoder.decode(new byte[]{}, 86)
                    : StringDecoder.decode(new byte[]{}, 128);
            item.url = url;
            item.enabled = 0;
            DownloadManager downloadManager = DownloadManager.getInstance(WebActivity.this);
            DownloadManager.TaskRequest task = new DownloadManager.TaskRequest(item.url);
            task.setUniqueId(item.subtitle);
            task.setDescription(StringDecoder.decode(new byte[]{}, 149) + System.currentTimeMillis());
            downloadManager.startTask(task);
        }
    }


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPackageName();
        setContentView(R.layout.b_4);

        loadingView = findViewById(R.id.vs9);
        errorLayout = (RelativeLayout) findViewById(R.id.p9h);
        retryButton = (TextView) findViewById(R.id.bn7);
        errorLayout.setVisibility(View.GONE);
        TextView mygetButton = (TextView) findViewById(R.id.lti);

        String localeLanguage = getResources().getConfiguration().locale.getLanguage();
        if (mygetButton != null && !localeLanguage.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 106))) {
            mygetButton.setText(TextDecoder.decode(new byte[]{}, 66));
        }

        webView = (WebView) findViewById(R.id.bya);

        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // Pages loaded from file URLs may not read other files or other origins, while file and
        // content access through the WebView stays on.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(
                    android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(true);
        }

        Intent intent = getIntent();

        String url = intent.getStringExtra(TextDecoder.decode(new byte[]{}, 205));

        String orient = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 157));
        // The portrait request is only made for one decoded orient value, and any exception it
        // throws is dropped so setup continues.
        if (orient != null && orient.equals(TextDecoder.decode(new byte[]{}, 23))) {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception e) {

            }
        }

        String layout = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 220));
        // Built-in zoom is turned on only when the layout extra equals one of two decoded values;
        // a missing or empty extra turns it off.
        if (!TextUtils.isEmpty(layout) && (layout.equals(TextDecoder.decode(new byte[]{}, 107)) || layout.equals(TextDecoder.decode(new byte[]{}, 176)))) {
            webSettings.setBuiltInZoomControls(true);
        } else {
            webSettings.setBuiltInZoomControls(false);
        }

        Configuration configuration = this.getResources().getConfiguration();
        int ori = configuration.orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {

            if (!TextUtils.isEmpty(layout) && layout.equals(TextDecoder.decode(new byte[]{}, 24))) {
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // Trace: widthPixels 720 gives 0.8372, rounded to 0.84, times 230 gives text zoom
                // 193; widthPixels 1080 gives 1.26, capped at 1.0, so text zoom is 230.
                float widthRatio = displayMetrics.widthPixels / 860.0f;
                double zoomScale = Math.min(
                        new BigDecimal(widthRatio).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), 1.0);
                webSettings.setTextZoom((int) (zoomScale * 230.0));
            }
        }

        String key = "";
        try {
            // The orient extra chooses the ConfigStore key through two decoded values; any other
            // value leaves the key empty and skips the asset lookup.
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 251), orient)) {
                key = TextDecoder.decode(new byte[]{}, 205);
            }
            else {
                key = TextUtils.equals(TextDecoder.decode(new byte[]{}, 254), orient) ? TextDecoder.decode(new byte[]{}, 7) : "";
            }
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, 86), StringDecoder.decode(new byte[]{}, 237) + key);

            if (!TextUtils.isEmpty(key)) {

                ConfigStore configStore = ConfigStore.getInstance(this);
                String assetFile = configStore.getValue(key);
                LogHelper.logInfo(TextDecoder.decode(new byte[]{}, 166), TextDecoder.decode(new byte[]{}, 164) + assetFile);
                // Only the first resolved entry is used, and a null or empty list leaves
                // htmlContent empty.
                List<String> fileList = AssetConfig.resolveAssetFiles(SdkManager.getSdk().getAvailableContext(), "", assetFile);
                if (fileList != null && fileList.size() > 0) {
                    // htmlContent takes the raw entry first, so if a decode below throws, the
                    // catch keeps the raw text rather than an empty string.
                    htmlContent = fileList.get(0);

                    int loadState = AssetConfig.getLoadState();
                    // For any load state other than 3 the entry is Base64-decoded twice; in state
                    // 3 it is used as stored.
                    if (loadState != 3) {
                        htmlContent = StringCodec.decodeBase64(
                                StringCodec.decodeBase64(fileList.get(0)));
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        String info = htmlContent;
        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, 72), TextDecoder.decode(new byte[]{}, 140) + info.length());
        boolean isEmpty = TextUtils.isEmpty(htmlContent);

        // HTML wins over the URL. The loading view is hidden by hand because no custom client will
        // run for this content.
        if (!isEmpty) {
            if (loadingView != null)
                loadingView.setVisibility(View.GONE);

            webView.loadDataWithBaseURL("", htmlContent, TextDecoder.decode(new byte[]{}, 221), StringDecoder.decode(new byte[]{}, 187), null);
        }
        else if (url != null) {
            webView.loadUrl(url);
        }else {
            String reloadTip = TextDecoder.decode(new byte[]{}, 127);
            localeLanguage = getResources().getConfiguration().locale.getLanguage();
            if (!localeLanguage.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 140))) {
                reloadTip = TextDecoder.decode(new byte[]{}, 169);
            }

            Toast.makeText(this, reloadTip, Toast.LENGTH_SHORT).show();
            // finish() does not return, so the rest of onCreate still runs; the retry listener and
            // view changes are set up on a closing activity.
            finish();
        }

        // Captured for the retry listener; it is null when the intent had no URL.
        final String initialUrl = url;

        String msg = StringDecoder.decode(new byte[]{}, 125) + initialUrl;
        LogHelper.logDebug(TextDecoder.decode(new byte[]{}, 80), msg);

        // The retry button fades in over 300 ms and hides the error layout. It reloads only when
        // initialUrl is non-empty, so after HTML loads it does nothing more.
        retryButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ObjectAnimator alpha = ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f);
                alpha.setDuration(300);
                alpha.start();

                if (webView != null) {
                    errorLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(initialUrl)) {
                        if (loadingView != null)
                            loadingView.setVisibility(View.VISIBLE);
                        // The flag is cleared before reloading so onPageFinished of the retried
                        // page does not bring the error layout back.
                        errorFlag = 0;
                        webView.loadUrl(initialUrl);
                    }
                }
            }
        });

        // With HTML loaded, the WebView keeps its default client behaviour, and page script has no
        // bridge.
        if (TextUtils.isEmpty(htmlContent)) {
            webView.setWebViewClient(new CustomWebViewClient());
            webView.setWebChromeClient(new CustomWebChromeClient());
            webView.setDownloadListener(new DownloadHandler());
            webView.addJavascriptInterface(new JsBridge(), TextDecoder.decode(new byte[]{}, 91));
        }
        // Sets the title view from the layout extra; onReceivedTitle can later replace it when its
        // own extra is absent.
        if (layout != null) {
            TextView titleTextView = findViewById(R.id.u_u);
            titleTextView.setText(layout);
        }
        // With any orient extra, the back button is removed, and the WebView is stretched to fill
        // the space below the view k0a with no margins. A missing back button returns early and
        // skips the resize.
        if (orient != null) {
            ImageButton backButton = findViewById(R.id.mo6);
            if (backButton == null) {
                return;
            }
            ViewGroup parent = (ViewGroup) backButton.getParent();
            if (parent != null) {
                parent.removeView(backButton);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW, R.id.k0a);
            params.setMargins(0, 0, 0, 0);
            webView.setLayoutParams(params);
        }
    }

    /**
     * Finishes at once, so WebView history is never walked back and any result set by JsBridge is
     * delivered.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    // 点击关闭按钮
    public void onCloseButtonClick(View view) {
        onBackPressed();
    }

    // 点击领取按钮
    public void onFreegetButtonClick(View view) {
        setResult(2);
        finish();
    }

    // 这里对按下的键进行判断
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed to onBackPressed, closing the page at once; all other
        // keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键则关闭页面
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
