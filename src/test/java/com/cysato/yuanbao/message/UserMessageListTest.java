/*
 * Robolectric tests of the message list and message detail screens for one fixed user id, sent as
 * User_ID. Each test seeds its own unread message through message(), opens the list and waits for
 * that message's row. It then checks text and colour, taps help and consult messages, goes to the
 * detail page and back, or deletes by long press. Rows are matched by their unique title rather
 * than by position. Read state is checked both as the title colour and as read_flag on the map
 * message() returned.
 */
package com.cysato.yuanbao.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.consult.activity.ConsultDetailActivity;
import com.cysato.yuanbao.help.activity.HelpDetailActivity;
import com.cysato.yuanbao.user.activity.UserMessageDetailActivity;
import com.cysato.yuanbao.user.activity.UserMessageListActivity;
import com.cysato.yuanbao.user.model.UserMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My messages (UserInfoFragment passes User_ID): the list shows the server's messages, a help or
 * consult message is marked read and opens that help or consult, any other opens its detail page,
 * and a long press deletes one.
 */
@RunWith(RobolectricTestRunner.class)
public class UserMessageListTest {
    /**
     * The user id under which every message is seeded and which both screens receive as the
     * User_ID extra.
     */
    private static final String ME = "00000000000000000000000000000001";
    /**
     * READ and UNREAD are the colours the tests expect on the title and content; they are compared
     * as ints with getCurrentTextColor.
     */
    private static final int READ = Color.parseColor("#9d9d9d");
    private static final int UNREAD = Color.parseColor("#333333");

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void listShowsMyMessagesUnreadInDarkText() {
        // Type "01" with no help id is the case the tests expect to go to the detail page rather
        // than to a help or consult screen.
        Map<String, Object> m = message("01", "");
        RecyclerView list = open().findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> row(list, m) != null);
        TextView content = row(list, m).findViewById(R.id.tv_user_message_content);
        assertEquals(m.get("content"), content.getText().toString());
        assertEquals(m.get("create_date"), ((TextView) row(list, m).findViewById(R.id.tv_user_message_time)).getText().toString());
        // A freshly seeded message has not been read, so its content must be drawn in the UNREAD
        // colour.
        assertEquals(UNREAD, content.getCurrentTextColor());
    }

    @Test
    public void helpAndConsultMessagesAreMarkedReadAndOpenTheirHelpOrConsult() {
        // Types "02" and "03" carry an id that the click must pass on, as "hid" for help and as
        // "cid" for consult.
        Map<String, Object> help = message("02", "help-1");
        Map<String, Object> consult = message("03", "consult-1");
        UserMessageListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> row(list, help) != null && row(list, consult) != null);

        // The click starts the next activity at once, while marking the message read goes to the
        // server. The colour change is therefore awaited, and only then is read_flag checked.
        row(list, help).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("help-1", next.getStringExtra("hid"));
        TestServer.waitFor(() -> titleColor(list, help) == READ);
        assertEquals("1", help.get("read_flag"));

        row(list, consult).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsultDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("consult-1", next.getStringExtra("cid"));
        TestServer.waitFor(() -> titleColor(list, consult) == READ);
        assertEquals("1", consult.get("read_flag"));
    }

    @Test
    public void otherMessageOpensItsDetailWhichMarksItRead() {
        Map<String, Object> m = message("01", "");
        UserMessageListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> row(list, m) != null);
        row(list, m).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserMessageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ME, next.getStringExtra("User_ID"));
        // The message travels as a Serializable UserMessage under MY_MESSAGE; its id ties the
        // extra back to the seeded row.
        assertEquals(m.get("id"), ((UserMessage) next.getSerializableExtra("MY_MESSAGE")).getId());

        // The detail is built from the very intent the list started, so it receives the same
        // User_ID and MY_MESSAGE extras.
        UserMessageDetailActivity detail = Robolectric.buildActivity(UserMessageDetailActivity.class, next).setup().get();
        TextView title = detail.findViewById(R.id.tv_user_message_title);
        // The title shows once the detail has loaded. Opening the detail is expected to mark the
        // message read, which is checked on the seeded row.
        TestServer.waitFor(() -> m.get("title").equals(title.getText().toString()));
        assertEquals(m.get("content"), ((TextView) detail.findViewById(R.id.tv_user_message_content)).getText().toString());
        assertEquals("1", m.get("read_flag"));

        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // Robolectric does not pass results back on its own. receiveResult hands the detail's
        // result code and intent to the list, which must then redraw the row in the READ colour.
        shadowOf(activity).receiveResult(next, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        TestServer.waitFor(() -> titleColor(list, m) == READ);
    }

    @Test
    public void detailWithoutAMessageSaysNotFoundAndCloses() {
        // No MY_MESSAGE extra is given; in that case the detail must toast object_not_found and
        // finish during setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserMessageDetailActivity.class).putExtra("User_ID", ME);
        UserMessageDetailActivity detail = Robolectric.buildActivity(UserMessageDetailActivity.class, intent).setup().get();
        assertEquals(detail.getString(R.string.object_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void longPressDeletesAMessage() {
        Map<String, Object> m = message("01", "");
        RecyclerView list = open().findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> row(list, m) != null);
        row(list, m).performLongClick();
        // The long press must open an AlertDialog list whose first item is the delete word.
        // Clicking that item with a freshly built item view triggers the delete.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        assertEquals(list.getContext().getString(R.string.word_delete), items.getAdapter().getItem(0).toString());
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        TestServer.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, the store must no longer hold a row with the message's id.
        assertNull(TestServer.start().store.find("messages", (String) m.get("id")));
        // Idling gives the list time to drop the row after the delete reply, before row() is
        // required to return null.
        TestServer.idleFor(100);
        assertNull(row(list, m));
    }

    /** A new unread message of this type for me, with its own title; returns the server's row. */
    private static Map<String, Object> message(String type, String helpId) {
        // Titles are made unique from store.newId(), and the new row is looked up again by that
        // title, so callers can find both its row on screen and its fields.
        Store store = TestServer.start().store;
        String title = "消息" + store.newId();
        store.addMessage(ME, type, title, "内容" + title, helpId);
        return store.where("messages", "title", title).get(0);
    }

    private static UserMessageListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserMessageListActivity.class).putExtra("User_ID", ME);
        return Robolectric.buildActivity(UserMessageListActivity.class, intent).setup().get();
    }

    /**
     * Only the RecyclerView's attached children are scanned, so a row that is not yet bound gives
     * null; that is why callers wait on it.
     */
    private static View row(RecyclerView list, Map<String, Object> m) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_user_message_title);
            if (title != null && m.get("title").equals(title.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Callers use this only after row() has been seen non-null; if the row is not attached, row()
     * returns null and this throws NullPointerException.
     */
    private static int titleColor(RecyclerView list, Map<String, Object> m) {
        return ((TextView) row(list, m).findViewById(R.id.tv_user_message_title)).getCurrentTextColor();
    }
}
