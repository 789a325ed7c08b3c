// Stand-in for OkGo 3's Response (com.lzy.okgo.model): the converted body, null on error.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
