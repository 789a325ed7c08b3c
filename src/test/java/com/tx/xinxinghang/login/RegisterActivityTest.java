/*
 * Exercises RegisterActivity against the test server: it requests an SMS code, reads that code
 * back from the server's store, and submits. After a successful registration, the new account must
 * work with both LoginPswdActivity and LoginActivity. The refusal test runs several checks one
 * after another: unequal passwords, a wrong code, an unknown invite code and a mobile that is
 * already registered. It asserts the toast for each and confirms the store is left unchanged.
 */
package com.tx.xinxinghang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Register, then log in. */
public class RegisterActivityTest extends AppTestSupport {

    /** Opens the register screen, asks for a code, agrees and fills the passwords and the invite code. */
    private static RegisterActivity form(String mobile, String pwd, String newPwd, String recommend) {
        // A fresh activity each time, so every form starts with empty fields and a newly sent
        // code.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone, mobile);
        click(register, R.id.btn_code);
        // The code comes from the server's store, not from any message, so it always matches the
        // last one sent to this mobile.
        type(register, R.id.et_code, server.store().lastCode(mobile));
        type(register, R.id.et_paswd1, pwd);
        type(register, R.id.et_paswd2, newPwd);
        type(register, R.id.et_recommend, recommend);
        // The form is filled but not submitted, so a test can still change fields before it taps
        // btn_ok.
        click(register, R.id.btn_cb);
        return register;
    }

    @Test
    public void aNewUserRegistersWithAnInviteCodeThenLogsInByPasswordAndByCode() {
        // ZW8K3Q is the invite code that MyFragmentInviteTest shows for the salesman 15012345673.
        RegisterActivity register = form("13012345601", "abc123", "abc123", "ZW8K3Q");
        click(register, R.id.btn_ok);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        JsonObject user = server.store().find("users", "mobile", "13012345601");
        // The invites row pairs the new user, as inviteeId, with inviter id 3, the owner of
        // ZW8K3Q.
        assertEquals("3", server.store().find("invites", "inviteeId", user.get("id")).get("userId").getAsString());

        // A password login with the freshly chosen password shows the password was stored.
        LoginPswdActivity pswd = Robolectric.buildActivity(LoginPswdActivity.class).setup().get();
        type(pswd, R.id.et_phone, "13012345601");
        type(pswd, R.id.et_code, "abc123");
        click(pswd, R.id.btn_cb);
        click(pswd, R.id.btn_ok);
        assertTrue(pswd.isFinishing());

        // A code login must work too, which needs a second code to be sent to the same mobile.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13012345601");
        click(login, R.id.btn_code);
        type(login, R.id.et_code, server.store().lastCode("13012345601"));
        click(login, R.id.btn_cb);
        click(login, R.id.btn_ok);
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongCodeAKnownMobileOrUnequalPasswordsAreRefused() {
        // Unequal passwords are refused before any server call, and the first password field is
        // cleared.
        RegisterActivity register = form("13012345602", "abc123", "abc124", "");
        click(register, R.id.btn_ok);
        assertEquals("两次密码输入不一致，请重新输入！", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) register.findViewById(R.id.et_paswd1)).getText().toString());

        type(register, R.id.et_paswd1, "abc123");
        type(register, R.id.et_paswd2, "abc123");
        // Picks a code that cannot equal the one sent. If the store holds 000000 it types 000001,
        // otherwise 000000.
        type(register, R.id.et_code, server.store().lastCode("13012345602").equals("000000") ? "000001" : "000000");
        click(register, R.id.btn_ok);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code creates no user row.
        assertNull(server.store().find("users", "mobile", "13012345602"));

        // A new form sends a new code, so only the unknown invite code NOCODE can cause this
        // refusal.
        register = form("13012345602", "abc123", "abc123", "NOCODE");
        click(register, R.id.btn_ok);
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());

        // 13812345671 is the buyer already registered for the other tests.
        register = form("13812345671", "abc123", "abc123", "");
        click(register, R.id.btn_ok);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        // The refused attempt leaves the existing user's password at 123456.
        assertEquals("123456", server.store().find("users", "mobile", "13812345671").get("password").getAsString());
    }
}
