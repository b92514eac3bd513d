/*
 * Drives the points ranking screens under Robolectric against the local TestServer, finding rows
 * by their text with PointHomeTest's helpers. PointRankingActivity lists the server's
 * ranking_boards and opens PointRankingListActivity with the tapped board's value and label. The
 * list screen holds one PointRankingListFragment per category tab, and page finds a tab's fragment
 * through the nested fragment managers by its "category" argument. The lawyer test caches the
 * categories with ConsultTypeUtils before it builds the list screen. It then ranks lawyers whose
 * points come from repeated 回复咨询 actions; the user test does the same with 发布咨询.
 */
package com.cysato.yuanbao.points;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.consult.ConsultListTest;
import com.cysato.yuanbao.lawyerDetails.activity.LawyerDetailsActivity;
import com.cysato.yuanbao.points.activity.PointRankingActivity;
import com.cysato.yuanbao.points.activity.PointRankingItemActivity;
import com.cysato.yuanbao.points.activity.PointRankingListActivity;
import com.cysato.yuanbao.points.fragment.PointRankingListFragment;
import com.cysato.yuanbao.util.ConsultTypeUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Store;

import static com.cysato.yuanbao.points.PointHomeTest.id;
import static com.cysato.yuanbao.points.PointHomeTest.newUser;
import static com.cysato.yuanbao.points.PointHomeTest.row;
import static com.cysato.yuanbao.points.PointHomeTest.texts;
import static com.cysato.yuanbao.points.PointHomeTest.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ranking boards, one board with its category tabs (ranked by the points the server computes)
 * and the ranking item screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PointRankingTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void boardsOpenTheTappedRanking() throws ReflectiveOperationException {
        PointRankingActivity boards = Robolectric.buildActivity(PointRankingActivity.class).setup().get();
        View root = boards.getWindow().getDecorView();
        // Boards are read from the same store the server answers from, so the expectations follow
        // its data.
        List<Map<String, Object>> serverBoards = TestServer.start().store.table("ranking_boards");
        Map<String, Object> last = serverBoards.get(serverBoards.size() - 1);
        // The last board's label appearing is taken as a sign the list has loaded.
        TestServer.waitFor(() -> viewWithText(root, (String) last.get("label")) != null);
        for (Map<String, Object> b : serverBoards) {
            assertNotNull(viewWithText(root, (String) b.get("label")));
        }
        SwipeRefreshLayout list = root.findViewById(R.id.refreshLayout);
        // Pulling down reloads the boards; once the spinner stops, the row count must still equal
        // the server's count, so a refresh replaces the rows instead of adding to them.
        ConsultListTest.pullDown(list);
        TestServer.waitFor(() -> !list.isRefreshing());
        assertEquals(serverBoards.size(), ConsultListTest.rows((RecyclerView) root.findViewById(R.id.recyclerView)));
        row(viewWithText(root, (String) last.get("label"))).performClick();
        Intent next = shadowOf(boards).getNextStartedActivity();
        assertEquals(PointRankingListActivity.class.getName(), next.getComponent().getClassName());
        // The board's value becomes the pointRankingType extra and its label becomes the title
        // extra.
        assertEquals(last.get("value"), next.getStringExtra("pointRankingType"));
        assertEquals(last.get("label"), next.getStringExtra("title"));

        root.findViewById(R.id.iv_title_bar_left).performClick();
        // The back icon sets result code 1 before the screen finishes.
        assertEquals(1, shadowOf(boards).getResultCode());
        assertTrue(boards.isFinishing());
    }

    @Test
    public void lawyerRankingByCategoryOpensTheLawyer() {
        Store store = TestServer.start().store;
        // Written before the list screen is built, as the splash would have done.
        cacheCategories(store);
        // sclyval lists category codes between commas: this lawyer has 05 only, the other has 01
        // and 02, and 50 against 25 replies sets their order.
        Map<String, Object> debts = newLawyer("债务律师", "[债务纠纷]", ",05,", 50);
        newLawyer("婚姻律师", "[婚姻家庭,劳动争议]", ",01,02,", 25);

        PointRankingListActivity ranking = Robolectric.buildActivity(PointRankingListActivity.class,
                boardIntent("8", "律师积分榜")).setup().get();
        View root = ranking.getWindow().getDecorView();
        assertEquals("律师积分榜", ((TextView) root.findViewById(R.id.tv_title_bar_title)).getText().toString());
        TabLayout tabs = root.findViewById(R.id.tab_nav);
        // Tab 0 is the all-categories tab, and its page has the empty category.
        assertEquals(ranking.getString(R.string.PointRankingListFragmentViewPager_qb), tabs.getTabAt(0).getText().toString());

        // page returns null until the fragment is created, so both conditions are polled together.
        TestServer.waitFor(() -> page(ranking, "") != null && viewWithText(page(ranking, ""), "婚姻律师") != null);
        RecyclerView all = page(ranking, "").findViewById(R.id.recyclerView);
        // More points rank higher: the 50-reply lawyer's adapter position must come before the
        // 25-reply lawyer's.
        assertTrue(all.getChildAdapterPosition(row(viewWithText(all, "债务律师")))
                < all.getChildAdapterPosition(row(viewWithText(all, "婚姻律师"))));
        // a row bound again to another lawyer, as when recycled, shows all of his fields
        RecyclerView.ViewHolder recycled = all.getChildViewHolder(row(viewWithText(all, "债务律师")));
        // Binding the one-category row's holder to the two-category lawyer must make the second
        // category view visible again, which catches a binder that only ever hides it.
        all.getAdapter().onBindViewHolder(recycled, all.getChildAdapterPosition(row(viewWithText(all, "婚姻律师"))));
        assertEquals(View.VISIBLE, recycled.itemView.findViewById(R.id.tv_ls_ly_2).getVisibility());

        root.findViewById(R.id.iv_arrow_down).performClick();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_popup_list);
        // Popup index 5 is 债务纠纷, and picking it selects tab 5, so popup entries and tabs share
        // positions.
        assertEquals("债务纠纷", choices.getAdapter().getItem(5));
        choices.performItemClick(null, 5, 5);
        assertEquals(5, tabs.getSelectedTabPosition());
        // The "05" page filters by category, so only the lawyer whose sclyval holds 05 appears on
        // it.
        TestServer.waitFor(() -> page(ranking, "05") != null && viewWithText(page(ranking, "05"), "债务律师") != null);
        View page = page(ranking, "05");
        assertNull(viewWithText(page, "婚姻律师"));
        View mine = row(viewWithText(page, "债务律师"));
        List<String> shown = texts(mine);
        // 50 回复咨询 actions are expected to show as 100 points.
        assertTrue(shown.contains("100"));
        // zynx "6" is shown with the nian suffix, and ssls is shown as is.
        assertTrue(shown.contains("6" + ranking.getString(R.string.PointRankingListHolder_nian)));
        assertTrue(shown.contains("债务律师所"));
        assertEquals("债务纠纷", ((TextView) mine.findViewById(R.id.tv_ls_ly)).getText().toString());
        // With a single category, the second category view stays gone.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_ls_ly_2).getVisibility());

        mine.performClick();
        Intent next = shadowOf(ranking).getNextStartedActivity();
        assertEquals(LawyerDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Lawyer rows open LawyerDetailsActivity and pass the lawyer's id as lawyerId.
        assertEquals(id(debts), next.getStringExtra("lawyerId"));
    }

    @Test
    public void userRankingShowsRegionAndRowsDoNotOpen() {
        Store store = TestServer.start().store;
        Map<String, Object> user = newUser("1", "排行测试用户");
        // Region and sex are put on the map that insert returned; the row below is expected to
        // show them.
        user.put("sheng", "山东省");
        user.put("shi", "青岛市");
        user.put("qy", "市南区");
        user.put("xb", "2");
        // Twenty 发布咨询 actions, which the row is expected to show as 100.
        for (int i = 0; i < 20; i++) store.addPoints(id(user), "发布咨询");

        PointRankingListActivity ranking = Robolectric.buildActivity(PointRankingListActivity.class,
                boardIntent("1", "用户积分榜")).setup().get();
        TestServer.waitFor(() -> page(ranking, "") != null && viewWithText(page(ranking, ""), "排行测试用户") != null);
        View mine = row(viewWithText(page(ranking, ""), "排行测试用户"));
        assertTrue(texts(mine).contains("100"));
        // Province, city and district are shown joined with no separator.
        assertTrue(texts(mine).contains("山东省青岛市市南区"));
        // xb "2" is shown as the UserInfoActivity_nv string.
        assertTrue(texts(mine).contains(ranking.getString(R.string.UserInfoActivity_nv)));
        // User rows hide tv_ls_zynx, the view lawyer rows use for zynx.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_ls_zynx).getVisibility());
        mine.performClick();
        // Tapping a user row starts no activity.
        assertNull(shadowOf(ranking).getNextStartedActivity());
    }

    @Test
    public void rankingItemScreenOpens() {
        // Built without extras, it is expected to show the point_user_ranking text and to have the
        // ranking_item_vlaue view.
        PointRankingItemActivity item = Robolectric.buildActivity(PointRankingItemActivity.class).setup().get();
        View root = item.getWindow().getDecorView();
        assertNotNull(viewWithText(root, item.getString(R.string.point_user_ranking)));
        assertNotNull(root.findViewById(R.id.ranking_item_vlaue));
        root.findViewById(R.id.iv_title_bar_left).performClick();
        assertTrue(item.isFinishing());
    }

    private static Map<String, Object> newLawyer(String nc, String scly, String sclyval, int replies) {
        // Lawyers are users with lx "2"; newUser has already inserted the row, and the fields
        // below are set on the map it returned.
        Map<String, Object> lawyer = newUser("2", nc);
        lawyer.put("zynx", "6");
        lawyer.put("ssls", nc + "所");
        lawyer.put("scly", scly);
        lawyer.put("sclyval", sclyval);
        // Each 回复咨询 action awards points through the store, so replies decides the lawyer's total
        // and rank.
        for (int i = 0; i < replies; i++) TestServer.start().store.addPoints(id(lawyer), "回复咨询");
        return lawyer;
    }

    private static Intent boardIntent(String value, String label) {
        return new Intent(RuntimeEnvironment.getApplication(), PointRankingListActivity.class)
                .putExtra("pointRankingType", value).putExtra("title", label);
    }

    /** Caches the server's categories as the splash does. */
    private static void cacheCategories(Store store) {
        // Saves the server's dict rows of type help_yzlx under the key help_yzlx.
        ConsultTypeUtils.saveInfo(RuntimeEnvironment.getApplication(), "help_yzlx",
                Collections.singletonMap("help_yzlx", store.where("dict", "type", "help_yzlx")));
    }

    /** The view of the ranking page for this category, once created. */
    private static View page(PointRankingListActivity activity, String category) {
        // Each top-level fragment hosts the tab pages in its child manager, and only
        // PointRankingListFragments are matched.
        for (Fragment pager : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : pager.getChildFragmentManager().getFragments()) {
                // The "category" argument is "" for the all tab and a code such as "05" for the
                // others.
                if (f instanceof PointRankingListFragment && category.equals(f.getArguments().getString("category"))) {
                    return f.getView();
                }
            }
        }
        return null;
    }
}
