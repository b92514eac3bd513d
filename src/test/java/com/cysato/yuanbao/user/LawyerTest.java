/*
 * Tests LawyerInfoActivity, with its certificate upload, and the H5 lawyer form in
 * UpdateToLawyerH5Activity. Before each test, the help_yzlx dictionary rows in the server store
 * are saved through ConsultTypeUtils, which is where the expertise popups read their categories.
 * fill() types the firm, address and introduction and picks three categories. Each test then
 * submits and checks the user's row and AccountHelper's cached user, or checks which message
 * stopped the save.
 */
package com.cysato.yuanbao.user;

import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.user.activity.*;
import com.cysato.yuanbao.util.ConsultTypeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Apply to be a lawyer with the certificate upload, edit the lawyer profile, the H5 lawyer form. */
@RunWith(RobolectricTestRunner.class)
public class LawyerTest extends AccountScreens {

    /** The expertise popups list the categories the splash caches from the server's dictionary. */
    @Before
    public void cacheCategories() {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> d : rows("dict", "type", "help_yzlx")) {
            // Each row is copied before its "type" key is removed, so the store's own rows stay
            // untouched.
            Map<String, Object> item = new HashMap<>(d);
            item.remove("type");
            items.add(item);
        }
        // The list is wrapped in a map under the key help_yzlx, and that map is saved under the
        // same key.
        ConsultTypeUtils.saveInfo(RuntimeEnvironment.getApplication(), "help_yzlx", Collections.singletonMap("help_yzlx", items));
    }

    private static LawyerInfoActivity fill(String firm) {
        LawyerInfoActivity lawyer = Robolectric.buildActivity(LawyerInfoActivity.class).setup().get();
        type(lawyer, R.id.et_szls, firm);
        type(lawyer, R.id.et_lsdz, "济南市历下区泉城路1号");
        type(lawyer, R.id.et_zwjs, "专注劳动争议。");
        // Each tv_lingyu_* click opens a list popup, and pick then chooses the label; the three
        // labels are picked in order.
        click(lawyer, R.id.tv_lingyu_first);
        pick("劳动争议");
        click(lawyer, R.id.tv_lingyu_second);
        pick("合同纠纷");
        click(lawyer, R.id.tv_lingyu_third);
        pick("交通事故");
        return lawyer;
    }

    @Test
    public void applicationWithCertificateMakesTheUserALawyer() throws Exception {
        Map<String, Object> row = user("1");
        LawyerInfoActivity lawyer = fill("泉城律师事务所");
        click(lawyer, R.id.ll_lszl);
        // Item 1 of the photo list starts the gallery pick that answerPick answers; in these
        // tests, item 0 is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        answerPick(lawyer);
        submit(lawyer);
        toast(lawyer.getString(R.string.LawyerInfoActivity_bccg));
        assertTrue(lawyer.isFinishing());
        // lx becomes 2 and ssls becomes the firm; sclyval holds the three picked categories as
        // comma-wrapped codes, ",02,03,04,", in the order they were picked.
        assertEquals("2 泉城律师事务所 ,02,03,04,", row.get("lx") + " " + row.get("ssls") + " " + row.get("sclyval"));
        assertTrue(String.valueOf(row.get("lszgzs")).endsWith(".jpg"));
        assertEquals("2", AccountHelper.getUser().getLx());
        assertEquals(row.get("lszgzs"), AccountHelper.getUser().getLszgzs());
    }

    @Test
    public void lawyerEditsProfileAndYearsOfPractice() {
        Map<String, Object> row = user("2");
        LawyerInfoActivity lawyer = fill("明理律师事务所");
        type(lawyer, R.id.et_zynx, "6");
        submit(lawyer);
        toast(lawyer.getString(R.string.LawyerInfoActivity_bccg));
        assertTrue(lawyer.isFinishing());
        // For a user who is already lx 2, zynx is saved and scly holds the picked labels in
        // brackets.
        assertEquals("6 [劳动争议,合同纠纷,交通事故]", row.get("zynx") + " " + row.get("scly"));
        assertEquals("6", AccountHelper.getUser().getZynx());
        assertEquals("明理律师事务所", AccountHelper.getUser().getSsls());
    }

    @Test
    public void deniedOrCancelledCameraLeavesTheCertificate() {
        Map<String, Object> row = user("2");
        LawyerInfoActivity lawyer = fill("明理律师事务所");
        click(lawyer, R.id.ll_lszl);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.PermissionsRequest asked = shadowOf(lawyer).getLastRequestedPermission();
        lawyer.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The same request object is still the last one, so denial made the screen ask no further.
        assertSame(asked, shadowOf(lawyer).getLastRequestedPermission());

        // The camera is then opened with storage granted and cancelled; the save below still
        // succeeds, and lszgzs stays null.
        ProfileTest.cancelCamera(lawyer, R.id.ll_lszl);
        submit(lawyer);
        toast(lawyer.getString(R.string.LawyerInfoActivity_bccg));
        assertNull(row.get("lszgzs"));
    }

    @Test
    public void serverProfileWithTwoAreasLeavesTheThirdToPick() {
        Map<String, Object> row = user("1");
        row.put("scly", "[劳动争议,合同纠纷]");
        row.put("sclyval", ",02,03,");
        LawyerInfoActivity lawyer = Robolectric.buildActivity(LawyerInfoActivity.class).setup().get();
        // The screen fills the areas from the server, so the test waits for the second label
        // before checking the third.
        TestServer.waitFor(() -> "合同纠纷".equals(((TextView) lawyer.findViewById(R.id.tv_lingyu_second)).getText().toString()));
        assertEquals(View.VISIBLE, lawyer.findViewById(R.id.tv_lingyu_third).getVisibility());
    }

    @Test
    public void missingFieldsAreToldAndNothingIsSent() {
        Map<String, Object> row = user("2");
        // The cached scly and the value set by setSclyvl are emptied so that the category check
        // also fails once the text fields are filled.
        AccountHelper.getUser().setScly("");
        AccountHelper.getUser().setSclyvl("");
        LawyerInfoActivity lawyer = Robolectric.buildActivity(LawyerInfoActivity.class).setup().get();
        submit(lawyer);
        // Each submit shows the first missing field only, in this order: firm, address,
        // introduction, then category.
        toast(lawyer.getString(R.string.LawyerInfoActivity_lswk));
        type(lawyer, R.id.et_szls, "某律所");
        submit(lawyer);
        toast(lawyer.getString(R.string.LawyerInfoActivity_dzwk));
        type(lawyer, R.id.et_lsdz, "某地");
        submit(lawyer);
        toast(lawyer.getString(R.string.LawyerInfoActivity_jswk));
        type(lawyer, R.id.et_zwjs, "介绍");
        submit(lawyer);
        toast(lawyer.getString(R.string.LawyerInfoActivity_lingyuyi));
        // ssls stays null, so no save reached the server.
        assertNull(row.get("ssls"));
    }

    @Test
    public void h5LawyerFormLoadsForTheUser() {
        String uid = (String) user("1").get("id");
        UpdateToLawyerH5Activity h5 = Robolectric.buildActivity(UpdateToLawyerH5Activity.class).setup().get();
        WebView web = h5.findViewById(R.id.wv_update_to_lawyer);
        // The user id appears twice in the form URL, as the path segment and as appUser.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://www.app.example/h5#/app/lawyer/form/" + uid + "?sjly=101&appUser=" + uid));
        assertTrue(h5(web, "yuanbao://goback"));
        assertTrue(h5.isFinishing());
    }
}
