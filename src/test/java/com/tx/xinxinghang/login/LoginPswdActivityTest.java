/*
 * Drives the password login screen with the helpers from AppTestSupport, covering the success path
 * started from MainActivity's cart tab and the refusals shown as toasts. A successful login is
 * checked three ways: the toast, the userId and token saved through SPUtils, and the server's
 * session for that token.
 */
package com.tx.xinxinghang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.shopping.ShoppingFragment;
import com.tx.xinxinghang.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Log in with a password. */
public class LoginPswdActivityTest extends AppTestSupport {

    /**
     * On this screen et_code holds the password. The agreement box btn_cb is left alone, so a
     * caller that wants to get past the agreement check must tick it first.
     */
    private static void submit(LoginPswdActivity pswd, String mobile, String password) {
        type(pswd, R.id.et_phone, mobile);
        type(pswd, R.id.et_code, password);
        click(pswd, R.id.btn_ok);
    }

    @Test
    public void passwordLoginFromTheCartTabClosesBothLoginScreensAndShowsTheCart() {
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.item_shopping);
        // Tapping the cart tab while logged out starts LoginActivity; building it from the
        // recorded intent keeps whatever extras the tab passed along.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        click(login, R.id.btn_pswd);
        LoginPswdActivity pswd = Robolectric.buildActivity(LoginPswdActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        click(pswd, R.id.btn_cb);
        submit(pswd, "13912345672", "123456");

        assertTrue(ShadowToast.showedToast("登录成功"));
        // Both login screens must finish, so the user lands back on MainActivity rather than on
        // LoginActivity.
        assertTrue(pswd.isFinishing() && login.isFinishing());
        assertEquals("2", SPUtils.get(app, "userId", ""));
        String token = (String) SPUtils.get(app, "auth-cloth-token", "");
        assertEquals("2", server.store().sessionUser(token).get("id").getAsString());
        // The shown tab is the last fragment that is not hidden; after this login it has to be the
        // cart.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            shown = f.isHidden() ? shown : f;
        }
        assertTrue(shown instanceof ShoppingFragment);
    }

    @Test
    public void aWrongOrMissingPasswordIsRefused() {
        LoginPswdActivity pswd = Robolectric.buildActivity(LoginPswdActivity.class).setup().get();
        submit(pswd, "13812345671", "123456");
        // The agreement has not been ticked yet, and that check comes before the password check.
        assertEquals("请点击登录表示已阅读并同意《用户协议》与《隐私政策》！", ShadowToast.getTextOfLatestToast());
        click(pswd, R.id.btn_cb);
        // A password made of a single space counts as missing.
        submit(pswd, "13812345671", " ");
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        submit(pswd, "13812345671", "654321");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // Reset so the next assertion cannot pass on the identical message left by the
        // wrong-password attempt.
        ShadowToast.reset();
        // An unregistered mobile gets the same message as a wrong password.
        submit(pswd, "13012345679", "123456");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(pswd.isFinishing());
        // After all four failures, user_isLogin still holds its default false.
        assertEquals(false, SPUtils.get(app, "user_isLogin", false));
    }
}
