/*
 * Walks a cold start against the test server from AppTestSupport. It launches the splash screen as
 * the launcher does and agrees in the privacy dialog. It then builds MainActivity from the intent
 * the splash started, because Robolectric only records started intents. After waiting for requests
 * and banner images, it prints the visible texts and writes a PNG of the home screen under
 * target/appstart. It reports only through printed lines and asserts nothing.
 */
package com.tx.xinxinghang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start example (not a test: `mvn -B test -Dtest=AppStart`): the app launched as the launcher does, on the
 * backend replacement; the privacy terms agreed; what the home tab shows printed, and a screenshot written.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        System.out.println("[start] backend replacement at " + server.base());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() runs create, start and resume, and settle() then waits until OkHttp and the
        // looper are quiet.
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        settle();
        // This expects fresh preferences so that the dialog appears; with none shown,
        // getLatestDialog gives null.
        Dialog privacy = ShadowDialog.getLatestDialog();
        System.out.println("[start] privacy dialog: " + texts(privacy.getWindow().getDecorView()));
        privacy.findViewById(R.id.btn_enter).performClick();
        // This moves the main looper's clock two seconds ahead, so tasks the splash posted with a
        // delay inside that span run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        // Fifty rounds of idle plus 20 ms give the image threads about one second of wall time to
        // post their results.
        for (int i = 0; i < 50; i++) { // Glide loads the banner's pictures on its own threads
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View decor = main.getWindow().getDecorView();
        System.out.println("[start] home tab shows: " + texts(decor));

        // The decor's laid-out size follows the screen qualifiers on the class, so the PNG has the
        // size of that emulated screen.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/appstart/home.png");
        // mkdirs creates target/appstart on the first run; the PNG is overwritten on later runs.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot " + png.getAbsolutePath());
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is not VISIBLE drops its whole subtree, since its children are never
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Buttons and EditTexts are TextViews too, so their text is included; empty texts are
        // skipped. For example, a visible "Home" label adds " [Home]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
