/*
 * Turns a string HTTP response into a JSONObject and routes it to subclass hooks. doWork gets the
 * payload only when resultCode is "000", either as a Gson-mapped instance of dataM or as a
 * JSONObject. onFinally then runs from the finally block, also after a non-"000" code or an
 * exception thrown by doWork. The parsed JSON is kept in a field so that the finally block can
 * reach it.
 */
package com.welvano.Nohttp;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CustomHttpListener implements HttpListener<String> {


    /**
     * Target class for Gson mapping; used only when isGson is also true.
     */
    private Class<?> dataM;
    private boolean isGson;
    private Context context;
    private JSONObject object;


    public CustomHttpListener(Context context, boolean isGson, Class<?> dataM) {
        this.context = context;
        this.isGson = isGson;
        this.dataM = dataM;
    }


    @Override
    public void onSucceed(int what, Response<String> response) {
        try {
            object = new JSONObject(response.get());
            Log.e("onSucceed", "请求成功：\n" + object.toString());
            Logger.json(object.toString());
            if (dataM != null || "000".equals(object.getString("resultCode"))) {
                if ("000".equals(object.getString("resultCode"))) {
                    // Gson maps the entire response, including resultCode, onto dataM rather than
                    // only resultObj.
                    if (isGson && dataM != null) {
                        Gson gson = new Gson();
                        Object result = gson.fromJson(object.toString(), dataM);
                        doWork(result, object.getString("resultCode"));// 返回正确结果
                        Log.e("isGo", "true");
                    } else if ("000".equals(object.getString("resultCode"))) {

                        // A resultObj that is present but not a JSON object makes getJSONObject
                        // throw; that is caught, so only onFinally runs.
                        if (!object.isNull("resultObj")) {
                            doWork(object.getJSONObject("resultObj"), object.getString("resultCode"));
                        } else {
                            doWork(object, object.getString("resultCode"));// 返回正确结果
                        }


                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                if (!isGson && "100".equals(object.getString("resultCode"))) {
                }
                // A missing resultCode or message throws JSONException, and the fallback passes an
                // empty code and the raw JSON text as the third argument.
                onFinally(object, object.getString("resultCode"), object.getString("message"));
            } catch (JSONException e) {
                e.printStackTrace();
                onFinally(object, "", object.toString());
            } catch (NullPointerException npe) {
                // If object is null, onFinally is skipped and the exception is only logged.
                npe.printStackTrace();
            }


        }
    }

    //事务
    public abstract void doWork(Object obj, String resultCode);

    //事务之后的统一操作
    public void onFinally(JSONObject jsonObject, String flag, String resultCode) {
    }

    /**
     * Empty, so failed requests reach neither doWork nor onFinally unless a subclass overrides
     * this.
     */
    @Override
    public void onFailed(int what, Response<String> response) {
    }
}
