/*
 * Lists a lawyer's replied consultations and opens one in detail on tap. The lawyer_id argument
 * set by the pager fragment is stored in initBundle and sent as uid, with the page number, to
 * replyConsultation. Replies are parsed with the Result<Lawyer_Consult> type and handed to the
 * base class list handling. Tapping a row remembers its position and starts ConsultDetailActivity
 * for a result.
 */
package com.cysato.yuanbao.lawyerDetails.fragment;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.consult.activity.ConsultDetailActivity;
import com.cysato.yuanbao.lawyerDetails.adapter.Lawyer_ConsultAdapter;
import com.cysato.yuanbao.lawyerDetails.module.Lawyer_Consult;
import com.cysato.yuanbao.widget.RecyclerRefreshLayout;

import java.lang.reflect.Type;
import java.util.List;

public class Lawyer_ConsultFragment extends BaseRecyclerViewFragment<Lawyer_Consult> {

    /**
     * Passed to startActivityForResult so a returning result can be matched to the detail screen.
     */
    public static final int REQUEST_CODE_MODIFY = 2;

    private int mCurrentPosition;
    private String mLawyerId;


    @BindView(R.id.refreshLayout)
    RecyclerRefreshLayout rLayout;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        mLawyerId = bundle.getString("lawyer_id");
    }

    @Override
    protected BaseRecyclerViewAdapter<Lawyer_Consult> getRecyclerAdapter() {
        return new Lawyer_ConsultAdapter(mContext,2);
    }

    @Override
    protected void initData() {
        super.initData();
        // rLayout must already be bound through Lawyer_ConsultFragment_ViewBinding here, or this
        // call throws NullPointerException.
        rLayout.setRefreshing(true);
    }

    @Override
    protected Type getType() {
        return new TypeToken<Result<Lawyer_Consult>>() {
        }.getType();
    }

    @Override
    protected void requestData() {
        Params params = new Params();
        params.put("pageNo", mPageNo);
        // The lawyer id goes out under the key uid, not lawyer_id.
        params.put("uid", mLawyerId);
        //专业律师-回复
        YuanbaoApi.replyConsultation(params, mHandler);
    }

    @Override
    public void onItemClick(int position, long l) {
        mCurrentPosition = position;
        Lawyer_Consult consult = mAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), ConsultDetailActivity.class);
        // The detail screen finds the consultation by the cid extra, taken from the tapped item's
        // id.
        intent.putExtra("cid", consult.getId());
        startActivityForResult(intent, REQUEST_CODE_MODIFY);
    }

    @Override
    protected void setListData(Result<Lawyer_Consult> result) {
        super.setListData(result);
        List<Lawyer_Consult> consults = result.getData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.lawyer_consult_fragment_view;
    }
}
