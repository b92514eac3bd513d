/*
 * Robolectric tests of the law-firm search screen. Two firms sharing one keyword are seeded once
 * for the class. Each test then types a keyword into the search box and taps the search button. A
 * matching keyword must list both firms with their texts. An unknown keyword must show the
 * empty-result toast and leave the list's adapter with no items.
 */
package com.cysato.yuanbao.lawyer;

import android.widget.EditText;
import android.widget.ListView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.searchlawyer.SearchLawyerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Law-firm search (the index page's search icon): the server's firms whose name or address holds the keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchLawyerTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
        Rows.store().insert("lawfirms", Rows.row("name", "趵突泉律师事务所", "address", "济南市趵突泉南路1号", "phoneNum", "0531-86000001"));
        // This firm's phone number is empty; the first test expects the LawfirmsAdpter_wu string
        // to be shown in its place.
        Rows.store().insert("lawfirms", Rows.row("name", "趵突泉第二律师事务所", "address", "济南市趵突泉北路2号", "phoneNum", ""));
    }

    /**
     * Each call builds a new activity. Rows.click idles the main looper after the tap, so work
     * posted by the click runs before the caller starts waiting for results.
     */
    private static SearchLawyerActivity search(String keyword) {
        SearchLawyerActivity a = Robolectric.buildActivity(SearchLawyerActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_search_lawyer)).setText(keyword);
        Rows.click(a.findViewById(R.id.bt_search_lawyer));
        return a;
    }

    @Test
    public void searchListsTheMatchingFirms() {
        SearchLawyerActivity a = search("趵突泉");
        ListView list = a.findViewById(R.id.lv_lawfirms);
        // The adapter count is awaited first. populateItems then has the shadow build the item
        // views, so Rows.texts has TextViews to walk.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 2);
        shadowOf(list).populateItems();
        List<String> shown = Rows.texts(list);
        assertTrue(shown.containsAll(List.of("1", "趵突泉律师事务所", "济南市趵突泉南路1号", "0531-86000001")));
        assertTrue(shown.containsAll(List.of("2", "趵突泉第二律师事务所", a.getString(R.string.LawfirmsAdpter_wu))));
    }

    @Test
    public void searchWithNoMatchSaysSo() {
        SearchLawyerActivity a = search("不存在的律所名");
        // The test waits for any toast to appear and only then compares its text, because the
        // reply that triggers it arrives asynchronously.
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.screen_search_lawyer_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) a.findViewById(R.id.lv_lawfirms)).getAdapter().getCount());
    }
}
