/*
 * Tests the order page for each way it is opened: buy now with goods extras, cart ids, a custom
 * item list, and a salesman ordering for a customer. open builds the intent these callers send,
 * and pick walks through a picker started for a result and hands its answer back. Each test then
 * submits and checks the order that lands in server.store(), read back through lastOrder.
 */
package com.tx.xinxinghang.sort.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.activitys.MyAddressActivity;
import com.tx.xinxinghang.my.activitys.OrderActivity;
import com.tx.xinxinghang.my.activitys.PersonalActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Submitting an order (buy now, from the cart, for a salesman's customer, a custom order). */
public class SubmitOrderActivityTest extends AppTestSupport {

    /** The page as a caller opens it: goods extras as CommodityActivity puts them, or cart ids, or custom items. */
    private SubmitOrderActivity open(String cartId, String typeCode, String custom) {
        Intent intent = new Intent(app, SubmitOrderActivity.class);
        // Buy now means no cart ids and no custom items; only then are the goods extras filled,
        // otherwise they are all blank.
        boolean buyNow = cartId.isEmpty() && custom.equals("[]");
        intent.putExtra("goodsId", buyNow ? "1" : "");
        intent.putExtra("goodsName", buyNow ? "210T涤纶春亚纺" : "");
        intent.putExtra("goodsColor", buyNow ? "藏青" : "");
        intent.putExtra("goodsNum", buyNow ? "12.5" : "");
        intent.putExtra("goodsUnit", buyNow ? "公斤" : "");
        intent.putExtra("goodsPrice", buyNow ? "18.50" : "");
        intent.putExtra("goodsItemId", buyNow ? "1" : "");
        intent.putExtra("goodsTypeCode", typeCode);
        intent.putExtra("cartId", cartId);
        intent.putExtra("sysOrderCustomVo", custom);
        // type is 1 for a custom order and 0 for any other.
        intent.putExtra("type", custom.equals("[]") ? 0 : 1);
        return open(SubmitOrderActivity.class, intent);
    }

    /** Opens the picker the view starts, taps a row there and hands its answer back as the app gets it. */
    private static void pick(SubmitOrderActivity page, int id, Class<? extends Activity> picker, int row) {
        click(page, id);
        // Popped from the page's shadow so the same intent can be routed back with the picker's
        // result.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        Activity screen = open(picker, started.intent);
        click(rows(screen).findViewHolderForAdapterPosition(row).itemView);
        // The result code and intent the picker set on the tap go back to the page as if the
        // picker had finished.
        shadowOf(page).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static RecyclerView rows(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.RecyclerView);
        // 10000 pixels tall so every row of the picker or order list gets a bound holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 10000);
        return rows;
    }

    @Test
    public void buyNowOrderNamesThePickedAddressAndWaitsForReview() throws Exception {
        login("13812345671");
        SubmitOrderActivity page = open("", "ORDINARY", "[]");
        assertEquals("五常街道文一西路998号海创园18幢", text(page, R.id.tv_address_con));
        // Total for buy now: 12.5 × 18.50 = 231.25.
        assertEquals("¥231.25", text(page, R.id.tv_heji));
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.RecyclerView)).getAdapter().getItemCount());

        // Address row 1 replaces the default; the page shows its region, while the order stores
        // its street address.
        pick(page, R.id.btn_ll, MyAddressActivity.class, 1);
        assertEquals("江苏省苏州市吴江区", text(page, R.id.tv_address_ress));
        type(page, R.id.et_bei_zhu, "请加急发货");
        click(page, R.id.btn_bei_zhu);
        pickPicture();
        // Once the remark and picture are added, btn_bei_zhu is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.btn_bei_zhu).getVisibility());

        int orders = server.store().list("orders").size();
        click(page, R.id.btn_ok);
        assertEquals(orders + 1, server.store().list("orders").size());
        JsonObject order = lastOrder();
        // A new order starts at state 1, which the order list below shows as waiting for the
        // salesman's review.
        assertEquals(1, order.get("orderState").getAsInt());
        assertEquals("盛泽镇东方丝绸市场1号楼203", order.get("address").getAsString());
        JsonObject goods = order.getAsJsonArray("goodsList").get(0).getAsJsonObject();
        assertEquals("1", goods.get("goodsItemId").getAsString());
        assertEquals("藏青", goods.get("goodsColor").getAsString());
        assertEquals("231.25", order.get("total").getAsString());
        JsonObject remark = server.store().find("remarks", "order_id", order.get("id"));
        assertEquals("请加急发货", remark.get("add_remark").getAsString());
        // The server names its first kept file upload1 (file count plus one) and serves it under
        // /files/, so the URL is fixed for a new store.
        assertEquals(server.base() + "/files/upload1.png", remark.get("add_remark_image").getAsString());
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), list.getComponent().getClassName());
        // After submitting, the page starts OrderActivity; the new order is row 0 there, and
        // tapping it starts the detail with its id.
        OrderActivity orderList = open(OrderActivity.class, list);
        RecyclerView all = rows(orderList);
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(order.get("id").getAsString(), shadowOf(app).getNextStartedActivity().getStringExtra("orderId"));
        assertEquals("待业务员审核", ((TextView) all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_orderState)).getText());
    }

    @Test
    public void cartOrderTakesTheOrderedEntriesOutOfTheCart() {
        login("13812345671");
        // Cart order: goods extras and type code are blank, so the page takes the goods from cart
        // entry 1.
        SubmitOrderActivity page = open("1", "", "[]");
        // 50 × 18.50 = 925.00.
        assertEquals("¥925.00", text(page, R.id.tv_heji));
        click(page, R.id.btn_ok);
        JsonObject goods = lastOrder().getAsJsonArray("goodsList").get(0).getAsJsonObject();
        assertEquals("50", goods.get("goodsNum").getAsString());
        // ORDINARY is recorded even though the intent's type code was empty.
        assertEquals("ORDINARY", lastOrder().get("orderTypeCode").getAsString());
        // Only the ordered entry leaves the cart.
        assertNull(server.store().byId("carts", 1));
        assertNotNull(server.store().byId("carts", 2));
    }

    @Test
    public void aSalesmanOrdersForThePickedCustomerOnly() {
        login("15012345673");
        SubmitOrderActivity page = open("", "ORDINARY", "[]");
        // A salesman login shows the customer picker btn_ll2.
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_ll2).getVisibility());
        click(page, R.id.btn_ok);
        // User 3 has no address yet, so submitting is refused.
        assertEquals("请添加收货地址！", ShadowToast.getTextOfLatestToast());
        // deepCopy keeps the new record from sharing fields with address 4; with userId 3 it is
        // the salesman's only address, row 0 in the picker.
        JsonObject added = server.store().byId("addresses", 4).deepCopy();
        added.addProperty("userId", 3);
        server.store().insert("addresses", added);

        pick(page, R.id.btn_ll, MyAddressActivity.class, 0);
        int orders = server.store().list("orders").size();
        click(page, R.id.btn_ok);
        // An address alone is not enough for a salesman: refused, and no order is stored.
        assertEquals("请选择采购商家", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.store().list("orders").size());

        pick(page, R.id.btn_ll2, PersonalActivity.class, 1);
        assertEquals("李秀英", text(page, R.id.tv_kh_name));
        click(page, R.id.btn_ok);
        // The order belongs to the customer, user 2, with the salesman as sysUserId; the next
        // started screen also gets sysUserId "3".
        assertEquals(2, lastOrder().get("userId").getAsInt());
        assertEquals(3, lastOrder().get("sysUserId").getAsInt());
        assertEquals("联合市场1区066", lastOrder().get("address").getAsString());
        assertEquals("3", shadowOf(app).getNextStartedActivity().getStringExtra("sysUserId"));
    }

    @Test
    public void aCustomOrderKeepsItsItems() {
        login("13912345672");
        // Custom items go as a JSON string; the image URL points at the /img/ route of this
        // server.
        SubmitOrderActivity page = open("", "CUSTOMIZED", "[{\"customBrand\":\"涤纶四面弹\",\"customNum\":\"800\",\"customColour\":\"黑色\","
                + "\"customPrice\":\"32\",\"customImg\":\"" + server.base() + "/img/custom3.png\",\"isLabDips\":\"1\"}]");
        // The total row is hidden for a custom order.
        assertEquals(View.GONE, page.findViewById(R.id.ll_heji).getVisibility());
        click(page, R.id.btn_ok);
        JsonObject order = lastOrder();
        assertEquals("CUSTOMIZED", order.get("orderTypeCode").getAsString());
        assertEquals("涤纶四面弹", order.getAsJsonArray("dzItem").get(0).getAsJsonObject().get("customBrand").getAsString());
        // Each custom item also appears in goodsList, with customBrand as its goodsName.
        assertEquals("涤纶四面弹", order.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("goodsName").getAsString());
        assertEquals(2, order.get("userId").getAsInt());
    }
}
