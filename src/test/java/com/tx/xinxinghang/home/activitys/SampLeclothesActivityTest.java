/*
 * Covers the school-uniform flow: the sample list, its detail screen, the specification dialog
 * opened by the detail's buy button, and the uniform order confirmation. `names` joins the
 * `tv_name` of every laid-out row, so order and filtering can be checked as one string. `tap`
 * clicks a row's name view, which is how attribute options and filter sizes are chosen. Orders are
 * read through `last`, which first asserts that exactly one new order was stored.
 */
package com.tx.xinxinghang.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.activitys.OrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Sample uniforms, their detail and specification dialog, and the uniform order. */
public class SampLeclothesActivityTest extends AppTestSupport {

    /**
     * Only current child views are read, so the string holds just the rows that have been laid
     * out, each followed by a semicolon.
     */
    private static String names(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText()).append(';');
        }
        return text.toString();
    }

    /**
     * Taps the name view of the row at the given child index, not the row itself.
     */
    private static void tap(RecyclerView list, int row) {
        click(list.getChildAt(row).findViewById(R.id.tv_name));
    }

    @Test
    public void buyerOrdersAUniformFromTheSampleList() {
        login("13812345671");
        SampLeclothesActivity samples = open(SampLeclothesActivity.class, null);
        RecyclerView list = samples.findViewById(R.id.RecyclerView);
        // The three samples in their default order.
        assertEquals("小学春秋运动套装;中学英伦西装校服;幼儿园夏季园服;", names(list));

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        // The detail intent carries the goods id as the string extra `GoodsId`.
        assertEquals("1", detail.getStringExtra("GoodsId"));
        SampLeclothesDetailsActivity details = open(SampLeclothesDetailsActivity.class, detail);
        assertEquals("小学春秋运动套装", text(details, R.id.tv_name));
        // User 1 has already collected this sample.
        assertEquals("已收藏", text(details, R.id.btn_collect));

        click(details.findViewById(R.id.btn_ok));
        Dialog buy = ShadowDialog.getLatestDialog();
        RecyclerView attributes = buy.findViewById(R.id.RecyclerView);
        // Each attribute row holds its own nested option list. Picking the second option in both
        // rows selects one specification, and the dialog then shows that specification's price.
        tap(attributes.getChildAt(0).findViewById(R.id.RecyclerView), 1);
        tap(attributes.getChildAt(1).findViewById(R.id.RecyclerView), 1);
        assertEquals("¥138.00", ((TextView) buy.findViewById(R.id.tv_price)).getText().toString());
        // Two taps on add take the quantity from 1 to 3. Confirm passes that quantity and the
        // chosen specification id, 4, as strings.
        click(buy.findViewById(R.id.btn_color_add));
        click(buy.findViewById(R.id.btn_color_add));
        click(buy.findViewById(R.id.btn_ok));
        Intent confirm = shadowOf(app).getNextStartedActivity();
        assertEquals("3", confirm.getStringExtra("specificationNum"));
        assertEquals("4", confirm.getStringExtra("specificationId"));

        UniformsSubmitOrderActicity submit = open(UniformsSubmitOrderActicity.class, confirm);
        assertEquals("规格：宝蓝,130", text(submit, R.id.tv_Color));
        // The total is the unit price 138.00 times 3, which is 414.00.
        assertEquals("¥：414.00", text(submit, R.id.tv_heji));
        assertEquals("五常街道文一西路998号海创园18幢", text(submit, R.id.tv_address_con));
        int before = server.store().list("orders").size();
        click(submit.findViewById(R.id.btn_ok));
        // Exactly one new order is stored: type UNIFORM, owned by the buyer (user 1), with the
        // chosen quantity of 3.
        JsonObject order = last(server.store().list("orders"), before);
        assertEquals("UNIFORM", order.get("orderTypeCode").getAsString());
        assertEquals("1", order.get("userId").getAsString());
        assertEquals("3", order.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("goodsNum").getAsString());
        // Submitting starts the order list, whose first shown row is the new uniform order with 3
        // sets.
        OrderActivity orders = open(OrderActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("小学春秋运动套装", text(orders, R.id.tv_name1));
        assertEquals("数量：3套", text(orders, R.id.tv_number));
    }

    @Test
    public void searchSortAndFilterNarrowTheList() {
        SampLeclothesActivity samples = open(SampLeclothesActivity.class, null);
        RecyclerView list = samples.findViewById(R.id.RecyclerView);
        // `btn2` changes the sort, so the same three samples appear in a different order.
        click(samples.findViewById(R.id.btn2));
        assertEquals("幼儿园夏季园服;小学春秋运动套装;中学英伦西装校服;", names(list));

        EditText search = samples.findViewById(R.id.et_search);
        // Searching by text keeps only samples whose names match.
        search.setText("中学");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("中学英伦西装校服;", names(list));

        // The search is cleared before filtering. Picking the second size in the filter dialog
        // leaves two samples.
        search.setText("");
        click(samples.findViewById(R.id.btn3));
        Dialog filter = ShadowDialog.getLatestDialog();
        settle();
        tap(filter.findViewById(R.id.size), 1);
        click(filter.findViewById(R.id.btn_ok));
        assertEquals("幼儿园夏季园服;小学春秋运动套装;", names(list));
    }

    @Test
    public void collectingNeedsALoginAndToggles() {
        Intent intent = new Intent(app, SampLeclothesDetailsActivity.class).putExtra("GoodsId", "2");
        SampLeclothesDetailsActivity details = open(SampLeclothesDetailsActivity.class, intent);
        TextView collect = details.findViewById(R.id.btn_collect);
        // Logged out, collecting is refused with a toast.
        click(collect);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // After login the same view toggles. After the second tap no `collects` row for goods 2
        // remains.
        login("13912345672");
        click(collect);
        assertEquals("已收藏", collect.getText().toString());
        click(collect);
        assertEquals("收藏", collect.getText().toString());
        assertNull(server.store().find("collects", "goodsId", "2"));
    }

    @Test
    public void salesmanOrdersForThePickedCustomer() {
        login("15012345673");
        Intent intent = new Intent(app, UniformsSubmitOrderActicity.class)
                .putExtra("specificationNum", "2").putExtra("specificationId", "7");
        UniformsSubmitOrderActicity submit = open(UniformsSubmitOrderActicity.class, intent);
        // For a salesman, the customer picker and the address button are both visible.
        assertEquals(View.VISIBLE, submit.findViewById(R.id.btn_ll2).getVisibility());
        assertEquals(View.VISIBLE, submit.findViewById(R.id.btn_address).getVisibility());
        // With no address chosen, the order is refused.
        click(submit.findViewById(R.id.btn_ok));
        assertEquals("请添加收货地址！", ShadowToast.getTextOfLatestToast());

        click(submit.findViewById(R.id.btn_ll2));
        // The customer picker's result is fed back with code 10089 and the `kh_Id`, `kh_moble` and
        // `kh_name` extras.
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivityForResult().intent, 10089, new Intent()
                .putExtra("kh_Id", "2").putExtra("kh_moble", "13912345672").putExtra("kh_name", "李秀英"));
        click(submit.findViewById(R.id.btn_ll));
        // The address picker returns `RESULT_OK` with the address id and the address, recipient
        // and phone fields.
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("addId", "3").putExtra("address", "浙江省绍兴市柯桥区").putExtra("addcon", "中国轻纺城东市场2楼208")
                .putExtra("addshouhr", "李秀英").putExtra("addshdh", "13912345672"));
        assertEquals("李秀英", text(submit, R.id.tv_kh_name));
        int before = server.store().list("orders").size();
        click(submit.findViewById(R.id.btn_ok));
        // The order belongs to the picked customer (`userId` 2) and records the salesman as
        // `sysUserId` 3.
        JsonObject order = last(server.store().list("orders"), before);
        assertEquals("2", order.get("userId").getAsString());
        assertEquals("3", order.get("sysUserId").getAsString());
    }

    @Test
    public void theQuantityNeverGoesBelowOne() {
        // Specification 3's `specificationNum` is set to 0 before the detail screen opens.
        server.store().byId("specifications", 3).addProperty("specificationNum", 0);
        login("13812345671");
        SampLeclothesDetailsActivity details = open(SampLeclothesDetailsActivity.class,
                new Intent(app, SampLeclothesDetailsActivity.class).putExtra("GoodsId", "1"));
        click(details.findViewById(R.id.btn_ok));
        Dialog buy = ShadowDialog.getLatestDialog();
        RecyclerView attributes = buy.findViewById(R.id.RecyclerView);
        tap(attributes.getChildAt(0).findViewById(R.id.RecyclerView), 1);
        tap(attributes.getChildAt(1).findViewById(R.id.RecyclerView), 0);
        // Add then reduce brings the quantity back to 1, and it goes no lower.
        click(buy.findViewById(R.id.btn_color_add));
        click(buy.findViewById(R.id.btn_color_reduce));
        assertEquals("1", ((TextView) buy.findViewById(R.id.et_color)).getText().toString());

        ((EditText) buy.findViewById(R.id.et_color)).setText("0");
        click(buy.findViewById(R.id.btn_ok));
        assertEquals("最小购买量不能低于1", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Asserts that exactly one order was added and returns it from index `before`.
     */
    private static JsonObject last(List<JsonObject> orders, int before) {
        assertEquals(before + 1, orders.size());
        return orders.get(before);
    }
}
