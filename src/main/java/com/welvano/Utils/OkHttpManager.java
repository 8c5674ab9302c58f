package com.welvano.Utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Uploads files as a multipart form with OkHttp. Progress and the result are reported on the
 * main thread.
 */
public class OkHttpManager {

    public enum State {
        SUCCESS, FAILURE, NETWORK_FAILURE
    }

    public interface ProgressListener {
        /**
         * @param total   bytes of the whole body
         * @param current bytes sent so far
         * @param last    whether everything has been sent
         * @param percent current as a percentage of total
         */
        void onProgress(long total, long current, boolean last, int percent);
    }

    public interface ResultCallback {
        /**
         * SUCCESS with the response body text for a 2xx answer, FAILURE with the body for any
         * other answer, NETWORK_FAILURE with the error message when no answer came.
         */
        void onCallBack(State state, String response);
    }

    private static OkHttpManager instance;

    /**
     * All uploads share one client. The write timeout is the longest because it covers sending the
     * files.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    /**
     * Progress and results are posted here, so listeners may touch views.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpManager() {
    }

    /**
     * The instance holds nothing; upload is static and does not need it.
     */
    public static synchronized OkHttpManager getInstance() {
        if (instance == null) {
            instance = new OkHttpManager();
        }
        return instance;
    }

    /**
     * Posts files[i] under form name fileKeys[i], with params as plain form fields, to url.
     */
    public static void upload(String url, File[] files, String[] fileKeys, Map<String, String> params,
                              ProgressListener progressListener, ResultCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field.
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // fileKeys needs at least as many entries as files, and files must not be null.
        for (int i = 0; i < files.length; i++) {
            // Every file is sent as application/octet-stream, whatever its real type.
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), files[i]);
            builder.addFormDataPart(fileKeys[i], files[i].getName(), fileBody);
        }
        Request request = new Request.Builder()
                .url(url)
                .post(new ProgressRequestBody(builder.build(), progressListener))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage() may be null; in that case the callback gets the text "null".
                deliver(callback, State.NETWORK_FAILURE, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it.
                String body = response.body() == null ? "" : response.body().string();
                deliver(callback, response.isSuccessful() ? State.SUCCESS : State.FAILURE, body);
            }
        });
    }

    private static void deliver(ResultCallback callback, State state, String response) {
        if (callback != null) {
            mainHandler.post(() -> callback.onCallBack(state, response));
        }
    }

    /**
     * Passes the body through and counts the bytes written.
     */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody body;
        private final ProgressListener listener;

        ProgressRequestBody(RequestBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // contentLength() can be -1 when unknown. Then percent stays 0 and last is never true.
            final long total = contentLength();
            // Bytes are counted where they leave the buffer for the real sink, not where
            // body.writeTo hands them over.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // This is counted after super.write, so a failed write is not reported as
                    // progress.
                    written += byteCount;
                    if (listener != null) {
                        // The value is copied because the posted lambda runs later, while written
                        // keeps growing.
                        long current = written;
                        // For example, 512 of 2048 bytes gives 25. Multiplying first keeps integer
                        // division from giving 0 for every partial count.
                        int percent = total > 0 ? (int) (current * 100 / total) : 0;
                        mainHandler.post(() -> listener.onProgress(total, current, current == total, percent));
                    }
                }
            });
            body.writeTo(counting);
            // Without this flush, the bytes left in the buffer would never pass the counter and
            // the final 100% would not be reported.
            counting.flush();
        }
    }
}
