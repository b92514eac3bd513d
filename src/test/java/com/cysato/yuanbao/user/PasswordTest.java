/*
 * Tests ForgetPasswordActivity, reached from LoginActivity, and the password change in
 * UserAccountSecurityActivity. sms() types a phone, asks for a code and waits for the server's
 * code row. fill() then types the code or old password, the new password and its confirmation, and
 * submits. Checks of empty and mismatched fields show the screens' resource strings; refusals from
 * the server show its own text. The tests finally check login_pwd in the user's row.
 */
package com.cysato.yuanbao.user;

import android.app.Activity;
import android.content.Intent;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.user.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Reset a forgotten password with an SMS code, change the password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AccountScreens {

    private static String sms(ForgetPasswordActivity forget, String phone) {
        type(forget, R.id.et_username, phone);
        click(forget, R.id.tv_sms_call);
        return smsCode(phone);
    }

    /** Fills code, password and confirmation (the same ids on both screens) and submits. */
    private static void fill(Activity a, int first, String code, String pwd, String confirm) {
        type(a, first, code);
        // et_ymm marks the security screen, whose new-password field is et_xmm; otherwise et_mm is
        // used, and et_qrmm is shared. fill(security, R.id.et_ymm, …) types into et_ymm, et_xmm
        // and et_qrmm.
        type(a, first == R.id.et_ymm ? R.id.et_xmm : R.id.et_mm, pwd);
        type(a, R.id.et_qrmm, confirm);
        submit(a);
    }

    @Test
    public void forgottenPasswordIsResetAndLoginCloses() {
        Map<String, Object> row = user("1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_forget_pwd);
        // The reset screen is built from the intent that the login screen started, so its result
        // can be delivered back to that request.
        Intent started = shadowOf(login).getNextStartedActivity();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, started).setup().get();
        fill(forget, R.id.et_auth_code, sms(forget, (String) row.get("sjh")), "new888", "new888");
        toast(forget.getString(R.string.ForgetPasswordActivity_xgcg));
        TestServer.waitFor(forget::isFinishing);
        assertEquals("new888", row.get("login_pwd"));
        // After a reset, the app is logged in as this user.
        assertEquals(row.get("id"), AccountHelper.getUserId());
        // Passing the reset screen's result back to the login screen makes the login screen finish
        // too.
        shadowOf(login).receiveResult(started, shadowOf(forget).getResultCode(), shadowOf(forget).getResultIntent());
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetMistakesAreTold() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        click(forget, R.id.tv_sms_call);
        toast(forget.getString(R.string.ForgetPasswordActivity_sjhwk));
        // a number with no account: the code comes, the server refuses the reset
        String code = sms(forget, phone());
        // Adding a 0 to the code gives the screen's own yzmcw message, not a reply from the
        // server.
        fill(forget, R.id.et_auth_code, code + "0", "new888", "new888");
        toast(forget.getString(R.string.ForgetPasswordActivity_yzmcw));
        fill(forget, R.id.et_auth_code, code, "new888", "new999");
        toast(forget.getString(R.string.ForgetPasswordActivity_mmbyz));
        fill(forget, R.id.et_auth_code, code, "new888", "new888");
        // A correct code for a number with no account gets to the server, which refuses it.
        toast("用户不存在");
        // the number is changed after its code came: the code is not that account's
        Map<String, Object> other = user("1");
        type(forget, R.id.et_username, (String) other.get("sjh"));
        // The code was sent for a different number, so once the phone field is changed it is
        // rejected as wrong.
        fill(forget, R.id.et_auth_code, code, "new888", "new888");
        toast(forget.getString(R.string.ForgetPasswordActivity_yzmcw));
        assertFalse(forget.isFinishing());
        assertEquals("123456", other.get("login_pwd"));
    }

    @Test
    public void changePasswordStoresTheNewPassword() {
        Map<String, Object> row = user("1");
        UserAccountSecurityActivity security = Robolectric.buildActivity(UserAccountSecurityActivity.class).setup().get();
        // 123456 is the password that user() gives every new user.
        fill(security, R.id.et_ymm, "123456", "abc999", "abc999");
        toast("密码修改成功");
        assertEquals("abc999", row.get("login_pwd"));
    }

    @Test
    public void changeMistakesAreToldAndThePasswordStays() {
        Map<String, Object> row = user("1");
        UserAccountSecurityActivity security = Robolectric.buildActivity(UserAccountSecurityActivity.class).setup().get();
        submit(security);
        toast(security.getString(R.string.UserAccountSecurityActivity_ymmwk));
        // A mismatched confirmation is caught by the screen, even though the old password is
        // wrong.
        fill(security, R.id.et_ymm, "000000", "abc999", "abc998");
        toast(security.getString(R.string.UserAccountSecurityActivity_mmbyz));
        fill(security, R.id.et_ymm, "000000", "abc999", "abc999");
        // Only a wrong old password with matching new ones reaches the server, which refuses it.
        toast("原密码错误");
        assertEquals("123456", row.get("login_pwd"));
    }
}
