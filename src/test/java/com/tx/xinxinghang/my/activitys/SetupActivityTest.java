/*
 * Walks the settings screen and the screens it opens. The news switch writes to the stored user,
 * and the agreement link opens WebActivity. Profile edits travel back through MaterialActivity and
 * ReviseNickNameActivity as activity results. Clearing the cache and logging out reset local and
 * server state, and a mobile changed on RevisePhoneActivity is then used by the settings and by
 * the login. Each result is handed back with receiveResult, using the intent its screen was
 * started with. openSetup logs in first and builds the settings intent from the user that login
 * returns.
 */
package com.tx.xinxinghang.my.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.WebActivity;
import com.tx.xinxinghang.login.LoginPswdActivity;
import com.tx.xinxinghang.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Settings (news switch, agreements, cache, logout), the profile (avatar, nickname) and a new mobile. */
public class SetupActivityTest extends AppTestSupport {

    /** Opens the settings as the My tab does, with the profile the My tab read. */
    private SetupActivity openSetup(String mobile) {
        JsonObject user = login(mobile);
        // Copies the avatar and nickname from the returned user. news 1 makes the switch start out
        // on.
        Intent intent = new Intent(app, SetupActivity.class).putExtra("headImg", user.get("headImg").getAsString())
                .putExtra("nickName", user.get("nickName").getAsString()).putExtra("mobile", mobile).putExtra("news", 1);
        return open(SetupActivity.class, intent);
    }

    @Test
    public void settingsSwitchNewsEditProfileAndLogOut() throws IOException {
        // Writes a 4096-byte file into the cache directory, so the size reads 4.00KB (4096 / 1024
        // = 4).
        File picture = new File(app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[4096]);
        }
        SetupActivity setup = openSetup("13812345671");
        assertEquals("4.00KB", text(setup, R.id.tv_cache));
        // Later asserts read this store object after each click, so they see the server's writes.
        JsonObject user = server.store().byId("users", 1);
        assertEquals("已开启", text(setup, R.id.tv_msg));
        // One click turns news off both on screen and in the store, where news becomes 0.
        click(setup, R.id.btn_msg);
        assertEquals("未开启", text(setup, R.id.tv_msg));
        assertEquals("0", user.get("news").getAsString());
        assertEquals("已关闭消息通知", ShadowToast.getTextOfLatestToast());

        click(setup, R.id.btn_protocol);
        Intent protocol = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals("用户协议", protocol.getStringExtra("title"));

        click(setup, R.id.btn_edit);
        // The profile screen is started for a result, so its intent comes from the settings
        // activity's shadow rather than the application's queue.
        Intent toProfile = shadowOf(setup).getNextStartedActivityForResult().intent;
        MaterialActivity profile = open(MaterialActivity.class, toProfile);
        click(profile, R.id.btn_Avatar);
        pickPicture();
        // After the picture is picked, the avatar is uploaded and headImg points under the
        // server's /files/ path.
        assertTrue(user.get("headImg").getAsString().startsWith(server.base() + "/files/"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        click(profile, R.id.btn_name);
        Intent toNick = shadowOf(profile).getNextStartedActivityForResult().intent;
        ReviseNickNameActivity nick = open(ReviseNickNameActivity.class, toNick);
        // An empty nickname is refused before any save.
        click(nick, R.id.btn_ok);
        assertEquals("请输入要修改的昵称！", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.et_name, "建华布业");
        click(nick, R.id.btn_ok);
        assertEquals("建华布业", user.get("nickName").getAsString());
        assertTrue(nick.isFinishing());
        shadowOf(profile).receiveResult(toNick, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("建华布业", text(profile, R.id.tv_name));

        // Leaving through ll_back sets the profile's result, and the settings screen uses it to
        // refresh the name.
        click(profile, R.id.ll_back);
        shadowOf(setup).receiveResult(toProfile, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        assertEquals("建华布业", text(setup, R.id.tv_name));

        click(setup, R.id.btn_cache);
        // After clearing, the cache size reads 0K.
        assertEquals("0K", text(setup, R.id.tv_cache));

        // The token is read before logout, because the server session is looked up with it
        // afterwards.
        String token = (String) SPUtils.get(app, "auth-cloth-token", "");
        click(setup, R.id.btn_quit);
        assertEquals(false, SPUtils.get(app, "user_isLogin", true));
        assertEquals("", SPUtils.get(app, "userId", null));
        assertNull(server.store().sessionUser(token));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewMobileIsUsedByTheSettingsAndLogsIn() {
        SetupActivity setup = openSetup("13712345676");
        click(setup, R.id.btn_phone);
        RevisePhoneActivity phone = open(RevisePhoneActivity.class, shadowOf(app).getNextStartedActivity());
        // A ten-digit mobile is refused before a code is requested.
        type(phone, R.id.et_phone, "1371234567");
        click(phone, R.id.btn_code);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_phone, "13700001111");
        click(phone, R.id.btn_code);
        String code = server.store().lastCode("13700001111");
        // Types a code sure to differ from the issued one.
        type(phone, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(phone, R.id.btn_ok);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_code, code);
        click(phone, R.id.btn_ok);
        assertTrue(phone.isFinishing());
        // User 6, the account logged in here, now holds the new mobile in the store.
        assertEquals("13700001111", server.store().byId("users", 6).get("mobile").getAsString());
        Intent asked = shadowOf(setup).getNextStartedActivityForResult().intent;
        // Delivering this result updates the mobile that the settings later pass to the password
        // screen.
        shadowOf(setup).receiveResult(asked, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());

        click(setup, R.id.btn_paswd);
        assertEquals("13700001111", shadowOf(app).getNextStartedActivity().getStringExtra("mobile"));

        // Clears the login flag, so the check below proves that this login set it again.
        SPUtils.put(app, "user_isLogin", false);
        LoginPswdActivity login = open(LoginPswdActivity.class, new Intent(app, LoginPswdActivity.class));
        type(login, R.id.et_phone, "13700001111");
        type(login, R.id.et_code, "123456");
        click(login, R.id.btn_cb);
        click(login, R.id.btn_ok);
        assertEquals(true, SPUtils.get(app, "user_isLogin", false));
        // String.valueOf lets the comparison work whatever type userId was stored as.
        assertEquals("6", String.valueOf(SPUtils.get(app, "userId", "")));
    }
}
