/*
 * Launches SplashActivity the way the launcher does and checks the privacy consent stored under
 * the isAgree preference. When the preference is unset, a dialog shows. One of its links opens
 * WebActivity with the title of agreement "1", and Enter stores 1 and then starts MainActivity on
 * the Home fragment. When isAgree is already 1, no dialog shows and MainActivity follows. Exit
 * finishes the screen and leaves isAgree at 0. Starts of MainActivity are awaited by advancing the
 * main looper clock two seconds.
 */
package com.tx.xinxinghang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.tx.xinxinghang.home.HomeFragment;
import com.tx.xinxinghang.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Launch and privacy consent. */
public class SplashActivityTest extends AppTestSupport {

    private ActivityController<SplashActivity> launch() {
        // A MAIN/LAUNCHER intent, as a tap on the app icon sends.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        settle();
        return splash;
    }

    @Test
    public void firstLaunchShowsTheTermsAndEnterOpensHome() {
        launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        TextView tips = privacy.findViewById(R.id.tv_privacy_tips);
        ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
        // The second clickable span in the tips text must open the agreement whose identification
        // is "1".
        links[1].onClick(tips);
        settle();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.store().find("agreements", "identification", "1").get("title").getAsString(),
                web.getStringExtra("title"));

        privacy.findViewById(R.id.btn_enter).performClick();
        // Consent is stored as 1 as soon as Enter is tapped.
        assertEquals(1, SPUtils.get(app, "isAgree", 0));
        // The looper clock is advanced two seconds so that any delayed start of MainActivity has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The started intent is opened as a real MainActivity to confirm that Home fills
        // main_content.
        MainActivity home = open(MainActivity.class, main);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof HomeFragment);
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        SPUtils.put(app, "isAgree", 1);
        launch();
        // With consent stored, no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitClosesTheAppWithoutConsent() {
        SplashActivity splash = launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(splash.isFinishing());
        // Exiting must not store consent, so the next launch asks again.
        assertEquals(0, SPUtils.get(app, "isAgree", 0));
    }
}
