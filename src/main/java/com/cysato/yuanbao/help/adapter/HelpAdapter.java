/*
 * Supplies the default row for a list of Help items: each row inflates help_list_item and wraps it
 * in a HelpHolder, and the context and mode go to BaseRecyclerViewAdapter.
 */
package com.cysato.yuanbao.help.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.help.holder.HelpHolder;
import com.cysato.yuanbao.help.module.Help;

public class HelpAdapter extends BaseRecyclerViewAdapter<Help> {

    public HelpAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout's params are kept.
        View view=mInflater.inflate(R.layout.help_list_item, parent, false);
        return new HelpHolder(view);
    }
}
