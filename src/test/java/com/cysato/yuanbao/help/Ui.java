package com.cysato.yuanbao.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.util.ConsultTypeUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Store;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The server's rows these tests make, and the steps a person takes on a screen. */
@SuppressWarnings("unchecked")
final class Ui {
    static final String USER = "00000000000000000000000000000001";
    static final String LAWYER = "00000000000000000000000000000002";

    private Ui() {}

    static Store store() {
        return TestServer.start().store;
    }

    /** A new help request by uid with two materials; kv adds or overrides fields. */
    static Map<String, Object> help(String uid, String nr, Object... kv) {
        String file = "http://127.0.0.1:" + TestServer.start().port() + "/files/help-jjknzm.png";
        Map<String, Object> h = map("uid", uid, "yzlx", "02", "fqr", "王五", "shenfenzheng", "370102199001011234",
                "lianxifangshi", "13800000009", "nr", nr, "sheng", "山东省", "shi", "济南市", "qu", "历下区",
                "category", "", "sj", Store.now(), "zt", "0", "lid", "", "jjknzmlx", "01", "suzhuanglx", "01",
                "identity_card_z", file, "identity_card_z_s", file, "jjknzm", file, "jjknzm_s", file);
        h.putAll(map(kv));
        return store().insert("helps", h);
    }

    /** A new ordinary user in Jinan; returns the id. */
    static String user(String nc) {
        return (String) store().insert("users", map("login_id", "137" + System.nanoTime() % 100000000, "login_pwd", "123456",
                "mblx", "android", "lx", "1", "rid", "1", "nc", nc, "sheng", "山东省", "shi", "济南市", "qy", "历下区")).get("id");
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Caches the server's dictionaries, as the splash does. */
    static void dict(Context context) {
        Map<String, Object> types = new LinkedHashMap<>();
        for (Map<String, Object> d : store().table("dict")) {
            ((List<Object>) types.computeIfAbsent((String) d.get("type"), k -> new ArrayList<>()))
                    .add(map("label", d.get("label"), "value", d.get("value")));
        }
        ConsultTypeUtils.saveInfo(context, "help_yzlx,jjknzm_lx,suzhuang_lx", types);
    }

    static File image(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen this activity started last, checked to be the given one. */
    static Intent started(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static void toasted(Context context, int message) {
        assertEquals(context.getString(message), ShadowToast.getTextOfLatestToast());
    }

    /** Clicks and runs what the click posted; ButterKnife's clicks are turned back on first, in case a test left them off. */
    static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of the dialog shown last. */
    static void choose(int which) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    /** Picks the entry with this text in a list popup. */
    static void pick(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /** The visible view showing this text, or null. */
    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits for the server's reply until a visible view shows this text, and returns it. */
    static View await(View root, String text) {
        TestServer.waitFor(() -> withText(root, text) != null);
        return withText(root, text);
    }

    /** The list row holding this view. */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
