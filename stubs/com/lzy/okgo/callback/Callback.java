// Stand-in for OkGo's com.lzy.okgo.callback.Callback (OkGo is not served): the callback
// app.handler.JsonCallback implements. convertResponse runs on the worker thread, the others on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    /** Before the request is sent, on the thread that calls execute. */
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    /** Never called: the stand-in keeps no cache. */
    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Never called: the stand-in sends no upload body. */
    void uploadProgress(Progress progress);

    /** Never called: the response is handed whole to convertResponse. */
    void downloadProgress(Progress progress);

    T convertResponse(okhttp3.Response response) throws Throwable;
}
