/*
 * Wraps every page in a shared layout that holds a TitleBar and an empty content container.
 * initWindow inflates the subclass's layout into base_content and configures the bar from the
 * getter methods. This happens before ButterKnife binds, so subclass fields in the content layout
 * are bound as well.
 */
package com.cysato.yuanbao.base;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cysato.R;
import com.cysato.yuanbao.widget.TitleBar;

/**
 * 带标题栏的 Activity 基类：标题栏下方填入 getContentLayoutId() 的布局，
 * 标题、左右图标及点击事件由对应的 get 方法提供（图标为 0 时不显示）。
 */
public abstract class BaseTitleActivity extends BaseActivity {

    /**
     * Bound only after initWindow returns, so it is usable from initWidget onward but not inside
     * initWindow.
     */
    @BindView(R.id.base_title_bar)
    protected TitleBar mTitleBar;

    @Override
    protected int getContentView() {
        return R.layout.base_title_content;
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        ViewGroup content = (ViewGroup) findViewById(R.id.base_content);
        // attachToRoot is true, so the inflated content becomes a child of base_content right
        // away.
        getLayoutInflater().inflate(getContentLayoutId(), content, true);

        // The bar is looked up directly because mTitleBar is still null at this point.
        TitleBar titleBar = (TitleBar) findViewById(R.id.base_title_bar);
        titleBar.setup(getTitleRes(), getLeftIconRes(), getLeftIconClickListener(),
                getRightIconRes(), getRightIconClickListener());
    }

    /**
     * 获取标题栏下方内容的布局ID
     */
    protected abstract int getContentLayoutId();

    /**
     * 获取标题的字符串ID，0 表示没有标题
     */
    protected abstract int getTitleRes();

    /**
     * 获取左侧图标，0 表示不显示
     */
    protected int getLeftIconRes() {
        return 0;
    }

    /**
     * 左侧图标的点击事件，默认关闭当前页面
     */
    protected View.OnClickListener getLeftIconClickListener() {
        // Each call makes a new listener; by default the left icon finishes the activity.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
    }

    /**
     * 获取右侧图标，0 表示不显示
     */
    protected int getRightIconRes() {
        return 0;
    }

    /**
     * 右侧图标的点击事件
     */
    protected View.OnClickListener getRightIconClickListener() {
        // By default the right icon has no click action.
        return null;
    }
}
