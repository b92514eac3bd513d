/*
 * Shows one chat thread's messages in a recycler list. initBundle keeps the tid and uid passed in,
 * and requestData sends them with the current page number to getLawyerChat through the base class
 * handler. Each parsed reply replaces the whole list and scrolls to its last row. The base
 * fragment takes the adapter, the Gson type for replies and the layout from the overridden hooks.
 */
package com.cysato.yuanbao.lawyerDetails.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.lawyerDetails.adapter.AppChatAdpter;
import com.cysato.yuanbao.lawyerDetails.module.AppChat;

import java.lang.reflect.Type;

//咨询详情
public class AppChatFramgment extends BaseRecyclerViewFragment<AppChat> {

    private String tid;
    private String uid;


    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);

        // Both values are read once here and reused by every later page request; a missing key
        // leaves the field null.
        tid = bundle.getString("tid");
        uid = bundle.getString("uid");

    }

    @Override
    protected BaseRecyclerViewAdapter<AppChat> getRecyclerAdapter() {
        return new AppChatAdpter(mContext, 2);
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<AppChat>>() {
        }.getType();
    }

    @Override
    public void onStart() {
        super.onStart();
        RecyclerView mRecyclerView = getView().findViewById(R.id.recyclerView);
    }

    @Override
    protected void setListData(Result<AppChat> result) {
        // Clearing first makes each reply replace the list rather than append to it, so a later
        // page shows only that page's rows.
        mAdapter.clear();
        mAdapter.addAll(result.getData());

        mAdapter.setState(BaseRecyclerViewAdapter.STATE_HIDE, true);
        int size = result.getData().size();
        // 有数据时滚动到最后一条
        if (size >0){
            RecyclerView mRecyclerView = getView().findViewById(R.id.recyclerView);
            // With 5 rows this scrolls to index 4, the last row; the size check above keeps an
            // empty reply from scrolling to position -1.
            mRecyclerView.scrollToPosition(size -1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void requestData() {
        Params params = new Params();
        params.put("pageNo", mPageNo);
        params.put("tid", tid);
        params.put("uid", uid);
        //咨询详情
        YuanbaoApi.getLawyerChat(params, mHandler);
    }

    protected int getLayoutId() {
        return R.layout.app_chat_fragment_recycler_view;
    }
}
