/*
 * Tests the SMS-code login screen against the test server. `sendCode` types a mobile, taps the
 * code button and reads back the code the server last stored for that number. `submit` fills the
 * form, optionally taps the agreement box, and taps login. A successful login finishes the screen
 * and stores the session token and user fields through `SPUtils`, while refusals leave the screen
 * open and the login flag false. The last test checks that each link starts its screen, with both
 * agreement pages titled from the stored agreements.
 */
package com.tx.xinxinghang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.WebActivity;
import com.tx.xinxinghang.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Log in with an SMS code. */
public class LoginActivityTest extends AppTestSupport {

    /** Fills the form as a user does (the code left empty when null) and taps 登录. */
    private static void submit(LoginActivity login, String mobile, String code, boolean agree) {
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_code, code);
        // `btn_cb` is tapped only when `agree` is true.
        if (agree) {
            click(login, R.id.btn_cb);
        }
        click(login, R.id.btn_ok);
    }

    private static String sendCode(LoginActivity login, String mobile) {
        type(login, R.id.et_phone, mobile);
        click(login, R.id.btn_code);
        // Returns the code the server recorded for this mobile, or null when none was sent; the
        // wrong-mobile test relies on that null.
        return server.store().lastCode(mobile);
    }

    @Test
    public void aWrongMobileIsRefusedBeforeAnyCodeIsSent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only ten digits, so the mobile check refuses it before any code is sent and the server
        // has no code for it.
        type(login, R.id.et_phone, "1381234567");
        click(login, R.id.btn_code);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.store().lastCode("1381234567"));
    }

    @Test
    public void theLastCodeSentLogsInAndStoresTheServersSession() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = sendCode(login, "15012345673");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        submit(login, "15012345673", code, true);

        // Login finishes the screen and sets `user_isLogin`. The server session lands under
        // `auth-cloth-token`, the user's id under both `source-code` and `userId`, and `Staff`,
        // `iSPrice` and `nickName` come from the user record.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals(true, SPUtils.get(app, "user_isLogin", false));
        String token = (String) SPUtils.get(app, "auth-cloth-token", "");
        // The stored token must resolve to user 3 on the server.
        assertEquals("3", server.store().sessionUser(token).get("id").getAsString());
        assertEquals("3", SPUtils.get(app, "source-code", ""));
        assertEquals("3", SPUtils.get(app, "userId", ""));
        assertEquals("0", SPUtils.get(app, "Staff", ""));
        assertEquals(1, SPUtils.get(app, "iSPrice", 0));
        assertEquals("张伟", SPUtils.get(app, "nickName", ""));
    }

    @Test
    public void wrongOrMissingInputIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = sendCode(login, "13912345672");
        // An empty code is reported before the unticked agreement, and a real code with the box
        // unticked gets the agreement toast.
        submit(login, "13912345672", "", false);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        submit(login, "13912345672", code, false);
        assertEquals("请点击登录表示已阅读并同意《用户协议》与《隐私政策》！", ShadowToast.getTextOfLatestToast());
        // A code different from the sent one is chosen, so the wrong-code case can never match by
        // chance.
        submit(login, "13912345672", code.equals("000000") ? "000001" : "000000", true);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A mobile with no account gets its own toast even though a code was sent to it.
        submit(login, "13012345679", sendCode(login, "13012345679"), false);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals(false, SPUtils.get(app, "user_isLogin", false));
    }

    @Test
    public void linksOpenTheAgreementsAndTheOtherWaysIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // `buttons` and `screens` are parallel arrays; the first two links both open
        // `WebActivity`.
        int[] buttons = {R.id.btn_protocol, R.id.btn_privacy, R.id.btn_pswd, R.id.btn_register};
        Class<?>[] screens = {WebActivity.class, WebActivity.class, LoginPswdActivity.class, RegisterActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(login, buttons[i]);
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // For the two agreement links, the title extra must be the title of the stored
            // agreement whose `identification` equals the index, 0 then 1.
            if (i < 2) {
                assertEquals(server.store().find("agreements", "identification", i).get("title").getAsString(),
                        next.getStringExtra("title"));
            }
        }
    }
}
