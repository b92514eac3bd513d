package com.cysato.yuanbao.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 解析工具类
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * 按 type 解析 json，解析失败时抛出 JsonSyntaxException
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
