/* Stand-in for the JPay payment SDK (library not served): only the members this app calls. */
package com.jpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Payment stand-in: no WeChat or Alipay payment can be made here, so every request is answered,
 * on the main thread after the call returns, with {@link JPayListener#onPayError} — the order
 * stays unpaid. It never reports success.
 */
public class JPay {
    /** The code reported with every refused payment. */
    private static final int PAY_UNAVAILABLE = -1;

    private static final String MESSAGE = "支付未完成";

    public interface JPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();

        void onUUPay(String dataOrg, String sign, String mode);
    }

    private JPay() {
    }

    public static JPay getIntance(Activity activity) {
        return new JPay();
    }

    /** payParameters: the WeChat order fields as JSON. */
    public void toWxPay(String payParameters, JPayListener listener) {
        refuse(listener);
    }

    /** orderInfo: the signed Alipay order string. */
    public void toAliPay(String orderInfo, JPayListener listener) {
        refuse(listener);
    }

    private void refuse(JPayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPayError(PAY_UNAVAILABLE, MESSAGE));
    }
}
