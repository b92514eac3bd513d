/*
 * Exercises the zone screens against the local TestServer. zone drives one zone end to end: it
 * taps the zone's entry on ZwztcListActivity, checks the intent for the zone's main screen, and
 * keeps tapping the intro button until the intent carries the intro article's URL as read from the
 * server store. It then opens that intro in OpoDetailActivity and checks that every section button
 * starts OpoListActivity with its own Function_Type. The other tests cover a section list that
 * opens and shares one article, a detail screen refused without its "OPO" extra, and a zone whose
 * intro article the server lacks.
 */
package com.cysato.yuanbao.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.jngonghui.activity.JiNanGongHuiMainActivity;
import com.cysato.yuanbao.opo.activity.OpoDetailActivity;
import com.cysato.yuanbao.opo.activity.OpoListActivity;
import com.cysato.yuanbao.opo.activity.OpoMainActivity;
import com.cysato.yuanbao.opo.module.Opo;
import com.cysato.yuanbao.zwztc.activity.ZwztcListActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The special zones (ZwztcListActivity, opened by the home page's shortcut): each zone screen
 * fetches its intro article for its intro button and opens the article list of each section;
 * a list (OpoListActivity/OpoListFragment) shows its category's articles and opens one in
 * OpoDetailActivity, which shares it to WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoneTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void onePlusOneZoneOpensItsIntroAndItsLists() {
        // The list buttons and list types are parallel arrays: the button at index i must start a
        // list whose type is at index i.
        zone(R.id.oneplusone_layout, OpoMainActivity.class, "f9f5071e26d04500a79d5c0a7590f8fd",
                R.id.opo_xmjs_image, "xmjs", R.string.opo_xmjs_title,
                new int[]{R.id.opo_xmdt_image, R.id.opo_zcwj_image, R.id.opo_dxal_image, R.id.opo_zyzfc_image, R.id.opo_zqtx_image},
                new String[]{"xmdt", "zcwj", "dxal", "zyzfc", "zqtx"});
    }

    @Test
    public void unionZoneOpensItsIntroAndItsLists() {
        zone(R.id.gonghui_layout, JiNanGongHuiMainActivity.class, "28e98e303502466ea4f33fa921a67672",
                R.id.jngh_szjj_image, "szjj", R.string.jngh_main_activity_szjj,
                new int[]{R.id.jngh_ldcy_image, R.id.jngh_xwsd_image, R.id.jngh_lmxj_image, R.id.jngh_llyj_image, R.id.jngh_zcfg_image},
                new String[]{"ldcy", "xwsd", "lmxj", "llyj", "zcfg"});
    }

    @Test
    public void zoneListShowsItsCategorysArticlesAndOneIsShared() {
        // Adds an article to this category on the server; the llyj list is expected to show it.
        Map<String, Object> row = HomeFeedTest.article("a968685ea46d40f1ba675ec113595c11", "理论研究测试文章");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpoListActivity.class).putExtra("Function_Type", "llyj");
        OpoListActivity list = Robolectric.buildActivity(OpoListActivity.class, intent).setup().get();
        View root = list.getWindow().getDecorView();
        // With Function_Type llyj, the title bar is expected to read the union zone's
        // jngh_main_activity_llyj string.
        assertEquals(list.getString(R.string.jngh_main_activity_llyj), title(list));
        // Rows arrive asynchronously, so the test polls for the article's title view before
        // clicking it.
        TestServer.waitFor(() -> HomeFeedTest.find(root, "理论研究测试文章") != null);

        HomeFeedTest.find(root, "理论研究测试文章").performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(OpoDetailActivity.class.getName(), open.getComponent().getClassName());
        // The list forwards its own type and passes the tapped article as the serializable "OPO"
        // extra; the detail screen is then built from this same intent.
        assertEquals("llyj", open.getStringExtra("Function_Type"));
        assertEquals("理论研究测试文章", ((Opo) open.getSerializableExtra("OPO")).getTitle());

        OpoDetailActivity detail = Robolectric.buildActivity(OpoDetailActivity.class, open).setup().get();
        assertEquals(row.get("url"), shadowOf((WebView) detail.findViewById(R.id.wb_news)).getLastLoadedUrl());
        NewsDetailTest.installWeChat();
        // Entry 1 of the share popup targets the timeline; the message keeps the article's URL and
        // uses its summary as the description.
        SendMessageToWX.Req req = NewsDetailTest.share(detail, 1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(row.get("url"), ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("理论研究测试文章的简介", req.message.description);
    }

    @Test
    public void zoneArticleWithoutItsArticleIsRefused() {
        // The intent carries a type and an article URL but not the "OPO" extra that the list
        // passes, so the detail screen gets no article object.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpoDetailActivity.class)
                .putExtra("Function_Type", "zcwj").putExtra("aritcle_url", "http://www.legalaid.example/a");
        OpoDetailActivity detail = Robolectric.buildActivity(OpoDetailActivity.class, intent).setup().get();
        // The activity finishes during setup and toasts object_not_found instead of showing a
        // page.
        assertTrue(detail.isFinishing());
        assertEquals(detail.getString(R.string.object_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zoneWhoseIntroArticleIsGoneStillOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpoMainActivity.class).putExtra("aritcle_id", "gone");
        OpoMainActivity zone = Robolectric.buildActivity(OpoMainActivity.class, intent).setup().get();
        // the server has no such article, so its reply carries no entry
        long settled = System.currentTimeMillis() + 500;
        TestServer.waitFor(() -> System.currentTimeMillis() > settled);
        HomeFeedTest.click(zone.getWindow().getDecorView(), R.id.opo_xmjs_image);
        // With no intro article, the button still starts a screen, but its "aritcle_url" is empty.
        assertEquals("", shadowOf(zone).getNextStartedActivity().getStringExtra("aritcle_url"));
    }

    private static void zone(int entry, Class<? extends Activity> main, String introId, int introButton, String introType,
                             int introTitle, int[] listButtons, String[] listTypes) {
        // The zones screen is built with no extras; each of its entries starts one zone's main
        // screen.
        ZwztcListActivity zones = Robolectric.buildActivity(ZwztcListActivity.class).setup().get();
        HomeFeedTest.click(zones.getWindow().getDecorView(), entry);
        Intent intent = shadowOf(zones).getNextStartedActivity();
        assertEquals(main.getName(), intent.getComponent().getClassName());
        // introId must be a row in the server's articles table, because its url is read from the
        // store below.
        assertEquals(introId, intent.getStringExtra("aritcle_id"));

        Activity zone = Robolectric.buildActivity(main, intent).setup().get();
        View root = zone.getWindow().getDecorView();
        // Read straight from the server's store so the expected URL is exactly what the server
        // will answer with.
        String introUrl = (String) TestServer.start().store.find("articles", introId).get("url");
        // the intro button passes the intro article's address once the server's reply is in
        Intent[] intro = new Intent[1];
        // Each attempt clicks again and takes the newest started intent, so intents from earlier
        // clicks are used up here and are never seen by the list-button loop.
        TestServer.waitFor(() -> {
            HomeFeedTest.click(root, introButton);
            intro[0] = shadowOf(zone).getNextStartedActivity();
            return introUrl.equals(intro[0].getStringExtra("aritcle_url"));
        });
        assertEquals(introType, intro[0].getStringExtra("Function_Type"));
        // The intro opens the same OpoDetailActivity that list rows open; here its title must be
        // introTitle and its page the intro URL.
        OpoDetailActivity detail = Robolectric.buildActivity(OpoDetailActivity.class, intro[0]).setup().get();
        assertEquals(detail.getString(introTitle), title(detail));
        assertEquals(introUrl, shadowOf((WebView) detail.findViewById(R.id.wb_news)).getLastLoadedUrl());

        // Each click starts exactly one activity, and getNextStartedActivity consumes it before
        // the next click, keeping buttons and types in step.
        for (int i = 0; i < listButtons.length; i++) {
            HomeFeedTest.click(root, listButtons[i]);
            Intent list = shadowOf(zone).getNextStartedActivity();
            assertEquals(OpoListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(listTypes[i], list.getStringExtra("Function_Type"));
        }
    }

    private static String title(Activity activity) {
        // Reads the shared title bar's text view, which both list and detail screens use.
        return ((TextView) activity.findViewById(R.id.tv_title_bar_title)).getText().toString();
    }
}
