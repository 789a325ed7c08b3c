/*
 * Checks the salesman's screens against the test server's data. The tests cover the pending count
 * and the performance totals, the order lists these screens open, and the client picker that
 * SubmitOrderActivity uses. Expected values that depend on seed data are computed from the store,
 * through filter() and performance(), rather than written out. The local next() only checks and
 * returns the queued intent, and callers launch it with open() or buildActivity.
 */
package com.tx.xinxinghang.my.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.activitys.CustoMizeActivity;
import com.tx.xinxinghang.my.MyFragment;
import com.tx.xinxinghang.my.fragemnts.AllOrderFragment;
import com.tx.xinxinghang.sort.activitys.SubmitOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/** The salesman's screens (SalesmanActivity, ValetActivity, PersonalActivity, PerforManceActivity). */
public class SalesmanActivityTest extends AppTestSupport {

    @Test
    public void theSalesmanSeesPendingOrdersAndPerformanceByMonth() {
        login("15012345673");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.item_my);
        settle();
        // Finds MyFragment by type, since the fragment manager can also hold the other tabs'
        // fragments.
        click(main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment)
                .findFirst().get().getView().findViewById(R.id.rl_salesman));
        SalesmanActivity salesman = Robolectric.buildActivity(SalesmanActivity.class, next(SalesmanActivity.class)).setup().get();
        // The text is the number of store orders with orderState 1 followed by a fixed suffix;
        // three such orders would give "3个订单待审核".
        assertEquals(server.store().filter("orders", "orderState", 1).size() + "个订单待审核", text(salesman, R.id.tv_num));

        click(salesman.findViewById(R.id.btn_order));
        Intent orders = next(OrderActivity.class);
        // From the salesman home, the order list gets an empty userId and the salesman's own
        // sysUserId, 3. The client screen later passes the client's id instead.
        assertEquals("", orders.getStringExtra("userId"));
        assertEquals("3", orders.getStringExtra("sysUserId"));

        click(salesman.findViewById(R.id.btn_valet));
        ValetActivity valet = open(ValetActivity.class, next(ValetActivity.class));
        // The all-time total and count are compared with performance(""), because every createTime
        // starts with the empty prefix. The monthly count reads 0 until a month is picked.
        assertEquals(performance(""), text(valet, R.id.tv_money) + " " + text(valet, R.id.tv_Order));
        assertEquals("0", text(valet, R.id.tv_moon_Order));

        click(valet.findViewById(R.id.btn_time));
        // Walks the picker dialog by position: row 0's third child confirms, and row 1 holds the
        // year wheel and then the month wheel. Any change to that layout order breaks these
        // lookups.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup columns = (ViewGroup) picker.getChildAt(1);
        ((NumberPicker) columns.getChildAt(0)).setValue(2024);
        ((NumberPicker) columns.getChildAt(1)).setValue(6);
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
        // The chosen month is shown as year年MM月, with the month zero-padded.
        assertEquals("2024年06月", text(valet, R.id.btn_time));
        // The monthly figures count only orders whose createTime starts with "2024-06".
        assertEquals(performance("2024-06"), text(valet, R.id.tv_moon_money) + " " + text(valet, R.id.tv_moon_Order));
    }

    @Test
    public void myClientsOpenTheirOrders() {
        login("15012345673");
        SalesmanActivity salesman = open(SalesmanActivity.class, "num", "0");
        click(salesman.findViewById(R.id.btn_personal));
        PersonalActivity clients = open(PersonalActivity.class, next(PersonalActivity.class));
        RecyclerView list = clients.findViewById(R.id.RecyclerView);
        View first = row(list, 0);
        assertEquals("王建华", text(first, R.id.tv_name));
        assertEquals("待业务员审核", text(first, R.id.tv_orderState));

        click(first);
        // Opened from the salesman home, a row tap does not finish the screen; opened for picking,
        // it does.
        assertFalse(clients.isFinishing());
        click(first.findViewById(R.id.btn));
        Intent orders = next(OrderActivity.class);
        // The row's button passes that client's id along with the salesman id.
        assertEquals("1", orders.getStringExtra("userId"));
        assertEquals("3", orders.getStringExtra("sysUserId"));
        OrderActivity hers = open(OrderActivity.class, orders);
        RecyclerView all = hers.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AllOrderFragment).findFirst().get().getView().findViewById(R.id.RecyclerView);
        // The all-orders tab lists exactly the store's orders for userId 1.
        assertEquals(server.store().filter("orders", "userId", 1).size(), all.getAdapter().getItemCount());
    }

    @Test
    public void aClientIsPickedForAnOrder() {
        login("15012345673");
        // Opened without extras, as the order form is normally entered.
        SubmitOrderActivity submit = open(SubmitOrderActivity.class, null);
        click(submit.findViewById(R.id.btn_ll2));
        Intent pick = next(PersonalActivity.class);
        PersonalActivity clients = open(PersonalActivity.class, pick);
        // Opened from the order form, a tap on row 1 finishes the screen with kh_Id and kh_moble
        // as the result.
        click(row(clients.findViewById(R.id.RecyclerView), 1));
        assertTrue(clients.isFinishing());
        Intent picked = shadowOf(clients).getResultIntent();
        assertEquals("2", picked.getStringExtra("kh_Id"));
        assertEquals("13912345672", picked.getStringExtra("kh_moble"));

        // Robolectric does not deliver results on its own, so the result is handed back with the
        // same request intent, and the form then shows the client's name.
        shadowOf(submit).receiveResult(pick, shadowOf(clients).getResultCode(), picked);
        assertEquals("李秀英", text(submit, R.id.tv_kh_name));
    }

    @Test
    public void placingAnOrderForAClientOpensTheShopOrACustomOrder() {
        login("15012345673");
        // btn_potgoods starts MainActivity with type 1, btn_order starts CustoMizeActivity, and
        // nothing else is queued after them.
        PerforManceActivity placing = Robolectric.buildActivity(PerforManceActivity.class).setup().get();
        click(placing.findViewById(R.id.btn_potgoods));
        assertEquals(1, next(MainActivity.class).getIntExtra("type", 0));
        click(placing.findViewById(R.id.btn_order));
        next(CustoMizeActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Wraps a single string extra in a Bundle and delegates to the two-argument open.
     */
    private <T extends android.app.Activity> T open(Class<T> screen, String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        return open(screen, new Intent(app, screen).putExtras(extras));
    }

    /**
     * Unlike RevisePaswdActivityTest.next, this only checks the target class and returns the
     * intent, so the caller chooses how to launch it.
     */
    private Intent next(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Salesman 3's order total and count, over the orders created in the month (all orders for ""). */
    private static String performance(String month) {
        // Summing in BigDecimal keeps totals exact to the cent.
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (JsonObject order : server.store().filter("orders", "sysUserId", 3)) {
            // A prefix such as "2024-06" keeps that month's orders, while "" keeps every order.
            if (order.get("createTime").getAsString().startsWith(month)) {
                total = total.add(order.get("realPrice").getAsBigDecimal());
                count++;
            }
        }
        // Formats the total to two decimals followed by the count; realPrice values 12.5 and 30
        // give "42.50 2".
        return total.setScale(2) + " " + count;
    }

}
