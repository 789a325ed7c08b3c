/*
 * Fills in MerchantCheckInActivity and submits it. Pictures come from pickPicture, and the
 * category comes from a real CategoryActivity whose result is handed back. The test then checks
 * the businesses row written on the server. The first test starts from the My tab and then sees
 * the same entry refuse with a review toast. The second test walks the client-side refusals in
 * order, hits the server's pending refusal, and then resubmits after the shop has been marked
 * rejected.
 */
package com.tx.xinxinghang.my.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A merchant's application (MerchantCheckInActivity with CategoryActivity and Album). */
public class MerchantCheckInActivityTest extends AppTestSupport {

    @Test
    public void anApplicationIsSavedAndMyShowsItPending() throws Exception {
        // The buyer 13812345671 has no shop yet.
        login("13812345671");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.item_my);
        settle();
        View merchant = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get().getView().findViewById(R.id.btn_merchant);
        assertEquals("商家入住", ((TextView) merchant).getText().toString());
        click(merchant);
        // The check-in screen is started from the activity, so its intent is read from main's
        // shadow.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MerchantCheckInActivity.class.getName(), started.getComponent().getClassName());
        MerchantCheckInActivity checkIn = Robolectric.buildActivity(MerchantCheckInActivity.class, started).setup().get();
        fill(checkIn);
        // Once a logo is picked, btn_logo is hidden.
        assertEquals(View.GONE, checkIn.findViewById(R.id.btn_logo).getVisibility());
        // The label shows the first second-level category picked in fill; it is saved as
        // secondTypeId 11.
        assertEquals("梭织面料", text(checkIn, R.id.tv_lm));
        click(checkIn, R.id.btn_cb);
        click(checkIn, R.id.btn_ok);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The application becomes a businesses row for user 1 with examine_state 0, the pending
        // state checked by the My tab.
        JsonObject shop = server.store().find("businesses", "userId", 1);
        assertEquals("建华面料行", shop.get("businessName").getAsString());
        assertEquals("11", shop.get("secondTypeId").getAsString());
        assertEquals(0, shop.get("examine_state").getAsInt());
        // Each picture is uploaded and saved as a URL under the server's /files/ path.
        assertTrue(shop.get("idCardBack").getAsString().startsWith(server.base() + "/files/"));

        // The same view is tapped again: now it only shows the review toast and starts nothing.
        click(merchant);
        assertEquals("正在审核中", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anIncompleteOrPendingApplicationIsRefusedAndARejectedOneMaySubmitAgain() throws Exception {
        login("13512345678");
        // The count lets the test check that resubmitting updates the row instead of adding one.
        int shops = server.store().list("businesses").size();
        MerchantCheckInActivity checkIn = Robolectric.buildActivity(MerchantCheckInActivity.class).setup().get();
        // An empty form is refused first for the missing logo.
        click(checkIn, R.id.btn_ok);
        assertEquals("请上传商家LOGO！", ShadowToast.getTextOfLatestToast());
        fill(checkIn);
        click(checkIn, R.id.btn_ok);
        // The agreement is checked only after every field is filled.
        assertEquals("请阅读并同意《商家入住协议》！", ShadowToast.getTextOfLatestToast());
        click(checkIn, R.id.btn_cb);
        click(checkIn, R.id.btn_ok);
        // 13512345678 already has shop 3 pending, so the server refuses.
        assertEquals("入驻申请正在审核中", ShadowToast.getTextOfLatestToast());
        JsonObject shop = server.store().byId("businesses", 3);
        assertEquals("赵记辅料", shop.get("businessName").getAsString());

        // byId returns the stored object itself, so setting examine_state 2 here changes the
        // server's copy and makes the shop count as rejected.
        shop.addProperty("examine_state", 2);
        click(checkIn, R.id.btn_ok);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The resubmission overwrites the rejected row with the new name and resets it to pending.
        assertEquals("建华面料行", shop.get("businessName").getAsString());
        assertEquals(0, shop.get("examine_state").getAsInt());
        assertEquals(shops, server.store().list("businesses").size());
    }

    /** Fills every field: four pictures from the gallery, the texts, and a category picked in CategoryActivity. */
    private void fill(MerchantCheckInActivity checkIn) throws Exception {
        // Each of the four picture targets starts a picker. Its intent is discarded, and
        // pickPicture supplies the picture.
        for (int id : new int[]{R.id.img_logo, R.id.btn_business, R.id.img_IDCard1, R.id.btn_IDCard2}) {
            click(checkIn, id);
            shadowOf(checkIn).getNextStartedActivity();
            pickPicture();
        }
        // Texts and field ids are paired by index, so both arrays must stay the same length and in
        // the same order.
        String[] texts = {"建华面料行", "王建华", "13812345671", "浙江省杭州市余杭区文一西路998号", "wjh_fabric"};
        int[] fields = {R.id.et_name, R.id.et_people, R.id.et_phone, R.id.btn_address, R.id.et_weixin};
        for (int i = 0; i < fields.length; i++) {
            type(checkIn, fields[i], texts[i]);
        }
        click(checkIn, R.id.tv_lm);
        Intent pick = shadowOf(checkIn).getNextStartedActivity();
        // CategoryActivity is opened with the intent the check-in screen started, so it sees
        // whatever that intent carries.
        CategoryActivity category = open(CategoryActivity.class, pick);
        RecyclerView seconds = category.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getView().findViewById(R.id.RecyclerView);
        // The list has no view holders until it is measured and laid out; 1080 by 1920 is large
        // enough for the first row.
        seconds.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        seconds.layout(0, 0, 1080, 1920);
        // Tapping the first second-level row sets CategoryActivity's result.
        seconds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl).performClick();
        // The category's result code and intent are handed back as the result of the pick request.
        shadowOf(checkIn).receiveResult(pick, shadowOf(category).getResultCode(), shadowOf(category).getResultIntent());
    }
}
