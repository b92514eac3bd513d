/*
 * Hosts the consultation submission form as a web page in a WebView, loading a fixed form address
 * built by WebUrlUtils.returnWebUrl with an empty id. onCreate configures the WebView, installs
 * link handling and loads the page, while init (run from initData) adds the progress-bar updates.
 * Links using the app's custom scheme either close the screen or show a login toast; tel: links go
 * to another app, and all other URLs load in the same WebView. setData is empty, so the form and
 * its submission happen inside the page.
 */
package com.cysato.yuanbao.consult.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseNoTitleDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.common.weburl.WebUrlUtils;
import com.cysato.yuanbao.widget.SimplexToast;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 发布咨询
 */
public class NewConsultPubActivity extends BaseNoTitleDetailActivity<Map> {

    @BindView(R.id.wx_pb_consult)
    WebView wx_pb_consult;
    @BindView(R.id.pb_consult)
    ProgressBar pb;

    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>() {
        }.getType();
    }

    @Override
    protected boolean initBundle(Bundle parms) {
        // No extras are read here, unlike the detail screen, which takes cid.
        super.initBundle(parms);
        return true;
    }

    @Override
    protected void setData(Result<Map> result) {

    }

    @Override
    protected void initData() {
        super.initData();
        init();
    }

    private void init() {
        wx_pb_consult.getSettings().setJavaScriptEnabled(true);
        wx_pb_consult.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it at that position, e.g. 65
                // shows the bar at 65.
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    pb.setVisibility(View.VISIBLE);
                    pb.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The WebView field is used right after super.onCreate, so it must already be bound by the
        // time that call returns.
        WebSettings webSettings = wx_pb_consult.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);// 启用缓存
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        webSettings.setAllowContentAccess(true);// 设置是否允许 WebView 使用 ContentProvider
        //是否允许WebView使用File协议
        webSettings.setAllowFileAccess(true);
        // File access is on for the WebView itself, but pages loaded from file URLs may not read
        // other file URLs or other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);//支持js
        wx_pb_consult.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                // Custom-scheme links are always consumed; the authority picks the action, and an
                // unknown authority does nothing.
                if (url.getScheme().equals("yuanbao")) {
                    if (url.getAuthority().equals("goback")) {
                        finish();
                    }
                    if (url.getAuthority().equals("login")) {
                        SimplexToast.show(getApplicationContext(), getString(R.string.HelpDetailActivity_qdl));
                    }
                    return true;
                }
                // tel: links are passed to another app through ACTION_VIEW rather than loaded in
                // the page.
                if (url.toString().startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
                    startActivity(intent);
                    return true;
                }

                // Other URLs load in this same WebView, and returning true stops the default
                // handling from loading them again.
                view.loadUrl(url.toString());
                return true;
            }
        });
        System.out.println(WebUrlUtils.returnWebUrl("http://www.consult-app.example/h5#/consult/form", ""));
        // Passes an empty string as the id argument, so the address depends only on the fixed form
        // path.
        wx_pb_consult.loadUrl(WebUrlUtils.returnWebUrl("http://www.consult-app.example/h5#/consult/form", ""));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.consult_h5_activity_publish;
    }
}
