/*
 * Checks PDAMainActivity's scanning: the scan button on the second tab, and how onActivityResult
 * treats scan results. scan() builds the result intent that the tests feed in, holding a result
 * code and an HmsScan whose showResult carries the text.
 */
package com.tx.xinxinghang.pda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.huawei.hms.ml.scan.HmsScan;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The transfer tab's scan button and the scan result. */
public class PDAMainActivityTest extends AppTestSupport {

    @Test
    public void theScanButtonStartsAScanAndItsResultIsShown() {
        PDAMainActivity pda = Robolectric.buildActivity(PDAMainActivity.class).setup().get();
        ((BottomNavigationView) pda.findViewById(R.id.pda_main_bottom)).setSelectedItemId(R.id.item_2);
        settle();
        click(pda.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.pda_sao_miao));
        // The click is observed through a log line under this tag with the message 110.
        assertEquals("110", ShadowLog.getLogsForTag("点击分发事件接收方：").get(0).msg);

        // Request 200 with RESULT_OK and result code 0 shows the scanned text as a toast.
        pda.onActivityResult(200, Activity.RESULT_OK, scan(0, "G24051503-02"));
        assertEquals("G24051503-02", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedOrCancelledScanShowsNothing() {
        PDAMainActivity pda = Robolectric.buildActivity(PDAMainActivity.class).setup().get();
        pda.onActivityResult(200, Activity.RESULT_OK, scan(2, null));
        // Result code 2 logs the no-permission message instead of showing a toast.
        assertEquals("---无权限", ShadowLog.getLogsForTag("====Activity扫码").get(0).msg);
        pda.onActivityResult(200, Activity.RESULT_CANCELED, scan(0, "G24051503-02"));
        // A cancelled result shows no toast, even when it carries a valid scan.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static Intent scan(int code, String text) {
        // Sets the text directly on a blank HmsScan.
        HmsScan result = new HmsScan();
        result.showResult = text;
        return new Intent().putExtra("SCAN_RESULT_CODE", code).putExtra("SCAN_RESULT", result);
    }
}
