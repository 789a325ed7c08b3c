// Stand-in for the RPVerify face verification client (com.alibaba.security.realidentity), a service that can't be had here: verification never passes.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {
    public static void start(Context context, String verifyToken, RPEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(RPResult.AUDIT_NOT, "-1", "认证服务不可用"));
    }
}
