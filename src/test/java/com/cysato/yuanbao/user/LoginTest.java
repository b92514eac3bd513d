/*
 * Tests LoginActivity with login id and password, and WeChat login through WXEntryActivity. open()
 * passes the loginActivity extra, with the same string as its value. For password login the test
 * types the fields and waits for the screen to finish with RESULT_OK. For WeChat the screen sets
 * WXEntryActivity.activityType, and the test hands the SDK's answer to a new entry activity by
 * hand.
 */
package com.cysato.yuanbao.user;

import android.app.Activity;
import android.content.Intent;

import com.cysato.R;
import com.cysato.wxapi.WXEntryActivity;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.main.MainActivity;
import com.cysato.yuanbao.user.activity.*;
import com.cysato.yuanbao.user.model.User;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Log in with login id and password, log in with WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountScreens {

    private static LoginActivity open() {
        Intent intent = new Intent().putExtra("loginActivity", "loginActivity");
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void passwordLoginCachesTheServersUser() {
        Map<String, Object> row = user("1");
        // Replaces the cached user with an empty User, so the id checked at the end must come from
        // the server's reply.
        AccountHelper.login(new User());
        LoginActivity login = open();
        type(login, R.id.et_login_username, (String) row.get("login_id"));
        type(login, R.id.et_login_pwd, "123456");
        click(login, R.id.bt_login_submit);
        TestServer.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(row.get("id"), AccountHelper.getUserId());
    }

    @Test
    public void emptyFieldOrWrongPasswordIsTold() {
        Map<String, Object> row = user("1");
        LoginActivity login = open();
        type(login, R.id.et_login_username, (String) row.get("login_id"));
        // Only the login id is filled, so the screen shows LoginActivity_sjh and shows no dialog.
        click(login, R.id.bt_login_submit);
        toast(login.getString(R.string.LoginActivity_sjh));
        assertNull(ShadowDialog.getLatestDialog());
        type(login, R.id.et_login_pwd, "654321");
        click(login, R.id.bt_login_submit);
        // A wrong password reaches the server, and its message is shown as a toast.
        toast("密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatLoginRegistersTheWeChatUserAndOpensMain() {
        LoginActivity login = open();
        click(login, R.id.iv_weixin_login);
        // The click itself records which screen asked for WeChat login.
        assertEquals("LoginActivity", WXEntryActivity.activityType);
        // no WeChat app here: the screen says so, and the SDK's answer is given by hand
        toast(login.getString(R.string.LoginActivity_azwx));
        // This does the same as weChat(), but keeps the activityType that the screen set.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code" + phone();
        entry.onResp(resp);
        TestServer.waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        // The server registered a new user whose unionid is "unionid_" followed by the code, and
        // the app cached that user.
        Map<String, Object> saved = rows("users", "unionid", "unionid_" + resp.code).get(0);
        assertEquals(saved.get("id"), AccountHelper.getUserId());
        assertEquals(saved.get("nc"), AccountHelper.getUser().getNc());
    }

    @Test
    public void weChatAnswerAfterARestartOnlyClosesTheScreen() {
        // the app's process was restarted while the user was in WeChat
        String code = "restart" + phone();
        // A null activityType makes the entry screen only finish, and no user is registered for
        // the code.
        WXEntryActivity entry = weChat(null, code);
        TestServer.waitFor(entry::isFinishing);
        assertTrue(rows("users", "unionid", "unionid_" + code).isEmpty());
    }
}
