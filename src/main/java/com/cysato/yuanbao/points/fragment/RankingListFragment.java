/*
 * Shows the ranking categories as a single list and opens PointRankingListActivity for the tapped
 * category. requestData sends empty Params to getRinkingMainList, and getType supplies
 * Result<IntegrationRanking> as the Gson type for the reply. setListData is overridden, so each
 * reply replaces the adapter's items instead of going through the base paging. initData sets the
 * loading state, and setListData changes it to STATE_HIDE once data arrives.
 */
package com.cysato.yuanbao.points.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.points.activity.PointRankingListActivity;
import com.cysato.yuanbao.points.adpter.RankingListAdapter;
import com.cysato.yuanbao.points.model.IntegrationRanking;

import java.lang.reflect.Type;

public class RankingListFragment extends BaseRecyclerViewFragment<IntegrationRanking> {
    /**
     * Nothing in this class changes this value, so setListData always shows the returned items.
     */
    private int requestType = 0;

    @Override
    protected BaseRecyclerViewAdapter<IntegrationRanking> getRecyclerAdapter() {
        return new RankingListAdapter(mContext, 2);
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<IntegrationRanking>>(){}.getType();
    }

    @Override
    protected int getLayoutId() {
        // Uses a layout for this screen instead of the base fragment's default.
        return R.layout.point_activity_fragment_recycler_view;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }
    @Override
    protected void initData() {
        super.initData();
        // The adapter is marked as loading right after the base initData has run. setListData
        // later switches it to STATE_HIDE.
        mAdapter.setState(BaseRecyclerViewAdapter.STATE_LOADING, false);
    }
    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);

    }
    @Override
    protected void requestData() {
        // An exception while starting the request is only printed, which leaves the adapter in its
        // loading state.
        try {
            Params params = new Params();
            // No parameters are added, so every request is identical.
            YuanbaoApi.getRinkingMainList(params, mHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void setListData(Result<IntegrationRanking> result) {
        // This overrides the base list handling. Items from result.getData() replace those in the
        // adapter, then the state is updated.
        if (requestType == 0) {
            mAdapter.clear();
            mAdapter.addAll(result.getData());
            // STATE_HIDE is set even when the returned list is empty.
            mAdapter.setState(BaseRecyclerViewAdapter.STATE_HIDE, true);
        }
    }

    @Override
    public void onItemClick(int position, long id) {
        // The base handling runs first, and then the tapped row is read from the adapter by
        // position.
        super.onItemClick(position, id);
        IntegrationRanking ranking = mAdapter.getItem(position);
        System.out.print(ranking);
        Intent intent = new Intent(getActivity(), PointRankingListActivity.class);
        // The tapped category's value and label are passed on as the "pointRankingType" and
        // "title" extras.
        intent.putExtra("pointRankingType", ranking.getValue());
        intent.putExtra("title", ranking.getLabel());
        startActivity(intent);
    }

}
