// Stand-in for OkGo's com.lzy.okgo.request.base.Request (OkGo is not served): sends the request with OkHttp
// on OkHttp's worker threads; convertResponse runs there, then onSuccess or onError and then onFinish
// run on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {

    /**
     * In this stub every request shares one OkHttpClient with OkHttp's default settings; OkGo uses
     * the client set on its OkGo instance.
     */
    private static OkHttpClient client;

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    protected abstract okhttp3.Request buildRequest(HttpUrl url);

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public void execute(final Callback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            callback.onStart(this);
            mainHandler.post(() -> finish(callback, false, null));
            return;
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value is sent as an empty one.
            urlBuilder.addQueryParameter(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        callback.onStart(this);
        client().newCall(buildRequest(urlBuilder.build())).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> finish(callback, false, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                boolean succeeded = false;
                T body = null;
                try {
                    // An HTTP error status is an error, like a failed conversion.
                    if (response.isSuccessful()) {
                        body = callback.convertResponse(response);
                        succeeded = true;
                    }
                } catch (Throwable t) {
                    succeeded = false;
                } finally {
                    response.close();
                }
                final boolean success = succeeded;
                final T result = body;
                mainHandler.post(() -> finish(callback, success, result));
            }
        });
    }

    private static <T> void finish(Callback<T> callback, boolean success, T body) {
        try {
            if (success) {
                callback.onSuccess(new Response<>(body));
            } else {
                // In this stub an error carries only a null body; OkGo's error Response also
                // carries the exception and the raw response.
                callback.onError(new Response<>(null));
            }
        } finally {
            callback.onFinish();
        }
    }
}
