/*
 * Base for list rows. Fields are bound from the row view at construction, bindItem shows one item,
 * and the click and long-click callbacks are empty defaults; the long click does not consume the
 * event.
 */
package com.cysato.yuanbao.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 列表项 ViewHolder 基类：构造时绑定控件，bindItem 显示数据。
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * 显示一项数据
     */
    protected abstract void bindItem(T item);

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
