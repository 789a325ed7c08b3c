// Stand-in for HMS Scan Kit's ScanUtil (com.huawei.hms.hmsscankit), a camera scanner that can't be had here: starts no camera.
package com.huawei.hms.hmsscankit;

import android.app.Activity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        return 0;
    }
}
