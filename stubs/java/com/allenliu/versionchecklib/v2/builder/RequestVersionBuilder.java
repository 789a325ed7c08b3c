// Stand-in for CheckVersionLib v2's RequestVersionBuilder (com.allenliu.versionchecklib.v2.builder): no request is made.
package com.allenliu.versionchecklib.v2.builder;

import android.os.Handler;

import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

public class RequestVersionBuilder {
    private final Handler handler;

    public RequestVersionBuilder(Handler handler) {
        this.handler = handler;
    }

    /**
     * The URL is ignored here, while the real builder requests it.
     */
    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        return this;
    }

    public DownloadBuilder request(RequestVersionListener listener) {
        return new DownloadBuilder(handler, listener);
    }
}
