/*
 * Holds one topic article; being Serializable lets it be passed in an Intent. Unlike the news
 * model, id, title and description have setters, so an instance can be built in code.
 */
package com.cysato.yuanbao.opo.module;

import android.text.TextUtils;

import com.cysato.yuanbao.api.ApiHttpClient;

import java.io.Serializable;

/**
 * 专题文章 (与新闻同为 app/article/list)。Serializable，作为 "OPO" extra 传给详情页
 */
public class Opo implements Serializable {

    private String id;
    private String title;
    private String imageurl;
    private String create_date;
    private String description;
    /**
     * 文章地址，服务器未给出时由 id 拼出
     */
    private String url;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 文章详情页地址：有 url 时返回 url，否则为 HOST + NEWS_URL + id
     */
    public String getArticleUrl() {
        // TextUtils.isEmpty treats null and "" alike; an instance built in code with only setId
        // therefore gets HOST + NEWS_URL + that id.
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return ApiHttpClient.HOST + ApiHttpClient.NEWS_URL + id;
    }
}
