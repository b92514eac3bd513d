/*
 * Paged news list screen. requestData sends a fixed category id and the current page number to
 * YuanbaoApi through the base class's handler, and setListData merges each parsed Result<News>
 * page into the adapter. The onlyNews flag picks OnlyNewsAdapter or NewsAdapter. On refresh the
 * NewsAdapter variant puts a blank News back at the head of the list, and NewsAdapter shows that
 * row as the banner. After each page, its size decides whether the footer keeps loading or shows
 * that there is nothing more. Tapping a row opens NewsDetailActivity with that row's News.
 */
package com.cysato.yuanbao.news.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.AppContext;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.news.activity.NewsDetailActivity;
import com.cysato.yuanbao.news.adapter.NewsAdapter;
import com.cysato.yuanbao.news.adapter.OnlyNewsAdapter;
import com.cysato.yuanbao.news.module.News;

import java.lang.reflect.Type;

/**
 * onlyNews is kept in the saved state, so a fragment rebuilt through the empty constructor keeps
 * its adapter.
 */
@SuppressLint("ValidFragment")
public class NewsFragment extends BaseRecyclerViewFragment<News> {

    private boolean onlyNews = false;
    private News mNews;

    public NewsFragment() { }
    public NewsFragment(boolean onlyNews) {
        this();
        this.onlyNews = onlyNews;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a re-created fragment receives a saved state; a fresh one keeps the value given to
        // the constructor.
        if (savedInstanceState != null) {
            onlyNews = savedInstanceState.getBoolean("onlyNews");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("onlyNews", onlyNews);
    }

    @Override
    protected BaseRecyclerViewAdapter<News> getRecyclerAdapter() {
        if(onlyNews) {
            // Mode 2 turns on only the footer, so NewsAdapter puts its banner at position 0 and
            // the load-state footer at the last position.
            return new OnlyNewsAdapter(mContext, 2);
        }else {
            return new NewsAdapter(mContext, 2);
        }
    }

    @Override
    protected Type getType() {
        // The anonymous subclass keeps the full generic type Result<News>, which a plain class
        // literal would lose to erasure.
        return new TypeToken<Result<News>>() {
        }.getType();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    /**
     * Starts in STATE_LOADING, the same state a full page keeps later.
     */
    @Override
    protected void initData() {
        super.initData();
        // 初始化状态
        mAdapter.setState(BaseRecyclerViewAdapter.STATE_LOADING, false);
    }

    @Override
    protected void requestData() {
        try {
            Params params = new Params();
            params.put("category_id", "9f668adc98544723a0d77f9b70783133");
            params.put("pageNo",mPageNo);
            YuanbaoApi.getNewsList(params,mHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListData(Result<News> result) {
        // 是否是刷新状态
        if (isRefreshing) {

            if(!onlyNews) {
                // 刷新状态, 清除之前的数据
                mAdapter.clear();
                // 添加轮播图数据用于标示
                mAdapter.addItem(new News());
            }else {
                mAdapter.clear();
            }
        }

        // 添加数据
        mAdapter.addAll(result.getData());

        // 是否已满一页
        if (result.getData() != null && result.getData().size() >= AppContext.PAGE_SIZE) {
            // A full page keeps STATE_LOADING; a shorter or null page sets STATE_NO_MORE below.
            mAdapter.setState(BaseRecyclerViewAdapter.STATE_LOADING, true);
        } else {
            mAdapter.setState(BaseRecyclerViewAdapter.STATE_NO_MORE, true);
        }
    }

    @Override
    public void onItemClick(int position, long id) {
        super.onItemClick(position, id);
        // 点击事件
        Intent intent = new Intent(mContext, NewsDetailActivity.class);
        // The position indexes the adapter's items directly, so in the banner variant index 0 is
        // the blank placeholder News.
        mNews=mAdapter.getItem(position);
        intent.putExtra("NEWS",mNews);
        startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_recycler_view;
    }

}
