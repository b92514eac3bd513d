package com.cysato.yuanbao.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Activity 基类。onCreate 中依次执行：
 * initBundle(启动参数) → setContentView(getContentView()) → initWindow() → ButterKnife 绑定 →
 * initWidget() → initData()。initBundle 返回 false 时直接关闭页面。
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 没有启动参数时传入空 Bundle，子类可以直接取值
        Bundle bundle = getIntent().getExtras();
        if (!initBundle(bundle != null ? bundle : new Bundle())) {
            finish();
            return;
        }
        setContentView(getContentView());
        initWindow();
        // 绑定在 initWindow 之后，子类布局此时已经在视图树中
        ButterKnife.bind(this);
        initWidget();
        initData();
    }

    /**
     * 获取整个页面的布局ID
     */
    protected abstract int getContentView();

    /**
     * 初始化传入参数
     *
     * @return false 表示参数不合法，关闭该页面
     */
    protected boolean initBundle(Bundle bundle) {
        return true;
    }

    /**
     * 在 setContentView 之后、视图绑定之前调用，供子类补全页面结构
     */
    protected void initWindow() {
    }

    /**
     * 初始化控件
     */
    protected void initWidget() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }
}
