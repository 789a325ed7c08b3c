/*
 * Covers a logged-in owner's staff accounts. The tests add one through AddStaffActivity, see it in
 * StaffActivity's list, log in with it, delete one, and check the add form's refusals. The add
 * test keeps an ActivityController for the list so it can stop the list while the add screen runs,
 * then restart it and check the reloaded rows. New rows are located from the size read before the
 * add. fill builds a fresh add screen for each attempt and submits it.
 */
package com.tx.xinxinghang.my.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.login.LoginPswdActivity;
import com.tx.xinxinghang.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Staff accounts (StaffActivity, AddStaffActivity). */
public class StaffActivityTest extends AppTestSupport {

    @Test
    public void anAddedStaffAccountIsListedAndCanLogIn() {
        login("13812345671");
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        click(setup, R.id.btn_Staff);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(StaffActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<StaffActivity> staff = Robolectric.buildActivity(StaffActivity.class, opened).setup();
        settle();
        RecyclerView list = staff.get().findViewById(R.id.RecyclerView);
        // Positions of new rows are counted from this size.
        int before = list.getAdapter().getItemCount();

        staff.get().findViewById(R.id.btn_ok).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AddStaffActivity.class.getName(), next.getComponent().getClassName());
        // Stops the list as if the add screen covered it, so that the restart below runs the
        // normal lifecycle.
        staff.pause().stop();
        AddStaffActivity add = fill(next, "钱小七", "13700001111", "654321");
        settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        JsonObject account = server.store().find("users", "mobile", "13700001111");
        // The new account's parentId is the owner's id, 1.
        assertEquals("1", account.get("parentId").getAsString());

        staff.restart().resume();
        settle();
        // After the restart the list has grown by one, and the new row sits at index before, the
        // end of the list.
        assertEquals(before + 1, list.getAdapter().getItemCount());
        View row = row(list, before);
        assertEquals("钱小七", text(row, R.id.tv_name));
        assertEquals("13700001111", text(row, R.id.tv_account));

        // Clears the owner's token so that the session checked after login can only come from the
        // staff login.
        SPUtils.put(app, "auth-cloth-token", "");
        LoginPswdActivity login = Robolectric.buildActivity(LoginPswdActivity.class).setup().get();
        type(login, R.id.et_phone, "13700001111");
        type(login, R.id.et_code, "654321");
        click(login, R.id.btn_cb);
        click(login, R.id.btn_ok);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(account, server.store().sessionUser((String) SPUtils.get(app, "auth-cloth-token", "")));
        // The staff login stores the Staff flag as "1".
        assertEquals("1", SPUtils.get(app, "Staff", ""));
    }

    @Test
    public void deletingAStaffRemovesItFromListAndStore() {
        login("13812345671");
        StaffActivity staff = open(StaffActivity.class, null);
        RecyclerView list = staff.findViewById(R.id.RecyclerView);
        int before = list.getAdapter().getItemCount();
        assertEquals("赵磊", text(row(list, 0), R.id.tv_name));

        // The row's button deletes that account; the list shrinks by one and the store no longer
        // has its mobile.
        click(row(list, 0).findViewById(R.id.btn));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before - 1, list.getAdapter().getItemCount());
        assertNull(server.store().find("users", "mobile", "13712345676"));
    }

    @Test
    public void addStaffRefusesAMissingNameABadMobileAndATakenMobile() {
        login("13812345671");
        int users = server.store().list("users").size();
        // A name made of a single space counts as missing.
        AddStaffActivity add = fill(null, " ", "13700002222", "654321");
        assertEquals("请输入员工姓名！", ShadowToast.getTextOfLatestToast());
        // A ten-digit mobile is refused.
        add = fill(null, "孙八", "1370000222", "654321");
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        // The taken mobile is refused after settle(). None of the three attempts adds a user to
        // the store.
        add = fill(null, "孙八", "13912345672", "654321");
        settle();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(users, server.store().list("users").size());
    }

    /**
     * Builds an add screen with the given intent (null for no extras), fills all three fields and
     * clicks submit. It returns without waiting, so callers call settle() when the outcome depends
     * on the server.
     */
    private AddStaffActivity fill(Intent intent, String name, String mobile, String password) {
        AddStaffActivity add = Robolectric.buildActivity(AddStaffActivity.class, intent).setup().get();
        type(add, R.id.et_name, name);
        type(add, R.id.et_phone, mobile);
        type(add, R.id.et_pswd, password);
        add.findViewById(R.id.btn_ok).performClick();
        return add;
    }
}
