/*
 * Checks MyFragment for three roles: a buyer, a salesman and shop owners in different review
 * states. For each role it checks the labels, counts and visibility, and the intents each entry
 * starts. openMy logs in and builds a fresh MainActivity, storing it in main. tap returns the next
 * intent started on the application, or null when a tap starts nothing. callFirstContact fakes the
 * platform's permission request and answer, and it relies on main having been set by openMy.
 */
package com.tx.xinxinghang.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.WebActivity;
import com.tx.xinxinghang.my.activitys.CollectActivity;
import com.tx.xinxinghang.my.activitys.MerchantCheckInActivity;
import com.tx.xinxinghang.my.activitys.MyShopActivity;
import com.tx.xinxinghang.my.activitys.OrderActivity;
import com.tx.xinxinghang.my.activitys.SalesmanActivity;
import com.tx.xinxinghang.my.activitys.SetupActivity;
import com.tx.xinxinghang.pda.PDAMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The My tab, its counts and its entries by role. */
public class MyFragmentTest extends AppTestSupport {

    /**
     * These are the extra keys under which the platform's permission request intent carries the
     * asked permissions and the granted results. They are read from the request and written into
     * the faked answer.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    /**
     * Set by the latest openMy; callFirstContact delivers the permission result to this activity,
     * so openMy must run first.
     */
    private MainActivity main;

    /** Logs the user in, opens the app and taps the My tab; answers the tab's view. */
    private View openMy(String mobile) {
        login(mobile);
        // The user is logged in before the activity is built, so the My tab loads that user's
        // data.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.item_my);
        settle();
        // Only the My tab's fragment is wanted. If it never attached, the test fails with an
        // AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no My tab");
    }

    private Intent tap(View my, int id) {
        // The click goes through the inherited click helper and not performClick, so that helper's
        // handling applies here too.
        click(my.findViewById(id));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void buyerSeesProfileCountsAndOpensEntries() {
        // 13812345671 is a buyer with no shop and no salesman role.
        View my = openMy("13812345671");
        assertEquals("王建华", text(my, R.id.tv_name));
        assertEquals("3", text(my, R.id.tv_collect));
        assertEquals("2", text(my, R.id.tv_Merchant));
        // With no shop, the entry invites the user to apply (商家入住) instead of opening a shop.
        assertEquals(View.VISIBLE, my.findViewById(R.id.btn_merchant).getVisibility());
        assertEquals("商家入住", text(my, R.id.btn_merchant));
        assertEquals(View.GONE, my.findViewById(R.id.rl_salesman).getVisibility());

        Intent about = tap(my, R.id.btn_about);
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("title"));
        // The about text is passed through from the server's about row 1, not from a resource.
        assertEquals(server.store().byId("about", 1).get("content").getAsString(), about.getStringExtra("content"));

        Intent orders = tap(my, R.id.btn_Order);
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        // For a buyer the order entry passes an empty sysUserId; for the salesman it passes his
        // own id, "3".
        assertEquals("", orders.getStringExtra("sysUserId"));
        // Both collection entries open CollectActivity. Type 0 lists goods and type 1 lists shops.
        assertEquals(0, tap(my, R.id.btn_ll_collect).getIntExtra("type", -1));
        Intent shops = tap(my, R.id.btn_ll_Merchant);
        assertEquals(CollectActivity.class.getName(), shops.getComponent().getClassName());
        assertEquals(1, shops.getIntExtra("type", -1));
        assertEquals(PDAMainActivity.class.getName(), tap(my, R.id.btn_library).getComponent().getClassName());

        tap(my, R.id.btn_user);
        // For a buyer, the invite dialog hides its code row.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_code).getVisibility());

        Intent setup = tap(my, R.id.btn_setup);
        assertEquals(SetupActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals("13812345671", setup.getStringExtra("mobile"));
        assertEquals(1, setup.getIntExtra("news", -1));
    }

    @Test
    public void salesmanSeesHisPendingOrdersAndNoShopEntry() {
        // The salesman sees his pending-orders row instead of a shop entry.
        View my = openMy("15012345673");
        assertEquals(View.VISIBLE, my.findViewById(R.id.rl_salesman).getVisibility());
        assertEquals("2个订单待审核", text(my, R.id.tv_salesman));
        assertEquals(View.GONE, my.findViewById(R.id.btn_merchant).getVisibility());

        Intent salesman = tap(my, R.id.rl_salesman);
        assertEquals(SalesmanActivity.class.getName(), salesman.getComponent().getClassName());
        // The pending count in the label, 2, is also passed to SalesmanActivity as the string
        // extra num.
        assertEquals("2", salesman.getStringExtra("num"));
        assertEquals("3", tap(my, R.id.btn_Order).getStringExtra("sysUserId"));
        tap(my, R.id.tv_user);
        assertEquals("邀请码：ZW8K3Q", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_code)).getText().toString());
    }

    @Test
    public void merchantEntryFollowsTheShopsReviewState() {
        // 13912345672 owns an approved shop, id 1, so the entry reads 我的店铺 and opens
        // MyShopActivity.
        View owner = openMy("13912345672");
        assertEquals("我的店铺", text(owner, R.id.btn_merchant));
        Intent shop = tap(owner, R.id.btn_merchant);
        assertEquals(MyShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("businessId"));

        // 13512345678 has a shop still under review, so tapping starts nothing and only shows a
        // toast. Each openMy builds a new MainActivity after a new login.
        assertNull(tap(openMy("13512345678"), R.id.btn_merchant));
        assertEquals("正在审核中", ShadowToast.getTextOfLatestToast());

        // The buyer without a shop is sent to the application screen.
        assertEquals(MerchantCheckInActivity.class.getName(), tap(openMy("13812345671"), R.id.btn_merchant).getComponent().getClassName());
    }

    @Test
    public void customerServiceCallsAPhoneOnceAllowedOrCopiesAnAccount() {
        View my = openMy("13812345671");
        // A refusal shows a toast and places no call.
        callFirstContact(my, PackageManager.PERMISSION_DENIED);
        assertEquals("您拒绝了权限的申请,无法使用！", ShadowToast.getTextOfLatestToast());
        // The permission request intent was already taken in callFirstContact, so null here means
        // no call was started.
        assertNull(shadowOf(app).getNextStartedActivity());
        callFirstContact(my, PackageManager.PERMISSION_GRANTED);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13812340000", call.getDataString());

        tap(my, R.id.btn_customerservice);
        // Row 1 of the dialog copies an account name instead of calling.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.RecyclerView), 1).findViewById(R.id.tv_cp).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kq_fabric_kf", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the phone row of the customer service dialog and answers the permission question. */
    private void callFirstContact(View my, int answer) {
        // The dialog is reopened on every call, so each answer is tested from the same starting
        // state.
        tap(my, R.id.btn_customerservice);
        RecyclerView contacts = ShadowDialog.getLatestDialog().findViewById(R.id.RecyclerView);
        // There are three contacts; row 0 is the phone contact that asks for CALL_PHONE.
        assertEquals(3, contacts.getAdapter().getItemCount());
        row(contacts, 0).findViewById(R.id.tv_cp).performClick();
        // Robolectric records the permission request as a started activity whose NAMES extra lists
        // the asked permissions.
        Intent question = shadowOf(app).getNextStartedActivity();
        assertEquals(Manifest.permission.CALL_PHONE, question.getStringArrayExtra(NAMES)[0]);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // Granting on the app's shadow as well keeps any later permission check in line with
            // the answer delivered below.
            shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        }
        // The answer goes to main, the activity that asked, just as the framework returns a
        // permission result.
        shadowOf(main).receiveResult(question, Activity.RESULT_OK, new Intent()
                .putExtra(NAMES, question.getStringArrayExtra(NAMES)).putExtra(RESULTS, new int[]{answer}));
        settle();
    }
}
