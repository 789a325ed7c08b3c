/*
 * Walks orders through their whole workflow, with each role opening OrderDetailsActivity for the
 * same order and pressing its own button. After each step the test checks the stored orderState
 * and, through inTab, the tab of my orders where the order now appears. The traced state path is 1
 * (salesman review), 2 (copy), 3 (accountant audit), 4 (payment due), 5 (deposit voucher), 10
 * (balance due), 11 (balance voucher), 7 (final audit), 8 (to deliver) and 9 (shipped). On the
 * credit path, a signed contract leads to state 6. Screens started for a result are filled in, and
 * their results are passed back by hand. Other tests cover price edits, remarks, payment vouchers,
 * the pay screen and cancelling.
 */
package com.tx.xinxinghang.my.activitys;

import static com.tx.xinxinghang.my.activitys.OrderActivityTest.ids;
import static com.tx.xinxinghang.my.activitys.OrderActivityTest.list;
import static com.tx.xinxinghang.my.activitys.OrderActivityTest.openOrders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.JsonObject;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.fragemnts.AccountingAuditFragment;
import com.tx.xinxinghang.my.fragemnts.CopyFragment;
import com.tx.xinxinghang.my.fragemnts.MakePaymentFragment;
import com.tx.xinxinghang.my.fragemnts.PendingPaymentFragment;
import com.tx.xinxinghang.my.fragemnts.ShippedFragment;
import com.tx.xinxinghang.my.fragemnts.ToBeDeliveredFragment;
import com.tx.xinxinghang.shopping.FaHuoActivity;
import com.tx.xinxinghang.sort.activitys.SubmitOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** An order's details and its workflow, each role's step on its own screen. */
public class OrderDetailsActivityTest extends AppTestSupport {

    /**
     * The mobile numbers the tests log in with, one per role. Only SALESMAN also gets a sysUserId
     * in inTab.
     */
    private static final String BUYER1 = "13812345671", BUYER2 = "13912345672", SALESMAN = "15012345673",
            COPIER = "15812345674", ACCOUNTANT = "18612345675";

    /**
     * Logs in and opens an order's details. The intent carries the stored state and the
     * orderItemId of the first goods line, so the order must have at least one goods entry.
     */
    private OrderDetailsActivity details(String mobile, int orderId) {
        login(mobile);
        JsonObject order = server.store().byId("orders", orderId);
        Intent intent = new Intent(app, OrderDetailsActivity.class).putExtra("orderId", "" + orderId)
                .putExtra("orderState", order.get("orderState").getAsString())
                .putExtra("orderItemId", order.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("orderItemId").getAsString());
        return open(OrderDetailsActivity.class, intent);
    }

    /** Clicks the view and answers the screen it started, checked to be the expected one. */
    private Intent opens(Activity activity, int id, Class<? extends Activity> screen) {
        // Clearing first ensures the intent read after the click is the one this click started,
        // not one left by an earlier step.
        shadowOf(app).clearNextStartedActivities();
        click(activity, id);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static int state(int orderId) {
        return server.store().byId("orders", orderId).get("orderState").getAsInt();
    }

    /** Whether the user finds the order in the tab of "my orders" (a salesman opens it with his own id as MyFragment does). */
    private static boolean inTab(String mobile, int tab, Class<? extends Fragment> fragment, int orderId) {
        // Opens a fresh order list as the given user each time, so the result reflects the store
        // after the latest step.
        OrderActivity orders = openOrders(mobile, SALESMAN.equals(mobile) ? "3" : "");
        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(tab);
        settle();
        return ids(list(orders, fragment)).contains("" + orderId);
    }

    /**
     * The salesman must set a quote before approving. Approving without one shows a toast, and the
     * state stays 1.
     */
    @Test
    public void aCustomOrderGoesFromTheSalesmanThroughEveryRoleToShipped() throws Exception {
        OrderDetailsActivity salesman = details(SALESMAN, 2);
        assertEquals("待业务员审核", text(salesman, R.id.tv_title));
        click(salesman, R.id.btn6);
        assertEquals("请先设置报价", ShadowToast.getTextOfLatestToast());
        assertEquals(1, state(2));

        // The quote screen is started with request code 10010, and its result is checked before
        // being passed back.
        click(salesman, R.id.btn4);
        IntentForResult quote = shadowOf(salesman).getNextStartedActivityForResult();
        assertEquals(10010, quote.requestCode);
        SetMoneyActivity setMoney = open(SetMoneyActivity.class, quote.intent);
        click(setMoney, R.id.btn_ok);
        assertEquals("请输入首付款！", ShadowToast.getTextOfLatestToast());
        type(setMoney, R.id.et_down_payment, "3000");
        type(setMoney, R.id.et_balance_payment, "7000");
        click(setMoney, R.id.btn_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(setMoney).getResultCode());
        // The result is passed back with no data, so the details screen must load the new amounts
        // itself. settle() runs before the checks.
        shadowOf(salesman).receiveResult(quote.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals("¥3000", text(salesman, R.id.tv_sfk));
        // The total is the down payment plus the balance: 3000 + 7000 = 10000.00. The down payment
        // is shown without decimals.
        assertEquals("¥10000.00", text(salesman, R.id.tv_money));
        click(salesman, R.id.btn6);
        assertEquals(2, state(2));
        assertEquals("待抄单", text(salesman, R.id.tv_title));

        // Each hand-over is checked in the next role's tab: copy at index 2, then accounting at
        // index 3, then pending payment at index 4.
        assertTrue(inTab(COPIER, 2, CopyFragment.class, 2));
        click(details(COPIER, 2), R.id.btn_que_ren_chao_dan);
        assertEquals(3, state(2));
        assertTrue(inTab(ACCOUNTANT, 3, AccountingAuditFragment.class, 2));
        click(details(ACCOUNTANT, 2), R.id.btn_kuai_ji_shen_he);
        assertEquals(4, state(2));

        assertTrue(inTab(BUYER2, 4, PendingPaymentFragment.class, 2));
        // The buyer's voucher upload at state 4 moves the order to 5 and marks the pay type as a
        // deposit.
        click(details(BUYER2, 2), R.id.btn4);
        pickPicture();
        assertEquals(5, state(2));
        assertEquals("定金支付", server.store().byId("orders", 2).get("payType").getAsString());
        assertTrue(inTab(SALESMAN, 5, MakePaymentFragment.class, 2));
        // btn7 is the salesman's confirm button. From 5 it moves the order to 10 (balance due),
        // and from 11 it moves it to 7 (final audit).
        click(details(SALESMAN, 2), R.id.btn7);
        assertEquals(10, state(2));
        OrderDetailsActivity buyer = details(BUYER2, 2);
        assertEquals("待付尾款", text(buyer, R.id.tv_title));
        click(buyer, R.id.btn10);
        pickPicture();
        assertEquals(11, state(2));
        click(details(SALESMAN, 2), R.id.btn7);
        assertEquals(7, state(2));
        OrderDetailsActivity accountant = details(ACCOUNTANT, 2);
        assertEquals("会计最终审核", text(accountant, R.id.tv_title));
        click(accountant, R.id.btn_kuai_ji_shen_he);
        assertEquals(8, state(2));
        // At state 8 the order must be in the to-deliver tab at index 6.
        assertTrue(inTab(ACCOUNTANT, 6, ToBeDeliveredFragment.class, 2));

        accountant = details(ACCOUNTANT, 2);
        click(accountant, R.id.btn_fa_huo);
        IntentForResult ship = shadowOf(accountant).getNextStartedActivityForResult();
        FaHuoActivity faHuo = open(FaHuoActivity.class, ship.intent);
        // Shipping needs the waybill picture first. Confirming without it must give a toast.
        click(faHuo, R.id.btn_ok);
        assertEquals("请上传快递单图片！", ShadowToast.getTextOfLatestToast());
        click(faHuo, R.id.btn_front);
        pickPicture();
        type(faHuo, R.id.dan_hao_edit, "DB20240618");
        click(faHuo, R.id.btn_ok);
        // With a picture and a tracking number the order reaches 9, and the number is stored as
        // expressNo.
        assertEquals(9, state(2));
        assertEquals("DB20240618", server.store().byId("orders", 2).get("expressNo").getAsString());
        shadowOf(accountant).receiveResult(ship.intent, shadowOf(faHuo).getResultCode(), shadowOf(faHuo).getResultIntent());
        settle();
        assertEquals("已发货", text(accountant, R.id.tv_title));
        InvoiceAndDetailsActivity bill = open(InvoiceAndDetailsActivity.class, opens(accountant, R.id.btn1, InvoiceAndDetailsActivity.class));
        assertEquals("发货单", text(bill, R.id.tv_title));
        SubsamplingScaleImageView picture = bill.findViewById(R.id.img);
        // Polls for up to five seconds, calling settle() until the waybill image has loaded.
        for (long end = System.currentTimeMillis() + 5000; !picture.hasImage() && System.currentTimeMillis() < end; ) {
            settle();
        }
        assertTrue(picture.hasImage());
        assertTrue(inTab(BUYER2, 7, ShippedFragment.class, 2));
    }

    /**
     * Starts from a fresh order submitted from cart 1 by BUYER1. Face verification is switched off
     * and then on through the users record, to test both credit paths.
     */
    @Test
    public void creditNeedsAVerifiedBuyerAndTheSignedContractGoesToTheSalesman() throws Exception {
        login(BUYER1);
        click(open(SubmitOrderActivity.class, new Intent(app, SubmitOrderActivity.class).putExtra("cartId", "1")
                .putExtra("sysOrderCustomVo", "[]")), R.id.btn_ok);
        JsonObject order = lastOrder();
        int id = order.get("id").getAsInt();
        // The state is set on the object lastOrder returned, and later checks read this same
        // object to see the server's changes.
        order.addProperty("orderState", 4); // the reviews before payment are the first test's path
        JsonObject buyer = server.store().byId("users", 1);
        buyer.addProperty("isVeriFace", 0);
        OrderDetailsActivity details = details(BUYER1, id);
        CreditActivity credit = open(CreditActivity.class, opens(details, R.id.btn_credit, CreditActivity.class));
        click(credit, R.id.btn_ok);
        assertEquals("请输入姓名！", ShadowToast.getTextOfLatestToast());
        type(credit, R.id.et_name, "王建华");
        type(credit, R.id.et_number, "110101199001011234");
        click(credit, R.id.img_front);
        pickPicture();
        click(credit, R.id.img_reverse);
        pickPicture();
        shadowOf(app).clearNextStartedActivities();
        click(credit, R.id.btn_ok);
        // With face verification off, credit fails with a toast. No screen starts, and the order
        // stays at 4.
        assertEquals("认证失败，请重新认证！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(4, state(id));

        buyer.addProperty("isVeriFace", 1);
        // Once verified, the same credit button opens the contract screen, which shows the name
        // entered on the credit screen.
        ContractActivity contract = open(ContractActivity.class, opens(details, R.id.btn_credit, ContractActivity.class));
        assertEquals("王建华", text(contract, R.id.tv_name));
        click(contract, R.id.btn_sign);
        IntentForResult toSign = shadowOf(contract).getNextStartedActivityForResult();
        SignActivity sign = open(SignActivity.class, toSign.intent);
        click(sign, R.id.btn_ok);
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        View pad = sign.findViewById(R.id.signature);
        long now = SystemClock.uptimeMillis();
        // A down, move and up sequence draws a stroke, so the pad is no longer empty when the
        // signature is confirmed.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 90, MotionEvent.ACTION_UP, 120, 80, 0));
        click(sign, R.id.btn_ok);
        // Signing moves the order to 6, stores the uploaded contract URL, sets the credit pay type
        // and updates the details screen's title and btn5 label.
        assertEquals(6, order.get("orderState").getAsInt());
        assertTrue(order.get("hetong").getAsString().contains("/files/upload"));
        assertEquals("信用挂账", order.get("payType").getAsString());
        assertTrue(sign.isFinishing());
        assertEquals("待业务员审核合同", text(details, R.id.tv_title));
        assertEquals("查看合同", text(details, R.id.btn5));

        OrderDetailsActivity salesman = details(SALESMAN, id);
        assertTrue(inTab(SALESMAN, 5, MakePaymentFragment.class, id));
        // From state 6 the salesman's btn7 moves the order to 7.
        click(salesman, R.id.btn7);
        assertEquals(7, state(id));
        LookHeTongActivity look = open(LookHeTongActivity.class, opens(salesman, R.id.btn5, LookHeTongActivity.class));
        WebView page = look.findViewById(R.id.webView);
        // The contract viewer loads the bundled index.html with the contract URL as its query
        // string, and the page reads location.search.
        assertEquals("file:///android_asset/index.html?" + order.get("hetong").getAsString(), shadowOf(page).getLastLoadedUrl());
        assertTrue(new String(look.getAssets().open("index.html").readAllBytes(), "UTF-8").contains("location.search"));
        // The checks require that pages loaded from file URLs are denied file access and universal
        // access.
        assertFalse(page.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(page.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void aPriceEditOnAnOrderWithoutAShippingFeeAddsNoFee() {
        login(BUYER1);
        click(open(SubmitOrderActivity.class, new Intent(app, SubmitOrderActivity.class).putExtra("cartId", "2")
                .putExtra("sysOrderCustomVo", "[]")), R.id.btn_ok);
        JsonObject order = lastOrder();
        // An empty shiftFee must count as no fee, so after the price edit the total is the goods
        // amount alone.
        order.addProperty("shiftFee", "");
        OrderDetailsActivity salesman = details(SALESMAN, order.get("id").getAsInt());
        click(salesman, R.id.btn_edit);
        ((EditText) row((RecyclerView) salesman.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_price)).setText("40.00");
        assertEquals("¥1000.00", text(salesman, R.id.tv_money));
    }

    /**
     * An order number with no stored order must leave the pay screen open when forward and back
     * are clicked.
     */
    @Test
    public void thePayScreenKeepsItsButtonsWhenTheOrderIsNotFound() {
        login(BUYER1);
        PayActivity pay = open(PayActivity.class, new Intent(app, PayActivity.class).putExtra("OrderNo", "XX202406180099"));
        click(pay, R.id.forward);
        click(pay, R.id.back);
        assertFalse(pay.isFinishing());
    }

    /**
     * Order 6 has payment vouchers, so btn5 opens the voucher viewer, whose banner wraps a
     * ViewPager with one page per voucher (two here).
     */
    @Test
    public void remarksVouchersAndThePayScreenOfAnOrder() {
        OrderDetailsActivity details = details(BUYER2, 6);
        assertEquals("查看付款凭证", text(details, R.id.btn5));
        PaymentVoucherActivity vouchers = open(PaymentVoucherActivity.class, opens(details, R.id.btn5, PaymentVoucherActivity.class));
        ViewPager banner = (ViewPager) ((ViewGroup) vouchers.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());

        AddRamekerActivity add = open(AddRamekerActivity.class, opens(details, R.id.add_remaker_btn, AddRamekerActivity.class));
        click(add, R.id.btn_ok);
        // A remark needs text or a picture. Sending an empty one only shows a toast.
        assertEquals("请输入备注内容或上传图片", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_remark, "请加急发货");
        click(add, R.id.btn_ok);
        assertTrue(add.isFinishing());
        // The remark is stored under order_id 6. The details screen, opened again, colours the
        // remark-list button red, and the list shows this one remark.
        assertEquals("请加急发货", server.store().find("remarks", "order_id", 6).get("add_remark").getAsString());
        details = details(BUYER2, 6);
        assertEquals(app.getColor(R.color.red), ((TextView) details.findViewById(R.id.look_remaker_btn)).getCurrentTextColor());
        RemarkListActivity remarks = open(RemarkListActivity.class, opens(details, R.id.look_remaker_btn, RemarkListActivity.class));
        assertEquals(1, ((RecyclerView) remarks.findViewById(R.id.remark_list_recycler)).getAdapter().getItemCount());

        OrderDetailsActivity due = details(BUYER1, 11);
        PayActivity pay = open(PayActivity.class, opens(due, R.id.btn_pay, PayActivity.class));
        // For balance-due order 11 the pay screen shows 17920.00 and lists two payment codes.
        assertEquals("¥17920.00", text(pay, R.id.tv_money));
        assertEquals("微信、支付宝扫一扫，向张伟付款", text(pay, R.id.tv_name));
        assertEquals(2, ((RecyclerView) pay.findViewById(R.id.RecyclerView)).getAdapter().getItemCount());
        // The storage permission is granted first so that saving the code image can go ahead.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(pay, R.id.btn_ok);
        // Polls for up to five seconds until the latest toast starts with the save prefix, then
        // requires the success text.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
                && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片保存"); ) {
            settle();
        }
        assertEquals("图片保存成功！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The salesman edits order 1 while it is under review: a new unit price, a new recipient, then
     * finish. The buyer then cancels the order, which deletes it.
     */
    @Test
    public void theSalesmanEditsAnOrderUnderReviewThenTheBuyerCancelsIt() {
        OrderDetailsActivity salesman = details(SALESMAN, 1);
        click(salesman, R.id.btn_edit);
        assertEquals(View.VISIBLE, salesman.findViewById(R.id.btn_Finish).getVisibility());
        RecyclerView goods = salesman.findViewById(R.id.recycler_view);
        // Laying out the goods list makes row 0's holder exist before its price field is edited.
        goods.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 480, 4000);
        ((EditText) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_price)).setText("20.00");
        // Setting the first row's price to 20.00 updates the total on screen right away, before
        // anything is saved.
        assertEquals("¥3348.00", text(salesman, R.id.tv_money));
        click(salesman, R.id.btn_lladds);
        IntentForResult toAddress = shadowOf(salesman).getNextStartedActivityForResult();
        AddressEditActivity address = open(AddressEditActivity.class, toAddress.intent);
        type(address, R.id.et_recipient, "王建国");
        click(address, R.id.btn_ok);
        shadowOf(salesman).receiveResult(toAddress.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        settle();
        // Finishing saves the recipient and the edited total. The address line shows the name, two
        // spaces, then the mobile number.
        click(salesman, R.id.btn_Finish);
        JsonObject order = server.store().byId("orders", 1);
        assertEquals("王建国", order.get("userName").getAsString());
        assertEquals("3348.00", order.get("realPrice").getAsString());
        assertEquals("王建国  13812345671", text(salesman, R.id.tv_address_name));

        OrderDetailsActivity buyer = details(BUYER1, 1);
        // The buyer does not get the salesman's approve button, btn6.
        assertEquals(View.GONE, buyer.findViewById(R.id.btn6).getVisibility());
        // btn3 cancels the order: it is removed from the store and the details screen finishes.
        click(buyer, R.id.btn3);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().byId("orders", 1));
        assertTrue(buyer.isFinishing());
    }
}
