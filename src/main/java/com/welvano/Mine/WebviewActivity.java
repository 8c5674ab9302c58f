package com.welvano.Mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvano.Base.BaseActivity;
import com.welvano.R;

/**
 * Shows one web page: the "title" extra goes to the title bar and the "url" extra is loaded in
 * the WebView. Links open inside the same view.
 */
public class WebviewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // A missing title shows as an empty title bar instead of passing null.
        changeTitle(title == null ? "" : title, true);
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // Pages get JavaScript and DOM storage, but no access to the device's files.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // Some callers pass a link that the server did not supply; an empty one loads nothing.
        if (TextUtils.isEmpty(url)) {
            showToast("加载失败");
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first; only at its start does it close the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
