/*
 * Drives the custom-order screens against the test server's store. `fill` writes one fixed value
 * into each of the ten text fields of an item block, and `pickPhoto` goes through the gallery so
 * the block gets an uploaded picture address. Each test then taps confirm and checks the next
 * screen's intent, a validation toast, or the orders the server keeps. The buyer test follows the
 * order into `SubmitOrderActivity`. The salesman test opens the edit screen from an order's
 * details, shows a blank name changes nothing, then saves and feeds the result back so the details
 * total refreshes.
 */
package com.tx.xinxinghang.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.activitys.OrderDetailsActivity;
import com.tx.xinxinghang.sort.activitys.SubmitOrderActivity;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A custom order from CustoMizeActivity, and editing it in ModifySelfMadeOrdersActivity. */
public class CustoMizeActivityTest extends AppTestSupport {

    /**
     * `FIELDS` and `VALUES` are parallel arrays: the value at index i goes into the field at index
     * i, so both must keep the same length and order. The first pair sets the product name that
     * later assertions read back from the stored order.
     */
    private static final int[] FIELDS = {R.id.ed_customBrand, R.id.et_customKg, R.id.et_customNum, R.id.et_customBreadth,
            R.id.et_price, R.id.et_customColour, R.id.et_customColor, R.id.et_customStandard, R.id.et_customTube, R.id.et_customCraft};
    private static final String[] VALUES = {"天丝斜纹", "180", "600", "148", "36.5", "藏青", "#1F2A44", "GB/T 18401", "纸管4公斤", "斜纹"};

    /**
     * Only the text fields are set and the photo is left alone, so a block filled this way still
     * fails validation until `pickPhoto` runs on it.
     */
    private static void fill(View block) {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) block.findViewById(FIELDS[i])).setText(VALUES[i]);
        }
    }

    /** Taps the block's photo area and picks a picture in the gallery Album opens. */
    private void pickPhoto(View block) throws Exception {
        // The photo area must start the album picker. Checking it also takes that intent off the
        // started queue, so later `getNextStartedActivity` calls see only what comes after.
        click(block.findViewById(R.id.rl));
        assertEquals(AlbumActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        pickPicture();
    }

    @Test
    public void buyerSubmitsACustomOrderWithItsItems() throws Exception {
        login("13812345671");
        CustoMizeActivity customize = open(CustoMizeActivity.class, null);
        // The hint must match the first stored tips record's `order_custom_tip`, so the screen
        // shows what the server sent.
        assertEquals(server.store().list("tips").get(0).get("order_custom_tip").getAsString(), text(customize, R.id.tip_text));
        // The form opens with a single item block, the first child of `ll_addView`.
        View block = ((ViewGroup) customize.findViewById(R.id.ll_addView)).getChildAt(0);
        fill(block);
        pickPhoto(block);
        // After picking, the block shows the uploaded file's address under the server's /files/
        // path; this same string must later appear as the item's `customImg`.
        String photo = text(block, R.id.tv_imgurl);
        assertTrue(photo.startsWith(server.base() + "/files/"));

        // With every field and the photo set, confirm passes validation and starts
        // `SubmitOrderActivity`, marked with the CUSTOMIZED type code.
        click(customize.findViewById(R.id.btn_ok));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CUSTOMIZED", next.getStringExtra("goodsTypeCode"));
        SubmitOrderActivity submit = open(SubmitOrderActivity.class, next);
        // The count is taken before submitting, so the one new order is found at index `before`,
        // the end of the list.
        int before = server.store().list("orders").size();
        click(submit.findViewById(R.id.btn_ok));
        assertEquals(before + 1, server.store().list("orders").size());
        JsonObject order = server.store().list("orders").get(before);
        assertEquals("CUSTOMIZED", order.get("orderTypeCode").getAsString());
        // Custom items travel in the `dzItem` array; the single block becomes its first element.
        JsonObject item = order.getAsJsonArray("dzItem").get(0).getAsJsonObject();
        assertEquals("天丝斜纹", item.get("customBrand").getAsString());
        assertEquals(photo, item.get("customImg").getAsString());
    }

    @Test
    public void theFormStopsAtTheFirstGapAndEachPhotoGoesToItsBlock() throws Exception {
        login("13812345671");
        CustoMizeActivity customize = open(CustoMizeActivity.class, null);
        ViewGroup blocks = customize.findViewById(R.id.ll_addView);
        fill(blocks.getChildAt(0));
        // Block 0 has every text field but no photo, so validation stops at the photo and shows
        // its toast.
        click(customize.findViewById(R.id.btn_ok));
        assertEquals("请选择照片！", ShadowToast.getTextOfLatestToast());

        // `btn_continue` appends a second, empty block, giving two children.
        click(customize.findViewById(R.id.btn_continue));
        assertEquals(2, blocks.getChildCount());
        // Picking a photo for block 1 must leave block 0's placeholder text in place, which shows
        // each block keeps its own picture.
        pickPhoto(blocks.getChildAt(1));
        assertEquals("请选择照片", text(blocks.getChildAt(0), R.id.tv_imgurl));
        pickPhoto(blocks.getChildAt(0));
        // Block 0 is now complete but block 1 has no name, so the name toast appears and no screen
        // is started.
        click(customize.findViewById(R.id.btn_ok));
        assertEquals("请填写品名！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void salesmanEditsACustomOrderFromItsDetails() throws Exception {
        login("15012345673");
        // The details screen is opened for stored order 2, with the `orderId` and `orderState`
        // extras it reads.
        Intent intent = new Intent(app, OrderDetailsActivity.class).putExtra("orderId", "2").putExtra("orderState", "1");
        OrderDetailsActivity details = open(OrderDetailsActivity.class, intent);
        click(details.findViewById(R.id.btn_edit));
        // The edit screen is started for a result, so its intent comes from the details activity's
        // shadow; the same intent is reused when the result is fed back.
        Intent edit = shadowOf(details).getNextStartedActivityForResult().intent;
        ModifySelfMadeOrdersActivity modify = open(ModifySelfMadeOrdersActivity.class, edit);
        View block = ((ViewGroup) modify.findViewById(R.id.ll_addView)).getChildAt(0);
        // The edit form is prefilled from the stored item's `customBrand`.
        assertEquals("仿真丝雪纺", text(block, R.id.ed_customBrand));

        ((EditText) block.findViewById(R.id.ed_customBrand)).setText(" ");
        // A name of just a space is refused like an empty one. No dialog is left showing, and the
        // stored item keeps its old name.
        click(modify.findViewById(R.id.btn_ok));
        assertEquals("请填写品名！", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        JsonObject order = server.store().byId("orders", 2);
        assertEquals("仿真丝雪纺", order.getAsJsonArray("dzItem").get(0).getAsJsonObject().get("customBrand").getAsString());

        fill(block);
        pickPhoto(block);
        click(modify.findViewById(R.id.btn_ok));
        // A successful save finishes with `RESULT_OK`, and the stored order's first item now holds
        // the new name and picture.
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        JsonObject item = order.getAsJsonArray("dzItem").get(0).getAsJsonObject();
        assertEquals("天丝斜纹", item.get("customBrand").getAsString());
        assertEquals(text(block, R.id.tv_imgurl), item.get("customImg").getAsString());
        // The total matches 600 (`et_customNum`) times 36.5 (`et_price`) from `VALUES`, stored as
        // a string with two decimals.
        assertEquals("21900.00", order.get("total").getAsString());

        // Feeding `RESULT_OK` back to the details screen makes it show the new total after
        // `settle`, prefixed with the yuan sign.
        shadowOf(details).receiveResult(edit, Activity.RESULT_OK, null);
        settle();
        assertEquals("¥21900.00", text(details, R.id.tv_hj));
    }
}
