package com.tx.xinxinghang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.tx.xinxinghang.utils.SPUtils;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import backend.ShopServer;
import okhttp3.Dispatcher;

/**
 * Test support: the backend replacement started once per test class, the app pointed at it
 * (api.base), a wait for OkHttp and the main looper, a session stored as the login screen stores it, and the
 * small screen helpers the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static ShopServer server;
    protected final Application app = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() {
        server = ShopServer.start(0);
        System.setProperty("api.base", server.base());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("api.base");
        server.stop();
    }

    /** Runs what a test left posted (ButterKnife re-enables its clicks there, for every later test too). */
    @After
    public void runPosted() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until OkHttp has nothing in flight and the looper is idle. */
    protected static void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long deadline = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 10 : 5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in the user of this mobile with a session the server issued, stored as LoginActivity stores it. */
    protected static JsonObject login(String mobile) {
        JsonObject user = server.store().find("users", "mobile", mobile);
        Application app = ApplicationProvider.getApplicationContext();
        SPUtils.put(app, "user_isLogin", true);
        SPUtils.put(app, "auth-cloth-token", server.store().newSession(user));
        SPUtils.put(app, "source-code", user.get("userType").getAsString());
        SPUtils.put(app, "userId", user.get("id").getAsString());
        SPUtils.put(app, "Staff", user.get("staff").getAsString());
        SPUtils.put(app, "iSPrice", user.get("showPrice").getAsInt());
        SPUtils.put(app, "iSUniforms", user.get("anyUniforms").getAsInt());
        SPUtils.put(app, "iSIndustrialchain", user.get("industryChain").getAsInt());
        SPUtils.put(app, "iSContract", user.get("singIn").getAsInt());
        SPUtils.put(app, "nickName", user.get("nickName").getAsString());
        return user;
    }

    /** Builds the screen with this intent (null: none), runs its start and waits for its requests. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** A click, then the looper runs (ButterKnife takes the next click only after its posted re-enable). */
    protected static void click(View view) {
        view.performClick();
        settle();
    }

    /** Clicks the view with this id on the screen, then the looper runs. */
    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** The text of the TextView with this id under the view. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id on the screen. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types the text into the EditText with this id on the screen. */
    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The row at this position of the list, laid out tall enough to bind every row, as a tap reaches it. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the refresh layout up from its list's end, as a user asks for the next page. */
    protected static void pullUp(View refresh) {
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        settle();
    }

    /** The order the server stored last. */
    protected static JsonObject lastOrder() {
        List<JsonObject> orders = server.store().list("orders");
        return orders.get(orders.size() - 1);
    }

    /** Hands a small PNG to the screen's Album callback, as the gallery does after the user picks one. */
    protected static void pickPicture() throws IOException {
        File png = File.createTempFile("picked", ".png");
        png.deleteOnExit();
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        AlbumFile file = new AlbumFile();
        file.setPath(png.getPath());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(file);
        AlbumActivity.sResult.onAction(picked);
        settle();
    }
}
