/*
 * Robolectric test of the chat list screen. It seeds a user and a lawyer into the test server's
 * store, adds one chat in each direction, and logs in as the user. The list must show the lawyer's
 * nick and the reply text. Tapping the lawyer's row must start AppChatActivity with the lawyer's
 * id as the "tid" extra.
 */
package com.cysato.yuanbao.lawyer;

import android.content.Intent;

import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.lawyerDetails.activity.AppChatActivity;
import com.cysato.yuanbao.lawyerDetails.activity.MyAppChatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My chats: one row per person I chat with, showing the last message; a row opens that chat.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAppChatTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void myChatsListThePeopleIChatWithAndOpenTheChat() {
        String me = Rows.user("1", "周先生");
        String lawyer = Rows.user("2", "吴律师");
        // The last argument is the read flag: the user's own question is stored as "1" and the
        // lawyer's reply as "0".
        Rows.chat(me, lawyer, "吴律师，工伤怎么认定？", "1");
        Rows.chat(lawyer, me, "先申请工伤认定，带上病历。", "0");
        TestServer.login(me);
        MyAppChatActivity a = Robolectric.buildActivity(MyAppChatActivity.class).setup().get();
        // The list fills asynchronously after setup, so the test waits until the reply text is
        // visible before it asserts anything about the screen.
        TestServer.waitFor(() -> Rows.withText(a.getWindow().getDecorView(), "先申请工伤认定，带上病历。") != null);
        assertTrue(Rows.texts(a.getWindow().getDecorView()).contains("吴律师"));

        // rowOf climbs from the nick's TextView up to the RecyclerView's direct child, so the
        // click reaches the row's listener rather than the bare TextView.
        Rows.click(Rows.rowOf(Rows.withText(a.getWindow().getDecorView(), "吴律师")));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AppChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(lawyer, next.getStringExtra("tid"));
    }
}
