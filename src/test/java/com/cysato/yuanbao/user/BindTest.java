/*
 * Tests UserBindPhoneActivity, reached from UserSettingActivity, and WeChat binding answered
 * through WXEntryActivity for UserInfoActivity. Each test makes a server user, edits the returned
 * row to set server-side state, and drives the screen by typing and clicking. It then waits for
 * the screen's or the server's toast and checks the row and AccountHelper's cached user. New
 * numbers need an SMS code, which newPhone fetches once the send button has been clicked.
 */
package com.cysato.yuanbao.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cysato.R;
import com.cysato.wxapi.WXEntryActivity;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.user.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Change or bind the phone number, bind WeChat to the account. */
@RunWith(RobolectricTestRunner.class)
public class BindTest extends AccountScreens {

    /** Opens the screen from the settings, as the app does. */
    private static UserBindPhoneActivity open() {
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        click(settings, R.id.tv_setting_bind_phone);
        // The bind screen is built from the intent that settings started, so it gets the same
        // extras as in the app.
        return Robolectric.buildActivity(UserBindPhoneActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /** Types the new number and the SMS code sent to it. */
    private static void newPhone(UserBindPhoneActivity bind, String phone) {
        type(bind, R.id.et_new_sjh, phone);
        // The send click has to come before smsCode, which waits for the server's code row for
        // this phone.
        click(bind, R.id.tv_sms_call);
        type(bind, R.id.et_newauth_code, smsCode(phone));
    }

    @Test
    public void changePhoneMovesTheAccountToTheNewNumber() {
        Map<String, Object> row = user("1");
        row.put("openid", "openid_" + row.get("id")); // a WeChat sign-in with no unionid
        UserBindPhoneActivity bind = open();
        type(bind, R.id.et_old_sjh, (String) row.get("sjh"));
        click(bind, R.id.tv_old_sms_call);
        type(bind, R.id.et_oldauth_code, smsCode((String) row.get("sjh")));
        String phone = phone();
        newPhone(bind, phone);
        submit(bind);
        toast("手机号修改成功");
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // Joining the two values checks that both sjh and login_id moved to the new phone, and a
        // failure shows both.
        assertEquals(phone + " " + phone, row.get("sjh") + " " + row.get("login_id"));
        assertEquals(phone, AccountHelper.getUser().getSjh());
    }

    @Test
    public void weChatUserBindsAPhoneWithAPassword() {
        Map<String, Object> row = user("1");
        row.remove("sjh");
        row.put("unionid", "unionid_bind" + phone());
        // The login is repeated after sjh is removed and a unionid is set, and before the screen
        // opens.
        TestServer.login((String) row.get("id"));
        UserBindPhoneActivity bind = open();
        String phone = phone();
        type(bind, R.id.et_new_sjh, phone);
        type(bind, R.id.et_new_mm, "pw5678");
        // A confirmation that differs from the password is caught by the screen, with its own
        // string, before anything is sent.
        type(bind, R.id.et_qrmm, "pw5679");
        submit(bind);
        toast(bind.getString(R.string.UserBindPhoneActivity_mmbyz));
        type(bind, R.id.et_qrmm, "pw5678");
        submit(bind);
        toast("验证码错误"); // no code entered
        newPhone(bind, phone);
        submit(bind);
        toast("绑定成功");
        assertTrue(bind.isFinishing());
        assertEquals(phone + " pw5678", row.get("sjh") + " " + row.get("login_pwd"));
    }

    @Test
    public void phoneMistakesAreToldAndTheNumberStays() {
        String other = (String) user("1").get("sjh");
        Map<String, Object> row = user("1");
        UserBindPhoneActivity bind = open();
        // With the old phone field empty, the ysjhwk message is shown.
        click(bind, R.id.tv_old_sms_call);
        toast(bind.getString(R.string.UserBindPhoneActivity_ysjhwk));
        // A number that is not this user's gives ysjhcw.
        type(bind, R.id.et_old_sjh, "13000000000");
        click(bind, R.id.tv_old_sms_call);
        toast(bind.getString(R.string.UserBindPhoneActivity_ysjhcw));
        // With the new phone field still empty, sending a code gives xsjhwk.
        click(bind, R.id.tv_sms_call);
        toast(bind.getString(R.string.UserBindPhoneActivity_xsjhwk));
        // a number another account holds: the screen asks first, then the server refuses it
        newPhone(bind, other);
        submit(bind);
        AlertDialog ask = alert();
        assertEquals(bind.getString(R.string.UserBindPhoneActivity_ts), shadowOf(ask).getMessage().toString());
        // The positive button confirms, and only then does the server refuse the number that
        // another account holds.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("该手机号已被其他账号使用");
        // a free number with no code entered
        type(bind, R.id.et_new_sjh, phone());
        type(bind, R.id.et_newauth_code, "");
        submit(bind);
        toast("验证码错误");
        assertFalse(bind.isFinishing());
        // sjh still equals login_id, so the user's number did not change.
        assertEquals(row.get("login_id"), row.get("sjh"));
    }

    @Test
    public void weChatIsBoundToTheAccount() {
        Map<String, Object> row = user("1");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        String code = "bind" + phone();
        WXEntryActivity entry = weChat("UserInfoActivity", code);
        toast("绑定成功");
        // The tests expect the server to make the unionid by putting "unionid_" before the code;
        // for a code "bind13700000042" that gives "unionid_bind13700000042".
        assertEquals("unionid_" + code, row.get("unionid"));
        assertEquals("unionid_" + code, AccountHelper.getUser().getUnionid());
        assertTrue(info.isFinishing());
        // The entry screen finishes the old UserInfoActivity and starts a new one.
        assertEquals(UserInfoActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatOfAnotherAccountIsBoundAfterConfirming() {
        String code = "taken" + phone();
        Map<String, Object> other = user("1");
        other.put("unionid", "unionid_" + code);
        Map<String, Object> row = user("1");
        Robolectric.buildActivity(UserInfoActivity.class).setup();
        WXEntryActivity entry = weChat("UserInfoActivity", code);
        AlertDialog ask = alert();
        // While the alert is showing, the entry stays open and the other account keeps the
        // unionid.
        assertFalse(entry.isFinishing());
        assertEquals("unionid_" + code, other.get("unionid"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("绑定成功");
        // The trailing space means the other account's unionid became an empty string; a null
        // would have been joined as the text "null".
        assertEquals("unionid_" + code + " ", row.get("unionid") + " " + other.get("unionid"));
    }
}
