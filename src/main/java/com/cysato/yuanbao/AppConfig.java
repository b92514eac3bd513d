/*
 * Stores key–value settings as a Properties file in the app's private storage, behind one shared
 * instance returned by getAppConfig. Every read goes back to the file through get(). set and
 * remove each read the whole file, change it, then rewrite all of it through setProps. I/O errors
 * are printed and swallowed rather than thrown, so callers never see them.
 */
package com.cysato.yuanbao;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 应用程序配置类：用于保存用户相关信息及设置
 * <p>
 * 配置以 Properties 文件的形式保存在应用私有目录 (app_config/config) 中。
 */
public class AppConfig {

    private final static String APP_CONFIG = "config";

    private static AppConfig appConfig;

    private Context mContext;

    private AppConfig(Context context) {
        // Only the application context is kept, so the shared instance never holds the Activity or
        // other context it was first called with.
        mContext = context.getApplicationContext();
    }

    public static synchronized AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig(context);
        }
        return appConfig;
    }

    /**
     * 读取全部配置；文件不存在时返回空的 Properties
     */
    public Properties get() {
        Properties props = new Properties();
        File file = getConfigFile();
        // A missing file yields an empty Properties; if a read fails, whatever was loaded before
        // the error is returned.
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                props.load(fis);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                close(fis);
            }
        }
        return props;
    }

    public String get(String key) {
        // Returns null when the key is absent or the file does not exist.
        return get().getProperty(key);
    }

    public void set(String key, String value) {
        Properties props = get();
        props.setProperty(key, value);
        setProps(props);
    }

    public void remove(String... keys) {
        Properties props = get();
        for (String key : keys) {
            props.remove(key);
        }
        // The file is rewritten even when no key was present or no keys were passed.
        setProps(props);
    }

    private void setProps(Properties props) {
        FileOutputStream fos = null;
        try {
            // FileOutputStream truncates the file, so props must hold every entry to keep; that is
            // why set and remove pass the full set read from get().
            fos = new FileOutputStream(getConfigFile());
            props.store(fos, null);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(fos);
        }
    }

    private File getConfigFile() {
        // getDir creates the private directory when it is missing; the file inside it has the same
        // name, config.
        File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
        return new File(dirConf, APP_CONFIG);
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
