package com.cysato.yuanbao;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The application Robolectric creates for each test in place of YuanbaoApplication (its "Test"
 * name). It re-arms ButterKnife's click guard: a click turns the guard off until the main looper
 * runs its re-enable, which Robolectric drops when a test ends right after a click, and the guard
 * is static, so every later test would see its clicks ignored. It also empties FileProvider's static
 * cache of folder roots, which would otherwise keep the storage folder of the first test that opened
 * the camera while each test gets a new one.
 */
public class TestYuanbaoApplication extends YuanbaoApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field roots = Class.forName("android.support.v4.content.FileProvider").getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
