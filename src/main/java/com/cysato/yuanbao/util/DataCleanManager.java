package com.cysato.yuanbao.util;

import android.content.Context;

import java.io.File;

/**
 * 本应用数据清除管理器
 */
public class DataCleanManager {

    /**
     * 清除本应用的所有数据库 (/data/data/包名/databases)
     */
    public static void cleanDatabases(Context context) {
        deleteFilesByDirectory(new File(context.getApplicationInfo().dataDir, "databases"));
    }

    /**
     * 清除本应用的内部缓存 (/data/data/包名/cache)
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * 清除自定义目录下的文件
     */
    public static void cleanCustomCache(File dir) {
        deleteFilesByDirectory(dir);
    }

    /**
     * 删除目录下的文件和子目录，目录本身保留
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File item : files) {
            if (item.isDirectory()) {
                deleteFilesByDirectory(item);
            }
            item.delete();
        }
    }
}
