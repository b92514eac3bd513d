package com.cysato.yuanbao.lawyer;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cysato.yuanbao.TestServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/** Rows of this package's own, put into the server's store, and the texts a screen shows. */
final class Rows {
    static final String USER = "00000000000000000000000000000001";

    private Rows() {}

    static Store store() {
        return TestServer.start().store;
    }

    /** A user of type lx ("1" user, "2" lawyer) with this nick; returns the id. */
    static String user(String lx, String nc) {
        Map<String, Object> u = row("login_id", "139" + System.nanoTime() % 100000000, "login_pwd", "123456",
                "mblx", "android", "lx", lx, "rid", lx, "nc", nc);
        return (String) store().insert("users", u).get("id");
    }

    static Map<String, Object> chat(String from, String to, String nr, String readFlag) {
        return store().insert("chats", row("uid", from, "tid", to, "nr", nr, "sj", Store.now(), "read_flag", readFlag));
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The visible texts under a view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    /** Clicks a view and runs what the click posted (ButterKnife's clicks are re-enabled by a post). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a RecyclerView that holds this view. */
    static View rowOf(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** The visible view whose text is this, or null. */
    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
