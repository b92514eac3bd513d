package com.cysato.yuanbao.base;

import com.cysato.yuanbao.common.result.Result;

import java.lang.reflect.Type;

/**
 * 不带标题栏的详情页基类（H5 页面），页面布局即 getContentLayoutId()。
 * <p>
 * 本类及其父类不持有绑定的控件，子类的 _ViewBinding 直接实现 Unbinder。
 */
public abstract class BaseNoTitleDetailActivity<T> extends BaseActivity {

    @Override
    protected int getContentView() {
        return getContentLayoutId();
    }

    /**
     * 获取页面布局ID
     */
    protected abstract int getContentLayoutId();

    /**
     * 返回数据的解析类型；null 表示不解析
     */
    protected abstract Type getType();

    /**
     * 处理解析后的返回数据
     */
    protected abstract void setData(Result<T> result);
}
