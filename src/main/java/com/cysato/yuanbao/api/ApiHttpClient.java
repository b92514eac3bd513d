package com.cysato.yuanbao.api;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.cysato.yuanbao.AppContext;
import com.cysato.yuanbao.common.param.Params;

import cz.msebera.android.httpclient.HttpEntity;

/**
 * httpclient
 */
public class ApiHttpClient {

    public static final String H5HOST = "http://www.app.example/h5#/";        // H5地址
    public static final String NEWS_URL = "article/apparticledetail/"; // 新闻地址
    public static final String consultInfo = H5HOST + "consult/form";          // 发布问答
    public static final String consultDetails = H5HOST + "consult/";           // 详情地址
    public static final String assistanceInfo = H5HOST + "assistance/assistanceInfo"; // 发布求助
    public static final String assistanceDetails = H5HOST + "assistance/";     // 求助详情地址
    public static final String userInfo = H5HOST + "app/mine/form/";     // 个人中心信息
    public static final String updateToLawyer = H5HOST + "app/lawyer/form/"; // 申请律师

    public static final String HOST = "http://www.app.example/";           // 正式地址
    private static String API_URL = System.getProperty("yuanbao.host", HOST) + "%s"; //地址格式化，yuanbao.host 可指向其他服务器
    private static AsyncHttpClient CLIENT;                      //实例Client
    private static AppContext CONTEXT;                          //上下文Application

    private ApiHttpClient() {}

    public static void init(AppContext context) {
        ApiHttpClient.CONTEXT = context;
        CLIENT = new AsyncHttpClient();
    }
    /**
     * get请求
     * @param url  地址
     * @param responseHandler respone 监听回调
     */
    public static void get(String url, AsyncHttpResponseHandler responseHandler){
        CLIENT.get(getAbsoluteApiUrl(url), responseHandler);

        Log.d("GET",url);
    }

    /**
     * get 请求
     * @param url 地址
     * @param params 参数
     * @param responseHandler 监听回调
     */
    public static void get(String url, Params params, AsyncHttpResponseHandler responseHandler){
        params.generateVerification();
        CLIENT.get(getAbsoluteApiUrl(url), params, responseHandler);
        Log.d("GET ",url + "#" + params);
    }
    /**
     * post 请求
     * @param url 地址
     * @param responseHandler 监听回调
     */
    public static void post(String url, AsyncHttpResponseHandler responseHandler){
        CLIENT.post(getAbsoluteApiUrl(url), responseHandler);
        Log.d("POST ",url);
    }

    /**
     * post 请求
     * @param url 地址
     * @param params 参数
     * @param responseHandler 监听回调
     */
    public static void post(String url, Params params, AsyncHttpResponseHandler responseHandler){
        params.generateVerification();
        CLIENT.post(getAbsoluteApiUrl(url), params, responseHandler);
        Log.d("POST ",url + "#" + params);
    }


    public static void postJson(String url, Params params, AsyncHttpResponseHandler responseHandler){
        params.generateVerification();
        params.setUseJsonStreamer(true);
        CLIENT.post(getAbsoluteApiUrl(url), params, responseHandler);
        Log.d("POST ",url + "#" + params);
    }

    /**
     * post 请求
     * @param url 参数
     * @param entity 实例
     * @param responseHandler  监听回调
     */
    public static void post(String url, HttpEntity entity, AsyncHttpResponseHandler responseHandler){
        CLIENT.post(CONTEXT, getAbsoluteApiUrl(url), entity, "application/json", responseHandler);
    }

    /**
     * url切换
     * @param url url地址
     * @return url
     */
    private static String getAbsoluteApiUrl(String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return url;
        }
        return String.format(API_URL, url);
    }

    /**
     * 路径切换
     * @param url 直接路径
     * @param responseHandler 监听回调
     */
    public static void getDirect(String url, AsyncHttpResponseHandler responseHandler){
        CLIENT.get(url, responseHandler);
        Log.d("GET ",url);
    }
}
