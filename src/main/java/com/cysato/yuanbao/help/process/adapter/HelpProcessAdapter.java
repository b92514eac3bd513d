/*
 * Adapter for a help request's progress entries. Each row is inflated from help_process_list_item
 * and wrapped in a HelpProcessHolder. Storage and the mode value are left to
 * BaseRecyclerViewAdapter.
 */
package com.cysato.yuanbao.help.process.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.help.process.holder.HelpProcessHolder;
import com.cysato.yuanbao.help.process.module.HelpProcess;

/**
 *  项目进展adapter
 */
public class HelpProcessAdapter extends BaseRecyclerViewAdapter<HelpProcess> {

    public HelpProcessAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int type) {
        View view = mInflater.inflate(R.layout.help_process_list_item, viewGroup, false);
        return new HelpProcessHolder(view);
    }

}
