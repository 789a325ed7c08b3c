package com.tx.xinxinghang.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.WebActivity;
import com.tx.xinxinghang.my.activitys.CollectActivity;
import com.tx.xinxinghang.my.activitys.OrderActivity;
import com.tx.xinxinghang.my.activitys.SalesmanActivity;
import com.tx.xinxinghang.my.activitys.SetupActivity;
import com.tx.xinxinghang.pda.PDAMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 18: the My tab, its counts and its entries by role. */
public class MyFragmentTest extends AppTestSupport {

    private final Application app = ApplicationProvider.getApplicationContext();

    /** Logs the user in, opens the app and taps the My tab; answers the tab's view. */
    private View openMy(String mobile) {
        login(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.item_my);
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no My tab");
    }

    private Intent tap(View my, int id) {
        my.findViewById(id).performClick();
        settle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(View my, int id) {
        return ((TextView) my.findViewById(id)).getText().toString();
    }

    @Test
    public void buyerSeesProfileCountsAndOpensEntries() {
        View my = openMy("13812345671");
        assertEquals("王建华", text(my, R.id.tv_name));
        assertEquals("3", text(my, R.id.tv_collect));
        assertEquals("2", text(my, R.id.tv_Merchant));
        assertEquals(View.VISIBLE, my.findViewById(R.id.btn_merchant).getVisibility());
        assertEquals("商家入住", text(my, R.id.btn_merchant));
        assertEquals(View.GONE, my.findViewById(R.id.rl_salesman).getVisibility());

        Intent about = tap(my, R.id.btn_about);
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("title"));
        assertEquals(server.store().byId("about", 1).get("content").getAsString(), about.getStringExtra("content"));

        Intent orders = tap(my, R.id.btn_Order);
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("", orders.getStringExtra("sysUserId"));
        assertEquals(0, tap(my, R.id.btn_ll_collect).getIntExtra("type", -1));
        assertEquals(1, tap(my, R.id.btn_ll_Merchant).getIntExtra("type", -1));
        assertEquals(CollectActivity.class.getName(), tap(my, R.id.btn_ll_Merchant).getComponent().getClassName());
        assertEquals(PDAMainActivity.class.getName(), tap(my, R.id.btn_library).getComponent().getClassName());

        Intent setup = tap(my, R.id.btn_setup);
        assertEquals(SetupActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals("13812345671", setup.getStringExtra("mobile"));
        assertEquals(1, setup.getIntExtra("news", -1));
    }

    @Test
    public void salesmanSeesHisPendingOrdersAndNoShopEntry() {
        View my = openMy("15012345673");
        assertEquals(View.VISIBLE, my.findViewById(R.id.rl_salesman).getVisibility());
        assertEquals("2个订单待审核", text(my, R.id.tv_salesman));
        assertEquals(View.GONE, my.findViewById(R.id.btn_merchant).getVisibility());

        Intent salesman = tap(my, R.id.rl_salesman);
        assertEquals(SalesmanActivity.class.getName(), salesman.getComponent().getClassName());
        assertEquals("2", salesman.getStringExtra("num"));
        assertEquals("3", tap(my, R.id.btn_Order).getStringExtra("sysUserId"));
    }
}
