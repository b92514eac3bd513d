package com.cysato.yuanbao.util;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * null 转为 ""，其余原样返回
     */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    /**
     * null、"" 以及只含空白字符的字符串均视为空
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }
}
