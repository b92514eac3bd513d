/*
 * Robolectric tests of the two web-page consult screens. They check that each loads its page with
 * the logged-in user in the query, and how its WebViewClient answers the links the page sends. The
 * link helper passes a GET main-frame request straight to shouldOverrideUrlLoading. A test then
 * sees both the returned boolean and what the activity did, such as starting an intent, loading a
 * page, finishing or showing a toast.
 */
package com.cysato.yuanbao.consult;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.consult.activity.NewConsultDetailActivity;
import com.cysato.yuanbao.consult.activity.NewConsultPubActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import static com.cysato.yuanbao.consult.Consults.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The H5 consult screens: the page each loads for the user, and the links the page sends. */
@RunWith(RobolectricTestRunner.class)
public class ConsultH5Test {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /** The query the server's pages read the user from. */
    private static String user(String id) {
        // Builds the query that identifies the user: an id of "7" gives
        // "?sjly=101&appUser=7&onlySign=". The tests match with startsWith or contains, so
        // whatever follows onlySign= is not checked.
        return "?sjly=101&appUser=" + id + "&onlySign=";
    }

    /** The page sends a link, as a tap on it does. */
    private static boolean link(Activity activity, int webView, String url) {
        // webView is a view id, looked up in the given activity.
        WebView view = activity.findViewById(webView);
        // Reads the client the activity installed on the WebView from its shadow, and calls it as
        // a tapped link would.
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    @Test
    public void detailPageLoadsForTheUserAndHandlesItsLinks() {
        TestServer.login(USER);
        String cid = consult(USER, "01", "h5: divorce");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewConsultDetailActivity.class)
                .putExtra("cid", cid).putExtra("isMine", "1");
        NewConsultDetailActivity activity = Robolectric.buildActivity(NewConsultDetailActivity.class, intent).setup().get();
        WebView page = activity.findViewById(R.id.wx_consult_details);
        // The detail page URL holds the consult id followed by the user query.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://www.consult-app.example/h5#/consult/" + cid + user(USER)));

        // true means the client handled the link itself; for a tel link it starts an ACTION_VIEW
        // intent with the same data.
        assertTrue(link(activity, R.id.wx_consult_details, "tel:12348"));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:12348", call.getDataString());
        // An ordinary page link's return value is not checked; the test checks that it ends up
        // loaded in the same WebView.
        link(activity, R.id.wx_consult_details, "http://www.consult-app.example/h5#/lawyer/1");
        assertEquals("http://www.consult-app.example/h5#/lawyer/1", shadowOf(page).getLastLoadedUrl());
        // The app's goback link is handled by finishing the activity.
        assertTrue(link(activity, R.id.wx_consult_details, "yuanbao://goback"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void publishPageLoadsForTheUserAndGoesBack() {
        TestServer.login(USER);
        NewConsultPubActivity activity = Robolectric.buildActivity(NewConsultPubActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.wx_pb_consult);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://www.consult-app.example/h5#/consult/form" + user(USER)));
        assertTrue(link(activity, R.id.wx_pb_consult, "yuanbao://goback"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notLoggedInThePageAsksForALogin() {
        NewConsultPubActivity activity = Robolectric.buildActivity(NewConsultPubActivity.class).setup().get();
        // Logged out, the page is still loaded, with an empty appUser value in its query.
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.wx_pb_consult)).getLastLoadedUrl().contains(user("")));
        assertTrue(link(activity, R.id.wx_pb_consult, "yuanbao://login"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // A login link only shows a toast here; the page screen stays open.
        assertFalse(activity.isFinishing());
    }
}
