/*
 * Robolectric tests of the two WebView screens for help requests, NewHelpPubActivity and
 * HelpDetailActivity. Each test checks the URL the screen loads. It then plays links through link,
 * which calls the screen's WebViewClient as a tap in the page would, and checks the activity
 * started or the toast shown. A picked or captured photo is returned with receiveResult, and
 * sentToPage reads the JavaScript call the screen then makes on the WebView.
 */
package com.cysato.yuanbao.help;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.help.activity.HelpDetailActivity;
import com.cysato.yuanbao.help.activity.NewHelpPubActivity;
import com.cysato.yuanbao.user.activity.ImgViewActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The help form and detail pages: the page each loads, its yuanbao:// links and the photo handed back. */
@RunWith(RobolectricTestRunner.class)
public class HelpH5Test {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void theFormPageGetsAPickedPhotoOnceAllowedAndItsLinksWork() throws IOException, JSONException {
        TestServer.login(Ui.USER);
        NewHelpPubActivity pub = Ui.open(NewHelpPubActivity.class, new Intent().putExtra("hid", ""));
        WebView web = pub.findViewById(R.id.wx_help_assistance_pub);
        String url = shadowOf(web).getLastLoadedUrl();
        // The form's URL must carry sjly=101 and the signed-in user's id as appUser.
        assertTrue(url, url.startsWith("http://www.yuanbao-app.example/h5#/assistance/assistanceInfo?sjly=101&appUser=" + Ui.USER + "&onlySign="));

        // Without the storage permission the photo link asks for it first; once it is granted, the
        // same link starts a picker.
        link(web, "yuanbao://photo");
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(pub).getNextStartedActivity().getAction());
        shadowOf(pub.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        link(web, "yuanbao://photo");
        Intent pick = shadowOf(pub).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = Ui.image(new File(pub.getCacheDir(), "form-photo.png"));
        // The picked file's URI comes back, and the page must receive the file's name and its
        // content as a PNG data URL.
        shadowOf(pub).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        JSONObject sent = sentToPage(web);
        assertEquals("form-photo.png", sent.getString("imgName"));
        assertTrue(sent.getString("imgBase64").startsWith("data:image/png;base64,"));

        // viewImg carries an index and comma-separated URLs. They become the viewer's urls array
        // and its index, which is kept as the string "1".
        link(web, "yuanbao://viewImg/1/http://img.example/a.png,http://img.example/b.png");
        Intent view = Ui.started(pub, ImgViewActivity.class);
        assertEquals(Arrays.asList("http://img.example/a.png", "http://img.example/b.png"), Arrays.asList(view.getStringArrayExtra("urls")));
        assertEquals("1", view.getStringExtra("index"));
        // A tel: link starts an activity whose data is that same URI.
        link(web, "tel:053188888888");
        assertEquals(Uri.parse("tel:053188888888"), shadowOf(pub).getNextStartedActivity().getData());
        link(web, "yuanbao://login");
        Ui.toasted(pub, R.string.HelpDetailActivity_qdl);
        link(web, "yuanbao://goback");
        assertTrue(pub.isFinishing());
    }

    @Test
    public void theDetailPageGetsACameraPhoto() throws IOException, JSONException {
        Map<String, Object> h = Ui.help(Ui.USER, "H5详情：快递丢件");
        HelpDetailActivity detail = Ui.open(HelpDetailActivity.class, new Intent().putExtra("hid", (String) h.get("id")));
        WebView web = detail.findViewById(R.id.wx_assistance_details);
        // The detail page's URL must contain the request's id followed by sjly=101.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://www.helpdesk.example/h5#/assistance/" + h.get("id") + "?sjly=101"));

        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The camera link is tested with the permission already granted and external storage
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        link(web, "yuanbao://camera");
        Intent capture = shadowOf(detail).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture returns no data, so the photo is written beforehand at the fixed path under
        // external storage; the file name that reaches the page shows the screen read it from
        // there.
        Ui.image(new File(Environment.getExternalStorageDirectory(), "temp_image_/temp_image_.jpg"));
        shadowOf(detail).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals("temp_image_.jpg", sentToPage(web).getString("imgName"));
    }

    /** The JSON text handed to the page's uploadAssisAndroidCallback, as the page reads it. */
    private static JSONObject sentToPage(WebView web) throws JSONException {
        // The argument inside the call is a JavaScript string literal. JSONTokener reads it as a
        // string, and that string is then parsed as the JSON object; an object-literal argument
        // would fail the String cast.
        String js = shadowOf(web).getLastEvaluatedJavascript();
        String call = "javascript:uploadAssisAndroidCallback(";
        assertTrue(js, js.startsWith(call) && js.endsWith(")"));
        return new JSONObject((String) new JSONTokener(js.substring(call.length(), js.length() - 1)).nextValue());
    }

    /** The page follows a link, as a tap on it in the page does. */
    private static void link(WebView web, String url) {
        // The request is a dynamic proxy whose every method returns the URI, so getUrl gives the
        // link. The client's return value is ignored and only its effects are checked.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request);
    }
}
