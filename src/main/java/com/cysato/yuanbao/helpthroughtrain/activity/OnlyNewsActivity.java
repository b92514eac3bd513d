/*
 * Hosts a single news fragment and passes on ZtcType and cms_category from the launching intent.
 * HelpThroughTrainActivity starts it with ZtcType "all". The fragment is built in initWidget
 * rather than after a network reply: getType returns null and setData is empty.
 */
package com.cysato.yuanbao.helpthroughtrain.activity;

import android.os.Bundle;
import android.view.View;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.news.fragment.NewsFragment;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 只有资讯助推车
 */
public class OnlyNewsActivity extends BaseDetailActivity<Map> {

    private NewsFragment mNewsFragment;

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
    protected void initWidget() {
        super.initWidget();
        // The fragment is created as soon as the widgets are set up. It does not wait for any
        // server data.
        mNewsFragment = new NewsFragment(true);
        Bundle bundle = new Bundle();
        // Extras are copied as they are; a missing extra becomes a null argument.
        bundle.putString("ZtcType", getIntent().getStringExtra("ZtcType"));
        bundle.putString("cms_category", getIntent().getStringExtra("cms_category"));
        mNewsFragment.setArguments(bundle);
        // replace swaps out any fragment already in the container instead of adding a second one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, mNewsFragment)
                .commit();
    }

    @Override
    protected void setData(Result<Map> data) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.news_only_fragment;
    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.btn_back_normal;
    }

    @Override
    protected int getTitleRes() {
        return R.string.help_ztc_zixun;
    }

    @Override
    protected Type getType() {
        return null;
    }
}
