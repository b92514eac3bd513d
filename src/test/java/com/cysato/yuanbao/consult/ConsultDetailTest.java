/*
 * Robolectric tests of the native consult detail screen against the shared server. They check that
 * the consult, its comment and liker tabs and their counts are shown, that the thumb likes and
 * unlikes, and that the comment sheet posts a comment. They also cover the logged-out and
 * empty-text paths and a consult deleted before it was opened. Each test creates its data with
 * consult, reply or store inserts and opens the screen with detail. It then waits until both the
 * screen and the server's tables reflect each action.
 */
package com.cysato.yuanbao.consult;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.consult.activity.ConsultDetailActivity;
import com.cysato.yuanbao.user.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.cysato.yuanbao.consult.Consults.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The native consult detail: the consult, its comments and likers tabs, liking it and commenting on it. */
@RunWith(RobolectricTestRunner.class)
public class ConsultDetailTest {

    /**
     * Starts the shared server before any test here; later calls return the same instance.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /**
     * The TabLayout's first child is the strip holding one view per tab, so clicking its child i
     * selects tab i.
     */
    private static void clickTab(ConsultDetailActivity activity, int i) {
        ((ViewGroup) ((TabLayout) activity.findViewById(R.id.tab_nav)).getChildAt(0)).getChildAt(i).performClick();
    }

    @Test
    public void showsTheConsultWithItsCommentsAndLikers() {
        String cid = consult(USER, "02", "detail: unpaid for two months");
        reply(cid, "", LAWYER, USER, "detail: apply for arbitration");
        // The like row is inserted straight into the store, so the likers tab has one entry when
        // the screen opens.
        store().insert("consult_likes", map("cid", cid, "uid", LAWYER, "sj", "2025-01-01 00:00:00"));

        ConsultDetailActivity activity = detail(cid);
        // The nickname and category come from the server's user and the cached dictionary.
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("劳动争议", ((TextView) activity.findViewById(R.id.tv_type)).getText().toString());
        assertTrue(shows(activity, "detail: unpaid for two months"));
        // Tab labels join a word and a count: one comment gives 回复1 and one like gives 声援1.
        assertEquals("回复1", tab(activity, 0));
        assertEquals("声援1", tab(activity, 1));
        // Comments load separately from the consult, so their text is waited for.
        TestServer.waitFor(() -> shows(activity, "detail: apply for arbitration"));

        clickTab(activity, 1);
        // The liker list loads only after tab 1 is selected, and shows the liker's name.
        TestServer.waitFor(() -> shows(activity, "李律师"));
    }

    @Test
    public void likeAndUnlikeTheConsult() {
        TestServer.login(LAWYER);
        String cid = consult(USER, "03", "detail: may my landlord keep the deposit?");
        ConsultDetailActivity activity = detail(cid);
        assertEquals("声援0", tab(activity, 1));

        // Logged in as LAWYER, a tap on the thumb likes the consult and raises the tab count to 1.
        activity.findViewById(R.id.iv_thumbup).performClick();
        TestServer.waitFor(() -> "声援1".equals(tab(activity, 1)));
        assertEquals(1, store().where("consult_likes", "cid", cid).size());
        clickTab(activity, 1);
        TestServer.waitFor(() -> shows(activity, "李律师"));

        // A second tap unlikes, bringing the count and the server's like rows back to zero.
        activity.findViewById(R.id.iv_thumbup).performClick();
        TestServer.waitFor(() -> "声援0".equals(tab(activity, 1)));
        assertTrue(store().where("consult_likes", "cid", cid).isEmpty());
    }

    @Test
    public void commentOnTheConsult() {
        TestServer.login(LAWYER);
        String cid = consult(USER, "04", "detail: who pays after a crash?");
        ConsultDetailActivity activity = detail(cid);

        // The hint opens a dialog holding the comment field and commit button.
        activity.findViewById(R.id.tv_comment_hint).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_comment)).setText("detail: the insurer pays first");
        sheet.findViewById(R.id.btn_commit).performClick();
        TestServer.waitFor(() -> "回复1".equals(tab(activity, 0)));
        // A comment on the consult itself is addressed to its asker, USER.
        assertEquals(USER, store().where("consult_replies", "cid", cid).get(0).get("target_user"));
        TestServer.waitFor(() -> shows(activity, "detail: the insurer pays first"));
        activity.findViewById(R.id.iv_comment).performClick();
        // The comment icon shows the same sheet again, so one dialog instance is reused.
        assertTrue(sheet.isShowing());
    }

    @Test
    public void notLoggedInOrNothingTyped() {
        String cid = consult(USER, "05", "detail: can I get my loan back?");
        ConsultDetailActivity activity = detail(cid);
        activity.findViewById(R.id.iv_thumbup).performClick();
        // Logged out, the thumb only shows a toast and stores nothing.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(store().where("consult_likes", "cid", cid).isEmpty());
        // Lets the toast's posted work run before the next click.
        TestServer.idleFor(10);
        activity.findViewById(R.id.iv_comment).performClick();
        // Logged out, the comment icon opens the login screen instead of the sheet.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestServer.login(LAWYER);
        TestServer.idleFor(10);
        activity.findViewById(R.id.iv_comment).performClick();
        // After logging in, the same activity starts nothing on this click, so login state is read
        // when the click happens.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ConsultDetailActivity loggedIn = detail(cid);
        loggedIn.findViewById(R.id.tv_comment_hint).performClick();
        // Commit with the field left empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        // The empty commit only shows a toast; no reply reaches the server.
        assertTrue(store().where("consult_replies", "cid", cid).isEmpty());
    }

    @Test
    public void aDeletedConsultOpenedFromAMessage() {
        TestServer.login(USER);
        String cid = consult(USER, "06", "detail: deleted before its message was read");
        // The consult is deleted before the screen opens, so every request for it finds nothing.
        store().delete("consults", cid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultDetailActivity.class).putExtra("cid", cid);
        ConsultDetailActivity activity = Robolectric.buildActivity(ConsultDetailActivity.class, intent).setup().get();
        long settled = System.currentTimeMillis() + 500;
        // The condition depends only on time, so the looper keeps running about 500 ms of wall
        // time while the server's replies for the missing consult are handled.
        TestServer.waitFor(() -> System.currentTimeMillis() > settled);
        activity.findViewById(R.id.iv_thumbup).performClick();
        activity.findViewById(R.id.tv_comment_hint).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_comment)).setText("detail: is it still there?");
        sheet.findViewById(R.id.btn_commit).performClick();
        activity.findViewById(R.id.iv_title_bar_left).performClick();
        // Liking and commenting on the missing consult must leave the screen working enough that
        // the back button still finishes it.
        assertTrue(activity.isFinishing());
    }
}
