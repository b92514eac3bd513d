/*
 * Shows a paged list of the logged-in user's point details. The base list fragment calls
 * requestData with its current mPageNo, and the reply is delivered to mHandler. getType gives the
 * Gson type Result<PointDetails> for that reply, and the rows are bound through
 * PointDetailsAdpter.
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
import com.cysato.yuanbao.points.adpter.PointDetailsAdpter;
import com.cysato.yuanbao.points.model.PointDetails;
import com.cysato.yuanbao.user.AccountHelper;

import java.lang.reflect.Type;

/**
 *        积分详情
 */
public class PointDetailsFragment extends BaseRecyclerViewFragment<PointDetails> {
    /**
     * PointDetailFragmentViewPager stores the PointDetails argument under this key.
     */
    public static final String POINT_DETAILS_ID = "point_details_id";
    private PointDetails mPointDetails;
    private int mCurrentPosition;

    @Override
    protected BaseRecyclerViewAdapter<PointDetails> getRecyclerAdapter() {
        // The 2 is passed unchanged as the base adapter's selectable setting.
        return new PointDetailsAdpter(mContext, 2);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        mPointDetails = (PointDetails) bundle.getSerializable(POINT_DETAILS_ID);

    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
        // build Result<PointDetails> instead of a raw Result.
        return new TypeToken<Result<PointDetails>>(){}.getType();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);


    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void requestData() {
        Params params = new Params();
        // Each request is limited to the user id from AccountHelper and the page number kept by
        // the base class.
        params.put("uid", AccountHelper.getUserId());
        params.put("pageNo", mPageNo);
        YuanbaoApi.getPointDetailsList(params,mHandler);

    }


}
