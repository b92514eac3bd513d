package com.cysato.yuanbao.base;

import android.app.Application;

/**
 * 应用程序基类。全局上下文由子类 AppContext 通过 AppContext.getInstance() 提供。
 */
public class BaseApplication extends Application {
}
