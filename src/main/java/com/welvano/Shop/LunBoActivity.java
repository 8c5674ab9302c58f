/*
 * Opens a banner's link in a WebView, titled by the "title" extra (empty when absent) and loading
 * the "url" extra.
 */
package com.welvano.Shop;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvano.Base.BaseActivity;
import com.welvano.R;

/**
 * 轮播图详情：在 WebView 里打开轮播图的链接（"url"），标题为 "title"
 */
public class LunBoActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lun_bo);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        changeTitle(title == null ? "" : title, true);

        // Turns on JavaScript and DOM storage for page scripts, and turns off file access,
        // including access from file URLs.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any TLS certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
        // Loaded after the settings and client are set, so both apply to this first load.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
