/*
 * Walks from the merchant list to a shop's goods and on to a fabric detail screen. Each test opens
 * a screen with `open`, taps views, and checks texts, the next started intent, a toast, or records
 * in the server store. Collecting a fabric writes a `collects` row, while collecting a shop adds
 * or removes a `businessCollects` row that the `collect` helper looks up. The detail screen also
 * starts a phone call with `CALL_PHONE` granted, copies the shop's contact id to the clipboard,
 * and refuses to collect while logged out.
 */
package com.tx.xinxinghang.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.activitys.CategoryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** Merchants -> a shop -> a fabric's details. */
public class MerchantActivityTest extends AppTestSupport {

    @Test
    public void merchantOpensItsShopAndAGoodsDetailToCollectAndCall() {
        login("13812345671");
        MerchantActivity merchants = open(MerchantActivity.class, null);
        View first = row(merchants.findViewById(R.id.RecyclerView), 0);
        assertEquals("秀英布行", text(first, R.id.tv_name));
        // The count line joins the shop's goods count and its sold total.
        assertEquals("商品数  2  已售326", text(first, R.id.tv_number));
        assertEquals("已收藏", text(first, R.id.btn_collect));
        // `btn_ll` starts the shop screen with the merchant id as the `id` extra.
        first.findViewById(R.id.btn_ll).performClick();
        Intent shopIntent = shadowOf(app).getNextStartedActivity();
        assertEquals("1", shopIntent.getStringExtra("id"));

        ShopActivity shop = open(ShopActivity.class, shopIntent);
        assertEquals("秀英布行", text(shop, R.id.tv_title));
        RecyclerView goods = shop.findViewById(R.id.RecyclerView);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("9.80", text(row(goods, 0), R.id.tv_price));
        row(goods, 0).performClick();
        Intent detailIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(FabricCommodityActivity.class.getName(), detailIntent.getComponent().getClassName());

        FabricCommodityActivity detail = open(FabricCommodityActivity.class, detailIntent);
        assertEquals("190T涤塔夫", text(detail, R.id.tv_name));
        // The detail shows the price with a yuan sign and a space; the collect button starts
        // uncollected for this fabric.
        assertEquals("¥ 9.80", text(detail, R.id.tv_price));
        assertEquals("36色可选", text(detail, R.id.tv_swatch));
        assertEquals("收藏", text(detail, R.id.btn_collect));
        click(detail, R.id.btn_collect);
        assertEquals("已收藏", text(detail, R.id.btn_collect));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Exactly one `collects` record of `goodsType` 1 must link user 1 to goods 1, so the tap
        // wrote a single row.
        assertEquals(1, server.store().filter("collects", "goodsType", 1).stream()
                .filter(c -> "1".equals(Store.str(c, "userId")) && "1".equals(Store.str(c, "goodsId"))).count());

        // The permission is granted first, so tapping the phone button starts `ACTION_CALL` with
        // the shop's number as a tel: URI.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.btn_phone).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912345672", call.getDataString());
        settle();
        click(detail, R.id.btn_weixin);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("xiuying_bh", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void categoryFilterAndCollectingAShopToggles() {
        login("13912345672");
        MerchantActivity merchants = open(MerchantActivity.class, null);
        // The category picker is started for a result; its result code and intent are passed back
        // to the merchant list by hand, and `settle` lets the filtered reload finish.
        merchants.findViewById(R.id.tv_right).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        CategoryActivity category = open(CategoryActivity.class, pick);
        row(category.findViewById(R.id.fragment_container).findViewById(R.id.RecyclerView), 1).findViewById(R.id.rl).performClick();
        shadowOf(merchants).receiveResult(pick, shadowOf(category).getResultCode(), shadowOf(category).getResultIntent());
        settle();
        RecyclerView list = merchants.findViewById(R.id.RecyclerView);
        // Only one merchant belongs to the picked category.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("周氏针织", text(row(list, 0), R.id.tv_name));

        // The same button toggles: the first tap adds a `businessCollects` row for this user and
        // shop 2, and the second removes it.
        click(row(list, 0).findViewById(R.id.btn_collect));
        assertEquals("已收藏", text(row(list, 0), R.id.btn_collect));
        JsonObject user = server.store().find("users", "mobile", "13912345672");
        assertNotNull(collect(user));
        click(row(list, 0).findViewById(R.id.btn_collect));
        assertEquals("收藏", text(row(list, 0), R.id.btn_collect));
        assertNull(collect(user));
    }

    @Test
    public void pullingUpLoadsTheNextPageOfApprovedShops() {
        // Ten more copies of shop 2 push the list past one page of 10.
        for (int i = 0; i < 10; i++) {
            JsonObject shop = server.store().byId("businesses", 2).deepCopy();
            shop.addProperty("businessName", "新店" + i);
            server.store().insert("businesses", shop);
        }
        MerchantActivity merchants = open(MerchantActivity.class, null);
        RecyclerView list = merchants.findViewById(R.id.RecyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        pullUp(merchants.findViewById(R.id.SmartRefreshLayout));
        // After one pull up the list holds every approved shop (`examine_state` 1), which here is
        // 12.
        assertEquals(server.store().filter("businesses", "examine_state", 1).size(), list.getAdapter().getItemCount());
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void collectingAFabricLoggedOutIsRefused() {
        // The count is kept so the test can show a logged-out tap writes nothing.
        int collects = server.store().list("collects").size();
        Intent intent = new Intent(app, FabricCommodityActivity.class).putExtra("GoodsId", "3").putExtra("businessId", "2");
        FabricCommodityActivity detail = open(FabricCommodityActivity.class, intent);
        assertEquals("精梳棉汗布", text(detail, R.id.tv_name));
        click(detail, R.id.btn_collect);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", text(detail, R.id.btn_collect));
        assertEquals(collects, server.store().list("collects").size());
    }

    @Test
    public void callingAShopWithoutAPhoneSaysSo() {
        // Without `linkPhone` on shop 2, the call button shows a toast and starts nothing.
        server.store().byId("businesses", 2).remove("linkPhone");
        Intent intent = new Intent(app, FabricCommodityActivity.class).putExtra("GoodsId", "3").putExtra("businessId", "2");
        FabricCommodityActivity detail = open(FabricCommodityActivity.class, intent);
        click(detail, R.id.btn_phone);
        assertEquals("商家暂未添加电话！！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Returns this user's `businessCollects` row for shop 2, or null when there is none; ids are
     * compared as strings through `Store.str`.
     */
    private JsonObject collect(JsonObject user) {
        return server.store().list("businessCollects").stream()
                .filter(c -> Store.str(user, "id").equals(Store.str(c, "userId")) && "2".equals(Store.str(c, "businessId")))
                .findFirst().orElse(null);
    }
}
