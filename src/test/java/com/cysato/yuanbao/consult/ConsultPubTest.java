/*
 * Robolectric tests of ConsultPubActivity. pickCategory chooses an entry from the category popup.
 * submit fills in the text, taps the title bar's right button and returns the latest toast. The
 * tests then check what the form shows and what reaches TestServer's store.
 */
package com.cysato.yuanbao.consult;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.consult.activity.ConsultPubActivity;
import com.cysato.yuanbao.user.activity.UserConsultActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.cysato.yuanbao.consult.Consults.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a consult from the native form: a category from the popup and 20 to 200 characters. */
@RunWith(RobolectricTestRunner.class)
public class ConsultPubTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        cacheCategories();
    }

    /** The form as the news page's top row starts it (no extras). */
    private static ConsultPubActivity form() {
        return Robolectric.buildActivity(ConsultPubActivity.class).setup().get();
    }

    private static void pickCategory(ConsultPubActivity activity, int position) {
        activity.findViewById(R.id.tv_popup_show).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_popup_list)).performItemClick(null, position, position);
        TestServer.idleFor(10);
    }

    private static String submit(ConsultPubActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.edit_content)).setText(text);
        activity.findViewById(R.id.iv_title_bar_right).performClick();
        // This is the latest toast from any screen, so a submit that shows no toast returns
        // whichever toast came before.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void publishAConsultAndSeeItInMyConsults() {
        TestServer.login(LAWYER);
        ConsultPubActivity activity = form();
        // Position 2 must read 合同纠纷 and be saved with lx "03".
        pickCategory(activity, 2);
        assertEquals("合同纠纷", ((TextView) activity.findViewById(R.id.tv_popup_show)).getText().toString());
        String text = "pub: the landlord wants me out before the lease ends";
        submit(activity, text);
        // The form finishes only after the server answers, so the test polls. It leaves result
        // code 1 for the screen that started it.
        TestServer.waitFor(activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(activity).getResultCode());
        List<Map<String, Object>> saved = store().where("consults", "nr", text);
        assertEquals(LAWYER, saved.get(0).get("uid"));
        assertEquals("03", saved.get(0).get("lx"));

        UserConsultActivity mine = Robolectric.buildActivity(UserConsultActivity.class).setup().get();
        TestServer.waitFor(() -> shows(mine, text));
    }

    @Test
    public void noCategoryNoTextTooLongOrTooShort() {
        TestServer.login(LAWYER);
        ConsultPubActivity activity = form();
        // The messages follow the order in which the form checks: category before any text, then
        // empty text, then more than 200 characters, then fewer than 20.
        assertEquals("未选择类别", submit(activity, "pub: a text long enough to be sent"));
        pickCategory(activity, 0);
        assertEquals("未填写内容", submit(activity, ""));
        // 201 copies of one character, one over the limit.
        assertEquals("内容不能超过200字", submit(activity, new String(new char[201]).replace('\0', '长')));
        // This text has 19 characters, one under the minimum, so nothing may be stored and the
        // form must stay open.
        assertEquals("内容不能少于20字", submit(activity, "pub: nineteen chars"));
        assertTrue(store().where("consults", "nr", "pub: nineteen chars").isEmpty());
        assertFalse(activity.isFinishing());
    }
}
