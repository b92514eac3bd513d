/*
 * Shows a paged list of point rules for the logged-in user. The base list fragment calls
 * requestData with mPageNo, and the reply goes to mHandler. getType supplies Result<PointRules> as
 * the Gson type, and the rows are bound through PointRulesAdpter.
 */
package com.cysato.yuanbao.points.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.points.adpter.PointRulesAdpter;
import com.cysato.yuanbao.points.model.PointRules;
import com.cysato.yuanbao.user.AccountHelper;

import java.lang.reflect.Type;

/**
 *       积分规则
 */
public class PointRulesFragment extends BaseRecyclerViewFragment<PointRules> {
    /**
     * PointRulesFragmentViewPager stores the PointRules argument under this key.
     */
    public static final String POINT_RULES_ID = "point_rules_id";

    private PointRules mPointRules;

    @Override
    protected BaseRecyclerViewAdapter<PointRules> getRecyclerAdapter() {
        return new PointRulesAdpter(mContext, 2);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        mPointRules = (PointRules) bundle.getSerializable(POINT_RULES_ID);

    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds
        // Result<PointRules> and not a raw Result.
        return new TypeToken<Result<PointRules>>(){}.getType();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }


    @Override
    protected void requestData() {
        Params params = new Params();
        // The request carries the user id from AccountHelper and the base class's current page
        // number.
        params.put("uid", AccountHelper.getUserId());
        params.put("pageNo", mPageNo);
        YuanbaoApi.getPointRulesList(params,mHandler);
    }

}
