/*
 * Shows one tab of the points ranking as a paged list of untyped maps. initBundle reads the
 * "category" and "lb" arguments that PointRankingListlFragmentViewPager sets, and requestData
 * sends them with the page number. A tap on a row whose "lx" value is "2" opens
 * LawyerDetailsActivity for that row's id.
 */
package com.cysato.yuanbao.points.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.lawyerDetails.activity.LawyerDetailsActivity;
import com.cysato.yuanbao.points.adpter.PointRankingListAdpter;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 积分排行榜详情
 */
public class PointRankingListFragment extends BaseRecyclerViewFragment<Map> {
    public static final String POINT_RANKING_LIST = "POINT_RANKING_LIST";
    private int mLawyerPosition;

    private String consult_type;
    private String lb;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // "category" holds the tab's value from the pager. It is an empty string for the leading
        // tab, and it is sent as "scly".
        consult_type = bundle.getString("category");
        lb = bundle.getString("lb");
    }

    @Override
    protected BaseRecyclerViewAdapter<Map> getRecyclerAdapter() {
        return new PointRankingListAdpter(mContext, 2);
    }

    @Override
    protected Type getType() {
        // Rows are parsed as string-to-object maps, so each field is read by key and converted as
        // needed.
        return new TypeToken<Result<Map<String, Object>>>(){}.getType();
    }

    @Override
    protected void requestData() {
        Params params = new Params();
        params.put("pageNo", mPageNo);
        params.put("scly", consult_type);
        params.put("lb", lb);
        // When lb is empty or "8" the request also carries lx "2". lb must not be null here, or
        // equals throws.
        if (lb.equals("") || lb.equals("8")) {
            params.put("lx", "2");
        }
        YuanbaoApi.getPointRankingList(params, mHandler);
    }

    @Override
    public void onItemClick(int position, long id) {
        mLawyerPosition = position;
        Map map = mAdapter.getItem(position);
        // Putting the literal first means a row without "lx" does nothing instead of throwing.
        // Only rows with "2" open the lawyer screen, with request code 1, and their "id" must be
        // present for toString.
        if ("2".equals(map.get("lx"))) {
            Intent intent = new Intent(getActivity(), LawyerDetailsActivity.class);
            intent.putExtra("lawyerId", map.get("id").toString());
            startActivityForResult(intent,1);
        }
    }


}
