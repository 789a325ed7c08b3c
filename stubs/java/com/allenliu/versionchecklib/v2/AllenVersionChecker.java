// Stand-in for CheckVersionLib v2 (com.allenliu.versionchecklib.v2), an update download that can't be had here: shows the dialogs the app builds, downloads nothing.
package com.allenliu.versionchecklib.v2;

import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder(handler);
    }

    public void cancelAllMission() {
        handler.removeCallbacksAndMessages(null);
    }
}
