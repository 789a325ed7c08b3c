// Stand-in for CheckVersionLib v2's DownloadBuilder (com.allenliu.versionchecklib.v2.builder): asks the app for its UIData, shows its version dialog; confirming shows its download-failed dialog, since nothing can be downloaded.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

public class DownloadBuilder {
    private final Handler handler;
    private final RequestVersionListener requestVersionListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private CustomDownloadFailedListener customDownloadFailedListener;
    private boolean forceRedownload;

    DownloadBuilder(Handler handler, RequestVersionListener listener) {
        this.handler = handler;
        this.requestVersionListener = listener;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        customDownloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadFailedListener(CustomDownloadFailedListener listener) {
        customDownloadFailedListener = listener;
        return this;
    }

    /**
     * This stub stores the flag but never reads it.
     */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public void executeMission(Context context) {
        handler.post(() -> {
            // No request is sent. The listener is called at once with an empty response, whereas
            // the real library calls it with the response of its request to the set URL.
            UIData uiData = requestVersionListener.onRequestVersionSuccess(this, "");
            if (uiData == null || customVersionDialogListener == null) {
                return;
            }
            Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
            onClick(dialog, "versionchecklib_version_dialog_cancel", dialog::dismiss);
            onClick(dialog, "versionchecklib_version_dialog_commit", () -> {
                dialog.dismiss();
                showDownloadFailed(context, uiData);
            });
            dialog.show();
        });
    }

    private void showDownloadFailed(Context context, UIData uiData) {
        if (customDownloadFailedListener == null) {
            return;
        }
        Dialog dialog = customDownloadFailedListener.getCustomDownloadFailed(context, uiData);
        onClick(dialog, "versionchecklib_failed_dialog_cancel", dialog::dismiss);
        // Retry only shows the same failed dialog again, whereas the real library starts the
        // download over.
        onClick(dialog, "versionchecklib_failed_dialog_retry", () -> {
            dialog.dismiss();
            showDownloadFailed(context, uiData);
        });
        dialog.show();
    }

    private static void onClick(Dialog dialog, String idName, Runnable action) {
        Context context = dialog.getContext();
        View view = dialog.findViewById(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
        if (view != null) {
            view.setOnClickListener(v -> action.run());
        }
    }
}
