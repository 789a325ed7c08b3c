package com.tx.xinxinghang.my.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.login.LoginPswdActivity;
import com.tx.xinxinghang.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 25: staff accounts (StaffActivity, AddStaffActivity). */
public class StaffActivityTest extends AppTestSupport {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void anAddedStaffAccountIsListedAndCanLogIn() {
        login("13812345671");
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        setup.findViewById(R.id.btn_Staff).performClick();
        settle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(StaffActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<StaffActivity> staff = Robolectric.buildActivity(StaffActivity.class, opened).setup();
        settle();
        RecyclerView list = staff.get().findViewById(R.id.RecyclerView);
        int before = list.getAdapter().getItemCount();

        staff.get().findViewById(R.id.btn_ok).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AddStaffActivity.class.getName(), next.getComponent().getClassName());
        staff.pause().stop();
        AddStaffActivity add = fill(next, "钱小七", "13700001111", "654321");
        settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        JsonObject account = server.store().find("users", "mobile", "13700001111");
        assertEquals("1", account.get("parentId").getAsString());

        staff.restart().resume();
        settle();
        assertEquals(before + 1, list.getAdapter().getItemCount());
        View row = row(list, before);
        assertEquals("钱小七", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13700001111", ((TextView) row.findViewById(R.id.tv_account)).getText().toString());

        SPUtils.put(app, "auth-cloth-token", "");
        LoginPswdActivity login = Robolectric.buildActivity(LoginPswdActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13700001111");
        ((EditText) login.findViewById(R.id.et_code)).setText("654321");
        login.findViewById(R.id.btn_cb).performClick();
        settle();
        login.findViewById(R.id.btn_ok).performClick();
        settle();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(account, server.store().sessionUser((String) SPUtils.get(app, "auth-cloth-token", "")));
        assertEquals("1", SPUtils.get(app, "Staff", ""));
    }

    @Test
    public void deletingAStaffRemovesItFromListAndStore() {
        login("13812345671");
        StaffActivity staff = Robolectric.buildActivity(StaffActivity.class).setup().get();
        settle();
        RecyclerView list = staff.findViewById(R.id.RecyclerView);
        int before = list.getAdapter().getItemCount();
        assertEquals("赵磊", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        row(list, 0).findViewById(R.id.btn).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before - 1, list.getAdapter().getItemCount());
        assertNull(server.store().find("users", "mobile", "13712345676"));
    }

    @Test
    public void addStaffRefusesAMissingNameABadMobileAndATakenMobile() {
        login("13812345671");
        int users = server.store().list("users").size();
        AddStaffActivity add = fill(null, " ", "13700002222", "654321");
        assertEquals("请输入员工姓名！", ShadowToast.getTextOfLatestToast());
        add = fill(null, "孙八", "1370000222", "654321");
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        add = fill(null, "孙八", "13912345672", "654321");
        settle();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(users, server.store().list("users").size());
    }

    private AddStaffActivity fill(Intent intent, String name, String mobile, String password) {
        AddStaffActivity add = Robolectric.buildActivity(AddStaffActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) add.findViewById(R.id.et_pswd)).setText(password);
        add.findViewById(R.id.btn_ok).performClick();
        return add;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
