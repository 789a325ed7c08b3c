/*
 * Sets the android version in the server's "about" row 1, then opens MainActivity to check its
 * startup update check. A version other than the server's asks for the storage permission and,
 * once that is granted, shows a single offer with the server's androidcontents text. Its commit
 * button leads to the failed dialog with a retry button. A matching version requests no permission
 * and shows no dialog. A denied permission shows a toast and no dialog; granting it later shows
 * the offer.
 */
package com.tx.xinxinghang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The update check when the app starts. */
public class UpdateCheckTest extends AppTestSupport {

    @Test
    public void anotherVersionOnTheServerOffersTheUpdateOnce() {
        serverVersion("1.1.0");
        // Granting storage before opening lets the offer show without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(MainActivity.class, null);
        // Exactly one dialog, so the check offers the update only once per start.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals(server.store().byId("about", 1).get("androidcontents").getAsString(),
                ((TextView) offer.findViewById(R.id.tv_msg)).getText().toString());

        offer.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        // After commit, the latest dialog is the failed dialog, recognized by its retry button.
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertTrue(failed.findViewById(R.id.versionchecklib_failed_dialog_retry) != null);
    }

    @Test
    public void theSameVersionShowsNothing() {
        serverVersion("1.0.0");
        // With the same version, no permission is even requested.
        assertNull(shadowOf(open(MainActivity.class, null)).getLastRequestedPermission());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theUpdateWaitsForTheStoragePermission() {
        serverVersion("1.1.0");
        MainActivity main = open(MainActivity.class, null);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertNull(ShadowDialog.getLatestDialog());

        // A denial shows the toast and no offer. The same request answered with a grant then shows
        // it.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限未通过!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void serverVersion(String version) {
        // Changes the stored row in place. It must run before MainActivity is opened so that the
        // check reads the new value.
        server.store().byId("about", 1).addProperty("androidversion", version);
    }
}
