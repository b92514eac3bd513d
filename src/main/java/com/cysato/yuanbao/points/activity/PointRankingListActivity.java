/*
 * Shows one ranking list chosen by its caller. initWidget reads the pointRankingType and title
 * extras from the launching intent and puts the title text into the title bar. It then passes the
 * type as lb to a new PointRankingListlFragmentViewPager placed in fragment_container. The
 * activity loads no data itself, since getType returns null and setData is empty.
 */
package com.cysato.yuanbao.points.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.points.fragment.PointRankingListlFragmentViewPager;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 积分排行榜列表
 */
public class PointRankingListActivity extends BaseDetailActivity<Map> {
    private PointRankingListlFragmentViewPager mPointRankingListlFragmentViewPager;
    /**
     * Ranking type from the intent, kept and forwarded as the fragment's lb argument.
     */
    private String mLb;
    @Override
    protected int getContentLayoutId() {
        return R.layout.point_activity_ranking_list;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    /**
     * No title resource is given; the title text comes from the intent's title extra in initWidget
     * instead.
     */
    @Override
    protected int getTitleRes() {
        return 0;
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
        Intent intent=getIntent();
        String intent_pointRankingType=intent.getStringExtra("pointRankingType");
        String intent_title=intent.getStringExtra("title");
        // A missing title extra yields null, which the TextView shows as empty text.
        mTitleBar.mTitle.setText(intent_title);
        mLb=intent_pointRankingType;
        mPointRankingListlFragmentViewPager=new PointRankingListlFragmentViewPager();
        Bundle bundle=new Bundle();
        // A missing pointRankingType extra is passed on as a null lb.
        bundle.putString("lb",mLb);
        mPointRankingListlFragmentViewPager.setArguments(bundle);
        FragmentTransaction mTransaction=getSupportFragmentManager().beginTransaction();
        mTransaction.replace(R.id.fragment_container,mPointRankingListlFragmentViewPager).commit();
    }

    @Override
    protected void setData(Result<Map> result) {

    }

    @Override
    protected Type getType() {
        return null;
    }
    @Override
    protected void initData() {
        super.initData();

    }

}
