/*
 * Drives the forgotten-password and change-password flows end to end. Each flow test reaches
 * RevisePaswdActivity from a different entry screen and passes the SMS step with the code the
 * server store last issued for that mobile. It then sets a new password on NewPaswdActivity and
 * checks through LoginPswdActivity that the new password logs in and the old one no longer does.
 * The helpers chain in that order, and each one consumes the next start intent that the previous
 * click queued on the application shadow. The last test builds both screens directly to check
 * their refusals.
 */
package com.tx.xinxinghang.my.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.login.LoginActivity;
import com.tx.xinxinghang.login.LoginPswdActivity;
import com.tx.xinxinghang.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A forgotten or changed password (RevisePaswdActivity SMS step, then NewPaswdActivity). */
public class RevisePaswdActivityTest extends AppTestSupport {

    /**
     * Pops one queued start intent from the application and fails if it targets another class. It
     * then launches the target with that same intent, so the extras set by the calling screen
     * reach it.
     */
    private <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Asks for a code, enters it and goes on to the new-password screen. */
    private NewPaswdActivity smsStep(RevisePaswdActivity revise, String mobile) {
        assertEquals(mobile, text(revise, R.id.tv_phone));
        click(revise, R.id.btn_code);
        // The code is read from the store only after the request click, so it is the one this
        // request produced.
        type(revise, R.id.et_code, server.store().lastCode(mobile));
        click(revise, R.id.btn_ok);
        return next(NewPaswdActivity.class);
    }

    /**
     * Types the same password into both fields and expects the success toast. It also consumes the
     * LoginActivity start that follows, because a leftover intent would make the test's next call
     * to next() see the wrong screen.
     */
    private void setPassword(NewPaswdActivity screen, String password) {
        type(screen, R.id.et_pswd1, password);
        type(screen, R.id.et_pswd2, password);
        click(screen, R.id.btn_ok);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        next(LoginActivity.class);
    }

    /**
     * Logs in on a fresh password-login screen, with the password typed into et_code. The result
     * is whether the screen finished itself after btn_ok.
     */
    private static boolean logsIn(String mobile, String password) {
        LoginPswdActivity pswd = Robolectric.buildActivity(LoginPswdActivity.class).setup().get();
        type(pswd, R.id.et_phone, mobile);
        type(pswd, R.id.et_code, password);
        click(pswd, R.id.btn_cb);
        click(pswd, R.id.btn_ok);
        return pswd.isFinishing();
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        LoginPswdActivity pswd = Robolectric.buildActivity(LoginPswdActivity.class).setup().get();
        // The mobile typed here is carried to the reset screen, where smsStep expects it in
        // tv_phone.
        type(pswd, R.id.et_phone, "13712345676");
        click(pswd, R.id.btn_forget);
        RevisePaswdActivity revise = next(RevisePaswdActivity.class);
        assertEquals("忘记密码", text(revise, R.id.tv_name));
        setPassword(smsStep(revise, "13712345676"), "654321");
        // The new password must log in, and the previous one must be refused.
        assertTrue(logsIn("13712345676", "654321"));
        assertFalse(logsIn("13712345676", "123456"));
    }

    @Test
    public void theLoggedInUserChangesThePasswordFromTheSettings() {
        login("15812345674");
        Bundle profile = new Bundle();
        profile.putString("mobile", "15812345674");
        // SetupActivity gets the mobile as an extra, and btn_paswd passes it on to the reset
        // screen.
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class, new Intent(app, SetupActivity.class).putExtras(profile))
                .setup().get();
        click(setup, R.id.btn_paswd);
        RevisePaswdActivity revise = next(RevisePaswdActivity.class);
        // The title tells this change path apart from the forgotten-password path.
        assertEquals("修改密码", text(revise, R.id.tv_name));
        setPassword(smsStep(revise, "15812345674"), "777777");
        assertTrue(logsIn("15812345674", "777777"));
        assertFalse(logsIn("15812345674", "123456"));
    }

    @Test
    public void aMissingOrWrongCodeAndUnequalOrUnauthorisedPasswordsAreRefused() {
        Bundle forgot = new Bundle();
        forgot.putString("mobile", "18612345675");
        forgot.putInt("type", 1);
        RevisePaswdActivity revise = Robolectric.buildActivity(RevisePaswdActivity.class,
                new Intent(app, RevisePaswdActivity.class).putExtras(forgot)).setup().get();
        click(revise, R.id.btn_ok);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        click(revise, R.id.btn_code);
        // Types a code that is sure to differ from the issued one: 000001 if the issued code is
        // 000000, otherwise 000000.
        type(revise, R.id.et_code, server.store().lastCode("18612345675").equals("000000") ? "000001" : "000000");
        click(revise, R.id.btn_ok);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code must not start any screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Empties the stored token so that the save below runs without a session.
        SPUtils.put(app, "auth-cloth-token", "");
        Intent change = new Intent(app, NewPaswdActivity.class).putExtra("type", 0).putExtra("phone", "18612345675");
        NewPaswdActivity screen = Robolectric.buildActivity(NewPaswdActivity.class, change).setup().get();
        type(screen, R.id.et_pswd1, "888888");
        // With only the first field filled, the confirm button stays disabled.
        assertFalse(screen.findViewById(R.id.btn_ok).isEnabled());
        type(screen, R.id.et_pswd2, "888889");
        click(screen, R.id.btn_ok);
        assertEquals("两次密码不一致，请从新输入！", ShadowToast.getTextOfLatestToast());
        // A mismatch clears the first field.
        assertEquals("", ((EditText) screen.findViewById(R.id.et_pswd1)).getText().toString());
        type(screen, R.id.et_pswd1, "888888");
        type(screen, R.id.et_pswd2, "888888");
        click(screen, R.id.btn_ok);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The refused save leaves the stored password at its seed value.
        assertEquals("123456", server.store().find("users", "mobile", "18612345675").get("password").getAsString());
    }
}
