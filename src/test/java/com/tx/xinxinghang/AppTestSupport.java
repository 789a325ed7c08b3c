package com.tx.xinxinghang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.tx.xinxinghang.utils.SPUtils;

import org.junit.After;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ShopServer;
import okhttp3.Dispatcher;

/**
 * Test support: the backend replacement started once per test class, the app pointed at it
 * (api.base), a wait for OkHttp and the main looper, and a session stored as the login screen stores it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static ShopServer server;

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
}
