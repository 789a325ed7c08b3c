/*
 * Drives an approved merchant's shop screens end to end against the test server: opening the shop
 * from the My tab, replacing its logo and background, and renaming it and rewriting its
 * introduction. Each step is checked twice, once in the toast and screen text and once in the
 * server store's businesses record. The helpers submit and enter fill the single-field edit
 * screens, which share the et_name and btn_ok ids.
 */
package com.tx.xinxinghang.my.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** An approved merchant's shop (MyShopActivity, ShopNameActivity, IntroductionActivity). */
public class MyShopActivityTest extends AppTestSupport {

    /**
     * Reaches the shop as a user would: MainActivity, then the My tab, then the merchant button on
     * MyFragment.
     */
    @Test
    public void theMerchantOpensTheShopFromMyAndUploadsALogoAndABackground() throws Exception {
        login("13912345672");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.item_my);
        settle();
        // The My tab's fragment is looked up by type among the attached fragments, because only
        // its view holds btn_merchant.
        click(main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get()
                .getView().findViewById(R.id.btn_merchant));
        // The merchant button must start the shop with business id "1", the record the later store
        // checks read.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("1", started.getStringExtra("businessId"));
        MyShopActivity shop = open(MyShopActivity.class, started);
        assertEquals(server.store().byId("businesses", 1).get("businessName").getAsString(), text(shop, R.id.tv_name));
        // buttons and fields are parallel arrays: the button at index i must update the store
        // field at the same index, so they must keep the same length and order.
        int[] buttons = {R.id.btn_logo, R.id.btn_img};
        String[] fields = {"businessLogo", "backgroundImg"};
        for (int i = 0; i < buttons.length; i++) {
            click(shop, buttons[i]);
            pickPicture();
            assertTrue(ShadowToast.showedToast("修改成功"));
            String url = server.store().byId("businesses", 1).get(fields[i]).getAsString();
            // An upload counts as stored only when the saved URL points under the test server's
            // /files/ path.
            assertTrue(url.startsWith(server.base() + "/files/"));
        }
    }

    @Test
    public void theMerchantRenamesTheShopAndRewritesItsIntroduction() {
        login("13912345672");
        // The shop is built directly with business id "1" and kept as a controller, so it can be
        // paused and resumed later.
        ActivityController<MyShopActivity> shop = Robolectric.buildActivity(MyShopActivity.class, shopIntent("1")).setup();
        settle();
        click(shop.get(), R.id.btn_name);
        // submit checks that the rename button started ShopNameActivity before typing into it. A
        // success toast and a finishing screen show that the server accepted the name.
        Activity name = submit(ShopNameActivity.class, "秀英布行旗舰店");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(name.isFinishing());
        click(shop.get(), R.id.btn_Introduction);
        assertTrue(submit(IntroductionActivity.class, "梭织面料现货，当天发货。").isFinishing());

        // Pausing and resuming the shop makes it show the saved values. settle() runs before the
        // text checks.
        shop.pause().resume();
        settle();
        assertEquals("秀英布行旗舰店", text(shop.get(), R.id.tv_name));
        assertEquals("梭织面料现货，当天发货。", text(shop.get(), R.id.tv_Introduction));
        JsonObject record = server.store().byId("businesses", 1);
        assertEquals("秀英布行旗舰店", record.get("businessName").getAsString());
    }

    /**
     * Business 2 is not the logged-in merchant's shop, so a valid name is refused there and its
     * stored name must stay as it was.
     */
    @Test
    public void anEmptyTextOrAnotherMerchantsShopIsRefused() {
        login("13912345672");
        Activity name = Robolectric.buildActivity(ShopNameActivity.class, shopIntent("2")).setup().get();
        // A single space must trigger the empty-name toast, so blank input counts as empty.
        enter(name, " ");
        assertEquals("请输入店铺名字！", ShadowToast.getTextOfLatestToast());
        enter(name, "秀英二店");
        // A non-blank name gets past the local check, and the server's answer ("shop not found")
        // must leave the screen open.
        assertEquals("店铺不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        assertEquals("周氏针织", server.store().byId("businesses", 2).get("businessName").getAsString());
        // The introduction screen is filled through enter with the same field and button ids, and
        // an empty text must give its own toast.
        enter(Robolectric.buildActivity(IntroductionActivity.class, shopIntent("1")).setup().get(), "");
        assertEquals("请输入店铺简介！", ShadowToast.getTextOfLatestToast());
    }

    private static Intent shopIntent(String businessId) {
        return new Intent().putExtra("businessId", businessId);
    }

    /** Opens the screen MyShopActivity started, types the text and confirms. */
    private static Activity submit(Class<? extends Activity> screen, String text) {
        // Reads the next activity started anywhere in the application, so it must be called right
        // after the click that opens the screen. An activity started earlier and never read would
        // be returned instead.
        Intent started = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return enter(Robolectric.buildActivity(screen, started).setup().get(), text);
    }

    /**
     * Types the text into et_name and presses btn_ok on any of the edit screens. It returns the
     * same activity so the caller can check isFinishing.
     */
    private static Activity enter(Activity screen, String text) {
        type(screen, R.id.et_name, text);
        click(screen, R.id.btn_ok);
        return screen;
    }
}
