// Stand-in for OkGo's com.lzy.okgo.model.Response (OkGo is not served): carries the converted body.
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    /** The result of convertResponse; null for an error. */
    public T body() {
        return body;
    }
}
