/*
 * Holds one article entry; being Serializable lets it be passed in an Intent. getArticleUrl
 * prefers the server's url and otherwise builds one from host, news path and id.
 */
package com.cysato.yuanbao.news.module;

import android.text.TextUtils;

import com.cysato.yuanbao.api.ApiHttpClient;

import java.io.Serializable;

/**
 * 新闻文章 (app/article/list)。Serializable，作为 "NEWS" extra 传给详情页
 */
public class News implements Serializable {

    private String id;
    private String title;
    private String imageurl;
    private String create_date;
    private String description;
    /**
     * 文章地址，服务器未给出时由 id 拼出
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 文章详情页地址：有 url 时返回 url，否则为 HOST + NEWS_URL + id
     */
    public String getArticleUrl() {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the built address.
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return ApiHttpClient.HOST + ApiHttpClient.NEWS_URL + id;
    }
}
