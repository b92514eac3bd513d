/*
 * Robolectric tests of the consult lists, run against TestServer. Each test first writes consults
 * straight into the server's store through Consults. It then builds MainActivity,
 * UserConsultActivity or ConsultSearchActivity and polls with TestServer.waitFor until the screen
 * shows the expected text, because answers arrive asynchronously. The page helper picks the
 * consult tab's child fragment for one category. pullDown drives a SwipeRefreshLayout through a
 * whole refresh, and the help tests reuse it together with rows.
 */
package com.cysato.yuanbao.consult;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.consult.activity.NewConsultDetailActivity;
import com.cysato.yuanbao.consult.activity.NewConsultPubActivity;
import com.cysato.yuanbao.consult.search.activity.ConsultSearchActivity;
import com.cysato.yuanbao.main.MainActivity;
import com.cysato.yuanbao.user.activity.LoginActivity;
import com.cysato.yuanbao.user.activity.UserConsultActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static com.cysato.yuanbao.consult.Consults.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Consult lists: the consult tab's category pages, my consults (paging, refresh, delete) and search. */
@RunWith(RobolectricTestRunner.class)
public class ConsultListTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        // Runs before each test builds its screens, so they find the categories that the splash
        // would otherwise have cached.
        cacheCategories();
    }

    /** The consult tab's page for category lx ("" = all). */
    private static View page(MainActivity main, String lx) {
        // The consult tab is the fragment in main_container. Its category pages are its child
        // fragments, and each one learns its category through the "category" argument.
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // A page is returned only once its view exists, so a page not yet created gives null.
            if (lx.equals(f.getArguments().getString("category")) && f.getView() != null) return f.getView();
        }
        return null;
    }

    private static boolean pageShows(MainActivity main, String lx, String text) {
        // withText returns null for a null root, so this stays false instead of throwing while
        // waitFor polls for a page that is not yet built.
        return withText(page(main, lx), text) != null;
    }

    private static int rows(UserConsultActivity activity) {
        return rows((RecyclerView) activity.findViewById(R.id.recyclerView));
    }

    /** The rows a list's adapter holds. */
    public static int rows(RecyclerView list) {
        // Counts the adapter's items, not the RecyclerView's laid-out children, so rows off screen
        // still count; loading the second page of my consults takes it to 21.
        return ((BaseRecyclerViewAdapter) list.getAdapter()).getCount();
    }

    /**
     * Drags the list down from its top. The layout calls its refresh listener when the spinner's
     * animation ends on a drawn frame; Robolectric draws no frames, so that end is signalled here.
     */
    public static void pullDown(View layout) throws ReflectiveOperationException {
        // All events share one timestamp. The down is at y 50 and the moves step by 30 from 60 to
        // 630 before the up at 650; the assertion below checks that this drag started a refresh.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 650; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 650, 0));
        assertTrue(((SwipeRefreshLayout) layout).isRefreshing());
        // This reads the support library's private field by name, so a SwipeRefreshLayout without
        // that member makes getDeclaredField throw NoSuchFieldException.
        Field spinnerEnd = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        spinnerEnd.setAccessible(true);
        ((Animation.AnimationListener) spinnerEnd.get(layout)).onAnimationEnd(null);
    }

    @Test
    public void categoryPagesListTheServersConsultsAndARowOpensItsDetail() {
        // The two consults are in categories 05 and 06, so the all page ("") must list both and
        // the 05 page only the first.
        String debt = "list: a friend will not pay back 5000";
        String crime = "list: I pushed a thief away";
        String cid = consult(USER, "05", debt);
        consult(USER, "06", crime);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> pageShows(main, "", debt) && pageShows(main, "", crime));

        // iv_xz opens the category popup. The test expects the item at position 5 to read 债务纠纷 and
        // picking it to bring up the page whose category argument is "05".
        main.findViewById(R.id.iv_xz).performClick();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_popup_list);
        assertEquals("债务纠纷", choices.getAdapter().getItem(5));
        choices.performItemClick(null, 5, 5);
        TestServer.waitFor(() -> pageShows(main, "05", debt));
        assertFalse(pageShows(main, "05", crime));

        // Tapping the row starts the detail with the consult's id as cid and isMine "0" for this
        // consult of USER.
        listRow(page(main, "05"), debt).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewConsultDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(cid, next.getStringExtra("cid"));
        assertEquals("0", next.getStringExtra("isMine"));
        TestServer.idleFor(10);
    }

    @Test
    public void aRowsThumbLikesTheConsult() {
        // The like is made signed in as LAWYER on a consult of USER, so the stored like row must
        // carry LAWYER's id.
        TestServer.login(LAWYER);
        String text = "list: may my neighbour block the lane?";
        String cid = consult(USER, "01", text);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // listRow waits for the text and then climbs to the RecyclerView's direct child, so
        // findViewById searches that one row only.
        listRow(page(main, ""), text).findViewById(R.id.iv_like_state).performClick();
        // Each poll looks the row up afresh rather than holding on to the view found before the
        // tap.
        TestServer.waitFor(() -> "1".equals(((TextView) listRow(page(main, ""), text).findViewById(R.id.tv_consult_like_count)).getText().toString()));
        ImageView thumb = listRow(page(main, ""), text).findViewById(R.id.iv_like_state);
        assertEquals(R.mipmap.ic_thumbup_actived, shadowOf(thumb.getDrawable()).getCreatedFromResId());
        assertEquals(LAWYER, store().where("consult_likes", "cid", cid).get(0).get("uid"));
    }

    @Test
    public void myConsultsPageOnRefreshAndDeleteByLongPress() throws Exception {
        String me = newUser("13800000301");
        // Twenty-one consults, i from 10 to 30, one second apart. Two-digit seconds keep the times
        // in order as text, and "mine: 30" is the newest.
        for (int i = 10; i < 31; i++) {
            store().insert("consults", map("uid", me, "lx", "01", "nr", "mine: " + i, "sj", "2025-01-01 00:00:" + i));
        }
        UserConsultActivity activity = Robolectric.buildActivity(UserConsultActivity.class).setup().get();
        // The first load stops at 20 rows and includes the newest; scrolling far past the end
        // loads the 21st.
        TestServer.waitFor(() -> rows(activity) == 20);
        assertTrue(shows(activity, "mine: 30"));
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        recycler.scrollBy(0, 100000);
        TestServer.waitFor(() -> rows(activity) == 21);

        String fresh = consult(me, "01", "mine: a newer one");
        // SwipeRefreshLayout only starts a pull while its child cannot scroll further up, so the
        // list goes back to its top before pullDown.
        recycler.scrollBy(0, -100000);
        pullDown(activity.findViewById(R.id.refreshLayout));
        TestServer.waitFor(() -> shows(activity, "mine: a newer one"));

        // A long press on one's own consult opens a dialog whose first item deletes it. The delete
        // is checked three ways: by the toast, by the store and by the list.
        listRow(activity, "mine: a newer one").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        TestServer.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(store().find("consults", fresh));
        assertFalse(shows(activity, "mine: a newer one"));
    }

    @Test
    public void aRowReboundToATypedConsultShowsItsType() throws Exception {
        // The untyped consult is shown first. After the refresh a consult of lx "01" is the
        // newest, and its row must show 婚姻家庭 even though the row first showed a consult with an
        // empty lx.
        String me = newUser("13800000302");
        consult(me, "", "mine: no type given");
        UserConsultActivity activity = Robolectric.buildActivity(UserConsultActivity.class).setup().get();
        TestServer.waitFor(() -> shows(activity, "mine: no type given"));
        consult(me, "01", "mine: a marriage question");
        pullDown(activity.findViewById(R.id.refreshLayout));
        TestServer.waitFor(() -> shows(activity, "mine: a marriage question"));
        assertTrue(shows(activity, "婚姻家庭"));
    }

    @Test
    public void searchFindsConsultsByText() {
        consult(USER, "01", "search: may a prenuptial zebra agreement change?");
        consult(USER, "01", "search: a zebra crossing accident");
        ConsultSearchActivity activity = Robolectric.buildActivity(ConsultSearchActivity.class).setup().get();
        // The search button stays disabled while the input is empty.
        assertFalse(activity.findViewById(R.id.btn_search).isEnabled());

        ((EditText) activity.findViewById(R.id.et_input_text)).setText("prenuptial   zebra\n agreement");
        // The query has runs of spaces and a line break. It must still find the consult containing
        // "prenuptial zebra agreement" and not the one that shares only "zebra".
        activity.findViewById(R.id.btn_search).performClick();
        TestServer.waitFor(() -> shows(activity, "search: may a prenuptial zebra agreement change?"));
        assertFalse(shows(activity, "search: a zebra crossing accident"));
        TestServer.idleFor(10);
    }

    @Test
    public void notLoggedInOrNotMine() {
        // A long press on another user's consult must open no dialog: the latest dialog is the
        // same object before and after.
        String other = "list: someone else's will";
        consult(USER, "01", other);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> pageShows(main, "", other));
        Object before = ShadowDialog.getLatestDialog();
        listRow(page(main, ""), other).performLongClick();
        assertSame(before, ShadowDialog.getLatestDialog());

        // The test expects the publish button to start LoginActivity first and, once USER has
        // signed in, NewConsultPubActivity.
        page(main, "").findViewById(R.id.fab_pubconsult).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestServer.idleFor(10);
        TestServer.login(USER);
        page(main, "").findViewById(R.id.fab_pubconsult).performClick();
        assertEquals(NewConsultPubActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestServer.idleFor(10);
    }
}
