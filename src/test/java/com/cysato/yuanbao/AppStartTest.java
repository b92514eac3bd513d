/*
 * Robolectric tests of the app's start, run against a local server. They cover the splash
 * countdown and its ad tap, leaving the splash early, and what MainActivity shows when logged out
 * and logged in. Each test builds activities with Robolectric and waits with TestServer.waitFor
 * until the views reflect the server's replies. It then moves the main looper's clock on with
 * idleFor so timed work runs, and inspects started intents and dialogs through shadows. The texts
 * helper collects the strings of the visible view tree for the assertions and for print.
 */
package com.cysato.yuanbao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.main.MainActivity;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.activity.XieYiActivity;
import com.cysato.yuanbao.user.model.User;
import com.cysato.yuanbao.util.ConsultTypeUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the splash shows the server's ad and caches its dictionaries, counts down and opens
 * MainActivity, whose consult tab lists the server's consults under the dictionary's categories.
 * Run alone (see README) it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * TestServer.start creates the server only on its first call in the JVM; later calls, here and
     * inside tests, return the same instance.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void splashThenMainScreenWithTheServersConsults() {
        // setup drives the activity through create, start and resume, so its server requests are
        // already sent.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TextView countdown = launch.findViewById(R.id.adtextview);
        // Both conditions depend on server replies: the countdown text ends with the seconds
        // suffix, and the cached "help_yzlx" dictionary is non-empty.
        TestServer.waitFor(() -> countdown.getText().toString().endsWith(launch.getString(R.string.RegisterStepOneActivity_miao))
                && !ConsultTypeUtils.getInfo(launch, "help_yzlx").isEmpty());
        print("splash", launch);
        // Moves the looper clock 3100 ms ahead, just over three seconds, so the countdown's posted
        // steps run and the splash starts its next screen.
        TestServer.idleFor(3100);
        // getNextStartedActivity removes the intent it returns, so each call yields the next one
        // in start order.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        // Builds the main screen from the same intent the splash started, so any extras it carries
        // reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Set<Object> consults = new HashSet<>();
        // Gathers the "nr" value of every row in the server's consults table; the wait below ends
        // once any of them is displayed.
        for (Map<String, Object> consult : TestServer.start().store.table("consults")) consults.add(consult.get("nr"));
        TestServer.waitFor(() -> texts(main.getWindow().getDecorView()).stream().anyMatch(consults::contains));
        List<String> shown = texts(main.getWindow().getDecorView());
        print("main", main);
        // Both labels come from the loaded list: the all-categories tab and a category name from
        // the cached dictionary.
        assertTrue(shown.contains(main.getString(R.string.ConsultViewPagerFragment_qb)));
        assertTrue(shown.contains("劳动争议"));
    }

    @Test
    public void tappingTheAdClosesTheSplashAndOpensTheAdsPage() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TextView countdown = launch.findViewById(R.id.adtextview);
        // Waiting for any countdown text makes sure the splash has handled the server's reply
        // before the picture is tapped.
        TestServer.waitFor(() -> countdown.getText().length() > 0);
        launch.findViewById(R.id.launch_activity_picture).performClick();
        Intent ad = shadowOf(launch).getNextStartedActivity();
        assertEquals(XieYiActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("url").endsWith("/files/ad.png"));
        assertEquals("cns", ad.getStringExtra("title"));
        // The tap starts two activities in order, the ad page and then the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        TestServer.idleFor(3100);
        // After the countdown's time has passed, no further intent may exist, so the tap must have
        // stopped the countdown.
        assertNull("the countdown opens no second main screen", shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void leavingTheSplashDuringTheCountdownOpensNothing() {
        ActivityController<LaunchActivity> c = Robolectric.buildActivity(LaunchActivity.class).setup();
        TextView countdown = c.get().findViewById(R.id.adtextview);
        TestServer.waitFor(() -> countdown.getText().length() > 0);
        c.get().onBackPressed();
        // The full lifecycle down to destroy runs before the clock moves, so any pending countdown
        // step fires on a destroyed activity.
        c.pause().stop().destroy();
        TestServer.idleFor(3100);
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void loggedOutStartAsksForConsent() {
        // No login is done in this test before the main screen is built.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The latest dialog must be an AlertDialog, or this cast fails.
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认", consent.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("放弃", consent.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Not cancelable, so back or an outside tap cannot dismiss it without a choice.
        assertFalse(shadowOf(consent).isCancelable());
    }

    @Test
    public void loggedInStartRefreshesTheCachedUserAndOffersANewVersion() {
        Map<String, Object> newer = new HashMap<>();
        newer.put("version_name", "9.9");
        newer.put("has_new_version", "1");
        // The returned row keeps the generated id for the delete in finally, so later tests don't
        // see a newer version.
        Map<String, Object> row = TestServer.start().store.insert("versions", newer);
        try {
            User stale = TestServer.login("00000000000000000000000000000001");
            stale.setNc("旧昵称");
            // Caches a copy of the server's user with a changed nickname; the check after the wait
            // shows the main screen replaced the cache with the server's value.
            AccountHelper.updateUserCache(stale);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Logged in, the first dialog to appear is the update offer built from the versions
            // row inserted above.
            TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            assertEquals("张三", AccountHelper.getUser().getNc());
            AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(main.getString(R.string.UserSettingActivity_ybgx), shadowOf(update).getTitle().toString());
            update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // idleFor(0) runs work the click posted without moving the clock.
            TestServer.idleFor(0);
            // The intent is read from the application's shadow, not the activity's.
            Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("market://details?id=com.cysato", market.getDataString());
        } finally {
            // Removes only the inserted row, by its id, even when an assertion above failed.
            TestServer.start().store.delete("versions", (String) row.get("id"));
        }
    }

    private static void print(String screen, Activity activity) {
        // Joins every visible text of the window with " | " on one line, for reading when the
        // class is run alone.
        System.out.println("== " + screen + ": " + String.join(" | ", texts(activity.getWindow().getDecorView())));
    }

    /**
     * Depth-first walk that returns texts in view-tree order.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Returning before the recursion drops a hidden group's whole subtree, even children that
        // are themselves VISIBLE; INVISIBLE and GONE count alike.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Empty TextViews are skipped, so unfilled labels add no entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }
}
