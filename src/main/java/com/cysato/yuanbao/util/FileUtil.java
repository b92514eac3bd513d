package com.cysato.yuanbao.util;

import android.content.Context;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 应用的外部缓存目录，外部存储不可用时为 null
     */
    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }
}
