/*
 * Robolectric tests of the comment rows on the consult detail screen, run against the shared local
 * server. They cover liking from the row menu and the thumb, liking during a pull-to-refresh,
 * deleting, opening a comment's thread and replying in it, opening a lawyer from an avatar, and
 * what a logged-out or uninvolved user may do. Each test creates its own consult and comments with
 * consult and reply and opens the screen with detail. It finds a row by its text with listRow,
 * acts on it, then waits until the screen shows the result and checks the server's tables through
 * store.
 */
package com.cysato.yuanbao.consult;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.consult.activity.ConsultDetailActivity;
import com.cysato.yuanbao.consult.reply.activity.ConsultReplyActivity;
import com.cysato.yuanbao.lawyerDetails.activity.LawyerDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.cysato.yuanbao.consult.Consults.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The comments of a consult: like, unlike and delete one, open its thread and reply in it, open a lawyer. */
@RunWith(RobolectricTestRunner.class)
public class ConsultCommentTest {

    /**
     * Starts the shared server before any test here; later calls return the same instance.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /**
     * Reads the like count a comment's row currently displays, locating the row by the comment's
     * text.
     */
    private static String likes(ConsultDetailActivity activity, String comment) {
        return ((TextView) listRow(activity, comment).findViewById(R.id.tv_comment_like_count)).getText().toString();
    }

    @Test
    public void likeACommentFromItsMenuAndUnlikeItWithTheThumb() {
        // Logged in as USER, who asked this consult.
        TestServer.login(USER);
        String cid = consult(USER, "02", "comment: overtime unpaid");
        // The returned id is the comment's, used below to look up its like rows by rid.
        String id = reply(cid, "", LAWYER, USER, "comment: keep records");
        ConsultDetailActivity activity = detail(cid);
        assertEquals("0", likes(activity, "comment: keep records"));

        // Tapping the row opens a menu; these tests use item 0 as like and item 2 as delete.
        listRow(activity, "comment: keep records").performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TestServer.waitFor(() -> "1".equals(likes(activity, "comment: keep records")));
        // Checks the like reached the server as exactly one row for this comment.
        assertEquals(1, store().where("consult_reply_likes", "rid", id).size());

        // The thumb on an already liked comment removes the like again.
        listRow(activity, "comment: keep records").findViewById(R.id.iv_thumbup).performClick();
        TestServer.waitFor(() -> "0".equals(likes(activity, "comment: keep records")));
        assertTrue(store().where("consult_reply_likes", "rid", id).isEmpty());
    }

    @Test
    public void likeACommentWhileTheListRefreshes() throws Exception {
        TestServer.login(USER);
        String cid = consult(USER, "02", "comment: fired without notice");
        String id = reply(cid, "", LAWYER, USER, "comment: ask for double pay");
        ConsultDetailActivity activity = detail(cid);
        // The row is looked up before a second comment is added, so it belongs to the list as
        // first loaded.
        View row = listRow(activity, "comment: ask for double pay");
        reply(cid, "", LAWYER, USER, "comment: and keep the contract");
        // Pulls down on the row's grandparent view, starting a reload while the old row is still
        // held.
        ConsultListTest.pullDown((View) row.getParent().getParent());
        // Acts on the row held from before the reload.
        row.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The wait needs both the new comment on screen and a like stored for the original id, so
        // the like must land on the right comment while the list reloads.
        TestServer.waitFor(() -> shows(activity, "comment: and keep the contract") && !store().where("consult_reply_likes", "rid", id).isEmpty());
    }

    @Test
    public void deleteMyComment() {
        // Logged in as LAWYER, the author of the comment deleted below.
        TestServer.login(LAWYER);
        String cid = consult(USER, "03", "comment: no refund");
        String id = reply(cid, "", LAWYER, USER, "comment: ask the regulator");
        ConsultDetailActivity activity = detail(cid);
        // Tab 0's label carries the comment count, so it reads 回复0 once the comment is gone.
        assertEquals("回复1", tab(activity, 0));

        listRow(activity, "comment: ask the regulator").performClick();
        // Item 2 of the row menu deletes the comment.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        TestServer.waitFor(() -> "回复0".equals(tab(activity, 0)));
        assertNull(store().find("consult_replies", id));
        assertFalse(shows(activity, "comment: ask the regulator"));
    }

    @Test
    public void openACommentsThreadAndReplyInIt() {
        TestServer.login(USER);
        String cid = consult(USER, "04", "comment: hit by a car");
        String id = reply(cid, "", LAWYER, USER, "comment: keep the bills");
        // A second reply passes the first comment's id, so it belongs to that comment's thread and
        // raises its count to "1".
        reply(cid, id, USER, LAWYER, "comment: lost wages?");
        ConsultDetailActivity activity = detail(cid);
        View row = listRow(activity, "comment: keep the bills");
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_comment_count)).getText().toString());

        // The comment icon starts ConsultReplyActivity rather than opening the menu.
        row.findViewById(R.id.iv_comment).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsultReplyActivity.class.getName(), next.getComponent().getClassName());
        ConsultReplyActivity thread = Robolectric.buildActivity(ConsultReplyActivity.class, next).setup().get();
        TestServer.waitFor(() -> shows(thread, "comment: lost wages?"));
        assertTrue(shows(thread, "comment: keep the bills"));

        EditText input = thread.findViewById(R.id.et_input_text);
        input.setText("comment: thanks");
        thread.findViewById(R.id.b_send).performClick();
        // An emptied input together with the new text on screen shows the send completed.
        TestServer.waitFor(() -> input.length() == 0 && shows(thread, "comment: thanks"));
        Map<String, Object> saved = store().where("consult_replies", "nr", "comment: thanks").get(0);
        // The stored reply hangs under the thread's comment and is addressed to that comment's
        // author.
        assertEquals(id, saved.get("root_id"));
        assertEquals(LAWYER, saved.get("target_user"));
    }

    @Test
    public void aLawyersAvatarOpensTheLawyer() {
        // No login here: the avatar opens the lawyer whether or not anyone is logged in.
        String cid = consult(USER, "05", "comment: unpaid loan");
        reply(cid, "", LAWYER, USER, "comment: sue in time");
        ConsultDetailActivity activity = detail(cid);
        listRow(activity, "comment: sue in time").findViewById(R.id.iv_avatar).performClick();
        // Lets the click's posted work run before the started intent is read.
        TestServer.idleFor(10);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LawyerDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LAWYER, next.getStringExtra("lawyerId"));
    }

    @Test
    public void notLoggedInOrNotMyThread() {
        String cid = consult(USER, "06", "comment: self-defence?");
        String id = reply(cid, "", LAWYER, USER, "comment: it depends");
        ConsultDetailActivity activity = detail(cid);
        View row = listRow(activity, "comment: it depends");
        row.performClick();
        // Logged out, the menu's like item only shows a toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record makes the next assertion depend on the thumb's own toast, not
        // the menu's.
        ShadowToast.reset();
        row.findViewById(R.id.iv_thumbup).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Neither tap stored a like.
        assertTrue(store().where("consult_reply_likes", "rid", id).isEmpty());

        // someone who neither wrote the comment nor asked the consult only reads the thread
        newUser("13800000399");
        // The same consult opened again after newUser, whose user neither wrote the comment nor
        // asked the consult.
        ConsultDetailActivity other = detail(cid);
        listRow(other, "comment: it depends").findViewById(R.id.iv_comment).performClick();
        ConsultReplyActivity thread = Robolectric.buildActivity(ConsultReplyActivity.class,
                shadowOf(other).getNextStartedActivity()).setup().get();
        // Lets the thread screen finish its posted work before the input's visibility is checked.
        TestServer.idleFor(10);
        assertEquals(View.GONE, thread.findViewById(R.id.et_input_text).getVisibility());
        // Both the input and the send button are hidden, so this user can only read the thread.
        assertEquals(View.GONE, thread.findViewById(R.id.b_send).getVisibility());
    }
}
