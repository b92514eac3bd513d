/*
 * Holds the current user in one process-wide instance created by init with the Application,
 * mirrored to shared preferences. getUser loads the User lazily from preferences and falls back to
 * an empty User, so getUserId, getCookie and isLogin always have an object to read.
 * updateUserCache and login replace the User and save it, and logout clears it and then polls
 * until the stored record is gone. init must run first, since updateUserCache, clearUserCache and
 * logout read instances directly.
 */
package com.cysato.yuanbao.user;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.cysato.yuanbao.user.model.User;
import com.cysato.yuanbao.util.SharedPreferencesUtils;
import com.cysato.yuanbao.util.StringUtils;

public final class AccountHelper {
    @SuppressLint("StaticFieldLeak")
    private static AccountHelper instances;

    private User user;

    private Application application;

    private AccountHelper(Application application) {
        this.application = application;
    }

    public static void init(Application application) {
        instances = new AccountHelper(application);
    }

    /**
     * Logged in requires both a non-empty user id and a non-empty cookie.
     */
    public static boolean isLogin() {
        //判断userID
        return getUserId() != null &&  getUserId().length()>0 && !TextUtils.isEmpty(StringUtils.getString(getCookie()));
    }

    /**
     * 获取Cookie
     *
     * @return Cookie
     */
    public static String getCookie() {
        String cookie = getUser().getCookie();
        // A null cookie is turned into "" so callers can test length without a null check.
        return cookie == null ? "" : cookie;
    }

    /**
     * 获取userid
     *
     * @return userid
     */
    public static String getUserId() {
        return getUser().getId();
    }

    /**
     * Static synchronized, so concurrent callers share one lock and the lazy preferences load is
     * not run twice by getUser. Before init it returns a new, uncached User on every call.
     */
    public synchronized static User getUser() {
        if (instances == null) {
            return new User();
        }
        if (instances.user == null) {
            instances.user = SharedPreferencesUtils.load(instances.application, User.class);
        }
        // With nothing stored, an empty User is cached so later calls skip the preferences read.
        if (instances.user == null) {
            instances.user = new User();
        }
        return instances.user;
    }

    /**
     * 更新数据
     */
    public static boolean updateUserCache(User user) {
        if (user == null) {
            return false;
        }
        // 对Cookie进行处理
        if (TextUtils.isEmpty(StringUtils.getString(user.getCookie()))) {
            // A User without a cookie, e.g. fresh profile data, inherits the cached one's cookie
            // so the session survives; the identity check skips copying onto the same object.
            User u = instances.user;
            if (u != null && u != user) {
                user.setCookie(u.getCookie());
            }
        }
        instances.user = user;
        // The return value is whatever the preferences save reports.
        return SharedPreferencesUtils.save(instances.application, user);
    }

    private static void clearUserCache() {
        // Nulling the field makes the next getUser reload from preferences, which were just
        // removed, so it ends with an empty User.
        instances.user = null;
        SharedPreferencesUtils.remove(instances.application, User.class);
    }

    public static void login(User user) {
        //更新本地数据
        updateUserCache(user);

    }

    /**
     * 退出登录操作, 异步
     *
     * @param view     View 是为了有一个post的操作
     * @param runnable Runnable 逻辑操作完成后的Run
     */
    public static void logout(final View view, final Runnable runnable) {
        // 清空用户信息
        clearUserCache();

        // 延迟检查用户信息是否已清除
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 移除本任务
                view.removeCallbacks(this);
                // Re-reads preferences to confirm the removal has taken effect before reporting
                // logout as done.
                User user = SharedPreferencesUtils.load(instances.application, User.class);
                // 防止没有清空掉
                if (user != null && user.getId().length()>0) {
                    // The same runnable is posted again every 200 ms until the stored record has
                    // an empty id or is gone; only then does the callback run.
                    view.postDelayed(this, 200);
                } else {
                    clearAndPostBroadcast(instances.application);
                    // 执行完成时候的回调
                    runnable.run();
                }
            }
        }, 200);
    }

    private static void clearAndPostBroadcast(Application application) {
    }
}
