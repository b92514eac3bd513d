/*
 * Shows a paged list of Support entries for one consult, reusing the generic recycler fragment.
 * The consult id arrives in the arguments, and each page request sends it with the current page
 * number. Responses are parsed as Result<Support> and fed to a ConsultSupportAdpter.
 */
package com.cysato.yuanbao.consult.support.fragment;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.consult.support.adapter.ConsultSupportAdpter;
import com.cysato.yuanbao.consult.support.module.Support;

import java.lang.reflect.Type;

public class ConsultSupportFramgment extends BaseRecyclerViewFragment<Support> {
    /**
     * Argument key under which callers pass the consult id that initBundle reads.
     */
    public static final String THUMBUP_CONSULT_ID = "thumbup_consult_id";
    String cid = "";

    @Override
    protected void initBundle(Bundle bundle) {
        cid = bundle.getString(THUMBUP_CONSULT_ID);
    }

    @Override
    protected BaseRecyclerViewAdapter<Support> getRecyclerAdapter() {
        return new ConsultSupportAdpter(mContext, 2);
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Support>>() {
        }.getType();
    }

    @Override
    protected void requestData() {
        Params params = new Params();
        // cid is null if the arguments lacked the key; mPageNo comes from the base fragment and
        // selects the page.
        params.put("cid", cid);
        params.put("pageNo", mPageNo);
        YuanbaoApi.getConsultSup(params, mHandler);
    }

    @Override
    protected void setListData(Result<Support> result) {
        super.setListData(result);
    }
}
