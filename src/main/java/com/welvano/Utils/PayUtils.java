/*
 * Starts payment in external apps and checks the result with the server. jumpToAli opens an Alipay
 * scheme URL built from expend.qrcode_url, and jumpToWX launches a WeChat mini program from path
 * and g_id. checkPayState asks the backend whether an order was paid and reports through the same
 * PayListener. onSuccess from the two jump methods only means the other app was launched; the paid
 * state comes from checkPayState. hwOpenWeChat brings WeChat to the front on Huawei devices.
 */
package com.welvano.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.welvano.Api;
import com.welvano.Model.AllModel;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.api.BaseUrl;
import com.welvano.interfaces.PayListener;
import com.welvano.wxapi.WxApi;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

public class PayUtils {

    /**
     * Every failure path reports code -1 and returns, so the listener gets exactly one callback.
     */
    public static void jumpToAli(Activity activity, JSONObject obj,PayListener listener) {
        if (obj == null) {
            listener.onFailed(-1,"数据有误");
            return;
        }

        String url;
        // The payment URL must sit at expend.qrcode_url; a missing expend object or key, or an
        // empty value, fails with "数据有误".
        if (obj.has("expend") || obj.optJSONObject("expend") != null) {
            JSONObject objTemp = obj.optJSONObject("expend");
            if (objTemp.has("qrcode_url")) {
                url = objTemp.optString("qrcode_url");
            } else {
                listener.onFailed(-1,"数据有误");
                return;
            }
        } else {
            listener.onFailed(-1,"数据有误");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            listener.onFailed(-1,"数据有误");
            return;
        }
        // The scheme prefix is fixed, and only the qrcode parameter varies per order.
        String alipaysUrl = "alipays://platformapi/startapp?saId=10000007&qrcode=" + url;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(alipaysUrl));
        try {
            // Request code 100 comes back in the activity's onActivityResult. If no app handles
            // the alipays scheme, the listener gets "支付失败" instead.
            activity.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            listener.onFailed(-1,"支付失败");
            return;
        }
        // Reached as soon as the intent has been started, before any payment has happened.
        listener.onSuccess();
    }

    public static void jumpToWX(JSONObject obj,PayListener listener) {
        if (obj == null) {
            listener.onFailed(-1,"数据有误");
            return;
        }
        String path;
        String gId;
        // Both path and g_id must be non-empty; g_id becomes the mini program's userName.
        if (obj.has("path") || obj.optJSONObject("path") != null) {
            path = obj.optString("path");
        } else {
            listener.onFailed(-1,"数据有误");
            return;
        }
        gId = obj.optString("g_id");
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(gId)) {
            listener.onFailed(-1,"数据有误");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = gId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开小程序的类型
        // Success is reported straight after the request is sent through the WxApi wrapper.
        WxApi.get().sendReq(req);
        listener.onSuccess();
    }

    /**
     * Plain order check, the same as passing isClock false.
     */
    public static void checkPayState(Activity activity, String orderId,PayListener listener) {
        checkPayState(activity,orderId,listener,false);
    }

    public static void checkPayState(Activity activity, String orderId,PayListener listener,boolean isClock) {
        String stringRequest = "";
        // isClock switches to the clock-order query endpoint; both endpoints receive the same
        // headers and form fields.
        if (isClock) {
            stringRequest = BaseUrl.BASEURL + "/business/businessOrder/queryaddClockOrder";
        } else {
            stringRequest = BaseUrl.BASEURL + "/business/businessOrder/queryOrder";
        }

        Request<String> request = NoHttp.createStringRequest(stringRequest, RequestMethod.POST);
        // Login id and ticket come from PreferencesUtils under the keys "loginId" and "ticket";
        // loginid is sent both as a header and as a form field.
        request.addHeader("loginid",PreferencesUtils.getString(activity,"loginId"));
        request.addHeader("ticket",PreferencesUtils.getString(activity,"ticket"));
        request.addHeader("loginTerminal",Api.loginTerminal);
        request.add("loginid",PreferencesUtils.getString(activity,"loginId"));
        request.add("orderid",orderId);
        CallServer.getRequestInstance().add(activity, request, new CustomHttpListener(activity,true,AllModel.class) {
            @Override
            public void doWork(Object o, String resultMsg) {
                AllModel obj = (AllModel) o;
                // Only result code "000" is judged here: resultObj "false" means unpaid and yields
                // -1, and any other value counts as paid.
                if (obj.getResultCode().equals("000")) {
                    if (obj.getResultObj().equals("false")) {
                        listener.onFailed(-1,"支付失败");
                    } else {
                        listener.onSuccess();
                    }
                }
            }

            @Override
            public void onFinally(JSONObject obj, String resultCode, String resultMsg) {
                super.onFinally(obj, resultCode, resultMsg);
                // A resultCode of "-1" is passed on as -2 with the server's message.
                if (resultCode.equals("-1")) {
                    listener.onFailed(-2,resultMsg);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // Network failure maps to -3 with a fixed message, so callers can tell -1 (unpaid
                // or bad data), -2 (server error) and -3 (network) apart.
                listener.onFailed(-3,"网络君去寻找诗和远方了");
            }
        },true);
    }

    /**
     * Does nothing unless CommonUtil.getDeviceType() returns "huawei" and the com.tencent.mm
     * package has a launch intent.
     */
    public static void hwOpenWeChat(Activity activity) {
        String deviceType = CommonUtil.getDeviceType();
        if (!"huawei".equals(deviceType)){
            return;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(
                "com.tencent.mm");
        if (intent != null) {
            // A fresh MAIN/LAUNCHER intent with NEW_TASK, aimed at the same component as the
            // package's launch intent.
            Intent msgIntent = new Intent(Intent.ACTION_MAIN);
            msgIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            msgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            msgIntent.setComponent(intent.getComponent());
            activity.startActivity(msgIntent);
        }
    }
}
