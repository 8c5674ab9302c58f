/*
 * Adapts NoHttp's OnResponseListener to HttpListener. When isLoading is set and a context is
 * given, a WaitDialog is shown in onStart and dismissed in onFinish. Success and failure are
 * forwarded to the callback if it is non-null.
 */
package com.welvano.Nohttp;

import android.content.Context;

import com.welvano.View.WaitDialog;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class HttpResponseListener<T> implements OnResponseListener<T> {

    /**
     * Request.
     */
    private Request<?> mRequest;

    /**
     * 结果回调。
     */
    private HttpListener<T> callback;

    /**
     * Dialog.
     */
    private WaitDialog mdialog;

    private boolean isLoading;


    /**
     * @param context   context用来实例化dialog.
     * @param request   请求对象。
     * @param callback  回调对象。
     * @param canCancel dialog是否可取消。
     * @param isLoading 是否创建dialog。
     */
    public HttpResponseListener(Context context, Request<?> request, HttpListener<T> callback,
                                boolean canCancel, boolean isLoading) {
        this.mRequest = request;
        // Without a context no dialog is created, so the later isLoading checks also require
        // mdialog to be non-null.
        if (context != null && isLoading) {
            mdialog = new WaitDialog(context);
            mdialog.setCancelable(canCancel);
            // Every dismissal, whether by the user or by onFinish, cancels the request.
            mdialog.setOnDismissListener(dialog -> mRequest.cancel());
        }
        this.callback = callback;
        this.isLoading = isLoading;
    }

    @Override
    public void onStart(int what) {
        if (isLoading && mdialog != null && !mdialog.isShowing()) {
            mdialog.show();
        }
    }

    @Override
    public void onFinish(int what) {
        if (isLoading && mdialog != null && mdialog.isShowing()) {
            mdialog.dismiss();
        }
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
        // A null callback silently drops the result.
        if (callback != null)
            callback.onSucceed(what, response);
    }

    @Override
    public void onFailed(int what, Response<T> response) {
        if (callback != null)
            callback.onFailed(what, response);
    }
}
