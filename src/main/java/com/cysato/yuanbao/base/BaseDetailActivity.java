/*
 * Gives title-bar activities one shared HTTP callback. mHandler is built before the BaseActivity
 * lifecycle runs, so initWidget and initData can already send requests with it. A successful
 * response is parsed with the subclass's getType() into a Result and passed to setData. A failure
 * only shows a network-error toast and never reaches setData.
 */
package com.cysato.yuanbao.base;

import android.os.Bundle;

import com.cysato.yuanbao.util.GsonUtils;
import com.loopj.android.http.TextHttpResponseHandler;
import com.cysato.R;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.widget.SimplexToast;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

/**
 * 带标题栏、请求网络数据的 Activity 基类。
 * <p>
 * 页面的所有请求都使用 mHandler：返回内容按 getType() 解析为 Result 后交给 setData，
 * 成功与否由子类自己判断；getType() 返回 null 时不解析。
 */
public abstract class BaseDetailActivity<T> extends BaseTitleActivity {

    protected TextHttpResponseHandler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 在 initWidget/initData 之前创建，请求从这两个方法中发出
        mHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type = getType();
                if (type == null) {
                    return;
                }
                // A null parse result is dropped, so setData never receives null.
                Result<T> result = GsonUtils.fromJson(responseString, type);
                if (result != null) {
                    setData(result);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The toast is the only reaction to a failed request; the subclass is not
                // notified.
                SimplexToast.show(BaseDetailActivity.this, getString(R.string.base_network_error));
            }
        };
        // super.onCreate runs the whole initBundle to initData sequence, so it must come after
        // mHandler is assigned.
        super.onCreate(savedInstanceState);
    }

    /**
     * 返回数据的解析类型，如 new TypeToken&lt;Result&lt;Map&gt;&gt;(){}.getType()；null 表示不解析
     */
    protected abstract Type getType();

    /**
     * 处理解析后的返回数据
     */
    protected abstract void setData(Result<T> result);
}
