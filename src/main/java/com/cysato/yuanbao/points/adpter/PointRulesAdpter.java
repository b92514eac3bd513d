/*
 * Supplies row view holders for a list of PointRules items. The base adapter keeps the data and
 * the selectable mode, and this subclass only inflates the row layout.
 */
package com.cysato.yuanbao.points.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.points.holder.PointRulesHolder;
import com.cysato.yuanbao.points.model.PointRules;

public class PointRulesAdpter extends BaseRecyclerViewAdapter<PointRules> {

    public PointRulesAdpter(Context context, int selectable) {
        super(context, selectable);
    }

    @Override
    protected PointRulesHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the inflater from attaching the row, which RecyclerView would
        // reject.
        View view = mInflater.inflate(R.layout.point_rules_list_item, parent,false);
        return new PointRulesHolder(view);
    }
}
