package com.cysato.yuanbao;

import java.lang.reflect.Field;

/**
 * The application Robolectric creates for each test in place of YuanbaoApplication (its "Test"
 * name). It re-arms ButterKnife's click guard: a click turns the guard off until the main looper
 * runs its re-enable, which Robolectric drops when a test ends right after a click, and the guard
 * is static, so every later test would see its clicks ignored.
 */
public class TestYuanbaoApplication extends YuanbaoApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
