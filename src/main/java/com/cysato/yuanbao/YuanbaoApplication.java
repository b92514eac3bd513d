/*
 * Sets up SDKs when the process starts. It registers with WeChat and keeps the handle in a static
 * field, initialises the Baidu map SDK with the application context, and loads account state
 * through AccountHelper. Last, it starts JPush with debug logging enabled.
 */
package com.cysato.yuanbao;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.cysato.yuanbao.user.AccountHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Application
 */
public class YuanbaoApplication extends AppContext {
    /**
     * Stays null until onCreate has called registerToWx.
     */
    public static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        registerToWx();
        //在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        init();   //初始化登陆信息
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * 初始化用户信息
     */
    private void init(){
        AccountHelper.init(this);
    }

    /**
     * 注册微信
     */
    private void registerToWx(){
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // 将该应用注册到微信
        api.registerApp("YOUR_WX_APP_ID");
    }
}
