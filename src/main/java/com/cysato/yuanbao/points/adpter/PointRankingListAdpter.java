/*
 * Supplies row view holders for the points ranking list, whose items are untyped maps. The base
 * adapter holds the data, and this class inflates one layout per row.
 */
package com.cysato.yuanbao.points.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.points.holder.PointRankingListHolder;

import java.util.Map;

public class PointRankingListAdpter extends BaseRecyclerViewAdapter<Map> {

    public PointRankingListAdpter(Context context, int selectable) {
        super(context, selectable);
    }

    @Override
    protected PointRankingListHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        View view = mInflater.inflate(R.layout.point_ranking_list_item, parent,false);
        return new PointRankingListHolder(view);
    }
}
