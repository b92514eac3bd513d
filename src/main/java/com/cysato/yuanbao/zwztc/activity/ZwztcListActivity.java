/*
 * A titled screen built on BaseDetailActivity that shows a fixed layout with two entries, each
 * opening another activity with a fixed article id extra. Overrides give the base class its title,
 * a back icon that finishes this activity, the content layout and the generic result type. setData
 * ignores any loaded result. The @OnClick handlers are wired by ZwztcListActivity_ViewBinding.
 */
package com.cysato.yuanbao.zwztc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.jngonghui.activity.JiNanGongHuiMainActivity;
import com.cysato.yuanbao.opo.activity.OpoMainActivity;

import java.lang.reflect.Type;
import java.util.Map;

public class ZwztcListActivity extends BaseDetailActivity<Map> {

    private Intent intent;
    private Bundle bd;

    @Override
    protected void setData(Result<Map> data) {

    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the full generic type Result<Map> at runtime,
        // which a plain class literal would erase to Result.
        return new TypeToken<Result<Map>>(){}.getType();
    }

    @Override
    protected boolean initBundle(Bundle bd) {
        // The incoming bundle is only handed to the superclass, and this method returns true
        // whatever the superclass returned.
        super.initBundle(bd);
        intent = getIntent();
        this.bd = new Bundle();
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getTitleRes() {
        return R.string.index_top_zwztc;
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
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.zwztc_list_activity;
    }


    /**
     * 点击事件
     */
    @OnClick(R.id.oneplusone_layout)
    void onClickOnePlusOne(){
        // 跳转到一加一页面
        Intent intent = new Intent(this.getApplicationContext(), OpoMainActivity.class);
        // Both handlers use the extra key spelled "aritcle_id", so the receiving side has to read
        // that exact spelling.
        intent.putExtra("aritcle_id", "f9f5071e26d04500a79d5c0a7590f8fd");
        startActivity(intent);
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.gonghui_layout)
    void onClickJiNanGonghui(){
        // 跳转到济南总工会
        Intent intent = new Intent(this.getApplicationContext(), JiNanGongHuiMainActivity.class);
        // Same key as the one-plus-one handler, but a different fixed article id.
        intent.putExtra("aritcle_id", "28e98e303502466ea4f33fa921a67672");
        startActivity(intent);
    }

}
