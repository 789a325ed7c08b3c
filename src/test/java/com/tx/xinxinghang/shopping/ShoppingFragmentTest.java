/*
 * Tests the cart tab of MainActivity against the local server's store: ticking rows, the total and
 * order button, then ordering, collecting or deleting. Each test logs in and opens the cart
 * through openCart. rows lays the list out at a fixed size before holders are read, since a
 * RecyclerView binds no holders until it is measured and laid out; tick goes through it for the
 * same reason. Two tests insert cart entries into server.store() first, so they are there when the
 * cart loads.
 */
package com.tx.xinxinghang.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.sort.activitys.SubmitOrderActivity;
import com.tx.xinxinghang.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The cart tab. */
public class ShoppingFragmentTest extends AppTestSupport {

    /**
     * Kept so tests can read the tab badge tv_msg_count, which lives on the activity rather than
     * on the cart's view.
     */
    private MainActivity main;

    private View openCart(String mobile) {
        login(mobile);
        main = open(MainActivity.class, null);
        ((BottomNavigationView) main.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.item_shopping);
        settle();
        // Takes the fragment at index 1 of the manager's list as the cart, which depends on the
        // order MainActivity adds its tabs.
        return main.getSupportFragmentManager().getFragments().get(1).getView();
    }

    private RecyclerView rows(View cart) {
        RecyclerView list = cart.findViewById(R.id.RecyclerView);
        // Measured and laid out on every call so holders exist for rows just loaded;
        // findViewHolderForAdapterPosition gives null for a row that was never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    private void tick(View cart, int row) {
        rows(cart).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_cb).performClick();
    }

    /** A click, then the wait that lets ButterKnife's debounce take the next one. */
    private void click(View cart, int id) {
        click(cart.findViewById(id));
    }

    /** The select-all box (the rows' boxes share its id). */
    private CheckBox selectAll(View cart) {
        // Found by position, as the first child of the parent of ll_order.
        return (CheckBox) ((ViewGroup) cart.findViewById(R.id.ll_order).getParent()).getChildAt(0);
    }

    @Test
    public void checkedEntriesAreTotalledAndSettled() {
        View cart = openCart("13812345671");
        RecyclerView list = rows(cart);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("210T涤纶春亚纺", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText());
        // The badge shows the number of cart entries, 2 here.
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_msg_count)).getText());

        // Ordering with nothing ticked is refused with a toast.
        click(cart, R.id.btn_order);
        assertEquals("请选择下单！", ShadowToast.getTextOfLatestToast());
        tick(cart, 1);
        // Row 1 alone totals 950.0; the total of 1875.0 with both rows ticked means row 0 adds
        // 925.0.
        assertEquals("合计：¥950.0", text(cart, R.id.tv_total));
        assertEquals("去下单(1)", text(cart, R.id.btn_order));
        assertTrue(!selectAll(cart).isChecked());
        tick(cart, 0);
        // Ticking the last unticked row also checks select-all.
        assertTrue(selectAll(cart).isChecked());
        assertEquals("合计：¥1875.0", text(cart, R.id.tv_total));
        // Clicking select-all while it is checked clears every row (total 0.0); the second click
        // ticks both again.
        click(selectAll(cart));
        assertEquals("合计：¥0.0", text(cart, R.id.tv_total));
        click(selectAll(cart));
        assertEquals("去下单(2)", text(cart, R.id.btn_order));

        click(cart, R.id.btn_order);
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        // The ticked cart ids joined by a comma; with no custom items sysOrderCustomVo is an empty
        // JSON array.
        assertEquals("1,2", order.getStringExtra("cartId"));
        assertEquals("[]", order.getStringExtra("sysOrderCustomVo"));
    }

    @Test
    public void aRefusedOrLoadedNextPageKeepsTheCheckedEntries() {
        // Eleven entries of 10 at 15.80 for user 3, who logs in below; they give a first page of
        // 10 rows and an 11th on the next page.
        for (int i = 0; i < 11; i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", 3);
            entry.addProperty("goodsId", "1");
            entry.addProperty("goodsCount", "10");
            entry.addProperty("goodsPrice", "15.80");
            server.store().insert("carts", entry);
        }
        View cart = openCart("15012345673");
        tick(cart, 0);
        assertEquals("去下单(1)", text(cart, R.id.btn_order));
        // With the session of the stored token ended, the pull-up below loads no more rows and the
        // list stays at 10.
        server.store().endSession((String) SPUtils.get(app, "auth-cloth-token", ""));
        rows(cart);
        pullUp(cart.findViewById(R.id.SmartRefreshLayout));
        assertEquals(10, rows(cart).getAdapter().getItemCount());
        // After logging in again, the same pull-up brings in the 11th row.
        login("15012345673");
        rows(cart);
        pullUp(cart.findViewById(R.id.SmartRefreshLayout));
        assertEquals(11, rows(cart).getAdapter().getItemCount());
        assertEquals("去下单(1)", text(cart, R.id.btn_order));
        // The tick on row 0 survived both loads: 10 × 15.80 = 158.0.
        assertEquals("合计：¥158.0", text(cart, R.id.tv_total));
    }

    @Test
    public void collectAndDeleteActOnTheCheckedEntries() {
        // Goods 3 and 5 for user 2; the badge of 2 below shows these are that user's only entries.
        for (String goods : new String[]{"3", "5"}) {
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", 2);
            entry.addProperty("goodsId", goods);
            entry.addProperty("goodsCount", "10");
            entry.addProperty("goodsPrice", "15.80");
            server.store().insert("carts", entry);
        }
        View cart = openCart("13912345672");
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_msg_count)).getText());
        // btn switches the cart into edit mode, which shows ll_btn with the collect and delete
        // buttons.
        click(cart, R.id.btn);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_btn).getVisibility());
        click(cart, R.id.btn_delete);
        assertEquals("请选择删除的商品！", ShadowToast.getTextOfLatestToast());

        // Counted first, so the new collect record is found at exactly this index.
        int collects = server.store().list("collects").size();
        tick(cart, 0);
        click(cart, R.id.btn_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Row 0 holds goods 3; collecting keeps it in the cart and still ticked, so the delete
        // below acts on it.
        assertEquals("3", server.store().list("collects").get(collects).get("goodsId").getAsString());

        click(cart, R.id.btn_delete);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(cart).getAdapter().getItemCount());
        // Only the ticked goods 3 leaves the store; the badge drops to 1 and the order count to 0,
        // as the deleted entry was the only ticked one.
        assertNull(server.store().find("carts", "goodsId", "3"));
        assertNotNull(server.store().find("carts", "goodsId", "5"));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_msg_count)).getText());
        assertEquals("去下单(0)", text(cart, R.id.btn_order));
    }
}
