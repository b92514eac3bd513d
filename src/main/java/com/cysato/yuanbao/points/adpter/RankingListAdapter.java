/*
 * Supplies row view holders for the list of IntegrationRanking categories that RankingListFragment
 * shows. The base adapter keeps the items, and this class inflates each row.
 */
package com.cysato.yuanbao.points.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.points.holder.RankingListHolder;
import com.cysato.yuanbao.points.model.IntegrationRanking;

public class RankingListAdapter extends BaseRecyclerViewAdapter<IntegrationRanking> {


    public RankingListAdapter(Context context, int selectable) {
        super(context,selectable);
    }
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.point_activity_ranking_item, parent,false);
        return new RankingListHolder(view);
    }
}
