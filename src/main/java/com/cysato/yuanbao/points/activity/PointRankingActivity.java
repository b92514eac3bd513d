/*
 * Hosts the points ranking list. initBundle keeps the launching intent and creates an empty
 * Bundle, and initWidget gives that Bundle to a new RankingListFragment placed in
 * ranking_list_fragment. getType declares Result<Map> replies but setData ignores them, and the
 * back icon reports result code 1 before closing.
 */
package com.cysato.yuanbao.points.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.points.fragment.RankingListFragment;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 积分排行榜
 */
public class PointRankingActivity extends BaseDetailActivity<Map> {
    private Intent intent;
    private Bundle bd;
    @Override
    protected int getContentLayoutId() {
        return R.layout.point_activity_ranking;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected int getTitleRes() {
        return R.string.point_user_ranking;
    }

    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller sees result code 1 when leaving through this icon; no other path in
                // this class sets a result.
                setResult(1);
                PointRankingActivity.this.finish();
            }
        };
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The intent is stored, but nothing is copied from it into bd, so the fragment starts with
        // empty arguments.
        intent=getIntent();
        bd=new Bundle();
        return true;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        RankingListFragment rankingListFragment = new RankingListFragment();
        // bd comes from initBundle, which must run before this for the fragment to get a Bundle.
        rankingListFragment.setArguments(bd);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ranking_list_fragment, rankingListFragment);
        transaction.commit();
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>(){}.getType();
    }
    @Override
    protected void setData(Result<Map> result) {

    }
}
