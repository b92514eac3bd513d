/*
 * Fixes the view-creation order for every fragment. The root is inflated without being attached,
 * subclasses may extend it, ButterKnife binds the fields, then arguments are read before widgets
 * and data are set up. mContext is the host from onAttach, and mRoot is the view returned from
 * onCreateView.
 */
package com.cysato.yuanbao.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment 基类。onCreateView 中依次执行：
 * 加载 getLayoutId() → onBindViewBefore(root) → ButterKnife 绑定 → initBundle(参数) →
 * initWidget(root) → initData()。
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected View mRoot;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRoot = inflater.inflate(getLayoutId(), container, false);
        onBindViewBefore(mRoot);
        // Binding comes after onBindViewBefore, so views that subclasses inflate there are found
        // too.
        ButterKnife.bind(this, mRoot);
        // 没有参数时传入空 Bundle，子类可以直接取值
        Bundle args = getArguments();
        // Unlike BaseActivity, arguments are read after binding, and no return value can stop the
        // fragment.
        initBundle(args != null ? args : new Bundle());
        initWidget(mRoot);
        initData();
        return mRoot;
    }

    /**
     * 获取布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 在视图绑定之前调用，供子类补全视图结构
     */
    protected void onBindViewBefore(View root) {
    }

    /**
     * 初始化传入参数
     */
    protected void initBundle(Bundle bundle) {
    }

    /**
     * 初始化控件
     */
    protected void initWidget(View root) {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }
}
