/*
 * Robolectric tests of the home screen. hostIndex() puts an IndexFragment into a bare
 * AppCompatActivity, and article() seeds the server's articles under a category id. The tests then
 * wait for seeded titles to appear on screen. They cover the article list, its paging down to the
 * no-more footer, and a news-only NewsFragment that must survive recreation without a banner. They
 * also cover banner slides and shortcut tiles for a logged-in user, and the redirect to login for
 * a guest. Helpers find rows by text, tap every attached slide, and reset ButterKnife's debounce
 * flag before each tile tap.
 */
package com.cysato.yuanbao.news;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.consult.activity.ConsultPubActivity;
import com.cysato.yuanbao.help.activity.HelpPubActivity;
import com.cysato.yuanbao.index.fragment.IndexFragment;
import com.cysato.yuanbao.news.activity.NewsDetailActivity;
import com.cysato.yuanbao.news.fragment.NewsFragment;
import com.cysato.yuanbao.news.module.News;
import com.cysato.yuanbao.points.activity.PointRankingActivity;
import com.cysato.yuanbao.user.activity.LoginActivity;
import com.cysato.yuanbao.zwztc.activity.ZwztcListActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home page (IndexFragment, reached from nowhere in the app, so hosted here in a plain
 * activity): its NewsFragment lists the server's home articles under the banner header.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * Category ids used to seed articles: HOME rows feed the article list, and BANNER rows become
     * banner slides.
     */
    static final String HOME = "9f668adc98544723a0d77f9b70783133";
    static final String BANNER = "fca7294c0aa745399baaa32831be151f";
    /**
     * The id logged in with TestServer.login for the banner test; the guest test skips login.
     */
    static final String USER = "00000000000000000000000000000001";

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /**
     * commitNow attaches the fragment synchronously, so its views exist when this returns; its
     * data still arrives later from the server.
     */
    static AppCompatActivity hostIndex() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new IndexFragment()).commitNow();
        return activity;
    }

    static Map<String, Object> article(String category, String title) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("category_id", category);
        row.put("title", title);
        // The image url points at this test server's own port, so the banner's image load can be
        // served; the slide test waits for that drawable.
        row.put("imageurl", "http://127.0.0.1:" + TestServer.start().port() + "/files/article-1.png");
        row.put("description", title + "的简介");
        row.put("create_date", "2099-01-01 09:00:00");
        // Hashing the title gives each article its own url, which the feed test expects back as
        // the News article url.
        row.put("url", "http://www.legalaid.example/article/apparticledetail/" + title.hashCode());
        return TestServer.start().store.insert("articles", row);
    }

    @Test
    public void homeFeedListsTheServersArticlesAndOpensOne() {
        Map<String, Object> mine = article(HOME, "首页测试文章");
        AppCompatActivity activity = hostIndex();
        View root = activity.getWindow().getDecorView();
        TestServer.waitFor(() -> find(root, "首页测试文章") != null);
        assertEquals(activity.getString(R.string.index_title), ((TextView) root.findViewById(R.id.tv_title_bar_title)).getText().toString());

        find(root, "首页测试文章").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row passes the whole article as a Serializable News under the NEWS extra.
        News news = (News) next.getSerializableExtra("NEWS");
        assertEquals("首页测试文章", news.getTitle());
        assertEquals(mine.get("url"), news.getArticleUrl());

        // a full page (20) asks for the next one when the list is scrolled to its end
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // The count after the first page is kept; the wait below fails if scrolling to its last
        // item never adds rows.
        int firstPage = list.getAdapter().getItemCount();
        list.scrollToPosition(firstPage - 1);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > firstPage);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // find() checks every TextView, the footer's included, so it shows when the server has no
        // further page.
        TestServer.waitFor(() -> find(root, activity.getString(R.string.base_footer_no_more)) != null);
    }

    @Test
    public void newsOnlyListRebuiltBySystemShowsNoBanner() {
        article(HOME, "资讯测试文章");
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new NewsFragment(true)).commitNow();
        // recreate() has the fragment manager rebuild NewsFragment through its no-argument
        // constructor, as Android does after a configuration change. The rebuilt list must still
        // show the article and contain no banner view.
        c.recreate();
        View root = c.get().getWindow().getDecorView();
        TestServer.waitFor(() -> find(root, "资讯测试文章") != null);
        assertNull(root.findViewById(R.id.i_banner));
    }

    @Test
    public void bannerShowsTheServersSlidesAndItsShortcutsOpenTheirScreens() {
        article(BANNER, "首页测试轮播图");
        TestServer.login(USER);
        AppCompatActivity activity = hostIndex();
        View root = activity.getWindow().getDecorView();
        TestServer.waitFor(() -> find(root, "首页测试轮播图") != null);
        // The banner's first child is taken to be its ViewPager. The first page's image must have
        // loaded before any slide is tapped.
        ViewPager pager = (ViewPager) ((ViewGroup) root.findViewById(R.id.i_banner)).getChildAt(0);
        ImageView first = (ImageView) pager.getChildAt(0);
        TestServer.waitFor(() -> first.getDrawable() != null);

        // slides 1 and 2 open the help and consult forms; slide 0 opens nothing
        assertEquals(Arrays.asList(ConsultPubActivity.class.getName(), HelpPubActivity.class.getName()), clickSlides(activity, pager));

        click(root, R.id.ll_pointRanking);
        assertEquals(PointRankingActivity.class.getName(), next(activity).getComponent().getClassName());
        click(root, R.id.ll_pub_consult);
        assertEquals(ConsultPubActivity.class.getName(), next(activity).getComponent().getClassName());
        click(root, R.id.ll_pub_help);
        Intent help = next(activity);
        assertEquals(HelpPubActivity.class.getName(), help.getComponent().getClassName());
        // The help tile opens a blank form, so its "hid" extra is the empty string.
        assertEquals("", help.getStringExtra("hid"));
        click(root, R.id.index_zwztc_image);
        assertEquals(ZwztcListActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void bannerAndPublishShortcutsSendAGuestToLogin() {
        AppCompatActivity activity = hostIndex();
        View root = activity.getWindow().getDecorView();
        TestServer.waitFor(() -> root.findViewById(R.id.i_banner) != null);
        ViewPager pager = (ViewPager) ((ViewGroup) root.findViewById(R.id.i_banner)).getChildAt(0);
        // More than two pages are needed so that clickSlides, showing slide 1, has slides 0 to 2
        // attached.
        TestServer.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 2);
        // For a guest, both form slides go to LoginActivity, as do the consult and help tiles. The
        // consult tile also passes "loginActivity" under the key of the same name.
        assertEquals(Arrays.asList(LoginActivity.class.getName(), LoginActivity.class.getName()), clickSlides(activity, pager));
        click(root, R.id.ll_pub_consult);
        Intent login = next(activity);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("loginActivity", login.getStringExtra("loginActivity"));
        click(root, R.id.ll_pub_help);
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** Shows slide 1, so that slides 0 to 2 are all in the pager, taps each and names what opened. */
    private static List<String> clickSlides(AppCompatActivity activity, ViewPager pager) {
        // ViewPager keeps one page on each side by default, so with item 1 current, pages 0, 1 and
        // 2 are attached children. Child order need not follow page order, which is why the class
        // names are sorted before they are returned.
        pager.setCurrentItem(1);
        TestServer.idleFor(100);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // A slide that starts nothing leaves getNextStartedActivity null and adds no name, so
            // three slides give two expected names.
            if (intent != null) opened.add(intent.getComponent().getClassName());
        }
        Collections.sort(opened);
        return opened;
    }

    /**
     * Taps a ButterKnife-bound view. Its debouncer is a static flag that a posted task sets again;
     * a test that ended before that task ran leaves it off, so it is set here first.
     */
    static void click(View root, int id) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so setBoolean takes null as its target; setAccessible is needed
            // because the field is not public.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test at once instead of letting taps be
            // silently swallowed by the debouncer.
            throw new IllegalStateException(e);
        }
        root.findViewById(id).performClick();
        // Idling runs what the tap posted, including the debouncer's re-enable, before next()
        // reads the started intent.
        TestServer.idleFor(100);
    }

    private static Intent next(AppCompatActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The row view (direct child of the RecyclerView) that shows this text. */
    static View find(View view, String text) {
        // Visibility is not checked, so hidden views can match too.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                // A match found anywhere under a RecyclerView is replaced by that RecyclerView's
                // direct child. For example, a title TextView inside a row layout yields the row
                // layout, whose click opens the article. Because the replacement happens on the
                // way up, the outermost RecyclerView's child is what returns.
                if (found != null) return group instanceof RecyclerView ? group.getChildAt(i) : found;
            }
        }
        return null;
    }
}
