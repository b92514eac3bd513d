/*
 * Shows the signed-in user's total points and ranking above a pager fragment of point details.
 * initWidget places PointDetailFragmentViewPager in fragment_container, and initData asks
 * YuanbaoApi.getUserById for the current user id. The reply, parsed as Result<Map> by getType,
 * reaches setData, which fills the two text views. The right title-bar icon opens
 * PointRulesActivity for a result.
 */
package com.cysato.yuanbao.points.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.points.fragment.PointDetailFragmentViewPager;
import com.cysato.yuanbao.points.model.PointDetails;
import com.cysato.yuanbao.user.AccountHelper;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 积分个人中心界面
 */
public class PointHomeActivity extends BaseDetailActivity<Map> {
    /**
     * Filled by PointHomeActivity_ViewBinding from tv_point and tv_num.
     */
    @BindView(R.id.tv_point)
    TextView mTotalPoint;
    @BindView(R.id.tv_num)
    TextView mNum;
    private PointDetailFragmentViewPager mPointDetailFragmentViewPager;
    private PointDetails mPointDetails;

    /**
     * Request code passed when opening PointRulesActivity.
     */
    public static final int POINT_RULES=1;
    @Override
    protected int getContentLayoutId() {
        return R.layout.point_activity_home;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected int getTitleRes() {
        return R.string.point_user_home;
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
    protected int getRightIconRes() {
        // Without an icon the title bar hides the right button that opens the rules.
        return R.mipmap.app_more;
    }

    @Override
    protected View.OnClickListener getRightIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),PointRulesActivity.class);
                startActivityForResult(intent,POINT_RULES);
            }
        };
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        mPointDetailFragmentViewPager=new PointDetailFragmentViewPager();
        Bundle bundle=new Bundle();
        // The fragment receives mPointDetails under POINTDETAILS as it stands when initWidget
        // runs.
        bundle.putSerializable("POINTDETAILS",mPointDetails);
        mPointDetailFragmentViewPager.setArguments(bundle);
        FragmentTransaction mTransaction=getSupportFragmentManager().beginTransaction();
        mTransaction.replace(R.id.fragment_container,mPointDetailFragmentViewPager).commit();
    }

    @Override
    protected void initData() {
        super.initData();
        Params params = new Params();
        params.put("id", AccountHelper.getUserId());
        YuanbaoApi.getUserById(params, mHandler);
    }

    @Override
    protected void setData(Result<Map> result) {
        // Only the first map of the result list is read.
        Map map=result.getData().get(0);
        if(map.get("sumJf")!=null){
            if(!TextUtils.isEmpty(map.get("sumJf").toString())){
                // Splitting on a literal dot keeps the whole-number part, so a sumJf of 120.5
                // shows as 120 and 80 stays 80; an empty sumJf leaves the previous text.
                String[] str_sz = map.get("sumJf").toString().split("\\.");
                mTotalPoint.setText(str_sz[0]);
            }
        }
        if(map.get("ranking")!=null){
            if(!TextUtils.isEmpty(map.get("ranking").toString())){
                // Ranking is trimmed the same way, so 3.0 becomes 3 and is shown between the
                // PointHomeActivity_dqpm and PointHomeActivity_ming strings; a missing or empty
                // ranking shows PointHomeActivity_wpm instead.
                String[] str_sz = map.get("ranking").toString().split("\\.");
                mNum.setText(getString(R.string.PointHomeActivity_dqpm)+str_sz[0]+getString(R.string.PointHomeActivity_ming));
            }
            else{
                mNum.setText(getString(R.string.PointHomeActivity_wpm));
            }
        }
        else{
            mNum.setText(getString(R.string.PointHomeActivity_wpm));
        }

    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>(){}.getType();
    }


}
