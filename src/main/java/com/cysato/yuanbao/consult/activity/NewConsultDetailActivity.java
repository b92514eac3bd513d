/*
 * Shows one consultation's details as a web page in a WebView. The address is built by
 * WebUrlUtils.returnWebUrl from a fixed base path and the cid read from the launch bundle.
 * onCreate configures the WebView, installs link handling and loads the page, while init (run from
 * initData) adds the progress-bar updates. Links using the app's custom scheme either close the
 * screen or show a login toast; tel: links go to another app, and everything else loads in the
 * same WebView. setData is empty, so all content comes from the page.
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
 * 咨询详情
 */
public class NewConsultDetailActivity extends BaseNoTitleDetailActivity<Map> {

    @BindView(R.id.wx_consult_details)
    WebView wx_consult_details;
    @BindView(R.id.detail_consult)
    ProgressBar pb;
    /**
     * Filled from the "cid" bundle entry in initBundle and used to build the page address in
     * onCreate.
     */
    String cid = "";  //咨询ID
    String isMine = "";

    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>() {
        }.getType();
    }

    @Override
    protected boolean initBundle(Bundle parms) {
        super.initBundle(parms);
        // Reads the extras that onCreate needs for the page address.
        cid = parms.getString("cid");
        isMine = parms.getString("isMine");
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
        wx_consult_details.getSettings().setJavaScriptEnabled(true);
        wx_consult_details.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it at that position, e.g. 40
                // shows the bar at 40.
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
        WebSettings webSettings = wx_consult_details.getSettings();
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
        wx_consult_details.setWebViewClient(new WebViewClient() {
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
        System.out.println(WebUrlUtils.returnWebUrl("http://www.consult-app.example/h5#/consult/", cid));
        // Loads the same address that is printed on the line above.
        wx_consult_details.loadUrl(WebUrlUtils.returnWebUrl("http://www.consult-app.example/h5#/consult/", cid));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cosult_h5_activity_detail_view;
    }

}
