/*
 * Drives NewsDetailActivity under Robolectric against the local TestServer and shares its page
 * through the WeChat SDK. An article row made by HomeFeedTest becomes a News extra, and the test
 * checks the URL the web view last loaded. share taps the share icon, picks a popup entry and
 * rebuilds a SendMessageToWX.Req from the extras of the intent WeChat was started with, so a
 * caller must run installWeChat first. installWeChat and share are package-visible, and ZoneTest
 * reuses them for OpoDetailActivity.
 */
package com.cysato.yuanbao.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.WebView;
import android.widget.ListView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.news.activity.NewsDetailActivity;
import com.cysato.yuanbao.news.module.News;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reading a home article (NewsDetailActivity, opened by NewsFragment with the row's News) and
 * sharing it to WeChat as a web page: the WeChat SDK builds the request and starts WeChat with it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void articleShowsItsPageAndSharesToAChatAndTheTimeline() {
        Map<String, Object> row = HomeFeedTest.article(HomeFeedTest.HOME, "分享测试文章");
        // The row map is serialised to JSON and parsed back as News, so the extra carries the
        // row's fields under News's own Gson mapping.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("NEWS", new Gson().fromJson(new Gson().toJson(row), News.class));
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.wb_news);
        assertEquals(row.get("url"), shadowOf(web).getLastLoadedUrl());

        // Without this package the share path only toasts and starts nothing, as the second test
        // checks.
        installWeChat();
        // Popup entry 0 is the chat (session) target; entry 1, used below, is the timeline.
        SendMessageToWX.Req chat = share(activity, 0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        assertEquals(row.get("url"), ((WXWebpageObject) chat.message.mediaObject).webpageUrl);
        assertEquals("分享测试文章", chat.message.title);
        assertEquals("分享测试文章的简介", chat.message.description);
        // The thumbnail travels as encoded image bytes; decoding them shows the bitmap was scaled
        // to 80 pixels wide.
        Bitmap thumb = BitmapFactory.decodeByteArray(chat.message.thumbData, 0, chat.message.thumbData.length);
        assertEquals(80, thumb.getWidth());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, share(activity, 1).scene);
    }

    @Test
    public void noArticleOrNoWeChatIsToldToTheUser() {
        // Built with no intent extras at all, the activity has no News, so it finishes during
        // setup and shows a toast.
        NewsDetailActivity none = Robolectric.buildActivity(NewsDetailActivity.class).setup().get();
        assertTrue(none.isFinishing());
        assertEquals(none.getString(R.string.NewsDetailActivity_dxwzd), ShadowToast.getTextOfLatestToast());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("NEWS", new Gson().fromJson("{\"id\":\"x\",\"title\":\"无微信\"}", News.class));
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.iv_title_bar_right).performClick();
        pick(0);
        assertEquals(activity.getString(R.string.wx_setup_remind), ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the share request never left the app.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A WeChat app (the SDK here is told not to check its signature). */
    static void installWeChat() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Only the package name is set, which is enough for the shadow package manager to list the
        // app as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** Taps the share icon, picks an entry of the popup and reads back the request WeChat was started with. */
    static SendMessageToWX.Req share(Activity activity, int entry) {
        activity.findViewById(R.id.iv_title_bar_right).performClick();
        pick(entry);
        // Consumes the next started intent, so two share calls in a row each read their own intent
        // in order.
        Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // fromBundle restores the fields the SDK wrote into the extras, so scene, message and
        // thumbnail can be asserted directly.
        req.fromBundle(wx.getExtras());
        return req;
    }

    private static void pick(int entry) {
        // The share popup is whatever dialog was shown last, so pick must follow the click that
        // opens it.
        Dialog popup = ShadowDialog.getLatestDialog();
        ListView list = popup.findViewById(R.id.lv_popup_list);
        // The row view comes from the adapter so the click handler gets a real item view; position
        // and id are both the entry index.
        list.performItemClick(list.getAdapter().getView(entry, null, list), entry, entry);
    }
}
