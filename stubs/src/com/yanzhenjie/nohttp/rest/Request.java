/* Stand-in for NoHttp 1.1.x's Request (library not served): only the members this app calls. */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Url, method, headers and form fields of one HTTP call. GET sends the fields as the query,
 * POST as a form body, or as multipart when a file was added.
 */
public abstract class Request<T> {

    private final String url;
    private final RequestMethod method;
    private final Headers.Builder headers = new Headers.Builder();
    private final List<String> keys = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private volatile boolean canceled;
    private volatile Call call;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public Request<T> addHeader(String key, String value) {
        headers.addUnsafeNonAscii(key, value == null ? "" : value);
        return this;
    }

    public Request<T> add(String key, String value) {
        keys.add(key);
        values.add(value == null ? "" : value);
        return this;
    }

    public Request<T> add(String key, int value) {
        return add(key, String.valueOf(value));
    }

    /** Adds every entry: File values as files, others as text. */
    public Request<T> add(Map<String, ?> params) {
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                add(entry.getKey(), (File) value);
            } else {
                add(entry.getKey(), value == null ? null : String.valueOf(value));
            }
        }
        return this;
    }

    public Request<T> add(String key, File file) {
        if (file != null) {
            keys.add(key);
            values.add(file);
        }
        return this;
    }

    public void cancel() {
        canceled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    boolean isCanceled() {
        return canceled;
    }

    void setCall(Call call) {
        this.call = call;
    }

    abstract T parse(byte[] body);

    okhttp3.Request build() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().headers(headers.build());
        if (method == RequestMethod.GET) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (int i = 0; i < keys.size(); i++) {
                urlBuilder.addQueryParameter(keys.get(i), String.valueOf(values.get(i)));
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        return builder.url(url).post(body()).build();
    }

    private RequestBody body() {
        if (values.stream().noneMatch(v -> v instanceof File)) {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < keys.size(); i++) {
                form.add(keys.get(i), (String) values.get(i));
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < keys.size(); i++) {
            Object value = values.get(i);
            if (value instanceof File) {
                File file = (File) value;
                multipart.addFormDataPart(keys.get(i), file.getName(),
                        RequestBody.create(MediaType.get("application/octet-stream"), file));
            } else {
                multipart.addFormDataPart(keys.get(i), (String) value);
            }
        }
        return multipart.build();
    }
}
