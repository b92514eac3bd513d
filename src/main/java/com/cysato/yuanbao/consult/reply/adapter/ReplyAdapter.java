/*
 * Adapter for reply rows. The base adapter supplies the list handling and mInflater, and this
 * class only builds each default row from consult_reply_list_item wrapped in a ReplyHolder.
 */
package com.cysato.yuanbao.consult.reply.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.consult.reply.holder.ReplyHolder;
import com.cysato.yuanbao.consult.reply.module.Reply;

public class ReplyAdapter extends BaseRecyclerViewAdapter<Reply> {

    public ReplyAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still lets the item's layout params resolve.
        View view = mInflater.inflate(R.layout.consult_reply_list_item, parent, false);
        return new ReplyHolder(view);
    }
}
