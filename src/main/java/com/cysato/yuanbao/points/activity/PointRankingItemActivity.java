/*
 * Screen for a single ranking entry: the title bar shows point_user_ranking with a back icon, and
 * the ranking_item_vlaue text view is bound from point_activity_ranking_item. Replies are declared
 * as Result<Map>, but setData and initData add nothing to the base behavior, so this class never
 * fills the text view.
 */
package com.cysato.yuanbao.points.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.points.model.IntegrationRanking;

import java.lang.reflect.Type;
import java.util.Map;

public class PointRankingItemActivity extends BaseDetailActivity<Map> {
    private IntegrationRanking integrationRanking;

    @BindView(R.id.ranking_item_vlaue)
    TextView rankingTextView;

    @Override
    protected Type getType() {
        return new TypeToken<Result<Map>>(){}.getType();
    }

    @Override
    protected void setData(Result<Map> result) {

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.point_activity_ranking_item;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }

    @Override
    protected int getTitleRes() {
        return R.string.point_user_ranking;
    }


}
