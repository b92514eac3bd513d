/*
 * Drives the help-list screens under Robolectric against the local test server and checks that
 * each shows the right help requests and opens the right next screen. Each test creates its own
 * rows through Ui, opens a screen, waits for the server's reply to appear as visible text, then
 * clicks and reads the started intent. The screens covered are a category page, the user's own
 * list, the search, and the zone with its news, publish button and rules. The zone tests depend on
 * the shared NEWS article that the class setup puts in the store.
 */
package com.cysato.yuanbao.help;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.help.activity.HelpDetailActivity;
import com.cysato.yuanbao.help.activity.HelpPubActivity;
import com.cysato.yuanbao.help.activity.NewHelpPubActivity;
import com.cysato.yuanbao.help.fragment.HelpViewPagerFragment;
import com.cysato.yuanbao.help.search.activity.HelpSearchActivity;
import com.cysato.yuanbao.helpthroughtrain.activity.EnterHelpThroughTrainActivity;
import com.cysato.yuanbao.helpthroughtrain.activity.HelpThroughTrainActivity;
import com.cysato.yuanbao.helpthroughtrain.activity.HelpThroughTrainRulesActivity;
import com.cysato.yuanbao.helpthroughtrain.activity.OnlyNewsActivity;
import com.cysato.yuanbao.user.activity.LoginActivity;
import com.cysato.yuanbao.user.activity.UserHelpActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help request lists: by category, my own, the search, and the help zone with its news and rules. */
@RunWith(RobolectricTestRunner.class)
public class HelpListTest {
    /**
     * Title of the one article the zone screens are expected to show; several tests wait for this
     * text to appear.
     */
    private static final String NEWS = "直通车资讯：援助直通车开通";

    @BeforeClass
    public static void startServer() {
        // Ui.store() starts the server if needed; the article is inserted only when no row with
        // this title exists, so a store that already holds it gets no second copy.
        if (Ui.store().where("articles", "title", NEWS).isEmpty()) {
            Ui.store().insert("articles", Ui.map("category_id", "9f668adc98544723a0d77f9b70783133", "title", NEWS,
                    "description", "", "imageurl", "", "url", "", "create_date", "2099-12-31 23:59:59"));
        }
    }

    @Test
    public void aCategoryPageListsThatCategoryAndOpensTheDetail() {
        // Two requests with different yzlx values, so the page can be shown to list one and leave
        // out the other.
        Map<String, Object> debt = Ui.help(Ui.USER, "分类：借款不还", "yzlx", "05");
        Map<String, Object> traffic = Ui.help(Ui.USER, "分类：货车刮倒", "yzlx", "04");
        AppCompatActivity host = Ui.open(AppCompatActivity.class, new Intent());
        Ui.dict(host);
        // commitNow attaches the fragment at once, so its views exist before the next line clicks
        // them.
        HelpViewPagerFragment pager = new HelpViewPagerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pager).commitNow();
        Ui.click(host.findViewById(R.id.iv_arrow_down));
        // Picking this category from the popup is expected to move the pager to item 5.
        Ui.pick(ShadowDialog.getLatestDialog().findViewById(R.id.lv_popup_list), "债务纠纷");
        assertEquals(5, ((ViewPager) host.findViewById(R.id.view_pager)).getCurrentItem());

        // Finds the child page whose help_category argument matches the debt request's yzlx; if
        // none matches, get() throws and the test fails.
        View page = pager.getChildFragmentManager().getFragments().stream()
                .filter(f -> "05".equals(f.getArguments().getString("help_category"))).findFirst().get().getView();
        // await waits for the row text to come back from the server, and row climbs to the
        // RecyclerView's child so the click lands on the whole list item.
        Ui.click(Ui.row(Ui.await(page, (String) debt.get("nr"))));
        assertNull(Ui.withText(page, (String) traffic.get("nr")));
        // The detail screen must receive the clicked request's id under the hid extra.
        assertEquals(debt.get("id"), Ui.started(host, HelpDetailActivity.class).getStringExtra("hid"));
    }

    @Test
    public void myHelpListsOnlyMineAndItsButtonPublishes() {
        // A fresh user, so this list can hold only the request made just below.
        String me = Ui.user("我的求助用户");
        Map<String, Object> mine = Ui.help(me, "我的：加班费");
        Map<String, Object> other = Ui.help(Ui.USER, "我的：别人的求助");
        // Signing in before opening makes the list load this user's requests rather than
        // Ui.USER's.
        TestServer.login(me);
        UserHelpActivity screen = Ui.open(UserHelpActivity.class, new Intent());
        View root = screen.getWindow().getDecorView();
        Ui.await(root, (String) mine.get("nr"));
        assertNull(Ui.withText(root, (String) other.get("nr")));
        Ui.click(screen.findViewById(R.id.fab_pubhelp));
        assertEquals("", Ui.started(screen, NewHelpPubActivity.class).getStringExtra("hid"));
    }

    @Test
    public void publishingFromTheListNeedsASignIn() {
        // This test makes no login call, and the publish button is expected to lead to
        // LoginActivity with the loginActivity extra.
        UserHelpActivity screen = Ui.open(UserHelpActivity.class, new Intent());
        Ui.click(screen.findViewById(R.id.fab_pubhelp));
        assertEquals("loginActivity", Ui.started(screen, LoginActivity.class).getStringExtra("loginActivity"));
    }

    @Test
    public void searchFindsTheTextAndNeedsSomeText() {
        Map<String, Object> h = Ui.help(Ui.USER, "搜索：虚假宣传学区房");
        HelpSearchActivity search = Ui.open(HelpSearchActivity.class, new Intent());
        View button = search.findViewById(R.id.btn_search);
        // The search button stays disabled until the input holds text, and setText alone must
        // enable it.
        assertFalse(button.isEnabled());
        ((EditText) search.findViewById(R.id.et_input_text)).setText("虚假宣传学区房");
        assertTrue(button.isEnabled());
        Ui.click(button);
        Ui.await(search.getWindow().getDecorView(), (String) h.get("nr"));
    }

    /** On a phone's screen: Robolectric's default one is too short to leave the zone's help list any room. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aUserInJinanEntersTheZoneThatListsItsHelpAndNews() {
        // One request in the ztc_jinan category and one left at Ui.help's default category, so the
        // zone list can be checked for both.
        Map<String, Object> inZone = Ui.help(Ui.USER, "直通车：打工受伤", "category", "ztc_jinan");
        Map<String, Object> outside = Ui.help(Ui.USER, "直通车：专区外");
        TestServer.login(Ui.USER);
        EnterHelpThroughTrainActivity enter = Ui.open(EnterHelpThroughTrainActivity.class, new Intent());
        View button = enter.findViewById(R.id.bt_enter);
        // The enter button shows only after the server's reply, so the test polls for it before
        // clicking.
        TestServer.waitFor(() -> button.getVisibility() == View.VISIBLE);
        Ui.click(button);
        // The zone is opened with the intent the enter screen started, so it gets whatever extras
        // that screen set.
        HelpThroughTrainActivity zone = Ui.open(HelpThroughTrainActivity.class, Ui.started(enter, HelpThroughTrainActivity.class));
        View root = zone.getWindow().getDecorView();
        Ui.await(root, (String) inZone.get("nr"));
        Ui.await(root, NEWS);
        assertNull(Ui.withText(root, (String) outside.get("nr")));

        Ui.click(zone.findViewById(R.id.fab_pubhelp_ztc));
        Intent pub = Ui.started(zone, HelpPubActivity.class);
        // Both extras are joined so that a single assertion checks the zone's category and its
        // ZtcType.
        assertEquals("ztc_jinan ztc", pub.getStringExtra("category") + " " + pub.getStringExtra("ZtcType"));
        Ui.click(zone.findViewById(R.id.tv_zixun_more));
        // The more-news link opens a screen that must list the same article.
        Ui.await(Ui.open(OnlyNewsActivity.class, Ui.started(zone, OnlyNewsActivity.class)).getWindow().getDecorView(), NEWS);
    }

    @Test
    public void noZoneInTheUsersAreaMeansNoWayIn() {
        String far = Ui.user("外省用户");
        // Moves this user to a province and city outside the zone before signing in.
        Ui.store().find("users", far).putAll(Ui.map("sheng", "江苏省", "shi", "南京市"));
        TestServer.login(far);
        EnterHelpThroughTrainActivity enter = Ui.open(EnterHelpThroughTrainActivity.class, new Intent());
        View notice = enter.findViewById(R.id.tv_no_area);
        TestServer.waitFor(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, enter.findViewById(R.id.bt_enter).getVisibility());
    }

    @Test
    public void publishingInTheZoneNeedsASignIn() {
        // Opens the zone directly with its extras and no login; waiting for NEWS makes sure the
        // screen has loaded before the click.
        Intent intent = new Intent().putExtra("Ztcid", "70000000000000000000000000000001").putExtra("ZtcType", "ztc");
        HelpThroughTrainActivity zone = Ui.open(HelpThroughTrainActivity.class, intent);
        Ui.await(zone.getWindow().getDecorView(), NEWS);
        Ui.click(zone.findViewById(R.id.fab_pubhelp_ztc));
        Ui.started(zone, LoginActivity.class);
    }

    @Test
    public void theZoneRulesPageShowsTheBundledRules() throws IOException {
        EnterHelpThroughTrainActivity enter = Ui.open(EnterHelpThroughTrainActivity.class, new Intent());
        Ui.click(enter.findViewById(R.id.tv_tiaoli));
        HelpThroughTrainRulesActivity rules = Ui.open(HelpThroughTrainRulesActivity.class, Ui.started(enter, HelpThroughTrainRulesActivity.class));
        assertEquals(rules.getString(R.string.help_ztc_tiaoli), ((TextView) rules.findViewById(R.id.tv_title_bar_title)).getText().toString());
        // The rules come from a bundled asset loaded into the WebView, and the asset itself must
        // carry the rules title.
        assertEquals("file:///android_asset/ztcfawen.htm", shadowOf((WebView) rules.findViewById(R.id.wv_xieyi)).getLastLoadedUrl());
        try (InputStream in = rules.getAssets().open("ztcfawen.htm")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>援助直通车规则</title>"));
        }
    }
}
