/*
 * Checks the lawyer profile screen under Robolectric on a phone-sized screen. Each test builds its
 * own lawyer with one handled help case, one consult reply and profile fields through lawyer(tag).
 * It then opens the screen by lawyerId or by a Help carrying the lawyer's id, and waits for the
 * server's nickname. The tests read the header fields, the two tabs and the intents started by the
 * portrait, a reply row and the contact button, whose target depends on who is signed in.
 */
package com.cysato.yuanbao.lawyer;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.consult.activity.ConsultDetailActivity;
import com.cysato.yuanbao.help.module.Help;
import com.cysato.yuanbao.lawyerDetails.activity.AppChatActivity;
import com.cysato.yuanbao.lawyerDetails.activity.LawyerDetailsActivity;
import com.cysato.yuanbao.lawyerDetails.activity.MyAppChatActivity;
import com.cysato.yuanbao.user.activity.ImgViewActivity;
import com.cysato.yuanbao.user.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lawyer profile: the server's lawyer, his help cases and his consult replies in the tabs,
 * and the contact button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LawyerDetailsTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /** A lawyer of this test's own, with one help case he handles and one consult he replied to. */
    private static Map<String, Object> lawyer(String tag) {
        // The tag suffix makes the nickname, firm, help text and reply text unique to the test, so
        // text searches cannot match another test's rows.
        Store st = Rows.store();
        Map<String, Object> l = st.find("users", Rows.user("2", "王律师" + tag));
        // The lawyer gets 12.5 for zynx, shown as 12 with the year suffix. scly holds two fields,
        // so the first two field labels are filled and the third is hidden.
        l.putAll(Rows.row("zynx", "12.5", "scly", "[婚姻家庭,劳动争议]", "ssls", "泉城律师事务所" + tag,
                "sslsdz", "济南市历下区泉城路1号", "zwjs", "专办婚姻案件" + tag,
                "txlj", System.getProperty("yuanbao.host") + "files/avatar2.png"));
        // A help case whose lid is this lawyer, for the cases tab.
        st.insert("helps", Rows.row("uid", Rows.USER, "lid", l.get("id"), "nr", "讨薪求助" + tag, "yzlx", "02",
                "sj", Store.now(), "zt", "1"));
        // A consult and this lawyer's reply to it, for the replies tab; the reply's cid links it
        // to the consult.
        Map<String, Object> c = st.insert("consults", Rows.row("uid", Rows.USER, "lx", "01", "nr", "离婚咨询" + tag, "sj", Store.now()));
        st.insert("consult_replies", Rows.row("cid", c.get("id"), "uid", l.get("id"), "nr", "律师答复" + tag, "sj", Store.now()));
        return l;
    }

    private static LawyerDetailsActivity open(Intent intent, String nick) {
        intent.setClass(RuntimeEnvironment.getApplication(), LawyerDetailsActivity.class);
        LawyerDetailsActivity a = Robolectric.buildActivity(LawyerDetailsActivity.class, intent).setup().get();
        // The nickname is set only when the server's reply arrives, so its text is used as the
        // sign that the screen has loaded.
        TestServer.waitFor(() -> nick.equals(((TextView) a.findViewById(R.id.tv_ls_nick)).getText().toString()));
        return a;
    }

    private static String text(LawyerDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheServersLawyerAndHisPortrait() {
        Map<String, Object> l = lawyer("A");
        // Adds three point entries, and the shown total is expected to match the store's own sum
        // for this lawyer.
        for (int i = 0; i < 3; i++) Rows.store().addPoints((String) l.get("id"), "发布咨询");
        LawyerDetailsActivity a = open(new Intent().putExtra("lawyerId", (String) l.get("id")), "王律师A");
        assertEquals("12" + a.getString(R.string.LawyerDetailsActivity_nian), text(a, R.id.tv_ls_zynx));
        assertEquals(String.valueOf(Rows.store().sumJf((String) l.get("id"))), text(a, R.id.tv_ls_jf));
        assertEquals("泉城律师事务所A", text(a, R.id.tv_ls_ls));
        assertEquals("济南市历下区泉城路1号", text(a, R.id.tv_ls_area));
        assertEquals("专办婚姻案件A", text(a, R.id.tv_ls_zwjs));
        assertEquals("婚姻家庭", text(a, R.id.tv_ls_ly));
        assertEquals("劳动争议", text(a, R.id.tv_ls_ly_2));
        assertEquals(View.GONE, a.findViewById(R.id.tv_ls_ly_3).getVisibility());

        Rows.click(a.findViewById(R.id.iv_ls_portrait));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ImgViewActivity.class.getName(), next.getComponent().getClassName());
        // The portrait opens the image viewer with just the lawyer's avatar URL.
        assertArrayEquals(new String[]{(String) l.get("txlj")}, next.getStringArrayExtra("urls"));
    }

    @Test
    public void casesTabListsTheHelpCasesHeHandles() {
        Map<String, Object> l = lawyer("B");
        LawyerDetailsActivity a = open(new Intent().putExtra("lawyerId", (String) l.get("id")), "王律师B");
        TestServer.waitFor(() -> Rows.texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("讨薪求助B")));
    }

    @Test
    public void repliesTabListsHisRepliesAndOpensTheConsult() {
        Map<String, Object> l = lawyer("C");
        LawyerDetailsActivity a = open(new Intent().putExtra("lawyerId", (String) l.get("id")), "王律师C");
        View tabs = a.getWindow().getDecorView();
        // The tab is clicked through the parent of its label text.
        Rows.click((View) Rows.withText(tabs, a.getString(R.string.LawyerDetailViewPagerFragment_hfgd)).getParent());
        TestServer.waitFor(() -> Rows.withText(tabs, "律师答复C") != null);
        assertTrue(Rows.texts(tabs).contains("离婚咨询C"));

        // Clicking the reply's row must open the consult it answers, identified by the reply's
        // cid.
        Rows.click(Rows.rowOf(Rows.withText(tabs, "律师答复C")));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConsultDetailActivity.class.getName(), next.getComponent().getClassName());
        String cid = (String) Rows.store().where("consult_replies", "uid", (String) l.get("id")).get(0).get("cid");
        assertEquals(cid, next.getStringExtra("cid"));
    }

    @Test
    public void openedWithAHelpShowsItsLawyerAndContactOpensTheChat() {
        Map<String, Object> l = lawyer("D");
        TestServer.login(Rows.USER);
        // A Help carrying only the lawyer's id is enough for the profile to load that lawyer.
        Help help = new Help();
        help.setLid((String) l.get("id"));
        LawyerDetailsActivity a = open(new Intent().putExtra("help", help), "王律师D");
        TestServer.waitFor(() -> Rows.texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("讨薪求助D")));

        Rows.click(a.findViewById(R.id.call_me));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AppChatActivity.class.getName(), next.getComponent().getClassName());
        // Signed in as the user, contact opens the chat with tid set to the lawyer's id.
        assertEquals(l.get("id"), next.getStringExtra("tid"));
    }

    @Test
    public void contactAsksForALoginAndOnOwnProfileOpensMyChats() {
        Map<String, Object> l = lawyer("E");
        Intent intent = new Intent().putExtra("lawyerId", (String) l.get("id"));
        LawyerDetailsActivity a = open(intent, "王律师E");
        // This test has made no login call yet, and contact is expected to ask for a login.
        Rows.click(a.findViewById(R.id.call_me));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("loginActivity", next.getStringExtra("loginActivity"));

        // Signed in as the lawyer himself, the same profile's contact opens his own chat list
        // instead.
        TestServer.login((String) l.get("id"));
        LawyerDetailsActivity own = open(intent, "王律师E");
        Rows.click(own.findViewById(R.id.call_me));
        assertEquals(MyAppChatActivity.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());
    }
}
