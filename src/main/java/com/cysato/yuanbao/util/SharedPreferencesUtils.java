package com.cysato.yuanbao.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 以类名为键，把对象以 JSON 形式保存到 SharedPreferences，每个类保存一个对象
 */
public class SharedPreferencesUtils {

    private static final String SP_NAME = "object_cache";

    /**
     * 读取保存的对象，没有时返回 null
     */
    public static <T> T load(Context context, Class<T> clx) {
        String json = getSp(context).getString(clx.getName(), null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, clx);
    }

    /**
     * 保存对象
     */
    public static boolean save(Context context, Object obj) {
        return getSp(context).edit()
                .putString(obj.getClass().getName(), new Gson().toJson(obj))
                .commit();
    }

    /**
     * 删除保存的对象
     */
    public static void remove(Context context, Class<?> clx) {
        getSp(context).edit().remove(clx.getName()).commit();
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
