package com.cysato.yuanbao.util;

/**
 * 判空工具类，与 EmptyUtils 相同
 */
public class xx {

    /**
     * 判断对象是否为空：null、空字符序列、空集合、空 Map、空数组均视为空
     */
    public static boolean isEmpty(Object obj) {
        return EmptyUtils.isEmpty(obj);
    }
}
