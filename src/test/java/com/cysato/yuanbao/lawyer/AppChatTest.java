/*
 * Checks the chat screen with a lawyer against the test server: an existing thread is shown with
 * the lawyer's name and marked read, a typed message is saved and shown, and an empty message is
 * refused. Each test creates its own lawyer, so queries by tid see only that test's chats.
 */
package com.cysato.yuanbao.lawyer;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.lawyerDetails.activity.AppChatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Chat with a lawyer: the thread from the server, sending a message, and the empty message.
 */
@RunWith(RobolectricTestRunner.class)
public class AppChatTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /** The chat with this lawyer, as LawyerDetailsActivity opens it for the logged-in user. */
    private static AppChatActivity open(String lawyer) {
        // Signs in as Rows.USER before building the activity, so the chat is loaded for that user,
        // with tid naming the lawyer.
        TestServer.login(Rows.USER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppChatActivity.class).putExtra("tid", lawyer);
        return Robolectric.buildActivity(AppChatActivity.class, intent).setup().get();
    }

    @Test
    public void chatShowsTheThreadWithTheLawyer() {
        String lawyer = Rows.user("2", "赵律师");
        Rows.chat(Rows.USER, lawyer, "赵律师，借条丢了怎么办？", "1");
        Map<String, Object> answer = Rows.chat(lawyer, Rows.USER, "还有转账记录也可以作为证据。", "0");
        AppChatActivity a = open(lawyer);
        // The thread arrives from the server, so the test waits for the lawyer's message before
        // checking the rest.
        TestServer.waitFor(() -> Rows.texts(a.getWindow().getDecorView()).contains("还有转账记录也可以作为证据。"));
        assertTrue(Rows.texts(a.getWindow().getDecorView()).contains("赵律师，借条丢了怎么办？"));
        assertTrue(Rows.texts(a.getWindow().getDecorView()).contains("赵律师"));
        // The answer was created with "0" as its last argument and is expected to read "1" once
        // the thread has been shown.
        assertEquals("1", answer.get("read_flag"));
    }

    @Test
    public void sendSavesTheMessageAndShowsItInTheThread() {
        String lawyer = Rows.user("2", "钱律师");
        AppChatActivity a = open(lawyer);
        EditText input = a.findViewById(R.id.et_input_text);
        input.setText("钱律师您好，想问问租房押金的事。");
        assertTrue(a.findViewById(R.id.b_send).isEnabled());
        Rows.click(a.findViewById(R.id.b_send));
        // The input is cleared and the message appears only after the server's reply, so both are
        // awaited together.
        TestServer.waitFor(() -> input.getText().length() == 0
                && Rows.texts(a.getWindow().getDecorView()).contains("钱律师您好，想问问租房押金的事。"));
        Map<String, Object> saved = Rows.store().where("chats", "tid", lawyer).get(0);
        assertEquals(Rows.USER, saved.get("uid"));
        assertEquals("钱律师您好，想问问租房押金的事。", saved.get("nr"));
    }

    @Test
    public void emptyMessageIsNotSent() {
        String lawyer = Rows.user("2", "孙律师");
        AppChatActivity a = open(lawyer);
        Button send = a.findViewById(R.id.b_send);
        assertFalse(send.isEnabled());
        Rows.click(send);
        assertEquals(a.getString(R.string.ConsultReplyActivity_bnwk), ShadowToast.getTextOfLatestToast());
        // Gives any request the click might have started half a second to run before checking that
        // no chat was saved.
        TestServer.idleFor(500);
        assertTrue(Rows.store().where("chats", "tid", lawyer).isEmpty());
    }
}
