// Stand-in for OkGo 3's PostRequest (com.lzy.okgo.request): a JSON body, a multipart file, or an empty body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private String json;
    private String fileKey;
    private File file;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        this.fileKey = key;
        this.file = file;
        return this;
    }

    /**
     * The params map is never sent on a POST here, while the library sends params as a form body,
     * or as extra parts beside a file.
     */
    @Override
    protected okhttp3.Request.Builder newBuilder(HttpUrl url) {
        RequestBody body;
        if (file != null) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart(fileKey, file.getName(),
                            RequestBody.create(file, MediaType.get(type != null ? type : "application/octet-stream")))
                    .build();
        } else if (json != null) {
            body = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        } else {
            body = RequestBody.create(new byte[0], null);
        }
        return new okhttp3.Request.Builder().url(url).post(body);
    }
}
