/*
 * Robolectric tests of the register screen, each reaching it the way the app does: a click on the
 * login screen's register link starts it, and the captured intent builds the screen. The register
 * screen's result can then be fed back to that same login screen. The tests cover a full
 * registration checked against the users table, the run of input errors, the refusal of a number
 * already registered, opening the agreement page, and going back to login. open() fills both
 * fields, and the first and last tests use them later to hand the result back to login.
 */
package com.cysato.yuanbao.user;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.user.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Register with a phone number and an SMS code, read the agreement, "already have an account". */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountScreens {
    /**
     * Set by each open() call; login is the screen that started registration and started is the
     * intent it sent, both needed to replay the register screen's result to login.
     */
    private LoginActivity login;
    private Intent started;

    /** Opens the register screen from the login screen, as the app does. */
    private RegisterStepOneActivity open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_register);
        // The register screen is built from the intent login actually started, not a new one, so
        // it receives whatever extras login put on it.
        started = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(RegisterStepOneActivity.class, started).setup().get();
    }

    /**
     * Types the number, asks for a code, then returns the code that smsCode gives for that number,
     * so a later step can enter it.
     */
    private static String sms(RegisterStepOneActivity reg, String phone) {
        type(reg, R.id.et_register_username, phone);
        click(reg, R.id.tv_register_sms_call);
        return smsCode(phone);
    }

    /**
     * The password is always pw1234, so passing any other confirm value makes the two password
     * fields disagree.
     */
    private static void fill(RegisterStepOneActivity reg, String code, String confirm) {
        type(reg, R.id.et_register_auth_code, code);
        type(reg, R.id.et_register_mm, "pw1234");
        type(reg, R.id.et_register_qrmm, confirm);
        submit(reg);
    }

    @Test
    public void registerCreatesTheUserAndClosesLogin() {
        RegisterStepOneActivity reg = open();
        String phone = phone();
        // The agreement box is clicked before submitting; the second test shows that a submit
        // without this click is refused with its own toast.
        click(reg, R.id.isCheckRegister);
        fill(reg, sms(reg, phone), "pw1234");
        // Registration finishes asynchronously, so the test waits for the screen to finish before
        // it reads the users table.
        TestServer.waitFor(reg::isFinishing);
        // The row whose login_id is the new number must hold the typed password, and its id must
        // be the user id AccountHelper now reports.
        Map<String, Object> row = rows("users", "login_id", phone).get(0);
        assertEquals("pw1234", row.get("login_pwd"));
        assertEquals(row.get("id"), AccountHelper.getUserId());
        // Replays the register screen's result to login through the intent it was started with;
        // after a completed registration login must finish too.
        shadowOf(login).receiveResult(started, shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        assertTrue(login.isFinishing());
    }

    @Test
    public void eachMistakeIsToldAndNothingIsRegistered() {
        RegisterStepOneActivity reg = open();
        // The code button with an empty number gives the first error; then a code is requested
        // properly and requested again at once, which gives a second error.
        click(reg, R.id.tv_register_sms_call);
        toast(reg.getString(R.string.RegisterStepOneActivity_sjhwk));
        String phone = phone();
        String code = sms(reg, phone);
        click(reg, R.id.tv_register_sms_call);
        toast(reg.getString(R.string.RegisterStepOneActivity_xxyx));
        // Submitted with no code typed.
        submit(reg);
        toast(reg.getString(R.string.RegisterStepOneActivity_yzmwk));
        // Right code, but the confirm field differs from the password.
        fill(reg, code, "pw9999");
        toast(reg.getString(R.string.RegisterStepOneActivity_mmbyz));
        // All fields right, but the agreement box has not been clicked yet in this test.
        fill(reg, code, "pw1234");
        toast(reg.getString(R.string.RegisterStepOneActivity_xzxy));
        click(reg, R.id.isCheckRegister);
        // Appending a digit makes the code wrong for this number.
        fill(reg, code + "0", "pw1234");
        toast(reg.getString(R.string.RegisterStepOneActivity_yzmcw));
        // the number is changed after its code came: the code is not the new number's
        String changed = phone();
        type(reg, R.id.et_register_username, changed);
        // The same wrong-code toast was already shown by the step before, so recorded toasts are
        // cleared and only a toast raised by this submit can match.
        ShadowToast.reset();
        fill(reg, code, "pw1234");
        toast(reg.getString(R.string.RegisterStepOneActivity_yzmcw));
        // After all these attempts, neither number has a users row.
        assertTrue(rows("users", "login_id", phone).isEmpty() && rows("users", "login_id", changed).isEmpty());

        // the server refuses a number that is already registered
        reg = open();
        click(reg, R.id.isCheckRegister);
        // A new screen, this time with the number of the existing account from user("1").
        fill(reg, sms(reg, (String) user("1").get("sjh")), "pw1234");
        // This text is matched as a literal because it comes from the server's reply, the same
        // text AccountApi.register fails with, not from app resources.
        toast("该手机号已注册");
        assertFalse(reg.isFinishing());
    }

    @Test
    public void agreementOpensTheServersPageUnderItsTitle() {
        RegisterStepOneActivity reg = open();
        // tapped while the code request is still on its way
        String phone = phone();
        type(reg, R.id.et_register_username, phone);
        click(reg, R.id.tv_register_sms_call);
        // The agreement link is tapped before smsCode is read, while the code request may still be
        // pending, so the started intent is polled below instead of read once.
        click(reg, R.id.tv_xieyi);
        smsCode(phone);
        // A one-element array lets the lambda keep the intent it finds, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        TestServer.waitFor(() -> (started[0] = shadowOf(reg).getNextStartedActivity()) != null);
        Intent intent = started[0];
        assertEquals("xieyi", intent.getStringExtra("title"));
        XieYiActivity xieyi = Robolectric.buildActivity(XieYiActivity.class, intent).setup().get();
        // The expected URL is read from the articles row with a fixed id, so the WebView must load
        // exactly that page.
        String url = (String) TestServer.start().store.find("articles", "9a68dfeb54a14c4fbdf2a175a00ac05f").get("url");
        assertEquals(url, shadowOf((WebView) xieyi.findViewById(R.id.wv_screen_xieyi)).getLastLoadedUrl());
        // The title bar shows the app's own agreement string, not the "xieyi" value passed in the
        // title extra.
        assertEquals(xieyi.getString(R.string.screen_xieyi_agreement), ((TextView) xieyi.findViewById(R.id.tv_title_bar_title)).getText().toString());
    }

    @Test
    public void haveAnAccountGoesBackToLogin() {
        RegisterStepOneActivity reg = open();
        click(reg, R.id.tv_is_account);
        // The register screen closes with RESULT_OK, and replayed to login that result must leave
        // login open, unlike a completed registration.
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, shadowOf(reg).getResultIntent());
        assertFalse(login.isFinishing());
    }
}
