/*
 * Opens CollectActivity with the type extra that the My tab uses and checks the list it shows. It
 * checks row texts, the detail screen each kind of collected goods opens, the shop rows with their
 * nested goods lists, and paging. Paging works on pages of ten rows, and a collect whose goods no
 * longer exist is not shown.
 */
package com.tx.xinxinghang.my.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.activitys.FabricCommodityActivity;
import com.tx.xinxinghang.home.activitys.SampLeclothesDetailsActivity;
import com.tx.xinxinghang.home.activitys.ShopActivity;
import com.tx.xinxinghang.sort.activitys.CommodityActivity;

import org.junit.Test;

/** Collected goods and collected shops. */
public class CollectActivityTest extends AppTestSupport {

    /** Opens the collection screen as the My tab does (type 0 goods, 1 shops); answers its list. */
    private RecyclerView open(int type) {
        // Builds the same intent the My tab builds, then defers to the inherited open(Class,
        // Intent).
        Intent intent = new Intent(app, CollectActivity.class).putExtra("type", type);
        CollectActivity collect = open(CollectActivity.class, intent);
        return collect.findViewById(R.id.RecyclerView);
    }

    /**
     * Taps one view inside a list row and returns the intent it started.
     */
    private Intent tap(View row, int id) {
        row.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void collectedGoodsOpenTheDetailScreenOfTheirKind() {
        // The buyer has three collected goods, one of each kind, and two collected shops.
        login("13812345671");
        RecyclerView goods = open(0);
        assertEquals(3, goods.getAdapter().getItemCount());
        View stock = row(goods, 0);
        assertEquals("210T涤纶春亚纺", text(stock, R.id.tv_name));
        assertEquals("¥18.50", text(stock, R.id.tv_price));

        // A stock item opens CommodityActivity with both the goods id and its stockId.
        Intent stockDetail = tap(stock, R.id.btn);
        assertEquals(CommodityActivity.class.getName(), stockDetail.getComponent().getClassName());
        assertEquals("11", stockDetail.getStringExtra("id"));
        assertEquals("1", stockDetail.getStringExtra("stockId"));

        // A fabric item opens FabricCommodityActivity and passes the owning businessId with the
        // GoodsId.
        Intent fabric = tap(row(goods, 1), R.id.btn);
        assertEquals(FabricCommodityActivity.class.getName(), fabric.getComponent().getClassName());
        assertEquals("3", fabric.getStringExtra("GoodsId"));
        assertEquals("2", fabric.getStringExtra("businessId"));

        // The third kind opens SampLeclothesDetailsActivity with only GoodsId.
        Intent uniform = tap(row(goods, 2), R.id.btn);
        assertEquals(SampLeclothesDetailsActivity.class.getName(), uniform.getComponent().getClassName());
        assertEquals("1", uniform.getStringExtra("GoodsId"));
    }

    @Test
    public void collectedShopsShowTheirGoodsAndOpenTheShop() {
        login("13812345671");
        RecyclerView shops = open(1);
        assertEquals(2, shops.getAdapter().getItemCount());
        View shop = row(shops, 0);
        assertEquals("周氏针织", text(shop, R.id.tv_name));
        // The shop row combines its goods count and sold count into a single label.
        assertEquals("商品数  2  已售158", text(shop, R.id.tv_number));
        // Each shop row holds its own nested list of the shop's goods.
        assertEquals(2, ((RecyclerView) shop.findViewById(R.id.RecyclerView)).getAdapter().getItemCount());

        Intent open = tap(shop, R.id.btn_ll);
        assertEquals(ShopActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("id"));
    }

    @Test
    public void listsPageByTenAndDropGoodsThatAreGone() {
        // login returns the user's JSON, so its id can go into the collect rows.
        JsonObject user = login("13712345676");
        // Inserts 13 collects with goodsType alternating 0 and 1 and goodsId 2 or 4. The last one,
        // i = 12, points at goods 99. The expected 10 then 12 holds only if this user starts with
        // no collects: 13 rows minus the one for goods 99 gives 12.
        for (int i = 0; i < 13; i++) {
            JsonObject c = new JsonObject();
            c.add("userId", user.get("id"));
            c.addProperty("goodsType", i % 2);
            c.addProperty("goodsId", i == 12 ? "99" : i % 2 == 0 ? "2" : "4");
            server.store().insert("collects", c);
        }

        RecyclerView goods = open(0);
        // The first page holds ten rows.
        assertEquals(10, goods.getAdapter().getItemCount());
        // Scrolling to the last row and pulling up the list's parent loads the next page. That
        // page holds the three remaining collects, and the one for goods 99 is dropped, giving 12.
        goods.scrollToPosition(9);
        settle();
        pullUp((View) goods.getParent());
        assertEquals(12, goods.getAdapter().getItemCount());
    }
}
