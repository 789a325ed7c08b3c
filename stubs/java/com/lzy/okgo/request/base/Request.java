// Stand-in for OkGo 3's Request (com.lzy.okgo.request.base): builds the OkHttp call, redirected to the system property api.base when it is set.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * Cache key and mode are ignored here, so nothing is cached or read back, unlike the library.
     */
    public R cacheKey(String cacheKey) {
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder newBuilder(HttpUrl url);

    public void execute(final Callback<T> callback) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String base = System.getProperty("api.base");
        if (base != null && !base.isEmpty()) {
            HttpUrl target = HttpUrl.get(base);
            httpUrl = httpUrl.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        }
        okhttp3.Request request = newBuilder(httpUrl).headers(headers.build()).tag(tag).build();
        HttpUtils.runOnUiThread(() -> callback.onStart(this));
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError(call, callback);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response closing = response) {
                    if (closing.code() == 404 || closing.code() >= 500) {
                        onError(call, callback);
                        return;
                    }
                    T body = callback.convertResponse(closing);
                    HttpUtils.runOnUiThread(() -> {
                        callback.onSuccess(new Response<>(body));
                        callback.onFinish();
                    });
                } catch (Throwable e) {
                    onError(call, callback);
                }
            }
        });
    }

    private void onError(Call call, Callback<T> callback) {
        if (!call.isCanceled()) {
            HttpUtils.runOnUiThread(() -> {
                // The error response holds only a null body; the library's error response also
                // carries the exception and the raw call.
                callback.onError(new Response<>(null));
                callback.onFinish();
            });
        }
    }
}
