/*
 * Shows the web page named by the "url" extra, with the title chosen from the "title" extra.
 * getTitleRes maps "cns" and "notes" to their own titles and anything else, including a missing
 * extra, to the agreement title, and initData sets up the WebView and loads the page. getType
 * returns null and setData does nothing.
 */
package com.cysato.yuanbao.user.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 协议、承诺书、申请须知页面：显示 "url" 所指的网页
 */
public class XieYiActivity extends BaseDetailActivity<Map> {

    @Override
    protected int getContentLayoutId() {
        return R.layout.screen_xieyi;
    }

    @Override
    protected int getTitleRes() {
        // "cns" 承诺书，"notes" 申请须知，其余为用户协议
        String title = getIntent().getStringExtra("title");
        // Comparing from the literal means a null title simply falls through to the default.
        if ("cns".equals(title)) {
            return R.string.screen_xieyi_promise;
        } else if ("notes".equals(title)) {
            return R.string.screen_xieyi_guide;
        }
        return R.string.screen_xieyi_agreement;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
    }

    @Override
    protected void initData() {
        super.initData();
        WebView webView = findViewById(R.id.wv_screen_xieyi);
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected Type getType() {
        return null;
    }

    @Override
    protected void setData(Result<Map> result) {
    }
}
