/*
 * Tests the goods page opened for goods 11 in stock 1: the buy-now dialog and the order intent it
 * starts, the collect toggle, the call button, the login gate and the checks on amounts. Each test
 * opens a new page; dialogs are reached through ShadowDialog.getLatestDialog and navigation
 * through the application's queue of started activities.
 */
package com.tx.xinxinghang.sort.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The goods page's buy now, collect, call and its refusals. */
public class CommodityActivityTest extends AppTestSupport {

    private CommodityActivity open() {
        // Both extras are strings, as SortFragment puts them.
        Intent intent = new Intent(app, CommodityActivity.class).putExtra("id", "11").putExtra("stockId", "1");
        return open(CommodityActivity.class, intent);
    }

    @Test
    public void buyNowHandsTheEntryAndItsAmountInKilosToTheOrder() {
        login("13812345671");
        CommodityActivity page = open();
        click(page.findViewById(R.id.btn_Buy));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK with no amount entered is refused, and the dialog stays open.
        click(dialog.findViewById(R.id.btn_ok));
        assertEquals("请选择数量", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_kg)).setText("68");
        // Once a kilo amount is given, OK closes the dialog and starts SubmitOrderActivity with
        // item, colour, type code, amount and unit as string extras.
        click(dialog.findViewById(R.id.btn_ok));
        assertFalse(dialog.isShowing());
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("goodsItemId"));
        assertEquals("藏青", order.getStringExtra("goodsColor"));
        assertEquals("ORDINARY", order.getStringExtra("goodsTypeCode"));
        assertEquals("10.00", order.getStringExtra("goodsNum"));
        assertEquals("公斤", order.getStringExtra("goodsUnit"));
    }

    @Test
    public void collectTogglesAndServiceCallsTheSeller() {
        login("13912345672");
        CommodityActivity page = open();
        TextView collect = page.findViewById(R.id.btn_collect);
        assertEquals("收藏", collect.getText());
        // Baseline of user 2's collect records, so the toggle can be checked as one up, then back.
        int collects = server.store().filter("collects", "userId", 2).size();
        click(collect);
        assertEquals("已收藏", collect.getText());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(collects + 1, server.store().filter("collects", "userId", 2).size());
        // The second click uncollects, returning both the label and the store's count.
        click(collect);
        assertEquals("收藏", collect.getText());
        assertEquals(collects, server.store().filter("collects", "userId", 2).size());

        // Granted first, so the click is expected to start ACTION_CALL directly with the seller's
        // number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(page.findViewById(R.id.btn_service));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0575-85123456", call.getDataString());
    }

    @Test
    public void aVisitorIsSentToLogInBeforeBuying() {
        // No login: the add button sends the visitor to LoginActivity and creates no dialog.
        CommodityActivity page = open();
        click(page.findViewById(R.id.btn_add));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        // Logging in on the same open page is enough for buy now to show the dialog, so login is
        // checked at click time.
        login("13812345671");
        click(page.findViewById(R.id.btn_Buy));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void amountsStayAtZeroOrMoreAndAPartialNumberIsNoAmount() {
        login("13812345671");
        CommodityActivity page = open();
        click(page.findViewById(R.id.btn_Buy));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each pair is an amount field and its minus button; both fields go through the same
        // checks.
        for (int[] field : new int[][]{{R.id.et_color, R.id.btn_color_reduce}, {R.id.et_kg, R.id.btn_kg_reduce}}) {
            ((EditText) dialog.findViewById(field[0])).setText("0.5");
            // Decreasing from 0.5 must not go below zero, and the zero that is left counts as no
            // amount.
            click(dialog.findViewById(field[1]));
            click(dialog.findViewById(R.id.btn_ok));
            assertEquals("请选择数量", ShadowToast.getTextOfLatestToast());
            ((EditText) dialog.findViewById(field[0])).setText(".");
            // A lone "." is not a number and is refused the same way.
            click(dialog.findViewById(R.id.btn_ok));
            assertEquals("请选择数量", ShadowToast.getTextOfLatestToast());
        }
        // None of the attempts started an order screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
