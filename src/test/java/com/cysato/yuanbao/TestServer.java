package com.cysato.yuanbao;

import android.os.Looper;

import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.model.User;

import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.YuanbaoServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once for the test JVM on a free local port and points the app at it
 * (the yuanbao.host setting that ApiHttpClient reads), and waits for replies on the main looper.
 */
public final class TestServer {
    private static YuanbaoServer server;

    private TestServer() {}

    public static synchronized YuanbaoServer start() {
        if (server == null) {
            try {
                server = YuanbaoServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("yuanbao.host", "http://127.0.0.1:" + server.port() + "/");
            // WeChat's two sign-in calls (sns/...) are served by the same stand-in
            System.setProperty("yuanbao.wxhost", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /** Caches the server's user with this id as the logged-in user, as a login does. */
    public static User login(String id) {
        YuanbaoServer s = start();
        User user = User.mapToUser(s.store.userMap(s.store.find("users", id)));
        AccountHelper.login(user);
        return user;
    }

    /** Runs the main looper until the condition holds (replies arrive on AsyncHttpClient's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (true) {
            looper.idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for the server's reply");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Moves the main looper's clock on, running what was posted for that time. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
