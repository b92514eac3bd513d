/*
 * Robolectric tests of the settings screen and the feedback screen it opens, using the same
 * helpers as the other account tests. The update check runs twice: first with no version row
 * added, when it reports the latest version, then with a temporary versions row, when it asks and
 * opens the app store. A finally block removes that row whether or not the steps succeed. The
 * cache, feedback and logout tests each check an effect outside the screen: a deleted file, a
 * saved feedback row, and a cleared user id.
 */
package com.cysato.yuanbao.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.user.activity.FeedBackActivity;
import com.cysato.yuanbao.user.activity.UserSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The settings: check for updates, clear the cache, feedback, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountScreens {

    private static UserSettingActivity open() {
        return Robolectric.buildActivity(UserSettingActivity.class).setup().get();
    }

    @Test
    public void updateCheckSaysLatestOrOffersTheAppStore() {
        UserSettingActivity settings = open();
        click(settings, R.id.tv_setting_update);
        toast(settings.getString(R.string.screen_setting_latest));

        // The delete in the finally block reads the id from this same map, so it relies on insert
        // having put an id into it.
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("version_name", "9.9");
        TestServer.start().store.insert("versions", version);
        AlertDialog ask;
        // Removing the row in finally keeps a failed click or a missing dialog from leaving the
        // version behind for other tests.
        try {
            click(settings, R.id.tv_setting_update);
            ask = alert();
        } finally {
            TestServer.start().store.delete("versions", (String) version.get("id"));
        }
        assertEquals(settings.getString(R.string.UserSettingActivity_tsxbb), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets posted work run after the positive button; the market intent is then read from the
        // application's shadow, not the activity's.
        TestServer.idleFor(0);
        Intent market = shadowOf(settings.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + settings.getPackageName(), market.getDataString());
    }

    @Test
    public void clearCacheEmptiesTheCacheDirectory() throws Exception {
        UserSettingActivity settings = open();
        // A real file in the activity's cache directory; the click must delete it.
        File cached = new File(settings.getCacheDir(), "cached.tmp");
        assertTrue(cached.createNewFile());
        click(settings, R.id.tv_setting_cache);
        toast(settings.getString(R.string.screen_setting_cache_cleared));
        assertFalse(cached.exists());
    }

    @Test
    public void feedbackIsSavedOnTheServer() {
        String uid = (String) user("1").get("id");
        UserSettingActivity settings = open();
        click(settings, R.id.tv_setting_feedback);
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // An empty submit must show an error first, and nothing is saved for it.
        submit(feedback);
        toast(feedback.getString(R.string.FeedBackActivity_yjwk));
        // The user's id is put into the text so the row found afterwards belongs to this run.
        type(feedback, R.id.edit_content, "希望增加夜间模式" + uid);
        submit(feedback);
        toast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
        // The saved row's uid must be the id of the account from user("1").
        assertEquals(uid, rows("feedback", "nr", "希望增加夜间模式" + uid).get(0).get("uid"));
    }

    @Test
    public void logoutForgetsTheUser() {
        // As in the feedback test, user("1") comes before the screen opens; its return value is
        // not needed here.
        user("1");
        UserSettingActivity settings = open();
        click(settings, R.id.bt_setting_logout);
        // The test idles TestServer for 300 before checking that the screen finished with
        // RESULT_OK and AccountHelper has no user id.
        TestServer.idleFor(300);
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertNull(AccountHelper.getUserId());
    }
}
