package com.cysato.yuanbao.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下拉刷新布局，第一个子控件为 RecyclerView：下拉时回调 onRefreshing()，
 * 列表滚动到底部时回调 onLoadMore()。
 */
public class RecyclerRefreshLayout extends SwipeRefreshLayout {

    private OnRefreshLoadListener mListener;

    public RecyclerRefreshLayout(Context context) {
        super(context);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // SwipeRefreshLayout 在构造时先加入了自己的进度圈，把它移到最后，
        // 使 getChildAt(0) 为布局中的 RecyclerView（绘制顺序由父类按进度圈的位置计算）
        View progress = getChildAt(0);
        removeViewAt(0);
        addView(progress);

        RecyclerView recyclerView = (RecyclerView) getChildAt(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 列表已不能再向下滚动，即到达底部
                if (mListener != null && !isRefreshing() && !recyclerView.canScrollVertically(1)) {
                    mListener.onLoadMore();
                }
            }
        });
    }

    /**
     * 设置刷新与加载更多的回调
     */
    public void setOnRefreshLoadListener(final OnRefreshLoadListener listener) {
        mListener = listener;
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefreshing();
            }
        });
    }

    public interface OnRefreshLoadListener {
        /**
         * 下拉刷新
         */
        void onRefreshing();

        /**
         * 滚动到底部，加载更多
         */
        void onLoadMore();
    }
}
