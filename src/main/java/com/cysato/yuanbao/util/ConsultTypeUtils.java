package com.cysato.yuanbao.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 字典分类缓存：启动时把 /app/dict/dict 返回的各类字典保存下来，
 * 之后按字典类型读取 {label, value} 列表
 */
public class ConsultTypeUtils {

    private static final String SP_NAME = "consult_type";

    /**
     * 保存字典
     *
     * @param dictTypes 以逗号分隔的字典类型，如 "help_yzlx,jjknzm_lx,suzhuang_lx"
     * @param data      服务器返回的 data[0]，以字典类型为键
     */
    public static void saveInfo(Context context, String dictTypes, Map data) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        for (String type : dictTypes.split(",")) {
            editor.putString(type, gson.toJson(data.get(type)));
        }
        editor.apply();
    }

    /**
     * 读取字典，返回 {label, value} 的 Map 列表；没有缓存时返回空列表
     */
    public static List getInfo(Context context, String dictType) {
        String json = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(dictType, null);
        List<Map<String, String>> list = null;
        if (json != null) {
            list = new Gson().fromJson(json, new TypeToken<List<Map<String, String>>>() {
            }.getType());
        }
        return list == null ? new ArrayList() : list;
    }
}
