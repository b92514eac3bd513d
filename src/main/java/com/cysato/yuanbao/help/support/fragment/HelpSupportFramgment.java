/*
 * Lists, page by page, the support records of one help entry. initBundle reads the entry id from
 * the "hid" argument. requestData sends that id with the base page number to YuanbaoApi.getHelpSup
 * and names mHandler for the reply. setListData then fills the adapter from each Result.
 */
package com.cysato.yuanbao.help.support.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.help.support.adapter.HelpSupportAdpter;
import com.cysato.yuanbao.help.support.module.Support;

import java.lang.reflect.Type;

/**
 * @Desc: 别人的支持记录
 */
public class HelpSupportFramgment extends BaseRecyclerViewFragment<Support> {


    private String hid;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    protected void initBundle(Bundle bundle){
        super.initBundle(bundle);
        // requestData sends this value as hid; until initBundle runs, the field is null.
        hid = bundle.getString("hid");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.help_support_fragment_recycler_view;
    }

    @Override
    protected BaseRecyclerViewAdapter<Support> getRecyclerAdapter() {
        // Mode 2 is passed unchanged to the adapter's base.
        return new HelpSupportAdpter(mContext, 2);
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Support>>() {
        }.getType();
    }

    @Override
    protected void setListData(Result<Support> result) {
        // A refresh replaces the rows shown; any other page is appended. The footer is then
        // hidden.
        if (isRefreshing) {
            mAdapter.clear();
        }
        mAdapter.addAll(result.getData());
        mAdapter.setState(BaseRecyclerViewAdapter.STATE_HIDE, true);
    }

    @Override
    protected void requestData() {
        Params param = new Params();
        param.put("pageNo",mPageNo);
        param.put("hid",hid);
        YuanbaoApi.getHelpSup(param,mHandler);
    }
}
