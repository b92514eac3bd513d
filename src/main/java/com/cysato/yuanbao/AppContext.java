/*
 * Application subclass that stores itself in a static field during onCreate and sets up the HTTP
 * client there. Every property read and write goes to the AppConfig obtained for this context.
 * clearAppCache empties databases, internal cache and, from FROYO on, the external cache
 * directory, then drops only properties whose key begins with "temp".
 */
package com.cysato.yuanbao;

import android.os.Build;

import com.cysato.yuanbao.api.ApiHttpClient;
import com.cysato.yuanbao.base.BaseApplication;
import com.cysato.yuanbao.util.DataCleanManager;
import com.cysato.yuanbao.util.FileUtil;

import java.util.Properties;

/**
 * 全局应用程序类：用于保存和调用全局应用配置及访问网络数据
 *
 */
public class  AppContext extends BaseApplication {

    public static final int PAGE_SIZE = 20;//默认分页大小

    /**
     * Set in onCreate, so getInstance returns null to any caller that runs before the application
     * object is created.
     */
    private static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before init, so code reached from ApiHttpClient.init already sees a non-null
        // instance.
        instance = this;
        init();
    }

    private void init() {
        //初始化网络请求
        ApiHttpClient.init(this);
    }

    /**
     * 获取AppContext实例对象
     *
     * @return
     */
    public static AppContext getInstance() {
        return instance;
    }

    /**
     * 获取App全局配置信息
     *
     * @return
     */
    public Properties getProperties() {
        return AppConfig.getAppConfig(this).get();
    }

    /**
     * 设置App属性
     *
     * @param key
     * @param value
     */
    public void setProperty(String key, String value) {
        AppConfig.getAppConfig(this).set(key, value);
    }

    /**
     * Get App缓存值
     *
     * @param key
     * @return
     */
    public String getProperty(String key) {
        return AppConfig.getAppConfig(this).get(key);
    }

    /**
     * 移除App属性
     *
     * @param key
     */
    public void removeProperty(String... key) {
        AppConfig.getAppConfig(this).remove(key);
    }

    /**
     * 是否兼容该版本
     *
     * @param VersionCode
     * @return
     */
    public static boolean isMethodsCompat(int VersionCode) {
        int currentVersion = Build.VERSION.SDK_INT;
        // True when the running API level is at or above the given one, e.g. SDK 21 checked
        // against FROYO (8) gives true.
        return currentVersion >= VersionCode;
    }

    /**
     * 清除app缓存
     */
    public void clearAppCache() {

        DataCleanManager.cleanDatabases(this);
        DataCleanManager.cleanInternalCache(this);
        if (isMethodsCompat(Build.VERSION_CODES.FROYO)) {
            DataCleanManager.cleanCustomCache(FileUtil.getExternalCacheDir(this));
        }

        //clear sp data
        Properties props = getProperties(); //先拿到所有的键值对
        for (Object key : props.keySet()) {
            String _key = key.toString();
            // The prefix match is case-sensitive: "tempToken" is removed, while "Temp" or
            // "userTemp" is kept.
            if (_key.startsWith("temp")) //只删除临时数据，其余的配置保留
                removeProperty(_key);
        }
    }
}
