/*
 * Shows a dialog holding a WebView that loads a page bundled in the app's assets, and passes any
 * string that page sends to JsInterface.getVerifyResult on to the registered AliDialogCall. The
 * caller creates the dialog, sets a callback with setCallback, then shows it. onCreateView
 * inflates the layout, and initView configures the WebView, installs the client and the bridge,
 * and starts the load. Any resource load error closes the dialog.
 */
package com.welvano.dialog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.R;

public class AliCodeDialog extends BaseDialog<AliCodeDialog> {

    private Context context;
    private WebView webview;
    private AliDialogCall mCallback;
    private String phone;


    public void setCallback(AliDialogCall mCallback) {
        this.mCallback = mCallback;
    }

    public void initPhone(String phone) {
        this.phone = phone;
    }

    public AliCodeDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.dialog_alicode, null);
        initView(view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // widthScale(0.85f) sizes the dialog to 85% of the screen width.
        widthScale(0.85f);
        dismissAnim(new ZoomOutExit());
    }

    private void initView(View view) {
        webview = view.findViewById(R.id.webView);

        WebSettings wsettings = webview.getSettings();

        // This switch is process-wide, not per WebView, so in debuggable builds it turns on remote
        // debugging for every WebView in the app once this dialog is built.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }


        wsettings.setUseWideViewPort(true);
        wsettings.setLoadWithOverviewMode(true);
        wsettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不从缓存即刷新进去
        // JavaScript must be enabled or the page could not call the injected JsInterface object.
        wsettings.setJavaScriptEnabled(true);
        wsettings.setDomStorageEnabled(true);


        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView and true is returned, so links
                // never leave the dialog for an external browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload is reported for any failed resource, such as an image or iframe,
                // not only the main page, so one failed sub-resource is enough to dismiss the
                // dialog.
                super.onReceivedError(view, request, error);
                dismiss();
            }


        });


        //通过.addJavascriptInterface(new JsInterface(), "JsInterface");方法注入java对象，（传入的对象就是这里匿名对象的实例），而名字叫JsInterface用来给js调用
        webview.addJavascriptInterface(new JsInterface(), "JsInterface");
        // The bridge is registered before loadUrl so the object already exists when the page's
        // scripts first run.
        webview.loadUrl("file:///android_asset/alicode/code.html");
    }


    private void submit() {

    }

    public class JsInterface {
        @JavascriptInterface
        public void getVerifyResult(String sss) {
            Log.d("verifylog", "sssss:" + sss);
            // With no callback set, the result is only logged and then dropped.
            if (mCallback != null) {
                mCallback.onCall(sss);
            }
        }
    }

    public interface AliDialogCall {
        void onCall(String sss);
    }


}
