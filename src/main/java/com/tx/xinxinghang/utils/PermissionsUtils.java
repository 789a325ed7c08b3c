/*
 * Lazily created singleton that checks a set of runtime permissions and reports the outcome
 * through IPermissionsResult. chekPermissions stores the callback, then either calls
 * passPermissons at once or asks the system. The host Activity must forward its
 * onRequestPermissionsResult here, so the stored callback receives passPermissons or
 * forbitPermissons.
 */
package com.tx.xinxinghang.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 运行时权限申请，结果通过 IPermissionsResult 回调
 */
public class PermissionsUtils {

    /**
     * Fixed request code 100; replies carrying any other code are ignored.
     */
    private final int mRequestCode = 100;
    private static PermissionsUtils permissionsUtils;
    /**
     * Only the latest callback is kept, so a second check made before the first reply replaces it.
     */
    private IPermissionsResult mPermissionsResult;

    public static PermissionsUtils getInstance() {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionsUtils();
        }
        return permissionsUtils;
    }

    /**
     * 已全部授权时直接回调 passPermissons，否则发起申请
     */
    public void chekPermissions(Activity context, String[] permissions, IPermissionsResult permissionsResult) {
        mPermissionsResult = permissionsResult;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // At the first missing permission the whole array is requested, including
                // permissions that are already granted.
                ActivityCompat.requestPermissions(context, permissions, mRequestCode);
                return;
            }
        }
        permissionsResult.passPermissons();
    }

    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode || mPermissionsResult == null) {
            return;
        }
        // A single denied permission is enough to report forbitPermissons.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                mPermissionsResult.forbitPermissons();
                return;
            }
        }
        mPermissionsResult.passPermissons();
    }

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}
