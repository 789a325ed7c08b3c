/*
 * Exercises OrderActivity's order list against the server store from the buyer, salesman and
 * accountant roles. It covers the eight tabs, cancelling, uploading a payment voucher, a date
 * range picked in TimeActivity, and a page load that fails. openOrders logs in and opens the list,
 * and list finds a tab's RecyclerView and lays it out so every row is bound. ids then clicks each
 * row and reads the orderId from the details intent it starts. stored builds the expected ids from
 * the store, so the assertions follow the seeded data, not fixed lists. Tests that insert orders
 * remove them again at the end.
 */
package com.tx.xinxinghang.my.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.fragemnts.AllOrderFragment;
import com.tx.xinxinghang.my.fragemnts.CopyFragment;
import com.tx.xinxinghang.my.fragemnts.MakePaymentFragment;
import com.tx.xinxinghang.my.fragemnts.PendingPaymentFragment;
import com.tx.xinxinghang.my.fragemnts.SalespersonAuditFragment;
import com.tx.xinxinghang.my.fragemnts.ShippedFragment;
import com.tx.xinxinghang.my.fragemnts.AccountingAuditFragment;
import com.tx.xinxinghang.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The orders list (OrderActivity's eight tabs, the date range, cancel, a payment voucher). */
public class OrderActivityTest extends AppTestSupport {

    /**
     * Logs in by mobile number and opens the list. A salesman passes his own sysUserId ("3"), and
     * the other roles pass an empty string.
     */
    static OrderActivity openOrders(String mobile, String sysUserId) {
        login(mobile);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), OrderActivity.class).putExtra("userId", "").putExtra("sysUserId", sysUserId);
        OrderActivity activity = open(OrderActivity.class, intent);
        return activity;
    }

    /** The tab's list, laid out tall enough to bind every row. */
    static RecyclerView list(OrderActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                RecyclerView rv = f.getView().findViewById(R.id.RecyclerView);
                // The 480 by 20000 exact size is tall enough for every row in these tests to get a
                // view holder. A row outside the laid-out area would have none, and ids would then
                // fail on a null holder.
                rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 480, 20000);
                return rv;
            }
        }
        // Fails with the tab class as its message when no fragment of that type is attached, for
        // example when the ViewPager has not created that page yet.
        throw new AssertionError(tab);
    }

    /** The order ids of the rows, read from the details screen each row opens. */
    static List<String> ids(RecyclerView rv) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each click must start OrderDetailsActivity, and the ids come back in adapter order.
            // This lets the tests compare whole lists with equals.
            rv.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent details = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
            assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
            ids.add(details.getStringExtra("orderId"));
        }
        return ids;
    }

    /** The orders of the store in these states for the buyer, newest first. */
    private static List<String> stored(String userId, int... states) {
        List<String> ids = new ArrayList<>();
        // The outer loop keeps the store's order of records. A state listed twice in the states
        // argument would add each matching order twice.
        for (JsonObject order : server.store().filter("orders", "userId", userId)) {
            for (int state : states) {
                if (order.get("orderState").getAsInt() == state) {
                    ids.add(order.get("id").getAsString());
                }
            }
        }
        return ids;
    }

    /**
     * Order 11 is the buyer's balance-due order (state 10). Cancelling it is refused, and
     * uploading its voucher moves it to state 11, out of the pending tab and into the tab at index
     * 5.
     */
    @Test
    public void buyerSeesOwnOrdersInTheTabsCannotCancelABalanceDueAndUploadsItsVoucher() throws Exception {
        OrderActivity activity = openOrders("13812345671", "");
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(8, tabs.getTabCount());
        assertEquals("待付款", tabs.getTabAt(4).getText().toString());
        // The all tab must show every state from 1 to 11 for buyer "1". The shipped tab must hold
        // only state 9.
        assertEquals(stored("1", 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11).size(), list(activity, AllOrderFragment.class).getAdapter().getItemCount());
        assertEquals(stored("1", 9), ids(list(activity, ShippedFragment.class)));

        RecyclerView pending = list(activity, PendingPaymentFragment.class);
        // The pending-payment tab holds states 4 and 10.
        assertEquals(stored("1", 4, 10), ids(pending));
        // The first pending row has its action bar hidden. The second row, order 11, shows the bar
        // with the voucher upload label.
        assertEquals(View.GONE, row(pending, 0).findViewById(R.id.ll).getVisibility());
        TextView upload = row(pending, 1).findViewById(R.id.btn_pay);
        assertEquals(View.VISIBLE, row(pending, 1).findViewById(R.id.ll).getVisibility());
        assertEquals("上传付款凭证", upload.getText().toString());

        // The server refuses to cancel in state 10, and the stored state must remain 10.
        click(row(pending, 1).findViewById(R.id.btn_Cancel));
        assertEquals("订单当前状态不能进行此操作", ShadowToast.getTextOfLatestToast());
        assertEquals(10, server.store().byId("orders", 11).get("orderState").getAsInt());

        upload.performClick();
        pickPicture();
        JsonObject order = server.store().byId("orders", 11);
        assertEquals(11, order.get("orderState").getAsInt());
        assertTrue(order.get("payVoucher").getAsString().contains("/files/upload"));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Order 11 is now in state 11, so the recomputed pending ids no longer contain it. The tab
        // at index 5 must show it after the pager switches there.
        assertEquals(stored("1", 4, 10), ids(list(activity, PendingPaymentFragment.class)));
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(5);
        settle();
        assertTrue(ids(list(activity, MakePaymentFragment.class)).contains("11"));
    }

    /**
     * Only the salesman's review tab shows action bars. Cancelling there deletes the order from
     * the store, and the reloaded tab must have exactly one row fewer.
     */
    @Test
    public void salesmanCancelsAnOrderFromTheReviewTabWhereOthersShowNoActions() {
        OrderActivity activity = openOrders("15012345673", "3");
        RecyclerView review = list(activity, SalespersonAuditFragment.class);
        List<String> before = ids(review);
        assertTrue(before.contains("2"));
        int at = before.indexOf("2");
        assertEquals(View.VISIBLE, row(review, at).findViewById(R.id.ll).getVisibility());
        RecyclerView copy = list(activity, CopyFragment.class);
        assertEquals(View.GONE, row(copy, 0).findViewById(R.id.ll).getVisibility());

        click(row(review, at).findViewById(R.id.btn_Cancel));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.store().byId("orders", 2));
        assertFalse(ids(list(activity, SalespersonAuditFragment.class)).contains("2"));
        assertEquals(before.size() - 1, list(activity, SalespersonAuditFragment.class).getAdapter().getItemCount());
    }

    /**
     * The accountant's audit tab (index 3) starts with orders 4 and 8. A date range returned from
     * TimeActivity must narrow it to order 4.
     */
    @Test
    public void aDateRangeFromTimeActivityFiltersTheCurrentTab() {
        OrderActivity activity = openOrders("18612345675", "");
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(3);
        assertEquals(List.of("4", "8"), ids(list(activity, AccountingAuditFragment.class)));

        activity.findViewById(R.id.btn_time).performClick();
        // TimeActivity is started for a result, so the intent is read from the activity's result
        // queue, not from the plain started list.
        Intent toTime = shadowOf(activity).getNextStartedActivityForResult().intent;
        TimeActivity time = Robolectric.buildActivity(TimeActivity.class, toTime).setup().get();
        // Confirming before a start date is picked must only show a toast.
        click(time, R.id.btn_ok);
        assertEquals("请选择开始时间！", ShadowToast.getTextOfLatestToast());
        // The month is passed 1-based: the 5 given here comes back as 05 in the button text.
        pickDate(time, R.id.btn1, 2024, 5, 1);
        pickDate(time, R.id.btn2, 2024, 6, 28);
        assertEquals("2024-05-01", text(time, R.id.btn1));
        time.findViewById(R.id.btn_ok).performClick();
        assertTrue(time.isFinishing());

        // The result is handed back by hand with TimeActivity's own result code and intent, as the
        // system would do when it finishes.
        shadowOf(activity).receiveResult(toTime, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        settle();
        // The date button then shows both dates on two lines.
        assertEquals("2024-05-01\n2024-06-28", text(activity, R.id.btn_time));
        assertEquals(List.of("4"), ids(list(activity, AccountingAuditFragment.class)));
    }

    /**
     * Ten copies of order 1 are inserted so the review tab's first page is full at 10 rows and a
     * second page exists to load.
     */
    @Test
    public void aFailedLoadMoreOfTheReviewTabKeepsItsRowsAndTheNextAsksForTheSamePage() {
        List<Object> added = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            added.add(server.store().insert("orders", server.store().byId("orders", 1).deepCopy()).get("id"));
        }
        OrderActivity activity = openOrders("15012345673", "3");
        assertEquals(10, list(activity, SalespersonAuditFragment.class).getAdapter().getItemCount());
        // Ending the session under the stored auth token makes the next page request fail. The row
        // count must stay at 10.
        server.store().endSession((String) SPUtils.get(app, "auth-cloth-token", ""));
        pullUp((View) list(activity, SalespersonAuditFragment.class).getParent());
        assertEquals(10, list(activity, SalespersonAuditFragment.class).getAdapter().getItemCount());
        login("15012345673");
        // After logging in again, the same pull-up must fetch the missing page. The total then
        // equals every state-1 order in the store, so no page was skipped.
        pullUp((View) list(activity, SalespersonAuditFragment.class).getParent());
        assertEquals(server.store().filter("orders", "orderState", 1).size(), list(activity, SalespersonAuditFragment.class).getAdapter().getItemCount());
        // Removes the inserted copies, so the store holds its earlier orders again once the test
        // ends.
        for (Object id : added) {
            server.store().remove("orders", id);
        }
    }

    /**
     * A copy of order 11 set back to state 10 is added. Before filtering, the buyer's first
     * pending row has no actions. The date range must leave this balance-due copy first, with its
     * upload button.
     */
    @Test
    public void aDateRangeLeavingABalanceDueOrderFirstShowsItsUploadButton() {
        JsonObject due = server.store().byId("orders", 11).deepCopy();
        due.addProperty("orderState", 10);
        server.store().insert("orders", due);
        OrderActivity activity = openOrders("13812345671", "");
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(4);
        settle();
        assertEquals(View.GONE, row(list(activity, PendingPaymentFragment.class), 0).findViewById(R.id.ll).getVisibility());

        activity.findViewById(R.id.btn_time).performClick();
        Intent toTime = shadowOf(activity).getNextStartedActivityForResult().intent;
        TimeActivity time = Robolectric.buildActivity(TimeActivity.class, toTime).setup().get();
        pickDate(time, R.id.btn1, 2024, 3, 1);
        pickDate(time, R.id.btn2, 2024, 4, 30);
        time.findViewById(R.id.btn_ok).performClick();
        shadowOf(activity).receiveResult(toTime, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        settle();
        View first = row(list(activity, PendingPaymentFragment.class), 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll).getVisibility());
        assertEquals("上传付款凭证", text(first, R.id.btn_pay));
        // Removes the inserted copy so the store holds its earlier orders again.
        server.store().remove("orders", due.get("id"));
    }

    /**
     * Sets a date in TimeActivity's picker dialog by walking the dialog's view tree instead of
     * looking up ids.
     */
    private static void pickDate(TimeActivity time, int button, int year, int month, int day) {
        click(time, button);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Child 0 of the dialog content is the picker's root. Its child 1 holds the year, month
        // and day NumberPickers in that order.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup columns = (ViewGroup) root.getChildAt(1);
        int[] values = {year, month, day};
        for (int i = 0; i < 3; i++) {
            ((NumberPicker) columns.getChildAt(i)).setValue(values[i]);
        }
        // The third child of the root's first row is the view clicked to confirm the date.
        click(((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }
}
