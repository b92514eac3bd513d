/*
 * Request parameters that, once generateVerification is called, carry the current user id and an
 * uppercase MD5 signature of that id joined with a fixed constant.
 */
package com.cysato.yuanbao.common.param;

import com.loopj.android.http.RequestParams;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.util.MD5;

/**
 * 基础参数封装类
 */
public class Params extends RequestParams {

    private final static String SIGN = "YOUR_SIGN_SECRET";

    private static final String DEFAULT_USERID = ")(*&^%$#@!0987654321";

    /**
     * 获取参数
     * <p>
     * appUser : 如果用户未登录， 赋值为：")(*&^%$#@!0987654321"
     * <p>
     * onlySign : 固定加密验证字段
     */
    public void generateVerification() {
        String appUser = AccountHelper.getUserId();

        // A null or empty id falls back to the fixed default, so both fields are always put.
        if (appUser == null || "".equals(appUser))
            appUser = DEFAULT_USERID;

        String onlySign = MD5.md5(appUser + SIGN).toUpperCase();

        put("appUser", appUser);
        put("onlySign", onlySign);
    }
}
