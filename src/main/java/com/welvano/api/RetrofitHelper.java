/*
 * Keeps one shared RetrofitHelper whose Retrofit uses a Gson converter, an RxJava call adapter and
 * an OkHttp client with 10-second connect and 20-second read timeouts that logs full request and
 * response bodies through HttpLogger. getInstance builds the helper on first use, or again
 * whenever Constans.ischangeurl is "1", and then resets that flag to "0". The base URL is read
 * from BaseUrl.BASEURL only when the Retrofit is built, so a new URL takes effect only through
 * that flag or a direct resetApp call.
 */
package com.welvano.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.welvano.Constans;
import com.welvano.Utils.HttpLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    private Context mCntext;
    private HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY);
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)//连接超时时间
            .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
            .addInterceptor(logInterceptor)
            .build();

    GsonConverterFactory factory = GsonConverterFactory.create(new GsonBuilder().create());
    private Retrofit mRetrofit = null;
    private static RetrofitHelper instance = null;

    private RetrofitHelper(Context mCntext) {
        this.mCntext = mCntext;
        init();
    }

    public static RetrofitHelper getInstance(Context mCntext) {
        String resetApp = Constans.ischangeurl;
        Log.i("RetrofitHelper", "resetApp: " + resetApp);
        // A rebuild replaces the whole helper, including a fresh OkHttpClient and logging
        // interceptor, not just the Retrofit; clearing the flag lets the next call reuse it.
        if (instance == null || resetApp.equals("1")) {
            instance = new RetrofitHelper(mCntext);
            Constans.ischangeurl = "0";
        }
        return instance;
    }

    private void init() {
        resetApp();
    }

    public void resetApp() {
        Log.i("RetrofitHelper", "resetApp: " + BaseUrl.BASEURL);
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .baseUrl(BaseUrl.BASEURL)
                .build();
    }

    /**
     * Each call creates a new RetrofitService proxy from the current Retrofit, so a proxy obtained
     * before resetApp keeps the old base URL.
     */
    public RetrofitService getServer() {
        return mRetrofit.create(RetrofitService.class);
    }
}
