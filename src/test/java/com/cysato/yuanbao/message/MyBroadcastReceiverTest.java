/*
 * Robolectric tests of the app's JPush receiver, driven by broadcasts that push() builds and sends
 * to the application. An opened notification whose extras are a JSON object with a url must start
 * MainActivity as a new task, with that url as the "url" extra. Three cases must start nothing:
 * extras that are not JSON, no extras at all, and a received rather than opened notification.
 */
package com.cysato.yuanbao.message;

import android.app.Application;
import android.content.Intent;

import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes delivered as JPush broadcasts to the manifest's receiver: an opened notification starts
 * MainActivity with the url of its extras.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBroadcastReceiverTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void openedNotificationStartsMainWithItsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"url\":\"http://example.com/news/1.html\"}"));
        // Sent broadcasts are delivered through the main looper under Robolectric, so the test
        // idles before it reads the started activity.
        TestServer.idleFor(0);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://example.com/news/1.html", next.getStringExtra("url"));
        // The receiver starts the activity from a non-activity context, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openedNotificationWithoutJsonExtrasOrAReceivedOneStartsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "not json"));
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, null));
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"url\":\"http://example.com/news/1.html\"}"));
        // All three broadcasts are sent before a single idle. Since any started activity would be
        // queued, one assertNull covers every case.
        TestServer.idleFor(0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Builds an intent scoped to the app's package, with the package name as its category plus a
     * title and an alert. EXTRA_EXTRA is put only when extras is non-null, so passing null models
     * a push that carries no extras.
     */
    private static Intent push(String action, String extras) {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(action).setPackage(app.getPackageName()).addCategory(app.getPackageName());
        push.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "通知");
        push.putExtra(JPushInterface.EXTRA_ALERT, "有新的消息");
        if (extras != null) push.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        return push;
    }
}
