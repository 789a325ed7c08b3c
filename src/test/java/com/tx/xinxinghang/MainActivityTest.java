/*
 * Builds MainActivity with Robolectric controllers against the test server and checks which
 * fragment is visible and which bottom item is selected. It covers a tab tap that needs a login, a
 * cart event, a lifecycle restart and the cart badge. shown() takes the first fragment that is not
 * hidden as the current tab. Login screens are built from the intent the tab tap started, so their
 * buttons can be driven. Each test destroys its controllers, and the first test also checks that
 * destroyed screens are no longer registered with EventBus.
 */
package com.tx.xinxinghang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.tx.xinxinghang.home.HomeFragment;
import com.tx.xinxinghang.home.beans.EventBusMessageSort;
import com.tx.xinxinghang.login.LoginActivity;
import com.tx.xinxinghang.my.MyFragment;
import com.tx.xinxinghang.my.activitys.PerforManceActivity;
import com.tx.xinxinghang.shopping.ShoppingFragment;
import com.tx.xinxinghang.sort.SortFragment;
import com.tx.xinxinghang.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main tabs, the login gate of Cart and My, the cart badge, the page-view counter. */
public class MainActivityTest extends AppTestSupport {

    /**
     * Returns the first non-hidden fragment, or null when all are hidden. This relies on tabs
     * being switched by hiding and showing fragments.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static int selected(MainActivity main) {
        return ((BottomNavigationView) main.findViewById(R.id.bottom_view)).getSelectedItemId();
    }

    /** Taps a tab while logged out and opens the login screen it starts. */
    private ActivityController<LoginActivity> loginFrom(MainActivity main, int item) {
        // Logged out, so the tap must start LoginActivity instead of switching tabs. The intent is
        // popped and built into a real screen.
        click(main, item);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, login).setup();
    }

    @Test
    public void myTabWhileLoggedOutLogsInThenShowsMy() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        settle();
        ActivityController<LoginActivity> loginController = loginFrom(main, R.id.item_my);
        LoginActivity login = loginController.get();
        // The login intent carries the "home" marker, and the stored userType reads 3 at this
        // point instead of its default 0.
        assertEquals("home", login.getIntent().getStringExtra("home"));
        assertEquals(3, SPUtils.get(app, "userType", 0));

        type(login, R.id.et_phone, "13812345671");
        // Asks the server for a code, then types back the code the server stored for this number.
        click(login, R.id.btn_code);
        type(login, R.id.et_code, server.store().lastCode("13812345671"));
        click(login, R.id.btn_cb);
        click(login, R.id.btn_ok);
        assertTrue(login.isFinishing());
        // After the login finishes, MainActivity has moved on to the My tab that was tapped.
        assertTrue(shown(main) instanceof MyFragment);
        assertEquals(R.id.item_my, selected(main));
        // Destroying both screens must unregister them from EventBus. Otherwise a later login
        // event would reach screens that are already closed.
        loginController.destroy();
        controller.destroy();
        assertFalse("a later login reaches closed screens",
                EventBus.getDefault().isRegistered(login) || EventBus.getDefault().isRegistered(main));
    }

    @Test
    public void closingTheLoginScreenReturnsToTheTabBefore() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        settle();
        // Moves to Sort first, so closing the login screen has a previous tab other than Home to
        // return to.
        click(main, R.id.item_sort);
        ActivityController<LoginActivity> loginController = loginFrom(main, R.id.item_shopping);
        click(loginController.get(), R.id.btn_close);
        assertTrue(shown(main) instanceof SortFragment);
        assertEquals(R.id.item_sort, selected(main));
        loginController.destroy();
        controller.destroy();
    }

    @Test
    public void aCartEventWhileLoggedOutOpensTheLoginScreenOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        EventBusMessageSort cart = new EventBusMessageSort();
        cart.type = 2;
        EventBus.getDefault().post(cart);
        settle();
        int logins = 0;
        // Drains every intent started since setup, not just the latest one.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            logins += LoginActivity.class.getName().equals(started.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, logins);
        controller.destroy();
    }

    @Test
    public void theSortTabAskedForAtStartKeepsTheTabTheUserChoseAfterwards() {
        login("15012345673");
        // The btn_potgoods button of PerforManceActivity starts MainActivity with an intent asking
        // for the Sort tab. That intent is reused below to build MainActivity.
        click(Robolectric.buildActivity(PerforManceActivity.class).setup().get().findViewById(R.id.btn_potgoods));
        Intent sort = shadowOf(app).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, sort).setup();
        MainActivity main = controller.get();
        settle();
        assertTrue(shown(main) instanceof SortFragment);
        click(main, R.id.item_home);
        // A full stop-and-restart pass must not reapply the Sort request from the start intent
        // over the user's later choice of Home.
        controller.pause().stop().restart().start().resume();
        settle();
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(R.id.item_home, selected(main));
        controller.destroy();
    }

    @Test
    public void cartBadgeShowsTheUsersCountAndThePageViewIsCounted() {
        JsonObject user = login("13912345672");
        // Read before MainActivity is built, so building it must add exactly one page view.
        int views = server.store().pageViews;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        settle();
        assertEquals(views + 1, server.store().pageViews);
        TextView badge = main.findViewById(R.id.tv_msg_count);
        // The badge is hidden at first.
        assertEquals(View.GONE, badge.getVisibility());

        // Copies an existing cart row and gives it to this user, so the user's cart count in the
        // store grows.
        JsonObject cart = server.store().list("carts").get(0).deepCopy();
        cart.add("userId", user.get("id"));
        server.store().insert("carts", cart);
        EventBusMessageSort refresh = new EventBusMessageSort();
        // Event type 8 makes MainActivity fetch the count again.
        refresh.type = 8;
        EventBus.getDefault().post(refresh);
        settle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge text must equal the number of cart rows the store holds for this user.
        assertEquals(String.valueOf(server.store().filter("carts", "userId", user.get("id")).size()), badge.getText().toString());
        click(main, R.id.item_shopping);
        assertTrue(shown(main) instanceof ShoppingFragment);
        controller.destroy();
    }
}
