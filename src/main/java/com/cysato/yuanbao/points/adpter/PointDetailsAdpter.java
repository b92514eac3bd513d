/*
 * Supplies row view holders for a list of PointDetails items. The base adapter holds the data and
 * the selection mode, and this subclass only inflates the row layout.
 */
package com.cysato.yuanbao.points.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.points.holder.PointDetailsHolder;
import com.cysato.yuanbao.points.model.PointDetails;

public class PointDetailsAdpter extends BaseRecyclerViewAdapter<PointDetails> {

    public PointDetailsAdpter(Context context, int selectable) {
        super(context, selectable);
    }

    @Override
    protected PointDetailsHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the inflater from attaching the row, because RecyclerView attaches
        // it itself, while parent still supplies the layout params.
        View view = mInflater.inflate(R.layout.point_details_list_item, parent,false);
        return new PointDetailsHolder(view);
    }
}
