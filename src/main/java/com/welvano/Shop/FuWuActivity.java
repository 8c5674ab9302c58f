/*
 * Shows a terms or policy page in a WebView, chosen by the "type" extra passed through start.
 * Types "2" and "1" ask the backend for the page address. The request runs on the io scheduler and
 * is delivered on the main thread, and the subscription is added to mCompositeSubscription. Types
 * "3" and "4" use fixed addresses, and "5" appends a path to BaseUrl.BASEURL. Each branch ends in
 * loadWeb, and the back arrow closes the screen.
 */
package com.welvano.Shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Base.BaseActivity;
import com.welvano.Model.FuWuData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.api.BaseUrl;
import com.orhanobut.logger.Logger;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FuWuActivity extends BaseActivity {


    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    private String type;
    private String url;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of the task. When isred is true,
     * FLAG_ACTIVITY_CLEAR_TOP also removes any activities stacked above an existing instance.
     */
    public static void start(Context context, String type, boolean isred) {
        Intent intent = new Intent();
        intent.setClass(context, FuWuActivity.class);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (isred) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lun_bo);

        // Must come after setContentView, because binding searches the layout just inflated and
        // the annotated fields would stay null otherwise.
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        // Only the literals "1" to "5" are handled. Any other value sets no title and loads
        // nothing, which leaves a blank page with the back arrow.
        type = getIntent().getStringExtra("type");

        if (type.equals("2")) {
            tvTitle.setText("服务条约");

            // Both backend branches send the header map from CommonUtil.getHeardsMap with the
            // request and read a different field of the same FuWuData reply.
            mCompositeSubscription.add(retrofitService.fuwuTiaoyue(CommonUtil.getHeardsMap(this))

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FuWuData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request is only logged, so the user sees an empty page
                            // without a toast.
                            Logger.d(e.toString());

                        }

                        @Override
                        public void onNext(FuWuData fuWuData) {
                            // The result is also kept in the url field. A null or empty address
                            // shows the failure toast instead of loading.
                            url = fuWuData.getResultObj().getServiceClauseUrl();
                            if (TextUtils.isEmpty(url)) {
                                showToast("加载失败");
                            } else {
                                loadWeb(url);
                            }
                        }
                    }));
        } else if (type.equals("1")) {
            tvTitle.setText("隐私条约");

            mCompositeSubscription.add(retrofitService.privacy(CommonUtil.getHeardsMap(this))

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FuWuData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {


                            // Same handling as the service-terms branch: the error goes to the log
                            // only.
                            Logger.d(e.toString());

                        }

                        @Override
                        public void onNext(FuWuData fuWuData) {
                            // Reads the privacy address from the reply. The same empty check then
                            // decides between the toast and loadWeb.
                            url = fuWuData.getResultObj().getPrivacyUrl();
                            if (TextUtils.isEmpty(url)) {
                                showToast("加载失败");
                            } else {
                                loadWeb(url);
                            }
                        }
                    }));

        } else if (type.equals("3")) {
            url = "http://203.0.113.10:8088/%e9%97%b2%e9%80%89%e8%bd%af%e4%bb%b6%e8%ae%b8%e5%8f%af%e4%bd%bf%e7%94%a8%e5%8d%8f%e8%ae%ae/";
            if (TextUtils.isEmpty(url)) {
                showToast("加载失败");
            } else {
                loadWeb(url);
            }
        } else if (type.equals("4")) {
            url= "http://203.0.113.10:8088/%e3%80%8a%e9%97%b2%e9%80%89%e9%9a%90%e7%a7%81%e6%94%bf%e7%ad%96%e3%80%8b/";
            if (TextUtils.isEmpty(url)) {
                showToast("加载失败");
            } else {
                loadWeb(url);
            }
        }else if (type.equals("5")) {
            // Built by plain concatenation, so BaseUrl.BASEURL must end with a slash for the path
            // to join correctly.
            url = BaseUrl.BASEURL+"business/needOrder/agreement";
            if (TextUtils.isEmpty(url)) {
                showToast("加载失败");
            } else {
                loadWeb(url);
            }
        }

    }


    /**
     * Configures the WebView before each load. JavaScript and DOM storage are enabled, while file
     * access and file-URL cross-origin access are turned off, so a page can run scripts but cannot
     * read local files through the WebView.
     */
    private void loadWeb(String urlis) {
        Log.i("fuwu_url", "loadWeb: " + urlis);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        //设置文件访问权限
        webSettings.setAllowFileAccess(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts any page whose certificate check fails, so an HTTPS address
                // with a bad certificate shows nothing instead of loading.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default returns false, so links tapped in the page open inside this same
                // WebView rather than in an external browser.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // Runs on the main thread in every branch: directly from onCreate, or from onNext after
        // observeOn(mainThread).
        webView.loadUrl(urlis);
    }

    /**
     * The back arrow simply closes this screen, returning to the activity below it in the task.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
