/*
 * Shows one paged news category chosen by the TYPE argument. requestData maps TYPE to a category
 * id and asks YuanbaoApi.getNewsList for page mPageNo. Replies come back through mHandler, parsed
 * with the Result<Opo> type from getType, into setListData, which adds the page to OpoAdapter and
 * sets its loading state. A tap opens OpoDetailActivity with the tapped item, the TYPE value and
 * the item's article URL. type is stored by requestData and read by onItemClick, so clicks carry
 * the type of the last request.
 */
package com.cysato.yuanbao.opo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.AppContext;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.opo.activity.OpoDetailActivity;
import com.cysato.yuanbao.opo.adapter.OpoAdapter;
import com.cysato.yuanbao.opo.module.Opo;

import java.lang.reflect.Type;

public class OpoListFragment extends BaseRecyclerViewFragment<Opo> {

    /**
     * Sent as category_id; it starts empty and keeps its last value when TYPE matches no known
     * code.
     */
    private String category_id="";
    private Bundle bd;
    private String type="";
    private Opo mOpo;
    @Override
    protected int getLayoutId() {
        return R.layout.opo_fragment_recycler_view;
    }

    @Override
    protected BaseRecyclerViewAdapter<Opo> getRecyclerAdapter() {
        // Mode 2 makes OpoAdapter give the last position VIEW_TYPE_FOOTER.
        return new OpoAdapter(mContext,2);
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Opo>>(){}.getType();
    }


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

    }

    @Override
    protected void initData() {
        super.initData();
        // Starts in STATE_LOADING, the same state setListData sets after a full page.
        mAdapter.setState(BaseRecyclerViewAdapter.STATE_LOADING,false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    protected void requestData() {
        try {
            // The arguments are read on every request rather than once; a null Bundle or TYPE
            // throws here and the catch below takes it, so nothing is requested.
            bd=this.getArguments();
            type=bd.getString("TYPE");
            // Each known TYPE code selects one fixed category id, and the chain stops at the first
            // match.
            if(type.equals("xmdt")){
                category_id="759807b8da0a4f6691393518418f7f12";
            }
            else if(type.equals("zcwj")){
                category_id="edf2f746489b4bc786b6a60b25dc659d";
            }
            else if(type.equals("dxal")){
                category_id="c21d217f298d4e8bb37ca7b2b60691c7";
            }
            else if(type.equals("zyzfc")){
                category_id="7973e34e54bd4dc38015db55d6478725";
            }
            else if(type.equals("zqtx")){
                category_id="a54603b8db274f1a9225bbc4b86f125b";
            }
            else if(type.equals("ldcy")){
                category_id="672ebbdd5ed0422eb28e53c623792193";
            }
            else if(type.equals("xwsd")){
                category_id="76ff5898c4ee45dc9c46f01cacc474df";
            }
            else if(type.equals("lmxj")){
                category_id="b71e64a80ffb4d0799b5c8032f159d29";
            }
            else if(type.equals("llyj")){
                category_id="a968685ea46d40f1ba675ec113595c11";
            }else if (type.equals("zcfg")){
                category_id="6aa7e4ca4f4c4262af13af3a60c26353";
            }
            Params params=new Params();
            params.put("category_id", category_id);
            // mPageNo selects the page; setListData treats PAGE_SIZE items as a full page.
            params.put("pageNo", mPageNo);
            YuanbaoApi.getNewsList(params, mHandler);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void setListData(Result<Opo> result) {
        // On a refresh the old rows are dropped first, so the new first page replaces the list
        // rather than extending it.
        if (isRefreshing) {
            mAdapter.clear();
        }
        mAdapter.addAll(result.getData());
        // PAGE_SIZE or more items counts as a full page and sets STATE_LOADING; fewer, or null
        // data, sets STATE_NO_MORE.
        if (result.getData() != null && result.getData().size() >= AppContext.PAGE_SIZE) {
            mAdapter.setState(BaseRecyclerViewAdapter.STATE_LOADING, true);
        } else {
            mAdapter.setState(BaseRecyclerViewAdapter.STATE_NO_MORE, true);
        }
    }

    @Override
    public void onItemClick(int position, long id) {
        super.onItemClick(position, id);
        Intent intent=new Intent(mContext,OpoDetailActivity.class);
        mOpo=mAdapter.getItem(position);
        // The item travels under OPO and its getArticleUrl value separately under aritcle_url, so
        // the detail screen must read those exact key spellings.
        intent.putExtra("OPO",mOpo);
        intent.putExtra("Function_Type",type);
        intent.putExtra("aritcle_url",mOpo.getArticleUrl());
        startActivity(intent);
    }
}
