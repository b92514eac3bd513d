/*
 * Tests UserInfoActivity's native profile and UserInfoH5Activity's web profile. Helpers open the
 * nickname popup, set the birthday through the date picker dialog, and cancel the camera behind a
 * view's photo list; LawyerTest uses the camera helper too. The native test picks province, city
 * and area through list popups, uploads an avatar from the gallery, and checks the saved row. The
 * H5 test feeds links to the screen's WebViewClient and reads the JavaScript it sends back.
 */
package com.cysato.yuanbao.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.user.activity.UserInfoActivity;
import com.cysato.yuanbao.user.activity.UserInfoH5Activity;
import com.cysato.yuanbao.util.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The native profile (area, date and sex pickers, avatar upload), the H5 profile and its avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountScreens {

    private static UserInfoActivity open() {
        return Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    private static void nickname(UserInfoActivity info, String nc) {
        click(info, R.id.ll_nc);
        Dialog popup = ShadowDialog.getLatestDialog();
        ((TextView) popup.findViewById(R.id.et_popup_input)).setText(nc);
        popup.findViewById(R.id.tv_popup_confirm).performClick();
    }

    private static void birthday(UserInfoActivity info) {
        click(info, R.id.ll_message_csrq);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(1991, 6, 9);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the dialog's callback has updated the screen.
        TestServer.idleFor(0);
    }

    /**
     * Opens the camera from the photo list behind this view, with storage granted and mounted, and cancels it.
     */
    static void cancelCamera(Activity a, int id) {
        // Storage permission is granted and storage is mounted so that item 0 goes on to start the
        // camera; the result comes back as cancelled, with no data.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(a, id);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void profileSavesThePickersChoiceThenTheAvatar() throws Exception {
        Map<String, Object> row = user("1");
        row.put("xb", "2");
        TestServer.login((String) row.get("id"));
        UserInfoActivity info = open();
        // With xb set to 2 on the server, the sex field shows UserInfoActivity_nv.
        assertEquals(info.getString(R.string.UserInfoActivity_nv), ((TextView) info.findViewById(R.id.tv_popup_show)).getText().toString());
        nickname(info, "新昵称");
        birthday(info);
        click(info, R.id.tv_sheng_show);
        pick("山东省");
        click(info, R.id.tv_shi_show);
        pick("青岛市");
        click(info, R.id.tv_qu_show);
        pick("市南区");
        click(info, R.id.iv_touxiang);
        // Item 1 opens the gallery, and answerPick answers it with a JPEG.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        answerPick(info);
        submit(info);
        // The toast is bctpcg here, where a picture was uploaded; the no-avatar test below gets
        // bcgrxxcg.
        toast(info.getString(R.string.UserInfoActivity_bctpcg));
        assertTrue(info.isFinishing());
        assertEquals("新昵称 2 1991-7-9 山东省 青岛市 市南区", row.get("nc") + " " + row.get("xb") + " "
                + row.get("csrq") + " " + row.get("sheng") + " " + row.get("shi") + " " + row.get("qy"));
        assertTrue((String) row.get("txlj"), ((String) row.get("txlj")).matches("http://127.0.0.1:\\d+/files/\\w+\\.jpg"));
        assertEquals(row.get("txlj"), AccountHelper.getUser().getTxlj());
    }

    @Test
    public void cityWithoutAreasAndCancelledCameraKeepTheProfile() {
        Map<String, Object> row = user("1");
        row.putAll(Map.of("xb", "1", "csrq", "1990-1-1", "sheng", "山东省", "shi", "威海市", "qy", "环翠区"));
        TestServer.login((String) row.get("id"));
        UserInfoActivity info = open();
        click(info, R.id.tv_qu_show);
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_popup_list) != null);
        // The area popup opens and is dismissed without a pick.
        ShadowDialog.getLatestDialog().dismiss();

        cancelCamera(info, R.id.iv_touxiang);
        submit(info);
        toast(info.getString(R.string.UserInfoActivity_bcgrxxcg));
        // Cancelling the camera leaves txlj null.
        assertNull(row.get("txlj"));
    }

    @Test
    public void emptyFieldsAreToldInOrder() {
        user("1");
        UserInfoActivity info = open();
        nickname(info, "");
        submit(info);
        // Each submit reports only the first empty field, in this order: nickname, sex, date,
        // province.
        toast(info.getString(R.string.UserInfoActivity_ncwk));
        nickname(info, "某人");
        submit(info);
        toast(info.getString(R.string.UserInfoActivity_xbwk));
        click(info, R.id.ll_xb_type);
        pick(info.getString(R.string.UserInfoActivity_nan));
        submit(info);
        toast(info.getString(R.string.UserInfoActivity_rqwk));
        birthday(info);
        submit(info);
        toast(info.getString(R.string.UserInfoActivity_shengwk));
        click(info, R.id.tv_qu_show);
        // The area popup is refused while no city has been chosen.
        toast(info.getString(R.string.UserInfoActivity_shiwk));
    }

    @Test
    public void h5ProfileLoadsTheUsersFormAndHandlesItsLinks() throws Exception {
        String uid = (String) user("1").get("id");
        UserInfoH5Activity h5 = Robolectric.buildActivity(UserInfoH5Activity.class).setup().get();
        WebView web = h5.findViewById(R.id.user_info);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://www.app.example/h5#/app/mine/form/" + uid + "?sjly=101&appUser=" + uid + "&onlySign="));

        shadowOf(h5.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(h5(web, "yuanbao://photo"));
        String name = answerPick(h5).getName();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // The page is answered by calling uploadTxCallback with the file name and a base64 JPEG
        // data URL.
        assertTrue(js, js.startsWith("javascript:uploadTxCallback('" + name + "','data:image/jpg;base64,"));
        // a picked file that can no longer be read still answers the page, with no picture
        assertTrue(h5(web, "yuanbao://photo"));
        shadowOf(h5).receiveResult(shadowOf(h5).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(h5.getCacheDir(), "gone.jpg"))));
        // A file that cannot be read still gets a call, with the name and an empty base64 part.
        assertEquals("javascript:uploadTxCallback('gone.jpg','data:image/jpg;base64,')", shadowOf(web).getLastEvaluatedJavascript());

        assertTrue(h5(web, "yuanbao://goback"));
        assertTrue(h5.isFinishing());
    }
}
