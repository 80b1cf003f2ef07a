/*
 * Shows a web page from the "url" extra inside an AgentWeb view, sends each link the page follows
 * out to other apps, and serves the page's file inputs with a gallery picker plus a camera option.
 * A file request starts in onShowFileChooser. It passes a storage permission check, where
 * hasPermission may ask and onRequestPermissionsResult continues, then reaches showFileChooser. It
 * ends in onActivityResult, which answers the stored WebView callback. The pending callback and
 * the camera file path are fields shared by these steps, and clearUploadMessage answers the
 * callback with null whenever a step fails.
 */
package com.weltevia.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.weltevia.R;
import com.weltevia.ui.widgets.AndroidInterface;
import com.weltevia.utils.EasyPermissionUtils;
import com.weltevia.utils.PickUtils;

import java.io.File;

public class HtmlActivity extends AppCompatActivity {

    /**
     * Used both as the permission request code and as the chooser's activity request code, so both
     * result handlers below key on this one value.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 1;
    private AgentWeb mAgentWeb;
    /**
     * Callback from the page's file input, held from onShowFileChooser until onActivityResult or
     * clearUploadMessage answers it and sets it back to null.
     */
    private ValueCallback uploadMessageAboveL;
    /**
     * Only onActivityResult below Lollipop and clearUploadMessage read this; they use it in place
     * of the field above.
     */
    private ValueCallback mUploadCallBack;
    /**
     * Where the camera is told to save its photo; onActivityResult looks here when the picker
     * returns no Uri.
     */
    private String mCameraFilePath;
    private WebView mWebView;
    @SuppressLint("SetJavaScriptEnabled")
    @Override

    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        LinearLayout page = findViewById(R.id.ll_layout);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        Log.d("HtmlActivity", "onCreate: "+url);
        // The page fills the ll_layout container, with a progress bar 3 units high in the app's
        // main colour, an error layout for main-frame failures, and links that would open other
        // apps blocked by AgentWeb itself.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(page, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.app_main_color), 3)
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);
        // The settings below are applied after go(url) has already started the load.
        mWebView = mAgentWeb.getWebCreator().getWebView();
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(this, "android");
        mWebView.setVerticalScrollBarEnabled(false);
        // Serves cached content whenever present, even if expired, and goes to the network only on
        // a cache miss.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setNeedInitialFocus(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 允许访问文件
        mWebView.getSettings().setAllowFileAccess(true);
        // 通过 file url 加载的 Javascript 读取其他的本地文件 .建议关闭
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        // 不允许通过 file url 加载的 Javascript 访问其他的源，包括其他的文件和 http，https 等其他的源
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Registered under the same JavaScript name "android" that addJavascriptInterface gave to
        // the activity above.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, HtmlActivity.this));
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        // Tears down after super: the share SDK handle is released, the web cache cleared,
        // AgentWeb's lifecycle ended, and last the WebView destroyed.
        super.onDestroy();
        UMShareAPI.get(this).release();
        mAgentWeb.clearWebCache();
        mAgentWeb.getWebLifeCycle().onDestroy();
        if(mWebView != null){
            mWebView.destroy();
        }
    }

    @Override
    protected void onPause() {
        // AgentWeb pauses the page before the activity itself pauses; onResume mirrors this by
        // resuming it before super.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * Both overloads hand any non-null URL to an ACTION_VIEW intent and return true, so a followed
     * link opens in another app instead of in this view.
     */
    private WebViewClient mWebViewClient = new WebViewClient () {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon){
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 拦截所有地址，交给外部应用打开
            if (url != null) {
                // A failure to start the intent, such as no app able to handle the URL, is
                // swallowed, yet true is still returned, so the link is neither opened here nor
                // reported.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception ignored) {
                }
                return true;
            } else {
                // Only a null URL is left for the WebView to handle itself.
                return false;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                WebResourceRequest request) {
            // 拦截所有地址，交给外部应用打开
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && request.getUrl() != null) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(request.getUrl());
                    startActivity(intent);
                } catch (Exception ignored) {
                }
                return true;
            } else {
                return false;
            }
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient () {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Stored before the permission check so it can still be answered after the permission
            // dialog returns.
            uploadMessageAboveL = filePathCallback;
            if (hasPermission()) {
                showFileChooser();
            }
            // Returning true claims the request, so this callback must later receive a value,
            // which onActivityResult or clearUploadMessage supplies.
            return true;
        }
    };

    /**
     * Returns whether both storage permissions are already held; when they are not, it also starts
     * a request whose answer arrives in onRequestPermissionsResult under
     * REQUEST_CODE_FILE_CHOOSER.
     */
    public boolean hasPermission() {
        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean result = EasyPermissionUtils.checkPermission(this, permission);
        if (!result) {
            EasyPermissionUtils.requireSomePermission(this, "获取手机读写权限", REQUEST_CODE_FILE_CHOOSER, permission);
        }
        return result;
    }

    private void showFileChooser() {
        Intent i = new Intent(Intent.ACTION_PICK, null);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // EXTRA_MIME_TYPES widens the pick to videos as well as the images named by the type
        // above.
        i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        Intent captureCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each call makes a new name from the current time in milliseconds, such as <external
        // storage root>/1700000000000.jpg, replacing the path kept from any earlier call.
        mCameraFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.weltevia.ajt.fileprovider", new File(mCameraFilePath)));
        }else{
            captureCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
        }
        // Lets the camera app write to, and read, the Uri it was given.
        captureCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(i, null);
        // EXTRA_INITIAL_INTENTS puts the camera in the chooser list beside the apps that can
        // handle the pick intent.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureCamera});
        startActivityForResult(chooser, REQUEST_CODE_FILE_CHOOSER);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // The actual permission state is re-checked rather than trusting grantResults; a
            // denial answers the page's callback with null.
            if (grantResults.length > 0 && EasyPermissionUtils.checkPermission(this, permissions)) {
                showFileChooser();
            } else {
                clearUploadMessage();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // A cancelled result or missing data gives null here.
            Uri result = data != null && resultCode == RESULT_OK ? data.getData() : null;
            // A camera given EXTRA_OUTPUT returns no Uri, so an existing file at mCameraFilePath
            // is taken instead and announced to the media scanner.
            if (result == null && !TextUtils.isEmpty(mCameraFilePath)) {
                File cameraFile = new File(mCameraFilePath);
                if (cameraFile.exists()) {
                    result = Uri.fromFile(cameraFile);
                    // Broadcast to the media scanner that we have a new photo
                    // so it will be added into the gallery for the user.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                }
            }
            if (result!=null){
                String path = PickUtils.getPath(this, result);
                if (!TextUtils.isEmpty(path)){
                    File file = new File(path);
                    if (file.exists() && file.isFile()){
                        Uri uri = Uri.fromFile(file);
                        // Each delivery returns at once so the trailing clearUploadMessage does
                        // not answer the same callback a second time with null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            if (uploadMessageAboveL != null && uri != null) {
                                uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                                uploadMessageAboveL = null;
                                return;
                            }
                        } else {
                            if (mUploadCallBack != null && uri != null) {
                                mUploadCallBack.onReceiveValue(uri);
                                mUploadCallBack = null;
                                return;
                            }
                        }
                    }
                }
            }
            // Reached on every failed branch: no result, no path, no file, or no pending callback.
            clearUploadMessage();
        }
    }

    /**
     * Answering with null tells the WebView the choice was cancelled; both fields are reset so a
     * later file input can start a new request.
     */
    private void clearUploadMessage() {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
        if (mUploadCallBack != null) {
            mUploadCallBack.onReceiveValue(null);
            mUploadCallBack = null;
        }
    }
}
