/*
 * Opens a webinar link inside a WebView: onCreate sets the title from the WebinarSubject extra,
 * stores the WebinarLink extra and configures the WebView, and onResume loads the page, on API 23
 * and above first asking for camera and audio permissions. Links the page follows load in the same
 * WebView, and back navigation walks its history before leaving the screen.
 */
package com.cyrebex.android.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cyrebex.android.R;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;
import com.cyrebex.android.view.CustomFontTextView;

public class WebinarWebViewActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.txtActionBarTitle)
    CustomFontTextView txtActionBarTitle;
    @BindView(R.id.webinar_webview)
    WebView webView;

    /**
     * Read from the intent in onCreate and loaded in onResume.
     */
    private String WebinarLink;
    /**
     * Set on the first resume that checks permissions and never saved, so the requests run at most
     * once per activity instance.
     */
    private boolean permissionsRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webinar_webview);
        txtActionBarTitle.setText(getIntent().getExtras().getString("WebinarSubject"));
        WebinarLink = getIntent().getExtras().getString("WebinarLink");
        webView.setWebViewClient(new customWebViewClient());
        webView.setWebChromeClient(new myWebViewClient(null));
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setEnableSmoothTransition(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // Media may start without a user tap and the page may keep data in DOM storage, while
        // pages get no access to local files.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        WebView.setWebContentsDebuggingEnabled(true);
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages loaded in the WebView and leaves the screen only when
        // there is no earlier page.
        if (webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= 23 && !permissionsRequested) {
            // The missing permissions are asked for once; the page loads when none is missing, or
            // on the resume after the answer, granted or not.
            permissionsRequested = true;
            boolean permissionMissing = false;
            if (this.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // Each missing permission gets a separate request with its own code, 1111, 2222 or
                // 3333; with all three missing, three requests are made in one pass.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1111);
                permissionMissing = true;
            }
            if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS}, 2222);
                permissionMissing = true;
            }
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 3333);
                permissionMissing = true;
            }
            // Example: with all three already granted, permissionMissing stays false and the page
            // loads on this first resume.
            if (!permissionMissing)
                webView.loadUrl(WebinarLink);
        } else
            webView.loadUrl(WebinarLink);
    }

    public class myWebViewClient extends WebChromeClient {
        myWebViewClient(ProgressBar progressBar) {

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }


        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            WebinarWebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    request.getResources();
                    request.grant(request.getResources());
                }
            });

        }
    }

    public class customWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
