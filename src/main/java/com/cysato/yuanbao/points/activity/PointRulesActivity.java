/*
 * Shows the points rules. The title bar has a back icon that closes the screen, and initWidget
 * places a PointRulesFragmentViewPager in fragment_container, handing it mPointRules under
 * POINTRULES. Replies are typed as Result<Map>, but setData is empty and initData adds nothing, so
 * this activity fills no views itself.
 */
package com.cysato.yuanbao.points.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.points.fragment.PointRulesFragmentViewPager;
import com.cysato.yuanbao.points.model.PointRules;

import java.lang.reflect.Type;
import java.util.Map;

public class PointRulesActivity extends BaseDetailActivity<Map> {
    private PointRules mPointRules;
    private PointRulesFragmentViewPager mPointRulesFragmentViewPager;

    @Override
    protected int getContentLayoutId() {
        return R.layout.point_activity_rules;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected int getTitleRes() {
        return R.string.point_user_rules;
    }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        mPointRulesFragmentViewPager=new PointRulesFragmentViewPager();
        Bundle bundle=new Bundle();
        // The fragment receives whatever mPointRules holds at the moment initWidget runs.
        bundle.putSerializable("POINTRULES",mPointRules);
        mPointRulesFragmentViewPager.setArguments(bundle);
        FragmentTransaction mTransaction=getSupportFragmentManager().beginTransaction();
        mTransaction.replace(R.id.fragment_container,mPointRulesFragmentViewPager).commit();
    }

    @Override
    protected void setData(Result<Map> result) {

    }


    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>(){}.getType();
    }

}
