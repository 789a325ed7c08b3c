package com.tx.xinxinghang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.shopping.ShoppingFragment;
import com.tx.xinxinghang.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 6: log in with a password. */
public class LoginPswdActivityTest extends AppTestSupport {

    private final Application app = ApplicationProvider.getApplicationContext();

    private static void submit(LoginPswdActivity pswd, String mobile, String password) {
        ((EditText) pswd.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) pswd.findViewById(R.id.et_code)).setText(password);
        pswd.findViewById(R.id.btn_ok).performClick();
        settle();
    }

    @Test
    public void passwordLoginFromTheCartTabClosesBothLoginScreensAndShowsTheCart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.item_shopping).performClick();
        settle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.btn_pswd).performClick();
        settle();
        LoginPswdActivity pswd = Robolectric.buildActivity(LoginPswdActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        pswd.findViewById(R.id.btn_cb).performClick();
        settle();
        submit(pswd, "13912345672", "123456");

        assertTrue(ShadowToast.showedToast("登录成功"));
        assertTrue(pswd.isFinishing() && login.isFinishing());
        assertEquals("2", SPUtils.get(app, "userId", ""));
        String token = (String) SPUtils.get(app, "auth-cloth-token", "");
        assertEquals("2", server.store().sessionUser(token).get("id").getAsString());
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
        assertEquals("请点击登录表示已阅读并同意《用户协议》与《隐私政策》！", ShadowToast.getTextOfLatestToast());
        pswd.findViewById(R.id.btn_cb).performClick();
        settle();
        submit(pswd, "13812345671", " ");
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        submit(pswd, "13812345671", "654321");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        submit(pswd, "13012345679", "123456");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(pswd.isFinishing());
        assertEquals(false, SPUtils.get(app, "user_isLogin", false));
    }
}
