/*
 * Opens MainActivity on its Home tab and checks the banner, the entry buttons and the service
 * dialog. open(int) clicks an entry and pops the intent it started. When logged out, the message
 * and customize entries lead to LoginActivity (message with the "home" marker). When logged in,
 * they open MasgActivity and CustoMizeActivity. The spot goods entry switches to the Sort tab
 * instead of starting a screen. The service dialog lists the store's contacts, and tapping a row's
 * call view starts ACTION_CALL with a tel: number.
 */
package com.tx.xinxinghang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.activitys.CustoMizeActivity;
import com.tx.xinxinghang.home.activitys.FastActivity;
import com.tx.xinxinghang.home.activitys.MasgActivity;
import com.tx.xinxinghang.home.activitys.MerchantActivity;
import com.tx.xinxinghang.home.activitys.SampLeclothesActivity;
import com.tx.xinxinghang.login.LoginActivity;
import com.tx.xinxinghang.sort.SortFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The home page, its banner and its entries. */
public class HomeFragmentTest extends AppTestSupport {

    /**
     * Set by each test before open(int) is used, because the entries are clicked on this screen.
     */
    private MainActivity main;

    @Test
    public void bannerShowsTheEntryPicturesAndEachEntryOpensItsScreen() {
        main = open(MainActivity.class, null);
        // The banner's first child is its ViewPager, which is expected to have six pages.
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(6, pages.getAdapter().getCount());
        ImageView first = (ImageView) pages.getChildAt(0);
        // Pictures load asynchronously, so the looper is idled with 20 ms sleeps up to 200 times,
        // about four seconds, until the first page has a drawable.
        for (int i = 0; i < 200 && first.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertNotNull(first.getDrawable());

        assertEquals(FastActivity.class.getName(), open(R.id.img_fast).getComponent().getClassName());
        assertEquals(MerchantActivity.class.getName(), open(R.id.img_uniforms).getComponent().getClassName());
        assertEquals(SampLeclothesActivity.class.getName(), open(R.id.img_sampleclothes).getComponent().getClassName());
        Intent login = open(R.id.img_msg);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("home", login.getStringExtra("home"));
        assertEquals(LoginActivity.class.getName(), open(R.id.img_customize).getComponent().getClassName());

        // This entry starts no screen. The last non-hidden fragment is taken as the visible tab
        // and must be Sort.
        click(main, R.id.img_spotgoods);
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            shown = f.isHidden() ? shown : f;
        }
        assertTrue(shown instanceof SortFragment);
    }

    @Test
    public void loggedInMessagesAndCustomOrderOpenAndServiceCalls() {
        login("13812345671");
        main = open(MainActivity.class, null);
        assertEquals(MasgActivity.class.getName(), open(R.id.img_msg).getComponent().getClassName());
        assertEquals(CustoMizeActivity.class.getName(), open(R.id.img_customize).getComponent().getClassName());

        click(main, R.id.img_service);
        Dialog service = ShadowDialog.getLatestDialog();
        RecyclerView contacts = service.findViewById(R.id.RecyclerView);
        assertEquals(server.store().list("contacts").size(), contacts.getAdapter().getItemCount());
        // The call permission is granted before the tap.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Measuring and laying out the list makes it create its rows, so getChildAt(0) is the
        // first contact's row.
        contacts.measure(0, 0);
        contacts.layout(0, 0, 1000, 2000);
        contacts.getChildAt(0).findViewById(R.id.tv_cp).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13812340000", call.getDataString());
    }

    private Intent open(int entry) {
        click(main, entry);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * A fixed 20 ms pause between looper passes. An interruption fails the test through an
     * AssertionError.
     */
    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
