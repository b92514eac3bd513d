/*
 * Shared helpers for the Robolectric account tests. Before a subclass's tests run, the TestServer
 * is started; after that, user() makes a fresh logged-in user in its store and rows() reads that
 * store back. Helpers drive activities by view id, and those that click run the main looper with
 * idleFor(0) so the screen's handlers have run before the next step. toast, alert, pick and
 * smsCode poll through TestServer.waitFor because server replies arrive on the HTTP client's
 * threads. phone() draws from one shared counter, so within a run each number is new, and it also
 * serves as a login id and as a file name suffix.
 */
package com.cysato.yuanbao.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.wxapi.WXEntryActivity;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.api.ApiHttpClient;
import com.loopj.android.http.AsyncHttpClient;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** What the account tests do on a screen (type, tap, pick, read toasts and dialogs), and their own users. */
abstract class AccountScreens {
    /**
     * The start is the nanosecond clock modulo 1,000,000, so it varies between runs;
     * incrementAndGet hands out each value once, even across threads. For example, a start of
     * 123456 makes the first phone 13700123457.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1000000));

    /**
     * Runs once per test class, before any test, so the server is up before a screen sends its
     * first request.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    static String phone() {
        // %08d pads the counter to eight digits, which gives an eleven-digit number beginning with
        // 137; a counter of 42 gives "13700000042".
        return "137" + String.format("%08d", SEQ.incrementAndGet());
    }

    /** A new server user of type lx (password 123456), logged in. */
    static Map<String, Object> user(String lx) {
        String phone = phone();
        // The immutable Map.of is copied into a LinkedHashMap so that more keys can be added
        // later, including the id read two lines down; login_id, sjh and the nc suffix all use the
        // same phone.
        Map<String, Object> row = new LinkedHashMap<>(Map.of("login_id", phone, "login_pwd", "123456", "lx", lx,
                "mblx", "android", "rid", lx, "nc", "用户" + phone, "sjh", phone));
        TestServer.start().store.insert("users", row);
        // The id is read from the row after the insert, so the insert must put an id into this
        // map; tests later put into and read from the returned map to set and check the server's
        // user.
        TestServer.login((String) row.get("id"));
        return row;
    }

    static List<Map<String, Object>> rows(String table, String key, Object value) {
        // The value is passed through String.valueOf, so a number and its text form select the
        // same rows.
        return TestServer.start().store.where(table, key, String.valueOf(value));
    }

    /** The SMS code the server made for this phone, once the screen has handled the server's reply. */
    static String smsCode(String phone) {
        // Reads the private static CLIENT field of ApiHttpClient by reflection, to watch the
        // thread pool that runs the app's requests.
        ThreadPoolExecutor requests = (ThreadPoolExecutor) ((AsyncHttpClient) ReflectionHelpers.getStaticField(ApiHttpClient.class, "CLIENT")).getThreadPool();
        // The code row can exist before the screen has had the reply, so the wait also holds until
        // no request thread is active; idleFor(0) then runs the posted main-thread callbacks.
        TestServer.waitFor(() -> !rows("codes", "sjh", phone).isEmpty() && requests.getActiveCount() == 0);
        TestServer.idleFor(0);
        return (String) rows("codes", "sjh", phone).get(0).get("code");
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestServer.idleFor(0);
    }

    static void submit(Activity a) {
        click(a, R.id.iv_title_bar_right);
    }

    static void toast(String text) {
        try {
            TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // waitFor reports a timeout as an AssertionError; it is rethrown with the latest toast
            // text, so a failure shows what the screen said. Only the latest toast counts, so an
            // earlier toast with the same text still matches if no newer one followed it.
            throw new AssertionError("expected toast " + text + ", saw " + ShadowToast.getTextOfLatestToast());
        }
    }

    static AlertDialog alert() {
        // Waits for the dialog to be showing, not just created, so that its buttons can be
        // clicked.
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The WeChat SDK's answer to the sign-in request made from the screen named activityType. */
    static WXEntryActivity weChat(String activityType, String code) {
        // activityType is a static field, so it must be set before the activity is built;
        // LoginTest passes null here to act as if the process had restarted.
        WXEntryActivity.activityType = activityType;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // Calls onResp directly with the code, in place of the WeChat app's answer.
        entry.onResp(resp);
        return entry;
    }

    /** Picks the row showing this label in the list popup. */
    static void pick(String label) {
        // Waits until the latest dialog is showing and holds the popup list, because the popup can
        // appear only after a server reply.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_popup_list) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_popup_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared to the label with equals, so the adapter's items must be the
            // label strings themselves.
            if (label.equals(list.getAdapter().getItem(i))) {
                // A null view is passed, with both position and id set to i.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Answers the screen's gallery pick with a new JPEG file. */
    static File answerPick(Activity a) throws IOException {
        // Takes the gallery intent the screen started for a result, so that the answer below is
        // delivered to that same request.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + phone() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 bitmap compressed as JPEG at quality 90 gives a small file that decodes as
            // a real image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }

    /** The H5 page opens a link; true when the screen handles it itself. */
    static boolean h5(WebView web, String url) {
        // Hands the screen's own WebViewClient a main-frame GET with a user gesture; its return
        // value says whether the screen took the link.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }
}
