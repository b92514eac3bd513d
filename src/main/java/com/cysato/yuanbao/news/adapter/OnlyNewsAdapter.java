/*
 * Adapter for a plain news list with no banner row: every view type that reaches
 * onCreateDefaultViewHolder becomes a NewsHolder. Header and footer rows depend on the behavior
 * mode handled in BaseRecyclerViewAdapter.
 */
package com.cysato.yuanbao.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.news.holder.NewsHolder;
import com.cysato.yuanbao.news.module.News;

public class OnlyNewsAdapter extends BaseRecyclerViewAdapter<News> {

    public OnlyNewsAdapter(Context context, int behaviorMode) {
        super(context, behaviorMode);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.news_list_item, parent, false);
        return new NewsHolder(view);
    }
}
