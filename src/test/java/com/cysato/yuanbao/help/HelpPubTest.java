/*
 * Exercises the native help-publishing form end to end: picking type and area from server-fed
 * popups, typing the applicant's fields, attaching material photos, and saving to the test server.
 * One test publishes from the zone and follows the success screen's result back. One walks the
 * validation toasts in the form's order, one checks that a refused storage permission is not asked
 * for again, and one edits an existing request from its detail screen. The helpers popup and photo
 * mimic a person's taps and wait on the server where lists arrive asynchronously.
 */
package com.cysato.yuanbao.help;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.help.activity.HelpPubActivity;
import com.cysato.yuanbao.help.activity.HelpSuccessActivity;
import com.cysato.yuanbao.help.activity.NewHelpDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a help request on the native form with its materials, and editing one. */
@RunWith(RobolectricTestRunner.class)
public class HelpPubTest {

    @BeforeClass
    public static void startServer() {
        // Starts the shared test server once before any test in the class.
        TestServer.start();
    }

    @Test
    public void publishesFromTheZoneWithTheMaterialsThenSucceeds() throws IOException {
        TestServer.login(Ui.USER);
        HelpPubActivity pub = Ui.open(HelpPubActivity.class, new Intent().putExtra("ZtcType", "ztc").putExtra("category", "ztc_jinan"));
        // The form's type and material-type lists are read from the cached dictionaries, so they
        // are cached before any popup is opened.
        Ui.dict(pub);
        // Granting storage up front lets photo() reach the album picker without a permission
        // request, unlike aRefusedStoragePermissionIsNotAskedAgain.
        shadowOf(pub.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        popup(pub, R.id.tv_type, "劳动争议");
        // Area levels are picked top down, because theFormChecksEachFieldInTurn shows that the
        // city and area popups refuse to open before their parent level is chosen.
        popup(pub, R.id.s_sheng, "山东省");
        popup(pub, R.id.s_city, "济南市");
        popup(pub, R.id.s_area, "历下区");
        // The nanoTime suffix makes the content unique, so the store lookup by nr below finds only
        // this test's row.
        String nr = "发布测试：饭店老板克扣工资和押金共八千元。" + System.nanoTime();
        type(pub, R.id.tv_proposer, "赵六");
        type(pub, R.id.tv_userid, "37010219900101123X");
        type(pub, R.id.tv_lxfs, "13900000006");
        type(pub, R.id.et_comment, nr);
        for (int box : new int[]{R.id.pub_shenfenzheng1, R.id.pub_shenfenzheng2, R.id.pub_jjknzm, R.id.pub_ajsltzs,
                R.id.pub_suzhuang, R.id.pub_sqwts}) {
            photo(pub, box);
        }
        // photo() took the first material type for this box, and the label now shows it; the
        // stored jjknzmlx is checked as "01" below.
        assertEquals("低保证明", ((TextView) pub.findViewById(R.id.tx_jjknzm)).getText().toString());
        // The first save leaves the promise box unchecked and must be refused with the long_romise
        // toast; only the second save goes through.
        Ui.click(pub.findViewById(R.id.bt_save_help));
        Ui.toasted(pub, R.string.HelpPubActivity_long_romise);
        ((CheckBox) pub.findViewById(R.id.cb_promise)).setChecked(true);
        Ui.click(pub.findViewById(R.id.bt_save_help));

        // Saving is asynchronous, so the test waits until the success screen has been started.
        TestServer.waitFor(() -> shadowOf(pub).peekNextStartedActivity() != null);
        Intent success = Ui.started(pub, HelpSuccessActivity.class);
        // The row may appear before its materials are filled, so the wait lasts until sqwts, the
        // last of the six boxes picked, is set as well.
        TestServer.waitFor(() -> !Ui.store().where("helps", "nr", nr).isEmpty()
                && Ui.store().where("helps", "nr", nr).get(0).get("sqwts") != null);
        Map<String, Object> h = Ui.store().where("helps", "nr", nr).get(0);
        assertEquals(Arrays.asList(Ui.USER, "02", "ztc_jinan", "山东省", "济南市", "历下区", "37010219900101123X", "01", "1"),
                Arrays.asList(h.get("uid"), h.get("yzlx"), h.get("category"), h.get("sheng"), h.get("shi"), h.get("qu"),
                        h.get("shenfenzheng"), h.get("jjknzmlx"), h.get("dlr")));
        // Each of the six material fields must hold a server file URL, which is how the uploads
        // are checked to have landed.
        for (String f : new String[]{"identity_card_z", "identity_card_f", "jjknzm", "ajsltzs", "suzhuang", "sqwts"}) {
            assertTrue(f, String.valueOf(h.get(f)).contains("/files/"));
        }

        HelpSuccessActivity done = Ui.open(HelpSuccessActivity.class, success);
        Ui.click(done.findViewById(R.id.help_close));
        // The success screen's result is handed back by hand; the form must then finish with
        // result code 1.
        shadowOf(pub).receiveResult(success, shadowOf(done).getResultCode(), null);
        assertTrue(pub.isFinishing());
        assertEquals(1, shadowOf(pub).getResultCode());
    }

    @Test
    public void theFormChecksEachFieldInTurn() {
        HelpPubActivity pub = Ui.open(HelpPubActivity.class, new Intent().putExtra("hid", ""));
        Ui.dict(pub);
        // City before province gives the shengwk toast, and area before city gives shiwk.
        Ui.click(pub.findViewById(R.id.s_city));
        Ui.toasted(pub, R.string.HelpPubActivity_shengwk);
        Ui.click(pub.findViewById(R.id.s_area));
        Ui.toasted(pub, R.string.HelpPubActivity_shiwk);
        // A province with no child areas in the store, so its city popup is expected to open with
        // zero entries.
        Ui.store().insert("areas", Ui.map("code", "460000", "name", "海南省", "parent_name", "中国"));
        popup(pub, R.id.s_sheng, "海南省");
        Dialog provinces = ShadowDialog.getLatestDialog();
        Ui.click(pub.findViewById(R.id.s_city));
        // Waits for a dialog other than the province list, because the city list arrives from the
        // server.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != provinces);
        assertEquals(0, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_popup_list)).getCount());
        Ui.click(pub.findViewById(R.id.bt_save_help));
        Ui.toasted(pub, R.string.HelpPubActivity_lbwk);
        popup(pub, R.id.tv_type, "婚姻家庭");
        // A twenty-character string, used below to probe the content length check from both sides.
        String twenty = "一二三四五六七八九十一二三四五六七八九十";
        // Each row types one field, saves, and expects the toast for the next check, so the rows
        // follow the form's order: a 17-character id fails, an 18-character one passes. Content of
        // 19 characters gets sort_nr, and 20 + 180 + 1 = 201 characters gets long_nr. Exactly 20
        // passes, and the next toast, sfz1, comes from the material check.
        Object[][] steps = {{R.id.tv_proposer, "", R.string.HelpPubActivity_sqrwk},
                {R.id.tv_proposer, "赵六", R.string.HelpPubActivity_sfzhwk},
                {R.id.tv_userid, "37010219900101123", R.string.HelpPubActivity_sfzws},
                {R.id.tv_userid, "370102199001011234", R.string.HelpPubActivity_lxfswk},
                {R.id.tv_lxfs, "13900000006", R.string.HelpPubActivity_nrwk},
                {R.id.et_comment, twenty.substring(1), R.string.HelpPubActivity_sort_nr},
                {R.id.et_comment, twenty + twenty.replace('一', '二').repeat(9) + "三", R.string.HelpPubActivity_long_nr},
                {R.id.et_comment, twenty, R.string.HelpPubActivity_sfz1}};
        for (Object[] step : steps) {
            type(pub, (int) step[0], (String) step[1]);
            Ui.click(pub.findViewById(R.id.bt_save_help));
            Ui.toasted(pub, (int) step[2]);
        }
    }

    @Test
    public void aRefusedStoragePermissionIsNotAskedAgain() {
        HelpPubActivity pub = Ui.open(HelpPubActivity.class, new Intent().putExtra("hid", ""));
        Ui.click(pub.findViewById(R.id.pub_shenfenzheng1));
        // Entry 0 of the box's dialog is expected to lead to a storage permission request.
        Ui.choose(0);
        ShadowActivity.PermissionsRequest asked = shadowOf(pub).getLastRequestedPermission();
        pub.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Both permissions are denied, and assertSame shows that no new request was made
        // afterwards.
        assertSame(asked, shadowOf(pub).getLastRequestedPermission());
    }

    @Test
    public void theOwnerEditsFromTheDetail() {
        Map<String, Object> h = Ui.help(Ui.USER, "编辑：装修跑路");
        TestServer.login(Ui.USER);
        NewHelpDetailActivity detail = Ui.open(NewHelpDetailActivity.class, new Intent().putExtra("hid", (String) h.get("id")));
        Ui.await(detail.getWindow().getDecorView(), (String) h.get("nr"));
        // The owner's title-bar button opens a menu whose first entry starts the edit form.
        Ui.click(detail.findViewById(R.id.iv_title_bar_right));
        Ui.choose(0);
        Intent edit = Ui.started(detail, HelpPubActivity.class);

        HelpPubActivity pub = Ui.open(HelpPubActivity.class, edit);
        TextView content = pub.findViewById(R.id.et_comment);
        // The form loads the request from the server, so the test waits for its content before
        // reading other fields.
        TestServer.waitFor(() -> content.getText().toString().equals(h.get("nr")));
        assertEquals(Arrays.asList("王五", "劳动争议", "历下区", "低保证明"), Arrays.asList(text(pub, R.id.tv_proposer),
                text(pub, R.id.tv_type), text(pub, R.id.s_area), text(pub, R.id.tx_jjknzm)));
        // Provinces and cities are switched back and forth before settling; popup asserts that
        // each pick shows in its field, so each level stays pickable after a higher one changes.
        popup(pub, R.id.s_sheng, "江苏省");
        popup(pub, R.id.s_city, "南京市");
        popup(pub, R.id.s_sheng, "山东省");
        popup(pub, R.id.s_area, "历下区");
        popup(pub, R.id.s_sheng, "江苏省");
        popup(pub, R.id.s_city, "南京市");
        popup(pub, R.id.s_area, "秦淮区");
        content.setText("编辑测试：装修公司收了全款后停工跑路，已找到负责人。");
        ((CheckBox) pub.findViewById(R.id.cb_promise)).setChecked(true);
        Ui.click(pub.findViewById(R.id.bt_save_help));
        TestServer.waitFor(() -> shadowOf(pub).peekNextStartedActivity() != null);
        // A successful edit starts the success screen with rcode 9.
        assertEquals(9, Ui.started(pub, HelpSuccessActivity.class).getIntExtra("rcode", 0));
        // Compares h, the row inserted at the start, with the edited content, the unchanged yzlx
        // and the new area.
        assertEquals(Arrays.asList(content.getText().toString(), "02", "江苏省", "南京市", "秦淮区"),
                Arrays.asList(h.get("nr"), h.get("yzlx"), h.get("sheng"), h.get("shi"), h.get("qu")));
        // Returning result 9 to the detail screen is expected to make it show the edited text.
        shadowOf(detail).receiveResult(edit, 9, null);
        Ui.await(detail.getWindow().getDecorView(), content.getText().toString());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Opens a list popup (the type, or an area level once the server's list arrives) and picks one entry. */
    private static void popup(HelpPubActivity pub, int id, String name) {
        // The popup may be built from a server reply, so the test waits until a dialog is actually
        // showing before picking from it.
        Ui.click(pub.findViewById(id));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Ui.pick(ShadowDialog.getLatestDialog().findViewById(R.id.lv_popup_list), name);
        // The field must show the picked name, which confirms that the pick reached the form.
        assertEquals(name, text(pub, id));
    }

    /** Picks a photo from the album for one material, taking the first type where the material has types. */
    private static void photo(HelpPubActivity pub, int box) throws IOException {
        Ui.click(pub.findViewById(box));
        // If the first dialog has no album entry, it is the material's type list, and its first
        // type is taken before the photo-source dialog appears.
        if (!Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems())
                .contains(pub.getString(R.string.LawyerInfoActivity_album))) {
            Ui.choose(0);
        }
        // Entry 1 is taken as the album, and the next line checks that it started an ACTION_PICK
        // intent.
        Ui.choose(1);
        Intent pick = shadowOf(pub).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A small PNG per box in the cache dir stands in for the picked image, and it is returned
        // as if the album had chosen it.
        File file = Ui.image(new File(pub.getCacheDir(), "material" + box + ".png"));
        shadowOf(pub).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
