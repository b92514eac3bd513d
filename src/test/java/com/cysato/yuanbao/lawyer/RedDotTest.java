package com.cysato.yuanbao.lawyer;

import android.view.View;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.lawyerDetails.activity.MyAppChatActivity;
import com.cysato.yuanbao.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The unread badges: the "me" tab and the "me" page show red dots while the server holds unread
 * messages or chats for the user, and hide them once these are read.
 */
@RunWith(RobolectricTestRunner.class)
public class RedDotTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void dotsShowWhileMessagesAndChatsAreUnreadAndHideOnceRead() {
        String me = Rows.user("1", "郑女士");
        Map<String, Object> chat = Rows.chat(Rows.user("2", "冯律师"), me, "材料收到了。", "0");
        Rows.store().addMessage(me, "01", "通知", "您的求助已受理。", "");
        TestServer.login(me);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        View meTab = m.findViewById(R.id.nav_item_me_new);
        View tabDot = meTab.findViewById(R.id.v_nav_red_dot);
        TestServer.waitFor(() -> tabDot.getVisibility() == View.VISIBLE);

        Rows.click(meTab);
        TestServer.waitFor(() -> m.findViewById(R.id.user_info_app_chat).getVisibility() == View.VISIBLE
                && m.findViewById(R.id.user_info_notice_message).getVisibility() == View.VISIBLE);

        // Let the counts the tab click asked for arrive before the data changes, so no late reply
        // shows a dot again after the resume's replies.
        long settled = System.currentTimeMillis() + 500;
        TestServer.waitFor(() -> System.currentTimeMillis() > settled);
        chat.put("read_flag", "1");
        Rows.store().where("messages", "uid", me).get(0).put("read_flag", "1");
        c.pause().resume();
        TestServer.waitFor(() -> tabDot.getVisibility() == View.GONE
                && m.findViewById(R.id.user_info_app_chat).getVisibility() == View.GONE
                && m.findViewById(R.id.user_info_notice_message).getVisibility() == View.GONE);

        Rows.click(m.findViewById(R.id.my_chat));
        assertEquals(MyAppChatActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }
}
