/*
 * Supplies the list views for Opo items: each row is built from opo_list_item and bound by
 * OpoHolder, while getItemViewType tags the first and last positions from the base's BEHAVIOR_MODE
 * and item count.
 */
package com.cysato.yuanbao.opo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.opo.holder.OpoHolder;
import com.cysato.yuanbao.opo.module.Opo;

public class OpoAdapter extends BaseRecyclerViewAdapter<Opo>{

    /**
     * Returned for position 0 when items exist and no header claims that position.
     */
    public static final int VIEW_TYPE_TOP = 99;

    public OpoAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view=mInflater.inflate(R.layout.opo_list_item,parent,false);
        return new OpoHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Check order matters: under mode 1 or 3, position 0 is VIEW_TYPE_HEADER even with items, so
        // VIEW_TYPE_TOP appears only under other modes and only when mItems is non-empty.
        if ((position == 0) && (BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3)) {
            return VIEW_TYPE_HEADER;
        } else if (mItems.size() > 0 && position == 0) {
            return VIEW_TYPE_TOP;
        } else if ((position + 1) == getItemCount() && (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 3)) {
            return VIEW_TYPE_FOOTER;
        } else {
            return 0;
        }
    }
}
