/*
 * Reads the installed package's version name through PackageManager, using the caller's own
 * package name; if the package is not found, the error is printed and an empty string is returned.
 */
package com.cysato.yuanbao;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class AppVersion {

    /**
     * 获取当前应用的版本名 (PackageInfo.versionName)，取不到时返回 ""
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
