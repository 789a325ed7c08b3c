/*
 * Logs in as the salesman, opens the My tab and taps btn_user to bring up the invite dialog. It
 * then checks the code shown, that btn_code copies that code to the clipboard with a toast, and
 * that btn_ok starts InviteActivity.
 */
package com.tx.xinxinghang.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.activitys.InviteActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The invite code from My (InviteDialog: copy, and on to the invite log). */
public class MyFragmentInviteTest extends AppTestSupport {

    @Test
    public void salesmanSeesAndCopiesHisCodeAndOpensTheInviteLog() {
        // 15012345673 is the salesman whose invite code is ZW8K3Q.
        login("15012345673");
        MainActivity main = open(MainActivity.class, null);
        ((BottomNavigationView) main.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.item_my);
        settle();
        // btn_user opens a Dialog rather than an activity, so it is fetched through ShadowDialog.
        click(main, R.id.btn_user);
        Dialog invite = ShadowDialog.getLatestDialog();
        assertEquals("邀请码：ZW8K3Q", ((TextView) invite.findViewById(R.id.tv_code)).getText().toString());
        invite.findViewById(R.id.btn_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the bare code is copied, without the 邀请码： prefix that the dialog shows.
        assertEquals("ZW8K3Q", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        invite.findViewById(R.id.btn_ok).performClick();
        // The invite log is started on the application, so the intent is read from the app's
        // shadow.
        assertEquals(InviteActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
