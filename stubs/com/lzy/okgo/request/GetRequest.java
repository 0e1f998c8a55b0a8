// Stand-in for OkGo's com.lzy.okgo.request.GetRequest (OkGo is not served): a GET of the url with the added
// query parameters.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest(okhttp3.HttpUrl url) {
        return new okhttp3.Request.Builder().url(url).get().build();
    }
}
