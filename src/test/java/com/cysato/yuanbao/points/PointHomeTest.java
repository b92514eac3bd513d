/*
 * Builds PointHomeActivity and PointRulesActivity under Robolectric against the local TestServer.
 * Users and point records go straight into the server's Store, and TestServer.login picks the
 * user. The screens fill in asynchronously, so each test polls with TestServer.waitFor before it
 * asserts. PointRankingTest shares the static helpers: newUser inserts a user row, viewWithText
 * and texts walk only visible views, and row climbs from a view to its RecyclerView item.
 */
package com.cysato.yuanbao.points;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.points.activity.PointHomeActivity;
import com.cysato.yuanbao.points.activity.PointRulesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * My points: the total and rank the server computes from what the user did, the history of those
 * points, and the rules screen behind the title bar's right icon.
 */
@RunWith(RobolectricTestRunner.class)
public class PointHomeTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void showsMyPointsAndRank() {
        Store store = TestServer.start().store;
        Map<String, Object> me = newUser("1", "积分主页用户");
        // Points are awarded by action name through the store; the test expects 注册 plus 发布咨询 to
        // total 15.
        store.addPoints(id(me), "注册");
        store.addPoints(id(me), "发布咨询");
        // Logged in before the activity is built, since the totals asserted below belong to this
        // user.
        TestServer.login(id(me));

        PointHomeActivity home = Robolectric.buildActivity(PointHomeActivity.class).setup().get();
        TextView total = home.findViewById(R.id.tv_point);
        TextView rank = home.findViewById(R.id.tv_num);
        // The rank text stays empty until the reply is bound, so it serves as the readiness signal
        // for both views.
        TestServer.waitFor(() -> rank.getText().length() > 0);
        assertEquals("15", total.getText().toString());
        // The expected rank comes from the store's own ranking for this user, wrapped in the dqpm
        // and ming strings.
        assertEquals(home.getString(R.string.PointHomeActivity_dqpm) + store.ranking(me)
                + home.getString(R.string.PointHomeActivity_ming), rank.getText().toString());
    }

    @Test
    public void noPointsMeansNoRank() {
        // A fresh user with no points: the rank shows the wpm string and the total shows "0".
        TestServer.login(id(newUser("1", "零积分用户")));
        PointHomeActivity home = Robolectric.buildActivity(PointHomeActivity.class).setup().get();
        TextView rank = home.findViewById(R.id.tv_num);
        TestServer.waitFor(() -> rank.getText().length() > 0);
        assertEquals(home.getString(R.string.PointHomeActivity_wpm), rank.getText().toString());
        assertEquals("0", ((TextView) home.findViewById(R.id.tv_point)).getText().toString());
    }

    @Test
    public void historyListsWhatTheUserEarnedAndLost() {
        Store store = TestServer.start().store;
        Map<String, Object> me = newUser("1", "积分明细用户");
        store.addPoints(id(me), "声援求助");
        // A deduction is inserted as a raw points row, with the name in mc, the amount as a string
        // in jf and the time in sj.
        Map<String, Object> fine = new LinkedHashMap<>();
        fine.put("uid", id(me));
        fine.put("mc", "违规扣分");
        fine.put("jf", "-3");
        fine.put("sj", "2030-01-01 10:00:00");
        store.insert("points", fine);
        TestServer.login(id(me));

        PointHomeActivity home = Robolectric.buildActivity(PointHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        // Both rows must be bound before either is looked up, since the list fills asynchronously.
        TestServer.waitFor(() -> viewWithText(root, "违规扣分") != null && viewWithText(root, "声援求助") != null);
        View earned = row(viewWithText(root, "声援求助"));
        View lost = row(viewWithText(root, "违规扣分"));
        TextView earnedJf = earned.findViewById(R.id.tv_jifen);
        TextView lostJf = lost.findViewById(R.id.tv_jifen);
        assertEquals("1", earnedJf.getText().toString());
        // The positive amount is expected in red_500 and the negative one in green_500.
        assertEquals(home.getResources().getColor(R.color.red_500), earnedJf.getCurrentTextColor());
        assertEquals("-3", lostJf.getText().toString());
        assertEquals(home.getResources().getColor(R.color.green_500), lostJf.getCurrentTextColor());
        assertEquals("2030-01-01 10:00:00", ((TextView) lost.findViewById(R.id.tv_pointdetails_date)).getText().toString());
    }

    @Test
    public void rulesIconOpensTheServersRules() {
        TestServer.login(id(newUser("1", "积分规则用户")));
        PointHomeActivity home = Robolectric.buildActivity(PointHomeActivity.class).setup().get();
        View icon = home.findViewById(R.id.iv_title_bar_right);
        // The title bar's right icon is expected to be visible on this screen, and tapping it
        // opens PointRulesActivity.
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        android.content.Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PointRulesActivity.class.getName(), next.getComponent().getClassName());

        PointRulesActivity rules = Robolectric.buildActivity(PointRulesActivity.class, next).setup().get();
        View root = rules.getWindow().getDecorView();
        List<Map<String, Object>> serverRules = TestServer.start().store.table("point_rules");
        // Waits for the last server rule's name; once it shows, each rule's row is checked for
        // that rule's jf value.
        TestServer.waitFor(() -> viewWithText(root, (String) serverRules.get(serverRules.size() - 1).get("mc")) != null);
        for (Map<String, Object> rule : serverRules) {
            View r = row(viewWithText(root, (String) rule.get("mc")));
            assertEquals(rule.get("jf"), ((TextView) r.findViewById(R.id.tv_jifen)).getText().toString());
        }
        // The user rules heading must also be visible on the rules screen.
        assertNotNull(viewWithText(root, rules.getString(R.string.point_user_rules)));
    }

    /**
     * Each call inserts a new user, so every test works with its own rows in the shared store.
     */
    static Map<String, Object> newUser(String lx, String nc) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("lx", lx);
        // rid gets the same value as lx.
        u.put("rid", lx);
        u.put("nc", nc);
        // The login id is "139" followed by nanoTime modulo 100000000 (at most eight digits), so
        // calls made at different instants give different ids.
        u.put("login_id", "139" + System.nanoTime() % 100000000L);
        u.put("mblx", "1");
        // Returns the map that insert hands back; id reads its "id" field.
        return TestServer.start().store.insert("users", u);
    }

    static String id(Map<String, Object> row) {
        return (String) row.get("id");
    }

    /** The visible TextView showing exactly this text, or null. */
    static TextView viewWithText(View view, String text) {
        // A hidden view hides its whole subtree, so nothing below it is searched.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Only the full text counts; a partial match is not a match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The search is depth-first in child order, so when two views show the same text the
            // first one found wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = viewWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (RecyclerView item view) holding this view. */
    static View row(View view) {
        // The view must sit inside a RecyclerView; the loop stops at the child directly under it,
        // which is the item view.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Same visibility rule as viewWithText: a hidden subtree adds nothing.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Empty texts are left out, so the list holds only what is actually shown, in depth-first
        // order.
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
