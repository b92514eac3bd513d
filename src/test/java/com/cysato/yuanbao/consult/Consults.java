package com.cysato.yuanbao.consult;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.consult.activity.ConsultDetailActivity;
import com.cysato.yuanbao.util.ConsultTypeUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Store;

/** Rows put straight into the server's store, and what a screen shows. */
final class Consults {
    static final String USER = "00000000000000000000000000000001";
    static final String LAWYER = "00000000000000000000000000000002";

    private Consults() {}

    static Store store() {
        return TestServer.start().store;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A consult of uid in category lx, the newest on the server. */
    static String consult(String uid, String lx, String nr) {
        return (String) store().insert("consults", map("uid", uid, "lx", lx, "nr", nr, "sj", Store.now(), "sjly", "101")).get("id");
    }

    /** A comment on a consult (rootId "") or a reply in a comment's thread. */
    static String reply(String cid, String rootId, String uid, String target, String nr) {
        return (String) store().insert("consult_replies", map("cid", cid, "root_id", rootId, "uid", uid,
                "target_user", target, "nr", nr, "sj", Store.now())).get("id");
    }

    /** A new ordinary user on the server, logged in. */
    static String newUser(String login) {
        String id = (String) store().insert("users", map("login_id", login, "login_pwd", "123456", "mblx", "1",
                "lx", "1", "rid", "", "nc", "用户" + login)).get("id");
        TestServer.login(id);
        return id;
    }

    /** The consult categories, as the splash caches them from the server's dictionary. */
    static void cacheCategories() {
        ConsultTypeUtils.saveInfo(RuntimeEnvironment.getApplication(), "help_yzlx",
                Collections.singletonMap("help_yzlx", store().where("dict", "type", "help_yzlx")));
    }

    /** The native detail, started as the message screens start it (the consult's id only), once loaded. */
    static ConsultDetailActivity detail(String cid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultDetailActivity.class).putExtra("cid", cid);
        ConsultDetailActivity activity = Robolectric.buildActivity(ConsultDetailActivity.class, intent).setup().get();
        TestServer.waitFor(() -> tab(activity, 1).length() > 2);
        return activity;
    }

    static String tab(Activity activity, int i) {
        return String.valueOf(((TabLayout) activity.findViewById(R.id.tab_nav)).getTabAt(i).getText());
    }

    static boolean shows(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text) != null;
    }

    /** The list row (a RecyclerView's child) under root that shows text, once it is shown. */
    static View listRow(View root, String text) {
        TestServer.waitFor(() -> withText(root, text) != null);
        View view = withText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    static View listRow(Activity activity, String text) {
        return listRow(activity.getWindow().getDecorView(), text);
    }

    /** The first visible view under root whose text is text, or null. */
    static View withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
