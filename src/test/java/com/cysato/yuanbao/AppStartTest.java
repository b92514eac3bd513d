package com.cysato.yuanbao;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cysato.R;
import com.cysato.yuanbao.main.MainActivity;
import com.cysato.yuanbao.util.ConsultTypeUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the splash shows the server's ad and caches its dictionaries, counts down and opens
 * MainActivity, whose consult tab lists the server's consults under the dictionary's categories.
 * Run alone (see README) it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void splashThenMainScreenWithTheServersConsults() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TextView countdown = launch.findViewById(R.id.adtextview);
        TestServer.waitFor(() -> countdown.getText().toString().endsWith(launch.getString(R.string.RegisterStepOneActivity_miao))
                && !ConsultTypeUtils.getInfo(launch, "help_yzlx").isEmpty());
        print("splash", launch);
        TestServer.idleFor(3100);
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestServer.waitFor(() -> texts(main.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("试用期被公司以不符合录用条件为由辞退")));
        List<String> shown = texts(main.getWindow().getDecorView());
        print("main", main);
        assertTrue(shown.contains(main.getString(R.string.ConsultViewPagerFragment_qb)));
        assertTrue(shown.contains("劳动争议"));
    }

    private static void print(String screen, Activity activity) {
        System.out.println("== " + screen + ": " + String.join(" | ", texts(activity.getWindow().getDecorView())));
    }

    private static List<String> texts(View view) {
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
}
