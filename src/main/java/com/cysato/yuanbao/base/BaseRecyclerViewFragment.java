/*
 * Runs a paged list. A refresh requests page 1 and replaces the items; load-more requests the next
 * page and appends. Both go through requestData, which subclasses implement with mHandler as the
 * callback. The adapter's footer state doubles as the has-more flag: setListData sets
 * STATE_LOADING after a full page and STATE_NO_MORE otherwise, failures set STATE_LOAD_ERROR, and
 * load-more only proceeds while the state is STATE_LOADING. mRequesting is set before each request
 * and cleared in onFinish.
 */
package com.cysato.yuanbao.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cysato.yuanbao.util.GsonUtils;
import com.loopj.android.http.TextHttpResponseHandler;
import com.cysato.R;
import com.cysato.yuanbao.AppContext;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.widget.RecyclerRefreshLayout;
import com.cysato.yuanbao.widget.SimplexToast;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 分页列表 Fragment 基类。
 * <p>
 * 布局中需有 RecyclerRefreshLayout refreshLayout，其第一个子控件为 RecyclerView recyclerView。
 * 下拉刷新时 isRefreshing = true、mPageNo = 1；滚动到底部且还有数据时 isRefreshing = false、
 * mPageNo 加 1；两者都调用 requestData()。所有请求都使用 mHandler，返回内容按 getType()
 * 解析后交给 setListData。
 */
public abstract class BaseRecyclerViewFragment<T> extends BaseFragment {

    /**
     * Created in initWidget from getRecyclerAdapter; the handler and setListData use it without a
     * null check.
     */
    protected BaseRecyclerViewAdapter<T> mAdapter;
    protected TextHttpResponseHandler mHandler;
    /**
     * Page number of the current request: 1 after every refresh, then 2, 3 and so on with each
     * load-more.
     */
    protected int mPageNo = 1;
    /**
     * 当前请求是否为刷新（第一页）
     */
    protected boolean isRefreshing;

    private RecyclerRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * 列表请求是否正在进行，避免重复加载
     */
    private boolean mRequesting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 在 initData 之前创建，第一次加载在 initData 中发出
        mHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type = getType();
                if (type == null) {
                    return;
                }
                Result<T> result = GsonUtils.fromJson(responseString, type);
                if (result != null) {
                    setListData(result);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                SimplexToast.show(mContext, mContext.getString(R.string.base_network_error));
                // After an error the footer is no longer STATE_LOADING, so onLoadMore stops paging
                // until a later refresh result resets the state.
                mAdapter.setState(BaseRecyclerViewAdapter.STATE_LOAD_ERROR, true);
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the request guard and the
                // refresh spinner are reset either way.
                mRequesting = false;
                mRefreshLayout.setRefreshing(false);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_fragment_recycler_view;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The adapter's click callbacks are forwarded to this fragment's overridable onItemClick
        // and onLongClick, already as data indices.
        mAdapter = getRecyclerAdapter();
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                BaseRecyclerViewFragment.this.onItemClick(position, itemId);
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onLongClick(int position, long itemId) {
                BaseRecyclerViewFragment.this.onLongClick(position, itemId);
            }
        });

        mRecyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout = (RecyclerRefreshLayout) root.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshLoadListener(new RecyclerRefreshLayout.OnRefreshLoadListener() {
            @Override
            public void onRefreshing() {
                BaseRecyclerViewFragment.this.onRefreshing();
            }

            @Override
            public void onLoadMore() {
                // 只有还有更多数据且没有请求在进行时才加载下一页
                if (!mRequesting && mAdapter.getState() == BaseRecyclerViewAdapter.STATE_LOADING) {
                    isRefreshing = false;
                    // The page number is advanced before the request, so requestData reads the
                    // page to fetch from mPageNo.
                    mPageNo++;
                    mRequesting = true;
                    requestData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load is a refresh, sent from onCreateView once the adapter and views exist.
        onRefreshing();
    }

    /**
     * 刷新列表：从第一页重新加载
     */
    public void onRefreshing() {
        isRefreshing = true;
        mPageNo = 1;
        // Unlike load-more, a refresh starts even when mRequesting is already true.
        mRequesting = true;
        requestData();
    }

    /**
     * 再次选中所在标签时，回到顶部并重新加载
     */
    public void onTabReselect() {
        // Requires initWidget to have run, since mRecyclerView is assigned there.
        mRecyclerView.scrollToPosition(0);
        onRefreshing();
    }

    /**
     * 获取列表适配器
     */
    protected abstract BaseRecyclerViewAdapter<T> getRecyclerAdapter();

    /**
     * 返回数据的解析类型；null 表示不解析
     */
    protected abstract Type getType();

    /**
     * 发出列表请求（页码为 mPageNo），回调使用 mHandler
     */
    protected abstract void requestData();

    /**
     * 显示列表数据：刷新时先清空，满一页表示还有更多
     */
    protected void setListData(Result<T> result) {
        if (isRefreshing) {
            // Items are cleared only when the result arrives, so the old list stays visible while
            // a refresh is in flight.
            mAdapter.clear();
        }
        List<T> data = result.getData();
        mAdapter.addAll(data);
        // A full page means more may follow. If PAGE_SIZE were 20, a page of 20 items leaves the
        // footer loading and allows the next load-more, while 7 items or a null list show no more.
        if (data != null && data.size() >= AppContext.PAGE_SIZE) {
            mAdapter.setState(BaseRecyclerViewAdapter.STATE_LOADING, true);
        } else {
            mAdapter.setState(BaseRecyclerViewAdapter.STATE_NO_MORE, true);
        }
    }

    /**
     * 列表项点击
     *
     * @param position 数据下标
     */
    public void onItemClick(int position, long itemId) {
    }

    /**
     * 列表项长按
     *
     * @param position 数据下标
     */
    public void onLongClick(int position, long itemId) {
    }
}
