/*
 * Fills one news row: Glide loads the image URL into the thumbnail in the background, and the
 * title and creation date go into the two text views. NewsHolder_ViewBinding fills all three view
 * fields.
 */
package com.cysato.yuanbao.news.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.news.module.News;

public class NewsHolder extends BaseHolder<News> {
    @BindView(R.id.tv_news_title)
    TextView mTitile;
    @BindView(R.id.tv_news_time)
    TextView mTime;
    @BindView(R.id.iv_new_pic)
    ImageView ivPic;

    public NewsHolder(View view) {
        super(view);
    }

    @Override
    protected void bindItem(News news) {
        Glide.with(ivPic.getContext())
                .load(news.getImageurl())
                .into(ivPic);
        mTitile.setText(news.getTitle());
        mTime.setText(news.getCreate_date());
    }
}
