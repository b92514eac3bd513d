/*
 * Robolectric tests of NewHelpDetailActivity and the screens it starts for comments, supporters
 * and progress. Each test stores a help request and opens its detail, either signed in as a chosen
 * user or with sign-in left as it was. It waits for the request's text before acting. Robolectric
 * does not hand back results from started screens, so the tests pass them back with receiveResult.
 * Rows are counted by hid to check what each tap changed in the store.
 */
package com.cysato.yuanbao.help;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.consult.ConsultListTest;
import com.cysato.yuanbao.help.activity.NewHelpDetailActivity;
import com.cysato.yuanbao.help.comment.activity.HelpCommentActivity;
import com.cysato.yuanbao.help.module.Help;
import com.cysato.yuanbao.help.process.activity.HelpAddProcessActivity;
import com.cysato.yuanbao.help.support.activity.HelpSupportActivity;
import com.cysato.yuanbao.lawyerDetails.activity.LawyerDetailsActivity;
import com.cysato.yuanbao.user.activity.ImgViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The native help detail: the request, support, supporters, lawyer, materials, comments and progress. */
@RunWith(RobolectricTestRunner.class)
public class HelpDetailTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /** Opens the detail of a new request by owner, signed in as me, once it has loaded. */
    private static NewHelpDetailActivity open(Map<String, Object> h, String me) {
        // With me null the sign-in state is left as it was.
        if (me != null) TestServer.login(me);
        NewHelpDetailActivity detail = Ui.open(NewHelpDetailActivity.class, new Intent().putExtra("hid", (String) h.get("id")));
        Ui.await(detail.getWindow().getDecorView(), (String) h.get("nr"));
        return detail;
    }

    /**
     * Counts the rows of a table whose hid is the request's id, for example help_supports after
     * each support tap.
     */
    private static int count(String table, Map<String, Object> h) {
        return Ui.store().where(table, "hid", (String) h.get("id")).size();
    }

    @Test
    public void showsTheRequestAndItsLawyerAndSupportsIt() {
        // Status zt "1" and lawyer lid LAWYER are given so that the screen has the owner,
        // category, status, lawyer name and firm checked below.
        Map<String, Object> h = Ui.help(Ui.USER, "详情：工厂欠薪", "zt", "1", "lid", Ui.LAWYER);
        NewHelpDetailActivity detail = open(h, Ui.LAWYER);
        View root = detail.getWindow().getDecorView();
        for (String shown : new String[]{"张三", "劳动争议", "受理中", "李律师", "山东明理律师事务所"}) {
            assertNotNull(shown, Ui.withText(root, shown));
        }
        // Support toggles. The first tap adds one help_supports row and shows 1人声援; the second tap
        // removes it and shows 0人声援.
        Ui.click(detail.findViewById(R.id.ll_support));
        Ui.await(root, "1人声援");
        assertEquals(1, count("help_supports", h));
        Ui.click(detail.findViewById(R.id.ll_support));
        Ui.await(root, "0人声援");
        assertEquals(0, count("help_supports", h));

        Ui.click(detail.findViewById(R.id.iv_ls_portrait));
        // The portrait hands the whole request to the lawyer screen as a serializable Help, whose
        // lid must be LAWYER.
        assertEquals(Ui.LAWYER, ((Help) Ui.started(detail, LawyerDetailsActivity.class).getSerializableExtra("help")).getLid());
        Ui.click(detail.findViewById(R.id.shenfenzheng1));
        // The first ID photo opens the image viewer with the request's identity_card_z value as
        // its first URL.
        assertEquals(h.get("identity_card_z"), Ui.started(detail, ImgViewActivity.class).getStringArrayExtra("urls")[0]);
    }

    @Test
    public void beforeTheDetailArrivesSupportWaitsAndCommentsSupportersAndBackWork() {
        Map<String, Object> h = Ui.help(Ui.USER, "加载前：工伤赔偿");
        TestServer.login(Ui.LAWYER);
        NewHelpDetailActivity detail;
        synchronized (Ui.store()) { // the server answers nothing until these steps are done
            detail = Ui.open(NewHelpDetailActivity.class, new Intent().putExtra("hid", (String) h.get("id")));
            // Support tapped before the detail has arrived must not reach the store: the count
            // after loading is still 0.
            Ui.click(detail.findViewById(R.id.ll_support));
            // The comment and supporter screens need only the hid from the intent, so they open
            // even now.
            Ui.click(detail.findViewById(R.id.tv_comment));
            assertEquals(h.get("id"), Ui.started(detail, HelpCommentActivity.class).getStringExtra("hid"));
            Ui.click(detail.findViewById(R.id.layout_support));
            assertEquals(h.get("id"), Ui.started(detail, HelpSupportActivity.class).getStringExtra("hid"));
            // The back button finishes the screen at once, without waiting for the detail.
            Ui.click(detail.findViewById(R.id.iv_title_bar_left));
            assertTrue(detail.isFinishing());
        }
        // Once the lock is released, the detail still loads its text.
        Ui.await(detail.getWindow().getDecorView(), (String) h.get("nr"));
        assertEquals(0, count("help_supports", h));
    }

    @Test
    public void listsTheSupporters() throws ReflectiveOperationException {
        Map<String, Object> h = Ui.help(Ui.USER, "声援者：邻居损坏房屋");
        // One supporter is stored before the detail opens, so the count and the supporters list
        // each have exactly one entry to show.
        Ui.store().insert("help_supports", Ui.map("hid", h.get("id"), "uid", Ui.LAWYER, "sj", "2025-03-01 16:00:00"));
        NewHelpDetailActivity detail = open(h, null);
        Ui.await(detail.getWindow().getDecorView(), "1人声援");
        Ui.click(detail.findViewById(R.id.layout_support));
        // The intent the detail started is used to build the supporters screen, as the framework
        // would start it.
        HelpSupportActivity supporters = Ui.open(HelpSupportActivity.class, Ui.started(detail, HelpSupportActivity.class));
        Ui.await(supporters.getWindow().getDecorView(), "李律师");

        SwipeRefreshLayout list = supporters.findViewById(R.id.refreshLayout);
        // The pull-down refresh must replace the list, not add to it: after it ends there is still
        // one row, where appending would give two.
        ConsultListTest.pullDown(list);
        TestServer.waitFor(() -> !list.isRefreshing());
        assertEquals(1, ConsultListTest.rows((RecyclerView) supporters.findViewById(R.id.recyclerView)));
    }

    @Test
    public void supportAndMaterialsNeedASignedInOwnerOrLawyer() {
        // The request is LAWYER's. Opened without changing sign-in, both the support tap and the
        // materials tap (jjknzm) must toast HelpDetailActivity_qdl.
        Map<String, Object> h = Ui.help(Ui.LAWYER, "材料：房屋质量");
        NewHelpDetailActivity detail = open(h, null);
        Ui.click(detail.findViewById(R.id.ll_support));
        Ui.toasted(detail, R.string.HelpDetailActivity_qdl);
        Ui.click(detail.findViewById(R.id.jjknzm));
        Ui.toasted(detail, R.string.HelpDetailActivity_qdl);

        // Signed in as USER, who is neither the owner nor the request's lawyer, the materials tap
        // gives the showimage_notice toast and starts no screen.
        detail = open(h, Ui.USER);
        Ui.click(detail.findViewById(R.id.jjknzm));
        Ui.toasted(detail, R.string.HelpDetailActivity_showimage_notice);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void commentsOnTheCommentScreenAndInTheTabAndDeletesMine() {
        Map<String, Object> h = Ui.help(Ui.USER, "评论：物业停水");
        NewHelpDetailActivity detail = open(h, Ui.LAWYER);
        View root = detail.getWindow().getDecorView();
        // The comment screen rejects an empty comment with HelpPubActivity_nrwk before anything is
        // sent.
        Ui.click(detail.findViewById(R.id.tv_comment));
        Intent next = Ui.started(detail, HelpCommentActivity.class);
        HelpCommentActivity screen = Ui.open(HelpCommentActivity.class, next);
        Ui.click(screen.findViewById(R.id.iv_title_bar_right));
        Ui.toasted(screen, R.string.HelpPubActivity_nrwk);
        ((EditText) screen.findViewById(R.id.et_comment)).setText("评论页写的评论");
        Ui.click(screen.findViewById(R.id.iv_title_bar_right));
        TestServer.waitFor(screen::isFinishing);
        Ui.toasted(screen, R.string.HelpPubActivity_plcg);
        // Once its result is passed back, the detail must show the new comment and the label 评论1.
        shadowOf(detail).receiveResult(next, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Ui.await(root, "评论页写的评论");
        assertNotNull(Ui.withText(root, "评论1"));

        ((EditText) detail.findViewById(R.id.et_comment)).setText("标签页写的评论");
        // The comment written in the tab is LAWYER's own. Tapping its row and taking the dialog's
        // first choice deletes it, leaving one of the two stored comments.
        Ui.click(detail.findViewById(R.id.btn_comment));
        Ui.click(Ui.row(Ui.await(root, "标签页写的评论")));
        assertEquals(2, count("help_comments", h));
        Ui.choose(0);
        TestServer.waitFor(() -> Ui.withText(root, "标签页写的评论") == null);
        assertEquals(1, count("help_comments", h));
    }

    @Test
    public void likesCommentsPerUserAndTakesALikeBack() {
        Map<String, Object> h = Ui.help(Ui.USER, "点赞：楼上漏水");
        for (String nr : new String[]{"点赞评论一", "点赞评论二"}) {
            Ui.store().insert("help_comments", Ui.map("hid", h.get("id"), "uid", Ui.LAWYER, "nr", nr, "sj", Store.now()));
        }
        View root = open(h, Ui.USER).getWindow().getDecorView();
        // USER likes both comments. LAWYER then likes the first (count 2) and takes that like back
        // (count 1, thumb off). Reopened as USER, both thumbs are still on, so thumb state is kept
        // per user while the count is shared.
        like(root, "点赞评论一", "1", true);
        like(root, "点赞评论二", "1", true);
        View other = open(h, Ui.LAWYER).getWindow().getDecorView();
        like(other, "点赞评论一", "2", true);
        like(other, "点赞评论一", "1", false);
        View again = open(h, Ui.USER).getWindow().getDecorView();
        shows(again, "点赞评论一", "1", true);
        shows(again, "点赞评论二", "1", true);
    }

    /** Taps the thumb on the comment's row and waits for the count the server answers. */
    private static void like(View root, String comment, String count, boolean on) {
        Ui.click(Ui.row(Ui.await(root, comment)).findViewById(R.id.iv_thumbup));
        // The count is read from a freshly found row on each poll; once it matches, shows also
        // checks the thumb's drawable.
        TestServer.waitFor(() -> count.equals(((TextView) Ui.row(Ui.withText(root, comment)).findViewById(R.id.tv_comment_like_count)).getText().toString()));
        shows(root, comment, count, on);
    }

    private static void shows(View root, String comment, String count, boolean on) {
        View row = Ui.row(Ui.await(root, comment));
        assertEquals(count, ((TextView) row.findViewById(R.id.tv_comment_like_count)).getText().toString());
        ImageView thumb = row.findViewById(R.id.iv_thumbup);
        // getCreatedFromResId gives the mipmap the drawable was loaded from: ic_thumbup_actived
        // when liked, ic_thumbup_normal otherwise.
        assertEquals(on ? R.mipmap.ic_thumbup_actived : R.mipmap.ic_thumbup_normal, shadowOf(thumb.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theOwnerAddsEditsAndDeletesProgress() {
        Map<String, Object> h = Ui.help(Ui.USER, "进展：押金不退");
        NewHelpDetailActivity detail = open(h, Ui.USER);
        View root = detail.getWindow().getDecorView();
        // The owner's title-bar menu has HelpDetailActivity_ajdt as its second item, and choosing
        // it starts the add-progress screen.
        Ui.click(detail.findViewById(R.id.iv_title_bar_right));
        assertEquals(detail.getString(R.string.HelpDetailActivity_ajdt), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[1]);
        Ui.choose(1);
        Intent add = Ui.started(detail, HelpAddProcessActivity.class);
        HelpAddProcessActivity adding = Ui.open(HelpAddProcessActivity.class, add);
        ((EditText) adding.findViewById(R.id.et_comment)).setText("已与房东电话沟通");
        // Saving without a time gives the HelpAddProcessActivity_xzsj toast. After the date dialog
        // is accepted, the second save goes through.
        Ui.click(adding.findViewById(R.id.iv_title_bar_right));
        Ui.toasted(adding, R.string.HelpAddProcessActivity_xzsj);
        Ui.click(adding.findViewById(R.id.tv_sj));
        Ui.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Ui.click(adding.findViewById(R.id.iv_title_bar_right));
        TestServer.waitFor(adding::isFinishing);
        // Only the result code is passed back; the detail then shows the new progress. Tapping its
        // row opens a dialog whose first choice edits and whose second deletes.
        shadowOf(detail).receiveResult(add, shadowOf(adding).getResultCode(), null);
        Ui.click(Ui.row(Ui.await(root, "已与房东电话沟通")));

        Ui.choose(0);
        // Editing opens a different class with the same simple name, in help.activity, prefilled
        // with the stored text.
        Intent edit = Ui.started(detail, com.cysato.yuanbao.help.activity.HelpAddProcessActivity.class);
        Activity editing = Ui.open(com.cysato.yuanbao.help.activity.HelpAddProcessActivity.class, edit);
        EditText text = editing.findViewById(R.id.et_comment);
        assertEquals("已与房东电话沟通", text.getText().toString());
        text.setText("房东同意退还押金");
        Ui.click(editing.findViewById(R.id.iv_title_bar_right));
        // The edit is confirmed in the store's describe column. The detail then gets result code
        // 1, after which the row must show the new text while the progress count stays 1.
        TestServer.waitFor(() -> "房东同意退还押金".equals(Ui.store().where("help_process", "hid", (String) h.get("id")).get(0).get("describe")));
        shadowOf(detail).receiveResult(edit, 1, null);
        Ui.click(Ui.row(Ui.await(root, "房东同意退还押金")));
        assertEquals(1, count("help_process", h));

        // The second choice deletes: the row disappears and no help_process row is left.
        Ui.choose(1);
        TestServer.waitFor(() -> Ui.withText(root, "房东同意退还押金") == null);
        assertEquals(0, count("help_process", h));
    }
}
