/*
 * Drives the address screens: MyAddressActivity lists addresses and either manages them or returns
 * one for an order, while AddressActivity adds or edits an address. AddressEditActivity edits an
 * order's address from extras and returns the result. Region and logistics choices go through a
 * picker dialog that pick turns like a finger would. Each check reads the activity's views and the
 * server's addresses rows, which are live objects that later calls update in place.
 */
package com.tx.xinxinghang.my.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The saved addresses (list, add, edit, delete, pick for an order) and an order's address. */
public class MyAddressActivityTest extends AppTestSupport {

    private static View row(Activity list, int i) {
        return row((RecyclerView) list.findViewById(R.id.RecyclerView), i);
    }

    /**
     * Counts the adapter's items, not the views on screen.
     */
    private static int rows(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.RecyclerView)).getAdapter().getItemCount();
    }

    /** Turns the wheels of the picker on screen to these positions, as a finger would, and confirms. */
    private static void pick(int... positions) {
        // Collects every view in the dialog's window depth-first, so the wheels come in layout
        // order.
        List<View> views = new ArrayList<>();
        all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        int column = 0;
        for (View v : views) {
            // Only as many wheels as positions given are turned; any other wheels keep their
            // current value.
            if (v instanceof NumberPicker && column < positions.length) {
                NumberPicker wheel = (NumberPicker) v;
                int old = wheel.getValue();
                wheel.setValue(positions[column++]);
                // setValue does not notify the listener, so the listener is read from
                // NumberPicker's private field and called as a scroll would call it. Without this,
                // dependent wheels would not reload.
                NumberPicker.OnValueChangeListener l = ReflectionHelpers.getField(wheel, "mOnValueChangeListener");
                if (l != null) {
                    l.onValueChange(wheel, old, wheel.getValue());
                }
            }
        }
        for (View v : views) {
            // Confirms by clicking every text view labelled 确定, which closes the picker with the
            // chosen values.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                click(v);
            }
        }
    }

    /**
     * Preorder walk: a group is added before its children.
     */
    private static void all(View v, List<View> out) {
        out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private Intent tapFor(View clicked) {
        click(clicked);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void addEditAndDeleteAnAddressFromSettings() {
        login("13612345677");
        // Type 1 opens the list for managing addresses. The controller is kept so the list can be
        // paused and resumed later.
        ActivityController<MyAddressActivity> list = Robolectric.buildActivity(MyAddressActivity.class,
                new Intent(app, MyAddressActivity.class).putExtra("type", 1)).setup();
        settle();
        // User 7 starts with one address, marked as default.
        assertEquals(1, rows(list.get()));
        assertEquals("浙江省绍兴市柯桥区", text(row(list.get(), 0), R.id.tv_address));
        assertEquals(View.VISIBLE, row(list.get(), 0).findViewById(R.id.tv_moren).getVisibility());

        AddressActivity add = open(AddressActivity.class, tapFor(list.get().findViewById(R.id.btn_ok)));
        // The pickup row stays hidden until btn_cb2 is ticked; see the order test.
        assertEquals(View.GONE, add.findViewById(R.id.rl_autonomous).getVisibility());
        click(add.findViewById(R.id.btn_address));
        // Positions 1, 1, 2 pick 浙江省, 宁波市 and 鄞州区.
        pick(1, 1, 2);
        assertEquals("浙江省宁波市鄞州区", text(add, R.id.btn_address));
        click(add.findViewById(R.id.tv_wuliu));
        // Logistics option 1 is 顺丰速运, which is saved later with logisticsId 3.
        pick(1);
        assertEquals("顺丰速运", text(add, R.id.tv_wuliu));
        type(add, R.id.et_recipient, "周敏");
        type(add, R.id.et_phone1, "13612345677");
        type(add, R.id.et_address, "天一广场3号楼1201");
        // btn_cb1 makes the new address the default, which clears the flag on the old one.
        click(add.findViewById(R.id.btn_cb1));
        click(add.findViewById(R.id.btn_ok));
        assertTrue(add.isFinishing());
        // The user's addresses are read from the store in insertion order, so the new one is at
        // index 1.
        List<JsonObject> saved = server.store().filter("addresses", "userId", 7);
        assertEquals(2, saved.size());
        JsonObject added = saved.get(1);
        assertEquals("鄞州区", added.get("shrCountry").getAsString());
        assertEquals("顺丰速运", added.get("logisticsName").getAsString());
        assertEquals("1", added.get("defaultFlag").getAsString());
        assertEquals("0", saved.get(0).get("defaultFlag").getAsString());

        // Pausing and resuming reloads the list, which picks up the new row.
        list.pause().resume();
        settle();
        assertEquals(2, rows(list.get()));
        // The old address no longer shows the default marker.
        assertEquals(View.GONE, row(list.get(), 0).findViewById(R.id.tv_moren).getVisibility());

        // Edit opens the same AddressActivity, prefilled with the row's saved values.
        AddressActivity edit = open(AddressActivity.class, tapFor(row(list.get(), 1).findViewById(R.id.btn_edit)));
        assertEquals("浙江省宁波市鄞州区", text(edit, R.id.btn_address));
        assertEquals("周敏", text(edit, R.id.et_recipient));
        type(edit, R.id.et_phone1, "13612340000");
        click(edit.findViewById(R.id.btn_ok));
        // added is the stored object, so the edit shows up in it. The logistics pick is kept.
        assertEquals("13612340000", added.get("shdh").getAsString());
        assertEquals("3", added.get("logisticsId").getAsString());
        // Editing updates the row and does not add one.
        assertEquals(2, server.store().filter("addresses", "userId", 7).size());

        // Deleting removes the row from both the list and the server without reopening the screen.
        click(row(list.get(), 1).findViewById(R.id.btn_delete));
        assertEquals(1, rows(list.get()));
        assertEquals(1, server.store().filter("addresses", "userId", 7).size());
    }

    @Test
    public void pickingAnAddressForAnOrderReturnsIt() {
        login("13812345671");
        // Without a type extra, tapping a row returns that address to the caller instead of
        // editing it.
        MyAddressActivity list = open(MyAddressActivity.class, new Intent(app, MyAddressActivity.class));
        click(row(list, 1));
        assertTrue(list.isFinishing());
        Intent picked = shadowOf(list).getResultIntent();
        // The result code 10086 is returned together with the address fields.
        assertEquals(10086, shadowOf(list).getResultCode());
        assertEquals("2", picked.getStringExtra("addId"));
        assertEquals("江苏省苏州市吴江区", picked.getStringExtra("address"));
        assertEquals("盛泽镇东方丝绸市场1号楼203", picked.getStringExtra("addcon"));
        assertEquals("13812345671", picked.getStringExtra("addshdh"));

        AddressActivity add = open(AddressActivity.class, tapFor(list.findViewById(R.id.btn_ok)));
        // Ticking btn_cb2 shows the pickup row, and ticking btn_cb3 sets the user's autoOrder to 1
        // on save.
        click(add.findViewById(R.id.btn_cb2));
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_autonomous).getVisibility());
        click(add.findViewById(R.id.btn_cb3));
        click(add.findViewById(R.id.btn_ok));
        assertTrue(add.isFinishing());
        assertEquals("1", server.store().byId("users", 1).get("autoOrder").getAsString());
    }

    @Test
    public void missingFieldsAndCitiesWithoutLogisticsAreRefused() {
        // User 2, 13912345672, starts with one address.
        login("13912345672");
        AddressActivity add = open(AddressActivity.class, new Intent(app, AddressActivity.class).putExtra("type", 1));
        // The checks run in order: region first, then recipient.
        click(add.findViewById(R.id.btn_ok));
        assertEquals("请选择省份、市、区/县！", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.btn_address));
        // The region at positions 4, 0, 0 has no logistics partner.
        pick(4, 0, 0);
        click(add.findViewById(R.id.btn_ok));
        assertEquals("请填写收件人！", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.tv_wuliu));
        assertEquals("当前城市暂无合作的物流，请联系客服！", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Nothing was saved, so user 2 still has a single address.
        assertEquals(1, server.store().filter("addresses", "userId", 2).size());
    }

    @Test
    public void anOrdersAddressTakesANewRegionAndRefusesAnEmptyPhone() {
        // AddressEditActivity reads everything from its intent and needs no login.
        Intent fromOrder = new Intent(app, AddressEditActivity.class).putExtra("userName", "王建华").putExtra("userMobile", "13812345671")
                .putExtra("province", "浙江省").putExtra("city", "杭州市").putExtra("town", "余杭区").putExtra("address", "文一西路998号").putExtra("postcode", "311121");
        AddressEditActivity edit = open(AddressEditActivity.class, fromOrder);
        assertEquals("浙江省杭州市余杭区", text(edit, R.id.btn_address));
        // Clearing the phone makes save fail, and the screen stays open.
        type(edit, R.id.et_phone, "");
        click(edit.findViewById(R.id.btn_ok));
        assertEquals("请填写电话号码！", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        click(edit.findViewById(R.id.btn_address));
        // Positions 2, 1, 2 pick 江苏省 and 吴江区, which replaces the region passed in.
        pick(2, 1, 2);
        type(edit, R.id.et_phone, "13812340001");
        type(edit, R.id.et_address, "盛泽镇西二环路88号");
        click(edit.findViewById(R.id.btn_ok));
        assertTrue(edit.isFinishing());
        Intent back = shadowOf(edit).getResultIntent();
        assertEquals(10086, shadowOf(edit).getResultCode());
        assertEquals("江苏省", back.getStringExtra("province"));
        assertEquals("吴江区", back.getStringExtra("town"));
        assertEquals("13812340001", back.getStringExtra("userMobile"));
        assertEquals("盛泽镇西二环路88号", back.getStringExtra("address"));
        // The postcode was never edited, so it comes back exactly as it was passed in.
        assertEquals("311121", back.getStringExtra("postcode"));
    }
}
